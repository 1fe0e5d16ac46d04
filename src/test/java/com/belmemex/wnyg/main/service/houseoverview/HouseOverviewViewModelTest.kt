package com.belmemex.wnyg.main.service.houseoverview

import android.os.Looper
import backend.Backend
import backend.waitUntil
import com.belmemex.wnyg.main.service.houseoverview.houselist.HouseListViewModel
import com.belmemex.wnyg.main.service.houseoverview.houselist.MdHouseListActivity
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The house overview (grid tile FCGL) asks the server for a staff member's counts and shows one group per non-empty section; a type opens the list of its houses. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class HouseOverviewViewModelTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
        Backend.useForApp(backend)
        Settings.Account.token = backend.signIn(JsonObject().apply { addProperty("staffId", "staff-1") })
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun staffOverviewShowsNonEmptySectionsWithTheirFilterKeys() {
        // the staff of the seed's first house (a 住宅, F01; the houses are the contacts seed's)
        val staff = backend.data("contacts").getAsJsonArray("houses")[0].asJsonObject.getAsJsonObject("filter").get("staffId").asString
        val viewModel = HouseOverviewViewModel()
        viewModel.requestBody.value?.staffId = staff
        viewModel.getPageData()
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.overviewGroups.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val groups = viewModel.overviewGroups.value!!
        // empty and null sections (status, fitment, errors, completeness) show no group
        assertEquals(listOf("format", "usage", "virtualProperty", "secondHandHouse"), groups.map { it.typeKey })
        assertEquals(listOf(false, false, true, true), groups.map { it.isBooleanFlag })
        // counted from the staff's houses: its two 住宅 (H101, H102)
        assertEquals("F01" to "2", groups[0].childList!![0].let { it.value to it.count })
        val sent = backend.received().single { it.path == "md/house/overview" }
        assertEquals(staff, Backend.GSON.fromJson(sent.body, JsonObject::class.java).get("staffId").asString)
    }

    @Test
    fun aHouseTypeOpensTheListOfItsHouses() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        org.koin.core.context.stopKoin()
        org.koin.core.context.startKoin { androidContext(app); modules(org.koin.dsl.module { viewModel { HouseListViewModel() } }) }
        val list = org.robolectric.Robolectric.buildActivity(MdHouseListActivity::class.java, android.content.Intent(app, MdHouseListActivity::class.java)
            .putExtra("key_bean", hashMapOf<String, Any?>("staffId" to "s-1", "format" to "F01"))).setup().get()
        val rows = { list.findViewById<androidx.recyclerview.widget.RecyclerView>(com.belmemex.wnyg.R.id.recyclerview).adapter?.itemCount ?: 0 }
        waitUntil { rows() > 0 }
        assertEquals("calls: ${backend.received().map { it.path }}", 2, rows())
        // a row opens its own house: the detail of the id it carries is the house the row names
        val rv = list.findViewById<androidx.recyclerview.widget.RecyclerView>(com.belmemex.wnyg.R.id.recyclerview).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        val row = (rv.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data[0] as com.belmemex.wnyg.entity.response.HouseBeanV2
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val houseCode = shadowOf(list).nextStartedActivity.getStringExtra("houseCode")!!
        val detail = kotlinx.coroutines.runBlocking { com.belmemex.wnyg.api.ApiHolder.api.getHouseInfoDetail(houseCode) }
        assertEquals(row.fullName, detail.data!!.fullName)
        org.koin.core.context.stopKoin()
    }
}
