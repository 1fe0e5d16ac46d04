/*
 * Exercises the correction audit list and detail screens against the fake backend, signed in as
 * s-1. One test opens the list from a grid host through the router, taps the first loaded row and
 * checks the detail's labelled rows. It then passes the audit through AuditDialog and reads the
 * changed correction back from the backend's quality data. The other test launches the detail
 * directly and checks the hidden picture blocks, the track panel and the two call dialogs.
 */
package com.taltatix.quality.feature.correct

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import backend.waitUntil
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import com.pelmeza.baseui.ResourceIds
import com.pelmeza.router.RouterHelper
import com.taltatix.baseui.di.BaseUiModule
import com.taltatix.quality.R
import com.taltatix.quality.audit.AuditDialog
import com.taltatix.quality.di.viewModelModule
import com.taltatix.quality.feature.correct.audit.QualityCorrectAuditFragment
import com.taltatix.quality.feature.correct.detail.QualityCorrectAuditDetailActivity
import com.taltatix.quality.feature.correct.track.CorrectTrackFragment
import com.taltatix.baseui.widget.dialog.CallPhoneDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Corrections from the services grid (CHECK_MEND): the auditor's correction waiting for audit opens, its rows labelled, and is passed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class QualityCorrectAuditJobTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "s-1") }, viewModelModule, BaseUiModule)
        // The account's staffId is set to the same s-1 the backend is signed in with.
        Settings.Account.staffId = "s-1"
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun aCorrectionWaitingForAuditIsPassed() {
        val grid = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterHelper.navigate(grid, "QualityCorrectAuditListActivity", "quality")
        val controller = Robolectric.buildActivity(QualityCorrectAuditListActivity::class.java, shadowOf(grid).nextStartedActivity).setup()
        val list = controller.get()
        var rows: RecyclerView? = null
        // rows is assigned inside the wait, because the fragment, its view and its adapter exist
        // only after the list has loaded; the loop ends once at least one row is bound.
        waitUntil {
            rows = list.supportFragmentManager.fragments.filterIsInstance<QualityCorrectAuditFragment>().firstOrNull()?.view?.findViewById(ResourceIds.recyclerView)
            (rows?.adapter?.itemCount ?: 0) > 0
        }
        // Measure and layout make the RecyclerView bind its view holders; without them position 0
        // has no view to click.
        rows!!.measure(0, 0); rows!!.layout(0, 0, 1080, 1920)
        rows!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val detail = Robolectric.buildActivity(QualityCorrectAuditDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        waitUntil { detail.findViewById<TextView>(R.id.summaryText).text.toString() == "ZG20260001" }
        // each row reads its label and its value
        val labelled = listOf(R.id.leftRowFour, R.id.leftRowSeven, R.id.leftRowOne, R.id.leftRowThree, R.id.leftRowSix, R.id.leftRowFive, R.id.leftRowTwo).map { detail.findViewById<View>(it) }
        assertEquals(listOf("计划名称 十一月品质检查", "所属项目 阳光花园项目", "所属组团 阳光花园", "截止日期 2026-11-25", "核查条线 保洁", "检查人 王明", "整改人 张华"),
            labelled.map { "${it.findViewById<TextView>(R.id.mTvLeft).text} ${it.findViewById<TextView>(R.id.mTvRight).text}" })
        detail.findViewById<View>(R.id.mTvCorrectSubmit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // AuditDialog is opened by mTvCorrectSubmit, and applyTitleText is the tap that passes the
        // correction.
        detail.supportFragmentManager.fragments.filterIsInstance<AuditDialog>().single().requireView().findViewById<View>(R.id.applyTitleText).performClick()
        waitUntil { detail.isFinishing }

        // The backend keeps the audit in its quality data, so the result is read there:
        // correctStatus must be 3 and the second history entry's operateAction must be 2.
        val task = backend.data("quality").getAsJsonArray("correctTasks")[0].asJsonObject
        assertEquals("3", task.get("correctStatus").asString)
        assertEquals("2", task.getAsJsonArray("history")[1].asJsonObject.get("operateAction").asString)
        // The list activity stays alive through the test, so its controller is taken down at the
        // end.
        controller.pause().stop().destroy()
    }

    /** The correction's detail: no picture blocks without pictures, the track panel opened and closed; its inspector and rectifier rows: a tap on each opens the call dialog with that person's phone. */
    @Test
    fun theInspectorAndTheRectifierAreCalledFromTheirRows() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // launch starts the detail for QI5 straight from a host, skipping the list.
        QualityCorrectAuditDetailActivity.launch(host, "QI5")
        val detail = Robolectric.buildActivity(QualityCorrectAuditDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitUntil { detail.findViewById<TextView>(R.id.summaryText).text.toString() == "ZG20260001" }
        // with no pictures, the picture blocks are hidden; the rectification's remark shows
        assertEquals(listOf(false, false, true), listOf(R.id.secondListView, R.id.firstListView, R.id.subtitleText).map { detail.findViewById<View>(it).isShown })
        // the track panel (title's right button) closes by its close icon
        detail.findViewById<View>(R.id.mTvTitleRight).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        detail.supportFragmentManager.fragments.filterIsInstance<CorrectTrackFragment>().single().requireView().findViewById<View>(R.id.mIvClose).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the close icon, no CorrectTrackFragment is left in the fragment manager.
        assertEquals(emptyList<CorrectTrackFragment>(), detail.supportFragmentManager.fragments.filterIsInstance<CorrectTrackFragment>())
        // This is a lambda, so each call reads the fragment manager as it is at that moment.
        val calls = { detail.supportFragmentManager.fragments.filterIsInstance<CallPhoneDialog>() }
        // leftRowFive, the inspector's row in the first test, must give the first phone, and
        // leftRowTwo, the rectifier's, the second.
        detail.findViewById<View>(R.id.leftRowFive).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("13800000001", calls().single().userPhone)
        // The first call dialog is cancelled so that single() finds only the rectifier's dialog
        // after the second tap.
        calls().single().requireView().findViewById<View>(ResourceIds.cancel).performClick()
        detail.findViewById<View>(R.id.leftRowTwo).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("13800000002", calls().single().userPhone)
    }
}
