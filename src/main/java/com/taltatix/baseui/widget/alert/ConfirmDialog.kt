/*
 * Builds a two-button confirmation dialog from values collected on a nested builder. Callers chain
 * the builder's setters and then call build or show. The private constructor inflates the layout,
 * copies the texts and colours into its three text views, and wires both click handlers back to
 * the builder. Texts and colours are read once, when the dialog is built. Listeners are looked up
 * on the builder at each click, so setting one after build still takes effect.
 */
package com.taltatix.baseui.widget.alert

import android.app.Dialog
import android.content.Context
import androidx.annotation.ColorRes
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pelmeza.baseui.DialogRes
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.ResourceIds

/**
 * A plain confirm dialog: a content text over a cancel and a confirm button, made by
 * [ConfirmDialogBuilder]. A button with no listener closes the dialog.
 */
class ConfirmDialog private constructor(context: Context, builder: ConfirmDialogBuilder) :
    Dialog(context, DialogRes.theme) {

    init {
        // The view is inflated without a parent and becomes the dialog's content through
        // setContentView at the end of init.
        val view = LayoutInflater.from(context).inflate(LayoutIds.confirmDialog, null)
        view.findViewById<TextView>(ResourceIds.thirdLabelText).run {
            text = builder.content
            // The builder holds a colour resource id, which is resolved here against the context.
            // When no colour is set, the layout's own colour stays.
            builder.contentColor?.let { setTextColor(ContextCompat.getColor(context, it)) }
        }
        view.findViewById<TextView>(ResourceIds.firstLabelText).run {
            text = builder.cancelText
            // invoke returns Unit, which is never null, so dismiss runs only when no cancel
            // listener is set. A listener that is set must close the dialog itself.
            setOnClickListener { builder.cancelListener?.invoke() ?: dismiss() }
        }
        view.findViewById<TextView>(ResourceIds.secondLabelText).run {
            text = builder.confirmText
            builder.confirmTextColor?.let { setTextColor(ContextCompat.getColor(context, it)) }
            // Only the first handler that is set runs. If both confirmClickListener and
            // confirmListener are set, only the click listener runs and it receives the tapped
            // view. dismiss runs only when neither is set.
            setOnClickListener { builder.confirmClickListener?.invoke(it) ?: builder.confirmListener?.invoke() ?: dismiss() }
        }
        setContentView(view)
    }

    /**
     * Each setter stores its value and returns the builder so calls can chain. Nothing is checked
     * until build.
     */
    class ConfirmDialogBuilder(private val context: Context) {
        internal var content: String? = null
        internal var cancelText: String? = null
        internal var confirmText: String? = null
        internal var cancelListener: (() -> Unit)? = null
        internal var confirmListener: (() -> Unit)? = null
        internal var confirmClickListener: ((View) -> Unit)? = null
        internal var contentColor: Int? = null
        internal var confirmTextColor: Int? = null

        fun setContent(content: String?) = apply { this.content = content }

        fun setCancelText(text: String?) = apply { cancelText = text }

        fun setConfirmText(text: String?) = apply { confirmText = text }

        fun setCancelListener(listener: () -> Unit) = apply { cancelListener = listener }

        fun setConfirmListener(listener: () -> Unit) = apply { confirmListener = listener }

        fun setConfirmClickListener(listener: (View) -> Unit) = apply { confirmClickListener = listener }

        fun setContentColor(@ColorRes color: Int) = apply { contentColor = color }

        fun setConfirmTextColor(@ColorRes color: Int) = apply { confirmTextColor = color }

        /**
         * Each call makes a new dialog from the builder's current values.
         */
        fun build() = ConfirmDialog(context, this)

        /**
         * Returns the dialog after showing it, so the caller can keep it and dismiss it later.
         */
        fun show() = build().also { it.show() }
    }
}
