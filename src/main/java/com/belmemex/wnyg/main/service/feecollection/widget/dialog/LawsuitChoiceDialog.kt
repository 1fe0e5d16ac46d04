/*
 * Shows three lawsuit options in the shared choice layout and reports the chosen index.
 */
package com.belmemex.wnyg.main.service.feecollection.widget.dialog

import android.view.View
import android.widget.TextView
import app.ui.dialog.BaseDialog
import com.belmemex.wnyg.R

/** How the lawsuit goes: 0 by ourselves, 1 by a third party, 2 no lawsuit. */
class LawsuitChoiceDialog(private val callBack: (Int) -> Unit) : BaseDialog() {

    override fun getLayoutRes(): Int = R.layout.dialog_fee_collection_choice

    override fun bindView(view: View) {
        // The list order fixes the reported value: option 1 gives 0, option 2 gives 1 and option 3
        // gives 2, so reordering the pairs changes what callers receive.
        listOf(R.id.tv_option_1 to R.string.fees_suit_by_self, R.id.tv_option_2 to R.string.fees_suit_by_three,
            R.id.tv_option_3 to R.string.fees_no_lawsuit).forEachIndexed { index, (id, text) ->
            view.findViewById<TextView>(id).run {
                setText(text)
                setOnClickListener { dismiss(); callBack(index) }
            }
        }
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }
}
