/*
 * Hosts a RecyclerView of pictures backed by PicAdapter, with an empty-state hint taken from
 * styled attributes. Construction only reads attributes and inflates the layout. setupAdapter must
 * run before the other public methods take effect, because until then the adapter is null and they
 * do nothing or return an empty list. The limits and the editable flag are copied into the adapter
 * when it is created, so enabling changes later go through setEnableFlag.
 */
package com.belmemex.wnyg.main.service.workorder.widget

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
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.rental.bargain.PicAdapter

class WorkOrderPicChooseWidget(context: Context, attr: AttributeSet) : ConstraintLayout(context, attr) {
    private lateinit var picList: RecyclerView
    private var maxPicCount: Int = 1
    private var gridCount: Int = 3
    private var editable: Boolean = true
    private var emptyHint: String = ""
    private var adapter: PicAdapter? = null

    init {
        // Attributes are read by position: 3 is the empty hint, 2 the picture limit (default 1), 1
        // the column count passed to the adapter (default 3) and 0 the editable flag (default
        // true).
        val array = context.obtainStyledAttributes(attr, R.styleable.WorkOrderPicChooseWidget)
        emptyHint = array.getString(3) ?: ""
        maxPicCount = array.getInt(2, 1)
        gridCount = array.getInt(1, 3)
        editable = array.getBoolean(0, true)
        array.recycle()
        initViews()
    }

    private fun clearAdapterData() {
        adapter?.run {
            clearData()
        }
    }

    private fun initViews() {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_work_pic_choose, this, true)
        picList = view.findViewById(R.id.mRvPic)
        val emptyText = view.findViewById<TextView>(R.id.tv_hint)
        // The layout's own hint text stays when the attribute is absent or empty.
        if (!TextUtils.isEmpty(emptyHint)) {
            emptyText.text = emptyHint
        }
    }

    /**
     * 初始化图片适配器，gridLayout 为 true 时使用宫格样式RecyclerView
     */
    fun setupAdapter(
        act: FragmentActivity,
        type: Int = 2131623980,
        canDelete: Boolean = false,
        gridLayout: Boolean = false,
        isAddable: Boolean = true
    ) {
        // The grid always uses 4 columns; gridCount is handed to PicAdapter instead and does not
        // size this grid.
        picList.layoutManager = if (gridLayout) {
            GridLayoutManager(picList.context, 4)
        } else {
            LinearLayoutManager(picList.context, LinearLayoutManager.HORIZONTAL, false)
        }
        // Each call builds a new adapter on an empty list, so pictures shown earlier are dropped
        // and listeners set on the previous adapter are not carried over.
        adapter = PicAdapter(
            act,
            ArrayList(),
            gridCount,
            maxPicCount,
            isAddable,
            type = type,
            enable = editable,
            couldDel = canDelete
        )
        picList.adapter = adapter
    }

    fun getValidLocalPic() = adapter?.getPicList()?.filter {
        !it.startsWith("http")
    } ?: ArrayList<String>()

    fun getValidPic() = adapter?.getPicList() ?: ArrayList<String>()

    /**
     * Clears first so the given list replaces the current pictures rather than appending to them.
     */
    fun setChoosePic(list: List<String>) {
        clearAdapterData()
        adapter?.addPicList(list)
    }

    fun setEnableFlag(flag: Boolean) {
        adapter?.setEnableFlag(flag)
    }

    /**
     * Only reaches the adapter that exists now, so it has to be called after setupAdapter.
     */
    fun setOnPicChangeListener(listener: PicAdapter.OnPicChangeListener) {
        adapter?.setOnPicChangeListener(listener)
    }
}
