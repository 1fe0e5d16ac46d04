/*
 * Shows a work time and a weight in two setting rows and collects a remark and pictures into a
 * WorkOrderApplyAddPerson with apply type "5" for the shared add-person callback. Without a work
 * time the dialog closes itself during binding. The confirm flow matches the work order apply
 * dialog: read the remark and pictures, clear extra items when no picture remains, require a
 * remark, then call back with the reused request.
 */
package com.taltatix.ticket.workorder.dialog

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.taltatix.baseui.utils.ScreenUtil
import com.taltatix.ticket.LayoutIds
import com.taltatix.ticket.TicketStrings
import com.taltatix.ticket.databinding.BaseWorkOrderApplyBinding
import com.taltatix.ticket.entity.request.WorkOrderApplyAddPerson
import app.ui.dialog.BindingDialog
import com.taltatix.ticket.workorder.apply.WorkOrderApplyAddPersonCallback
import app.ui.helper.showLongToastMessage

class WorkTimeApplyDialog(
    private val workTime: String = "",
    val weight: String = "",
    private val callback: WorkOrderApplyAddPersonCallback? = null
) : BindingDialog<BaseWorkOrderApplyBinding>() {

    override fun getLayoutRes(): Int = LayoutIds.dialog_work_time_apply

    override fun getWidth(): Int = ScreenUtil.screenWidth - SizeUtils.dp2px(30.0f)

    override fun getDialogGravity(): Int = Gravity.CENTER

    private var applyPerson = WorkOrderApplyAddPerson()

    override fun bindView(v: View) {
        // An empty work time dismisses before any listener is set or the picture widget is
        // prepared, so nothing can be submitted.
        if (TextUtils.isEmpty(workTime)) {
            dismissAllowingStateLoss()
            return
        }
        applyPerson.applyType = "5"
        mViewBinding.iconImage.setOnClickListener { dismissAllowingStateLoss() }
        mViewBinding.settingItemOne.setSecondText(workTime)
        // The weight is shown as given, even when it is empty.
        mViewBinding.settingItemTwo.setSecondText(weight)
        mViewBinding.hintText.setOnClickListener {
            applyPerson.remark = mViewBinding.applyInput.getInputContent()
            applyPerson.localFile = mViewBinding.picChoose.getValidPic()
            // Without attached pictures the extra items are dropped
            if (applyPerson.localFile.isNullOrEmpty()) {
                applyPerson.extraItemList?.clear()
            }
            if (TextUtils.isEmpty(applyPerson.remark)) {
                showLongToastMessage(getString(TicketStrings.work_time_remark_required))
                return@setOnClickListener
            }
            callback?.onPersonAdded(applyPerson)
        }
        mViewBinding.picChoose.setupAdapter(requireActivity())
    }

    override fun getDimAmount(): Float = 0.55f
}
