/*
 * Starts the completion-ranking screen through its own start() with a request at scopeLevel 5. It
 * waits for the list, then checks the style label, the row order by type and name, and the first
 * row's rate. Only FeeCollectionSortViewModel and FeeCollectionViewModel are registered with Koin,
 * after sign-in as staff-1.
 */
package com.belmemex.wnyg.main.service.feecollection.reports

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import backend.Backend
import backend.startSignedIn
import com.belmemex.wnyg.entity.request.FeeCollectionReportRequest
import com.belmemex.wnyg.entity.response.FeeCollectionTaskReportCompleteRateSortBean
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionViewModel
import com.belmemex.wnyg.main.service.feecollection.reports.sort.FeeCollectionProjectSortDataActivity
import com.belmemex.wnyg.main.service.feecollection.reports.sort.FeeCollectionSortViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import java.time.Duration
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The completion ranking (opened by nothing in the app, started directly at the person scope): the ranking of the owing tasks' people, highest rate first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SortReportJobTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "staff-1") }, module { viewModel { FeeCollectionSortViewModel() }; viewModel { FeeCollectionViewModel() } })
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun personRanking() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // start() only records the intent on the caller's shadow; the next line takes it, so the
        // screen is built with exactly those extras.
        FeeCollectionProjectSortDataActivity.start(caller, FeeCollectionReportRequest().apply { scopeLevel = 5 })
        val next = shadowOf(caller).nextStartedActivity

        val sort = Robolectric.buildActivity(FeeCollectionProjectSortDataActivity::class.java, next).setup().get()
        @Suppress("UNCHECKED_CAST")
        val rows = { (sort.mDataBind.recyclerView.adapter as BaseQuickAdapter<FeeCollectionTaskReportCompleteRateSortBean, *>).data }
        // Waits up to ten seconds for rows with no assert on a timeout, so a load that never
        // arrives shows up as a mismatch in the checks below.
        val deadline = System.currentTimeMillis() + 10_000
        while (rows().isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertEquals("按人员", sort.mDataBind.tvStyle.text.toString())
        // Pairs of type and name in adapter order: the row of type 3 has no name, and Wang Fang
        // and Li Ming each appear under type 1 and again under type 2.
        assertEquals(listOf(1 to "Wang Fang", 1 to "Li Ming", 3 to null, 2 to "Wang Fang", 2 to "Li Ming"), rows().map { it.type to it.name })
        // completeRate is kept as a string with four decimals, so this compares text, not a
        // number.
        assertEquals("0.5000", rows()[0].completeRate)
    }
}
