/*
 * Drives the control-form deletion job end to end in Robolectric, against the backend that
 * startSignedIn starts for staff S001. A bare FragmentActivity acts as the services grid and
 * routes to the form list, whose only row's apply-deletion label opens the apply screen. There a
 * group is picked in a SelectDialog2, a reason is typed and the form is submitted. The record
 * screen reached from the list's record icon must then hold exactly that application among its
 * pending ones. setUp must run before the test builds any screen, and tearDown clears Koin before
 * stopping the backend.
 */
package com.taltatix.quality_internal.feature.form

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import backend.waitUntil
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.baseui.ResourceIds
import com.pelmeza.router.RouterHelper
import com.taltatix.baseui.di.BaseUiModule
import com.taltatix.baseui.widget.dialog.SelectDialog2
import com.taltatix.quality_internal.R
import com.taltatix.quality_internal.di.qualityInternalModule
import com.taltatix.quality_internal.feature.form.apply.QualityInternalFormApplyRecordActivity
import com.taltatix.quality_internal.feature.form.apply.add.QualityInternalAddFormApplyDelActivity
import com.taltatix.quality_internal.feature.form.apply.g.ApplyAuditListFragment
import com.taltatix.quality_internal.feature.form.list.FormListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The control forms from the services grid (CONTROL_FORM_APPLY): a listed form's deletion is applied for with a group and a reason, and the application shows among the pending ones. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class QualityInternalFormApplyJobTest {

    /**
     * Created in setUp and stopped in tearDown; every screen built in the test sends its calls to
     * it.
     */
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // The JSON is the signed-in account; both Koin modules are loaded so the form and shared
        // UI screens can resolve their dependencies.
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "S001") }, qualityInternalModule, BaseUiModule)
    }

    @After
    fun tearDown() {
        // Clears the global Koin context first, so the next test's setUp can load the modules
        // again into a fresh one.
        stopKoin()
        backend.stop()
    }

    /**
     * A raw 0 is a MeasureSpec of mode UNSPECIFIED, and the layout box is 1080x1920 px; only rows
     * laid out in that box have holders, so the !! throws for a position beyond them.
     */
    private fun RecyclerView.row(i: Int): View { measure(0, 0); layout(0, 0, 1080, 1920); return findViewHolderForAdapterPosition(i)!!.itemView }

    @Test
    fun deletionApplicationIsSubmittedAndKept() {
        // Robolectric records, rather than starts, what this caller launches; the router's intent
        // is read back from its shadow.
        val grid = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterHelper.navigate(grid, "QualityInternalFormListActivity", "quality_internal")
        val screen = Robolectric.buildActivity(QualityInternalFormListActivity::class.java, shadowOf(grid).nextStartedActivity).setup().get()
        // Looked up on each call, as the fragment and its list may not exist yet while data loads.
        val list = { screen.supportFragmentManager.fragments.filterIsInstance<FormListFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(ResourceIds.recyclerView) }
        // Exactly one row is expected before its label is read, so a list that grows past one
        // keeps the wait going.
        waitUntil { list()?.adapter?.itemCount == 1 }
        // Non-empty label text shows the row offers the deletion application at all.
        assertTrue(list()!!.row(0).findViewById<android.widget.TextView>(R.id.mTvApplyDel).text.isNotEmpty())
        list()!!.row(0).findViewById<View>(R.id.mTvApplyDel).performClick()

        val apply = Robolectric.buildActivity(QualityInternalAddFormApplyDelActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        // The group field opens its chooser as a fragment dialog; idling the main looper runs the
        // transaction that adds it.
        apply.findViewById<View>(R.id.viewIdCommunity).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if no SelectDialog2, or more than one, is attached.
        val groups = apply.supportFragmentManager.fragments.filterIsInstance<SelectDialog2>().single().requireView()
        groups.findViewById<RecyclerView>(ResourceIds.mRecyclerView).row(0).performClick()
        groups.findViewById<View>(ResourceIds.mTvConfirm).performClick()
        apply.mDataBind.mEtReason.setText("表单已停用")
        apply.findViewById<View>(R.id.viewIdSubmit).performClick()
        // The apply screen finishing is taken as the submission having come back.
        waitUntil { apply.isFinishing }

        screen.mDataBind.mIvApplyRecord.performClick()
        // The controller is kept so the screen can be paused, stopped and destroyed at the end.
        val recordsScreen = Robolectric.buildActivity(QualityInternalFormApplyRecordActivity::class.java, shadowOf(screen).nextStartedActivity).setup()
        val records = recordsScreen.get()
        // Reads the pending fragment's view model data, not its rows, so no layout is needed for
        // the checks.
        val pending = { records.supportFragmentManager.fragments.filterIsInstance<ApplyAuditListFragment>().firstOrNull()?.viewModel?.mListData?.value }
        waitUntil { pending()?.size == 1 }
        val kept = pending()!!.single()
        assertEquals("F001", kept.formId)
        assertEquals("表单已停用", kept.applyReason)
        // The pending entry carries status "1".
        assertEquals("1", kept.applyStatus)
        // the user leaves the screen: its pages must not lay out again after the test
        recordsScreen.pause().stop().destroy()
    }
}
