/*
 * Shows an 85 dp wide drop-down list under an anchor view where the user picks one
 * NameAndValueBean. showPopup marks the beans whose value equals selectedValue, inflates the list
 * layout, wires a ChoiceAdapter with one-pixel dividers and this object as click listener, then
 * opens a PopupWindow. A click closes the window and passes the picked bean to the listener. The
 * window's dismiss listener reports closes through onDismiss, including those caused by touching
 * outside the list. The popupWindow field is the only state kept between calls.
 */
package com.taltatix.baseui.widget.popup

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.baseui.ColorRes
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.ResourceIds
import com.fondesa.recyclerviewdivider.dividerBuilder

class NameAndValuePopup(private val context: Context, private val anchor: View, private val list: List<NameAndValueBean>,
                        val selectedValue: String?, private val listener: OnPopupItemListener?) : OnItemClickListener {

    /**
     * Null until showPopup runs, and set back to null only when dismissPopup closes a window that
     * is showing.
     */
    private var popupWindow: PopupWindow? = null

    fun dismissPopup() {
        if (popupWindow != null && popupWindow!!.isShowing) {
            popupWindow!!.dismiss()
            popupWindow = null
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun showPopup(yOffset: Int) {
        // An empty list shows nothing and leaves any earlier window as it is.
        if (list.isEmpty()) return

        // 设置默认选中元素
        for (bean in list) {
            // This rewrites checkState on the caller's own beans. TextUtils.equals treats two
            // nulls as equal, so with a null selectedValue every bean with a null value is
            // checked.
            bean.checkState = TextUtils.equals(bean.value, selectedValue)
        }

        val contentView = LayoutInflater.from(context).inflate(LayoutIds.popupNameValueList, null, false)
        val rv = contentView.findViewById<RecyclerView>(ResourceIds.mRecyclerView)
        val adapter = ChoiceAdapter(list)
        rv.context.dividerBuilder()
            .size(1, 0)
            .colorRes(ColorRes.popupDivider)
            .build()
            .addTo(rv)
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = adapter
        adapter.setOnItemClickListener(this)

        // Closes a window left from an earlier call before the field is replaced, so this object
        // never loses track of a showing popup.
        dismissPopup()
        popupWindow = PopupWindow(contentView, SizeUtils.dp2px(85f), ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow?.apply {
            setOnDismissListener {
                listener?.onDismiss()
            }
            setBackgroundDrawable(context.resources.getDrawable(ColorRes.popupBackground))
            // Lets a touch outside the list close the window, which still reaches onDismiss but
            // does not clear popupWindow.
            isOutsideTouchable = true
            showAsDropDown(anchor, 0, yOffset)
        }
    }

    /**
     * position indexes list directly, because the adapter was built from the same list in the same
     * order.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        dismissPopup()
        listener?.onItemSelected(list[position])
    }

    interface OnPopupItemListener {
        fun onDismiss()
        fun onItemSelected(item: NameAndValueBean)
    }
}
