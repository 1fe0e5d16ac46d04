/*
 * Checks that navigating the fee_called route to FeeChargeRecordV2Activity starts that screen,
 * then builds the screen from the started intent and waits for its four seeded records. Choosing a
 * type in the filter and confirming reloads the first tab's list, which must then hold the single
 * provisional record. waitForRows polls with looper idles and fails after about five seconds.
 */
package com.belmemex.wnyg.main.service.pay.record.v2

import android.os.Looper
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.signInWithPassword
import com.belmemex.wnyg.MyApplication
import com.belmemex.wnyg.R
import com.pelmeza.router.RouterHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Me tab, charge records: the route opens the records; all of them show, then those of the type the filter keeps. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class FeeChargeRecordV2JobTest {

    private val backend = Backend.start().also { Backend.useForApp(it) }

    @After
    fun tearDown() = backend.stop()

    private fun waitForRows(list: RecyclerView, rows: Int) {
        var tries = 100
        while (list.adapter?.itemCount != rows && tries-- > 0) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(rows, list.adapter?.itemCount)
    }

    @Test
    fun recordsAndFilter() {
        signInWithPassword()
        // Only a context for the router; the intent it starts is inspected and replayed, not
        // launched.
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        RouterHelper.navigate(caller, "FeeChargeRecordV2Activity", "fee_called")
        val intent = shadowOf(caller).nextStartedActivity
        assertEquals(FeeChargeRecordV2Activity::class.java.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(FeeChargeRecordV2Activity::class.java, intent).setup()
        val act = controller.get()
        val list = act.fragments[0].requireView().findViewById<RecyclerView>(R.id.rvFee)
        waitForRows(list, 4)
        // The filter's radio button is found by the plain id 4, not by a resource id.
        act.findViewById<RadioButton>(4).performClick() // provisional
        // The confirm click applies the choice, and the same list refills.
        act.findViewById<android.view.View>(R.id.mTvConfirm).performClick()
        waitForRows(list, 1)
        controller.pause().stop().destroy()
    }
}
