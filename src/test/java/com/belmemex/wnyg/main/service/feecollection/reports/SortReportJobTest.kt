package com.belmemex.wnyg.main.service.feecollection.reports

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import backend.Backend
import backend.startSignedIn
import com.belmemex.wnyg.entity.datasource.ServiceEntity
import com.belmemex.wnyg.entity.request.FeeCollectionReportRequest
import com.belmemex.wnyg.entity.response.FeeCollectionTaskReportCompleteRateSortBean
import com.belmemex.wnyg.main.service.ServiceItemClickHandler
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionViewModel
import com.belmemex.wnyg.main.service.feecollection.reports.sort.FeeCollectionProjectSortDataActivity
import com.belmemex.wnyg.main.service.feecollection.reports.sort.FeeCollectionSortViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.taltatix.baseui.comm.CommonViewModel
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

/** The completion ranking tile (person scope) opens the ranking of the owing tasks' people, highest rate first. */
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
        val grid = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tile = ServiceEntity("COLLECTION_TASK_AREA_SORT_STATISTIC_PERSON", "Completion ranking")
        val tiles = object : BaseQuickAdapter<ServiceEntity, BaseViewHolder>(0, mutableListOf(tile)) {
            override fun convert(holder: BaseViewHolder, item: ServiceEntity) {}
        }
        ServiceItemClickHandler(object : ServiceItemClickHandler.ServiceProvider {
            override fun getServiceAt(position: Int) = tile
        }, grid, CommonViewModel()).onItemClick(tiles, View(grid), 0)
        val next = shadowOf(grid).nextStartedActivity
        assertEquals(5, (next.getSerializableExtra("key_bean") as FeeCollectionReportRequest).scopeLevel)

        val sort = Robolectric.buildActivity(FeeCollectionProjectSortDataActivity::class.java, next).setup().get()
        @Suppress("UNCHECKED_CAST")
        val rows = { (sort.mDataBind.recyclerView.adapter as BaseQuickAdapter<FeeCollectionTaskReportCompleteRateSortBean, *>).data }
        val deadline = System.currentTimeMillis() + 10_000
        while (rows().isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertEquals("按人员", sort.mDataBind.tvStyle.text.toString())
        assertEquals(listOf(1 to "Wang Fang", 1 to "Li Ming", 3 to null, 2 to "Wang Fang", 2 to "Li Ming"), rows().map { it.type to it.name })
        assertEquals("0.5000", rows()[0].completeRate)
    }
}
