/*
 * Checks two owing-fee report screens, each built straight from an intent holding a
 * FeeCollectionReportRequest. The first is the fee-type report for one task level, whose first
 * slice opens the owing-reason report; the second is a reason report split by task level. The
 * labels helper waits for a screen's pie chart and reads its slice labels in order. setUp signs in
 * and registers three view models with Koin; tearDown stops Koin before the backend.
 */
package com.belmemex.wnyg.main.service.feecollection.reports

import android.content.Intent
import android.os.Looper
import backend.Backend
import backend.startSignedIn
import com.belmemex.wnyg.entity.request.FeeCollectionReportRequest
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionViewModel
import com.belmemex.wnyg.main.service.feecollection.common.base.FeeCollectionBaseActivity
import com.belmemex.wnyg.main.service.feecollection.reports.reason.FeeCollectionReasonViewModel
import com.belmemex.wnyg.main.service.feecollection.reports.reason.level.FeeCollectionTaskReasonLevelActivity
import com.belmemex.wnyg.main.service.feecollection.reports.task.FeeCollectionTaskLevelViewModel
import com.belmemex.wnyg.main.service.feecollection.reports.task.fee.FeeCollectionFeeTypeDataReportsActivity
import com.belmemex.wnyg.main.service.feecollection.reports.task.reason.FeeCollectionFeeOwingReasonDataReportsActivity
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A task level's owing fees by type (reason category) and reason; an owing reason's amount by task level. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class OwingReportJobTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "staff-1") }, module { viewModel { FeeCollectionTaskLevelViewModel() }; viewModel { FeeCollectionViewModel() }; viewModel { FeeCollectionReasonViewModel() } })
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * Waits up to ten seconds for chart data, running ready main-looper tasks and sleeping 20 ms
     * between tries. On a timeout data is still null, and the return line then throws rather than
     * asserting.
     */
    private fun labels(act: FeeCollectionBaseActivity): List<String> {
        val deadline = System.currentTimeMillis() + 10_000
        while (act.headerBinding.pieChart.data == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return act.headerBinding.pieChart.data.dataSet.values.map { it.label }
    }

    @Test
    fun feeTypesAndReasons() {
        val app = RuntimeEnvironment.getApplication()
        val request = FeeCollectionReportRequest().apply { taskLevelId = "T1"; levelName = "一级" }
        val types = Robolectric.buildActivity(FeeCollectionFeeTypeDataReportsActivity::class.java,
            Intent(app, FeeCollectionFeeTypeDataReportsActivity::class.java).putExtra("key_bean", request)).setup().get()
        // These labels have no space before the share: 2600.00 + 500.00 = 3100.00, 2600.00 /
        // 3100.00 = 0.83871, shown as 83.87%, and 500.00 / 3100.00 gives 16.13%.
        assertEquals(listOf("2600.00元(83.87%)", "500.00元(16.13%)"), labels(types))

        // Selecting the first slice, the 2600.00 one, starts the owing-reason screen; its intent
        // is taken from the shadow and used to build that screen.
        types.onValueSelected(types.headerBinding.pieChart.data.dataSet.values[0], null)
        val next = shadowOf(types).nextStartedActivity
        val reasons = Robolectric.buildActivity(FeeCollectionFeeOwingReasonDataReportsActivity::class.java, next).setup().get()
        // The reason chart shows shares only, a two-to-one split: 2/3 is 66.67% and 1/3 is 33.33%.
        assertEquals(listOf("66.67%", "33.33%"), labels(reasons))
        // The header starts with the levelName set on the first request, so that request reached
        // the reason screen along with the selection.
        assertEquals("一级 > 服务不满意", reasons.headerBinding.tvLevelName.text.toString())
    }

    @Test
    fun reasonByLevel() {
        val app = RuntimeEnvironment.getApplication()
        val request = FeeCollectionReportRequest().apply { reasonId = "r1"; levelName = "维修不及时" }
        val act = Robolectric.buildActivity(FeeCollectionTaskReasonLevelActivity::class.java,
            Intent(app, FeeCollectionTaskReasonLevelActivity::class.java).putExtra("key_bean", request)).setup().get()
        // 1800.00 + 300.00 = 2100.00; 1800.00 / 2100.00 = 0.857142 shows as 85.71%, and 300.00 /
        // 2100.00 as 14.29%.
        assertEquals(listOf("1800.00元 (85.71%)", "300.00元 (14.29%)"), labels(act))
        // header and a row for each task level of East Region (the company scope's first grouping, by region)
        assertEquals(3, act.binding.recyclerView.adapter!!.itemCount)
    }
}
