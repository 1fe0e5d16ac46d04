/*
 * Builds ContactsListActivity from an intent with key_title Houses and key_for_result true, gives
 * it a calling activity before setup, and checks that the title shows. The unit is opened through
 * its sticky header rather than a row click. The test draws the list once, then sends a down and
 * an up touch near the top where the header sits. That opens the unit to six rows and shows the
 * index side bar. Tapping a house then returns the row's text and house code and finishes the
 * screen.
 */
package com.belmemex.wnyg.main.communication.choose

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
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

/** Nothing opens ContactsListActivity; started for a result as its extras (key_title, key_for_result) imply. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ContactsListActivityTest {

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
    fun theUnitHeaderOpensItsFloorsAndATappedHouseGoesBack() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContactsListActivity::class.java)
            .putExtra("key_title", "Houses").putExtra("key_for_result", true)
        val controller = Robolectric.buildActivity(ContactsListActivity::class.java, intent)
        shadowOf(controller.get()).setCallingActivity(ComponentName("caller", "LaunchRepairActivity"))
        val activity = controller.setup().get()
        assertEquals("Houses", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        val list = activity.findViewById<RecyclerView>(R.id.contactsList)
        waitUntil(list) { list.adapter?.itemCount == 1 }

        // the unit's sticky header is drawn over the list; a tap on it opens the unit: 2 floors, 3 houses
        list.draw(Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)))
        // The header is hit by touch coordinates, not found as a view. A down and an up go to the
        // list at x 100, y 10, inside the top strip that the drawn header covers. Both events use
        // downTime 0, with the current uptime as event time.
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 100f, 10f, 0))
        }
        waitUntil(list) { list.adapter?.itemCount == 6 }
        // Once the unit is open, the index side bar is shown.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.indexSideBar).visibility)

        val row = list.findViewHolderForAdapterPosition(3)!!.itemView as TextView
        assertEquals("102(Han Meimei)", row.text.toString())
        row.performClick()
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // houseInfo repeats the tapped row's text exactly, 102(Han Meimei).
        assertEquals("102(Han Meimei)", result.getStringExtra("houseInfo"))
        assertEquals("H102", result.getStringExtra("houseCode"))
        assertTrue(activity.isFinishing)
    }

    /**
     * Polls until check passes or ten seconds run out, idling the main looper between 20 ms
     * sleeps. At the deadline it returns silently, leaving the failure to the caller's assertion.
     * It then lays the list out with EXACTLY specs at 1080 by 1920 so holders exist for the
     * positions read next.
     */
    private fun waitUntil(list: RecyclerView, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }
}
