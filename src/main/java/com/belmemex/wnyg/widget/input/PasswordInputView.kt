/*
 * A number-only field capped at six characters by its filter. When the text reaches six
 * characters, the stored listener receives it. Deleting a digit and typing it again fires the
 * listener again.
 */
package com.belmemex.wnyg.widget.input

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** Field for a code of [length] digits; the listener gets the code once all digits are typed. */
class PasswordInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    /**
     * Fixed at six; both the filter and the completion check read it.
     */
    private val length = 6
    private var inputListener: ((String) -> Unit)? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(length))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only a length of exactly six triggers the listener. A listener set after the
                // field is already full waits for the next change.
                if (s != null && s.length == length) inputListener?.invoke(s.toString())
            }
        })
    }

    fun setInputListener(listener: (String) -> Unit) {
        inputListener = listener
    }
}
