/*
 * Shows a side-panel dialog that lists the tags from a string-array resource in a flow layout and
 * preselects the tag equal to the "type" argument. On confirm it passes the selected tag, or an
 * empty string when none is selected, to the registered callback and dismisses. onAttach creates
 * the inflater that the tag adapter needs, and onStart anchors and sizes the window. onViewCreated
 * wires the list and the confirm button only once, because the root view is cached.
 */
package com.belmemex.wnyg.main.expediting.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.pelmeza.basecore.DensityUtil
import com.belmemex.wnyg.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

/**
 * 单选标签
 */
class TagPickerDialog : DialogFragment() {
    protected lateinit var mActivity: Activity
    /**
     * Built from the attached Activity in onAttach and used by the tag adapter, so setupTagLayout
     * must run only after attach.
     */
    lateinit var mLayoutInflater: LayoutInflater
    private var window: Window? = null

    // 通过 window 获取当前屏幕的宽高
    private var windowWidth = 0
    /**
     * Read lazily because resources exist only once the fragment is attached; each tag's array
     * index is the position the flow layout selects by.
     */
    private val tags by lazy { resources.getStringArray(R.array.expediting_create_tag_options) }
    /**
     * Falls back to an empty string when no argument was set; if no tag equals this value, indexOf
     * returns -1 and nothing is preselected.
     */
    private val type by lazy { arguments?.getString("type") ?: "" }

    // 默认的 rootView
    private var rootView: View? = null
    /**
     * Keeps the adapter and the click listener from being set a second time on the reused root
     * view.
     */
    private var initialized = false

    companion object {
        fun newInstance(
            type: String
        ) = TagPickerDialog().apply {
            arguments = Bundle().apply {
                putString("type", type)
            }
        }
    }

    private fun setupTagLayout() {
        val tagLayout = requireView().findViewById<TagFlowLayout>(R.id.flowlayoutStatus)

        tagLayout.adapter = object :
            TagAdapter<String?>(tags.toList()) {
            override fun getView(
                parent: FlowLayout?, position: Int, s: String?
            ): View {
                val tv = mLayoutInflater.inflate(
                    R.layout.item_tag_selectable, parent, false
                ) as TextView
                tv.text = s
                return tv
            }
        }

        // 选中与 type 相同的标签
        tags.indexOf(type).let { position ->
            if (position != -1) {
                tagLayout.adapter.setSelectedList(position)
            }
        }
    }

    private fun onConfirmClicked(view: View) {
        val tagLayout = requireView().findViewById<TagFlowLayout>(R.id.flowlayoutStatus)
        val list = tagLayout.selectedList
        if (list.isNotEmpty()) {
            // Only the first index in the selected set is used; with position 2 selected, the
            // callback receives tags[2].
            val index = list.first()
            callback?.onTagSelected(tags[index])
        } else {
            // 没有选中任何标签时回传空字符串
            callback?.onTagSelected("")
        }
        dismiss()
    }

    private var callback: TagSelectCallback? = null
    fun setCallback(callBack: TagSelectCallback) {
        callback = callBack
    }

    interface TagSelectCallback {
        fun onTagSelected(type: String)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Throws ClassCastException if the dialog is attached to a context that is not an
        // Activity.
        mActivity = context as Activity
        mLayoutInflater = LayoutInflater.from(mActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.appDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // view 只创建一次
        if (rootView == null) {
            // The view is inflated only on the first call and returned again on later calls, so a
            // recreated fragment view keeps its earlier widget state.
            rootView = inflater.inflate(R.layout.dialog_status_tag_picker, container, false)
        }
        return rootView
    }

    override fun onStart() {
        super.onStart()

        dialog?.run {
            // The qualified this is needed because inside run the bare name window refers to the
            // dialog's own window.
            this@TagPickerDialog.window = window

            // 点击周围是否可取消弹框
            setCanceledOnTouchOutside(true)
        }

        window?.let {
            val wh = DensityUtil.getScreenSize(it)
            windowWidth = wh[0].toInt()

            // 设置弹框的相对于 window 位置和大小
            it.setGravity(Gravity.TOP or Gravity.END)

            // 设置弹框的动画
            it.setWindowAnimations(R.style.AnimEnd)
            // Width is the first value from getScreenSize divided by 1.2, so 1080 gives 900; with
            // TOP and END gravity the panel hugs the right edge at full height.
            it.setLayout((windowWidth / 1.2).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!initialized) {
            setupTagLayout()
            requireView().findViewById<TextView>(R.id.confirmTv).setOnClickListener(::onConfirmClicked)
            initialized = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
