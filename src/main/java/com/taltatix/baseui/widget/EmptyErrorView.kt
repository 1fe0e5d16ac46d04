/*
 * A FrameLayout that inflates an empty/error layout into itself and lets callers set its image and
 * an error message. Both constructors end in initViews, which looks up the image and text views
 * once. The one-argument constructor uses the default empty-error layout.
 */
package com.taltatix.baseui.widget

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.ResourceIds

class EmptyErrorView : FrameLayout {
    private var emptyImageView: ImageView? = null
    private var errorMsgView: TextView? = null
    private var emptyTextView: TextView? = null
    /**
     * Read only by initViews during construction; changing it later does not reinflate the view.
     */
    var layoutId: Int = 0

    constructor(context: Context) : this(context, LayoutIds.layoutEmptyError)


    constructor(context: Context, layoutId: Int) : super(context) {
        this.layoutId = layoutId
        initViews()
    }

    private fun initViews() {
        val contentView = LayoutInflater.from(context).inflate(layoutId, this, true)
        emptyImageView = contentView.findViewById<ImageView>(ResourceIds.ivEmpty)
        errorMsgView = contentView.findViewById<TextView>(ResourceIds.tvErrorMsg)
        emptyTextView = contentView.findViewById<TextView>(ResourceIds.tvEmpty)
    }

    fun setEmptyDrawable(@DrawableRes drawableRes: Int) {
        emptyImageView?.setImageResource(drawableRes)
    }

    /**
     * An empty message leaves the view as it was, keeping any earlier message and visibility.
     */
    fun setErrorMsg(message: String) {
        if (!TextUtils.isEmpty(message)) {
            errorMsgView?.setVisibility(View.VISIBLE)
            errorMsgView?.setText(message)
        }
    }
}
