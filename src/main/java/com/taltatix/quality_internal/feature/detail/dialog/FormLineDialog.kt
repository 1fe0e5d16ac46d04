/*
 * Shows a centered dialog whose header joins the form name and line name in two colours with " | "
 * between them, and hosts a TaskLineFormFragment in the mFlGuideInfo container; the confirm text
 * only dismisses it.
 */
package com.taltatix.quality_internal.feature.detail.dialog

import android.view.Gravity
import android.view.View
import app.ui.dialog.BindingDialog
import app.ui.helper.setSafeClickListener
import com.taltatix.baseui.utils.ScreenUtil
import com.taltatix.baseui.utils.SpannableStringUtil
import com.taltatix.quality_internal.R
import com.taltatix.quality_internal.binding.FrameTextBinding
import com.taltatix.quality_internal.feature.detail.fragment.TaskLineFormFragment

/**
 * 显示表单名与栏位名，并承载栏位表单的弹窗
 */
class FormLineDialog(val formName : String, val lineName : String) : BindingDialog<FrameTextBinding>() {


    /**
     * With this constructor both names are empty, so the header shows only the separator.
     */
    constructor():this("","")

    override fun bindView(v : View) {
        // A new fragment is created and swapped into the container each time bindView runs.
        val formLineFragment = TaskLineFormFragment()
        childFragmentManager.beginTransaction()
            .replace(R.id.mFlGuideInfo, formLineFragment).commit()
        mViewBinding.run {
            valueText.text = SpannableStringUtil.create(requireContext()).apply {
                setText(formName)
                setTextColor(R.color.form_name_text)
                setText(" | $lineName")
                setTextColor(R.color.line_name_text)
            }.build()

            mTvConfirm.setSafeClickListener(::onCloseClick)
        }
    }

    private fun onCloseClick(view: View){
        dismissAllowingStateLoss()
    }

    override fun getLayoutRes(): Int = R.layout.quality_internal_task_guide_tip

    /**
     * 85% of the screen width, e.g. a 1080 px screen gives 918 px.
     */
    override fun getWidth(): Int {
        //ScreenUtil.screenWidth 屏幕的宽度
        return (ScreenUtil.screenWidth * 0.85).toInt()
    }

    override fun getDialogGravity(): Int = Gravity.CENTER

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
