/*
 * A side panel slides in from the right and lists the operation history of one task item. The item
 * id lives in the fragment arguments. On view creation, initView builds the RecyclerView around a
 * list it shares with TaskTrackAdapter. initData then observes the view model and requests the
 * fetch. Each result clears and refills that shared list before notifying the adapter. onStart
 * pins the window to the top-right edge and sizes it.
 */
package com.belmemex.wnyg.main.service.check.track

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmeza.basecore.DensityUtil
import com.pelmeza.basecore.ext.statusBar
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.TaskTrackResponse
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @des 任务轨迹弹窗
 */
class TaskTrackDialog() : DialogFragment(), View.OnClickListener {
    // 任务 id, kept in the arguments so that the dialog the FragmentManager recreates still has it
    constructor(taskItemId: String) : this() {
        arguments = Bundle().apply { putString("key_task_item_id", taskItemId) }
    }

    /**
     * Falls back to an empty string when the arguments carry no id, and that string is still
     * passed to the fetch.
     */
    private val taskItemId: String get() = arguments?.getString("key_task_item_id") ?: ""

    private val viewModel: TaskTrackViewModel by viewModel()
    private lateinit var activity: Activity
    private lateinit var inflater: LayoutInflater

    private var window: Window? = null
    private var rootView: View? = null
    private var screenWidth: Int = 0
    private lateinit var data: MutableList<TaskTrackResponse>
    private lateinit var adapter: TaskTrackAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must be an Activity, or this cast throws.
        activity = context as Activity
        inflater = LayoutInflater.from(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses the view already held in rootView instead of inflating a new one.
        if (rootView == null) rootView = inflater.inflate(R.layout.dialog_layout_task_track, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first, because subscribe touches the lateinit data and adapter fields
        // it assigns.
        initView()
        initData()
    }

    override fun onClick(v: View) {
        // Dismisses without throwing even if the host state has already been saved.
        if (v.id == R.id.close) dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        applyStatusBarColor()
        // 1.设置dialog位置显示在右侧
        // 2.设置dialog进入动画
        // 3.设置dialog 高宽
        dialog?.apply {
            // Stores the dialog's window in this fragment's field, and the block below reads that
            // field.
            this@TaskTrackDialog.window = window
            setCanceledOnTouchOutside(true)
        }
        // Width is the screen width divided by 1.2 and truncated, so a 1080 px screen gives a 900
        // px panel at full height.
        window?.apply {
            // get screen width
            DensityUtil.getScreenSize(this)[0].run { screenWidth = this.toInt() }
            // set dialog position
            setGravity(Gravity.END or Gravity.TOP)
            // set dialog animation
            setWindowAnimations(R.style.AnimRightToLeft)
            // set dialog width & height
            setLayout((screenWidth / 1.2).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    private fun initView() {
        rootView?.findViewById<View>(R.id.close)?.setOnClickListener(this)
        rootView?.findViewById<RecyclerView>(R.id.list)?.run {
            layoutManager = LinearLayoutManager(requireContext())
            // The same list instance is handed to the adapter, so the clear and addAll in
            // subscribe change what it displays.
            data = ArrayList()
            this@TaskTrackDialog.adapter = TaskTrackAdapter(data)
            this.adapter = this@TaskTrackDialog.adapter
        }
    }

    private fun initData() {
        subscribe()
        viewModel.fetchTaskItems(taskItemId)
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun subscribe() {
        viewModel.mListData.observe(this) {
            data.clear()
            data.addAll(it)
            adapter.notifyDataSetChanged()
        }
    }

    fun applyStatusBarColor() {
        // Sets the status bar to white via a color resource from the agentweb library.
        statusBar(com.just.agentweb.R.color.white)
            .init()
    }
}
