package com.belmemex.wnyg.main.comm.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** A titled list of texts; tapping one tells the listener its index and text and closes the dialog. */
class SingleChoiceDialog(
    private val title: String,
    private val items: List<String>,
    private val listener: OnItemSelectListener
) : DialogFragment() {

    interface OnItemSelectListener {
        fun onTemplateSelected(index: Int, content: String)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setItems(items.toTypedArray()) { _, which -> listener.onTemplateSelected(which, items[which]) }
            .create()

    fun show(manager: FragmentManager) = show(manager, "SingleChoiceDialog")
}
