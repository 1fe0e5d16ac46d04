/*
 * Starts the advance-charge house choice directly, reports a chosen house through onHouseSelected,
 * and follows the resulting intent into the linked-house list. There it waits for the house row,
 * the footer and the owner-fee notice, taps mTvMore to add a linked house, and submits. It then
 * checks the ids, main house and period that the bill detail receives. idleUntil only polls, and
 * each wait is followed by assertions that report what was missing.
 */
package com.belmemex.wnyg.main.service.pay.advance

import android.os.Looper
import android.view.View
import backend.Backend
import backend.signInWithPassword
import com.belmemex.wnyg.MyApplication
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.local.PropertyProvisionalChooseHouseResultBean
import com.belmemex.wnyg.entity.request.HouseIdsParams
import com.belmemex.wnyg.main.service.pay.detail.HouseCalledBillDetailActivity
import com.belmemex.wnyg.main.service.pay.linkedhouse.PropertyFeeLinkedHouseListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Advance charge (opened by nothing in the app, started directly): the house choice; the chosen house and its linked houses are listed, and the checked ones go to their bill. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class PreChargeChooseHouseJobTest {

    private val backend = Backend.start().also { Backend.useForApp(it) }

    @After
    fun tearDown() = backend.stop()

    /**
     * Makes up to 100 passes, each running due main-looper work and sleeping 50 ms. It returns
     * quietly either way, so callers must assert afterwards.
     */
    private fun idleUntil(done: () -> Boolean) {
        var tries = 100
        while (!done() && tries-- > 0) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun chooseHouseLinkedHousesBill() {
        signInWithPassword()
        val choose = Robolectric.buildActivity(PreChargeChooseHouseActivity::class.java).setup().get()
        // Called directly instead of through the picker UI; the activity must finish itself once a
        // house is chosen.
        choose.onHouseSelected(PropertyProvisionalChooseHouseResultBean().apply { houseId = "H101"; houseName = "Building 1-101" })
        assertTrue(choose.isFinishing)

        // Built from the intent the choice screen started before finishing.
        val controller = Robolectric.buildActivity(PropertyFeeLinkedHouseListActivity::class.java, shadowOf(choose).nextStartedActivity).setup()
        val act = controller.get()
        val list = act.mDataBind.recyclerView
        // Waits for both conditions together, since the list and the notice can arrive separately.
        idleUntil { list.adapter?.itemCount == 2 && act.mDataBind.mTvOwnerFeeReason.visibility == View.VISIBLE }
        assertEquals(2, list.adapter?.itemCount) // the house and the footer
        assertEquals(View.VISIBLE, act.mDataBind.mTvOwnerFeeReason.visibility) // H101 has a collection task
        act.findViewById<View>(R.id.mTvMore).performClick()
        // One more row after mTvMore makes three: the house, the added linked house and the
        // footer.
        idleUntil { list.adapter?.itemCount == 3 }
        assertEquals(3, list.adapter?.itemCount)
        act.mDataBind.mTvSubmit.performClick()
        val bill = shadowOf(act).nextStartedActivity
        assertEquals(HouseCalledBillDetailActivity::class.java.name, bill.component!!.className)
        val params = bill.getSerializableExtra("key_bean") as HouseIdsParams
        assertEquals(listOf("H101", "H102"), params.houseIds)
        assertEquals("H101", params.mainHouseId)
        // The period is checked as the string "2" carried in the params.
        assertEquals("2", params.period)
        // Drives the list screen to destroyed before tearDown stops the backend.
        controller.pause().stop().destroy()
    }
}
