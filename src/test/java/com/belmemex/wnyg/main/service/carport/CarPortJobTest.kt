/*
 * Opens the car port screen the way the services grid does, through StatusBarUtil.startActivity.
 * It checks that the default project's two ports load and that the page request carried projectId
 * "P1". A search for plate "A123" narrows the list to one port, and tapping that port's car icon
 * opens its payment records with key_id "PS1". Every screen after the host is built from the
 * intent Robolectric recorded, and rows reads adapter data typed as the caller asks.
 */
package com.belmemex.wnyg.main.service.carport

import android.app.Activity
import android.os.Looper
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import backend.waitUntil
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.car.response.CarPortListBean
import com.belmemex.wnyg.entity.car.response.CarPortPayRecordBean
import com.belmemex.wnyg.main.service.carport.pay.CarPortPayRecordActivity
import com.belmemex.wnyg.main.service.carport.pay.CarPortPayRecordViewModel
import com.belmemex.wnyg.main.service.projectselect.ProjectScopeTreeViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.ext.StatusBarUtil
import com.pelmeza.baseui.ResourceIds
import com.taltatix.baseui.di.BaseUiModule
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

/** Car ports (grid tile PARKING_INFO): the ports of the default project, a plate search, then one port's renewals. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class CarPortJobTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // the lines AppModule gives these view models
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "staff-1") }, BaseUiModule, module {
            viewModel { ProjectScopeTreeViewModel() }
            viewModel { CarPortInfoViewModel() }
            viewModel { CarPortPayRecordViewModel() }
        })
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * T is only asserted by an unchecked cast; a wrong T surfaces as a ClassCastException when a
     * row's field is read.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> rows(list: RecyclerView) = (list.adapter as BaseQuickAdapter<T, *>).data

    @Test
    fun portsOfTheProjectThenSearchThenRenewals() {
        val grid = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Robolectric records the start rather than launching it; nextStartedActivity hands that
        // intent to buildActivity.
        StatusBarUtil.startActivity(grid, CarPortInfoActivity::class.java)
        val activity = Robolectric.buildActivity(CarPortInfoActivity::class.java, shadowOf(grid).nextStartedActivity).setup().get()
        val list = activity.findViewById<RecyclerView>(ResourceIds.recyclerView)
        waitUntil { list.adapter?.itemCount == 2 }
        assertEquals(listOf("B1-001", "B1-002"), rows<CarPortListBean>(list).map { it.slotNo })
        // The newest request to park/slot/page is found, and its JSON body parsed, to read the
        // projectId the list asked for.
        assertEquals("P1", backend.received().last { it.path == "park/slot/page" }.let {
            Backend.GSON.fromJson(it.body, JsonObject::class.java).get("projectId").asString })

        // The search field lives in the bound navigation bar, not in the activity's own layout.
        val search = activity.mDataBind.includedNav.editText
        search.setText("A123")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { list.adapter?.itemCount == 1 }
        // validDateStr gives the single match's valid-until date as text.
        assertEquals("2027-06-30", rows<CarPortListBean>(list)[0].validDateStr())

        // Laid out so that the view holder for row 0 exists.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // The car icon inside the row, not the whole row, opens the payment records.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.iv_car).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("PS1", next.getStringExtra("key_id"))
        val records = Robolectric.buildActivity(CarPortPayRecordActivity::class.java, next).setup().get()
        val recordList = records.findViewById<RecyclerView>(ResourceIds.recyclerView)
        waitUntil { recordList.adapter?.itemCount == 2 }
        // The two records must come back in this order of financeId.
        assertEquals(listOf("F1", "F2"), rows<CarPortPayRecordBean>(recordList).map { it.financeId })
    }
}
