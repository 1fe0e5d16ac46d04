/*
 * Opens a house's bill screen with one member and checks the charging total. It reads 320.50 with
 * all bills chosen and 300.00 once one bill is tapped out, so that bill is 20.50. Sending the
 * payment call by SMS opens SmsTemplateDialog, whose message uses the reduced total; confirming it
 * sets sendSmsResult and posts to the backend. Koin supplies BaseUiModule, PropertyFeeViewModel
 * and HouseDetailViewModel and is stopped with the backend after the test.
 */
package com.belmemex.wnyg.main.service.pay.fee

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.waitUntil
import backend.startSignedIn
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.datasource.PayHouseUserInfoParams
import com.belmemex.wnyg.entity.response.PayCalledHouseListBean
import com.belmemex.wnyg.main.communication.contacts.house.HouseDetailViewModel
import com.belmemex.wnyg.main.service.pay.PropertyFeeViewModel
import com.belmemex.wnyg.main.service.pay.dialog.SmsTemplateDialog
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.taltatix.baseui.di.BaseUiModule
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
import org.robolectric.annotation.Config

/** A house's bills (charging): the chosen bills' total, a bill left out, and the payment call sent by SMS. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PropertyFeeItemJobTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "staff-1") }, BaseUiModule, module { viewModel { PropertyFeeViewModel() }; viewModel { HouseDetailViewModel() } })
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun chargeAndCall() {
        val params = PayHouseUserInfoParams().apply {
            houseId = "H-1-101"; houseName = "1栋101"; userName = "Li Ming"
            houseUserList = listOf(PayCalledHouseListBean.PayCalledHouseMemberBean("U1", "Li Ming", "", null, "13900000001", "139****0001"))
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), PropertyFeeItemActivity::class.java).putExtra("key_bean", params)
        val controller = Robolectric.buildActivity(PropertyFeeItemActivity::class.java, intent).setup()
        val act = controller.get()
        val total = act.mDataBind.mIncludeOperatorLayout.textReceivable
        waitUntil { total.text.toString() == "¥320.50" }
        assertEquals("¥320.50", total.text.toString())

        // The first ViewPager child is the page whose list holds the bills; row 1 is the bill left
        // out.
        val list = act.mDataBind.viewPager.getChildAt(0).findViewById<RecyclerView>(R.id.rvFee)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Read right after the click with no wait, so the total must update at once: 320.50 minus
        // 20.50 gives 300.00.
        assertEquals("¥300.00", total.text.toString())

        act.findViewById<View>(R.id.btn_send_sms).performClick()
        // The dialog is looked for among the activity's own fragments.
        waitUntil { act.supportFragmentManager.fragments.any { it is SmsTemplateDialog } }
        val dialog = act.supportFragmentManager.fragments.first { it is SmsTemplateDialog } as SmsTemplateDialog
        assertTrue(dialog.requireView().findViewById<android.widget.TextView>(R.id.tvMessage).text.contains("¥300.00"))
        dialog.requireView().findViewById<View>(R.id.tvConfirm).performClick()
        // Waits on the view model's result first, then confirms the request itself reached the
        // backend.
        waitUntil { act.viewModel.sendSmsResult.value == true }
        assertTrue(backend.received().any { it.method == "POST" && it.path == "pay/v2/called/sms/T1" })
        // Drives the activity to destroyed before tearDown stops the backend.
        controller.pause().stop().destroy()
    }
}
