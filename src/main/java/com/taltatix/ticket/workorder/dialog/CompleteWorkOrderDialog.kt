/*
 * Collects the data for completing a work order into one shared CompleteWorkOrderBody and passes
 * it to the caller's listener on submit. Each settings row fills part of the body: chooser
 * activities return results through launchers, a date-time picker sets the finish time, and a
 * reason list is loaded through the view model. A reason belongs to the chosen tag, so a tag is
 * required before reasons can load, and changing the tag clears any earlier reason. Submitting
 * checks the fields in a fixed order and stops at the first gap with a toast, then attaches
 * pictures and the remark before calling the listener.
 */
package com.taltatix.ticket.workorder.dialog

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.SizeUtils
import com.taltatix.baseui.comm.chooseitem.KQCommonChooseActivity
import com.taltatix.baseui.utils.ScreenUtil
import com.taltatix.baseui.widget.dialog.SelectDialog2
import com.taltatix.baseui.widget.wheelpicker.DatePickerHelper
import com.taltatix.baseui.widget.wheelpicker.entity.DatimeEntity
import com.taltatix.ticket.LayoutIds
import com.taltatix.ticket.databinding.WorkOrderApplyBinding2
import com.taltatix.ticket.entity.request.CompleteWorkOrderBody
import com.taltatix.ticket.entity.request.WorkTicketLabelReasonRequest
import com.taltatix.ticket.entity.response.WorkTicketLabelReasonBean
import com.taltatix.ticket.workorder.viewmodel.WorkTicketViewModel
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.basecore.ext.isResultOk
import app.ui.dialog.BindingDialog
import app.ui.helper.setSafeClickListener
import app.ui.helper.showToastMessage
import org.koin.androidx.viewmodel.ext.android.viewModel

class CompleteWorkOrderDialog(
    private val workOrderType: String? = null,
    private val dispatchType: String? = null,
    private val submitCallback: WorkOrderCompleteDialog.CompleteSubmitListener? = null,
) : BindingDialog<WorkOrderApplyBinding2>() {

    /**
     * Single mutable request that every handler and ReasonDismissListener write into; the callback
     * receives this same instance.
     */
    private val completeBody = CompleteWorkOrderBody()

    private val viewModel by viewModel<WorkTicketViewModel>()

    /**
     * 工单类型为 8 或派单类型为 3 时，必须上传完工图片
     */
    private var picRequired = false

    /**
     * Launchers are created as field initializers, so they are registered before the fragment
     * starts, which the Activity Result API requires. A result without a NameAndValueBean under
     * "key_bean" is ignored.
     */
    private val tagLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.isResultOk()) {
            val bean = it.data?.getSerializableExtra("key_bean") as? NameAndValueBean
            if (bean != null) {
                mViewBinding.firstSettingItem.setSecondText(bean.name)

                completeBody.tagName = bean.name
                completeBody.tagValue = bean.value
                completeBody.localTagDictionaryItemId = bean.args1

                //有修改，需要重置选择的原因
                viewModel.getTicketLabelReasons().value = null
                completeBody.completeTagReasonId = null
                completeBody.completeTagReasonName = null
                mViewBinding.fourthSettingItem.setSecondText("")
            }
        }
    }

    /**
     * Same result handling as the tag launcher, but no other field depends on the elevator repair
     * type, so nothing is reset.
     */
    private val elevatorLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.isResultOk()) {
            val bean = it.data?.getSerializableExtra("key_bean") as? NameAndValueBean
            if (bean != null) {
                mViewBinding.thirdSettingItem.setSecondText(bean.name)

                completeBody.elevatorRepairName = bean.name
                completeBody.elevatorRepairValue = bean.value
            }
        }
    }


    override fun bindView(view: View) {

        // Worked out once, from constructor values only. For example, workOrderType "8" gives true
        // whatever dispatchType is, workOrderType "2" with dispatchType "3" gives true, and both
        // null gives false.
        picRequired = TextUtils.equals(workOrderType, "8") || isTypeThree()

        mViewBinding.iconImage.setOnClickListener(this::onCancelClick)
        mViewBinding.valueText.setOnClickListener(this::onSubmitClick)
        mViewBinding.secondSettingItem.setOnClickListener(this::onFinishTimeClick)
        mViewBinding.firstSettingItem.setOnClickListener(this::onTagClick)
        mViewBinding.fourthSettingItem.setSafeClickListener(this::onReasonClick)

        mViewBinding.thirdSettingItem.setOnClickListener(this::onElevatorRepairClick)

        mViewBinding.picChooseWidget.setupAdapter(requireActivity())


    }


    private fun onCancelClick(view: View) {
        this.dismissAllowingStateLoss()
    }

    private fun showFinishTimePicker() {
        // The picker's upper bound and preselected value are both the current time, so a finish
        // time later than now cannot be chosen.
        val startTime = DatimeEntity.yearOnFuture(-1)
        val endTime = DatimeEntity.now()
        val selectedTime = DatimeEntity.now()
        DatePickerHelper.showDatimePicker(requireActivity(), "完工时间", startTime, endTime, selectedTime) { firstValue, secondValue, thirdValue, fourthValue, fifthValue, sixthValue ->
            onFinishTimeSelected(firstValue, secondValue, thirdValue, fourthValue, fifthValue, sixthValue)
        }
    }

    private fun onFinishTimeSelected(firstValue: String, secondValue: String, thirdValue: String, fourthValue: String, fifthValue: String, sixthValue: String) {
        // The minute is the last field used: the sixth picker value is ignored and seconds are
        // always "00". For example, values Y, M, D, h, m give "Y-M-D h:m:00". The result is saved
        // as arriveAt.
        val date = buildString {
            append(firstValue)
            append("-")
            append(secondValue)
            append("-")
            append(thirdValue)
            append(" ")
            append(fourthValue)
            append(":")
            append(fifthValue)
            append(":")
            append("00")
        }
        mViewBinding.secondSettingItem.setSecondText(date)
        completeBody.arriveAt = date
    }


    private fun onFinishTimeClick(view: View) {
        showFinishTimePicker()
    }


    private fun onTagClick(view: View) {
        launchTagChooser()
    }

    private fun onReasonClick(view: View) {
        // An empty tagValue means no tag has been chosen yet, and the request below needs that
        // tag's localTagDictionaryItemId.
        if (TextUtils.isEmpty(completeBody.tagValue)) {
            showToastMessage("请先选择完工标签")
        } else {
            viewModel.loadTicketLabelReasons(WorkTicketLabelReasonRequest().apply {
                dictionaryItemId = completeBody.localTagDictionaryItemId
                labelCategory = "5"
            }) {
                onReasonsLoaded(it)
            }
        }
    }

    private fun onReasonsLoaded(list: List<WorkTicketLabelReasonBean>?) {
        showReasons(list)
    }


    private fun onElevatorRepairClick(view: View) {
        launchElevatorChooser()
    }

    private fun launchElevatorChooser() {
        elevatorLauncher.launch(
            KQCommonChooseActivity.getIntent(requireActivity(),
                KQCommonChooseActivity.CHOOSE_ELEVATOR_REPAIR_TYPE,
                completeBody.elevatorRepairValue,
                null,
                true)
        )
    }

    private fun launchTagChooser() {
        tagLauncher.launch(
            KQCommonChooseActivity.getIntent(requireActivity(), KQCommonChooseActivity.CHOOSE_DONE_LABEL, completeBody.tagValue, null, true)
        )
    }

    private fun showReasons(list: List<WorkTicketLabelReasonBean>?) {
        // A null or empty list shows a toast and opens no dialog, so the reason fields stay as
        // they were.
        if (list.isNullOrEmpty()) {
            showToastMessage("原因列表为空，请联系管理员配置")
            return
        }

        // A null id becomes an empty value. checkState marks the reason saved earlier, so
        // reopening the list shows the current choice. If no reason is saved, the null id matches
        // no item.
        val nameValues = list.map {
            NameAndValueBean(it.name, it.id ?: "").apply {
                //reason  当返回的原因中包含选中的原因，需要选中状态
                this.checkState = TextUtils.equals(completeBody.completeTagReasonId,this.value)
            }
        }.toMutableList()

        // The listener gets the same nameValues list that the dialog receives, and reads the
        // checked state back from it when the dialog is dismissed.
        SelectDialog2(nameValues, true, "请输入", ReasonDismissListener(nameValues, this), "").show(childFragmentManager)


    }


    private fun onSubmitClick(view: View) {
        submit()
    }

    private fun isTypeThree(): Boolean {
        return TextUtils.equals(dispatchType, "3")
    }


    private fun submit() {
        // The checks run in order: elevator type, finish time, tag, then reason. Only the first
        // missing field produces a toast. Pictures are checked after all four pass.
        if (TextUtils.isEmpty(completeBody.elevatorRepairValue)) {
            showToastMessage("请选择电梯故障类型")
            return
        }
        if (TextUtils.isEmpty(completeBody.arriveAt)) {
            showToastMessage("请选择完工时间")
            return
        }

        if (TextUtils.isEmpty(completeBody.tagValue)) {
            showToastMessage("请选择完工标签")
            return
        }

        if (TextUtils.isEmpty(completeBody.completeTagReasonId)) {
            showToastMessage("请选择具体原因")
            return
        }

        // The chosen pictures are stored on the body before the required check, so the body always
        // holds the latest selection.
        completeBody.localFile = mViewBinding.picChooseWidget.getValidPic()
        if (picRequired) {

            if (completeBody.localFile.isNullOrEmpty()) {
                showToastMessage("请上传完工图片")
                return
            }
        } else {
            // When pictures are optional and none are chosen, any existing operates entries are
            // cleared. The safe call skips this when operates is null.
            if (completeBody.localFile.isNullOrEmpty()) {
                completeBody.operates?.clear()
            }
        }

        completeBody.remark = mViewBinding.inputWidget.getInputContent()

        // The dialog does not dismiss itself here, so closing it is left to the listener.
        submitCallback?.onSubmit(completeBody)
    }


    /**
     * A nested class rather than an inner one, so it receives the dialog explicitly. Being nested
     * lets it write the dialog's private completeBody. The first checked item wins. If none is
     * checked, the earlier reason is kept.
     */
    class ReasonDismissListener(private val reasons: List<NameAndValueBean>, private val completeDialog: CompleteWorkOrderDialog) : SelectDialog2.OnDismissListener {
        override fun onDismiss() {
            reasons.filter {
                it.checkState
            }.firstOrNull()?.run {
                completeDialog.completeBody.completeTagReasonId = value
                //更新选择原因的名称
                completeDialog.completeBody.completeTagReasonName = name
                completeDialog.mViewBinding.fourthSettingItem.setSecondText(name)
            }
        }
    }

    override fun getLayoutRes(): Int {
        return LayoutIds.dialog_complete_work_order
    }

    override fun getWidth(): Int {
        // The dialog spans the screen width minus 30dp, which leaves about 15dp on each side when
        // centered.
        return ScreenUtil.screenWidth - SizeUtils.dp2px(30f)
    }

    override fun getDialogGravity(): Int {
        return Gravity.CENTER
    }

    override fun getDimAmount(): Float {
        return 0.55f
    }
}
