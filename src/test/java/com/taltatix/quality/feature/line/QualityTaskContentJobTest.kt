package com.taltatix.quality.feature.line

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.pickFirstStaff
import backend.Backend
import backend.startSignedIn
import android.view.View
import backend.waitUntil
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.taltatix.baseui.di.BaseUiModule
import com.taltatix.quality.di.viewModelModule
import com.taltatix.quality.feature.line.adapter.AddressGroupAdapter
import com.taltatix.quality.feature.line.pointfilter.PointFilterDialog
import com.taltatix.quality.feature.line.point.TaskPointFragment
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
import android.Manifest
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.taltatix.quality.feature.detail.score.ScoreInputDialog
import backend.waitUntilOnClock
import backend.ShadowPhoneCamera
import android.graphics.BitmapFactory
import com.taltatix.quality.feature.detail.QualityTaskDetailActivity
import com.taltatix.quality.feature.detail.line.QualityLineAdapter
import com.taltatix.quality.feature.detail.line.StandardAdapter
import com.taltatix.quality.feature.correct.QualityCorrectAuditListActivity
import com.taltatix.quality.feature.correct.audit.QualityCorrectAuditFragment
import com.taltatix.quality.feature.line.turn.TurnUserDialog
import com.taltatix.baseui.widget.dialog.SelectDialog2
import com.taltatix.quality.R
import com.taltatix.quality.feature.detail.pic.QualityTakePicActivity
import org.robolectric.RuntimeEnvironment
import workorder.pic.WorkOrderPicAdapter
import java.io.File

/** A quality task opened as the message list and the task list open it: the task loads and its address groups list on the points tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class QualityTaskContentJobTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "S001") }, viewModelModule, BaseUiModule)
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun taskLoadsAndListsItsAddressGroups() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        QualityTaskContentActivity.start(host, "QT001")
        val screen = Robolectric.buildActivity(QualityTaskContentActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val groups = {
            screen.supportFragmentManager.fragments.filterIsInstance<TaskPointFragment>().firstOrNull()
                ?.view?.findViewById<RecyclerView>(com.pelmeza.baseui.ResourceIds.recyclerView)?.adapter?.itemCount ?: 0
        }
        waitUntil { screen.viewModel.taskData.value != null && groups() > 0 }
        assertTrue(backend.received().any { it.path == "quality/v2/QT001" })
        assertEquals("QC20260001", screen.viewModel.taskData.value!!.taskNo)
        assertTrue(groups() > 0)
    }

    /** The points filter: a group chosen and confirmed leaves only that group's points in the list. */
    @Test
    fun pointFilterConfirmKeepsTheChosenGroup() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        QualityTaskContentActivity.start(host, "QT001")
        val screen = Robolectric.buildActivity(QualityTaskContentActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = { screen.supportFragmentManager.fragments.filterIsInstance<TaskPointFragment>().firstOrNull()
            ?.view?.findViewById<RecyclerView>(com.pelmeza.baseui.ResourceIds.recyclerView)?.adapter as AddressGroupAdapter? }
        waitUntil { (list()?.itemCount ?: 0) > 0 }
        assertEquals(2, list()!!.data[0].taskPoints!!.size)
        screen.mDataBind.mTvFilter.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<PointFilterDialog>().single()
        dialog.mDataBind.tagFlow.getChildAt(0).performClick()
        dialog.requireView().findViewById<View>(com.taltatix.quality.R.id.title_view).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("PG001"), list()!!.data[0].taskPoints!!.map { it.pointGroupId })
        // 重置 clears the group; confirmed, the group's other points show again
        assertEquals("重置", dialog.requireView().findViewById<TextView>(com.taltatix.quality.R.id.value_label).text.toString())
        dialog.requireView().findViewById<View>(com.taltatix.quality.R.id.value_label).performClick()
        // a second tap on 确定 within 500 ms is dropped (the app's debounced click), as a finger's pause comes first
        Thread.sleep(600)
        dialog.requireView().findViewById<View>(com.taltatix.quality.R.id.title_view).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, list()!!.data[0].taskPoints!!.size)
    }

    /** The points filter: an address with none of the chosen group's points leaves the list. */
    @Test
    fun anAddressWithoutTheChosenGroupLeavesTheList() {
        // the task has a second address, whose one point is of the other group (设备机房)
        val addresses = backend.data("quality").getAsJsonArray("tasks")[0].asJsonObject.getAsJsonArray("taskItemList")
        val liftPoint = addresses[0].asJsonObject.getAsJsonArray("taskPoints")[1].deepCopy().asJsonObject.apply {
            addProperty("taskPointId", "QP004"); addProperty("pointName", "电梯厅"); addProperty("pointAddress", "一号楼电梯厅")
        }
        addresses.add(JsonObject().apply { addProperty("address", "一号楼电梯厅"); add("taskPoints", JsonArray().apply { add(liftPoint) }) })
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        QualityTaskContentActivity.start(host, "QT001")
        val screen = Robolectric.buildActivity(QualityTaskContentActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = { screen.supportFragmentManager.fragments.filterIsInstance<TaskPointFragment>().firstOrNull()
            ?.view?.findViewById<RecyclerView>(com.pelmeza.baseui.ResourceIds.recyclerView)?.adapter as AddressGroupAdapter? }
        waitUntil { (list()?.itemCount ?: 0) == 2 }
        assertEquals(listOf("一号楼大堂", "一号楼电梯厅"), list()!!.data.map { it.address })
        screen.mDataBind.mTvFilter.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<PointFilterDialog>().single()
        // 公共区域 (PG001) chosen and confirmed: only the lobby has such a point
        dialog.mDataBind.tagFlow.getChildAt(0).performClick()
        dialog.requireView().findViewById<View>(com.taltatix.quality.R.id.title_view).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("一号楼大堂"), list()!!.data.map { it.address })
    }

    /** A point's on-site photo: a tap on the add area's "拍照" opens the quality camera, whose shutter takes the photo; the photo it hands back is added to the point. */
    @Test
    fun aPointsOnSitePhotoIsAdded() {
        val detail = openFirstPoint()
        var take: View? = null
        waitUntilOnClock { take = shown(detail.window.decorView, "拍照"); take != null }
        // a tap on the text reaches the clickable view that holds it
        var tapped = take!!
        while (!tapped.isClickable && tapped.parent is View) tapped = tapped.parent as View
        tapped.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val camera = shadowOf(detail).nextStartedActivityForResult
        assertEquals(QualityTakePicActivity::class.java.name, camera?.intent?.component?.className)
        // the quality camera screen, started as the app starts it, holds the views it looks up (its marker shows the time and staff)
        ShadowPhoneCamera.install()
        val takePic = Robolectric.buildActivity(QualityTakePicActivity::class.java, camera.intent).setup().get()
        assertTrue(takePic.findViewById<TextView>(com.taltatix.quality.R.id.mTvMarkerView).text.isNotEmpty())
        // the phone's back camera shows its preview; the shutter takes the photo, which the screen stamps, saves and hands back
        ShadowPhoneCamera.showPreviews(takePic.window.decorView)
        arrayListOf<View>().apply { takePic.window.decorView.findViewsWithText(this, "拍摄", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single().performClick()
        waitUntilOnClock { takePic.isFinishing }
        val photo = File(shadowOf(takePic).resultIntent.getStringExtra("camera_photo")!!)
        assertTrue(BitmapFactory.decodeFile(photo.path) != null)
        shadowOf(detail).receiveResult(camera.intent, shadowOf(takePic).resultCode, shadowOf(takePic).resultIntent)
        val photos = { lists(detail.window.decorView).map { it.adapter }.filterIsInstance<WorkOrderPicAdapter>().firstOrNull()?.realItems?.size }
        waitUntilOnClock { photos() == 1 }
    }

    /** The task's first point opened from its list, as the message list and the task list open the task. */
    private fun openFirstPoint(): QualityTaskDetailActivity {
        // the app's own start: its Koin modules and the quality cache's database, which the point's detail reads
        stopKoin(); com.belmemex.wnyg.AppInitializer.initApp(RuntimeEnvironment.getApplication())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        QualityTaskContentActivity.start(host, "QT001")
        val screen = Robolectric.buildActivity(QualityTaskContentActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val groups = { screen.supportFragmentManager.fragments.filterIsInstance<TaskPointFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(com.pelmeza.baseui.ResourceIds.recyclerView) }
        waitUntil { (groups()?.adapter?.itemCount ?: 0) > 0 }
        // the task in progress is kept in the quality cache, which the point's detail reads
        val cache = org.koin.core.context.GlobalContext.get().get<com.taltatix.quality.feature.taskcache.QualityTaskCacheUseCase>()
        waitUntil { kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) { cache.getPointFromCache("QT001", "一号楼大堂", "QP001") } != null }
        val group = groups()!!.apply { measure(0, 0); layout(0, 0, 1080, 1920) }.findViewHolderForAdapterPosition(0)!!.itemView
        lists(group).first().apply { measure(0, 0); layout(0, 0, 1080, 1920) }.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return Robolectric.buildActivity(QualityTaskDetailActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
    }

    /** 转派 in the title: the staff picked from the project's work users takes the task; the alert icon opens the daily task's corrections, none of another task's. */
    @Test
    fun aTaskIsTransferredToThePickedStaff() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        QualityTaskContentActivity.start(host, "QT002")
        val screen = Robolectric.buildActivity(QualityTaskContentActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitUntil { screen.viewModel.taskData.value != null }
        screen.findViewById<View>(R.id.alertIcon).performClick()
        val corrections = Robolectric.buildActivity(QualityCorrectAuditListActivity::class.java, shadowOf(screen).nextStartedActivity).setup()
        val rows = { corrections.get().supportFragmentManager.fragments.filterIsInstance<QualityCorrectAuditFragment>().firstOrNull()?.viewModel?.mListData?.value }
        waitUntil { rows() != null }
        assertEquals(emptyList<Any>(), rows())
        corrections.pause().stop().destroy()
        screen.findViewById<View>(R.id.tv_header_right).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<TurnUserDialog>().single().mViewBinding
        dialog.mTvTurnUserInfo.performClick()
        pickFirstStaff(screen)
        dialog.mTvSubmit.performClick()
        waitUntil { screen.isFinishing }
        assertEquals("Li Wei", backend.data("quality").getAsJsonArray("tasks")[1].asJsonObject.get("staffName").asString)
    }

    /** A point's check item: its line chooser (the quality lines of the dictionary) sets the item's line. */
    @Test
    fun anItemsLineIsPicked() {
        val detail = openFirstPoint()
        val lines = { lists(detail.window.decorView).firstOrNull { (it.adapter as? QualityLineAdapter)?.data?.isNotEmpty() == true } }
        waitUntilOnClock { lines() != null }
        val items = lists(lines()!!.apply { measure(0, 0); layout(0, 0, 1080, 4000) }).first { it.adapter is StandardAdapter }
        items.apply { measure(0, 0); layout(0, 0, 1080, 4000) }.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.selector).performClick()
        val choices = { detail.supportFragmentManager.fragments.filterIsInstance<SelectDialog2>().firstOrNull()?.view?.findViewById<RecyclerView>(com.pelmeza.baseui.ResourceIds.mRecyclerView) }
        waitUntil { (choices()?.adapter?.itemCount ?: 0) == 3 }
        choices()!!.apply { measure(0, 0); layout(0, 0, 1080, 1920) }.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val item = (items.adapter as StandardAdapter).data[0]
        assertEquals(listOf("2", "秩序"), listOf(item.lineValue, item.lineName))
    }

    /** A check item's score: its edit icon opens the score dialog; the score typed there and confirmed is the item's. */
    @Test
    fun anItemsScoreIsEditedAndConfirmed() {
        val detail = openFirstPoint()
        val lines = { lists(detail.window.decorView).firstOrNull { (it.adapter as? QualityLineAdapter)?.data?.isNotEmpty() == true } }
        waitUntilOnClock { lines() != null }
        val items = lists(lines()!!.apply { measure(0, 0); layout(0, 0, 1080, 4000) }).first { it.adapter is StandardAdapter }
        items.apply { measure(0, 0); layout(0, 0, 1080, 4000) }.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.mIvEditScore).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = detail.supportFragmentManager.fragments.filterIsInstance<ScoreInputDialog>().single().requireView()
        dialog.findViewById<EditText>(R.id.form_input).setText("8.5")
        dialog.findViewById<TextView>(R.id.form_tip_text).apply { assertEquals("确定", text.toString()) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("8.5", (items.adapter as StandardAdapter).data[0].winScore)
    }

    private fun lists(v: View): List<RecyclerView> = when (v) {
        is RecyclerView -> listOf(v) + (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shown(v: View, text: String): View? = when {
        v is TextView && v.isShown && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { shown(v.getChildAt(it), text) }
        else -> null
    }
}
