/*
 * Shows a centered feedback dialog, as wide as the screen minus 30dp, that gathers chosen pictures
 * and a remark into one request body. bindView makes the close icon dismiss the dialog, prepares
 * the picture chooser with the hosting activity, and sends taps on valueText to submit. submit
 * fills the body and passes it to the listener but does not dismiss the dialog.
 */
package com.taltatix.ticket.workorder.dialog

import android.view.Gravity
import android.view.View
import app.ui.dialog.BindingDialog
import com.blankj.utilcode.util.SizeUtils
import com.taltatix.baseui.utils.ScreenUtil
import com.taltatix.ticket.LayoutIds
import com.taltatix.ticket.databinding.WorkOrderInputBinding
import com.taltatix.ticket.entity.request.WorkOrderComplainDoneFeedBackBody

class ComplainDoneFeedbackDialog(private val listener: ComplainDoneListener? = null) :
    BindingDialog<WorkOrderInputBinding>() {
    /**
     * Created once per dialog and refilled on every submit, so repeated taps hand the listener the
     * same object with updated fields.
     */
    private val feedBackBody = WorkOrderComplainDoneFeedBackBody()
    override fun bindView(v: View) {
        mViewBinding.iconView.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mViewBinding.picChooser.setupAdapter(requireActivity())

        mViewBinding.valueText.setOnClickListener {
            submit()
        }
    }

    override fun getLayoutRes(): Int {
        return LayoutIds.dialog_complain_done_feedback
    }

    override fun getWidth(): Int {
        return (ScreenUtil.screenWidth - SizeUtils.dp2px(30f))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getDialogGravity(): Int {
        return Gravity.CENTER
    }

    override fun getDimAmount(): Float {
        return 0.55f
    }

    private fun submit() {
        feedBackBody.localFile = mViewBinding.picChooser.getValidPic()
        if (feedBackBody.localFile.isNullOrEmpty()) {
            feedBackBody.operates?.clear()
        }
        feedBackBody.remark = mViewBinding.applyInput.getInputContent()
        listener?.onSubmit(feedBackBody)
    }

    interface ComplainDoneListener {
        fun onSubmit(body: WorkOrderComplainDoneFeedBackBody)
    }
}
