/*
 * Edits the remark for one name/value item: the item's name labels the field, its value pre-fills
 * the input, and confirming passes the entered text to onConfirmClick before dismissing, while
 * cancelling only hides the keyboard and dismisses.
 */
package com.taltatix.quality_internal.feature.detail.dialog

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import app.ui.dialog.BindingDialog
import app.ui.helper.setSafeClickListener
import app.ui.helper.showToastMessage
import com.blankj.utilcode.util.KeyboardUtils
import com.taltatix.baseui.utils.ScreenUtil
import com.taltatix.quality_internal.R
import com.taltatix.quality_internal.binding.EditFormBaseBinding
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.basecore.ext.textValue

/**
 * 备注输入弹窗
 */
class RemarkInputDialog(
    val targetItem : NameAndValueBean,
    private val onConfirmClick : (remark: String) -> Unit
) : BindingDialog<EditFormBaseBinding>() {

    /**
     * This constructor uses an empty item and a callback that does nothing, so a remark confirmed
     * in a dialog built this way is dropped.
     */
    constructor() : this(NameAndValueBean("",""),onConfirmClick = { _ -> } , )

    override fun bindView(v: View) {
        mViewBinding.run {
            unitView.text = targetItem.name
            mEtRemark.setText(targetItem.value)

            mTvCancel.setSafeClickListener { onCancelClick(it) }
            mTvConfirm.setSafeClickListener { onSubmitClick(it) }
        }
    }

    /**
     * The keyboard is hidden before dismissing so it does not stay open over the screen beneath.
     */
    private fun EditFormBaseBinding.onCancelClick(view: View) {
        KeyboardUtils.hideSoftInput(mEtRemark)
        dismissAllowingStateLoss()
    }

    /**
     * 提交前需要确认已输入整改要求
     */
    private fun EditFormBaseBinding.onSubmitClick(view: View) {
        val remark = mEtRemark.textValue()

        // Null or empty text is rejected with a toast and the dialog stays open; whitespace-only
        // text passes, since TextUtils.isEmpty checks only null and length.
        if(TextUtils.isEmpty(remark)){
            showToastMessage("请输入整改要求")
            return
        }
        KeyboardUtils.hideSoftInput(mEtRemark)

        // remark is non-null after the check above, so the empty-string fallback is not reached.
        onConfirmClick(remark ?: "")
        dismissAllowingStateLoss()
    }

    override fun getLayoutRes(): Int = R.layout.quality_internal_dialog_task_edit_remark

    /**
     * 80% of the screen width, e.g. a 1080 px screen gives 864 px.
     */
    override fun getWidth(): Int {
        //ScreenUtil.screenWidth 屏幕的宽度
        return (ScreenUtil.screenWidth * 0.8).toInt()
    }

    override fun getDialogGravity(): Int = Gravity.CENTER

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
