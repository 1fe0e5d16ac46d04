/*
 * Shows a side-panel dialog listing the correction history of one task item, and lets the user
 * open a linked ticket order. onViewCreated wires up the close button and the list, subscribes to
 * TrackViewModel, then asks it to load the list for the id stored in the arguments. Each published
 * list replaces the contents of the mutable list the TrackAdapter was built on. onStart sizes and
 * anchors the window, and a tap on a row's summary text routes to the order detail page.
 */
package com.taltatix.quality_internal.feature.correct.track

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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.taltatix.quality_internal.QualityInternalColorRes
import com.taltatix.quality_internal.QualityInternalLayoutRes
import com.taltatix.quality_internal.QualityInternalStyleRes
import com.taltatix.quality_internal.ViewResIds
import com.taltatix.quality_internal.entity.response.QualityInternalTaskCorrectTrackListBean
import com.pelmeza.basecore.DensityUtil
import com.pelmeza.basecore.ext.statusBar
import com.pelmeza.router.RouterApi
import com.xiaojinzi.component.impl.Router
import org.koin.androidx.viewmodel.ext.android.viewModel

class CorrectTrackDialog() : DialogFragment(), View.OnClickListener,
    OnItemChildClickListener {
    // Kept in the arguments so that the dialog the FragmentManager recreates still has it.
    constructor(taskItemId: String) : this() {
        arguments = Bundle().apply { putString("key_task_item_id", taskItemId) }
    }

    /**
     * Falls back to an empty string when the arguments lack the id, and that value is still passed
     * to loadTrackList.
     */
    private val taskItemId: String get() = arguments?.getString("key_task_item_id") ?: ""

    private var window: Window? = null
    private var screenWidth = 0
    private var rootView: View? = null
    private lateinit var mActivity: Activity
    private lateinit var inflater: LayoutInflater

    private val viewModel by viewModel<TrackViewModel>()

    /**
     * mData and mAdapter are created in initView, and subscribe and onItemChildClick both read
     * them, so initView must run first, which onViewCreated ensures.
     */
    private lateinit var mData: MutableList<QualityInternalTaskCorrectTrackListBean>
    private lateinit var mAdapter: TrackAdapter

    private fun initView() {
        rootView?.findViewById<View>(ViewResIds.closeView)?.setOnClickListener(this)

        rootView?.findViewById<RecyclerView>(ViewResIds.recyclerView)?.run {
            layoutManager = LinearLayoutManager(requireContext())
            mData = mutableListOf()
            mAdapter = TrackAdapter(mData)
            mAdapter.setOnItemChildClickListener(this@CorrectTrackDialog)
            this.adapter = mAdapter
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun subscribe() {
        viewModel.mListData.observe(this) { result: List<QualityInternalTaskCorrectTrackListBean> ->
            mData.clear()
            mData.addAll(result)
            mAdapter.notifyDataSetChanged()
        }
    }

    private fun initData() {
        subscribe()
        viewModel.loadTrackList(taskItemId)
    }

    /**
     * Runs from onStart on each start and only configures the status bar colour; it shows no
     * progress indicator.
     */
    fun showLoading() {
        statusBar(QualityInternalColorRes.statusBarColor).init()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Requires an Activity context; any other context makes this cast throw
        // ClassCastException.
        mActivity = context as Activity
        inflater = LayoutInflater.from(mActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, QualityInternalStyleRes.dialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated view is cached, so a later onCreateView returns the same rootView instead
        // of inflating again.
        if (null == rootView) {
            rootView =
                inflater.inflate(QualityInternalLayoutRes.dialogCorrectTrack, container, false)
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    override fun onStart() {
        super.onStart()
        showLoading()

        val dialog = dialog
        if (null != dialog) {
            window = dialog.window
            dialog.setCanceledOnTouchOutside(true)
        }

        window?.let {
            // Example: a 1080 px wide screen gives a 900 px wide window (1080 / 1.2), pinned to
            // the top right at full height.
            screenWidth = DensityUtil.getScreenSize(it)[0].toInt()
            it.setGravity(Gravity.END or Gravity.TOP)
            it.setWindowAnimations(QualityInternalStyleRes.dialogAnimation) // 添加动画
            it.setLayout((screenWidth / 1.2).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(it: View) {
        when (it.id) {
            ViewResIds.closeView -> {
                // Dismisses without throwing even if the fragment's state has already been saved.
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // mAdapter.data is the list passed in as mData, so position indexes the row that was
        // tapped.
        val data = mAdapter.data[position]
        when (view.id) {
            ViewResIds.summaryValueText -> {
                // A row without an orderId ignores the tap.
                data.orderId?.run {
                    Router.withApi(RouterApi::class.java)
                        .goTicketOrderDetailPage(requireContext(), this, false)
                }
            }
        }
    }
}
