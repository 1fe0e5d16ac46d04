/*
 * Shows locally stored inventory entries as a titled list, each line giving the material name and
 * the cached real stock. It tells the listener when it closes. The items are display-only, because
 * setItems gets no click listener.
 */
package com.belmemex.wnyg.main.service.asserts.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.belmemex.wnyg.entity.response.InventoryTaskStockBean

/**
 * 暂存明细：本机已暂存盘点数据的资产
 */
class StockFilterDialog(
    private val list: List<InventoryTaskStockBean> = emptyList(),
    private val listener: OnDismissListener? = null
) : DialogFragment() {

    interface OnDismissListener {
        fun onDismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle("暂存明细")
            .setItems(list.map { "${it.materialName ?: ""}  ${it.localCacheData?.realStockAfter ?: ""}" }.toTypedArray(), null)
            .create()

    /**
     * Runs on every dismissal, such as the back key or a tap outside, after the base handling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }

    fun show(fm: FragmentManager) = show(fm, "StockFilterDialog")
}
