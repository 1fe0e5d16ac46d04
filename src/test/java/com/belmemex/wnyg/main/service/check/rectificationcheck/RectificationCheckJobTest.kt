/*
 * Covers the rectification audit screens under Robolectric, with a signed-in backend made for each
 * test. One test opens the second row of the audit list and checks the button and row labels. It
 * then passes the task with a remark typed into the input dialog and reads the stored correction
 * back. The other two tests open task RT1 directly, where only termination is shown. They
 * terminate it through the score dialog with a score of 6 and a reason, then read the backend's
 * inspections corrections once the detail finishes.
 */
package com.belmemex.wnyg.main.service.check.rectificationcheck

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.layOutOnScreen
import backend.startSignedIn
import backend.waitUntil
import com.belmemex.wnyg.R
import com.belmemex.wnyg.di.AppModule
import com.belmemex.wnyg.main.service.check.dialog.InputDialog
import com.belmemex.wnyg.main.service.check.dialog.ScoreAdjustDialog
import com.belmemex.wnyg.main.service.check.rectificationcheck.detail.RectificationCheckDetailActivity
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.taltatix.baseui.di.BaseUiModule
import android.widget.EditText
import android.widget.TextView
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

/** Rectification audit: the audit list, a submitted task's detail, then a pass with a remark, kept by the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class RectificationCheckJobTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "S001") }, AppModule, BaseUiModule)
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * Collects RecyclerViews in depth-first order without looking inside them.
     */
    private fun lists(v: View): List<RecyclerView> = when (v) {
        is RecyclerView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aSubmittedTaskIsPassedWithARemark() {
        val list = Robolectric.buildActivity(RectificationTaskCheckList2Activity::class.java).setup().get()
        var rows: RecyclerView? = null
        // More than one row is needed because row 1, the second one, is tapped; with a single row
        // the holder lookup gives null and the !! throws.
        waitUntil { rows = lists(list.window.decorView).firstOrNull { it.isShown && (it.adapter?.itemCount ?: 0) > 1 }; rows != null }
        rows!!.measure(0, 0); rows!!.layout(0, 0, 1080, 1920)
        rows!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = shadowOf(list).nextStartedActivity
        // The tap only records the intent, so the class is checked here before the detail is built
        // from it.
        assertEquals(RectificationCheckDetailActivity::class.java.name, intent.component!!.className)

        val detail = Robolectric.buildActivity(RectificationCheckDetailActivity::class.java, intent).setup().get()
        waitUntil { detail.viewModel.taskDetail.value != null }
        shadowOf(Looper.getMainLooper()).idle()
        // the pass, reject and terminate buttons show their words
        assertEquals(listOf(R.string.string_pass, R.string.reject, R.string.rectification_termination_task).map { detail.getString(it) },
            listOf(R.id.mTvOperatorPass, R.id.mTvOperatorReject, R.id.mTvTermination).map { detail.findViewById<TextView>(it).text.toString() })
        // the checker, responsible person, operator and remark rows show their labels
        assertEquals(listOf("检查人", "责任人", "操作人", "备注"), detail.mDataBind.run { listOf(ownerItem, phoneItem, addressItem, idItem) }
            .map { it.findViewById<TextView>(R.id.mTvLeft).text.toString() })
        // Pass opens exactly one InputDialog; its first EditText takes the remark and its
        // settingValue view submits it.
        detail.findViewById<View>(R.id.mTvOperatorPass).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = detail.supportFragmentManager.fragments.filterIsInstance<InputDialog>().single().requireView()
        dialog.first(EditText::class.java)!!.setText("Checked on site")
        dialog.findViewById<View>(R.id.settingValue).performClick()
        waitUntil { detail.isFinishing }

        // Index 1 of corrections is read here, the same position as the row tapped, while the RT1
        // tests read index 0.
        val task = backend.data("inspections").getAsJsonArray("corrections")[1].asJsonObject
        // After a pass, correctedStatus is expected as the string 4, while termination below
        // expects 5.
        assertEquals("4", task.get("correctedStatus").asString)
        assertEquals("Checked on site", task.get("remark").asString)
        assertTrue(detail.isFinishing)
    }

    @Test
    fun aTaskWaitingForRectificationOffersTerminationNotPassOrReject() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RectificationCheckDetailActivity.start(host, "RT1")
        val detail = Robolectric.buildActivity(RectificationCheckDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitUntil { detail.viewModel.taskDetail.value != null }
        shadowOf(Looper.getMainLooper()).idle()
        // isShown is true only if the view and all its ancestors are visible, so the expected list
        // reads: pass hidden, reject hidden, termination shown.
        assertEquals(listOf(false, false, true), listOf(R.id.mTvOperatorPass, R.id.mTvOperatorReject, R.id.mTvTermination).map { detail.findViewById<View>(it).isShown })
    }

    /** A task waiting for rectification, scrolled to its termination, is terminated with a score and reason in the dialog's 确定. */
    @Test
    fun aTaskWaitingForRectificationIsTerminated() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RectificationCheckDetailActivity.start(host, "RT1")
        val detail = Robolectric.buildActivity(RectificationCheckDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitUntil { detail.viewModel.taskDetail.value != null }
        shadowOf(Looper.getMainLooper()).idle()
        // The activity is laid out before terminate.top is read, because that offset only has a
        // value after layout.
        detail.layOutOnScreen()
        val terminate = detail.findViewById<View>(R.id.mTvTermination)
        // Scrolling to the button's top offset brings it into view, which the next assertion
        // confirms with getGlobalVisibleRect.
        detail.findViewById<androidx.core.widget.NestedScrollView>(R.id.mScrollView).scrollTo(0, terminate.top)
        assertTrue(terminate.getGlobalVisibleRect(android.graphics.Rect()))
        terminate.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = detail.supportFragmentManager.fragments.filterIsInstance<ScoreAdjustDialog>().single().requireView()
        // The two texts are read from visual_label_text and input_edit; input_edit is also the
        // view tapped below to submit.
        assertEquals(listOf("取消", "确定"), listOf(R.id.visual_label_text, R.id.input_edit).map { dialog.findViewById<TextView>(it).text.toString() })
        // count_text takes the score 6, which is checked later as the stored score.
        dialog.findViewById<EditText>(R.id.count_text).setText("6")
        // The reason goes into the first EditText found inside reason_layout.
        dialog.findViewById<View>(R.id.reason_layout).first(EditText::class.java)!!.setText("Gate cleaned by the estate team")
        dialog.findViewById<View>(R.id.input_edit).performClick()
        waitUntil { detail.isFinishing }

        val task = backend.data("inspections").getAsJsonArray("corrections")[0].asJsonObject
        // A termination stores correctedStatus 5 together with the score and reason, each read
        // back as a string.
        assertEquals(listOf("5", "6", "Gate cleaned by the estate team"), listOf("correctedStatus", "score", "remark").map { task.get(it).asString })
    }

    /**
     * Returns the first view of the type in depth-first order, the view itself before its
     * children, or null when none matches.
     */
    private fun <T : View> View.first(type: Class<T>): T? = if (type.isInstance(this)) type.cast(this)
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).first(type) } }
}
