/*
 * Confirms, then clears the in-stock list filter held in the activity's InStockViewModel, then
 * calls onReset so the caller can react.
 */
package com.belmemex.wnyg.main.service.asserts.instock.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.belmemex.wnyg.main.service.asserts.instock.InStockViewModel

/**
 * 重置入库单的筛选条件，之后回调 [onReset]
 */
class ResetFilterDialog(private val onReset: () -> Unit = {}) : DialogFragment() {

    private val inStockViewModel: InStockViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setTitle("重置筛选")
            .setNegativeButton("取消", null)
            .setPositiveButton("重置") { _, _ ->
                inStockViewModel.pageRequest.value?.reset()
                // reset() changes the request object in place without assigning pageRequest, so
                // observers of pageRequest are not told. onReset still runs when the LiveData
                // holds no value.
                onReset()
            }.create()

    fun show(manager: FragmentManager) = show(manager, "ResetFilterDialog")
}
