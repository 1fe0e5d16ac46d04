/*
 * Shows a work order's operations as a horizontal strip of buttons and folds any extras into a
 * popup above a "more" button. updateData chooses among a lone text button, a strip of up to four
 * items, or four items plus the more button. allData keeps the full filtered list so the popup can
 * be built from it on demand. Clicks on the strip, on the lone button and on popup rows all reach
 * the one listener set through setChildViewCLickListener.
 */
package com.belmemex.wnyg.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.pelmeza.basecore.ext.getTextString
import com.belmemex.wnyg.R
import com.belmemex.wnyg.binding.WorkOrderBottomOperatorBinding
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.extension.setDebouncedClickListener as setClickListener
import com.belmemex.wnyg.ext.setItemClickListener
import f.e.a.c.a.l_2
import f.e.a.c.a.o.d_2
import f.i.a.f_2

class WorkOrderBottomOperatorLayout(
    context: Context,
    attr: AttributeSet
) : LinearLayout(context, attr), d_2 {

    private lateinit var binding: WorkOrderBottomOperatorBinding
    /**
     * One count serves as both the strip's capacity and the index where the popup's items start.
     */
    private val maxVisibleCount = 4

    private val mLayoutInflater by lazy {
        LayoutInflater.from(context)
    }

    //页面显示的数据
    private lateinit var mData: MutableList<NameAndValueBean>

    //弹窗的数据
    private var allData: MutableList<NameAndValueBean>

    //操作列表适配器
    private lateinit var mAdapter: NameAndValueAdapter

    //操作列表的item点击监听，其中包括弹窗的点击监听回调
    private var childClickListener: OnChildViewClickListener? = null

    init {
        initView()
        allData = mutableListOf()
    }

    private fun initView() {
        binding = WorkOrderBottomOperatorBinding.inflate(
            mLayoutInflater,
            this,
            true
        )

        binding.mRecyclerView.apply {
            layoutManager = LinearLayoutManager(
                context,
                HORIZONTAL,
                false
            )

            val itemDecoration = f_2
                .a(context)
                .m(
                    10,
                    1
                ).a()
                .b()
            itemDecoration.a(this)

            // The adapter is built on this same list, so updateData edits mData in place and then
            // notifies the adapter.
            mData = mutableListOf()

            mAdapter = NameAndValueAdapter(mData)
            setAdapter(mAdapter)
            // Strip clicks come back through this view's M override, which looks up the item in
            // mData.
            mAdapter.setItemClickListener(this@WorkOrderBottomOperatorLayout)
        }

        binding.mTvMore.setClickListener {
            showMorePopup(it)
        }
    }

    /**
     * 更新数据
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(fromList: List<NameAndValueBean>, needClip: Boolean = true) {
        // mData is cleared on every call. allData is cleared only when some non-null items arrive.
        mData.clear()
        // Nulls are dropped before counting, so a list holding one item and one null still takes
        // the single-button path.
        val notNullData = fromList.filterNotNull()
        if (notNullData.isNotEmpty()) {
            allData.clear()
            // With needClip false, a single operation goes down the list path instead and appears
            // as one strip item.
            if (notNullData.size == 1 && needClip) {
                //只有一个操作
                binding.mTvMore.visibility = GONE
                binding.mLLRvContainer.visibility = GONE
                //隐藏Recyclerview 只展示TextView
                binding.mTvOperator1.visibility = View.VISIBLE
                binding.mTvOperator1.text = notNullData[0].name
                // Each update replaces the listener, which captures the current first item.
                binding.mTvOperator1.setClickListener {
                    childClickListener?.onChildViewClick(
                        notNullData[0],
                        it
                    )
                }
                // Labels of two characters or fewer get 15dp side padding and longer ones get 9dp.
                // Vertical padding is 5dp in both cases.
                val operatorNameLength=getTextString(binding.mTvOperator1).length
                if(operatorNameLength<=2){
                    val padding = SizeUtils.dp2px(15f)
                    val vPadding = SizeUtils.dp2px(5f)
                    binding.mTvOperator1.setPadding(padding, vPadding, padding, vPadding)
                }else{
                    val padding = SizeUtils.dp2px(9f)
                    val vPadding = SizeUtils.dp2px(5f)
                    binding.mTvOperator1.setPadding(padding, vPadding, padding, vPadding)
                }
            } else {
                //多数操作
                binding.mLLRvContainer.visibility = View.VISIBLE
                binding.mRecyclerView.visibility = View.VISIBLE
                binding.mTvOperator1.visibility = View.GONE
                allData.addAll(notNullData)
                // Example: with 6 operations the strip shows the first 4 and the more button
                // appears. allData keeps all 6, so the popup lists the 5th and 6th.
                if (notNullData.size <= maxVisibleCount) {
                    binding.mTvMore.visibility = View.GONE
                    mData.addAll(notNullData.toList())
                } else {
                    // subList is a view of notNullData, and toList copies it, so mData holds its
                    // own entries.
                    mData.addAll(notNullData.subList(0, maxVisibleCount).toList())
                    binding.mTvMore.visibility = View.VISIBLE
                }
            }
        } else {
            //没操作
            binding.mTvMore.visibility = GONE
            binding.mRecyclerView.visibility = GONE
            binding.mTvOperator1.visibility = GONE
        }
        // The full refresh runs in every branch, including the single-button one, where mData is
        // now empty.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * 展示更多按钮的弹窗
     */
    private fun showMorePopup(view: View) {
        if (allData.isEmpty()) {
            return
        } else {
            //对于更多按钮弹窗的数据而言，其实就是allData中超过maxVisibleCount的部分
            if (allData.size < maxVisibleCount)
                // With exactly four saved items this check passes and popupData is empty, which
                // gives a popup of only the 20dp padding.
                return
            val popupData = allData.subList(maxVisibleCount, allData.size).toList()
            // This width is used only for centring. The window itself is WRAP_CONTENT wide.
            val popupWidth = SizeUtils.dp2px(92f)
            // Each row takes 45dp, with 10dp added above and below. Two extra rows give 2*45+20 =
            // 110dp.
            val popupHeight = SizeUtils.dp2px((popupData.size * 45 + 10 * 2).toFloat())
            //适配器以及弹出窗口的布局和设置
            val popupView =
                LayoutInflater.from(context).inflate(R.layout.popup_more_operator, null, false)
            val popupRecycler: RecyclerView = popupView.findViewById(R.id.recyclerView)
            popupRecycler.layoutManager = ScrollControlLinearLayoutManger(context, false)
            val itemDecoration = f_2
                .a(context)
                .m(
                    1,
                    0
                ).c(ContextCompat.getColor(context, R.color.divider_line))
                .b()
            itemDecoration.a(popupRecycler)

            val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, popupHeight, true).apply {
                isOutsideTouchable = true
                isFocusable = true
                setBackgroundDrawable(BitmapDrawable())
            }

            // 计算弹窗显示位置（正上方居中）
            val location = IntArray(2)
            view.getLocationOnScreen(location)

            // 获取按钮位置（屏幕坐标）
            val buttonX = location[0]
            val buttonY = location[1]

            // The popup is centred horizontally over the button and its bottom edge sits at the
            // button's top. Example: a button at x=300 with width 100 and a popup 276px wide gives
            // 300+50-138 = 212.
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, buttonX + view.width / 2 - popupWidth / 2, buttonY - popupHeight)

            val popupAdapter: OperatorPopupAdapter = OperatorPopupAdapter(popupData.toMutableList())
            // 注册弹窗item点击事件
            popupAdapter.setItemClickListener { _, view1, position ->
                //回调
                childClickListener?.onChildViewClick(
                    popupAdapter.data[position],
                    view1
                )
                // 点击后关闭弹窗
                popupWindow.dismiss()
            }
            popupRecycler.adapter = popupAdapter
        }
    }

    /**
     * 点击回调（主界面）
     *   直接在回调方法中获取item，然后触发外部filed监听
     */
    override fun M(adapter: l_2<*, *>, view: View, position: Int) {
        // Position indexes the visible slice. That slice matches allData for the first
        // maxVisibleCount items.
        val operationData = mData[position]
        childClickListener?.onChildViewClick(
            operationData,
            view
        )
    }

    fun setChildViewCLickListener(childViewClickListener: OnChildViewClickListener?) {
        this.childClickListener = childViewClickListener
    }

    /**
     * Receives the chosen operation and the clicked view, whichever of the three click paths
     * produced it.
     */
    interface OnChildViewClickListener {
        fun onChildViewClick(
            operation: NameAndValueBean,
            view: View
        )
    }
}
