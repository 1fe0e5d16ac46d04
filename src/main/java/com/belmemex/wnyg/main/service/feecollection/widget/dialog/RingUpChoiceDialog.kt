/*
 * Reuses the three-option choice layout to pick whom to call, showing at most two options.
 */
package com.belmemex.wnyg.main.service.feecollection.widget.dialog

import android.view.View
import android.widget.TextView
import app.ui.dialog.BaseDialog
import com.belmemex.wnyg.R

/** Whom to call about the fee: the spouse, or the child when there is one. */
class RingUpChoiceDialog(
    private val hasChild: Boolean,
    private val callSpouse: () -> Unit,
    private val callChild: () -> Unit
) : BaseDialog() {

    override fun getLayoutRes(): Int = R.layout.dialog_fee_collection_choice

    override fun bindView(view: View) {
        view.findViewById<TextView>(R.id.tv_option_1).run {
            setText(R.string.fees_call_spouse)
            // Each option dismisses the dialog before running its action.
            setOnClickListener { dismiss(); callSpouse() }
        }
        view.findViewById<TextView>(R.id.tv_option_2).run {
            setText(R.string.fees_call_child)
            // Without a child the child option is removed, leaving only the spouse option.
            visibility = if (hasChild) View.VISIBLE else View.GONE
            setOnClickListener { dismiss(); callChild() }
        }
        // The shared layout's third option has no use here and is always hidden.
        view.findViewById<View>(R.id.tv_option_3).visibility = View.GONE
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }
}
