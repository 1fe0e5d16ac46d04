package com.belmemex.wnyg.ext

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import com.belmemex.wnyg.main.service.asserts.list.AssertListViewModel

/**
 * A clear button at the end of the search box while it holds text; the text goes to the view model's search text.
 */
@SuppressLint("ClickableViewAccessibility")
fun EditText.setupClearButtonWithAction(viewModel: AssertListViewModel) {
    val clear = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel)
    doAfterTextChanged {
        setCompoundDrawablesWithIntrinsicBounds(null, null, if (it.isNullOrEmpty()) null else clear, null)
        viewModel.searchText().value = it?.toString()
    }
    setOnTouchListener { _, event ->
        val end = compoundDrawables[2]
        if (event.action == MotionEvent.ACTION_UP && end != null && event.x >= width - paddingRight - end.bounds.width()) {
            setText("")
            true
        } else false
    }
}
