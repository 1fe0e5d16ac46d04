/*
 * Shows a fixed list of six labels as single-choice tags in a panel anchored to the top end of the
 * screen, with reset and confirm buttons. onCreate sets the theme, onCreateView inflates the
 * layout, onViewCreated wires the tags and buttons, and onStart sizes and places the window.
 * Confirm passes the clicked view to the constructor's listener and then dismisses. Reset clears
 * the tag selection.
 */
package com.belmemex.wnyg.main.service.todotask.filter2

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
import com.pelmeza.basecore.ext.setStatusBarColor
import com.belmemex.wnyg.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class TaskTypeDialog(private val onConfirmClickListener: View.OnClickListener? = null) : DialogFragment(), View.OnClickListener {
    /**
     * Taken from the dialog in onStart. It stays null before then, so the window setup only runs
     * once the dialog exists.
     */
    private var window: Window? = null
    private lateinit var mActivity: Activity
    private var dialogWidth: Int = 0
    private var inflater: LayoutInflater? = null
    private var rootView: View? = null
    private val taskTypes = arrayListOf(
        "报事报修",
        "投诉工单",
        "订单核销",
        "工单核查",
        "核查工单",
        "整改工单"
    )

    private fun onConfirm(view: View) {
        onConfirmClickListener?.onClick(view)
        dismissAllowingStateLoss()
    }

    private fun initView() {
        // requireView works here because initView runs from onViewCreated. Called any earlier, it
        // would throw.
        requireView().run {
            findViewById<TextView>(R.id.resetTv).setOnClickListener(this@TaskTypeDialog)
            findViewById<TextView>(R.id.confirmTv).setOnClickListener(this@TaskTypeDialog)
            findViewById<TagFlowLayout>(R.id.flowlayoutType).run {
                // Each label is inflated into its own TextView. The adapter's positions match the
                // order of taskTypes.
                adapter = object : TagAdapter<String>(taskTypes) {
                    override fun getView(parent: FlowLayout, position: Int, t: String): View {
                        val tv = requireActivity().layoutInflater.inflate(
                            R.layout.item_layout_select_tag,
                            parent,
                            false
                        ) as TextView
                        tv.text = t
                        return tv
                    }
                }
                setOnSelectListener { onTagSelect(it) }
                // At most one tag can be checked at a time.
                setMaxSelectCount(1)
            }
        }
    }

    private fun onTagSelect(set: Set<Int>) {

    }

    private fun reset() {
        // Passing null as the selected list unchecks every tag in the layout.
        requireView().findViewById<TagFlowLayout>(R.id.flowlayoutType).adapter.setSelectedList(null)
    }

    private fun initData() {
    }

    fun applyWindowStyle() {
        setStatusBarColor(this, R.color.white).init()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws a ClassCastException if the host context is not an Activity.
        mActivity = context as Activity
        inflater = LayoutInflater.from(mActivity)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.confirmTv -> onConfirm(v)
            R.id.resetTv -> reset()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Dialog_Fragment_Theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root view is inflated only the first time. Later calls return the same cached view.
        if (rootView == null) rootView = inflater.inflate(R.layout.dialog_layout_search_filter_task, container, false)
        return rootView
    }

    override fun onStart() {
        super.onStart()
        applyWindowStyle()
        dialog?.run {
            this@TaskTypeDialog.window = this.window
            this@run.setCanceledOnTouchOutside(true)
        }
        window?.let {
            // Element 0 of the screen size is used as the width.
            dialogWidth = DensityUtil.getScreenSize(it)[0].toInt()
            it.setGravity(Gravity.END or Gravity.TOP)
            it.setWindowAnimations(R.style.Scale_Dialog_Animation)
            // The panel is the screen width divided by 1.2 and full height. For example, a width
            // of 1080 gives a 900-pixel-wide panel.
            it.setLayout(((dialogWidth / 1.2).toInt()), ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
