/*
 * Shows a row of work order operation tags from a list of NameAndValueBean, or one standalone
 * button when setOperators gets a single item with first set. All input goes through setOperators.
 * The first maxVisibleCount items fill mData for the horizontal RecyclerView. hiddenData keeps the
 * full list, so tapping the "more" view pops up every item past that count above itself. Taps on
 * tags, on the single button and on popup rows all end in the same OnChildViewClickListener. With
 * no listener set, taps do nothing except close the popup.
 */
package com.taltatix.baseui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.helper.setOnItemClick
import app.ui.helper.setSafeClickListener
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.basecore.ext.textOf
import com.pelmeza.baseui.R
import com.pelmeza.baseui.binding.ListTextBinding

class WorkOrderBottomOperatorLayout @JvmOverloads constructor(
    context: Context, attr: AttributeSet
) : LinearLayout(context, attr), OnItemClickListener {

    private lateinit var binding: ListTextBinding
    /**
     * Number of operators shown inline: with five operators, indexes 0 to 2 appear in the row and
     * 3 to 4 go to the popup.
     */
    private val maxVisibleCount = 3//多余的显示更多，点开展示

    private val layoutInflaterLazy by lazy {
        LayoutInflater.from(context)
    }

    private val mLayoutInflater get() = layoutInflaterLazy
    /**
     * The backing list is shared with mAdapter, and setOperators clears and refills it in place,
     * so the adapter must keep this same instance.
     */
    private lateinit var mData: MutableList<NameAndValueBean>
    /**
     * Holds every operator from the last non-empty setOperators call, not only the overflow, and
     * showMorePopup skips the first maxVisibleCount entries. It is assigned after initView in
     * init, which works because only click handlers read it.
     */
    private var hiddenData: MutableList<NameAndValueBean>
    private lateinit var mAdapter: CheckTagAdapter
    private var switchListener: OnChildViewClickListener? = null


    init {
        initView()
        hiddenData = mutableListOf()
    }

    private fun initView() {
        // The layout is attached to this view on inflate, so no addView is needed.
        binding = ListTextBinding.inflate(mLayoutInflater, this, true)
        binding.recyclerView.apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val decoration = context.dividerBuilder().size(
                10, TypedValue.COMPLEX_UNIT_DIP
            ).asSpace().build()

            decoration.addTo(this)
            mData = mutableListOf()
            mAdapter = CheckTagAdapter(mData)
            adapter = mAdapter
            // Row taps come back to onItemClick below.
            mAdapter.setOnItemClick(this@WorkOrderBottomOperatorLayout)
        }

        // The first text view is the "more" trigger, and setOperators makes it visible only when
        // more than maxVisibleCount operators were set.
        binding.firstTextView.setSafeClickListener {
            showMorePopup(it)
        }

    }

    /**
     * 点击更多，弹窗显示剩余的操作
     */
    private fun showMorePopup(target: View) {
        // Guards against a list shorter than maxVisibleCount, for which subList would throw. With
        // exactly three items the popup list would be empty, but the trigger is hidden then.
        if (hiddenData.isNotEmpty() && hiddenData.size >= maxVisibleCount) {
            val data = hiddenData.subList(maxVisibleCount, hiddenData.size).toMutableList()
            // Used only to center the popup horizontally over the trigger; the window itself is
            // WRAP_CONTENT wide.
            val width = SizeUtils.dp2px(92f)
            // Height is 45dp per row plus 20dp, converted to px: two overflow items give 45*2+20 =
            // 110dp.
            val oneHeight = SizeUtils.dp2px((45 * data.size + 20).toFloat())

            val contentView = LayoutInflater.from(context).inflate(
                R.layout.popup_more_operator, null, false
            )
            val recyclerView = contentView.findViewById<RecyclerView>(R.id.recyclerView).apply {
                layoutManager = ScrollControlLinearLayoutManger(context, false)
                val decoration = context.dividerBuilder().size(
                    1, TypedValue.COMPLEX_UNIT_PX
                ).color(ContextCompat.getColor(context, R.color.divider_line)).build()
                decoration.addTo(this)
            }

            // 创建PopupWindow实例
            val popupWindow = PopupWindow(
                contentView, LinearLayout.LayoutParams.WRAP_CONTENT, oneHeight, true
            ).apply {
                isOutsideTouchable = true // 确保点击外部时关闭PopupWindow
                isFocusable = true // 设置为可聚焦，以便接收事件
                setBackgroundDrawable(BitmapDrawable())
            }

            val location = IntArray(2)
            // Places the popup directly above the trigger, in screen pixels. x is the trigger's
            // center minus half of the 92dp width, and y is the trigger's top minus the popup
            // height.
            target.getLocationOnScreen(location)

            // 显示PopupWindow
            popupWindow.showAtLocation(
                target,
                Gravity.NO_GRAVITY,
                location[0] + target.width / 2 - width / 2,
                location[1] - oneHeight
            )

            // Built on a copy of the overflow slice, so later setOperators calls don't change the
            // rows of an open popup. Click positions index this adapter's data, not mData.
            val cityAdapter = SimpleNameAdapter(data.toList())
            cityAdapter.setOnItemClick { _, view, position ->
                switchListener?.run {
                    this.onChildViewClick(
                        cityAdapter.data[position],
                        view
                    )
                }
                // Dismisses after forwarding, even when no listener is set.
                popupWindow.dismiss()

            }
            recyclerView.adapter = cityAdapter
        }
    }


    /**
     * 设置操作项，只有一项且first为true时作为按钮显示
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setOperators(fromList: List<NameAndValueBean>, first: Boolean) {
        // mData is cleared even for an empty list, so the row empties. hiddenData is only reset
        // when the new list is non-empty.
        mData.clear()
        // The copy keeps later changes to the caller's list from reaching hiddenData, mData or the
        // click lambda.
        val newData = fromList.toList()
        if (newData.isNotEmpty()) {
            hiddenData.clear()
            // A single operator with first set becomes a standalone button instead of a tag row.
            if (newData.size == 1 && first) {
                binding.run {
                    this.firstTextView.visibility = GONE
                    this.linearLayout.visibility = GONE
                    secondTextView.visibility = VISIBLE
                    secondTextView.text = newData[0].name
                    // The listener is replaced on each call and captures this call's item.
                    binding.secondTextView.setSafeClickListener {
                        switchListener?.run {
                            this.onChildViewClick(newData[0], it)
                        }
                    }
                    val size = this.secondTextView.textOf().length
                    // Labels of up to two characters get 15dp horizontal padding and longer ones
                    // 9dp; vertical padding is 5dp either way.
                    if (size <= 2) {
                        val space = SizeUtils.dp2px(15f)
                        val hSpace = SizeUtils.dp2px(5f)
                        this.secondTextView.setPadding(space, hSpace, space, hSpace)
                    } else {
                        val space = SizeUtils.dp2px(9f)
                        val hSpace = SizeUtils.dp2px(5f)
                        this.secondTextView.setPadding(space, hSpace, space, hSpace)
                    }
                }
            } else {
                binding.linearLayout.visibility = VISIBLE
                binding.recyclerView.visibility = VISIBLE
                binding.secondTextView.visibility = GONE
                // The full list goes in first, and the popup later slices off everything after
                // maxVisibleCount.
                hiddenData.addAll(newData)//新的隐藏数据需要先全塞进去

                if (newData.size <= maxVisibleCount) {
                    binding.firstTextView.visibility = GONE
                    mData.addAll(newData.toMutableList())
                } else {
                    // For example, five operators show indexes 0 to 2 inline and make the "more"
                    // view visible.
                    mData.addAll(newData.subList(0, maxVisibleCount).toMutableList())
                    binding.firstTextView.visibility = VISIBLE
                }
            }

        } else {
            binding.run {
                this.firstTextView.visibility = GONE
                this.recyclerView.visibility = GONE
                this.secondTextView.visibility = GONE
            }
        }
        // Runs on every path, including the single-button and empty cases, so the tag row does not
        // show stale items.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * 做了一个二次代理，列表项点击转交给外层监听
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes mData, the inline list; popup rows are handled in showMorePopup.
        val data = mData[position]
        switchListener?.run {
            this.onChildViewClick(data, view)
        }
    }

    interface OnChildViewClickListener {
        fun onChildViewClick(
            data: NameAndValueBean,
            view: View
        )
    }

    fun setChildViewCLickListener(listener: OnChildViewClickListener?) {
        switchListener = listener
    }

}
