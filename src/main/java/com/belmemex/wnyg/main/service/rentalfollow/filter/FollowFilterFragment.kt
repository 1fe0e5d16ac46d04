/*
 * Builds a filter dialog with four collapsible sections: follow-record type, review state,
 * transfer state and a more block. On view creation it sets each section's starting visibility,
 * makes the fragment the click listener for the section titles and the two bottom buttons, and
 * fills the three grids through setupGrid. Tapping a title shows or hides its section through
 * updateIndicator from BaseGridDialog.
 */
package com.belmemex.wnyg.main.service.rentalfollow.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R
import com.belmemex.wnyg.widget.dialog.BaseGridDialog
import com.belmemex.wnyg.widget.picker.LabelTextAdapter

class FollowFilterFragment : BaseGridDialog(), View.OnClickListener {



    /**
     * Adapters returned by setupGrid for the three grids; they are lateinit, so they can be read
     * only after onViewCreated has run.
     */
    private lateinit var trackTypeGridAdapter: LabelTextAdapter
    private lateinit var examineStateGridAdapter: LabelTextAdapter
    private lateinit var transferStateGridAdapter: LabelTextAdapter


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_follow_filter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These calls must come after super.onViewCreated and after onCreateView has returned the
        // layout, because every helper reads views through requireView(), which throws while no
        // view exists.
        setupFilterSections()
        setupClickListeners()


        // 定义状态选项列表
        val gridList = resources.getStringArray(R.array.rental_status).toList()


        // All three grids are filled from the same rental_status array, so each shows the same
        // options; setupGrid returns the LabelTextAdapter kept in the matching field.
        trackTypeGridAdapter = setupGrid(gridList,requireView().findViewById<RecyclerView>(R.id.trackTypeGrid))
        examineStateGridAdapter = setupGrid(gridList, requireView().findViewById<RecyclerView>(R.id.examineStateGrid))
        transferStateGridAdapter = setupGrid(gridList, requireView().findViewById<RecyclerView>(R.id.transferStateGrid))



    }

    /**
     * The flag passed to updateIndicator is whether the content should be visible, so only the
     * track-type grid starts open.
     */
    private fun setupFilterSections() {
        // 跟进记录类型默认展开
        updateIndicator(requireView().findViewById(R.id.trackTitleTv),requireView().findViewById(R.id.trackTypeGrid), true)

        // 审核状态默认收起
        updateIndicator(requireView().findViewById(R.id.examineTitleTv),requireView().findViewById(R.id.examineStateGrid), false)

        // 转单状态默认收起
        updateIndicator(requireView().findViewById(R.id.transferTitleTv),requireView().findViewById(R.id.transferStateGrid), false)

        // 更多默认收起
        updateIndicator(requireView().findViewById(R.id.moreTitleTv),requireView().findViewById(R.id.ll_more), false)
    }

    private fun setupClickListeners() {
        // 跟进记录类型标题点击
        requireView().findViewById<TextView>(R.id.trackTitleTv).setOnClickListener(this)

        // 审核状态标题点击
        requireView().findViewById<TextView>(R.id.examineTitleTv).setOnClickListener(this)

        // 转单状态标题点击
        requireView().findViewById<TextView>(R.id.transferTitleTv).setOnClickListener(this)

        // 更多标题点击
        requireView().findViewById<TextView>(R.id.moreTitleTv).setOnClickListener(this)

        // 底部按钮点击事件
        requireView().findViewById<TextView>(R.id.resetTv).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.confirmTv).setOnClickListener(this)
    }



    /**
     * Each title branch checks whether its content is GONE and passes that as the new visibility,
     * so a hidden section opens and an open one closes; for example, trackTypeGrid at GONE gives
     * true and is shown.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.trackTitleTv -> {
                val visible = requireView().findViewById<RecyclerView>(R.id.trackTypeGrid).visibility == View.GONE
                updateIndicator(requireView().findViewById<TextView>(R.id.trackTitleTv), requireView().findViewById<RecyclerView>(R.id.trackTypeGrid), visible)
            }
            R.id.examineTitleTv -> {
                val visible = requireView().findViewById<RecyclerView>(R.id.examineStateGrid).visibility == View.GONE
                updateIndicator(requireView().findViewById<TextView>(R.id.examineTitleTv), requireView().findViewById<RecyclerView>(R.id.examineStateGrid), visible)
            }
            R.id.transferTitleTv -> {
                val visible = requireView().findViewById<RecyclerView>(R.id.transferStateGrid).visibility == View.GONE
                updateIndicator(requireView().findViewById<TextView>(R.id.transferTitleTv), requireView().findViewById<RecyclerView>(R.id.transferStateGrid), visible)
            }
            R.id.moreTitleTv -> {
                // The more block is a LinearLayout rather than a RecyclerView, so it is looked up
                // as that type; the toggle is otherwise the same.
                val visible = requireView().findViewById<LinearLayout>(R.id.ll_more).visibility == View.GONE
                updateIndicator(requireView().findViewById<TextView>(R.id.moreTitleTv), requireView().findViewById<LinearLayout>(R.id.ll_more), visible)
            }
        }
    }


}
