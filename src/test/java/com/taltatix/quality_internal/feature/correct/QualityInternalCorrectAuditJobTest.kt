/*
 * Robolectric tests that drive the correction-audit screens against a fake backend that is started
 * signed in before each test. Each test opens the correction list through the router, as the app
 * does, and waits until rows show. It then taps into the list, the detail, dialogs or the track
 * panel. Results are checked either in the views or in the backend's stored quality JSON. open and
 * audit share the list-opening steps, and every list controller they open is destroyed in tearDown
 * before Koin and the backend stop.
 */
package com.taltatix.quality_internal.feature.correct

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import backend.waitUntil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import com.pelmeza.baseui.ResourceIds
import com.pelmeza.router.RouterHelper
import com.taltatix.baseui.di.BaseUiModule
import com.taltatix.baseui.widget.dialog.CallPhoneDialog
import com.taltatix.baseui.widget.dialog.ReviewDialog
import com.taltatix.quality_internal.R
import com.taltatix.quality_internal.di.qualityInternalModule
import com.taltatix.quality_internal.entity.request.QualityInternalCorrectTaskParam
import com.taltatix.quality_internal.entity.request.QualityInternalGenerateCorrectParam
import com.taltatix.quality_internal.entity.response.QualityInternalCorrectAuditListBean
import com.taltatix.quality_internal.feature.correct.audit.CorrectAuditFragment
import com.taltatix.quality_internal.feature.correct.detail.QualityInternalCorrectAuditDetailActivity
import com.taltatix.quality_internal.feature.correct.track.CorrectTrackDialog
import com.taltatix.quality_internal.feature.detail.QualityInternalTaskDetailViewModel
import com.taltatix.ticket.feature.detail.WorkOrderDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Internal correction audits (CONTROL_CHECK_EXTEND): the auditor's list with its search field, a correction waiting for
 * audit opened and passed or rejected; a correction raised on a task's form, listed for that task; its inspector and
 * rectifier called from the list and the detail, and its work order opened from the track panel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class QualityInternalCorrectAuditJobTest {

    /**
     * This is a new fake server for each test, and its data("quality") JSON holds what the screens
     * sent.
     */
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "s-1") }, qualityInternalModule, BaseUiModule)
        // The list parameters read auditBy from Settings.Account.staffId, so it must equal the
        // signed-in staff id for the auditor's rows to match.
        Settings.Account.staffId = "s-1"
    }

    /** The lists opened, destroyed at the end: a live list would rebuild its pages on a later test's project event. */
    private val opened = mutableListOf<ActivityController<QualityInternalCorrectAuditListActivity>>()

    @After
    fun tearDown() {
        // Only list controllers recorded by open are destroyed here; detail pages built directly
        // in the tests are left alone.
        opened.forEach { it.pause().stop().destroy() }
        stopKoin()
        backend.stop()
    }

    /** The correction list opened with [param] as the app opens it, and its first page's rows once they show. */
    private fun open(param: QualityInternalCorrectTaskParam): Pair<QualityInternalCorrectAuditListActivity, RecyclerView> {
        // A bare activity stands in for the services grid, so the router's intent can be read back
        // from it with nextStartedActivity.
        val grid = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The parameter object travels in the intent under "key_bean".
        RouterHelper.navigate(grid, "QualityInternalCorrectAuditListActivity", "quality_internal", hashMapOf("key_bean" to param))
        val list = Robolectric.buildActivity(QualityInternalCorrectAuditListActivity::class.java, shadowOf(grid).nextStartedActivity).setup().also { opened += it }.get()
        var rows: RecyclerView? = null
        // Every step is null-aware because the fragment, its view or its adapter may not exist
        // yet; the condition stays false until the adapter holds data.
        waitUntil {
            rows = list.supportFragmentManager.fragments.filterIsInstance<CorrectAuditFragment>().firstOrNull()?.view?.findViewById(ResourceIds.recyclerView)
            (rows?.adapter as? BaseQuickAdapter<*, *>)?.data?.isNotEmpty() == true
        }
        // rows is non-null here because the wait only ends once rows was found with data.
        return list to rows!!
    }

    /**
     * Casts every row, so an adapter holding another bean type throws ClassCastException.
     */
    private fun numbers(rows: RecyclerView) = (rows.adapter as BaseQuickAdapter<*, *>).data.map { (it as QualityInternalCorrectAuditListBean).correctTaskNo }

    /** The auditor's list, its correction waiting for audit opened, its [button] (pass or reject) tapped and confirmed with [remark]; the task kept. */
    private fun audit(button: Int, remark: String): JsonObject {
        // localIsAudit true with auditBy set to the current staff selects the auditor's own queue.
        val (list, rows) = open(QualityInternalCorrectTaskParam().apply { localIsAudit = true; auditBy = Settings.Account.staffId })
        assertEquals("输入任务编号、表单名称", list.findViewById<EditText>(R.id.searchView).hint.toString())
        assertEquals(listOf("NZ0001"), numbers(rows))
        // A detached RecyclerView lays out no children, so without this fixed 1080×1920 layout
        // findViewHolderForAdapterPosition returns null.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val detail = Robolectric.buildActivity(QualityInternalCorrectAuditDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        waitUntil { detail.viewModel.getAuditList().value != null }
        assertEquals("大堂保洁检查表", detail.viewModel.getAuditList().value!!.formName)
        // Idling after the detail data arrives lets its observers fill the page before the button
        // is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        detail.findViewById<View>(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the review dialog did not show or showed twice.
        val dialog = detail.supportFragmentManager.fragments.filterIsInstance<ReviewDialog>().single()
        dialog.mViewBinding.inputWidget.getInputView().setText(remark)
        dialog.mViewBinding.textFirst.performClick()
        waitUntil { detail.isFinishing }
        // Reads the first stored correction after the detail has finished, so it reflects the
        // confirmed audit.
        return backend.data("quality").getAsJsonArray("controlCorrectTasks")[0].asJsonObject
    }

    @Test
    fun aCorrectionWaitingForAuditOpensAndIsPassed() {
        // Here btnCorrect is the passing button: status ends at "3", and the history gains a
        // second entry with action "2".
        val task = audit(R.id.btnCorrect, "Clean now")
        assertEquals("3", task.get("correctStatus").asString)
        assertEquals(listOf("1", "2"), task.getAsJsonArray("history").map { it.asJsonObject.get("operateAction").asString })
    }

    @Test
    fun aCorrectionWaitingForAuditIsRejected() {
        // btnAudit rejects: status returns to "1", and the typed remark is stored on the newest
        // history entry.
        val task = audit(R.id.btnAudit, "Still wet")
        assertEquals("1", task.get("correctStatus").asString)
        assertEquals("Still wet", task.getAsJsonArray("history").last().asJsonObject.get("remark").asString)
    }

    @Test
    fun aCorrectionsTrackPanelOpensTitledOverItsDetailAndCloses() {
        val (list, rows) = open(QualityInternalCorrectTaskParam().apply { localIsAudit = true; auditBy = Settings.Account.staffId })
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = Robolectric.buildActivity(QualityInternalCorrectAuditDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        waitUntil { detail.viewModel.getAuditList().value != null }
        // The title's right-hand text opens the track panel as a fragment dialog.
        detail.findViewById<View>(R.id.mTvTitleRight).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val panel = detail.supportFragmentManager.fragments.filterIsInstance<CorrectTrackDialog>().single().requireView()
        // a white panel under its title, its rows (the correction's history) drawn on it
        assertEquals(Color.WHITE, (panel.background as ColorDrawable).color)
        assertTrue(texts(panel).contains("整改记录"))
        val steps = panel.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { steps.adapter?.itemCount == 1 }
        // The narrower 900 width is only there to lay out the panel's rows so their holders exist.
        steps.measure(0, 0); steps.layout(0, 0, 900, 1920)
        // The single seeded history entry must show both its operator and its time.
        assertTrue(texts(steps.findViewHolderForAdapterPosition(0)!!.itemView).containsAll(listOf("王明", "2026-12-10 09:00:00")))
        panel.findViewById<View>(R.id.closeView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Closing must remove the fragment itself, not just hide its view.
        assertTrue(detail.supportFragmentManager.fragments.none { it is CorrectTrackDialog })
    }

    @Test
    fun aCorrectionsPhonesOpenTheCallDialogAndItsTrackOpensItsOrder() {
        val (list, rows) = open(QualityInternalCorrectTaskParam().apply { localIsAudit = true; auditBy = Settings.Account.staffId })
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        // the list row's inspector called
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.callStaffPhone).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The row's call dialog is shown from the tab fragment, so it is searched in that
        // fragment's child manager rather than the activity's.
        val tab = list.supportFragmentManager.fragments.filterIsInstance<CorrectAuditFragment>().first()
        assertEquals("13800000001", tab.childFragmentManager.fragments.filterIsInstance<CallPhoneDialog>().single().userPhone)
        // the detail's rectifier called
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = Robolectric.buildActivity(QualityInternalCorrectAuditDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        waitUntil { detail.viewModel.getAuditList().value != null }
        // The info list is laid out by hand for the same reason as the list rows.
        val info = detail.findViewById<RecyclerView>(R.id.listPageListTwo).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        info.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.callCorrectPhone).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The detail's dialog lives in the activity's fragment manager and carries the rectifier's
        // number, unlike the list row's inspector number.
        assertEquals("13800000002", detail.supportFragmentManager.fragments.filterIsInstance<CallPhoneDialog>().single().userPhone)
        // the track panel's 查看当前工单 opens the correction's work order
        detail.findViewById<View>(R.id.mTvTitleRight).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val steps = detail.supportFragmentManager.fragments.filterIsInstance<CorrectTrackDialog>().single().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { steps.adapter?.itemCount == 1 }
        steps.measure(0, 0); steps.layout(0, 0, 900, 1920)
        steps.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.summaryValueText).run { assertEquals("查看当前工单", text.toString()); performClick() }
        val order = shadowOf(detail).nextStartedActivity
        // The work order is identified by the intent's component class and its "key_id" extra.
        assertEquals(listOf(WorkOrderDetailActivity::class.java.name, "T001"), listOf(order.component!!.className, order.getStringExtra("key_id")))
    }

    /**
     * Collects text depth first in child order; views that are neither TextView nor ViewGroup
     * contribute nothing.
     */
    private fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString())
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()

    @Test
    fun aCorrectionRaisedOnATaskFormIsListedForItsTask() {
        // a checked form's correction, as the task's form page submits it (no pictures)
        val form = QualityInternalTaskDetailViewModel()
        // The form page's view model is used without any screen, and postCorrectTaskList sends the
        // new correction straight to the backend.
        form.postCorrectTaskList(QualityInternalGenerateCorrectParam().apply {
            taskFormId = "CF002"; correctBy = "S002"; correctName = "张华"; correctPhone = "13800000002"; correctRequired = "擦净玻璃"
        })
        // submitResult turns true only after the backend accepts the correction.
        waitUntil { form.submitResult.value == true }
        // the task's corrections (its correct button): this task's only
        val (_, rows) = open(QualityInternalCorrectTaskParam().apply { taskNo = "NK0002"; localIsAudit = false })
        assertEquals(listOf("NZ0002"), numbers(rows))
        // A newly raised correction starts with status "1".
        assertEquals("1", (rows.adapter as BaseQuickAdapter<*, *>).data.map { (it as QualityInternalCorrectAuditListBean).correctStatus }.single())
    }
}
