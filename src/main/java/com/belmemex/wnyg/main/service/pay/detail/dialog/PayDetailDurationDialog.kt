/*
 * A bottom dialog that lists the choices as radio buttons and, on OK, hands back the checked
 * choice and the state of the ask-again box.
 */
package com.belmemex.wnyg.main.service.pay.detail.dialog

import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.ui.dialog.BaseDialog
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.NameAndValueBean

/** Which bills the detail shows (the checked item at first); OK hands back the chosen one and whether to ask again. */
class PayDetailDurationDialog(
    private val items: List<NameAndValueBean>,
    private val onConfirm: (NameAndValueBean, Boolean) -> Unit
) : BaseDialog() {

    override fun getLayoutRes() = R.layout.pay_detail_duration_dialog

    override fun getDialogGravity() = Gravity.BOTTOM

    override fun bindView(view: View) {
        val group = view.findViewById<RadioGroup>(R.id.rgDuration)
        items.forEachIndexed { index, item ->
            group.addView(RadioButton(view.context).apply {
                // Ids start at 1 because the group reports -1 when nothing is checked; for
                // example, item index 2 gets id 3 and maps back to 2.
                id = index + 1
                text = item.name
                isChecked = item.checkState
            })
        }
        view.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            val index = group.checkedRadioButtonId - 1
            // With nothing checked, -1 - 1 gives -2, so OK does nothing and the dialog stays open.
            if (index < 0) return@setOnClickListener
            // The dialog is dismissed before onConfirm runs.
            dismiss()
            onConfirm(items[index], view.findViewById<CheckBox>(R.id.cbAskAgain).isChecked)
        }
    }
}
