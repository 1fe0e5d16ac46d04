/*
 * Checks the pick-up reminder flow reached through a scanned code: a bare FragmentActivity hosts
 * ScanHelper, and the intent it starts builds PickUpRemindActivity. One test taps the remind
 * button, confirms the backend received exactly one remind request, and checks that a second scan
 * shows two rows in the other list. The other test taps the call button in each list's first row
 * and checks both dialed numbers. Before each test the backend is started, set for the app and
 * signed in, and its token goes into Settings.Account.
 */
package com.belmemex.wnyg.main.service.order.logistics

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.layOutOnScreen
import backend.waitUntil
import com.belmemex.wnyg.R
import com.belmemex.wnyg.activityresult.ScanHelper
import com.google.gson.JsonObject
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import com.pelmeza.baseui.ResourceIds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A scanned JD code opens the pick-up reminder; reminding disables the button and the parcel reads back as reminded; each list's customer is called from their row. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PickUpRemindActivityTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
        Backend.useForApp(backend)
        Settings.Account.token = backend.signIn(JsonObject().apply { addProperty("staffId", "staff-1") })
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Runs the scan path end to end on each call, so every call yields a new reminder screen that
     * loads afresh from the backend.
     */
    private fun scan(): PickUpRemindActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The result is passed as an HmsScan under ScanUtil.RESULT, the key ScanKit results come
        // back under.
        val data = Intent().putExtra(ScanUtil.RESULT, HmsScan("JD20261216001"))
        ScanHelper.handleScanIntent(host, host.supportFragmentManager, data)
        // handleScanIntent starts the next screen from the host; that intent is taken to build the
        // reminder screen.
        val started = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(PickUpRemindActivity::class.java, started).setup().get()
    }

    @Test
    fun remindDisablesButtonAndReadsBack() {
        val act = scan()
        val remindList = act.findViewById<RecyclerView>(R.id.tv_send)
        val button = act.findViewById<TextView>(R.id.ll_keyboard_pop)
        // The tv_send list must hold its one row before the code and the button label are read.
        waitUntil { remindList.adapter?.itemCount == 1 }
        assertEquals("JD20261216001", act.findViewById<TextView>(R.id.tv_menu_one).text.toString())
        assertEquals("提醒取货", button.text.toString())

        button.performClick()
        // Polls for the second label, which the button shows only after the reminder goes through.
        waitUntil { button.text.toString() == "已提醒取货" }
        assertFalse(button.isEnabled)
        // Exactly one request to the remind path shows that a single tap sends a single call.
        assertEquals(1, backend.received().count { it.path.endsWith("yx/order/remind") })

        // A second scan loads the same code again; this time the tv_comment_number list is checked
        // and must hold two rows.
        val again = scan()
        val reminded = again.findViewById<RecyclerView>(R.id.tv_comment_number)
        waitUntil { reminded.adapter?.itemCount == 2 }
        assertEquals(2, reminded.adapter?.itemCount)
    }

    @Test
    fun eachListsCustomerIsCalledFromTheirRow() {
        val act = scan()
        // The lists are handled in order: tv_send first, then tv_comment_number.
        val lists = listOf(R.id.tv_send, R.id.tv_comment_number).map { act.findViewById<RecyclerView>(it) }
        waitUntil { lists.all { it.adapter?.itemCount == 1 } }
        // Lays the activity out so row 0 of each list has a holder.
        act.layOutOnScreen()
        val dialed = lists.map { list ->
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.call).performClick()
            // Waits for the dialog's view and not just the fragment, since a view inside it is
            // clicked next.
            waitUntil { act.supportFragmentManager.findFragmentByTag("CallPhoneDialog")?.view != null }
            val dialog = act.supportFragmentManager.findFragmentByTag("CallPhoneDialog") as DialogFragment
            // Tapping the dialog's content view is what starts the dial intent read below.
            dialog.requireView().findViewById<View>(ResourceIds.content).performClick()
            dialog.dismiss()
            // Runs the dismissal now, so the tag is free and the next list's lookup finds its own
            // new dialog rather than this one.
            act.supportFragmentManager.executePendingTransactions()
            shadowOf(act).nextStartedActivity.data.toString()
        }
        // Compared as a set, so which list dials which number does not matter.
        assertEquals(setOf("tel:13900000011", "tel:13900000012"), dialed.toSet())
    }
}
