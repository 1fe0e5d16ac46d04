/*
 * Runs the callback with the trimmed field text when the keyboard's search action fires; for
 * example, "  tea " arrives as "tea".
 */
package com.pelmeza.basecore.util

import android.view.inputmethod.EditorInfo
import android.widget.EditText

/***********************************************
 * 搜索框输入搜索*
 ***********************************************/
fun EditText.bindSearchAction(action: (input: String) -> Unit) {
    this.setOnEditorActionListener { v, actionId, event ->
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                action.invoke(text.toString().trim())
            }
        }
        // Returns true for every action id, so other IME actions are consumed as well.
        true
    }
}
