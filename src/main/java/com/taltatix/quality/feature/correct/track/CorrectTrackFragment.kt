/*
 * Shows one task item's correction history as a dialog pinned to the top-right edge of the screen.
 * The task item id travels in the arguments and is read back when data is requested. After the
 * view is created, the close button and list are wired up first, and then the fragment subscribes
 * to the view model and asks it to load. Each LiveData update refills the list instance that the
 * adapter holds, and taps on an entry's order link open the order detail page through the router.
 * The window's size, position and animation are set each time the dialog starts.
 */
package com.taltatix.quality.feature.correct.track

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.taltatix.quality.LayoutIds
import com.taltatix.quality.QualityColors
import com.taltatix.quality.QualityIds
import com.taltatix.quality.ThirdResIds
import com.taltatix.quality.entity.response.QualityTaskCorrectTrackListBean
import com.pelmeza.basecore.DensityUtil
import com.pelmeza.basecore.ext.initStatusBar
import com.pelmeza.router.RouterApi
import com.xiaojinzi.component.impl.Router
import org.koin.androidx.viewmodel.ext.android.viewModel

class CorrectTrackFragment() : DialogFragment(), View.OnClickListener ,
    OnItemChildClickListener{
    // Kept in the arguments so that the dialog the FragmentManager recreates still has it.
    constructor(taskItemId: String) : this() {
        arguments = Bundle().apply { putString("key_task_item_id", taskItemId) }
    }

    /**
     * An empty string is used when the argument is missing, for example when the no-argument
     * constructor was used.
     */
    private val taskItemId: String get() = arguments?.getString("key_task_item_id") ?: ""

    private lateinit var mActivity:Activity
    private lateinit var mInflater: LayoutInflater
    /**
     * This is the same list instance handed to TrackAdapter, so the observer changes it in place
     * rather than replacing it.
     */
    private lateinit var mData:MutableList<QualityTaskCorrectTrackListBean>
    private lateinit var mAdapter: TrackAdapter


    private val viewModel: QualityTaskCorrectTrackViewModel by viewModel()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context is assumed to be an Activity, and the inflater is built from it.
        mActivity = context as Activity
        mInflater = LayoutInflater.from(mActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if it runs before the dialog is created, which is why it is
        // called in onCreate.
        setStyle(STYLE_NORMAL, ThirdResIds.firstResId)
    }

    private var rootView: View? = null
    private var window:Window? = null
    private var windowWidth = 0 //右侧窗口宽度
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated only once and reused if onCreateView runs again for the same
        // fragment instance.
        if(rootView == null){
            rootView = inflater.inflate(LayoutIds.correctTrackDialog, container, false)
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first because subscribe writes to mData and mAdapter, which initView
        // assigns.
        initView()
        initData()
    }

    private fun initData() {
        subscribe()

        // The request is sent after subscribing, so the result reaches the observer that is
        // already registered.
        viewModel.getTaskItemOperation(taskItemId)

    }

    private fun initView() {
        rootView?.findViewById<View>(QualityIds.closeButton)?.setOnClickListener(this)
        rootView?.findViewById<RecyclerView?>(QualityIds.recyclerView)?.run {
            val layoutManager = LinearLayoutManager(requireContext())
            this.layoutManager = layoutManager
            mData = mutableListOf()
            mAdapter = TrackAdapter(mData)
            mAdapter.setOnItemChildClickListener(this@CorrectTrackFragment)
            this.adapter = mAdapter
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun subscribe() {
        // Each emission replaces the whole contents and redraws every row, so the list always
        // matches the latest response.
        viewModel.mListData.observe(this){
            mData.clear()
            mData.addAll(it)
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            QualityIds.closeButton -> {
                // The dialog is dismissed even if the fragment's state has already been saved,
                // instead of throwing.
                dismissAllowingStateLoss()
            }
            else -> {}
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The entry is looked up in the adapter's data, which is the same list as mData.
        val taskItem = mAdapter.data[position]
        when (view.id) {
            QualityIds.oldOrderText -> {//查看工单
                // No navigation happens when the entry has no order id.
                taskItem.orderId?.let {
                    Router.withApi(RouterApi::class.java)
                        .goTicketOrderDetailPage(requireContext(), it,false)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Despite its name, this call only applies the status bar colour through initStatusBar.
        showLoadingDialog()
        dialog?.let {
            window = it.window
            it.setCanceledOnTouchOutside(true)
            //设置触摸对话框意外的地方取消对话框

        }
        window?.let {
            // Index 0 of the returned size is used as the screen width.
            val measuredWidth = DensityUtil.getScreenSize(it)
            windowWidth = measuredWidth[0]
            it.setGravity(Gravity.TOP or Gravity.END)
            it.setWindowAnimations(ThirdResIds.secondResId) //设置窗口弹出动画
            // For example, a 1080 px wide screen gives a width of 1080 / 1.2 = 900 px at full
            // height, anchored top and end.
            it.setLayout((windowWidth / 1.2).toInt(), WindowManager.LayoutParams.MATCH_PARENT)

        }
    }

    fun showLoadingDialog(){
        initStatusBar(QualityColors.statusBarColor).init()
    }
}
