/*
 * Builds the lawsuit report screen straight from an intent carrying a FeeCollectionReportRequest
 * and checks its pie slices. It then selects the first slice to open the own-lawsuit screen and
 * checks that screen's slices, header and grouped rows. Slice selection goes through
 * onValueSelected and grouping through onGroupSelected, both called directly rather than by touch.
 * The labels helper reads slice labels off the header shared by FeeCollectionBaseActivity, so it
 * serves both screens. Koin gets LawDataViewModel and FeeCollectionViewModel before either screen
 * is built.
 */
package com.belmemex.wnyg.main.service.feecollection.reports

import android.content.Intent
import android.os.Looper
import backend.Backend
import backend.startSignedIn
import backend.waitUntil
import com.belmemex.wnyg.entity.response.FeeCollectionTaskMySelfLawStatisticBean
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.belmemex.wnyg.entity.request.FeeCollectionReportRequest
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionViewModel
import com.belmemex.wnyg.main.service.feecollection.common.base.FeeCollectionBaseActivity
import com.belmemex.wnyg.main.service.feecollection.reports.lawsuit.LawDataViewModel
import com.belmemex.wnyg.main.service.feecollection.reports.lawsuit.law.FeeCollectionFeeLawDataActivity
import com.belmemex.wnyg.main.service.feecollection.reports.lawsuit.self.FeeCollectionTaskMySelfLawDataActivity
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

/** The lawsuit report: the share of own and third-party lawsuits, and a tap on own lawsuits opens their stages, grouped by the chosen style. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class LawReportJobTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "staff-1") }, module { viewModel { LawDataViewModel() }; viewModel { FeeCollectionViewModel() } })
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * Runs the main looper's ready tasks without moving its clock, and sleeps 20 ms of real time
     * between tries so background loads can land. It stops when the pie chart has data or ten
     * seconds pass.
     */
    private fun labels(act: FeeCollectionBaseActivity): List<String> {
        val deadline = System.currentTimeMillis() + 10_000
        while (act.headerBinding.pieChart.data == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // On a timeout data is still null, so this line throws instead of asserting; labels come
        // back in slice order.
        return act.headerBinding.pieChart.data.dataSet.values.map { it.label }
    }

    @Test
    fun lawShareAndOwnLawsuits() {
        val app = RuntimeEnvironment.getApplication()
        val request = FeeCollectionReportRequest().apply { levelName = "已起诉" }
        val law = Robolectric.buildActivity(FeeCollectionFeeLawDataActivity::class.java,
            Intent(app, FeeCollectionFeeLawDataActivity::class.java).putExtra("key_bean", request)).setup().get()
        // Each label is an amount and its share of the total: 1550.50 + 3250.00 = 4800.50, and
        // 1550.50 / 4800.50 = 0.32299, shown as 32.30%; 3250.00 / 4800.50 gives 67.70%.
        assertEquals(listOf("1550.50元 (32.30%)", "3250.00元 (67.70%)"), labels(law))

        // Calling the chart listener with the first entry and a null highlight is how the test
        // selects the first slice; the screen then starts the own-lawsuit activity, whose intent
        // the next line picks up.
        law.onValueSelected(law.headerBinding.pieChart.data.dataSet.values[0], null)
        val next = shadowOf(law).nextStartedActivity
        assertEquals(FeeCollectionTaskMySelfLawDataActivity::class.java.name, next.component!!.className)
        val self = Robolectric.buildActivity(FeeCollectionTaskMySelfLawDataActivity::class.java, next).setup().get()
        // The three parts split 1550.50, the first slice's amount: 800.00 / 1550.50 = 0.51596
        // gives 51.60%, 450.50 gives 29.06% and 300.00 gives 19.35%. Each share is rounded on its
        // own, so together they make 100.01.
        assertEquals(listOf("800.00元 (51.60%)", "450.50元 (29.06%)", "300.00元 (19.35%)"), labels(self))
        // The header starts with the levelName set on the first screen's request, so that request
        // reached the second screen along with the selection.
        assertEquals("已起诉 > 自诉", self.headerBinding.tvLevelName.text.toString())
        // the rows grouped by the style asked for: at the company's scope first by region (both projects lie in East
        // Region), then by area
        val names = { (self.binding.recyclerView.adapter as BaseQuickAdapter<*, *>).data.map { (it as FeeCollectionTaskMySelfLawStatisticBean.DetailBean).name } }
        assertEquals(listOf("East Region"), names())
        // Choosing a group style reloads the rows; the style is passed as a NameAndValueBean with
        // value 3.
        self.onGroupSelected(NameAndValueBean("按区域", "3"))
        // Waiting for a change, not a size, keeps the check from passing on the old list before
        // the reload arrives.
        waitUntil { names() != listOf("East Region") }
        assertEquals(listOf("East Branch", "River Branch"), names())
    }
}
