/*
 * Shows the check items in SelectDialog2 as copies in the library's item type. When the dialog is
 * dismissed, each copy's check state is written back to the matching entry of items by index, and
 * then the listener is told. Until dismissal, items keep their old states.
 */
package com.belmemex.wnyg.main.service.check.dialog

import androidx.fragment.app.FragmentManager
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.taltatix.baseui.widget.dialog.SelectDialog2
import com.pelmeza.basecore.entity.NameAndValueBean as Item

/**
 * 可搜索的选择列表：勾选结果写回 items 的 checkState，关闭时回调 listener
 */
class CheckSelectDialog(
    private val items: MutableList<NameAndValueBean>,
    private val singleChoice: Boolean,
    private val hint: String?,
    private val listener: Listener?,
    private val title: String? = null,
    private val blockForbidden: Boolean = false,
    /** Tapping the checked row again unchecks it before the dialog closes. */
    private val uncheckOnRetap: Boolean = false
) {

    interface Listener {
        fun onDismiss()
    }

    fun show(fragmentManager: FragmentManager) {
        // Each copy carries the name, the value, the check and enabled flags, and a new
        // extra-value object with only enabledValue.
        val list = items.map { b ->
            Item(b.name, b.value).also {
                it.checkState = b.checkState
                it.enabledFlag = b.enabledFlag
                it.projectExtraValue = b.projectExtraValue?.let { e ->
                    Item.ProjectExtraValueBean().apply { enabledValue = e.enabledValue }
                }
            }
        }
        // SelectDialog2 gets a new list holding the same Item objects, so its checks show up in
        // list whatever it does to its own list.
        SelectDialog2(list.toMutableList(), singleChoice, hint, object : SelectDialog2.OnDismissListener {
            override fun onDismiss() {
                // This works by index because list was mapped from items in the same order and
                // size.
                items.forEachIndexed { i, b -> b.checkState = list[i].checkState }
                listener?.onDismiss()
            }
        }, title, blockForbidden, uncheckOnRetap).show(fragmentManager)
    }
}
