/*
 * Asks, before leaving, whether unsaved data should be saved, using a two-button alert. The
 * negative button runs onNegativeAction and the positive one runs onPositiveAction.
 */
package com.belmemex.wnyg.main.service.common.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * 离开前确认：保存（positive）或不保存（negative）
 */
class OperatorConfirmDialog(
    private val onNegativeAction: () -> Unit,
    private val onPositiveAction: () -> Unit
) : DialogFragment() {

    /**
     * The dialog is rebuilt whenever the fragment creates it. A tap on either button runs that
     * button's action, and the alert then closes itself.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage("当前数据未保存，是否保存？")
            .setNegativeButton("不保存") { _, _ -> onNegativeAction() }
            .setPositiveButton("保存") { _, _ -> onPositiveAction() }
            .create()

    /**
     * Shows the dialog under a fixed tag, so the manager can look it up by that tag.
     */
    fun show(fm: FragmentManager) = show(fm, "OperatorConfirmDialog")
}
