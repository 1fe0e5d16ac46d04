/*
 * Two dialogs on the same dialog_bulletin_event_name layout. EventNameDialog asks for the event
 * name under a title built from the project name. VerbalExampleDialog reuses the title view to
 * show example text and hides the input. EventNameDialog calls onConfirm only with non-blank
 * trimmed text and then closes, and its listener's onDismiss runs whenever the view is torn down,
 * confirmed or not.
 */
package com.belmemex.wnyg.main.service.bulletin.edit.dialog

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.ui.dialog.BaseDialog
import com.belmemex.wnyg.R

/** The event name input: "关于" + project + name + "的信息报送"; confirm hands the name on. */
class EventNameDialog(
    private val projectName: String,
    private val eventName: String?,
    private val listener: EventNameListener
) : BaseDialog() {

    interface EventNameListener {
        fun onConfirm(eventName: String)
        fun onDismiss()
    }

    override fun getLayoutRes() = R.layout.dialog_bulletin_event_name

    override fun bindView(view: View) {
        view.findViewById<TextView>(R.id.tv_title).text = "关于${projectName}"
        val input = view.findViewById<EditText>(R.id.et_comment)
        // A null eventName leaves the field empty; otherwise the earlier name is shown for
        // editing.
        input.setText(eventName)
        view.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            val name = input.text.toString().trim()
            if (name.isNotEmpty()) {
                listener.onConfirm(name)
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        listener.onDismiss()
        super.onDestroyView()
    }
}

/** The verbal example of a bulletin. */
class VerbalExampleDialog(private val example: String) : BaseDialog() {

    override fun getLayoutRes() = R.layout.dialog_bulletin_event_name

    override fun bindView(view: View) {
        view.findViewById<TextView>(R.id.tv_title).text = example
        // With the input hidden, confirm is the only control left, and it just closes the dialog.
        view.findViewById<View>(R.id.et_comment).visibility = View.GONE
        view.findViewById<View>(R.id.tv_confirm).setOnClickListener { dismiss() }
    }
}
