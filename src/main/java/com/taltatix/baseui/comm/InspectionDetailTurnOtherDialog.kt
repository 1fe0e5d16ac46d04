/*
 * Shows a centered dialog for handing an inspection to another person: the user picks a staff
 * member through the chooser activity, may type a remark, and then submits. The chosen user
 * arrives through onActivityResult into dealChooseFromProject, which stores it in targetUser and
 * shows it in the label. submit copies that user and the remark into one reused request body and
 * passes it to the listener. Subclasses can override chooseTurnUser to pick users another way, and
 * can call dealChooseFromProject with the returned Intent to fill targetUser.
 */
package com.taltatix.baseui.comm

import android.annotation.SuppressLint
import android.content.Intent
import android.view.Gravity
import android.view.View
import app.ui.dialog.BindingDialog
import app.ui.helper.setSafeClickListener
import app.ui.helper.showToastMessage
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.taltatix.baseui.comm.chooseuse.WorkOrderChooseUserActivity
import com.taltatix.baseui.utils.ScreenUtil
import com.pelmeza.basecore.entity.WorkOrderHandle
import com.pelmeza.basecore.entity.request.InspectionTransferOtherBody
import com.pelmeza.basecore.ext.textString
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.binding.FormFragmentBinding

open class InspectionDetailTurnOtherDialog(val projectId: String? = null, val onConfirmClickListener: OnConfirmClickListener? = null) : BindingDialog<FormFragmentBinding> (){

    /**
     * One body instance is reused for every submit, so each call overwrites its staff fields and
     * remark before handing it on.
     */
    private val params = InspectionTransferOtherBody()
    /**
     * Null until a pick succeeds; submit stops with a prompt while it is null.
     */
    protected var targetUser : WorkOrderHandle? = null
    override fun bindView(v: View) {
        mViewBinding.run {
            mIvClose.setSafeClickListener {
                KeyboardUtils.hideSoftInput(it)
                dismissAllowingStateLoss()
            }
            mTvTurnUserInfo.setSafeClickListener {
                chooseTurnUser()
            }
            mTvSubmit.setSafeClickListener {
                submit()
            }
        }
    }

    open protected fun chooseTurnUser() {
        chooseProjectUser()
    }

    /**
     * 选择项目人员
     */
    private fun chooseProjectUser() {
        // A null projectId is sent as an empty string. The result comes back through
        // onActivityResult under the chooser's default request code.
        WorkOrderChooseUserActivity.startPage(this, true, projectId?:"", null, false, null, WorkOrderChooseUserActivity.DATA_TYPE_ENGINEER_MANAGE)
    }

    protected fun dealChooseFromProject(data: Intent) {
        if (data.hasExtra("data")) {
            try {
                // This is an unchecked cast. A failure here is caught below and printed, and the
                // previous selection stays in place.
                val workOrderHandleList = data.getSerializableExtra("data") as List<WorkOrderHandle>?
                if (!workOrderHandleList.isNullOrEmpty()) {
                    // Only the first returned user is kept, even if several are chosen.
                    targetUser = workOrderHandleList[0]
                    // With staffName A, staffPhone 123 and status text S, the label reads "A 123
                    // S". A missing name or phone becomes an empty piece, so the spaces stay.
                    mViewBinding.mTvTurnUserInfo.text = "${targetUser?.staffName ?: ""} ${targetUser?.staffPhone ?: ""} ${targetUser?.workStatusShow()}"
                }else{
                    mViewBinding.mTvTurnUserInfo.text = ""
                    targetUser =null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            when (requestCode) {
                // Only the chooser's default request code is handled, and results without an Intent
                // are ignored, leaving the current target unchanged.
                WorkOrderChooseUserActivity.DEFAULT_REQUEST_CODE -> {
                    dealChooseFromProject(data)
                }
            }
        }
    }

    private fun submit() {
        if (targetUser == null){
            // The prompt reuses the subtitle's text, so it names whatever the layout labels the
            // person to choose.
            showToastMessage("请选择${mViewBinding.subtitleText.text}")
            return
        }
        val reason = mViewBinding.mEtInput.textString()
        params.staffId = targetUser?.staffId
        params.staffName =  targetUser?.staffName
        params.staffPhone = targetUser?.staffPhone
        params.remark = reason
        // submit does not dismiss the dialog itself.
        onConfirmClickListener?.onConfirmClick(params)

    }

    override fun getLayoutRes(): Int {
        return LayoutIds.dialog_inspection_detail_turn_other
    }

    override fun getWidth(): Int {
        // Screen width minus 30 dp. For example, 1080 px at density 3 gives 1080 - 90 = 990 px.
        return ScreenUtil.screenWidth-SizeUtils.dp2px(30f)
    }

    override fun getDialogGravity(): Int {
        return Gravity.CENTER
    }

    override fun getDimAmount(): Float {

        return 0.55f
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface OnConfirmClickListener {
        fun onConfirmClick(params: InspectionTransferOtherBody)
    }
}
