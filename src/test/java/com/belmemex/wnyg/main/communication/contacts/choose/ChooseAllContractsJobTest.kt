/*
 * Drives the all-houses house chooser and the house search screen under Robolectric, against a
 * local Backend signed in as staff-1. Each test builds a real activity and polls until its list
 * fills, either with the local waitUntil or with the backend's waitUntilOnClock. It then taps rows
 * and reads either the chooser's result intent or the requests the backend received. setUp
 * registers the three view models these screens take from Koin. tearDown closes the global Koin
 * context and then the backend after every test.
 */
package com.belmemex.wnyg.main.communication.contacts.choose

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import backend.layOutOnScreen
import backend.loadMoreByPulling
import backend.waitUntilOnClock
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.local.PropertyProvisionalChooseHouseResultBean
import com.belmemex.wnyg.main.communication.contacts.ContactsViewModel
import com.belmemex.wnyg.main.communication.contacts.allcontracts.search.AllContactsSearchActivity
import com.belmemex.wnyg.main.communication.contacts.allcontracts.search.AllContactsSearchViewModel
import com.pelmeza.basecore.config.Settings
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.belmemex.wnyg.main.service.projectselect.ProjectScopeTreeViewModel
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

/** Choosing a house from all the staff's houses: its unit opens, the tapped house goes back to the caller. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ChooseAllContractsJobTest {

    /**
     * Assigned fresh in setUp for each test; the search test also grows its contacts data and
     * reads the requests it received.
     */
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // Signs in with staffId staff-1 and declares ContactsViewModel, ProjectScopeTreeViewModel
        // and AllContactsSearchViewModel, the view models the chooser and the search screen are
        // built with.
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "staff-1") }, module { viewModel { ContactsViewModel() }; viewModel { ProjectScopeTreeViewModel() }; viewModel { AllContactsSearchViewModel() } })
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * Polls check until it holds or 10 wall-clock seconds pass. Each round drains the main looper,
     * then measures and lays out root in a 1080x1920 frame so the RecyclerView binds its rows,
     * then sleeps 20 ms. On timeout it returns without failing, so the assertions after it are
     * what report the failure.
     */
    private fun waitUntil(root: View, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            Thread.sleep(20)
        }
    }

    @Test
    fun tappedHouseGoesBackToTheCaller() {
        // The chooser is opened with key_state false; the rows and the result checked below are
        // the ones it gives in that state.
        val intent = Intent(RuntimeEnvironment.getApplication(), ChooseAllContractsActivity::class.java).putExtra("key_state", false)
        val controller = Robolectric.buildActivity(ChooseAllContractsActivity::class.java, intent).setup()
        val activity = controller.get()
        val decor = activity.window.decorView
        // A lambda, so each call finds the list again in the current view tree rather than keeping
        // an early reference.
        val list = { activity.findViewById<RecyclerView>(R.id.contactsList) }
        waitUntil(decor) { (list()?.adapter?.itemCount ?: 0) > 0 }
        list()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // the unit opens: 2 floors, 3 houses
        // findViewHolderForAdapterPosition returns null until a row is bound, so this waits for
        // the opened unit's rows to be inserted and laid out.
        waitUntil(list()!!) { list()!!.findViewHolderForAdapterPosition(3) != null }
        val row = list()!!.findViewHolderForAdapterPosition(3)!!.itemView as TextView
        // The row text is the house number followed by the resident's name in parentheses.
        assertEquals("102(Han Meimei)", row.text.toString())
        row.performClick()
        // Drains the work posted by the click so the result is set before resultCode is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The chosen house comes back as a Serializable bean under key_bean.
        val bean = shadowOf(activity).resultIntent.getSerializableExtra("key_bean") as PropertyProvisionalChooseHouseResultBean
        assertEquals("H102", bean.houseId)
    }

    /** In the house search, a new word typed after loading a second page lists only its houses, from page 1. */
    @Test
    fun aNewWordAfterLoadingMoreSearchesFromPageOne() {
        Settings.Account.appCacheLastChooseCommunityId = "C1" // the filter starts on the community last chosen
        val houses = backend.data("contacts").getAsJsonArray("houses")
        // Adds 22 copies of the first house, with ids HB0 to HB21 and names Building 2 Room n, so
        // the word Building matches them too. The list then needs more than one page: 20 rows on
        // page one, 25 after one more page.
        repeat(22) { n -> houses.add(houses[0].deepCopy().asJsonObject.apply { addProperty("houseId", "HB$n"); addProperty("fullName", "Building 2 Room $n") }) }
        val search = Robolectric.buildActivity(AllContactsSearchActivity::class.java, Intent(RuntimeEnvironment.getApplication(), AllContactsSearchActivity::class.java)).setup().get()
        val box = search.findViewById<TextView>(R.id.searchView)
        val rows = search.findViewById<RecyclerView>(R.id.recyclerview)
        // loadMoreByPulling hands back a function, kept as pullUp and called later to load the
        // next page.
        val pullUp = search.findViewById<SmartRefreshLayout>(R.id.refreshLayout).loadMoreByPulling()
        box.text = "Building"
        waitUntilOnClock { rows.adapter?.itemCount == 20 }
        // Brings the last row of page one into view and lays the screen out before the pull.
        rows.scrollToPosition(19); search.layOutOnScreen()
        pullUp()
        waitUntilOnClock { rows.adapter?.itemCount == 25 }
        box.text = "Han"
        // Finds, at each call, the newest request whose path ends in scope/page, which is the
        // newest search page.
        val last = { backend.received().last { it.path.endsWith("scope/page") } }
        // Waits for a request carrying the new word, so the checks below look at that request and
        // not at one still made for Building.
        waitUntilOnClock { last().json()["keyWord"].asString == "Han" }
        waitUntil(rows) { rows.adapter?.itemCount == 1 }
        // Page 1 shows that the new word restarted paging instead of going on to page 3.
        assertEquals("1", last().query("page"))
        assertEquals(1, rows.adapter?.itemCount)
    }
}
