/*
 * Drives the my-contacts house chooser against a local Backend signed in as staff-1, with only
 * ContactsViewModel in Koin. The chooser's intent comes from ChooseMyContractsActivity.newIntent,
 * called with a plain Activity as its context. The test first taps the search row and reads the
 * intent that was started for a result. It then waits for the list, opens the first row, taps the
 * row at position 3 and checks the house bean in the result intent.
 */
package com.belmemex.wnyg.main.communication.contacts.choose

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.local.PropertyProvisionalChooseHouseResultBean
import com.belmemex.wnyg.main.communication.contacts.ContactsViewModel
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Choosing a house from my contacts: the tapped house goes back to the caller; the search row opens the house search. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ChooseMyContractsJobTest {

    /**
     * Assigned fresh in setUp; stopped in tearDown after Koin is closed.
     */
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "staff-1") }, module { viewModel { ContactsViewModel() } })
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * Polls check for up to 10 wall-clock seconds. Each round drains the main looper, lays out
     * root at 1080x1920 and sleeps 20 ms. On timeout it returns without failing, so the assertions
     * after it are what report the failure.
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
        // A bare Activity that only supplies the Context newIntent needs.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intent = ChooseMyContractsActivity.newIntent(caller, true)
        val activity = Robolectric.buildActivity(ChooseMyContractsActivity::class.java, intent).setup().get()
        val decor = activity.window.decorView
        // The search row is tapped before the list has loaded. The search screen is never built;
        // only the intent it was started with is read.
        activity.findViewById<View>(R.id.searchLayout).performClick()
        val search = shadowOf(activity).nextStartedActivityForResult.intent
        // The search intent asks for the house type and sets key_choose_user to true;
        // getBooleanExtra's false default makes a missing extra fail.
        assertEquals("house", search.getStringExtra("key_type"))
        assertEquals(true, search.getBooleanExtra("key_choose_user", false))
        val list = { activity.findViewById<RecyclerView>(R.id.contactsList) }
        // The list is found again on every poll, and the wait ends once its adapter has any rows.
        waitUntil(decor) { (list()?.adapter?.itemCount ?: 0) > 0 }
        list()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Position 3 only exists once the first row has opened its houses and the list has been
        // laid out; before that the holder is null.
        waitUntil(list()!!) { list()!!.findViewHolderForAdapterPosition(3) != null }
        list()!!.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        // Drains the click's posted work so the result is set before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val bean = shadowOf(activity).resultIntent.getSerializableExtra("key_bean") as PropertyProvisionalChooseHouseResultBean
        assertEquals("H102", bean.houseId)
        // Besides the id, the bean carries the house's full building, unit and room name.
        assertEquals("Building 1 Unit 1 102", bean.houseName)
    }
}
