/*
 * Tests the quality report screen under Robolectric against a new signed-in Backend and Koin
 * context per test. openReport opens the screen through RouterHelper from a plain
 * FragmentActivity, builds the started intent, and returns only once the unfinished fragment's
 * statisticAdapter has data. The tests then read that adapter's groups and inspector entries,
 * drive the ReportFilterDialog, and check the requests logged by backend.received().
 */
package com.taltatix.quality.feature.report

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
import com.pelmeza.router.RouterHelper
import com.taltatix.baseui.di.BaseUiModule
import com.taltatix.baseui.widget.dialog.SelectDialog2
import com.taltatix.quality.QualityIds
import com.taltatix.quality.di.viewModelModule
import com.taltatix.quality.feature.report.filter.ReportFilterDialog
import com.taltatix.quality.feature.report.statistic.TaskStatisticUnfinishedFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The quality report from the services grid (CHECK_FINISHED_STATISTIC): the default project's unfinished tasks counted per inspector, over the tasks' period, with the status counts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class QualityReportJobTest {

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

    /** The report as the services grid's route opens it, once its unfinished counts have arrived. */
    private fun openReport(): QualityTaskDoneInfoActivity {
        val grid = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The route is named by its activity string and the "quality" module. The intent it starts
        // is then built into the screen below.
        RouterHelper.navigate(grid, "QualityTaskDoneInfoActivity", "quality")
        val screen = Robolectric.buildActivity(QualityTaskDoneInfoActivity::class.java, shadowOf(grid).nextStartedActivity).setup().get()
        // Fragment 0 is the unfinished-tasks tab, and its adapter filling shows the counts have
        // arrived.
        waitUntil { (screen.getFragments()[0] as TaskStatisticUnfinishedFragment).statisticAdapter.data.isNotEmpty() }
        return screen
    }

    @Test
    fun unfinishedTasksAreCountedPerInspector() {
        val screen = openReport()
        val unfinished = screen.getFragments()[0] as TaskStatisticUnfinishedFragment
        // single also asserts that the report holds exactly one period group.
        val group = unfinished.statisticAdapter.data.single()
        // Checks the group's period bounds and their weekday labels.
        assertEquals(listOf("2026-12-01", "周二", "2027-01-10", "周日"), listOf(group.startDate, group.startWeekDay, group.endDate, group.endWeekDay))
        // Two status counts are shown in that tab.
        assertEquals(2, unfinished.requireView().findViewById<RecyclerView>(QualityIds.statusCountRecyclerView).adapter!!.itemCount)
        val inspector = group.entry!!.single()
        assertEquals("王明", inspector.staffName)
        // The count of 2 matches the two task ids listed for the inspector.
        assertEquals(2, inspector.unFinishTaskCount)
        assertEquals(listOf("QT001", "QT002"), inspector.taskIds)
    }

    /** The report's filter (the title's right button): a line chosen and confirmed narrows the counts to that line's tasks; reset, the line is cleared. */
    @Test
    fun theFilterNarrowsTheCountsToTheChosenLine() {
        val screen = openReport()
        val unfinished = screen.getFragments()[0] as TaskStatisticUnfinishedFragment
        screen.mDataBind.titleLayout.getTvRight().performClick()
        // The looper is drained so the dialog is added before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val filter = screen.supportFragmentManager.fragments.filterIsInstance<ReportFilterDialog>().single()
        // topRightText opens the line choices inside the filter's child fragment manager.
        filter.requireView().findViewById<View>(QualityIds.topRightText).performClick()
        val lines = { filter.childFragmentManager.fragments.filterIsInstance<SelectDialog2>().firstOrNull()?.view?.findViewById<RecyclerView>(com.pelmeza.baseui.ResourceIds.mRecyclerView) }
        waitUntil { (lines()?.adapter?.itemCount ?: 0) == 3 }
        // The second of the three lines is picked. No confirm tap is needed here; statsTitleText
        // applies the filter below.
        lines()!!.apply { measure(0, 0); layout(0, 0, 1080, 1920) }.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        filter.requireView().findViewById<View>(QualityIds.statsTitleText).performClick()
        // Once narrowed, only QT002 remains for the inspector.
        waitUntil { unfinished.statisticAdapter.data.single().entry!!.single().taskIds == listOf("QT002") }
        assertEquals(listOf("QT002"), unfinished.statisticAdapter.data.single().entry!!.single().taskIds)
        // 重置 clears the line; confirmed, no line is sent and both tasks count again
        screen.mDataBind.titleLayout.getTvRight().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is fetched again after reopening. single fails if the earlier one is still
        // attached.
        val again = screen.supportFragmentManager.fragments.filterIsInstance<ReportFilterDialog>().single().requireView()
        again.findViewById<View>(QualityIds.bottomRightText).performClick()
        // After reset, the line label is empty.
        assertEquals("", again.findViewById<TextView>(QualityIds.topRightText).text.toString())
        again.findViewById<View>(QualityIds.statsTitleText).performClick()
        waitUntil { unfinished.statisticAdapter.data.single().entry!!.single().taskIds?.size == 2 }
        // Only the last statistic request is checked, and its body must not name lineValue at all.
        assertFalse(backend.received().last { it.path == "quality/task/finished/statistic" }.body.contains("lineValue"))
    }
}
