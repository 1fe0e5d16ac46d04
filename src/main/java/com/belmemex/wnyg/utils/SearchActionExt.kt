package com.belmemex.wnyg.utils

import android.view.inputmethod.EditorInfo
import android.widget.EditText

/** Runs [onSearch] on the keyboard's search action. */
fun EditText.setOnSearchListener(onSearch: () -> Unit) {
    // This replaces any editor action listener the field had before.
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) onSearch()
        // Returning true only for search consumes that action; other actions keep their default
        // handling.
        actionId == EditorInfo.IME_ACTION_SEARCH
    }
}
