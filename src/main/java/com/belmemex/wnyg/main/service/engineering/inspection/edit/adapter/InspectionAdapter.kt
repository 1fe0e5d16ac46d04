/*
 * Renders an inspection task's floors as expandable rows, and each open floor inflates one child
 * view per task item into a plain LinearLayout instead of a nested list. Every child is rebuilt
 * from its InspectionTaskItem on each bind. Edits to the result buttons, value, remark and
 * pictures write straight into the items held in the adapter's data, then report to the
 * InspectionItemListener. The editable and watch flags are read only while binding, so changing
 * them shows on rows only after those rows rebind.
 */
package com.belmemex.wnyg.main.service.engineering.inspection.edit.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.request.InspectionTaskFloorItem
import com.belmemex.wnyg.entity.request.InspectionTaskItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltatix.baseui.widget.WorkOrderPicChooseWidget
import workorder.pic.WorkOrderPicAdapter

/** What the inspection items report to their screen. */
interface InspectionItemListener {
    fun onDataChanged()
    fun onScan(scanView: View, position: Int)
    fun onUploadItem(item: InspectionTaskItem)
    /**
     * Receives the floor's data index (headers excluded) and the item's index within that floor's
     * taskItemList.
     */
    fun onChooseQuestionType(parentPosition: Int, childPosition: Int)
}

/**
 * An inspection task's floors, each opening its items: normal/abnormal (judged items) or a value (the others, judged
 * locally when the item says so), and for an abnormal result its problem type, remark and pictures.
 */
class InspectionAdapter(
    private val act: FragmentActivity,
    private var watch: Boolean,
    private var equipmentId: String?,
    private val listener: InspectionItemListener
) : BaseQuickAdapter<InspectionTaskFloorItem, BaseViewHolder>(R.layout.item_inspection_floor) {

    /**
     * Starts false, so rows stay read-only until setEditable(true); input is on only when this is
     * true and watch is false.
     */
    private var editable = false

    fun setEquipmentId(id: String?) {
        equipmentId = id
    }

    fun setWatch(isWatch: Boolean) {
        watch = isWatch
    }

    fun setEditable(canEdit: Boolean) {
        editable = canEdit
    }

    /**
     * Rebinds the whole floor row, adding the header count to turn a data index into an adapter
     * position; e.g. floor 2 with one header refreshes position 3, and every item of that floor is
     * rebuilt.
     */
    fun refreshTaskItem(floorPosition: Int, itemPosition: Int) = notifyItemChanged(floorPosition + headerLayoutCount)

    /**
     * Refreshes the same way as refreshTaskItem, so the result shown is whatever the item holds
     * when the floor rebinds.
     */
    fun refreshTaskItemResult(floorPosition: Int, itemPosition: Int, type: Int) = refreshTaskItem(floorPosition, itemPosition)

    /**
     * Partial updates with payloads still do a full bind, since each floor's children are rebuilt
     * anyway.
     */
    override fun convert(holder: BaseViewHolder, item: InspectionTaskFloorItem, payloads: List<Any>) = convert(holder, item)

    override fun convert(holder: BaseViewHolder, item: InspectionTaskFloorItem) {
        // Data index of the floor, passed on later when a problem-type tap is reported.
        val floorPosition = holder.layoutPosition - headerLayoutCount
        holder.setText(R.id.mTvFloorName, item.floorName)
        holder.getView<View>(R.id.mTvFloorName).setOnClickListener {
            // The open state lives on the data item, so it survives view recycling; rebinding the
            // row is what expands or collapses it.
            item.isOpen = !item.isOpen
            notifyItemChanged(holder.layoutPosition)
        }
        val container = holder.getView<LinearLayout>(R.id.mLLItems)
        // A recycled holder still carries the previous floor's item views, so they are removed
        // before anything is added.
        container.removeAllViews()
        container.visibility = if (item.isOpen) View.VISIBLE else View.GONE
        // A closed floor inflates nothing, so its items cost no views until it is opened.
        if (!item.isOpen) return
        item.taskItemList?.forEachIndexed { index, task ->
            container.addView(itemView(container, task, floorPosition, index))
        }
    }

    private fun itemView(parent: LinearLayout, task: InspectionTaskItem, floorPosition: Int, index: Int): View {
        val view = LayoutInflater.from(act).inflate(R.layout.item_inspection_task_item, parent, false)
        // For example, editable=true with watch=true gives a read-only row.
        val enabled = editable && !watch
        view.findViewById<TextView>(R.id.mTvItemName).text = "${task.itemName ?: ""}  ${task.desc()}"
        val abnormal = view.findViewById<View>(R.id.mLLAbnormal)
        // result is nullable: null (not yet judged) checks neither button and hides the abnormal
        // section, and only false shows it.
        abnormal.visibility = if (task.result == false) View.VISIBLE else View.GONE
        val normalButton = view.findViewById<RadioButton>(R.id.mRbNormal)
        val abnormalButton = view.findViewById<RadioButton>(R.id.mRbAbnormal)
        normalButton.isChecked = task.result == true
        abnormalButton.isChecked = task.result == false
        view.findViewById<View>(R.id.mRgResult).visibility = if (task.isJudge()) View.VISIBLE else View.GONE
        val valueView = view.findViewById<EditText>(R.id.mEtValue)
        // Judged items use the radio group and hide this field; items that are neither judged nor
        // empty take a typed value instead.
        valueView.visibility = if (task.isJudge() || task.isEmpty()) View.GONE else View.VISIBLE
        // Text is filled before the watchers are attached below, so binding does not write back
        // into the item or call onDataChanged.
        valueView.setText(task.value)
        val remarkView = view.findViewById<EditText>(R.id.mEtRemark)
        remarkView.setText(task.remark)
        view.findViewById<TextView>(R.id.mTvQuestionType).text = task.questionTypeName
        listOf<View>(normalButton, abnormalButton, valueView, remarkView).forEach { it.isEnabled = enabled }
        val pics = view.findViewById<WorkOrderPicChooseWidget>(R.id.mPicWidget)
        pics.setupAdapter(act, showAddIconDefault = enabled)
        pics.setChoosePic(task.getPicFile())
        pics.setEnableFlag(enabled)
        // Read-only rows return here with no listeners attached, so nothing in them can change the
        // item.
        if (!enabled) return view
        normalButton.setOnClickListener { setResult(task, true, abnormal) }
        abnormalButton.setOnClickListener { setResult(task, false, abnormal) }
        valueView.addTextChangedListener(watcher {
            task.value = it
            // items judged here take their result from the value; the others wait for the server's
            if (task.isLocalCalculate()) task.result = runCatching { task.isItemNormal() }.getOrDefault(false)
            // This runs on every edit, since a locally computed result can flip with each
            // character typed.
            abnormal.visibility = if (task.result == false) View.VISIBLE else View.GONE
            listener.onDataChanged()
        })
        remarkView.addTextChangedListener(watcher {
            task.remark = it
            listener.onDataChanged()
        })
        view.findViewById<View>(R.id.mTvQuestionType).setOnClickListener { listener.onChooseQuestionType(floorPosition, index) }
        pics.setOnPicChangeListener(object : WorkOrderPicAdapter.OnPicItemChangeListener {
            override fun onAddClick() {}

            override fun onPicsChanged() {
                // The valid local pictures replace locaFile as a whole, then the change is
                // reported and the item is handed over for upload.
                task.locaFile = pics.getValidLocalPic().toMutableList()
                listener.onDataChanged()
                listener.onUploadItem(task)
            }

            override fun onPicRemoved(url: String) {
                // Removing a picture that is already on the server drops its entry from itemFiles
                // by URL; no onDataChanged or upload follows.
                task.itemFiles?.removeAll { it.url == url }
            }
        })
        return view
    }

    private fun setResult(task: InspectionTaskItem, normal: Boolean, abnormal: View) {
        task.result = normal
        abnormal.visibility = if (normal) View.GONE else View.VISIBLE
        listener.onDataChanged()
    }

    /**
     * Only afterTextChanged is used, so the callback gets the whole text after each edit.
     */
    private fun watcher(changed: (String) -> Unit) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = changed(s.toString())
    }
}
