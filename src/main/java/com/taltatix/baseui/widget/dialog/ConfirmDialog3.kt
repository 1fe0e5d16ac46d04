/*
 * A confirm dialog with an optional title, an optional icon, custom colours and custom button
 * texts, inflated from a fixed layout. setDialogStyle sizes the window, and bindView fills every
 * view from the constructor values. bindView also wires both buttons: each runs its optional
 * listener and then closes the dialog. All state is read-only constructor values, so the views are
 * filled the same way each time bindView runs.
 */
package com.taltatix.baseui.widget.dialog

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.taltatix.baseui.utils.ScreenUtil
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.ResourceIds
import app.ui.dialog.BaseDialog
import app.ui.helper.setSafeClickListener

class ConfirmDialog3(
    /**
     * 不为空时，主标题显示
     */
    private val title: String,
    /**
     * 主内容
     */
    private val content: String,

    private val confirmText: String = "确定",

    @DrawableRes private val tipIcon: Int? = null,
    @ColorRes private val cancelColor: Int? = null,
    @ColorRes private val confirmColor: Int? = null,
    /**
     * Like [Gravity.CENTER]
     */
    val textGravity: Int? = null,
    @ColorRes private val contentTextColor: Int? = null,
    /**
     * 取消的文本内容
     */
    private val cancelText: String = "取消",
    /**
     * 此处为控制要自定义的点击事情
     */
    private val onCancelListener: View.OnClickListener? = null,
    private val onClickListener: View.OnClickListener? = null
) : BaseDialog() {

    /**
     * Gives an empty title and empty content, so bindView hides the title view and shows blank
     * content with the default button texts.
     */
    constructor() : this("", "")

    override fun getLayoutRes(): Int {
        return LayoutIds.dialogConfirmWithIcon
    }

    override fun setDialogStyle() {//设置弹窗的样式
        dialog?.window?.apply {
            val lp = attributes
            // The width is three quarters of the screen width, truncated: 1080 px gives 810. The
            // height wraps the content.
            lp.width = (ScreenUtil.screenWidth * 0.75).toInt()
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.CENTER
            attributes = lp
        }
    }

    override fun bindView(v: View) {
        val titleTv = v.findViewById<TextView>(ResourceIds.mTvTitle)
        val contentTv = v.findViewById<TextView>(ResourceIds.mTvContent)
        val tipIv = v.findViewById<ImageView>(ResourceIds.mIvIcon)
        val cancelTv = v.findViewById<TextView>(ResourceIds.mTvCancel)
        val confirmTv = v.findViewById<TextView>(ResourceIds.mTvConfirm)

        // Gravity is applied only when given; otherwise the content view keeps the gravity from
        // its layout.
        this.textGravity?.let { contentTv.gravity = it }

        // An empty cancelText leaves the layout's own cancel text in place.
        if (!TextUtils.isEmpty(cancelText)) {
            cancelTv.text = cancelText
        }
        // With no icon the image view is GONE, so it takes no space in the layout.
        if (tipIcon != null) {
            tipIv.visibility = View.VISIBLE
            tipIv.setImageResource(tipIcon)
        } else {
            tipIv.visibility = View.GONE
        }
        if (cancelColor != null) {
            // Colour values are resource ids resolved against the current context, and
            // requireContext throws if the dialog is not attached.
            cancelTv.setTextColor(ContextCompat.getColor(requireContext(), cancelColor))
        }
        if (confirmColor != null) {
            confirmTv.setTextColor(ContextCompat.getColor(requireContext(), confirmColor))
        }
        if (contentTextColor != null) {
            contentTv.setTextColor(ContextCompat.getColor(requireContext(), contentTextColor))
        }

        //标题
        titleTv.visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
        // The text is set even when empty, because the view was already hidden just above in that
        // case.
        titleTv.text = title

        //内容和确认文字
        contentTv.text = content
        confirmTv.text = confirmText

        // The listener runs before the dismiss, and the dialog closes even when no listener was
        // passed; dismissAllowingStateLoss does not throw if state was already saved.
        cancelTv.setSafeClickListener {
            onCancelListener?.onClick(it)
            dismissAllowingStateLoss()
        }
        confirmTv.setSafeClickListener {
            onClickListener?.onClick(it)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Adds nothing beyond the base class.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
