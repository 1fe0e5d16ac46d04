/*
 * Shows a paged list of work-order records whose man-hours can be confirmed one at a time or in
 * bulk, filtered by the "type" argument and the host activity's search text. A long press puts the
 * adapter into selection mode and shows the operator bar. In that mode a tap toggles a row's
 * selection; otherwise a tap opens the order detail. Both confirm paths open a ManHourDialog whose
 * listener sends a request through the view model. A success on confirmSuccessLiveData dismisses
 * the dialog and posts a bus event, and that event turns off selection mode and reloads the first
 * page.
 */
package com.taltatix.ticket.feature.mainhour

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.ticket.R
import com.taltatix.ticket.entity.request.TicketManHourConfirmBody
import com.taltatix.ticket.entity.response.WorkOrderRecordBean
import com.taltatix.ticket.feature.mainhour.manhour.ManHourDialog
import com.pelmeza.router.RouterApi
import com.xiaojinzi.component.impl.Router
import app.ui.fragment.ListFragment
import app.ui.helper.showToastMessage
import org.koin.androidx.viewmodel.ext.android.viewModel

class WorkOrderManHourConfirmFragment :ListFragment<WorkOrderRecordBean>(), OnItemChildClickListener,OnItemLongClickListener {

    /**
     * Stays null when there is no type argument; otherwise it is true only for type "1", and
     * loadData copies it into the request's confirm filter.
     */
    private var confirm: Boolean? = null
    private lateinit var adapter: WorkOrderRecordAdapter
    private lateinit var operatorLayout: View
    private val mViewModel by viewModel<WorkOrderManHourConfirmViewModel>()
    /**
     * Holds the most recently shown dialog so onConfirmResult can dismiss it; opening another
     * dialog replaces this reference.
     */
    private var confirmDialog : ManHourDialog?=null

    companion object{
        fun newInstance(type : String?) : WorkOrderManHourConfirmFragment{
            val fragment = WorkOrderManHourConfirmFragment()
            val bundle = Bundle()
            // A null type leaves the bundle empty, so initView keeps confirm null.
            type ?.let { bundle.putString("type",it) }
            fragment.arguments = bundle
            return fragment
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setSelectMode(select :Boolean){
        adapter.selectable = select
        // Rebinds every row after the mode flag changes.
        adapter.notifyDataSetChanged()
        operatorLayout.isVisible = select
    }

    private fun onMutConfirmClick(view: View){
        showMutConfirmDialog()
    }
    private fun onCancelClick(view: View){
        setSelectMode(false)
    }

    private fun showMutConfirmDialog(){
        val dialog =
            ManHourDialog(type = 0, mutiSelect = true,object : ManHourDialog.OnConfirmListener{
                override fun onConfirm(coefficient: Float, reason: String) {
                    // The selection is read when the dialog is confirmed, not when it opened; with
                    // no rows selected no request is sent.
                    val selectList = adapter.data.filter { it.isSelect }
                    if (selectList.isEmpty()){
                        return
                    }
                    // A null orderId is sent as an empty string rather than dropped, so the list
                    // keeps one entry per selected row.
                    val idList = selectList.map { it.orderId ?: "" }.toMutableList()
                    val requestBody = TicketManHourConfirmBody().apply {
                        confirmOrderIds = idList
                        // The coefficient is sent as the Float's string form, e.g. 1.5f becomes
                        // "1.5".
                        changeWeight = coefficient.toString()
                        remark = reason
                    }
                    mViewModel.ticketManHourMutConfirm(requestBody)
                }
            })
        confirmDialog = dialog
        confirmDialog?.show(childFragmentManager)

    }
    private fun showConfirmDialog(bean: WorkOrderRecordBean){
        val dialog =
            ManHourDialog(type = bean.manHour ?: 0, mutiSelect = false, object : ManHourDialog.OnConfirmListener {
                override fun onConfirm(coefficient: Float, reason: String) {
                    val requestBody = TicketManHourConfirmBody().apply {
                        remark = reason
                        changeWeight =  coefficient.toString()
                    }
                    mViewModel.ticketManHourConfirm(bean.orderId ?: "",requestBody)
                }
            }, (bean.weight ?: "0").toDouble())
        confirmDialog = dialog
        confirmDialog?.show(childFragmentManager)
    }

    private fun onConfirmResult(result : Boolean?){
        // The view model only ever posts true, so the argument is not inspected.
        confirmDialog ?.dismissAllowingStateLoss()
        showToastMessage("提交成功")
        // The result is broadcast on the bus instead of reloading here, so every observer of this
        // channel, this fragment included, resets and refreshes.
        LiveEventBus.get("channel_ticket_man_hour_confirm_success", String::class.java).post("")
    }

    private fun onConfirmSuccessEvent(event : Any?){
        setSelectMode(false)
        // Resets to the first page so the list reloads from the start after confirmed rows change.
        pageIndex = 1
        loadData()
    }

    private fun subscribe(){
        // Both observers are bound to this fragment's lifecycle.
        mViewModel.confirmSuccessLiveData.observe(this, ::onConfirmResult)
        LiveEventBus.get("channel_ticket_man_hour_confirm_success", Any::class.java).observe(this, Observer {
            onConfirmSuccessEvent(it)
        })
    }

    override val viewModel: WorkOrderManHourConfirmViewModel
        get() {
        return mViewModel
    }

    override fun initData() {
        // Observers are registered before the base class initialisation runs.
        subscribe()
        super.initData()
    }

    override fun initView() {
        super.initView()
        val type = arguments?.getString("type")
        if (!TextUtils.isEmpty(type)) {
            // Any non-empty type other than "1" sets confirm to false.
            this.confirm = type.equals("1")
        }
        // The operator bar and buttons are wired only when mRootView is non-null.
        mRootView?.let{
            operatorLayout = it.findViewById(R.id.mLLOperator)
            val mutConfirmView = it.findViewById<TextView>(R.id.mTvMutConfirm)
            val background = GradientDrawable().apply {
                setColor(ContextCompat.getColor(requireContext(),R.color.color_primary))
                // An 8 dp corner radius, converted to pixels for the current screen density.
                cornerRadius = SizeUtils.dp2px(8f).toFloat()
            }
            mutConfirmView.background = background
            mutConfirmView.setOnClickListener {
                onMutConfirmClick(it)
            }
            it.findViewById<TextView>(R.id.mTvCancel).setOnClickListener {view ->
                onCancelClick(view)
            }
        }
    }

    override fun createAdapter(): BaseQuickAdapter<WorkOrderRecordBean, *> {
        adapter = WorkOrderRecordAdapter()
        // Long press enters selection mode, and child clicks handle the per-row confirm button.
        adapter.setOnItemLongClickListener(this)
        adapter.setOnItemChildClickListener(this)
        return adapter
    }

    override fun getLayoutRes(): Int {
        return  R.layout.fragment_work_order_man_hour_confirm
    }

    override fun loadData() {
        // The host must be WorkOrderMainHourConfirmActivity, because the cast throws
        // ClassCastException for any other activity.
        val keyWords = (activity as WorkOrderMainHourConfirmActivity).searchText
        // The filters are written into the existing request object in place. If the live data
        // holds null, the ?. skips them and getData returns without loading.
        mViewModel.requestLiveData.value?.confirm = confirm
        mViewModel.requestLiveData.value?.keyWords = keyWords
        mViewModel.getData(pageIndex)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when(view.id){
            R.id.mTvConfirm ->{
                val data = this.adapter.data[position]
                showConfirmDialog(data)
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = this.adapter.data[position]
        if (this.adapter.selectable){
            // Already confirmed records cannot be selected, so a toast is shown instead of
            // toggling.
            if (!data.hasConfirm()){
                data.isSelect = !data.isSelect
                // Passing a payload lets the adapter rebind only part of this row.
                this.adapter.notifyItemChanged(position,"1")
            }else{
                showToastMessage("不能选择已确认数据")
            }
        }else{
            // Outside selection mode a tap opens the order detail, with an empty id when orderId
            // is null.
            Router.withApi(RouterApi::class.java).goTicketOrderDetailPage(requireContext(),data.orderId?:"")
        }
    }

    fun refreshData(){
        // Clears the base class's needRefresh flag before reloading the first page.
        needRefresh = false
        pageIndex = 1
        loadData()
    }

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        // Consumes the long press only when it switches selection mode on; in selection mode the
        // press is passed on.
        if (!this.adapter.selectable){
            setSelectMode(true)
            return true
        }else{
            return false
        }
    }
}
