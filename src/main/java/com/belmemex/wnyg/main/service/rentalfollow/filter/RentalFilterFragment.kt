/*
 * Builds a filter dialog for rental listings with four collapsible sections (area, house number,
 * business nature and more) and four option grids for orientation, status, type and tag.
 * onViewCreated sets the sections' starting visibility and wires the click listener. It then fills
 * each grid from a string array through a LabelTextAdapter, whose item clicks toggle the tapped
 * cell's selected flag. Title taps show or hide their section through updateIndicator from
 * BaseGridDialog, and the area field opens showPicker.
 */
package com.belmemex.wnyg.main.service.rentalfollow.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.belmemex.wnyg.R
import com.belmemex.wnyg.extension.showToastMessage
import com.belmemex.wnyg.widget.dialog.BaseGridDialog
import com.belmemex.wnyg.widget.picker.LabelTextAdapter

class RentalFilterFragment : BaseGridDialog(), View.OnClickListener {

    /**
     * These hold option texts copied from resource arrays in the setup methods, and each list
     * object is handed to its adapter; orientationList is also passed to showPicker from onClick.
     */
    private lateinit var orientationList : MutableList<String>

    private lateinit var statusList : MutableList<String>

    private lateinit var typeList : MutableList<String>

    private lateinit var tagList : MutableList<String>


    private lateinit var orientationGridAdapter: LabelTextAdapter
    private lateinit var statusGridAdapter: LabelTextAdapter
    private lateinit var typeGridAdapter: LabelTextAdapter
    private lateinit var tagGridAdapter: LabelTextAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every step reads views through requireView(), so all of them must run here, after the
        // layout from onCreateView exists; the list and adapter fields are lateinit and stay unset
        // until these calls finish.
        setupFilterSections()
        setupClickListeners()
        setupOrientationGrid()
        setupStatusGrid()
        setupTypeGrid()
        setupTagGrid()
    }



    /**
     * Restores the default layout: true makes a section's content visible, so only areaTv starts
     * shown. The reset button also runs this method.
     */
    private fun setupFilterSections() {
        // 区域默认展开
        updateIndicator(requireView().findViewById(R.id.areaTitleTv), requireView().findViewById(R.id.areaTv), true)
        
        // 房号默认收起
        updateIndicator(requireView().findViewById(R.id.houseTitleTv), requireView().findViewById(R.id.ll_house), false)
        
        // 商业性质默认收起
        updateIndicator(requireView().findViewById(R.id.businessTitleTv), requireView().findViewById(R.id.ll_business), false)
        
        // 更多默认收起
        updateIndicator(requireView().findViewById(R.id.moreTitleTv), requireView().findViewById(R.id.ll_more), false)
    }

    /**
     * Every registered view is routed to onClick, which switches on the view id.
     */
    private fun setupClickListeners() {
        // 区域选择点击事件
        requireView().findViewById<TextView>(R.id.areaTv).setOnClickListener(this)

        // 底部按钮点击事件
        requireView().findViewById<TextView>(R.id.resetTv).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.confirmTv).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.areaTitleTv).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.houseTitleTv).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.moreTitleTv).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.businessTitleTv).setOnClickListener(this)
    }

    /**
     * Only this grid sets a GridLayoutManager in code, with three columns; the other three grids
     * are given only an adapter here.
     */
    private fun setupOrientationGrid() {
        // 定义朝向选项列表
        orientationList = resources.getStringArray(R.array.rental_orientation).toMutableList()

        // 设置 RecyclerView
        requireView().findViewById<RecyclerView>(R.id.orientationGrid).apply {
            layoutManager = GridLayoutManager(activity, 3) // 3列网格
            orientationGridAdapter = LabelTextAdapter(orientationList)
            adapter = orientationGridAdapter
            // The lambda forwards adapter, view and position, but the handler uses only the view.
            orientationGridAdapter.setOnItemClickListener { adapter, view, position ->
                onOrientationGridItemClick(adapter, view, position)
            }
        }
    }

    /**
     * 朝向点击
     */
    private fun onOrientationGridItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Selection is kept only as the item view's selected flag: a tap flips it, for example
        // from false to true, and nothing is recorded in the list or the adapter.
        view.isSelected = !view.isSelected
    }

    private fun setupStatusGrid() {
        // 定义状态选项列表
       statusList = resources.getStringArray(R.array.rental_status).toMutableList()
        statusGridAdapter = LabelTextAdapter(statusList)
        // 设置 RecyclerView
        requireView().findViewById<RecyclerView>(R.id.statusGrid).apply {
            adapter = statusGridAdapter
            statusGridAdapter.setOnItemClickListener { adapter, view, position ->
                onStatusGridItemClick(adapter, view, position)
            }
        }
    }

    private fun onStatusGridItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        view.isSelected = !view.isSelected
    }


    private fun setupTypeGrid() {
        // 定义类型选项列表
      typeList = resources.getStringArray(R.array.rental_type).toMutableList()

        typeGridAdapter = LabelTextAdapter(typeList)
        // 设置 RecyclerView
        requireView().findViewById<RecyclerView>(R.id.typeGrid).apply {
            adapter = typeGridAdapter
            typeGridAdapter.setOnItemClickListener { adapter, view, position ->
                onTypeGridItemClick(adapter, view, position)
            }
        }
    }

    private fun onTypeGridItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        view.isSelected = !view.isSelected
    }


    private fun setupTagGrid() {
        // 定义标签选项列表
        tagList = resources.getStringArray(R.array.rental_tag).toMutableList()

        tagGridAdapter = LabelTextAdapter(tagList)
        // 设置 RecyclerView
        requireView().findViewById<RecyclerView>(R.id.tagGrid).apply {
            adapter = tagGridAdapter
            tagGridAdapter.setOnItemClickListener { adapter, view, position ->
                onTagGridItemClick(adapter, view, position)
            }
        }
    }

    /**
     * Each cell toggles on its own, so any number of tags can be selected at once; the same holds
     * for the other three grids.
     */
    private fun onTagGridItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        view.isSelected = !view.isSelected
    }




    /**
     * Each title branch passes whether its content is currently GONE as the new visibility, so
     * every tap flips the section; for example, ll_house at GONE yields true and the block is
     * shown. resetTv reruns setupFilterSections to restore the default visibility.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.areaTv -> showPicker(orientationList, requireView().findViewById<TextView>(R.id.areaTv))
            R.id.resetTv -> setupFilterSections()
            R.id.confirmTv -> showToastMessage("提交")
            R.id.areaTitleTv -> {
                updateIndicator(requireView().findViewById<TextView>(R.id.areaTitleTv), requireView().findViewById<TextView>(R.id.areaTv), requireView().findViewById<TextView>(R.id.areaTv).visibility == View.GONE)
            }
            R.id.houseTitleTv -> {
                updateIndicator(requireView().findViewById<TextView>(R.id.houseTitleTv), requireView().findViewById<LinearLayout>(R.id.ll_house), requireView().findViewById<LinearLayout>(R.id.ll_house).visibility == View.GONE)
            }
            R.id.moreTitleTv -> {
                updateIndicator(requireView().findViewById<TextView>(R.id.moreTitleTv), requireView().findViewById<LinearLayout>(R.id.ll_more), requireView().findViewById<LinearLayout>(R.id.ll_more).visibility == View.GONE)
            }
            R.id.businessTitleTv -> {
                updateIndicator(requireView().findViewById<TextView>(R.id.businessTitleTv), requireView().findViewById<LinearLayout>(R.id.ll_business), requireView().findViewById<LinearLayout>(R.id.ll_business).visibility == View.GONE)

            }
        }
    }

    /**
     * Supplies the layout that requireView() returns afterwards; onViewCreated runs only after
     * this inflation.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_rental_filter, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }




}
