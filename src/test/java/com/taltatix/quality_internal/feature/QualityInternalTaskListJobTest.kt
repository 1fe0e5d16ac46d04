package com.taltatix.quality_internal.feature

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.Backend
import backend.startSignedIn
import backend.waitUntil
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.router.RouterHelper
import com.taltatix.baseui.di.BaseUiModule
import com.taltatix.quality_internal.R
import com.taltatix.quality_internal.di.qualityInternalModule
import com.taltatix.quality_internal.entity.QualityInternalTaskEditPointLocalParam
import com.taltatix.quality_internal.entity.response.QualityInternalTaskLineFormBean
import com.taltatix.quality_internal.feature.detail.QualityInternalTaskDetailActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Internal self checks from the services grid (CONTROL_CHECK_DAILY): the open tab lists the self-check tasks; a deadline set in the filter narrows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class QualityInternalTaskListJobTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "S001") }, qualityInternalModule, BaseUiModule)
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    private fun find(v: View, text: String): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }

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
        detail.get().findViewById<ViewGroup>(R.id.scrollContainer).run { scrollBy(0, getChildAt(0).height) }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(score.getGlobalVisibleRect(Rect()))
        detail.pause().stop().destroy()
    }
}
