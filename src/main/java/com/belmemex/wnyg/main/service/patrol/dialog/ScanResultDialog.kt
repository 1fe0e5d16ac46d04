package com.belmemex.wnyg.main.service.patrol.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** A scanned code that names no equipment of the user's tasks, shown as it was read. */
class ScanResultDialog(private val scanResult: String) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle("扫描结果")
            .setMessage(scanResult)
            .setPositiveButton("确定", null)
            .create()

    fun show(fm: FragmentManager) = show(fm, "ScanResultDialog")
}
