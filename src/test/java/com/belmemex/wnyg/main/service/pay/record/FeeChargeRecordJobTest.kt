/*
 * Opens the older charge records screen directly and checks that each of its three tabs fills its
 * list from the test backend. waitForRows polls one tab's list at a time, idling the main looper
 * between checks, and fails if the count is not reached within about five seconds.
 */
package com.belmemex.wnyg.main.service.pay.record

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.signInWithPassword
import com.belmemex.wnyg.MyApplication
import com.belmemex.wnyg.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The older charge records (opened by nothing in the app, started directly): each tab (charges, advance, provisional) shows its own payments. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class FeeChargeRecordJobTest {

    private val backend = Backend.start().also { Backend.useForApp(it) }

    @After
    fun tearDown() = backend.stop()

    private fun waitForRows(list: RecyclerView, rows: Int) {
        var tries = 100
        while (list.adapter?.itemCount != rows && tries-- > 0) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // Asserting after the loop turns a timeout into a failure that reports the count actually
        // seen.
        assertEquals(rows, list.adapter?.itemCount)
    }

    @Test
    fun tabsShowTheirRecords() {
        signInWithPassword()
        val controller = Robolectric.buildActivity(FeeChargeRecordActivity::class.java).setup()
        val act = controller.get()
        // The index is the tab and the value its expected rows: one, two and one for the first,
        // second and third tab.
        listOf(1, 2, 1).forEachIndexed { tab, rows ->
            waitForRows(act.fragments[tab].requireView().findViewById(R.id.rvFee), rows)
        }
        controller.pause().stop().destroy()
    }
}
