/*
 * Renders quality-task line groups as rows, each with a collapsible header, a score summary and a
 * nested StandardAdapter list of standard items. Each bind builds a fresh child adapter, stores it
 * in childAdapterMap by layout position so setExpandAll can reach it later, and passes its events
 * on to the outer listener. Scores show either the group bean's stored fields or, for checkType
 * "1" or "2" while editable is false, totals recomputed from the child items whenever a child
 * reports a score change. Child clicks either open a line picker or must pass input checks before
 * the action reaches the listener, and hasUncorrectedFailure scans every group for failed items
 * that have no correction task number.
 */
package com.taltatix.quality.feature.detail.line

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.baseui.comm.CommonViewModel
import com.taltatix.baseui.widget.dialog.SelectDialog2
import com.taltatix.quality.R
import com.taltatix.quality.binding.RecyclerListBindingBase
import com.taltatix.quality.entity.response.QualityTaskLineItemBean
import com.taltatix.quality.entity.response.QualityTaskStandardItemBean
import com.taltatix.quality.provider.NumberFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import app.ui.helper.setSafeClickListener
import app.ui.helper.showToastMessage
import java.math.BigDecimal
import java.math.RoundingMode

class QualityLineAdapter(val activity: FragmentActivity,
    val listener: StandardAdapter.StandardItemListener? = null,
    var canEdit: Boolean = true,
    private var expandAll: Boolean = false,
    var checkType: String? = null,
    private val viewModel: CommonViewModel,
    private val projectId: String,
    val showScore: Boolean,
    ) :
        BaseQuickAdapter<QualityTaskLineItemBean, BaseDataBindingHolder<RecyclerListBindingBase>>(R.layout.quality_item_quality_task_line_group_item) {
    var editable: Boolean = false
    /**
     * Keyed by holder.layoutPosition at bind time. Rebinding a position overwrites its entry, and
     * nothing here removes entries.
     */
    private val childAdapterMap = HashMap<Int, StandardAdapter>()
    /**
     * Sums the group's non-empty winScore strings as BigDecimal, so each one must be a numeric
     * string. Example: winScores "2.5", "3" and "" with score "10" give a sum of 5.5. The rate is
     * 5.5 / 10 = 0.55, times 100, which shows as 55.0.
     */
    @SuppressLint("SetTextI18n")
    private fun updateScoreText(holder: BaseDataBindingHolder<RecyclerListBindingBase>, bean: QualityTaskLineItemBean) {
        holder.dataBinding?.run{
            var winScoreResult = "0"
            var winScoreSum = BigDecimal("0")
            bean.standardItemVos?.forEach { itemVo ->
                if (!TextUtils.isEmpty(itemVo.winScore)) {
                    winScoreSum = winScoreSum.add(BigDecimal(itemVo.winScore))
                }
            }
            winScoreResult = winScoreSum.setScale(1, RoundingMode.HALF_UP).toString()
            var scoreRateResult = "0"
            // The rate stays "0" when score is empty or not above zero, so the divide below never
            // gets a zero divisor.
            if (!TextUtils.isEmpty(bean.score)) {
                val fl = bean.score ?: "0"
                if (fl.toFloat() > 0f) {
                    // Dividing at scale 20 before multiplying by 100 keeps precision until the
                    // final rounding to one decimal place.
                    scoreRateResult = winScoreSum.divide(
                        BigDecimal(bean.score),
                        20,
                        RoundingMode.HALF_UP
                    ).multiply(BigDecimal("100")).setScale(1, RoundingMode.HALF_UP).toString()
                }
            }
            mTvScoreInfo.text =
                "(总分:${NumberFormatter.format(bean.score ?: "0")}   得分:${
                    NumberFormatter.format(
                        winScoreResult
                    )
                }  得分比:${
                    NumberFormatter.format(
                        scoreRateResult
                    )
                })"
        }

    }

    /**
     * Loads the SERVICE_QUALITY_LINE dictionary through viewModel and pre-checks the entry whose
     * value equals bean.lineValue. If the dictionary has no items, no dialog appears.
     */
    private fun showLineSelector(adapter: StandardAdapter, position: Int, bean: QualityTaskStandardItemBean) {
        viewModel.getDictionary { dictionary ->
            dictionary.SERVICE_QUALITY_LINE?.items?.let { items ->
                val data = items.map {
                    val nameAndValue = it.toNameAndValueBean()
                    nameAndValue.checkState = TextUtils.equals(nameAndValue.value, bean.lineValue)
                    nameAndValue
                }.toMutableList()
                val selectDialog =
                    SelectDialog2(data, true, "输入条线名称", object : SelectDialog2.OnDismissListener {
                        // Writes the first checked entry back to the bean, or clears both line
                        // fields if nothing is checked. Payload 1 limits the update to that one
                        // child row.
                        override fun onDismiss() {
                            val checked = data.firstOrNull { it.checkState }
                            if (checked != null) {
                                bean.lineValue = checked.value
                                bean.lineName = checked.name
                            } else {
                                bean.lineValue = null
                                bean.lineName = null
                            }
                            adapter.notifyItemChanged(position, 1)
                        }
                    }, "", true)
                selectDialog.show(activity.supportFragmentManager)
            }
        }

    }

    /**
     * Stores the flag for rows bound later and sets arrived on every child adapter created so far.
     */
    fun setExpandAll(expandAll: Boolean) {
        this.expandAll = expandAll
        childAdapterMap.forEach {
            try {
                it.value.arrived = expandAll
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    @SuppressLint("SetTextI18n")
    override fun convert(
            holder: BaseDataBindingHolder<RecyclerListBindingBase>,
            item: QualityTaskLineItemBean
    ) {
        // Holders are recycled, so expansion state is reset on each bind. Without the reset, a row
        // collapsed earlier would appear collapsed for different data.
        holder.dataBinding?.run {
            mRecyclerView.visibility = View.VISIBLE
            iconImage.rotation = 0f
            // Each tap flips the list's visibility and turns the arrow 180 degrees while the list
            // is collapsed.
            mLLLineGroup.setSafeClickListener {
                mRecyclerView.visibility =
                        if (mRecyclerView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                iconImage.rotation = if (mRecyclerView.visibility == View.VISIBLE) 0f else 180f
            }
            // INVISIBLE keeps the text's layout space when scores are hidden.
            mTvScoreInfo.visibility = if (showScore) View.VISIBLE else View.INVISIBLE
            firstText.text = item.lineName
            if (showScore) {
                // In editable mode, and for every other check type, the bean's stored score,
                // winScore and scoreRate are shown, each defaulting to "0".
                if (TextUtils.equals(checkType, "1") || TextUtils.equals(checkType, "2")) {
                    if (editable) {
                        mTvScoreInfo.text =
                                "(总分:${NumberFormatter.format(item.score ?: "0")}   得分:${NumberFormatter.format(item.winScore ?: "0")}  得分比:${NumberFormatter.format(item.scoreRate ?: "0")})"
                    } else {
                        updateScoreText(holder = holder, item)
                    }
                } else {
                    mTvScoreInfo.text =
                            "(总分:${NumberFormatter.format(item.score ?: "0")}   得分:${NumberFormatter.format(item.winScore ?: "0")}  得分比:${NumberFormatter.format(item.scoreRate ?: "0")})"
                }
            }

            mRecyclerView.layoutManager = LinearLayoutManager(mRecyclerView.context)
            // A new child adapter is created on every bind. Its listener forwards score changes
            // and then refreshes this row's score text from the children.
            val adapter =
                    StandardAdapter(activity, object : StandardAdapter.StandardItemListener {
                        override fun onScoreChanged(position: Int) {
                            listener?.onScoreChanged(position)
                            updateScoreText(holder, item)
                        }

                        override fun onItemUpdated(position: Int) {
                            listener?.onItemUpdated(position)
                        }

                        override fun onItemAction(
                                position: Int,
                                index: Int,
                                childAdapter: StandardAdapter
                        ) {
                            listener?.onItemAction(position, index, childAdapter)
                        }
                    }, correctable = canEdit, arrived = expandAll, scoreEnabled = showScore)
            adapter.taskStatus = checkType
            mRecyclerView.adapter = adapter
            // The map entry lets setExpandAll update this child adapter's arrived flag after
            // binding.
            childAdapterMap[holder.layoutPosition] = adapter
            adapter.setList(item.standardItemVos)
            adapter.setOnItemChildClickListener { _, view, position ->
                val bean = adapter.data[position]
                when (view.id) {
                    // The action needs a line, at least one local picture and a correction
                    // requirement. They are checked in that order, and only the first one missing
                    // is reported in a toast. Only then does the listener get the group position
                    // and the child position.
                    R.id.icon_image -> {
                        if (canEdit) {
                            if (TextUtils.isEmpty(bean.lineValue)) {
                                showToastMessage("请选择所属条线")
                                return@setOnItemChildClickListener
                            }
                            if (bean.localPicList.isNullOrEmpty()) {
                                showToastMessage("请添加图片")
                                return@setOnItemChildClickListener
                            }
                            if (TextUtils.isEmpty(bean.correctRequired)) {
                                showToastMessage("请输入整改要求")
                                return@setOnItemChildClickListener
                            }
                            listener?.onItemAction(holder.layoutPosition, position, adapter)
                        }
                    }
                    R.id.selector -> {
                        // The line can be changed only while editing is allowed and before the
                        // item has a correction task number.
                        if (canEdit && TextUtils.isEmpty(bean.correctTaskNo)) {
                            showLineSelector(adapter, position, bean)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true at the first standard item whose result is exactly false, since null does not
     * count, and whose correctTaskNo is empty. It returns false for empty data.
     */
    fun hasUncorrectedFailure(): Boolean {
        data.forEach {
            if (it.standardItemVos.isNullOrEmpty()) {
                // Acts as continue, skipping groups whose item list is null or empty.
                return@forEach
            }
            it.standardItemVos!!.forEach { inner ->
                if (inner.result == false && TextUtils.isEmpty(inner.correctTaskNo)) {
                    return true
                }
            }
        }

        return false
    }
}
