/*
 * Asks for one of two in-stock kinds in a list dialog. It reports the tapped row's index to
 * onChoose: 0 for first and 1 for second.
 */
package com.belmemex.wnyg.main.service.asserts.instock.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * 选择入库类型：[onChoose] 收到所选项的序号
 */
class InStockTypeDialog(
    private val title: String,
    private val first: String,
    private val second: String,
    private val onChoose: (Int) -> Unit
) : DialogFragment() {

    /**
     * Tapping a row closes the dialog once onChoose has run.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setTitle(title)
            .setItems(arrayOf(first, second)) { _, which -> onChoose(which) }.create()

    fun show(manager: FragmentManager) = show(manager, "InStockTypeDialog")
}
