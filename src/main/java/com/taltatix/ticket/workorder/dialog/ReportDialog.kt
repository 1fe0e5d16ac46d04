/*
 * A centered dialog at 90% of the screen width that collects a reporter's name and phone for a
 * house and has them pick a customer type. The customer types come from CommonViewModel's shared
 * dictionary. bindView registers the dictionary observer first, then wires the views, and only
 * then requests the dictionary. State is shared across these steps. dictionaryPending decides
 * whether a dictionary emission opens the picker popup or applies the default selection.
 * selectedValue carries the picked type into the submit check. popupWindow lets an item click
 * close the popup.
 */
package com.taltatix.ticket.workorder.dialog

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.BindingDialog
import app.ui.helper.setSafeClickListener
import app.ui.helper.showToastMessage
import app.ui.helper.showToastResource
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.RegexUtils
import com.taltatix.baseui.comm.CommonViewModel
import com.taltatix.baseui.comm.chooseitem.WorOrderChooseLineListAdapter
import com.taltatix.baseui.utils.ScreenUtil
import com.taltatix.ticket.R
import com.taltatix.ticket.databinding.WorkOrderInputBinding3
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.basecore.ext.textOf
import com.chad.library.adapter.base.BaseQuickAdapter

class ReportDialog(
    val name: String,
    val phone: String,
    val houseName: String,
    private val listener: ReportCallback?
) : BindingDialog<WorkOrderInputBinding3>() {

    /**
     * No-argument form for recreation: empty texts and a null listener, so a submit then reaches
     * no callback.
     */
    constructor() : this("", "", "", null)


    /**
     * Null or empty until a type is chosen, and submission is refused while it stays so.
     */
    private var selectedValue: String? = null
    /**
     * True only between a tap made before the dictionary loaded and the next emission, which
     * clears it.
     */
    private var dictionaryPending = false
    /**
     * Replaced on every showRelationPopup, so only the most recent popup is dismissed on item
     * click.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Scoped to the host activity, so a dictionary loaded elsewhere in that activity is already
     * available here.
     */
    private val commonViewModel by activityViewModels<CommonViewModel>()

    override fun getDialogGravity(): Int {
        return Gravity.CENTER
    }

    override fun getLayoutRes(): Int = R.layout.ticket_dialog_bind_report_person_house

    override fun getWidth(): Int = (ScreenUtil.screenWidth * 0.9).toInt()

    override fun getDimAmount(): Float {
        return 0.55f
    }

    override fun bindView(v: View) {
        subscribe()
        mViewBinding.apply {
            mTvHouseName.text = houseName
            mTvReportName.setText(name)
            mTvReportTel.setText(phone)
            mIvClose.setSafeClickListener { dismissAllowingStateLoss() }
            mTvReportRelationType.setSafeClickListener { onRelationClick(it) }
            // Checks run in this order: name present, phone present, phone passing
            // RegexUtils.isMobileExact, type selected. The first failure shows a toast and
            // returns, leaving the dialog open.
            mTvSubmit.setOnClickListener {
                val name = mTvReportName.textOf()
                val phone = mTvReportTel.textOf()
                if (TextUtils.isEmpty(name)) {
                    showToastResource(R.string.ticket_work_order_please_input_report_person_name)
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(phone)) {
                    showToastResource(R.string.ticket_work_order_please_input_report_person_tel)
                    return@setOnClickListener
                }
                if (RegexUtils.isMobileExact(phone).not()) {
                    showToastResource(R.string.ticket_work_order_please_input_report_person_tel)
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(selectedValue)) {
                    showToastMessage("\u8bf7\u9009\u62e9\u5ba2\u6237\u8eab\u4efd")
                    return@setOnClickListener
                }
                // The empty-string fallback is never used, because TextUtils.isEmpty already
                // rejected a null value.
                listener?.onSubmit(name, phone, selectedValue ?: "")
                dismissAllowingStateLoss()
            }
        }
        initData()
    }

    private fun onRelationClick(v: View) {
        val l = commonViewModel.dictionary.value
        // With no dictionary yet, the tap is remembered so the observer opens the popup when data
        // arrives.
        if (l == null) {
            // Dictionary not loaded yet: show the popup once it arrives
            dictionaryPending = true
            commonViewModel.getDictionary()
            return
        }
        // If PMS_CUSTOMER_TYPE or its items are null, the list is null and no popup appears.
        showRelationPopup(l.PMS_CUSTOMER_TYPE?.items?.map { it.toNameAndValueBean() },
            v)
    }

    private fun initData() {
        commonViewModel.getDictionary()
    }

    private fun subscribe() {
        commonViewModel.dictionary.observe(this@ReportDialog) {
            if (dictionaryPending) {
                dictionaryPending = false
                showRelationPopup(it.PMS_CUSTOMER_TYPE?.items?.map { it.toNameAndValueBean() },
                    mViewBinding.mTvReportRelationType)
            } else {
                // When not pending, each emission selects the entry whose value is "3". If several
                // match, the last one wins, and this also replaces any earlier choice.
                it.PMS_CUSTOMER_TYPE?.items?.forEach {
                    if (TextUtils.equals(it.value, "3")) {
                        mViewBinding.mTvReportRelationType.text = it.name
                        selectedValue = it.value
                    }
                }
            }

        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun showRelationPopup(list: List<NameAndValueBean>?, anchorView: View) {

        // An empty or null list shows nothing, and a pending tap has already been cleared by then.
        if (list == null || list.isEmpty()) {
            return
        }

        // Entries whose value is "1" are never offered; for example, values 1, 2, 3 produce a
        // popup with 2 and 3.
        val finalList: ArrayList<NameAndValueBean> = ArrayList()
        for (i in list) {
            if (!TextUtils.equals(i.value, "1")) {
                finalList.add(i)
            }
        }

        val view = LayoutInflater.from(context).inflate(R.layout.popup_relation_list, null, false)


        val recyclerView = view.findViewById<View>(R.id.recyclerView) as RecyclerView

        recyclerView.adapter =
            WorOrderChooseLineListAdapter(finalList?.toMutableList() ?: ArrayList()).apply {
                setOnItemClickListener { adapter, view, position ->
                    onRelationItemClick(finalList, adapter, view, position)
                }
            }
        // Fixed at 200dp by 135dp, shown below the anchor; outside touches close it.
        popupWindow =
            PopupWindow(view, SizeUtils.dp2px(200.0f), SizeUtils.dp2px(135.0f))
        popupWindow?.setBackgroundDrawable(resources.getDrawable(R.color.popupBackground))
        popupWindow?.isOutsideTouchable = true
        popupWindow?.showAsDropDown(anchorView)
    }

    private fun onRelationItemClick(
        finalList: List<NameAndValueBean>,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // Positions match finalList because the adapter was built from a copy in the same order.
        val word = finalList[position]

        // A forbidden entry shows a toast and leaves both the popup and the current selection
        // unchanged.
        if (word.isForbidden()) {
            showToastMessage(getString(R.string.optionForbidden))
            return
        }

        mViewBinding.mTvReportRelationType.setText(word.name)
        selectedValue = word.value
        popupWindow?.dismiss()
    }

    interface ReportCallback {
        /**
         * choosePhone receives the selected customer-type value, not a phone number.
         */
        fun onSubmit(name: String, phone: String, choosePhone: String)
    }
}
