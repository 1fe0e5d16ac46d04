package com.belmemex.wnyg.ext

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.extension.setRoundedBackground
import com.pelmeza.basecore.DensityUtil

/** Shows the text as a short toast. */
fun CharSequence?.toast() = ToastUtils.showToast(this)

@JvmName("dpToPxOf")
fun dpToPx(context: Context, dp: Float): Int = DensityUtil.dpToPx(context, dp)

/** Marks a filter button as holding a filter (selected) or none. */
fun TextView.setFilterEmpty(empty: Boolean) {
    isSelected = !empty
}

/** Passes what is typed into the search box on to the view model's debounced search. */
fun EditText.bindSearchView(viewModel: BaseViewModel) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            viewModel.searchChange(s?.toString().orEmpty())
        }
    })
}

@JvmName("bindSearchViewOf")
fun bindSearchView(editText: EditText, viewModel: BaseViewModel) = editText.bindSearchView(viewModel)

/** Rounded filled backgrounds under the names callers use; radius in dp. */
object ViewExtKt2 {
    @JvmStatic
    fun setRoundBg(view: View, color: Int, radius: Float) = view.setRoundedBackground(color, radius)

    @JvmStatic
    fun setShapeBackground(view: View, color: Int, radius: Float) = view.setRoundedBackground(color, radius)
}

/** Asks to confirm the text; OK runs onOkClick. */
fun android.app.Activity.showConfirm(content: String, onOkClick: () -> Unit) = app.ui.helper.showConfirmDialog(this, content, confirmAction = onOkClick)
