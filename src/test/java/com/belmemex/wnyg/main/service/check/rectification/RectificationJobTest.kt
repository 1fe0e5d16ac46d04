/*
 * Exercises the rectification screens under Robolectric. One test picks a task from the list and
 * opens its detail, then submits feedback, and in one test a gallery photo as well; the backend's
 * stored inspections data are then read to see what was kept. Other tests open task RT1 through
 * startPage on a bare FragmentActivity. They check that the track dialog survives a recreation and
 * loads its track again, and they hand the task over to a staff member chosen in
 * WorkOrderChooseUserActivity. Robolectric does not start activities by itself, so each test reads
 * the next started intent from a shadow, builds that activity, and hands results back by hand.
 */
package com.belmemex.wnyg.main.service.check.rectification

import android.Manifest
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import backend.waitUntil
import com.belmemex.wnyg.R
import com.belmemex.wnyg.di.AppModule
import com.belmemex.wnyg.entity.datasource.TaskDealTypeEnum
import com.belmemex.wnyg.main.service.check.dialog.InputDialog
import com.belmemex.wnyg.main.service.check.rectification.detail.RectificationTaskDetailActivity
import com.belmemex.wnyg.main.service.check.track.TaskTrackDialog
import com.belmemex.wnyg.widget.dialog.ItemPickerDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.google.gson.JsonObject
import com.pelmeza.basecore.entity.WorkOrderHandle
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.baseui.ResourceIds
import com.pelmeza.baseui.binding.AvatarGridBaseBinding
import com.taltatix.baseui.comm.chooseuse.WorkOrderChooseUserActivity
import com.taltatix.baseui.di.BaseUiModule
import com.taltatix.baseui.widget.CheckInputReasonWithCountLayout
import com.taltatix.baseui.widget.dialog.SelectDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import workorder.pic.WorkOrderPicAdapter
import java.io.File
import java.net.URL
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Rectification tasks: the list, a task's detail, then its feedback submitted and kept by the backend stand-in; handing a task over to a chosen staff. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class RectificationJobTest {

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
     * Returns the RecyclerViews under v in depth-first order and does not look inside a
     * RecyclerView, so lists nested in another list are not found.
     */
    private fun lists(v: View): List<RecyclerView> = when (v) {
        is RecyclerView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Each label of the task's detail stands right above the value it names. */
    private fun assertEachLabelAboveItsValue(detail: RectificationTaskDetailActivity) {
        // Each pair is (label id, value id). Both views must share a parent, and the value must
        // sit at the label's child index plus one: a label at index 2 needs its value at index 3.
        for ((label, value) in listOf(R.id.mIdCheckPerson to R.id.mTvCheckPerson, R.id.mIdCheckCondition to R.id.mIdActScore, R.id.mIdProcessMode to R.id.mTvProcessMode)) {
            val shown = detail.findViewById<View>(value)
            assertEquals(shown.parent, detail.findViewById<View>(label).parent)
            (shown.parent as ViewGroup).run { assertEquals(indexOfChild(shown) - 1, indexOfChild(detail.findViewById(label))) }
        }
    }

    @Test
    fun aTaskOpensFromTheListWithEachLabelByItsValueAndItsFeedbackIsSubmitted() {
        val list = Robolectric.buildActivity(RectificationTaskList2Activity::class.java).setup().get()
        var rows: RecyclerView? = null
        // Waits for the first shown list with at least one row; row 0 is tapped after a fixed
        // layout.
        waitUntil { rows = lists(list.window.decorView).firstOrNull { it.isShown && (it.adapter?.itemCount ?: 0) > 0 }; rows != null }
        rows!!.measure(0, 0); rows!!.layout(0, 0, 1080, 1920)
        rows!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The click only records the detail's intent; it is checked for the detail class and then
        // used to build that activity.
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(RectificationTaskDetailActivity::class.java.name, intent.component!!.className)

        val detail = Robolectric.buildActivity(RectificationTaskDetailActivity::class.java, intent).setup().get()
        // the call is recorded before it is answered: wait for the answer to arrive and bind before the feedback
        waitUntil { detail.viewModel.taskDetail.value != null }
        shadowOf(Looper.getMainLooper()).idle()
        assertEachLabelAboveItsValue(detail)
        // The feedback goes into the input EditText of the first CheckInputReasonWithCountLayout
        // found in the detail's view tree.
        detail.window.decorView.first(CheckInputReasonWithCountLayout::class.java)!!.getInputEt().setText("Gate area cleaned")
        detail.findViewById<View>(R.id.mTvSubmit).performClick()
        // Finishing is the only thing waited on before the backend data are read, so the stored
        // values are checked once the screen closes.
        waitUntil { detail.isFinishing }

        // Reads the first element of the corrections array in the backend's inspections data;
        // correctedStatus is compared as the string 4.
        val task = backend.data("inspections").getAsJsonArray("corrections")[0].asJsonObject
        assertEquals("4", task.get("correctedStatus").asString)
        assertEquals("Gate area cleaned", task.get("correctedFeedback").asString)
        assertTrue(detail.isFinishing)
    }

    @Test
    fun aRectificationIsSubmittedWithAPhotoAddedBelowTheFold() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // startPage is called on a bare FragmentActivity only to get its launch intent for RT1,
        // which the next line reads back from the host's shadow.
        RectificationTaskDetailActivity.startPage(host, "RT1")
        val detail = Robolectric.buildActivity(RectificationTaskDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitUntil { detail.viewModel.taskDetail.value != null }
        shadowOf(Looper.getMainLooper()).idle()
        assertEachLabelAboveItsValue(detail)
        detail.window.decorView.first(CheckInputReasonWithCountLayout::class.java)!!.getInputEt().setText("Gate area cleaned")
        // the rectification photos lie below the bottom until the page is scrolled to them
        val photos = detail.findViewById<RecyclerView>(R.id.mRvRectificationPic)
        // getGlobalVisibleRect reads false before the scroll and true after it, so the photo grid
        // is shown to come into view only through the scroll.
        assertFalse(photos.getGlobalVisibleRect(Rect()))
        detail.findViewById<ViewGroup>(R.id.mScrollView).run { scrollBy(0, getChildAt(0).height) } // to its bottom
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(photos.getGlobalVisibleRect(Rect()))

        // a gallery photo added through the grid's add cell
        val app = RuntimeEnvironment.getApplication()
        // The camera, storage and audio permissions are granted before the add cell is tapped.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
        // A 16-byte file, every byte 7, is the picked image; its bytes are compared at the end
        // with what the stored picture URL returns.
        val pic = File(app.cacheDir, "gate.jpg").apply { writeBytes(ByteArray(16) { 7 }) }
        // The file is handed to PictureSelector through setGalleryMedia before the add cell is
        // tapped.
        PictureSelector.setGalleryMedia(listOf(LocalMedia.generateLocalMedia(pic.path, "image/jpeg")))
        // The grid's last position is the add cell; its holder is cast to a data-binding holder to
        // reach mLLTakePic.
        @Suppress("UNCHECKED_CAST")
        (photos.findViewHolderForAdapterPosition(photos.adapter!!.itemCount - 1) as BaseDataBindingHolder<AvatarGridBaseBinding>).dataBinding!!.mLLTakePic.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The tap must leave exactly one SelectDialog; its option list is found by the shared
        // ResourceIds id, and option 1 is the one tapped.
        val choices = detail.supportFragmentManager.fragments.filterIsInstance<SelectDialog>().single().requireView().findViewById<RecyclerView>(ResourceIds.mRvContactPerson)
        choices.measure(0, 0); choices.layout(0, 0, 1080, 1920)
        choices.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // 从本地选择
        // realUrls reaching two entries means the new photo now stands next to the one already
        // there. The stored list is then expected to hold two pictures, with the new one second.
        waitUntil { (photos.adapter as WorkOrderPicAdapter).realUrls.size == 2 }
        detail.findViewById<View>(R.id.mTvSubmit).performClick()
        waitUntil { detail.isFinishing }

        val kept = backend.data("inspections").getAsJsonArray("corrections")[0].asJsonObject.getAsJsonArray("correctedPictures")
        assertEquals(2, kept.size())
        // The stored pictureUrl is fetched and its bytes compared with the file, which checks the
        // uploaded content and not only a name.
        assertEquals(pic.readBytes().toList(), URL(kept[1].asJsonObject.get("pictureUrl").asString).readBytes().toList())
    }

    @Test
    fun theTrackDialogKeepsItsTaskThroughARecreation() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RectificationTaskDetailActivity.startPage(host, "RT1")
        // The controller is kept so the activity can be recreated; controller.get() is called
        // again after recreate because it then returns the new instance.
        val controller = Robolectric.buildActivity(RectificationTaskDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        waitUntil { controller.get().viewModel.taskDetail.value != null }
        // mTvTitleRight opens the track dialog.
        controller.get().findViewById<View>(R.id.mTvTitleRight).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().supportFragmentManager.fragments.any { it is TaskTrackDialog })

        controller.recreate()
        // Counts the recorded operation requests for taskItemId RT1: one from the first dialog,
        // and a second one expected after the recreation.
        val tracks = { backend.received().count { it.path == "check/task/item/operation" && it.query("taskItemId") == "RT1" } }
        waitUntil { tracks() == 2 }
        // the restored dialog loads RT1's track again
        assertTrue(controller.get().supportFragmentManager.fragments.any { it is TaskTrackDialog })
        assertEquals(2, tracks())
    }

    @Test
    fun handingATaskOverChoosesFromItsProjectsTaskStaff() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RectificationTaskDetailActivity.startPage(host, "RT1")
        val detail = Robolectric.buildActivity(RectificationTaskDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitUntil { detail.viewModel.taskDetail.value != null }
        // Tapping the process-mode value opens an ItemPickerDialog whose adapter data are
        // deal-type values.
        detail.findViewById<View>(R.id.mTvProcessMode).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val modes = detail.supportFragmentManager.fragments.filterIsInstance<ItemPickerDialog>().single().requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        modes.measure(0, 0); modes.layout(0, 0, 1080, 1920)
        // The row is found from the index of DEAL_TURN's value in the adapter data, so the order
        // of the modes does not matter; a missing value gives -1, no holder, and a failure at !!.
        modes.findViewHolderForAdapterPosition((modes.adapter as BaseQuickAdapter<*, *>).data.indexOf(TaskDealTypeEnum.DEAL_TURN.value))!!.itemView.performClick()

        // This intent is reused in receiveResult below, so the result is matched to this request.
        val chooserIntent = shadowOf(detail).nextStartedActivity
        val chooser = Robolectric.buildActivity(WorkOrderChooseUserActivity::class.java, chooserIntent).setup().get()
        var rows: RecyclerView? = null
        // Waits for the list whose first data item is a WorkOrderHandle, the staff list among the
        // chooser's lists.
        waitUntil { rows = lists(chooser.window.decorView).firstOrNull { (it.adapter as? BaseQuickAdapter<*, *>)?.data?.firstOrNull() is WorkOrderHandle }; rows != null }
        val staff = (rows!!.adapter as BaseQuickAdapter<*, *>).data.filterIsInstance<WorkOrderHandle>()
        // P1's task staff: the project's seeded staff
        assertEquals(listOf("Li Wei", "Wang Fang"), staff.map { it.staffName })
        // The staff shown must come from the request for project P1's task staff.
        assertTrue(backend.received().any { it.path == "projects/P1/task_staffs" })

        // Li Wei chosen and confirmed, the hand-over's reason given and submitted
        rows!!.measure(0, 0); rows!!.layout(0, 0, 1080, 1920)
        rows!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        chooser.findViewById<View>(com.pelmeza.baseui.ResourceIds.tvConfirm).performClick()
        // The chooser's result code and intent are handed back to the detail by hand, because
        // Robolectric does not deliver them itself.
        shadowOf(detail).receiveResult(chooserIntent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        // The confirmed choice leaves exactly one InputDialog on the detail; its reason input is
        // filled in and its settingValue view submits it.
        val dialog = detail.supportFragmentManager.fragments.filterIsInstance<InputDialog>().single().requireView()
        dialog.first(CheckInputReasonWithCountLayout::class.java)!!.getInputEt().setText("On leave")
        dialog.findViewById<View>(R.id.settingValue).performClick()
        waitUntil { detail.isFinishing }
        val task = backend.data("inspections").getAsJsonArray("corrections")[0].asJsonObject
        // The stored correction keeps the chosen staff name as responsibleUserName and the reason
        // as remark.
        assertEquals("Li Wei", task.get("responsibleUserName").asString)
        assertEquals("On leave", task.get("remark").asString)
    }

    /**
     * Returns the first view of the type in depth-first order, checking the view itself before its
     * children, or null when nothing matches.
     */
    private fun <T : View> View.first(type: Class<T>): T? = if (type.isInstance(this)) type.cast(this)
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).first(type) } }
}
