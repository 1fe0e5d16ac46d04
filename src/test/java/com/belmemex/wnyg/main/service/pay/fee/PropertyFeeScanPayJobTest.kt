/*
 * Checks the two scan-to-pay screens once their QR image is drawn. The single-house screen gets
 * PayHouseUserInfoParams with one contract and a 300.00 fee, and must show the bill summary and an
 * SMS template naming ¥300.00. The several-house screen gets PayHouseShareV2Params with two house
 * names and one house's checked contracts. It must show the shortened house line and send both
 * contracts in the template request. Both tests wait the same way: idle the main looper, sleep 20
 * ms, stop after 10 seconds, then assert.
 */
package com.belmemex.wnyg.main.service.pay.fee

import android.content.Intent
import android.os.Looper
import backend.Backend
import backend.startSignedIn
import com.belmemex.wnyg.entity.datasource.PayHouseUserInfoParams
import com.belmemex.wnyg.entity.datasource.PayHouseShareV2Params
import com.belmemex.wnyg.entity.request.GetMultiCalledSmsMessageTemplateRequest
import com.belmemex.wnyg.main.service.pay.PropertyFeeViewModel
import com.belmemex.wnyg.main.service.pay.detail.PayDetailViewModel
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.taltatix.baseui.di.BaseUiModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

/** Scan to pay (from a house's chosen bills): the pay code shows as a QR code, the call for payment sums the chosen bills. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PropertyFeeScanPayJobTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "staff-1") }, BaseUiModule, module { viewModel { PropertyFeeViewModel() }; viewModel { PayDetailViewModel() } })
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun qrCodeAndCallShow() {
        val params = PayHouseUserInfoParams().apply {
            // payMode "2" is passed as given; the fee and bill amounts match, and nothing is
            // reduced.
            houseId = "H-1-101"; houseName = "1栋101"; userName = "Li Ming"; payMode = "2"
            contractNoList = listOf("C-101-PF-202610"); feeAmount = "300.00"; billAmount = "300.00"; reduceAmount = "0.00"
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), PropertyFeeScanPayActivity::class.java).putExtra("key_bean", params)
        val act = Robolectric.buildActivity(PropertyFeeScanPayActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        // The QR drawable is the only thing polled; the summary and template are checked after it
        // with no separate wait.
        while (act.mDataBind.ivQrCode.drawable == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertNotNull(act.mDataBind.ivQrCode.drawable)
        // The summary line carries billAmount as the total, 0.00 as paid and reduceAmount as the
        // reduction, each with two decimals.
        assertEquals("账单合计：¥300.00  已缴：¥0.00 已优惠：¥0.00", act.mDataBind.tvBillSummary.text.toString())
        // orEmpty makes a missing template fail the contains check instead of throwing.
        assertTrue(act.viewModel.smsTemplateData.value?.content.orEmpty().contains("¥300.00"))
    }

    @Test
    fun severalHousesBillShows() {
        val params = PayHouseShareV2Params().apply {
            // Two house names are given, but only one house has checked bills.
            userId = "U1"; userName = "Li Ming"; houseNames = listOf("1栋101", "1栋102"); feeAmount = "320.50"; reduceAmount = "0.00"
            billCheckedList = listOf(GetMultiCalledSmsMessageTemplateRequest.BillCheckedBean().apply {
                houseId = "H-1-101"; contractNoList = mutableListOf("C-101-PF-202610", "C-101-WF-202610")
            })
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), PropertyFeeScanPayV2Activity::class.java).putExtra("key_bean", params)
        val act = Robolectric.buildActivity(PropertyFeeScanPayV2Activity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (act.mDataBind.ivQrCode.drawable == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertNotNull(act.mDataBind.ivQrCode.drawable)
        // The customer line shows the first house name followed by a count of 2, the size of
        // houseNames.
        assertEquals("1栋101...等2个房产", act.mDataBind.layoutHouseInfo.tvCustomer.text.toString())
        // The request body must carry C-101-WF-202610, the checked house's second contract, so
        // every checked contract is sent and not just the first.
        assertTrue(backend.received().any { it.path == "pay/v2/called/multi/template" && it.body.contains("C-101-WF-202610") })
    }
}
