/*
 * Builds ContactsActivity from a hand-made intent with key_choose_user false and key_yx_staff_id
 * staff-1, and gives it a calling activity before setup. The houses request fills one unit row.
 * Tapping that row expands it in place to six rows. Tapping a house then returns the house code,
 * community code and address, and finishes the screen. The local waitUntil polls for up to ten
 * seconds, then lays the list out at 1080 by 1920 so the holders read next exist.
 */
package com.belmemex.wnyg.main.communication.choose

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.communication.contacts.ContactsViewModel
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The repair form picks a house from the staff's contacts (ContactsActivity.launch(act, false, staffId, 100)). */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ContactsActivityTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "staff-1") }, module { viewModel { ContactsViewModel() } }) // AppModule's line
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun aTappedHouseGoesBackToTheForm() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContactsActivity::class.java)
            .putExtra("key_choose_user", false).putExtra("key_yx_staff_id", "staff-1")
        val controller = Robolectric.buildActivity(ContactsActivity::class.java, intent)
        shadowOf(controller.get()).setCallingActivity(ComponentName("caller", "LaunchRepairActivity"))
        val activity = controller.setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.contactsList)
        waitUntil(list) { list.adapter?.itemCount == 1 }
        // The staff id from the extra goes out as yxStaffId on the latest contacts/houses request.
        // last throws if no such request was sent.
        assertEquals("staff-1", backend.received().last { it.path == "contacts/houses" }.query("yxStaffId"))

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // the unit opens: 2 floors, 3 houses
        // One unit plus 2 floors and 3 houses gives 6 rows. Position 3 is the row for house 102.
        waitUntil(list) { list.adapter?.itemCount == 6 }
        val row = list.findViewHolderForAdapterPosition(3)!!.itemView as TextView
        // A house row reads the house number followed by the resident name in parentheses.
        assertEquals("102(Han Meimei)", row.text.toString())
        row.performClick()

        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("H102", result.getStringExtra("houseCode"))
        assertEquals("C1", result.getStringExtra("communityCode"))
        // The address comes back as one string: Building 1 Unit 1 102.
        assertEquals("Building 1 Unit 1 102", result.getStringExtra("house_address"))
        assertTrue(activity.isFinishing)
    }

    /**
     * The wait polls until check passes or ten seconds run out, idling the main looper between 20
     * ms sleeps. At the deadline it returns silently, so the caller's assertion fails instead.
     */
    private fun waitUntil(list: RecyclerView, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // EXACTLY specs fix the list at full screen size, so rows are laid out across the whole
        // visible area before holders are looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }
}
