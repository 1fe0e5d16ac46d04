package com.taltatix.quality.feature.point

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import backend.waitUntil
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.taltatix.baseui.di.BaseUiModule
import com.taltatix.quality.di.viewModelModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Point management from the services grid: the project scope loads, then the open tab lists its points, another tab its own once turned to; a disable application shows on the row after reload. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class QualityPointJobTest {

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

    private fun rows(fragment: QualityPointListFragment) =
        fragment.view?.findViewById<RecyclerView>(com.pelmeza.baseui.ResourceIds.recyclerView)?.adapter.let { (it as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data?.size } ?: 0

    @Test
    fun eachTabListsItsPointsAndADisableApplicationShowsAfterReload() {
        val grid = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        grid.startActivity(Intent(grid, QualityPointManageActivity::class.java))
        val screen = Robolectric.buildActivity(QualityPointManageActivity::class.java, shadowOf(grid).nextStartedActivity).setup().get()
        val tabs = { screen.supportFragmentManager.fragments.filterIsInstance<QualityPointListFragment>() }
        waitUntil { tabs().size == 3 && rows(tabs()[0]) == 1 }
        assertEquals(1, rows(tabs()[0]))
        // a tab's list shows once the user turns to it
        screen.mDataBind.viewPager.currentItem = 2
        waitUntil { rows(tabs()[2]) == 2 }
        assertEquals(2, rows(tabs()[2]))

        val enabled = tabs()[0]
        enabled.viewModel.applyPointDisable("PT001", "损坏") { enabled.refresh() }
        waitUntil { backend.received().any { it.path == "quality/point/disable/PT001" } }
        waitUntil { enabled.viewModel.mListData.value?.firstOrNull()?.auditStatus == "1" }
        assertEquals("1", enabled.viewModel.mListData.value!!.first().auditStatus)
    }
}
