/*
 * Shows a list of name/value entries in single or multiple choice mode, with either a title or a
 * search field above it. bindView copies the entries that have a non-empty name into dataList and
 * hands that list to the adapter; filterData rebuilds dataList from items on each keyword change.
 * The entries in dataList are the same objects as in items, so check marks set through the adapter
 * land in items. The caller reads the selection from items when the listener fires from
 * onConfirmClick.
 */
package com.taltatix.baseui.widget.dialog

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.BaseDialog
import app.ui.helper.showToastMessage
import com.taltatix.baseui.utils.ScreenUtil
import com.taltatix.baseui.widget.projectstatus.ProjectStatusAdapter
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.basecore.util.hideKeyboardView
import com.pelmeza.baseui.ColorRes
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.ResourceIds
import com.pelmeza.baseui.StringIds
import com.fondesa.recyclerviewdivider.dividerBuilder

class SelectDialog2(
    private val items: MutableList<NameAndValueBean>,
    private val singleChoice: Boolean = false,
    private val hint: String? = null,
    private val listener: OnDismissListener? = null,
    private val title: String? = null,
    private val blockForbidden: Boolean = false,
    private val uncheckOnRetap: Boolean = false
) : BaseDialog() {

    /**
     * No-argument form with empty items, so bindView asks to dismiss at once.
     */
    constructor() : this(ArrayList(), false, null, null, "", false)

    override fun getHeight(): Int = ScreenUtil.dip2px(312f)

    override fun getLayoutRes(): Int = LayoutIds.selectDialog

    interface OnDismissListener {
        fun onDismiss()
    }

    private lateinit var dataList: MutableList<NameAndValueBean>
    private lateinit var adapter: ProjectStatusAdapter
    private lateinit var searchView: EditText

    override fun bindView(v: View) {
        // Dismissal is only requested; the binding below still runs and leaves an empty list.
        if (items.isNullOrEmpty()) {
            dismissAllowingStateLoss()
        }
        val backView = v.findViewById<View>(ResourceIds.back)
        val confirmButton: TextView = v.findViewById(ResourceIds.mTvConfirm)
        val listView: RecyclerView = v.findViewById(ResourceIds.mRecyclerView)
        searchView = v.findViewById(ResourceIds.searchView)
        val mTvTitle: TextView = v.findViewById(ResourceIds.mTvTitle)

        // In singleChoice mode a tap confirms at once, so the confirm button is hidden and
        // disabled.
        confirmButton.visibility = if (singleChoice) View.INVISIBLE else View.VISIBLE
        confirmButton.isEnabled = !singleChoice

        // A title hides the search field with INVISIBLE, which keeps its space, while an absent
        // title removes the title view with GONE.
        if (!TextUtils.isEmpty(title)) {
            searchView.visibility = View.INVISIBLE
            mTvTitle.visibility = View.VISIBLE
            mTvTitle.text = title
        } else {
            searchView.visibility = View.VISIBLE
            mTvTitle.visibility = View.GONE
        }
        requireActivity().dividerBuilder().colorRes(ColorRes.divider).size(2).build().addTo(listView)
        listView.layoutManager = LinearLayoutManager(requireContext())

        // A separate list, so filtering can clear and refill it without touching items.
        dataList = ArrayList()
        dataList.addAll(getAvailableItems())

        adapter = ProjectStatusAdapter(dataList).also { adapter ->
            listView.adapter = adapter
            adapter.setOnItemClickListener { _, _, position ->
                val item = adapter.data[position]
                // Disabled rows, and forbidden rows when blockForbidden is set, only show a toast
                // and leave every check state unchanged.
                if (item.projectExtraValue?.enabledValue == false) {
                    showToastMessage("项目已禁用")
                    return@setOnItemClickListener
                }
                if (blockForbidden && item.isForbidden()) {
                    showToastMessage(getString(StringIds.forbidden))
                    return@setOnItemClickListener
                }
                if (singleChoice) {
                    // Unchecks the previously checked row in the list and refreshes that row.
                    val index = adapter.data.indexOfFirst {
                        it.checkState
                    }
                    if (index >= 0 && index != position) {
                        adapter.data[index].checkState = false
                        adapter.notifyItemChanged(index)
                    }
                    // Read before items is cleared, since the clearing below also resets this same
                    // object; with uncheckOnRetap, retapping a checked row gives wasChecked true,
                    // so the row ends unchecked.
                    val wasChecked = adapter.data[position].checkState
                    items.forEach {
                        it.checkState = false
                    }
                    // With uncheckOnRetap, tapping the already checked row unchecks it.
                    if (uncheckOnRetap) {
                        adapter.data[position].checkState = !wasChecked
                    } else {
                        adapter.data[position].checkState = true
                    }
                    // Copies the new state to every entry in items with the same value, so
                    // duplicates of the tapped value match it.
                    items.forEach {
                        if (TextUtils.equals(item.value, it.value)) {
                            it.checkState = item.checkState
                        }
                    }
                    onConfirmClick()
                } else {
                    // In multiple choice mode each tap toggles the row and leaves the dialog open
                    // until confirm.
                    adapter.data[position].checkState = !adapter.data[position].checkState
                    adapter.notifyItemChanged(position)
                    items.forEach {
                        if (TextUtils.equals(item.value, it.value)) {
                            it.checkState = item.checkState
                        }
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(hint)) {
            searchView.hint = hint
        }
        searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // The trimmed text drives filtering on every edit, so clearing the field shows all
                // available entries again.
                filterData(p0.toString().trim())
            }

        })
        searchView.setOnEditorActionListener { _, actionId, _ ->
            val keyword = searchView.text.toString().trim()
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 触发一次搜索
                filterData(keyword)
            }
            // Returns true for every action, so the editor action is consumed even when it is not
            // search.
            true
        }
        // Back closes the dialog without calling the listener.
        backView.setOnClickListener() {
            hideKeyboardView(searchView)
            dismissAllowingStateLoss()
        }
        confirmButton.setOnClickListener {
            onConfirmClick()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun filterData(keyword: String) {
        //先清空列表，再重新添加数
        dataList.clear()
        if (TextUtils.isEmpty(keyword)) {
            dataList.addAll(getAvailableItems())
        } else {
            // Case-sensitive substring match on name; check states persist across filters because
            // the entries are shared with items.
            dataList.addAll(getAvailableItems().filter { it.name?.contains(keyword) == true })
        }
        adapter.notifyDataSetChanged()
    }

    private fun onConfirmClick() {
        // The listener runs after the check states are written into items, and the dialog is
        // dismissed after it.
        hideKeyboardView(searchView)
        listener?.onDismiss()
        dismissAllowingStateLoss()
    }

    private fun getAvailableItems(): MutableList<NameAndValueBean> {
        // Returns a new list on every call and leaves out entries with a null or empty name, e.g.
        // [A, "", B] yields [A, B].
        if (items.isNullOrEmpty()) {
            return ArrayList()
        }
        val list = ArrayList<NameAndValueBean>()
        items.forEach {
            if (!TextUtils.isEmpty(it.name)) {
                list.add(it)
            }
        }
        return list
    }
}
