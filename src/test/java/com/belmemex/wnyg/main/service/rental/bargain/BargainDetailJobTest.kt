/*
 * Exercises the transaction list, the bargain detail and the house detail against a signed-in test
 * backend whose rental data a test can edit before the screens load. The list fragment is hosted
 * in a bare activity, and clicks record started intents, which are replayed to build the next
 * screen. waitUntil here is the backend's clock-based wait imported under that name, and tap and
 * texts let checks find views by their shown text. Koin holds the bargain and house source view
 * models and is stopped after each test along with the backend.
 */
package com.belmemex.wnyg.main.service.rental.bargain

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import backend.waitUntilOnClock as waitUntil
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.rental.customer.CustomerDetailActivity
import com.belmemex.wnyg.main.service.rental.housesource.HouseSourceViewModel
import com.belmemex.wnyg.main.service.rental.housesource.RentalHouseDetailActivity
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.taltatix.baseui.di.BaseUiModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** Transactions (成交管理): a row unfolds and folds its transfer rows and opens its bargain detail with the client, the source and the status; the detail opens the house and the customer; a search of the list sends its word and lists only the transaction it matches. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class BargainDetailJobTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // Both view models are registered because the first and third tests go on from the bargain
        // screens into the house detail.
        backend = startSignedIn(JsonObject(), BaseUiModule, module { viewModel { BargainViewModel() }; viewModel { HouseSourceViewModel() } })
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun aTransactionOpensItsDetail() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment and creates its view at once, so the list can be looked
        // up on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, TransactionListFragment()).commitNow()
        val list = host.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.adapter?.itemCount == 1 }
        // Forces a layout pass at a fixed size so position 0 has a view holder.
        list.requestLayout(); list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // the row opens folded: its transfer rows show after Detail and fold again on 收起
        val badge = row.findViewById<TextView>(R.id.spread)
        val transfer = row.findViewById<View>(R.id.transferDate)
        // isShown is false while the view or any ancestor is not visible, so a hidden parent
        // section also counts as folded.
        assertFalse(transfer.isShown)
        badge.performClick()
        // A height above zero also requires the unfolded row to have been laid out again, not just
        // made visible.
        waitUntil { badge.text == "收起" && transfer.isShown && transfer.height > 0 }
        badge.performClick()
        waitUntil { badge.text == "Detail" && !transfer.isShown }
        // Clicking the row itself records the intent for the bargain detail.
        row.performClick()

        val detail = Robolectric.buildActivity(BargainDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Labels are matched as whole texts, so the trailing space in 过户时间 must be kept.
        waitUntil { texts(detail.findViewById(android.R.id.content)).containsAll(listOf("Customer One", "Garden Court 3-2-1", "已签约", "过户时间 ")) }
        val assigners = detail.findViewById<RecyclerView>(R.id.scroll2)
        // The assignee list needs its own layout pass before its first row exists.
        assigners.measure(0, 0); assigners.layout(0, 0, 1080, 1920)
        waitUntil { texts(assigners.findViewHolderForAdapterPosition(0)!!.itemView).contains("Li Ming") }

        // the house and the customer open from their lines
        tap(detail, "Garden Court 3-2-1")
        // The house line must start the house detail with source id 101 as an int extra;
        // getIntExtra's default of 0 exposes a missing extra.
        shadowOf(detail).nextStartedActivity.let { assertEquals(RentalHouseDetailActivity::class.java.name, it.component!!.className); assertEquals(101, it.getIntExtra("id", 0)) }
        tap(detail, "Customer One")
        // Unlike the house id, the customer's id travels as the string 1.
        shadowOf(detail).nextStartedActivity.let { assertEquals(CustomerDetailActivity::class.java.name, it.component!!.className); assertEquals("1", it.getStringExtra("id")) }
    }

    @Test
    fun theTrackListSearchSendsItsWord() {
        // a second transaction, at another community and for another client
        val tracks = backend.data("rental").getAsJsonArray("tracks")
        // deepCopy keeps the new track's client and source objects apart from the first track's,
        // so the edits below change only the copy.
        tracks.add(tracks[0].deepCopy().asJsonObject.apply {
            addProperty("id", 2); addProperty("community", "Lake View"); addProperty("agreementNo", "A-2026-002")
            getAsJsonObject("client").addProperty("clientName", "Customer Two"); getAsJsonObject("source").addProperty("title", "Lake View 1-1")
        })
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = TransactionListFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = host.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.adapter?.itemCount == 2 }
        (fragment.viewModel as BargainViewModel).loadTrackList("Lake View")
        // Two requests in total: the first from the list's own load, the second from this search.
        waitUntil { backend.received().count { it.path == "zs/track" } == 2 }
        // The word must be in the JSON body's search field; a missing field gives null and fails
        // the comparison.
        assertEquals("Lake View", Backend.GSON.fromJson(backend.received().last { it.path == "zs/track" }.body, JsonObject::class.java).get("search")?.asString)
        // Only the copy's agreement number may remain listed.
        waitUntil { (list.adapter as TrackListAdapter).data.map { it.agreementNo } == listOf("A-2026-002") }
    }

    /** A lease of a source offered both ways (租售) opens the house on its rent side, whose icon turns it to the sale side. */
    @Test
    fun aLeaseOpensItsHouseOnTheRentSide() {
        // Makes the first track a lease and points its source at id 103 before anything loads.
        backend.data("rental").getAsJsonArray("tracks")[0].asJsonObject.apply { addProperty("type", "租赁"); getAsJsonObject("source").addProperty("id", 103) }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The detail is built straight from an intent with id 1, skipping the list.
        val detail = Robolectric.buildActivity(BargainDetailActivity::class.java, Intent(host, BargainDetailActivity::class.java).putExtra("id", "1")).setup().get()
        // 出租日期, with its trailing space, shows once the lease data has been bound.
        waitUntil { texts(detail.findViewById(android.R.id.content)).contains("出租日期 ") }
        tap(detail, "Garden Court 3-2-1")
        val house = Robolectric.buildActivity(RentalHouseDetailActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val title = house.findViewById<TextView>(R.id.pricetitle)
        // The title and the price are checked together, so the wait ends only once the rent side
        // has also bound its price.
        waitUntil { title.text == "租价" && house.findViewById<TextView>(R.id.txt_price).text == "5600万" }
        house.findViewById<View>(R.id.type_icon).performClick()
        waitUntil { title.text == "售价" }
    }

    /** Taps the text as a finger does: the click goes to the nearest clickable view holding it. */
    private fun tap(screen: AppCompatActivity, text: String) {
        // findViewsWithText matches by containment and ignores case, so single below keeps the
        // view whose text equals the word exactly and fails on none or on several.
        val found = ArrayList<View>().also { screen.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
        var v: View = found.single { (it as TextView).text == text }
        // Climbs to the first clickable ancestor; reaching the window root without one throws on
        // the cast.
        while (!v.isClickable) v = v.parent as View
        v.performClick()
    }

    /**
     * Same depth-first walk as in the other tests: one text per TextView, in child order.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
