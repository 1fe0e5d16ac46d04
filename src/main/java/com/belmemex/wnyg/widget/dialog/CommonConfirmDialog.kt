/*
 * A DialogFragment that builds an AlertDialog from the constructor values: title, icon, message, a
 * cancel button, and a confirm button whose click runs callback. The button colours are colour
 * resources resolved when the dialog appears. show(fm) adds the dialog under a fixed tag.
 */
package com.belmemex.wnyg.widget.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.belmemex.wnyg.R

/**
 * 确认弹框：标题、内容、图标，取消与确认（确认时回调 callback）
 */
class CommonConfirmDialog(
    private val title: String,
    private val content: String,
    private val okText: String,
    @DrawableRes private val icon: Int = 0,
    @ColorRes private val colorOk: Int = R.color.main_color,
    @ColorRes private val colorCancel: Int = R.color.color_666666,
    private val callback: () -> Unit
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setIcon(icon)
            .setMessage(content)
            .setNegativeButton("取消", null)
            .setPositiveButton(okText) { _, _ -> callback() }
            .create().apply {
                // The buttons can only be reached once the dialog is shown, so their colours are
                // set in the show listener. Cancel only closes the dialog.
                setOnShowListener {
                    getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, colorOk))
                    getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, colorCancel))
                }
            }

    fun show(fm: FragmentManager) = show(fm, "CommonConfirmDialog")
}
