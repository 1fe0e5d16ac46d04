/*
 * Shows a centered dialog for an add-person application that needs a typed reason and accepts
 * optional pictures. bindView fixes applyType to "4", wires the cancel icon and the submit view,
 * and prepares the picture widget with the host activity. On submit the remark and valid pictures
 * are copied into one reused WorkOrderApplyAddPerson body, which is passed to the callback only
 * when the remark is non-empty.
 */
package com.taltatix.ticket.workorder.dialog

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.taltatix.baseui.utils.ScreenUtil
import com.taltatix.ticket.LayoutIds
import com.taltatix.ticket.TicketStrings
import com.taltatix.ticket.databinding.ApplyPicBaseBinding
import com.taltatix.ticket.entity.request.WorkOrderApplyAddPerson
import app.ui.dialog.BindingDialog
import com.taltatix.ticket.workorder.apply.WorkOrderApplyAddPersonCallback
import app.ui.helper.showLongToastMessage

class WorkOrderAddPersonDialog(
    private val submitListener: WorkOrderApplyAddPersonCallback? = null
) : BindingDialog<ApplyPicBaseBinding>() {

    /**
     * One body per dialog instance, so repeated submits pass the same object with updated fields.
     */
    private val body = WorkOrderApplyAddPerson()

    override fun bindView(view: View) {
        // Set on every bind, so the type is present before any submit.
        body.applyType = "4"
        mViewBinding.iconView.setOnClickListener(::onCancelClick)
        mViewBinding.hintView.setOnClickListener { v ->
            onSubmitClick(mViewBinding, v)
        }
        mViewBinding.picChooseWidget.setupAdapter(requireActivity())
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onSubmitClick(binding: ApplyPicBaseBinding, view: View) {
        body.remark = binding.inputWidget.getInputContent()
        // Remark and pictures are written before validation, so a rejected submit still leaves
        // them on the body.
        body.localFile = mViewBinding.picChooseWidget.getValidPic()
        // With no valid pictures, extraItemList is emptied if it exists, so the body carries no
        // extra items without pictures.
        if (body.localFile.isNullOrEmpty()) {
            body.extraItemList?.clear()
        }
        // Only the remark is mandatory; an empty picture list passes.
        if (TextUtils.isEmpty(body.remark)) {
            showLongToastMessage(getString(TicketStrings.tip_please_input_reason))
            return
        }
        submitListener?.onPersonAdded(body)
    }

    override fun getLayoutRes(): Int = LayoutIds.dialog_apply_add_person

    override fun getDimAmount(): Float = 0.55f

    override fun getDialogGravity(): Int = Gravity.CENTER

    override fun getWidth(): Int = ScreenUtil.screenWidth - SizeUtils.dp2px(30.0f)
}
