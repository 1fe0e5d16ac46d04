/*
 * Full-width dialog with one text field for a comment, reply or trend, showing the caller's hint
 * and capping input at maxLength characters. Confirm trims the text and passes it to the listener
 * with null pictures. Blank text does nothing, and the dialog does not dismiss itself.
 */
package com.belmemex.wnyg.main.service.bulletin.detail.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.belmemex.wnyg.R

/** The input of a comment, reply or trend: a hint, a length limit and a confirm that hands the text on. */
class CommentInputDialog(
    activity: Activity,
    private val hint: String,
    private val maxLength: Int,
    private val listener: CommentInputListener
) : Dialog(activity) {

    interface CommentInputListener {
        fun onConfirm(pics: List<String>?, inputContent: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_bulletin_comment_input)
        // Makes the window span the screen width while its height follows the content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val input = findViewById<EditText>(R.id.et_comment)
        input.hint = hint
        // Replaces any filters from the layout; a maxLength of 0 allows no input at all.
        input.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            val text = input.text.toString().trim()
            if (text.isNotEmpty()) listener.onConfirm(null, text)
        }
    }
}
