/*
 * A centered dialog sized to the screen width minus 30dp with a 0.55 dim. The close icon dismisses
 * it. Tapping the content text runs submit, which copies the input field's text into the remark of
 * a ChargeWorkOrderBody that the dialog holds for its whole life.
 */
package com.taltatix.ticket.workorder.dialog

import android.view.Gravity
import android.view.View
import app.ui.dialog.BindingDialog
import com.blankj.utilcode.util.SizeUtils
import com.taltatix.baseui.utils.ScreenUtil
import com.taltatix.ticket.R
import com.taltatix.ticket.databinding.BaseTicketFormBinding
import com.taltatix.ticket.entity.request.ChargeWorkOrderBody
import com.pelmeza.basecore.ext.textOf

class ChargeWorkOrderDialog(
    private val listener: ChargeCallback?
) : BindingDialog<BaseTicketFormBinding>() {

    /**
     * Created once per dialog instance, so each submit overwrites the same body's remark.
     */
    private val chargeBody = ChargeWorkOrderBody()

    /**
     * Android recreates fragments through a no-argument constructor; that path leaves the listener
     * null.
     */
    constructor() : this(null)


    override fun getDialogGravity(): Int {
        return Gravity.CENTER
    }

    override fun getLayoutRes(): Int = R.layout.ticket_dialog_work_order_detail_charge

    override fun getWidth(): Int = ScreenUtil.screenWidth - SizeUtils.dp2px(30.0f)

    override fun getDimAmount(): Float = 0.55f

    override fun bindView(v: View) {
        mViewBinding.apply {
            iconImage.setOnClickListener { dismissAllowingStateLoss() }
            contentText.setOnClickListener { submit() }
            settingLayout.setOnClickListener { /*no-op*/ }

        }
    }

    private fun submit() {
        // Reads the current input text on every tap, so the remark holds the latest text.
        chargeBody.remark = mViewBinding.inputEdit.textOf()
    }

    interface ChargeCallback {

    }

}
