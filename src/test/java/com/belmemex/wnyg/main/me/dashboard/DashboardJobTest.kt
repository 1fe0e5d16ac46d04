/*
 * Tests the dashboard lists of the me tab: managed houses, customers, and houses by occupancy. The
 * backend starts signed in with the app's AppModule as the Koin module, and the shared waitUntil
 * from the backend package does the waiting. Row counts come from the BaseQuickAdapter's data, not
 * from itemCount, so empty views and other extra rows are not counted. Each search screen is built
 * from the Intent its list starts when searchLayout is tapped, and a keyword is submitted through
 * the keyboard's search action.
 */
package com.belmemex.wnyg.main.me.dashboard

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.Backend
import backend.startSignedIn
import backend.waitUntil
import com.belmemex.wnyg.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.belmemex.wnyg.main.communication.contacts.house.HouseInfoDetailActivity
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.belmemex.wnyg.di.AppModule
import com.pelmeza.baseui.ResourceIds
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

/** The me tab's dashboard rows: the managed houses (a row opens the house, the search finds one, or says there is none), the customers (a customer found by the search called from their row), and the houses by occupancy. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class DashboardJobTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "staff-1") }, AppModule) // the search's view model
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * Counts the items in the adapter's data; if the adapter is missing or of another type the
     * count is 0, so rowsOf keeps waiting.
     */
    private fun rows(list: RecyclerView) = (list.adapter as? BaseQuickAdapter<*, *>)?.data?.size ?: 0

    /**
     * Waits until at least one row exists, then returns the count. It cannot tell a list that
     * stays empty from one still loading, so the empty cases below wait on something else.
     */
    private fun rowsOf(list: RecyclerView): Int {
        waitUntil { rows(list) > 0 }
        return rows(list)
    }

    @Test
    fun managedHousesOpenAHouseAndTheSearchFindsOne() {
        val houses = Robolectric.buildActivity(ManagerHouseListActivity::class.java).setup().get()
        val list = houses.findViewById<RecyclerView>(R.id.recyclerview)
        assertEquals(3, rowsOf(list))
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Position 1 is the second house; the started Intent is expected to carry houseCode
        // "H102".
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val house = shadowOf(houses).nextStartedActivity
        assertEquals(HouseInfoDetailActivity::class.java.name, house.component!!.className)
        assertEquals("H102", house.getStringExtra("houseCode"))

        houses.findViewById<View>(R.id.searchLayout).performClick()
        val search = Robolectric.buildActivity(SearchHouseActivity::class.java, shadowOf(houses).nextStartedActivity).setup().get()
        val field = search.findViewById<EditText>(ResourceIds.mEtSearchContent)
        field.setText("201")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Exactly one house matches "201".
        assertEquals(1, rowsOf(search.findViewById(ResourceIds.recyclerView)))
        // a keyword no house has: the list says so
        field.setText("nobody")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val adapter = search.findViewById<RecyclerView>(ResourceIds.recyclerView).adapter as BaseQuickAdapter<*, *>
        // rowsOf would just wait out its timeout on an empty result, so this waits for the adapter
        // to show its empty view instead.
        waitUntil { adapter.hasEmptyView() }
        assertEquals("暂无数据", adapter.emptyLayout!!.findViewById<android.widget.TextView>(ResourceIds.actionText).text.toString())
    }

    @Test
    fun customersAreListedAndCalledAndHousesListedByOccupancy() {
        val people = Robolectric.buildActivity(ManagerPeopleListActivity::class.java).setup().get()
        // The customer list is expected to hold seven rows.
        assertEquals(7, rowsOf(people.findViewById(R.id.recyclerview)))
        // the list shows each customer's completeness; its search shows their call buttons: one opens the call dialog
        people.findViewById<View>(R.id.searchLayout).performClick()
        val search = Robolectric.buildActivity(SearchPeopleActivity::class.java, shadowOf(people).nextStartedActivity).setup().get()
        // apply returns the EditText itself, so the search action can be sent in the same
        // expression after setText.
        search.findViewById<EditText>(ResourceIds.mEtSearchContent).apply { setText("Li Lei") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val found = search.findViewById<RecyclerView>(ResourceIds.recyclerView)
        assertEquals(1, rowsOf(found))
        found.measure(0, 0); found.layout(0, 0, 1080, 1920)
        found.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.call).apply { assertTrue(isShown) }.performClick()
        // The lambda looks the dialog up by tag each time it is called, so it returns null until
        // the dialog's fragment has been added.
        val call = { search.supportFragmentManager.findFragmentByTag("CallPhoneDialog") as? com.taltatix.baseui.widget.dialog.CallPhoneDialog }
        waitUntil { call() != null }
        // The dialog gets the phone of the customer found, Li Lei.
        assertEquals("13900000001", call()!!.userPhone)

        val occupancy = Robolectric.buildActivity(OccupancyListActivity::class.java).setup().get()
        // The tab fragments are taken in the order the fragment manager lists them; index 0 is the
        // first tab and index 1 the second.
        val tabs = occupancy.supportFragmentManager.fragments.filterIsInstance<HouseListFragment>()
        assertEquals(3, rowsOf(tabs[0].requireView().findViewById(ResourceIds.recyclerView)))
        occupancy.findViewById<ViewPager>(R.id.viewpager).currentItem = 1
        // An empty tab cannot be awaited through rowsOf, so the test waits for the second tab's
        // request with occupancy=false instead.
        waitUntil { backend.received().any { it.path == "occupancy/v2" && it.query("occupancy") == "false" } }
        // The request being recorded does not mean the response has been applied, so one more idle
        // lets it reach the list.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, rows(tabs[1].requireView().findViewById(ResourceIds.recyclerView)))
    }
}
