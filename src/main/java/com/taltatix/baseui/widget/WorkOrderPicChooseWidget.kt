/*
 * Shows a titled photo list for a work order, backed by a WorkOrderPicAdapter. XML attributes set
 * the title, the minimum and maximum picture counts, and whether editing is allowed. setupAdapter
 * must then be called with an activity; it creates the adapter and chooses a 4-column grid or a
 * horizontal row. Until then picAdapter is null, so the setters do nothing and the getters return
 * empty lists. setEnableFlag and setOnPicChangeListener only reach an adapter that already exists,
 * so call them after setupAdapter.
 */
package com.taltatix.baseui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import workorder.pic.WorkOrderPicAdapter
import com.pelmeza.baseui.PicDefaults
import com.pelmeza.baseui.R

/**
 * 工单添加照片模块
 */
class WorkOrderPicChooseWidget @JvmOverloads constructor(context: Context, attr: AttributeSet) :
    ConstraintLayout(context, attr) {


    private var title = ""
    /**
     * The defaults of 1 and 3 apply when the attributes are missing. Both values are read once
     * here and passed to the adapter only in setupAdapter.
     */
    private var minPicCount = 1
    private var maxPicCount = 3
    private var editable = true

    private lateinit var picRecyclerView: RecyclerView
    /**
     * Null until setupAdapter runs, and read-only from outside.
     */
    var picAdapter: WorkOrderPicAdapter? = null
        private set


    init {
        // 解析自定义属性
        val attributes =
            context.obtainStyledAttributes(attr, R.styleable.WorkOrderPicChooseWidget)
        title = attributes.getString(R.styleable.WorkOrderPicChooseWidget_title) ?: ""
        minPicCount = attributes.getInt(R.styleable.WorkOrderPicChooseWidget_minPicCount, 1)
        maxPicCount = attributes.getInt(R.styleable.WorkOrderPicChooseWidget_maxPicCount, 3)
        editable = attributes.getBoolean(R.styleable.WorkOrderPicChooseWidget_editable, true)
        attributes.recycle()
        initViews()
    }

    private fun clearPics() {
        picAdapter?.run {
            retainOnlyDefault()
        }
    }

    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.layout_work_order_pic_choose, this, true).apply {
            picRecyclerView = findViewById(R.id.mRvPic)
            val picTextView = findViewById<TextView>(R.id.mTvTitle)
            // Keeps the layout's own title text when the attribute is absent or empty.
            if (!TextUtils.isEmpty(title)) {
                picTextView.text = title
            }
        }
    }

    /**
     * 设置列表适配器
     * @param gridLayout 为true,则显示网格样式
     * @param showAddIconDefault，是否默认显示添加按钮
     */
    fun setupAdapter(
        act: FragmentActivity, quality: Int = PicDefaults.cameraQuality,
        keepLocal: Boolean = false,
        gridLayout: Boolean = false, showAddIconDefault: Boolean = true
    ) {
        picRecyclerView.apply {
            if (gridLayout) {
                layoutManager = GridLayoutManager(context, 4)
            } else {
                layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
            // Each call creates a new adapter with an empty list, which drops the pictures and the
            // change listener set on the previous one. editMode starts from the editable
            // attribute.
            picAdapter = WorkOrderPicAdapter(
                act,
                mutableListOf(),
                maxPicCount,
                minPicCount,
                showAddButton = showAddIconDefault,
                keepLocalFiles = keepLocal,
            ).also { it.editMode = editable }
            adapter = picAdapter
        }
    }


    /**
     * 获取本地添加的图片，不含网络地址
     * @return List<String>
     */
    fun getValidLocalPic(): List<String> {
        val data = picAdapter?.realUrls
        val pics = mutableListOf<String>()
        data?.forEach {
            // Any entry containing "http" anywhere is treated as remote and skipped. Both http and
            // https addresses are dropped, and so is a local path that happens to contain those
            // letters.
            if (!it.contains("http")) {
                pics.add(it)
            }
        }
        return pics
    }

    fun getValidPic(): List<String> {
        // Returns every entry, remote and local, or an empty list before setupAdapter.
        return picAdapter?.realUrls ?: mutableListOf()
    }

    fun setChoosePic(list: List<String>) {
        // Resets the adapter to its default items before adding the new list, so pictures are
        // replaced rather than appended.
        clearPics()
        picAdapter?.setPics(list)
    }

    /**
     * 设置是否可编辑
     */
    fun setEnableFlag(flag: Boolean) {
        picAdapter?.editMode = flag
    }

    fun setOnPicChangeListener(listener: WorkOrderPicAdapter.OnPicItemChangeListener) {
        picAdapter?.picItemChangeListener = listener
    }
}
