/*
 * Collects a delay request for a work order: a duration picked from day tags or typed as hours,
 * optional pictures and a required remark. Tag choice and typed input cancel each other out, and
 * every change goes through updateDuration. updateDuration stores the hour count on the shared
 * request body and, when showTip is set, asks the view model for a tip. The tip LiveData observed
 * in initData fills or hides mTvTip, and submit checks duration and remark before passing the body
 * to the listener.
 */
package com.taltatix.ticket.workorder.dialog

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.ui.dialog.BindingDialog
import app.ui.helper.showLongToastMessage
import com.blankj.utilcode.util.SizeUtils
import com.taltatix.baseui.utils.ScreenUtil
import com.taltatix.ticket.LayoutIds
import com.taltatix.ticket.TicketResourceIds
import com.taltatix.ticket.databinding.WorkOrderApplyBinding3
import com.taltatix.ticket.entity.request.WorkOrderApplyAddPerson
import com.taltatix.ticket.entity.response.TicketDelayTipInfoBean
import com.taltatix.ticket.feature.detail.TicketDelayViewModel
import com.pelmeza.basecore.ext.textString
import com.pelmeza.basecore.util.DateUtils2
import com.pelmeza.basecore.util.device.DurationFormatter
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 延期申请弹框
 */
class DelayApplyDialog(
    private val orderId: String = "",
    private val showTip: Boolean = false,
    private val listener:
    DelayApplyListener? = null,
) : BindingDialog<WorkOrderApplyBinding3>() {
    /**
     * Found by id in bindView rather than through the binding, so fetchDelayTip and the tip
     * observer depend on bindView having run first.
     */
    private lateinit var mTvTip: TextView

    private val viewModel: TicketDelayViewModel by viewModel()
    /**
     * bindView sets applyType to "3" on this object, and only updateDuration writes delayDuration,
     * which stays null until a positive duration is chosen.
     */
    private val applyPerson = WorkOrderApplyAddPerson()
    override fun bindView(v: View) {
        mTvTip = v.findViewById(TicketResourceIds.mTvTip)

        mViewBinding.iconImage.setOnClickListener {
            dismissAllowingStateLoss()
        }

        mViewBinding.settingLayout.visibility = View.GONE
        mViewBinding.tagLayout.adapter = object : TagAdapter<String>(dayOptions) {
            override fun getView(parent: FlowLayout?, position: Int, t: String): TextView {
                val view = requireActivity().layoutInflater.inflate(
                    LayoutIds.item_time_tag, parent, false
                ) as TextView
                view.text = t
                return view
            }
        }

        // Picking a tag clears any typed hours, and clearing the text runs afterTextChanged with
        // empty text, which calls updateDuration again.
        mViewBinding.tagLayout.setOnSelectListener { selectPosSet ->
            if (selectPosSet != null) {
                updateDuration()
                if (selectPosSet.isNotEmpty()) {
                    if (!TextUtils.isEmpty(mViewBinding.editText.textString())) {
                        mViewBinding.editText.setText("")
                    }
                }
            }
        }
        // Allows only one tag, which is why updateDuration reads just the first selected index.
        mViewBinding.tagLayout.setMaxSelectCount(1)

        mViewBinding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (editable != null) {
                    if (TextUtils.isEmpty(editable)) {
                        updateDuration()
                    } else {
                        // A leading zero wipes the field and hides the tip, and the wipe comes
                        // back into this watcher as empty text, which then calls updateDuration.
                        if (editable.startsWith("0")) {
                            mViewBinding.editText.setText("")
                            fetchDelayTip(null)
                        } else {
                            // Typed hours take precedence over a chosen tag, so the selection is
                            // cleared before the duration is recalculated.
                            mViewBinding.tagLayout.adapter.setSelectedList(null)
                            updateDuration()
                        }
                    }
                }
            }
        })

        applyPerson.applyType = "3"
        mViewBinding.hintText.setOnClickListener {
            submit()
        }
        mViewBinding.picChooseWidget.setupAdapter(requireActivity())
        initData()
    }

    override fun getLayoutRes(): Int {
        return LayoutIds.dialog_delay_apply
    }

    override fun getWidth(): Int {
        return (ScreenUtil.screenWidth - SizeUtils.dp2px(30f))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getDialogGravity(): Int {
        return Gravity.CENTER
    }

    override fun getDimAmount(): Float {
        return 0.55f
    }


    // 可选数据源 - 天数
    val dayOptions = listOf("1天", "2天", "3天")

    private fun updateDuration() {
        try {
            val selectedList = mViewBinding.tagLayout.selectedList

            var delayHour = 0
            if (selectedList == null || selectedList.isEmpty()) {
                val inputContent = mViewBinding.editText.textString()
                if (!TextUtils.isEmpty(inputContent)) {
                    // Text that does not parse as an Int throws here, and the catch below leaves
                    // the stored duration and the tip as they were.
                    delayHour = inputContent.toInt()
                }
            } else {
                // The tag index maps to whole days: index 0 gives 24 hours and index 2 gives 72
                // hours.
                val selectedDayIndex = selectedList.elementAt(0)
                delayHour = (selectedDayIndex + 1) * 24
            }

            // A result of zero, from no tag and no text, clears the stored duration so that submit
            // rejects the request.
            if (delayHour > 0) {
                mViewBinding.settingLayout.visibility = View.GONE
                val delayTimeFormat = DateUtils2.formatAfterHours(DateUtils2.DATE_TIME_FORMAT, delayHour)

                applyPerson.delayDuration = delayHour.toString()
                mViewBinding.settingLayout.setSecondText(delayTimeFormat)

                fetchDelayTip(delayHour)
            } else {
                applyPerson.delayDuration = null
                mViewBinding.settingLayout.setSecondText("")
                mViewBinding.settingLayout.visibility = View.GONE

                fetchDelayTip(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取工单延期提示语
     */
    private fun fetchDelayTip(long: Int?) {
        // When tips are turned off, nothing is requested and mTvTip is not touched.
        if (!showTip) {
            return
        }
        if (long != null) {
            viewModel.requestDelay(orderId, long.toString())
        } else {
            mTvTip.visibility = View.GONE
        }
    }

    private fun initData() {
        // Uses the dialog as the lifecycle owner, and a null value hides the tip.
        viewModel.delayTipLiveData.observe(this) {
            if (it != null) {
                showDelayTip(it)
            } else {
                mTvTip.visibility = View.GONE
            }
        }
    }

    private fun submit() {
        applyPerson.localFile = mViewBinding.picChooseWidget.getValidPic()
        // When there are no valid pictures, any extra items already on the body are dropped.
        if (applyPerson.localFile.isNullOrEmpty()) {
            applyPerson.extraItemList?.clear()
        }
        applyPerson.remark = mViewBinding.inputWidget.getInputContent()
        // Duration is checked before remark, so only the first missing field is reported.
        if (TextUtils.isEmpty(applyPerson.delayDuration)) {
            showLongToastMessage("请选择延期时长")
            return
        }
        if (TextUtils.isEmpty(applyPerson.remark)) {
            showLongToastMessage("请输入延期说明")
            return
        }

        listener?.onSubmit(applyPerson)
    }

    /**
     * 显示延期时间提示
     */
    @SuppressLint("SetTextI18n")
    private fun showDelayTip(it: TicketDelayTipInfoBean) {
        // A missing delayDuration counts as zero hours, while a non-numeric value makes toInt
        // throw.
        var costDelayTime = "0"
        it.delayDuration?.let {
            costDelayTime = it
        }
        var costTime = DurationFormatter.formatHours(costDelayTime.toInt())

        // The tip appears only when delayCount is non-empty, and its text combines the count, the
        // formatted total time and positionNames.
        if (TextUtils.isEmpty(it.delayCount)) {
            mTvTip.visibility = View.GONE
            mTvTip.text = ""
        } else {
            mTvTip.text =
                "注意！！！" + "\n累计延期申请已达" + (it.delayCount ?: 0) + "次" + "，时长已达" + costTime + "，将由" + it.positionNames + "审批。"
            mTvTip.visibility = View.VISIBLE
        }
    }

    interface DelayApplyListener {
        /**
         * 提交
         */
        fun onSubmit(body: WorkOrderApplyAddPerson)
    }
}
