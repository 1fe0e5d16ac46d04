/*
 * Runs the rental customer page through CommServiceActivity opened with page type ZUSHOU_CUSTOMER,
 * against a signed-in test backend whose customer data a test may change first. Koin provides the
 * customer and add-customer view models and a ClientSearchData scoped under clientSearch, and
 * everything is stopped after each test. row waits for an item, lays the list out and returns the
 * item's view, pickFirst takes the first entry of a picker dialog and confirms, and texts reads
 * every TextView under a view. Started intents are replayed to build each next screen, and the
 * request bodies the backend received show what the page sent.
 */
package com.belmemex.wnyg.main.service.rental.customer

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.layOutOnScreen
import backend.loadMoreByPulling
import backend.startSignedIn
import backend.waitUntilOnClock as waitUntil
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.CommServiceActivity
import com.belmemex.wnyg.observable.ClientSearchData
import com.belmemex.wnyg.main.service.rental.customer.add.AddCustomerActivity
import com.belmemex.wnyg.main.service.rental.customer.add.AddCustomerViewModel
import com.belmemex.wnyg.main.service.rental.customer.add.CustomerInformationActivity
import com.belmemex.wnyg.widget.input.HouseSourceInputView
import com.belmemex.wnyg.widget.picker2.DictionaryPicker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.taltatix.baseui.di.BaseUiModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The rental customer page (ZUSHOU_CUSTOMER): the customers wanting to buy show; a row opens its detail, scrolled down to its call entry, which lists the numbers to call; the intent level picked reloads the list with it and narrows it to that level; one added through the form joins them; a page that fails to load more stops the spinner and is asked again on the next load-more. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class CustomerPageJobTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject().apply { addProperty("staffName", "Li Ming") }, BaseUiModule, module {
            viewModel { CustomerViewModel() }
            viewModel { AddCustomerViewModel() }
            scope(named("clientSearch")) { scoped { ClientSearchData() } }
        })
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * Waits until the adapter holds more than i items, then lays the list out at 1080x1920 so
     * position i has a view holder; a position outside that height may have none, and the !! then
     * fails.
     */
    private fun row(list: RecyclerView, i: Int): View {
        waitUntil { (list.adapter?.itemCount ?: 0) > i }
        list.requestLayout(); list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Each call builds a new page, so a later call shows the list loaded afresh.
     */
    private fun page() = Robolectric.buildActivity(CommServiceActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), CommServiceActivity::class.java).putExtra("pageType", "ZUSHOU_CUSTOMER")).setup().get()

    /**
     * Works for either picker dialog: selects its first list row, then presses txt_sure.
     */
    private fun pickFirst(dialog: DialogFragment) {
        row(dialog.requireView().findViewById(R.id.recyclerview), 0).performClick()
        dialog.requireView().findViewById<View>(R.id.txt_sure).performClick()
    }

    @Test
    fun customersShowAndAnAddedOneJoinsThem() {
        val page = page()
        assertTrue(texts(row(page.findViewById(R.id.recyclerView), 0)).contains("Customer One"))
        page.findViewById<View>(R.id.floatingBtn).performClick()

        val add = Robolectric.buildActivity(AddCustomerActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        // The form's fields are HouseSourceInputView widgets, so text goes into each widget's
        // inner contentView.
        fun input(a: android.app.Activity, id: Int, text: String) { a.findViewById<HouseSourceInputView>(id).contentView.text = text }
        add.findViewById<TextView>(R.id.clientName).text = "Zhao Min"
        input(add, R.id.relation, "本人"); input(add, R.id.deal, "求购"); input(add, R.id.source, "上门"); input(add, R.id.mobile, "13800000077")
        add.findViewById<View>(R.id.next).performClick()
        // peekNextStartedActivity leaves the intent queued so nextStartedActivity below can still
        // take it.
        waitUntil { shadowOf(add).peekNextStartedActivity() != null }

        val info = Robolectric.buildActivity(CustomerInformationActivity::class.java, shadowOf(add).nextStartedActivity).setup().get()
        // The from and to bounds, 150 and 200, later show on the list row as 150-200万元.
        info.findViewById<TextView>(R.id.priceRangef).text = "150"
        info.findViewById<TextView>(R.id.priceRanget).text = "200"
        info.findViewById<TextView>(R.id.areaRangef).text = "80"
        info.findViewById<TextView>(R.id.structureRangef).text = "2"
        info.findViewById<TextView>(R.id.hallRangef).text = "1"
        input(info, R.id.purpose, "住宅"); input(info, R.id.level, "A")
        info.findViewById<View>(R.id.district).performClick()
        // Lets the dialog fragment commit so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        pickFirst(info.supportFragmentManager.findFragmentByTag("DistrictDialogFragment") as DialogFragment)
        info.findViewById<View>(R.id.payway).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        pickFirst(info.supportFragmentManager.findFragmentByTag("MultipleDialogFragment") as DialogFragment)
        info.findViewById<View>(R.id.submit).performClick()
        // Submitting finishes the screen once it is done; the wait covers the backend round trip.
        waitUntil { info.isFinishing }

        // A fresh page reloads the list, which must now hold two customers, the new one at
        // position 1.
        val again = page().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { again.adapter?.itemCount == 2 }
        texts(row(again, 1)).let { assertTrue(it.toString(), it.containsAll(listOf("Zhao Min", "东城", "150-200万元"))) }
    }

    @Test
    fun aCustomerRowOpensItsDetail() {
        val page = page()
        row(page.findViewById(R.id.recyclerView), 0).performClick()
        val detail = Robolectric.buildActivity(CustomerDetailActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        waitUntil { texts(detail.window.decorView).contains("Customer One") }
        // the call entry at the bottom is reached by scrolling; it lists the customer's numbers to call
        detail.layOutOnScreen()
        val call = detail.findViewById<TextView>(R.id.contacts)
        (call.parent.parent.parent as androidx.core.widget.NestedScrollView).apply { scrollTo(0, getChildAt(0).height) }
        // Lays out again after the scroll so the visible-rect check sees the new offset.
        detail.layOutOnScreen()
        // getGlobalVisibleRect is false while the entry is scrolled out of view.
        assertTrue(call.getGlobalVisibleRect(android.graphics.Rect()))
        var v: View = call
        // Walks up to the clickable container that holds the entry, as a finger press would reach
        // it.
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        // Lets the dialog commit before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        val numbers = (detail.supportFragmentManager.findFragmentByTag("CustomerMobileDialog") as DialogFragment).requireView().findViewById<RecyclerView>(R.id.recyclerview)
        assertTrue(texts(row(numbers, 0)).contains("Customer One"))
    }

    @Test
    fun thePickedIntentLevelJoinsTheSearch() {
        val page = page()
        // Waits for the first row so the initial load is done before the filter changes the list.
        row(page.findViewById(R.id.recyclerView), 0)
        // the levels come from the dictionary, which the add form loads
        page.findViewById<View>(R.id.floatingBtn).performClick()
        // The form is only created, for its dictionary load, and is never filled in.
        Robolectric.buildActivity(AddCustomerActivity::class.java, shadowOf(page).nextStartedActivity).setup()
        // DictionaryPicker.dictionary is shared state, so the page's level filter can read the
        // levels the form loaded.
        waitUntil { DictionaryPicker.dictionary != null }
        page.findViewById<TextView>(R.id.searchView).text = "Customer"
        page.layOutOnScreen()
        assertTrue(page.findViewById<View>(R.id.txt_num_type).width > 0) // its hint gives the filter its size before a level is picked
        val customers = page.findViewById<RecyclerView>(R.id.recyclerView)
        // The adapter's data list, read afresh on each call.
        fun listed() = (customers.adapter as BaseQuickAdapter<*, *>).data
        fun level(i: Int) {
            page.findViewById<View>(R.id.txt_num_type).performClick()
            // The levels open in a popup window; row i picks a level, and the asserts below show
            // that 1 is B and 0 is A.
            row(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.recyclerView), i).performClick()
        }
        // B: Customer One (level A) is no longer listed
        level(1)
        assertEquals("B", page.findViewById<TextView>(R.id.txt_num_type).text.toString())
        // Level B matches none of the seeded customers, so the list empties.
        waitUntil { listed().isEmpty() }
        assertTrue(listed().isEmpty())
        level(0)
        assertEquals("A", page.findViewById<TextView>(R.id.txt_num_type).text.toString())
        // the lists load again with the level and the word: Customer One is listed again
        waitUntil { backend.received().any { it.path.endsWith("zs/client/list") && it.body.contains("\"brainPower\":\"A\"") } }
        // The request must carry both the level as brainPower and the word as keyWord; on failure
        // the message lists every body received.
        assertTrue("calls: ${backend.received().map { it.body }}", backend.received().any { it.path.endsWith("zs/client/list") && it.body.contains("\"brainPower\":\"A\"") && it.body.contains("\"keyWord\":\"Customer\"") })
        waitUntil { listed().isNotEmpty() }
        assertTrue(texts(row(customers, 0)).contains("Customer One"))
    }

    @Test
    fun aFailedLoadMoreStopsAndAsksThatPageAgain() {
        // an entry the list route can't read: it answers each page with a failure
        val customers = backend.data("rental").getAsJsonArray("customers").apply { add("broken") }
        val page = page()
        val refresh = page.findViewById<RecyclerView>(R.id.recyclerView).parent as SmartRefreshLayout
        // pullUp is called twice below, each time pulling up for the next page.
        val pullUp = refresh.loadMoreByPulling()
        // Counts list requests for one page number in the query whose body asks for the 求购 type.
        fun asked(page: String) = backend.received().count { it.path.endsWith("zs/client/list") && it.query["page"] == page && it.body.contains("\"type\":\"求购\"") }
        waitUntil { asked("1") > 0 }
        pullUp()
        // Exactly one request for page two so far: the failure started no automatic retry.
        waitUntil { asked("2") == 1 }
        // After the failure the spinner must stop, returning the layout to RefreshState.None.
        waitUntil { refresh.state == RefreshState.None }
        // Removes the unreadable entry, the last one, so the retry can succeed.
        customers.remove(customers.size() - 1)
        pullUp()
        // The retry asks for page two again instead of moving on, so page three is never
        // requested.
        waitUntil { asked("2") == 2 }
        assertEquals(0, asked("3"))
    }

    /**
     * Same depth-first walk as the other tests: one text per TextView, in child order.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
