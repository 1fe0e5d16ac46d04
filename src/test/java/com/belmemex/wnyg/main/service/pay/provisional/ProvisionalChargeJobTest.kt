/*
 * Drives the provisional charge screen under Robolectric against a local test backend that each
 * test starts and the After hook stops. openWithDatedRow answers the house picker and the subject
 * picker by hand through receiveResult, then fills both date fields of the first fee row through
 * pickDate, so each test begins from the same filled row. Work the screen posts is drained by
 * idling the main looper, and idleUntil polls when a result arrives later. Both tests sign in
 * first, and the sharing test then reaches the charge records through the router to count the new
 * bill.
 */
package com.belmemex.wnyg.main.service.pay.provisional

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.signInWithPassword
import com.belmemex.wnyg.MyApplication
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.local.PropertyProvisionalChooseHouseResultBean
import com.belmemex.wnyg.entity.response.ChargeSubjectBean
import com.belmemex.wnyg.entity.response.PayCalledHouseListBean
import com.belmemex.wnyg.main.service.pay.fee.share.PropertyFeeSharePayV2Activity
import com.belmemex.wnyg.main.service.pay.record.v2.FeeChargeRecordV2Activity
import com.pelmeza.router.RouterHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Provisional charge: house and payer chosen, one fee row filled, shared for payment; the bill shows in the charge records. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class ProvisionalChargeJobTest {

    /**
     * Started at construction, so JUnit's fresh instance per test gives each test its own backend;
     * useForApp points the app's calls at it.
     */
    private val backend = Backend.start().also { Backend.useForApp(it) }

    @After
    fun tearDown() = backend.stop()

    /**
     * Polls done at most 100 times, idling the main looper and sleeping 50 ms between checks, so
     * it gives up after about five seconds without failing; each caller asserts afterwards.
     */
    private fun idleUntil(done: () -> Boolean) {
        var tries = 100
        while (!done() && tries-- > 0) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun pickDate(row: View, id: Int, day: Int) {
        row.findViewById<View>(id).performClick()
        // The click is expected to show a DatePickerDialog; the cast fails the test if the latest
        // dialog is of another kind.
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months count from zero, so 11 with the given day selects a day in the
        // twelfth month.
        dialog.updateDate(2026, 11, day)
        // The positive button delivers the date to the row's listener; updateDate alone only moves
        // the picker.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The charge page with house and payer chosen, and its first fee row given a subject and December 2026 as period. */
    private fun openWithDatedRow(): ActivityController<ProvisionalChargeActivity> {
        val controller = Robolectric.buildActivity(ProvisionalChargeActivity::class.java).setup()
        val act = controller.get()
        // Opens the house picker; its started intent is taken next and answered by hand with a
        // chosen house and payer under key_bean.
        act.findViewById<View>(R.id.rl_houses).performClick()
        val payer = PayCalledHouseListBean.PayCalledHouseMemberBean("U1", "Li Ming", null, null, "13900000001", "13900000001")
        shadowOf(act).receiveResult(shadowOf(act).nextStartedActivity, Activity.RESULT_OK, Intent().putExtra("key_bean",
            PropertyProvisionalChooseHouseResultBean().apply { houseId = "H-1-101"; houseName = "1栋101"; projectId = "P1"; userInfo = payer }))
        assertEquals("1栋101", act.mDataBind.mTvHouseName.text.toString())

        val rows = act.mDataBind.mRecyclerView
        // Lets the adapter bind its rows so position 0 has a view holder before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_fee_item).performClick()
        // Answers the subject picker that the row's fee item started, using the same key_bean
        // extra.
        shadowOf(act).receiveResult(shadowOf(act).nextStartedActivity, Activity.RESULT_OK, Intent().putExtra("key_bean", ChargeSubjectBean("ZXYJ", "S1", "1", "装修押金")))
        shadowOf(Looper.getMainLooper()).idle()
        // Start date first, then end date: the first and the last day of the same month.
        pickDate(rows.findViewHolderForAdapterPosition(0)!!.itemView, R.id.tv_start_date, 1)
        pickDate(rows.findViewHolderForAdapterPosition(0)!!.itemView, R.id.tv_end_date, 31)
        return controller
    }

    @Test
    fun chargeAndSeeRecord() {
        signInWithPassword()
        // A bare activity that serves only as the context the router starts the records screen
        // from.
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val controller = openWithDatedRow()
        val act = controller.get()
        act.mDataBind.mRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.et_amount).setText("2000")
        // The total follows the amount typed into the single row, shown with a currency sign,
        // grouping and two decimals: 2000 becomes ¥2,000.00.
        assertEquals("¥2,000.00", act.mDataBind.mIncludeOperatorLayout.mTvTotalAmount.text.toString())

        act.findViewById<View>(R.id.tv_share_charge).performClick()
        var share: Intent? = null
        // The pay page may start only after a backend reply, so the started intent is polled for
        // rather than read once.
        idleUntil { share = shadowOf(act).nextStartedActivity; share != null }
        assertEquals(PropertyFeeSharePayV2Activity::class.java.name, share!!.component!!.className)
        // The charge screen is torn down before the records screen opens.
        controller.pause().stop().destroy()

        RouterHelper.navigate(caller, "FeeChargeRecordV2Activity", "fee_called")
        // Robolectric does not launch started activities by itself, so the intent the router
        // started is replayed to build the records screen.
        val records = Robolectric.buildActivity(FeeChargeRecordV2Activity::class.java, shadowOf(caller).nextStartedActivity).setup()
        val list = records.get().fragments[0].requireView().findViewById<RecyclerView>(R.id.rvFee)
        // Rows arrive asynchronously from the backend; the wait ends once the fifth one is there.
        idleUntil { list.adapter?.itemCount == 5 }
        assertEquals(5, list.adapter?.itemCount) // the four seeded payments and the new bill
        records.pause().stop().destroy()
    }

    // An amount of "." (no number yet) keeps the total at zero and is refused on sharing as an amount of zero.
    @Test
    fun lonePointAmountIsRefused() {
        signInWithPassword()
        val controller = openWithDatedRow()
        val act = controller.get()
        act.mDataBind.mRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.et_amount).setText(".")
        // A lone point gives no number, and the total counts it as zero.
        assertEquals("¥0.00", act.mDataBind.mIncludeOperatorLayout.mTvTotalAmount.text.toString())

        act.findViewById<View>(R.id.tv_share_charge).performClick()
        // The refusal comes as a toast; polling lets any queued work run before the check.
        idleUntil { ShadowToast.getTextOfLatestToast() == "收费金额小于等于0，请重新输入" }
        assertEquals("收费金额小于等于0，请重新输入", ShadowToast.getTextOfLatestToast())
        controller.pause().stop().destroy()
    }
}
