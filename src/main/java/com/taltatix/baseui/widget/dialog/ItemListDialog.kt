/*
 * A centred popup that lists strings under a title. Tapping a row reports its position and text to
 * the listener and closes the popup. The list shows at most three rows before it scrolls. The
 * window is the screen width less 30 dp, centred, with the background dimmed to 0.55.
 */
package com.taltatix.baseui.widget.dialog

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltatix.baseui.utils.ScreenUtil
import com.pelmeza.baseui.ColorIds
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.ResourceIds
import com.pelmeza.baseui.binding.AbstractRecyclerTextBinding
import app.ui.dialog.BindingDialog
import com.fondesa.recyclerviewdivider.dividerBuilder

/**
 * 弹窗-子项列表
 */
class ItemListDialog(
    val title: String = "",
    val itemList: MutableList<String> = mutableListOf(),
    private val listener: ItemSelectListener? = null
) : BindingDialog<AbstractRecyclerTextBinding>() {

    /**
     * The callback for a tapped row; a null listener means taps only close the popup.
     */
    interface ItemSelectListener {
        /**
         * @param position 在 [itemList] 中的位置
         * @param item 在 [itemList] 中的 item 值
         */
        fun onItemSelected(position: Int, item: String)
    }

    override fun getLayoutRes(): Int = LayoutIds.dialogItemList

    /**
     * At density 3, a 1080 px screen gives 1080 − 90 = 990 px.
     */
    override fun getWidth(): Int = ScreenUtil.screenWidth - SizeUtils.dp2px(30f)

    override fun getDialogGravity(): Int = Gravity.CENTER

    override fun getDimAmount(): Float = 0.55f

    override fun bindView(v: View) {
        mViewBinding.apply {
            subtitleText.text = this@ItemListDialog.title
            // 重新计算 RecyclerView 高度，最多显示 3 项
            val layoutParams = recyclerView.layoutParams as LinearLayout.LayoutParams?
                ?: LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            // Each row is counted as 55 dp. Two items give 110 dp, and five items give 165 dp with
            // the rest scrolling. An empty list gives a height of zero.
            layoutParams.height = if (itemList.size < 3) {
                SizeUtils.dp2px(55f) * itemList.size
            } else {
                SizeUtils.dp2px(55f) * 3
            }
            recyclerView.layoutParams = layoutParams
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            val self = this@ItemListDialog
            // The adapter holds a copy of itemList, so positions index the copy, and changes made
            // to itemList later do not reach the list.
            val adapter = ItemAdapter(self.itemList.toMutableList()).also { adapter ->
                adapter.setOnItemClickListener { _, _, pos ->
                    listener?.onItemSelected(pos, adapter.data[pos])
                    dismissAllowingStateLoss()
                }
            }
            recyclerView.adapter = adapter

            // 列表分割线
            requireContext().let {
                // Adds a divider of size 1 between rows in the shared divider colour.
                it.dividerBuilder().colorRes(ColorIds.dividerColor).size(1).build().addTo(recyclerView)
            }

            // Tapping the title view closes the popup without calling the listener.
            titleText.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Puts each string into the row's content text view.
     */
    private class ItemAdapter(
        data: MutableList<String>
    ) : BaseQuickAdapter<String, BaseViewHolder>(LayoutIds.itemListDialogItem, data) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(ResourceIds.mTvContent, item)
        }
    }
}
