/*
 * A one-message dialog whose only button closes it. The window is 89% of the screen width,
 * centred, with wrapped height.
 */
package com.taltatix.baseui.widget.dialog

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.taltatix.baseui.utils.ScreenUtil
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.ResourceIds
import app.ui.dialog.BaseDialog
import app.ui.helper.setSafeClickListener

class TipDialog(
    private val tipContent: String = ""
) : BaseDialog() {
    override fun getLayoutRes(): Int = LayoutIds.dialogTip

    override fun setDialogStyle() {
        dialog?.window?.apply {
            val lp = attributes
            // For example, 1080 × 0.89 = 961.2, truncated to 961 px.
            lp.width =(ScreenUtil.screenWidth * 0.89).toInt()
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.CENTER
            attributes = lp
        }
    }

    override fun bindView(v: View) {
        val tvContent = v.findViewById<TextView>(ResourceIds.mTvTipContent)
        tvContent.text= tipContent
        val tvSure = v.findViewById<View>(ResourceIds.mTvOk)
        // The button only dismisses; no result is reported.
        tvSure.setSafeClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * setDialogStyle also centres the window.
     */
    override fun getDialogGravity(): Int = Gravity.CENTER

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
