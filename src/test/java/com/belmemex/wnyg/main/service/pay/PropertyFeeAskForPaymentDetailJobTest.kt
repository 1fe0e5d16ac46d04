/*
 * Opens the payment-call detail for one house with a serialized PayHouseUserInfoParams. It waits
 * by hand until the amount owed from before has text, then checks both amounts and the intent that
 * the earlier-bills row starts. The wait idles the main looper to run posted UI work, sleeps 20 ms
 * between passes and gives up after 10 seconds, leaving the assertions to fail if the data never
 * came. Koin gets BaseUiModule and a PropertyFeeViewModel factory, and both Koin and the backend
 * are stopped after the test.
 */
package com.belmemex.wnyg.main.service.pay

import android.content.Intent
import android.os.Looper
import backend.Backend
import backend.startSignedIn
import com.belmemex.wnyg.entity.datasource.PayHouseUserInfoParams
import com.belmemex.wnyg.main.service.pay.fee.PropertyFeeItemActivity
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.taltatix.baseui.di.BaseUiModule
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

/** Asking a house for payment: what it owes this year and before, and the earlier bills opened for charging. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PropertyFeeAskForPaymentDetailJobTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "staff-1") }, BaseUiModule, module { viewModel { PropertyFeeViewModel() } })
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun owedAndEarlierBills() {
        val params = PayHouseUserInfoParams().apply { houseId = "H-1-101"; houseName = "1栋101"; userId = "U1"; userName = "Li Ming" }
        val intent = Intent(RuntimeEnvironment.getApplication(), PropertyFeeAskForPaymentDetailActivity::class.java).putExtra("key_bean", params)
        val act = Robolectric.buildActivity(PropertyFeeAskForPaymentDetailActivity::class.java, intent).setup().get()
        val b = act.mDataBind
        val deadline = System.currentTimeMillis() + 10_000
        // Only tvOldAmount is polled; tvCurrentAmount is checked with no wait of its own, so it
        // must be filled no later than tvOldAmount.
        while (b.tvOldAmount.text.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("320.50", b.tvCurrentAmount.text.toString())
        assertEquals("280.00", b.tvOldAmount.text.toString())
        b.llOldBill.performClick()
        val next = shadowOf(act).nextStartedActivity
        assertEquals(PropertyFeeItemActivity::class.java.name, next.component?.className)
        // The item screen gets the same params under the key_bean key, with the period flags set
        // as asserted below.
        val opened = next.getSerializableExtra("key_bean") as PayHouseUserInfoParams
        assertEquals(true, opened.isPeriod)
        assertEquals(false, opened.isAll)
    }
}
