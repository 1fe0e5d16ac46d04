/*
 * Starts ChooseCustomerActivity through its launch method with house H101 and request code 101,
 * then builds it from the recorded intent. A calling activity is set on its shadow before setup,
 * so one is already present while the activity is created. The members load asynchronously. The
 * test polls the adapter for up to ten seconds, lays the list out, taps the second row, and reads
 * the result off the shadow.
 */
package com.belmemex.wnyg.main.communication.choose

import android.app.Activity
import android.content.ComponentName
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import com.belmemex.wnyg.R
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

/** The repair form's "choose the reporter" (LaunchRepairActivity, request 101): a member of the chosen house is handed back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ChooseCustomerJobTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "staff-1") }, module { viewModel { ChooseItemViewModel() } }) // AppModule's line
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun aMemberOfTheHouseIsHandedBack() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ChooseCustomerActivity.launch(caller, "H101", 101)
        val intent = shadowOf(caller).nextStartedActivity
        val controller = Robolectric.buildActivity(ChooseCustomerActivity::class.java, intent)
        shadowOf(controller.get()).setCallingActivity(ComponentName("caller", "LaunchRepairActivity"))
        val activity = controller.setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        // Each pass idles the main looper so posted responses reach the adapter, then sleeps 20 ms
        // to give background work time. At the deadline the loop simply ends, and the next
        // assertion reports the wrong count.
        val deadline = System.currentTimeMillis() + 10_000
        while (list.adapter?.itemCount != 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(2, list.adapter?.itemCount)
        // Plain ints used as MeasureSpecs carry mode bits of zero. These are therefore UNSPECIFIED
        // specs with sizes 1080 and 1920.
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // This screen hands back camelCase keys, customerName and customerPhone.
        assertEquals("Li Na", shadowOf(activity).resultIntent.getStringExtra("customerName"))
        assertEquals("13900000002", shadowOf(activity).resultIntent.getStringExtra("customerPhone"))
    }
}
