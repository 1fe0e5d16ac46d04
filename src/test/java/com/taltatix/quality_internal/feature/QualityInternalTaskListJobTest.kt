package com.taltatix.quality_internal.feature

import android.Manifest
import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.layOutOnScreen
import backend.startSignedIn
import backend.waitUntil
import backend.waitUntilOnClock
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.baseui.ResourceIds
import com.pelmeza.router.RouterHelper
import com.taltatix.baseui.comm.chooseuse.WorkOrderChooseUserActivity
import com.taltatix.baseui.di.BaseUiModule
import com.taltatix.quality_internal.R
import com.taltatix.quality_internal.di.qualityInternalModule
import com.taltatix.quality_internal.entity.QualityInternalTaskEditPointLocalParam
import com.taltatix.quality_internal.entity.response.QualityInternalCorrectAuditListBean
import com.taltatix.quality_internal.entity.response.QualityInternalTaskFormBean
import com.taltatix.quality_internal.entity.response.QualityInternalTaskLineFormBean
import com.taltatix.quality_internal.feature.content.QualityInternalTaskContentActivity
import com.taltatix.quality_internal.feature.content.forms.TaskFormFragment
import com.taltatix.quality_internal.feature.content.search.QualityInternalTaskContentSearchActivity
import com.taltatix.quality_internal.feature.content.turn.InspectionTurnUserDialog
import com.taltatix.quality_internal.feature.correct.QualityInternalCorrectAuditListActivity
import com.taltatix.quality_internal.feature.correct.audit.CorrectAuditFragment
import com.taltatix.quality_internal.feature.detail.QualityInternalTaskDetailActivity
import com.taltatix.quality_internal.feature.detail.dialog.RemarkInputDialog
import com.taltatix.quality_internal.feature.detail.dialog.WorkOrderCorrectDialog
import com.taltatix.baseui.widget.dialog.ConfirmDialog
import com.pelmeza.basecore.entity.NameAndValueBean
import com.taltatix.quality_internal.feature.filter.QualityTaskFilterDialogFragment
import com.taltatix.quality_internal.feature.task.TaskListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import workorder.pic.WorkOrderPicAdapter
import java.io.File

/**
 * Internal self checks from the services grid (CONTROL_CHECK_DAILY): the open tab lists the self-check tasks; a deadline set
 * in the filter narrows it; a task's second line group opened to its form, checked, saved and submitted with its correction;
 * a task's corrections listed and the task transferred.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class QualityInternalTaskListJobTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "S001") }, qualityInternalModule, BaseUiModule)
    }

    /** The task pages opened, destroyed at the end: a live page would reload on a later test's refresh event. */
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        opened.forEach { it.pause().stop().destroy() }
        stopKoin()
        backend.stop()
    }

    private fun find(v: View, text: String): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }

    /** Taps the view showing [text] in the window [root], laid out on the phone's screen, as a finger does: its nearest clickable holder. */
    private fun tap(root: View, text: String) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        var v = find(root, text)!!
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The task CT001's content page, as its row in the task list opens it, once its line groups show. */
    private fun openTask(): QualityInternalTaskContentActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        QualityInternalTaskContentActivity.start(host, "CT001")
        val content = Robolectric.buildActivity(QualityInternalTaskContentActivity::class.java, shadowOf(host).nextStartedActivity).setup().also { opened += it }.get()
        waitUntil { content.supportFragmentManager.fragments.filterIsInstance<TaskFormFragment>().single().view?.findViewById<RecyclerView>(ResourceIds.recyclerView)?.adapter?.itemCount == 2 }
        return content
    }

    /** The staff chooser [from] started: the staff showing [phone] picked and confirmed, the choice handed back. */
    private fun chooseStaff(from: Activity, phone: String) {
        val intent = shadowOf(from).nextStartedActivity
        val chooser = Robolectric.buildActivity(WorkOrderChooseUserActivity::class.java, intent).setup().get()
        waitUntil { chooser.layOutOnScreen(); find(chooser.window.decorView, phone) != null }
        tap(chooser.window.decorView, phone)
        chooser.findViewById<View>(ResourceIds.tvConfirm).performClick()
        shadowOf(from).receiveResult(intent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aSecondLineGroupOpensToItsFormWhichIsCheckedSavedAndSubmittedWithItsCorrection() {
        val content = openTask()
        // the second line group (绿化) opened by its header row, its form tapped
        val groups = content.supportFragmentManager.fragments.filterIsInstance<TaskFormFragment>().single().view!!.findViewById<RecyclerView>(ResourceIds.recyclerView)
        val green = { (groups.adapter as BaseQuickAdapter<*, *>).data[1] as QualityInternalTaskFormBean }
        assertFalse(green().isOpen)
        tap(content.window.decorView, "绿化")
        assertTrue(green().isOpen)
        tap(content.window.decorView, "园区绿化检查表")
        val detail = Robolectric.buildActivity(QualityInternalTaskDetailActivity::class.java, shadowOf(content).nextStartedActivity).setup().also { opened += it }.get()
        waitUntil { detail.viewModel.taskDetail.value != null }

        // a result for each item (the litter one failed), a score and a gallery photo
        listOf("有绿地", "整齐", "有垃圾").forEach { tap(detail.window.decorView, it) }
        detail.findViewById<EditText>(R.id.editText).setText("5")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
        PictureSelector.setGalleryMedia(listOf(LocalMedia.generateLocalMedia(File(app.cacheDir, "lawn.jpg").apply { writeBytes(ByteArray(16) { 5 }) }.path, "image/jpeg")))
        tap(detail.window.decorView, "照片")
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "表单拍照")
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "从本地选择")
        waitUntil { (detail.findViewById<RecyclerView>(R.id.listTwo).adapter as WorkOrderPicAdapter).realUrls.size == 1 }
        detail.findViewById<View>(R.id.saveButton).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "保存成功" }

        // submitted: the failed item's rectifier and deadline chosen, its correction raised
        detail.findViewById<View>(R.id.submitButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val correct = detail.supportFragmentManager.fragments.filterIsInstance<WorkOrderCorrectDialog>().single().requireView()
        correct.findViewById<View>(R.id.mLLCorrectUser).performClick()
        chooseStaff(detail, "13800000011")
        correct.findViewById<View>(R.id.mLLCorrectDateLimit).performClick()
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        correct.findViewById<View>(R.id.mTvConfirm).performClick()
        waitUntil { detail.isFinishing }
        val raised = backend.data("quality").getAsJsonArray("controlCorrectTasks").map { it.asJsonObject }.single { it.get("taskFormId").asString == "CF003" }
        assertEquals(listOf("Li Wei", "清走绿地垃圾"), listOf(raised.get("correctName").asString, raised.get("correctRequired").asString))
        assertEquals(1, raised.getAsJsonArray("files").size())
        val form = backend.data("quality").getAsJsonArray("controlTasks")[0].asJsonObject.getAsJsonArray("forms")[1].asJsonObject.getAsJsonArray("formEntries")[0].asJsonObject
        assertEquals(listOf("2", "5"), listOf(form.get("checkStatus").asString, form.get("winScore").asString))
    }

    /** The task's 筛选 opens its filter drawer; its search field opens the search page, where a word lists the line groups and the second one opens. */
    @Test
    fun theFilterDrawerOpensAndTheSearchOpensASecondLineGroup() {
        val content = openTask()
        content.findViewById<View>(R.id.headerText).performClick()
        // the drawer slides in frame by frame (each frame's computeScroll), as a shown window draws it
        waitUntilOnClock { content.mDataBind.drawer.run { computeScroll(); isDrawerOpen(android.view.Gravity.RIGHT) } }
        content.findViewById<View>(R.id.searchInput).performClick()
        val search = Robolectric.buildActivity(QualityInternalTaskContentSearchActivity::class.java, shadowOf(content).nextStartedActivity).setup().also { opened += it }.get()
        search.findViewById<EditText>(ResourceIds.mEtSearchContent).setText("检查表")
        val groups = { (search.findViewById<RecyclerView>(ResourceIds.recyclerView).adapter as BaseQuickAdapter<*, *>).data.map { it as QualityInternalTaskFormBean } }
        waitUntilOnClock { groups().size == 2 }
        tap(search.window.decorView, "绿化")
        assertEquals(listOf(true, true), groups().map { it.isOpen })
    }

    /** The task page recreated (a rotation) after its filter drawer was opened comes back with its line groups, and 筛选 opens again. */
    @Test
    fun theTaskPageComesBackAfterARotationWithItsFilterOpened() {
        openTask().findViewById<View>(R.id.headerText).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val content = opened.last().recreate().get() as QualityInternalTaskContentActivity
        waitUntil { content.supportFragmentManager.fragments.filterIsInstance<TaskFormFragment>().singleOrNull()?.view?.findViewById<RecyclerView>(ResourceIds.recyclerView)?.adapter?.itemCount == 2 }
        content.findViewById<View>(R.id.headerText).performClick()
        waitUntilOnClock { content.mDataBind.drawer.run { computeScroll(); isDrawerOpen(android.view.Gravity.RIGHT) } }
    }

    @Test
    fun aTasksCorrectionsAreListedAndTheTaskIsTransferred() {
        val content = openTask()
        // 查看整改: the task's corrections
        content.findViewById<View>(R.id.correctButton).performClick()
        val corrections = Robolectric.buildActivity(QualityInternalCorrectAuditListActivity::class.java, shadowOf(content).nextStartedActivity).setup()
        val rows = { corrections.get().supportFragmentManager.fragments.filterIsInstance<CorrectAuditFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(ResourceIds.recyclerView)?.adapter as? BaseQuickAdapter<*, *> }
        waitUntil { rows()?.data?.isNotEmpty() == true }
        assertEquals(listOf("NZ0001"), rows()!!.data.map { (it as QualityInternalCorrectAuditListBean).correctTaskNo })
        corrections.pause().stop().destroy()

        // 转派: handed to Wang Fang with a reason
        content.findViewById<View>(R.id.transferButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = content.supportFragmentManager.fragments.filterIsInstance<InspectionTurnUserDialog>().single()
        dialog.mViewBinding.mTvTurnUserInfo.performClick()
        chooseStaff(content, "13800000012")
        dialog.mViewBinding.mEtInput.setText("出差一周")
        dialog.mViewBinding.mTvSubmit.performClick()
        waitUntil { content.isFinishing }
        val task = backend.data("quality").getAsJsonArray("controlTasks")[0].asJsonObject
        assertEquals(listOf("Wang Fang", "出差一周"), listOf(task.get("staffName").asString, task.get("transferRemark").asString))
    }

    @Test
    fun selfChecksListedAndNarrowedByDeadline() {
        val grid = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterHelper.navigate(grid, "QualityInternalTaskListActivity", "quality_internal", hashMapOf("type" to "2"))
        val taskList = Robolectric.buildActivity(QualityInternalTaskListActivity::class.java, shadowOf(grid).nextStartedActivity).setup()
        val screen = taskList.get()
        val rows = { screen.supportFragmentManager.fragments.filterIsInstance<TaskListFragment>().firstOrNull()?.viewModel?.mListData?.value?.map { it.taskId } }
        waitUntil { rows()?.size == 2 }
        assertEquals(listOf("CT001", "CT002"), rows())

        val filter = screen.supportFragmentManager.fragments.filterIsInstance<QualityTaskFilterDialogFragment>().single()
        filter.requireView().findViewById<View>(R.id.mTvEndDate).performClick()
        find(ShadowDialog.getLatestDialog().window!!.decorView, "确定")!!.performClick()
        filter.requireView().findViewById<View>(R.id.confirmTv).performClick()
        waitUntil { rows()?.size == 1 }
        assertEquals(listOf("CT001"), rows())
        // the user leaves the screen: its pages must not lay out again after the test
        taskList.pause().stop().destroy()
    }

    @Test
    fun aTasksFormDetailScrollsToItsLowerPanels() {
        // the task's checked form (its check items, result photo and score), as its content page hands it to the detail
        val form = backend.data("quality").getAsJsonArray("controlTasks")[0].asJsonObject.getAsJsonArray("forms")[0].asJsonObject.getAsJsonArray("formEntries")[0]
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        QualityInternalTaskDetailActivity.launch(host, QualityInternalTaskEditPointLocalParam().apply {
            taskStatus = "2"; planType = "2"; projectId = "P1"; formBean = Gson().fromJson(form, QualityInternalTaskLineFormBean::class.java)
        })
        val detail = Robolectric.buildActivity(QualityInternalTaskDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // the form's check items fill the page: its result score lies below the bottom until the page is scrolled down
        val score = detail.get().findViewById<View>(R.id.editText)
        assertFalse(score.getGlobalVisibleRect(Rect()))
        // a checked form is read only: no remark field to type into
        assertFalse(detail.get().findViewById<View>(R.id.searchField).isShown)
        detail.get().findViewById<ViewGroup>(R.id.scrollContainer).run { scrollBy(0, getChildAt(0).height) }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(score.getGlobalVisibleRect(Rect()))
        detail.pause().stop().destroy()
    }

    /** A checked form opened from its task's content page shows every one of its result photos, read only, not just the first. */
    @Test
    fun aCheckedFormShowsAllItsResultPhotos() {
        // the checked lobby form (CF001) holds a second result photo besides its seeded one
        val form = backend.data("quality").getAsJsonArray("controlTasks")[0].asJsonObject.getAsJsonArray("forms")[0].asJsonObject.getAsJsonArray("formEntries")[0].asJsonObject
        form.getAsJsonArray("resultImageList").add(JsonObject().apply {
            addProperty("fileName", "entrance.jpg"); addProperty("fileUrl", "http://127.0.0.1/files/entrance.jpg"); addProperty("mediaType", "image")
        })
        val content = openTask()
        tap(content.window.decorView, "大堂保洁检查表")
        val detail = Robolectric.buildActivity(QualityInternalTaskDetailActivity::class.java, shadowOf(content).nextStartedActivity).setup().also { opened += it }.get()
        waitUntil { detail.viewModel.taskDetail.value != null }
        val photos = (detail.findViewById<RecyclerView>(R.id.listTwo).adapter as WorkOrderPicAdapter).data.map { it.url }
        assertEquals(listOf("http://127.0.0.1/files/lobby.jpg", "http://127.0.0.1/files/entrance.jpg"), photos)
    }

    /** A failed item's requirement row opens the remark dialog, whose text is kept on the row; leaving with the change asks first: 直接退出 leaves unsaved, 保存后退出 saves and leaves. */
    @Test
    fun anItemsRemarkIsEnteredAndTheExitDialogsTwoChoicesAreTaken() {
        val content = openTask()
        tap(content.window.decorView, "绿化")
        fun openForm(): QualityInternalTaskDetailActivity {
            tap(content.window.decorView, "园区绿化检查表")
            val detail = Robolectric.buildActivity(QualityInternalTaskDetailActivity::class.java, shadowOf(content).nextStartedActivity).setup().also { opened += it }.get()
            waitUntil { detail.viewModel.taskDetail.value != null }
            return detail
        }
        fun remark(detail: QualityInternalTaskDetailActivity, text: String) {
            val rows = detail.findViewById<RecyclerView>(R.id.listThree).apply { requestLayout(); measure(0, 0); layout(0, 0, 1080, 1920) }
            rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = detail.supportFragmentManager.fragments.filterIsInstance<RemarkInputDialog>().single().requireView()
            dialog.findViewById<EditText>(R.id.inputEdit).setText(text)
            tap(dialog.rootView, "确定")
            assertEquals(text, ((rows.adapter as BaseQuickAdapter<*, *>).data[0] as NameAndValueBean).value)
        }
        fun leave(detail: QualityInternalTaskDetailActivity, choice: String) {
            detail.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            tap(detail.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().single().requireView().rootView, choice)
            waitUntil { detail.isFinishing }
            assertTrue(detail.isFinishing)
        }

        val first = openForm()
        tap(first.window.decorView, "有垃圾")
        remark(first, "清走草坪垃圾")
        leave(first, "直接退出")

        val second = openForm()
        tap(second.window.decorView, "有垃圾")
        remark(second, "清走草坪垃圾")
        leave(second, "保存后退出")
        val toast = { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() }
        waitUntil { toast() == "保存成功" }
        assertEquals("保存成功", toast())
        // opened again, the saved form shows the remark; its saved draft is then dropped (as a submit drops it), so later tests open the form as seeded
        val third = openForm()
        val remarks = { (third.findViewById<RecyclerView>(R.id.listThree).adapter as BaseQuickAdapter<*, *>).data.map { (it as NameAndValueBean).value } }
        assertEquals(listOf("清走草坪垃圾"), remarks())
        third.viewModel.delTaskCache("CF003")
        var kept: Any? = Unit
        waitUntil { if (kept != null) third.viewModel.getTaskDetailCache("CF003") { kept = it }; kept == null }
        assertEquals(null, kept)
    }
}
