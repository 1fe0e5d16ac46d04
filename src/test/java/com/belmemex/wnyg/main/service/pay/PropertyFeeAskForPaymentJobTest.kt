/*
 * Walks the asking-for-payment flow in the full MyApplication. After a password sign-in, the
 * current-year tab lists two houses, and one row opens that house. The multi-call screen then
 * checks two rows and submits them to the bill detail. The backend is started and set for the app
 * in the field initializer, so each test instance gets its own. waitForRows polls a list supplier
 * that is run again on each pass, because the fragment and its list may not exist yet.
 */
package com.belmemex.wnyg.main.service.pay

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.signInWithPassword
import com.belmemex.wnyg.MyApplication
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.datasource.PayHouseUserInfoParams
import com.belmemex.wnyg.entity.request.HouseIdsParams
import com.belmemex.wnyg.main.service.pay.detail.HouseCalledBillDetailActivity
import com.belmemex.wnyg.main.service.pay.multicall.CallPageFragment
import com.belmemex.wnyg.main.service.pay.multicall.PropertyFeeMultiCallActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Asking owners for payment: the project's houses owing this year; one opens its bills; several checked are called together. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class PropertyFeeAskForPaymentJobTest {

    private val backend = Backend.start().also { Backend.useForApp(it) }

    @After
    fun tearDown() = backend.stop()

    /**
     * Makes up to 100 passes, each idling the main looper and sleeping 50 ms, so about five
     * seconds plus idling. The && keeps tries-- from running once the count matches, and the final
     * assert fails the test with the count seen if it never did.
     */
    private fun waitForRows(list: () -> RecyclerView?, rows: Int) {
        var tries = 100
        while (list()?.adapter?.itemCount != rows && tries-- > 0) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(rows, list()?.adapter?.itemCount)
    }

    @Test
    fun singleAndMultiCall() {
        signInWithPassword()
        val intent = Intent(ApplicationProvider.getApplicationContext(), PropertyFeeAskForPaymentActivity::class.java)
        val controller = Robolectric.buildActivity(PropertyFeeAskForPaymentActivity::class.java, intent).setup()
        val act = controller.get()
        // Takes the first PropertyFeeTabItem among the activity's fragments, which holds the
        // current-year list.
        val currentYear = { act.supportFragmentManager.fragments.filterIsInstance<PropertyFeeTabItem>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.rvFee) }
        waitForRows(currentYear, 2) // 1栋101 and Building 1-101 owe this year
        // Row 1 is the second house; its params carry the id and owner name checked below.
        currentYear()!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val house = shadowOf(act).nextStartedActivity.getSerializableExtra("key_bean") as PayHouseUserInfoParams
        assertEquals("H101", house.houseId)
        assertEquals("Li Lei", house.userName) // the owner of H101 in the contacts seed

        act.findViewById<android.view.View>(R.id.mClMultiCall).performClick()
        // The multi-call screen is built from the intent the button started.
        val multi = Robolectric.buildActivity(PropertyFeeMultiCallActivity::class.java, shadowOf(act).nextStartedActivity).setup()
        // Drives the asking screen through pause, stop and destroy once the multi-call screen
        // exists, leaving only that screen live.
        controller.pause().stop().destroy()
        val page = { multi.get().supportFragmentManager.fragments.filterIsInstance<CallPageFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.rvFee) }
        waitForRows(page, 2)
        // Tapping both rows checks them; submit then carries their house ids in the order asserted
        // below.
        page()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        page()!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        multi.get().findViewById<android.view.View>(R.id.mTvSubmit).performClick()
        val bill = shadowOf(multi.get()).nextStartedActivity
        assertEquals(HouseCalledBillDetailActivity::class.java.name, bill.component!!.className)
        assertEquals(listOf("H-1-101", "H101"), (bill.getSerializableExtra("key_bean") as HouseIdsParams).houseIds)
        // Drives the multi-call screen to destroyed before tearDown stops the backend.
        multi.pause().stop().destroy()
    }
}
