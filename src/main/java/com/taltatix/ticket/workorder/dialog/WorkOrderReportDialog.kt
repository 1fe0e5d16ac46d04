/*
 * Collects report text and pictures into one WorkOrderReportBody and passes it to ReportCallback
 * on confirm. Unlike the apply dialogs, the empty-text check runs first, so a rejected confirm
 * leaves the body unchanged. After that check, pictures are read, operates are cleared when none
 * remain, and the text becomes the remark.
 */
package com.taltatix.ticket.workorder.dialog

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.taltatix.baseui.utils.ScreenUtil
import com.taltatix.ticket.LayoutIds
import com.taltatix.ticket.databinding.BaseTicketPicChooseBinding
import com.taltatix.ticket.entity.request.WorkOrderReportBody
import app.ui.dialog.BindingDialog
import app.ui.helper.showToastMessage

class WorkOrderReportDialog(
    private val callback: ReportCallback? = null
) : BindingDialog<BaseTicketPicChooseBinding>() {

    /**
     * The same body object goes to the callback on every confirm, carrying the latest pictures and
     * remark.
     */
    private val report = WorkOrderReportBody()

    override fun getLayoutRes(): Int = LayoutIds.dialog_work_order_report

    override fun getWidth(): Int = ScreenUtil.screenWidth - SizeUtils.dp2px(30.0f)

    override fun getDialogGravity(): Int = Gravity.CENTER

    override fun bindView(v: View) {
        mViewBinding.iconImage.setOnClickListener { dismissAllowingStateLoss() }
        mViewBinding.contentText.setOnClickListener {
            val reportContent = mViewBinding.inputWidget.getInputContent()
            if (TextUtils.isEmpty(reportContent)) {
                showToastMessage("请输入汇报内容")
                return@setOnClickListener
            }
            report.localFile = mViewBinding.picChooseWidget.getValidPic()
            // Without attached pictures the operates are dropped
            if (report.localFile.isNullOrEmpty()) {
                report.operates?.clear()
            }
            report.remark = reportContent
            // The dialog stays open after the callback.
            callback?.onReportSubmitted(report)
        }
        mViewBinding.picChooseWidget.setupAdapter(requireActivity())
    }

    override fun getDimAmount(): Float = 0.55f

    interface ReportCallback {
        fun onReportSubmitted(report: WorkOrderReportBody)
    }
}
