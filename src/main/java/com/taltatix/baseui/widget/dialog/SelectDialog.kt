/*
 * Shows a list dialog of NameAndValueBean items with an optional title, an optional add-new text
 * and a cancel text. bindView finds the views, sets their visibility and override texts, caps the
 * list height, attaches CheckableNameAdapter and the dividers, and then loads userList. Tapping an
 * item reports it through SelectListener and dismisses, unless forbidCheck is set and the item is
 * forbidden. Add-new calls onAddNew and then dismisses; cancel only dismisses.
 */
package com.taltatix.baseui.widget.dialog

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.dialog.BaseDialog
import app.ui.helper.setSafeClickListener
import app.ui.helper.showToastMessage
import com.taltatix.baseui.utils.ScreenUtil
import com.taltatix.baseui.widget.MaxHeightRecyclerView
import com.taltatix.baseui.widget.projectstatus.CheckableNameAdapter
import com.pelmeza.baseui.ColorRes
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.ResourceIds
import com.pelmeza.basecore.entity.NameAndValueBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.fondesa.recyclerviewdivider.dividerBuilder

/**
 * Description : 选择器弹出框
 */
class SelectDialog constructor(
    private val userList: List<NameAndValueBean>,
    private val listener: SelectListener? = null,
    private var showTitle: Boolean = true,
    private var showAddNew: Boolean = false,
    private var addNewText: String? = null,
    private var titleText: String? = null,
    private var forbidCheck: Boolean = false
) : BaseDialog(), OnItemClickListener, View.OnClickListener {
    /**
     * These lateinit fields are set only in bindView, so onItemClick and onClick depend on
     * bindView having run first.
     */
    private lateinit var adapter: CheckableNameAdapter
    private lateinit var addNewView: TextView
    private lateinit var cancelView: View
    override fun bindView(v: View) {
        val titleView = v.findViewById<TextView>(ResourceIds.mTvTitle)
        addNewView = v.findViewById<TextView>(ResourceIds.mTvAddNew)
        cancelView = v.findViewById<View>(ResourceIds.mTvCancel)

        addNewView.setSafeClickListener(this)
        cancelView.setSafeClickListener(this)

        // Hidden views are set to GONE so they take no space. titleText and addNewText replace the
        // layout's text only when they are non-empty.
        titleView.visibility = if (showTitle) View.VISIBLE else View.GONE
        addNewView.visibility = if (showAddNew) View.VISIBLE else View.GONE

        if (!TextUtils.isEmpty(titleText)) {
            titleView.text = titleText
        }
        if (!TextUtils.isEmpty(addNewText)) {
            addNewView.text = addNewText
        }

        // On a 2000px-tall screen, the value passed is (2000 * 0.6f).toInt(), which is 1200.
        val maxHeightRecyclerView = v.findViewById<MaxHeightRecyclerView>(ResourceIds.mRvContactPerson)
        //设置最大高度=屏幕高度*0.6
        maxHeightRecyclerView.setMaxHeight((ScreenUtil.screenHeight * 0.6f).toInt())
        maxHeightRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = CheckableNameAdapter()
        maxHeightRecyclerView.adapter = adapter
        adapter.setOnItemClickListener(this)

        val context = requireContext()
        val request = context.dividerBuilder()
        // The top divider is drawn only when the title is shown, while the bottom divider is
        // always drawn.
        if (isTitleVisible()) {
            request.showFirstDivider()
        }
        request
            .showLastDivider()
            .size(1, 0)
            .colorRes(ColorRes.divider)
            .build()
            .addTo(maxHeightRecyclerView)

        initData()
    }

    private fun initData() {
        adapter.setList(userList)
    }

    fun isTitleVisible() = showTitle

    override fun getLayoutRes(): Int = LayoutIds.dialogSelect

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // This reads this.adapter because the parameter shadows the field.
        val item = this.adapter.data[position]
        // With forbidCheck on, a forbidden item only shows a toast and keeps the dialog open. With
        // forbidCheck off, isForbidden is never checked.
        if (forbidCheck && item.isForbidden()) {
            showToastMessage("该数据已被禁用，不可选择")
            return
        }
        listener?.onSelect(item)
        dismissAllowingStateLoss()
    }

    /**
     * Dispatches by view id because add-new and cancel share this listener; any other id is
     * ignored.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == ResourceIds.mTvAddNew) {
            listener?.onAddNew()
            dismissAllowingStateLoss()
        } else if (id == ResourceIds.mTvCancel) {
            dismissAllowingStateLoss()
        }
    }


    interface SelectListener {
        fun onSelect(data: NameAndValueBean)

        /**
         * Has an empty default, so callers that never show add-new only need to implement
         * onSelect.
         */
        fun onAddNew() {}
    }

}
