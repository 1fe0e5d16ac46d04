/*
 * Shows a side panel for choosing work-order statuses, with an "all" toggle above a two-column
 * grid of status entries, and turns the choice into one comma-separated string. The starting
 * choice and the list variant come from fragment arguments. initView marks the matching beans, and
 * the click handlers keep the all toggle consistent with them. onConfirmClick joins the selected
 * values and posts the string to a StatusViewModel scoped to the host activity, which is where the
 * opener reads it. Reset only changes what is on screen, and nothing is posted until confirm
 * succeeds.
 */
package com.taltatix.ticket.feature.list.filter

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.helper.showToastMessage
import com.taltatix.ticket.LayoutIds
import com.taltatix.ticket.TicketExtraIds
import com.taltatix.ticket.TicketResourceIds
import com.taltatix.ticket.entity.WorkOrderStatusBean
import com.taltatix.ticket.entity.WorkOrderStatusEnum
import com.pelmeza.basecore.DensityUtil
import com.chad.library.adapter.base.BaseQuickAdapter

class WorkOrderStatusDialog() : DialogFragment() {
    // Kept in the arguments so that the dialog the FragmentManager recreates still has them.
    constructor(
        //设置默认选中状态
        mFromOrderType: String?,
        mFromOrderListType: String?
    ) : this() {
        arguments = Bundle().apply {
            putString("key_from_order_type", mFromOrderType)
            putString("key_from_order_list_type", mFromOrderListType)
        }
    }

    /**
     * These getters read the arguments on every access, so they return null if the dialog was
     * built with the no-arg constructor.
     */
    private val mFromOrderType: String? get() = arguments?.getString("key_from_order_type")
    private val mFromOrderListType: String? get() = arguments?.getString("key_from_order_list_type")

    private var rootView: View? = null

    /**
     * This uses the activity's ViewModelStore, so the dialog and its host share one
     * StatusViewModel instance. That shared instance is how the result reaches the host.
     */
    private val viewModel by createViewModelLazy(
        StatusViewModel::class,
        { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * The empty default is replaced in initView by mFromOrderType. From then on, empty means "all
     * statuses".
     */
    private var resultStatus: String? = ""


    private lateinit var mAdapter: WorkOrderStatusAdapter
    /**
     * This entry carries two comma-separated codes in one value. initView matches it by name and
     * substring rather than by splitting.
     */
    private val completedStatus = WorkOrderStatusBean("已完工", "11,12")
    /**
     * Built on first use, in initView, when the arguments are in place, so isSimpleList sees
     * mFromOrderListType.
     */
    private val statusList by lazy {
        val tempList = mutableListOf<WorkOrderStatusBean>()

        // The simple list variant leaves out SEND and PENDING, so it has 6 entries; the other
        // variant has 8. Enum codes are turned into strings so they can be compared with split
        // pieces of the result string.
        if (!isSimpleList()) {
            tempList.add(
                WorkOrderStatusBean(
                    WorkOrderStatusEnum.SEND.content, WorkOrderStatusEnum.SEND.code.toString()
                )
            )
        }

        tempList.add(
            WorkOrderStatusBean(
                WorkOrderStatusEnum.ACCEPT.content, WorkOrderStatusEnum.ACCEPT.code.toString()
            )
        )

        if (!isSimpleList()) {
            tempList.add(
                WorkOrderStatusBean(
                    WorkOrderStatusEnum.PENDING.content, WorkOrderStatusEnum.PENDING.code.toString()
                )
            )
        }
        tempList.add(
            WorkOrderStatusBean(
                WorkOrderStatusEnum.ARRIVE.content, WorkOrderStatusEnum.ARRIVE.code.toString()
            )
        )


        tempList.add(
            WorkOrderStatusBean(
                WorkOrderStatusEnum.COMPLETED.content, WorkOrderStatusEnum.COMPLETED.code.toString()
            )
        )

        tempList.add(completedStatus)

        tempList.add(
            WorkOrderStatusBean(
                WorkOrderStatusEnum.CLOSED.content, WorkOrderStatusEnum.CLOSED.code.toString()
            )
        )
        tempList.add(
            WorkOrderStatusBean(
                WorkOrderStatusEnum.UNSOLVED.content, WorkOrderStatusEnum.UNSOLVED.code.toString()
            )
        )

        tempList
    }

    /**
     * TextUtils.equals returns false for a null type, so a dialog without arguments builds the
     * full list.
     */
    private fun isSimpleList() = TextUtils.equals(mFromOrderListType, "1")


    companion object Factory {
        fun create(
            //设置默认选中状态
            fromOrderType: String?,
            orderType: String
        ): WorkOrderStatusDialog {
            return WorkOrderStatusDialog(fromOrderType, orderType)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initView() {

        // Only the incoming type decides the starting state. The toggle is on when that type is
        // null or empty.
        this.resultStatus = mFromOrderType
        //全局
        val globalCheck = requireView().findViewById<AppCompatTextView>(TicketResourceIds.tvAllStatus)

        globalCheck.isSelected = TextUtils.isEmpty(this.resultStatus)

        globalCheck.setOnClickListener {
            onSelectAllClick(it)
        }

        val recyclerView = requireView().findViewById<RecyclerView>(TicketResourceIds.rvStatus)

        this.resultStatus?.takeUnless { TextUtils.isEmpty(it) }?.let {
            val choiceArray = it.split(",")
            this.statusList.forEach { item ->
                if (TextUtils.equals(item.name, completedStatus.name)) {
                    // For the completed entry, the whole string is searched for "11,12". For
                    // example, "11,12,5" selects it but "11" alone does not. All other entries are
                    // only ever switched on here, never cleared.
                    item.chooseStatus = it.contains(completedStatus.value)
                } else if (choiceArray.contains(item.value)) {
                    item.chooseStatus = true
                }
            }
        }

        // mAdapter is lateinit and set only here. Every click handler assumes initView has already
        // run.
        mAdapter = WorkOrderStatusAdapter(statusList);
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        mAdapter.setOnItemClickListener(::onItemClick)
        recyclerView.adapter = mAdapter


    }

    private fun onSelectAllClick(view: View) {

        val globalCheck = requireView().findViewById<AppCompatTextView>(TicketResourceIds.tvAllStatus)
        // Turning the toggle on clears every entry. Turning it off changes no entry, which leaves
        // nothing chosen until an item is tapped.
        globalCheck.isSelected = !(globalCheck.isSelected)

        if (globalCheck.isSelected) {
            mAdapter.data.forEach {
                it.chooseStatus = false
            }

            mAdapter.notifyDataSetChanged()
        }

    }

    private fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        val tmpItem = mAdapter.data[position]

        val tmpStatus = mAdapter.data[position].chooseStatus

        // The tapped entry is flipped and only its row is redrawn.
        tmpItem.chooseStatus = !tmpStatus
        mAdapter.notifyItemChanged(position)
        //如果存在选中,就取消全局按钮
        var selectedIndex = -1
        mAdapter.data.forEachIndexed { index, workOrderStatusBean ->
            if (workOrderStatusBean.chooseStatus) {
                selectedIndex = index
                // return@forEachIndexed only ends this lambda call, so the loop goes on and
                // selectedIndex ends at the last selected position. Only whether it stays -1 is
                // used.
                return@forEachIndexed
            }
        }

        val globalCheck = requireView().findViewById<AppCompatTextView>(TicketResourceIds.tvAllStatus)

        // The all toggle is on exactly when no entry is selected.
        globalCheck.isSelected = (selectedIndex < 0)


    }


    private fun onConfirmClick(view: View) {
        val globalCheck = requireView().findViewById<AppCompatTextView>(TicketResourceIds.tvAllStatus)

        // When the toggle is on, the result is an empty string, meaning no status filter.
        if (globalCheck.isSelected) {
            this.resultStatus = ""
        } else {
            val selectedStatusList = mAdapter.data.filter(WorkOrderStatusBean::chooseStatus)
            // If the toggle is off and no entry is chosen, the dialog shows a toast, stays open,
            // and posts nothing.
            if (selectedStatusList.isEmpty()) {
               showToastMessage("请选择状态")
                return;
            }

            var resultStatus = "";

            // Values are joined in list order, not in click order. For example, entries with
            // values "3" and "11,12" give "3,11,12".
            selectedStatusList.forEachIndexed { index, currentItem ->
                resultStatus += if (0 == index) {
                    currentItem.value
                } else {
                    ",${currentItem.value}"
                }

            }

            this.resultStatus = resultStatus

        }
        // Posting to the shared ViewModel is the dialog's only output. dismissAllowingStateLoss
        // lets the dismiss go through even after the host's state has been saved.
        viewModel.resultStatus.value = this.resultStatus
        dismissAllowingStateLoss()
    }

    private fun onResetClick(view: View) {
        // This clears the field and the on-screen choice but posts nothing, so the host keeps its
        // previous value unless confirm follows.
        this.resultStatus = ""

        mAdapter.data.forEach {
            it.chooseStatus = false
        }

        mAdapter.notifyDataSetChanged()

        val globalCheck = requireView().findViewById<AppCompatTextView>(TicketResourceIds.tvAllStatus)
        globalCheck.isSelected = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is called in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, TicketExtraIds.DIALOG_STYLE);
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated view is kept in rootView, so a later onCreateView on this instance returns
        // the same view instead of inflating again.
        if (null == rootView) {
            rootView = inflater.inflate(LayoutIds.dialogWorkOrderStatus, container, false)
        }
        return rootView
    }


    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true)
            val window = dialog.window
            if (window != null) {
                val size = DensityUtil.getScreenSize(window)
                window.setGravity(Gravity.END or Gravity.TOP)
                window.setWindowAnimations(TicketExtraIds.DIALOG_ANIMATION)
                // The width is the first element of the screen size divided by 1.2. For example,
                // 1080 gives 900. Together with END|TOP gravity and full height, this puts the
                // panel against the trailing edge.
                window.setLayout(((size[0] / 1.2).toInt()), ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before the confirm and reset listeners can fire, because both of them
        // use mAdapter.
        initView()

        requireView().findViewById<TextView>(TicketResourceIds.tvConfirm).setOnClickListener {
            onConfirmClick(it)
        }

        requireView().findViewById<TextView>(TicketResourceIds.tvReset).setOnClickListener {
            onResetClick(it)
        }
    }

}
