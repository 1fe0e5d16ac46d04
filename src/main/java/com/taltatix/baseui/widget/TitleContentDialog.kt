/*
 * A dialog that shows a title and content text, anchored at the top of the screen and sized to
 * most of the screen width.
 */
package com.taltatix.baseui.widget

import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.binding.ImageTwoTextBase
import app.ui.dialog.BindingDialog

class TitleContentDialog(val title: String, val content: String) : BindingDialog<ImageTwoTextBase>() {
    override fun getLayoutRes(): Int = LayoutIds.dialogTitleContent

    /**
     * The title goes into secondText and the content into firstText.
     */
    override fun bindView(v: View) {
        mViewBinding.secondText.text = title
        mViewBinding.firstText.text = content
    }

    /**
     * Width is 93% of the screen width, truncated: 1080 gives 1004.
     */
    override fun getWidth(): Int = (ScreenUtils.getScreenWidth() * 0.93).toInt()

    override fun getDialogGravity(): Int {
        return Gravity.TOP
    }
}
