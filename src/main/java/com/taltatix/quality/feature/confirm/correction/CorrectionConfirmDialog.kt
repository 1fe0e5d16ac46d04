/*
 * Shows the standard items in a list where the user can change the corrector and deadline of one
 * item, or of every item that shares its corrector, and then submit or cancel. Each pick from
 * CorrectUserDialog goes through CorrectionPickCallback into the beans' mTempCorrectUser and
 * mTempCorrectLimitDate, and the list is regrouped after every pick. Submit copies each temporary
 * value that is set into correctUser and correctLimitDate, passes the adapter's items to
 * ConfirmListener and dismisses. onDismiss clears any temporary values left, so cancelling leaves
 * the committed fields as they were.
 */
package com.taltatix.quality.feature.confirm.correction

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.BaseDialog
import app.ui.helper.setSafeClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.taltatix.baseui.utils.ScreenUtil
import com.taltatix.quality.LayoutIds
import com.taltatix.quality.QualityIds
import com.taltatix.quality.entity.response.QualityTaskStandardItemBean
import com.taltatix.quality.feature.confirm.CorrectUserDialog
import com.taltatix.quality.feature.confirm.CorrectStandardAdapter
import com.pelmeza.basecore.entity.WorkOrderHandle
import com.pelmeza.basecore.entity.YMDHMSBean

/**
 * 整改确认弹窗
 */
class CorrectionConfirmDialog(
    private val mProjectId: String,
    private val  mData: List<QualityTaskStandardItemBean>,
    private val  defaultUser: WorkOrderHandle?,
    private val defaultLimitDate: YMDHMSBean?,
    private val listener: ConfirmListener?
) : BaseDialog(), OnItemChildClickListener{

    /**
     * Assigned in bindView; every method that reads it relies on bindView having run first.
     */
    private lateinit var adapter: CorrectStandardAdapter

    companion object {
        /**
         * Captures the item and its position when the picker opens, so the pick is applied to that
         * item or to its corrector group.
         */
        private class CorrectionPickCallback(
            private val multiselect:Boolean,
            private val dialog: CorrectionConfirmDialog,
            private val bean: QualityTaskStandardItemBean,
            private val position: Int
        ): CorrectUserDialog.OnCorrectConfirmListener {
            /**
             * Writes the pick only to the temporary fields, then replaces the whole list with a
             * regrouped copy.
             */
            @SuppressLint("NotifyDataSetChanged")
            override fun onCorrectConfirm(user: WorkOrderHandle, date: YMDHMSBean) {
                dialog.apply {
                    adapter.apply {
                        if(multiselect){
                            // apply the pick to every item that shares this item's corrector
                            data.groupBy {
                                // Items whose userId is null form one group as well, so a batch
                                // edit on an item with no corrector reaches every such item.
                                it.getCorrectUserInfo()?.userId
                            }.entries.find { it.key == bean.getCorrectUserInfo()?.userId }?.value?.forEach {
                                it.mTempCorrectLimitDate = date
                                it.mTempCorrectUser = user
                            }
                        }else{
                            data[position].let {
                                it.mTempCorrectLimitDate = date
                                it.mTempCorrectUser = user
                            }
                        }
                        // regroup by corrector, each group ordered by item position
                        val newList = arrayListOf<QualityTaskStandardItemBean>()
                        // groupBy keeps the groups in the order their keys first appear, so items
                        // with itemPosition 0, 1, 2 and userIds A, B, A come out as A0, A2, B1.
                        data.groupBy { it.getCorrectUserInfo()?.userId }.entries.forEach {
                            newList.addAll(it.value.sortedWith(ItemPositionComparator()))
                        }
                        setList(newList)
                    }
                }
            }

            /**
             * Keeps each corrector group in itemPosition order after regrouping.
             */
            private class ItemPositionComparator: Comparator<QualityTaskStandardItemBean> {
                override fun compare(o1: QualityTaskStandardItemBean, o2: QualityTaskStandardItemBean): Int {
                    return compareValues(o1.itemPosition, o2.itemPosition)
                }
            }
        }
    }
    /**
     * Receives the adapter's current list, regrouped and holding the committed values.
     */
    fun interface ConfirmListener{
        fun onConfirm(items: List<QualityTaskStandardItemBean>)
    }

    override fun bindView(v: View) {
        v.findViewById<View>(QualityIds.mTvCancel).setSafeClickListener{ onCancelClick(it) }
        v.findViewById<View>(QualityIds.mTvSubmit).setSafeClickListener{ onSubmitClick(it) }

        v.findViewById<RecyclerView>(QualityIds.mRecyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The adapter gets the same defaults that showPicker falls back on, and the dialog
            // handles its row child clicks.
            adapter = CorrectStandardAdapter(requireActivity(), true).apply {
                defaultUser = this@CorrectionConfirmDialog.defaultUser
                defaultLimitDate = this@CorrectionConfirmDialog.defaultLimitDate
                changeable = true
                setOnItemChildClickListener(this@CorrectionConfirmDialog)
            }.also { this@CorrectionConfirmDialog.adapter = it }
        }
        // Must come after the adapter is assigned, because initData reads it.
        initData()
    }
    private fun initData(){
        adapter.setList(mData)
    }
    override fun getHeight(): Int {
        // The multiplication runs before the integer division, so a 2100 px screen gives 1050 for
        // a single item and 1800 otherwise.
        return if(mData.size == 1){
            ScreenUtil.screenHeight / 2
        }else{
            ScreenUtil.screenHeight * 6/7
        }
    }
    override fun getLayoutRes() = LayoutIds.dialog_correction_confirm

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when(view.id){
            QualityIds.mTvModify -> showPicker(position, false)
            QualityIds.mTvBatchModify -> showPicker(position, true)
        }
    }
    /**
     * Runs after both cancel and submit. After submit the temporary fields are already null; after
     * cancel this throws away unsaved picks.
     */
    override fun onDismiss(dialog: DialogInterface) {
        adapter.data.forEach {
            it.mTempCorrectLimitDate = null
            it.mTempCorrectUser = null
        }
        super.onDismiss(dialog)
    }

    private fun confirm(v: View){
        adapter.data.forEach {
            // also returns its receiver, so the clearing step runs only when a temporary value
            // exists; when the temporary value is null, the committed value stays unchanged.
            it.mTempCorrectLimitDate?.also{date -> it.correctLimitDate = date }?.also { _ -> it.mTempCorrectLimitDate = null }
            it.mTempCorrectUser?.also{user -> it.correctUser = user }?.also { _ -> it.mTempCorrectUser = null }
        }
        listener?.onConfirm(adapter.data)
        dismissAllowingStateLoss()
    }
    private fun onCancelClick(v: View){
        dismissAllowingStateLoss()
    }
    private fun onSubmitClick(v: View){
        confirm(v)
    }
    private fun showPicker(position: Int,multiselect: Boolean){
        val bean = adapter.data[position]
        // The picker opens with the newest value available: the unsaved pick first, then the
        // committed value, then the dialog default.
        val user = bean.mTempCorrectUser ?: bean.correctUser ?: defaultUser
        val date = bean.mTempCorrectLimitDate ?: bean.correctLimitDate ?: defaultLimitDate
        CorrectUserDialog(
            mProjectId,
            user,
            date,
            CorrectionPickCallback(multiselect,this,bean,position)
        ).show(childFragmentManager)
    }
}
