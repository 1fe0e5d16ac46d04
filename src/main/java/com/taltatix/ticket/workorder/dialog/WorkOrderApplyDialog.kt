/*
 * Collects a remark and chosen pictures into a WorkOrderApplyAddPerson with apply type "2" and
 * hands it to the shared add-person callback. On confirm it reads the remark and valid pictures,
 * clears the extra items when no picture remains, and then stops with a toast if the remark is
 * empty. The same request object is reused, so later confirms overwrite earlier values.
 */
package com.taltatix.ticket.workorder.dialog

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.taltatix.baseui.utils.ScreenUtil
import com.taltatix.ticket.TicketStrings
import com.taltatix.ticket.LayoutIds
import com.taltatix.ticket.databinding.ApplyPicBaseBinding
import com.taltatix.ticket.entity.request.WorkOrderApplyAddPerson
import app.ui.dialog.BindingDialog
import com.taltatix.ticket.workorder.apply.WorkOrderApplyAddPersonCallback
import app.ui.helper.showLongToastMessage

class WorkOrderApplyDialog(
    private val callback: WorkOrderApplyAddPersonCallback? = null
) : BindingDialog<ApplyPicBaseBinding>() {

    private var applyPerson = WorkOrderApplyAddPerson()

    override fun getLayoutRes(): Int = LayoutIds.dialog_work_order_apply

    override fun getWidth(): Int = ScreenUtil.screenWidth - SizeUtils.dp2px(30.0f)

    override fun getDialogGravity(): Int = Gravity.CENTER

    override fun bindView(v: View) {
        applyPerson.applyType = "2"
        mViewBinding.iconView.setOnClickListener { dismissAllowingStateLoss() }
        mViewBinding.hintView.setOnClickListener {
            applyPerson.remark = mViewBinding.inputWidget.getInputContent()
            // Pictures are read before the remark check, so a rejected confirm still updates the
            // stored fields.
            applyPerson.localFile = mViewBinding.picChooseWidget.getValidPic()
            // Without attached pictures the extra items are dropped
            if (applyPerson.localFile.isNullOrEmpty()) {
                applyPerson.extraItemList?.clear()
            }
            if (TextUtils.isEmpty(applyPerson.remark)) {
                showLongToastMessage(getString(TicketStrings.add_person_remark_required))
                return@setOnClickListener
            }
            callback?.onPersonAdded(applyPerson)
        }
        // The picture widget needs the host activity, so it is set up here once the dialog's view
        // exists.
        mViewBinding.picChooseWidget.setupAdapter(requireActivity())
    }

    override fun getDimAmount(): Float = 0.55f
}
