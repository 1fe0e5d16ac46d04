/*
 * Exercises the house source screens end to end under Robolectric. Fragments are hosted in bare
 * AppCompatActivity instances, rows are found by forcing a layout of their RecyclerView, and
 * started activities are built by hand from the intent the host recorded. addSource walks the
 * two-step add form: community search, then the building/unit/floor/door picker, the relation
 * picker, and the info page's price tab. It waits for the form to finish, and a freshly built list
 * then reads back what the backend kept. texts gathers every TextView's text under a view, while
 * shown keeps only the text that is visible all the way down; the difference is how a rental's
 * detail is told apart from a sale's.
 */
package com.belmemex.wnyg.main.service.rental.housesource

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.layOutOnScreen
import backend.startSignedIn
import backend.waitUntilOnClock as waitUntil
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.rental.housesource.add.AddHouseSourceActivity
import com.belmemex.wnyg.main.service.rental.housesource.add.AddHouseSourceInfoActivity
import com.belmemex.wnyg.main.service.rental.housesource.viewmodel.AddHouseSourceViewModel
import com.belmemex.wnyg.widget.input.HouseSourceInputView
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.taltatix.baseui.di.BaseUiModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import java.time.Duration

/** House sources (my house sources, pages "出售", "出租" and "租售"): a row opens its detail; a sale's detail scrolls down to 联系, whose owner is called; a new source added through the form (relation from its picker) shows in the list with its price and opens with its price and number; no field shows "null". */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class HouseSourceJobTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // The account JSON carries staffId "staff-1", and BaseUiModule plus a module with
        // HouseSourceViewModel and AddHouseSourceViewModel are handed to startSignedIn so the
        // fragments and activities can resolve their view models.
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "staff-1") }, BaseUiModule, module {
            viewModel { HouseSourceViewModel() }
            viewModel { AddHouseSourceViewModel() }
        })
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * Lays the list out at 1080 by 1920 and returns the item view at adapter position i; the !!
     * throws if position i still has no view holder after that layout.
     */
    private fun row(list: RecyclerView, i: Int): View {
        // a list whose data changed since its last layout finds no row until it is laid out again
        list.requestLayout(); list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Waits until the adapter holds more than i items before clicking, so pick(list, 1) needs at
     * least two rows.
     */
    private fun pick(list: RecyclerView, i: Int) {
        waitUntil { (list.adapter?.itemCount ?: 0) > i }
        row(list, i).performClick()
    }

    /**
     * Hosts AllHouseSourceFragment in a new activity; commitNow makes the fragment's view exist
     * before recyclerView is looked up. Each call builds a new host, and the test relies on a
     * second call showing a source added after the first.
     */
    private fun allSources(): Pair<AppCompatActivity, RecyclerView> {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, AllHouseSourceFragment()).commitNow()
        return host to host.findViewById(R.id.recyclerView)
    }

    @Test
    fun aRowOpensItsDetailAndAnAddedSourceShowsInTheList() {
        val (host, list) = allSources()
        // The all-sources list starts with three rows; after addSource it must hold four, with the
        // new one last at position 3.
        waitUntil { list.adapter?.itemCount == 3 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the double-click guard
        // rent_small on row 0 opens the detail. Robolectric only records started activities, so
        // the intent is taken from the host and RentalHouseDetailActivity is built from it.
        row(list, 0).findViewById<View>(R.id.rent_small).performClick()
        val detail = Robolectric.buildActivity(RentalHouseDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitUntil { detail.findViewById<View>(android.R.id.content).let { texts(it).contains("Garden Court") } }
        // No text anywhere in the detail, hidden or not, may contain "null".
        assertTrue(texts(detail.findViewById(android.R.id.content)).none { it.contains("null") })

        // A rental (sale = false): the category "出租" and four rent fields are typed in directly
        // rather than picked.
        addSource(false, R.id.category to "出租", R.id.rentalPrice to "3000", R.id.rentalLeasePrice to "2800", R.id.rentalPayWay to "押一付三", R.id.rentalStatus to "流通")
        val (again, list2) = allSources()
        waitUntil { list2.adapter?.itemCount == 4 }
        assertTrue(texts(row(list2, 3)).contains("3000"))
        // Rows 0 to 3 are each laid out and searched; none may show "null".
        assertTrue((0..3).flatMap { texts(row(list2, it)) }.none { it.contains("null") })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the double-click guard
        row(list2, 3).findViewById<View>(R.id.publish_house).performClick() // its rent
        val rent = Robolectric.buildActivity(RentalHouseDetailActivity::class.java, shadowOf(again).nextStartedActivity).setup().get()
        waitUntil { texts(rent.findViewById(android.R.id.content)).contains("3000元/月") }
        // shown skips hidden views, so a deal block that sits in the layout but is hidden does not
        // count here.
        assertTrue(shown(rent.findViewById(android.R.id.content)).none { it.contains("抵押") }) // a rental shows no deal block
    }

    @Test
    fun anAddedSaleSourceIsReadBackWithItsPriceAndNumber() {
        // A sale: the category comes from the picker, with price 150, lease price 140 and pay way
        // 全款.
        addSource(true, R.id.salePrice to "150", R.id.saleLeasePrice to "140", R.id.payWay to "全款")
        val (host, list) = sourceList("出售")
        // The "出售" list must reach three rows, and row 2, the new source, must show 150, before
        // the wait ends.
        waitUntil { list.adapter?.itemCount == 3 && texts(row(list, 2)).contains("150") }
        row(list, 2).performClick()
        val detail = Robolectric.buildActivity(RentalHouseDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitUntil { texts(detail.findViewById(android.R.id.content)).contains("150万") }
        assertTrue(shown(detail.findViewById(android.R.id.content)).contains("无抵押")) // a sale shows its deal block
        // The detail's number label must read src-104 exactly, as a whole TextView text.
        assertTrue(texts(detail.findViewById(android.R.id.content)).contains("房源编号:src-104"))
    }

    @Test
    fun aSaleDetailScrollsToItsContactsAndCallsTheOwner() {
        val (host, list) = sourceList("出售")
        waitUntil { list.adapter?.itemCount == 2 }
        row(list, 0).performClick()
        val detail = Robolectric.buildActivity(RentalHouseDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitUntil { texts(detail.findViewById(android.R.id.content)).contains("Garden Court") }
        // 联系 lies below the bottom until the page is scrolled down
        detail.layOutOnScreen()
        val contacts = detail.findViewById<TextView>(R.id.contacts)
        (contacts.parent.parent as NestedScrollView).apply { scrollTo(0, getChildAt(0).height) }
        detail.layOutOnScreen()
        assertTrue(contacts.getGlobalVisibleRect(Rect()))
        assertEquals("联系", contacts.text.toString())
        contacts.performClick()
        // Idling runs the fragment transaction that shows "ContactDialog" so the dialog can be
        // found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val owners = (detail.supportFragmentManager.findFragmentByTag("ContactDialog") as DialogFragment).requireView().findViewById<RecyclerView>(R.id.recyclerview)
        waitUntil { (owners.adapter?.itemCount ?: 0) > 0 }
        row(owners, 0).apply { assertTrue(texts(this).contains("Owner 101")) }.performClick()
        // Tapping the owner row starts an intent whose data is a tel: URI with the owner's number.
        assertEquals("tel:13800000021", shadowOf(detail).nextStartedActivity.data.toString())
    }

    @Test
    fun theListRowsCarryTheirPrice() {
        val (_, list) = sourceList("出租")
        // This wait is the test's only check: both rows must show their prices, 3200 and 5600.
        waitUntil { list.adapter?.itemCount == 2 && texts(row(list, 0)).contains("3200") && texts(row(list, 1)).contains("5600") }
    }

    private fun sourceList(type: String): Pair<AppCompatActivity, RecyclerView> {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Same as allSources, but hosts HouseSourceListFragment.newInstance(type), where type is a
        // page name such as "出售" or "出租".
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, HouseSourceListFragment.newInstance(type)).commitNow()
        return host to host.findViewById(R.id.recyclerView)
    }

    /** Adds a source on Garden Court's free door 502 through the form, for sale (category from its picker) or not, with these price fields. */
    private fun addSource(sale: Boolean, vararg prices: Pair<Int, String>) {
        val add = Robolectric.buildActivity(AddHouseSourceActivity::class.java).setup().get()
        add.findViewById<TextView>(R.id.et_cellname).text = "Garden"
        // Typing into et_cellname fills communityList; tapping its first row opens the picker
        // dialog, which the idle lets show before it is looked up by tag.
        pick(add.findViewById(R.id.communityList), 0)
        shadowOf(Looper.getMainLooper()).idle()
        val picker = add.supportFragmentManager.findFragmentByTag("HouseSourcePickerDialog") as DialogFragment
        val v = picker.requireView()
        // Each pick waits until its grid's adapter has enough items: building, unit and floor take
        // position 0, the door takes position 1.
        pick(v.findViewById(R.id.gv_ridgepole), 0)
        pick(v.findViewById(R.id.gv_unit), 0)
        pick(v.findViewById(R.id.gv_floor), 0)
        pick(v.findViewById(R.id.gv_door), 1)
        add.findViewById<TextView>(R.id.et_ownername).text = "Li Lei"
        add.findViewById<TextView>(R.id.et_phone).text = "13800000099"
        // Looks through the latest dialog's window for views whose text equals the app's confirm
        // string and clicks the first one; first() throws if none is found.
        fun confirm() = ArrayList<View>().also { org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(it, add.getString(R.string.confirm), View.FIND_VIEWS_WITH_TEXT) }.first().performClick()
        add.findViewById<View>(R.id.et_relation).performClick() // the relation picker, confirmed on its first choice
        confirm()
        // next starts AddHouseSourceInfoActivity, whose intent is taken from the add activity's
        // recorded starts.
        add.findViewById<View>(R.id.next).performClick()

        val info = Robolectric.buildActivity(AddHouseSourceInfoActivity::class.java, shadowOf(add).nextStartedActivity).setup().get()
        fun input(id: Int, text: String) { info.findViewById<HouseSourceInputView>(id).contentView.text = text }
        input(R.id.roomType, "3室2厅1卫"); input(R.id.archSquareArea, "89"); input(R.id.purpose, "住宅")
        // tab_price brings up the price fields, and the idle lets that take effect before the
        // category or prices are set.
        info.findViewById<View>(R.id.tab_price).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        if (sale) { info.findViewById<View>(R.id.category).performClick(); confirm(); shadowOf(Looper.getMainLooper()).idle() } // its first choice, 出售
        prices.forEach { (id, text) -> input(id, text) }
        input(R.id.comeFrom, "上门")
        // saveTv submits the form; addSource returns once the info activity is finishing, and the
        // callers treat that as the source being saved.
        info.findViewById<View>(R.id.saveTv).performClick()
        waitUntil { info.isFinishing }
    }

    /** The texts of the views shown (those hidden, or inside a hidden view, left out). */
    private fun shown(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is android.view.ViewGroup -> (0 until v.childCount).flatMap { shown(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The same walk as shown but with visibility ignored, so text inside GONE views still counts;
     * an EditText counts too, since it is a TextView.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
