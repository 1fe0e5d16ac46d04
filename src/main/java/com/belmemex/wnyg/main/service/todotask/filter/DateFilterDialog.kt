/*
 * Lets the user pick a date-range filter for to-do tasks and passes the result back through
 * OnDateConfirmListener. The constructor values set the starting state. bindView highlights the
 * matching option and date basis. onClick then updates selectedType, startDate, endDate and
 * dateBasis as options are tapped. The custom range is filled through ChooseDateActivity, whose
 * result arrives in onActivityResult. Nothing reaches the callback until confirm runs, while the
 * dismiss listener is told of every dismissal.
 */
package com.belmemex.wnyg.main.service.todotask.filter

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import com.pelmeza.basecore.ext.textString
import com.pelmeza.basecore.ext.textValue
import com.pelmeza.basecore.util.DateFormatUtils
import com.pelmeza.basecore.util.DateUtils2
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.DetailInfoBinding
import com.belmemex.wnyg.main.comm.ChooseDateActivity
import app.ui.dialog.BindingDialog
import app.ui.helper.setSafeClickListener
import app.ui.helper.showToastMessage
import java.util.Date

/**
 * Per the code comments, selectedType codes 1 to 4 are today, three days, seven days and one
 * month, and the custom-date option sets 5. dateBasis is set by selectDateBasis to 1 or 2. All
 * four are mutable and are exactly what confirm reports.
 */
class DateFilterDialog(
    private var selectedType: Int? = null,
    private var startDate: String? = null,
    private var endDate: String? = null,
    private var dateBasis: Int? = null,
    private val callback: OnDateConfirmListener? = null,
    private val dismissListener: DialogInterface.OnDismissListener? = null
) : BindingDialog<DetailInfoBinding>(), View.OnClickListener {

    /**
     * Receives the final filter once, from confirm, just before the dialog dismisses itself.
     */
    interface OnDateConfirmListener {
        fun onConfirm(selectedType: Int?, startDate: String?, endDate: String?, dateBasis: Int?)
    }

    override fun getLayoutRes(): Int = R.layout.dialog_todo_task_date

    /**
     * Set by pickDate so that onActivityResult knows which end of the range the returned date
     * belongs to.
     */
    private var pickingStart = true // true: start date, false: end date

    /**
     * Sets dateBasis to 2 for planTime and 1 otherwise. It marks exactly one of the two basis
     * views as selected and bold, so the views always match the field.
     */
    private fun selectDateBasis(planTime: Boolean) {
        if (planTime) {
            dateBasis = 2
            mViewBinding.valueText1.isSelected = true
            mViewBinding.labelText1.isSelected = false
            mViewBinding.valueText1.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            mViewBinding.labelText1.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        } else {
            dateBasis = 1
            mViewBinding.valueText1.isSelected = false
            mViewBinding.labelText1.isSelected = true
            mViewBinding.valueText1.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            mViewBinding.labelText1.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
    }

    /**
     * Every clickable view uses this dialog as its listener and is routed through onClick by id;
     * the highlight state below comes from the constructor values.
     */
    override fun bindView(v: View) {
        mViewBinding.valueText1.setSafeClickListener(this)
        mViewBinding.labelText1.setSafeClickListener(this)
        mViewBinding.iconView.setSafeClickListener(this)
        mViewBinding.valueText6.setSafeClickListener(this)
        mViewBinding.titleText.setSafeClickListener(this)
        mViewBinding.valueText5.setSafeClickListener(this)
        mViewBinding.valueText2.setSafeClickListener(this)
        mViewBinding.labelText3.setSafeClickListener(this)
        mViewBinding.labelText4.setSafeClickListener(this)
        mViewBinding.labelText2.setSafeClickListener(this)
        mViewBinding.valueText4.setSafeClickListener(this)
        mViewBinding.valueText3.setSafeClickListener(this)

        // Reflect current filter
        when (selectedType) {
            // A null or unknown selectedType highlights nothing. Only type 5 shows the custom
            // range fields, pre-filled from startDate and endDate.
            1 -> mViewBinding.valueText5.isSelected = true // 今天
            2 -> mViewBinding.valueText2.isSelected = true // 近三天
            3 -> mViewBinding.labelText3.isSelected = true // 近七天
            4 -> mViewBinding.labelText4.isSelected = true // 近一个月
            5 -> {
                mViewBinding.labelText2.isSelected = true
                mViewBinding.leftLayout.isVisible = true
                mViewBinding.valueText4.text = startDate
                mViewBinding.valueText3.text = endDate
            }
        }
        // A null or 1 dateBasis takes the create-date branch and becomes 1, so dateBasis is never
        // null after binding.
        selectDateBasis(dateBasis == 2)
    }

    /**
     * Opens ChooseDateActivity with that field's current text as the initial value. The picked
     * date comes back later in onActivityResult, so pickingStart must be set first.
     */
    private fun pickDate(start: Boolean) {
        pickingStart = start
        val initialDate: String
        var title = if (start) {
            "开始日期"
        } else {
            "结束日期"
        }
        val start1 = mViewBinding.valueText4.textString()
        val end1 = mViewBinding.valueText3.textString()
        if (start) {
            initialDate = start1
        } else {
            initialDate = end1
        }

        // Use ChooseDateActivity to select date
        ChooseDateActivity.start(this, title,
            initialDate
        )
    }

    /**
     * Reports the stored fields, not the displayed text. A preset reports its computed range, and
     * a custom choice reports only dates that onActivityResult accepted.
     */
    private fun confirm() {
        val res = Pair(startDate, endDate)
        callback?.onConfirm(selectedType, res.first, res.second, dateBasis)
        dismissAllowingStateLoss()
    }

    /**
     * Clears every range option, the custom fields, selectedType, startDate and endDate. dateBasis
     * is not touched, so the basis choice survives a reset.
     */
    private fun reset() {
        mViewBinding.valueText5.isSelected = false
        mViewBinding.valueText2.isSelected = false
        mViewBinding.labelText3.isSelected = false
        mViewBinding.labelText4.isSelected = false
        mViewBinding.labelText2.isSelected = false
        mViewBinding.valueText4.isSelected = false
        mViewBinding.valueText3.isSelected = false
        mViewBinding.leftLayout.isVisible = false
        mViewBinding.valueText4.text = ""
        mViewBinding.valueText3.text = ""
        selectedType = null
        startDate = null
        endDate = null
    }

    /**
     * Each preset calls reset first, so only one option stays selected and any earlier custom
     * dates are dropped before the new range is set.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.mIvClose -> dismissAllowingStateLoss()
            R.id.confirmTv -> confirm()
            R.id.resetTv -> reset()
            R.id.mTvByCreateDate -> selectDateBasis(false)
            R.id.mTvByEndDate -> selectDateBasis(true)
            R.id.mTvToday -> {
                reset()
                mViewBinding.valueText5.isSelected = true
                // The range ends at the current date in DATE_PATTERN, and the start is taken from
                // getOffsetDayDateStr with an offset of -1 from now.
                endDate = DateFormatUtils.getNowTime(DateUtils2.DATE_PATTERN)
                startDate = DateUtils2.getOffsetDayDateStr(DateUtils2.DATE_PATTERN, -1, Date())
                mViewBinding.leftLayout.isVisible = false
                selectedType = 1
            }
            R.id.mTvDay3 -> {
                reset()
                mViewBinding.valueText2.isSelected = true
                endDate = DateFormatUtils.getNowTime(DateUtils2.DATE_PATTERN)
                // Same shape with a -3 day offset, so the start lies three days before the end.
                startDate = DateUtils2.getOffsetDayDateStr(DateUtils2.DATE_PATTERN, -3, Date())
                mViewBinding.leftLayout.isVisible = false
                selectedType = 2
            }
            R.id.mTvDay7 -> {
                reset()
                mViewBinding.labelText3.isSelected = true
                endDate = DateFormatUtils.getNowTime(DateUtils2.DATE_PATTERN)
                // Seven days uses a one-week offset here, and one month uses a one-month offset
                // below, rather than day counts.
                startDate = DateUtils2.getOffsetWeekDateStr(DateUtils2.DATE_PATTERN, -1, Date())
                mViewBinding.leftLayout.isVisible = false
                selectedType = 3
            }
            R.id.mTvMonth1 -> {
                reset()
                mViewBinding.labelText4.isSelected = true
                endDate = DateFormatUtils.getNowTime(DateUtils2.DATE_PATTERN)
                startDate = DateUtils2.getOffsetMonthDateStr(DateUtils2.DATE_PATTERN, -1, Date())
                mViewBinding.leftLayout.isVisible = false
                selectedType = 4
            }
            // Custom only reveals the range fields. startDate and endDate stay null until dates
            // are picked, so confirming before picking reports nulls.
            R.id.mTvCustomDate -> {
                reset()
                mViewBinding.labelText2.isSelected = true
                mViewBinding.leftLayout.isVisible = true
                selectedType = 5
            }
            R.id.mTvStartDate -> pickDate(true)
            R.id.mTvEndDate -> pickDate(false)
        }
    }

    /**
     * Only RESULT_OK with request code 2 is handled; any other result leaves the state unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    2 -> {
                        data?.let {
                            val chooseDate = it.getStringExtra(ChooseDateActivity.KEY_CHOOSE_DATE) ?: ""
                            if (pickingStart) {
                                // Dates are compared as strings, so this check follows date order
                                // only when the pattern sorts that way. The check is skipped while
                                // the other end is empty, and a rejected pick shows a toast and
                                // keeps the earlier value.
                                val endCurrent = mViewBinding.valueText3.textValue()
                                if (!TextUtils.isEmpty(endCurrent) && chooseDate > endCurrent) {
                                    "开始日期不能大于结束日期".showToastMessage()
                                    return
                                }
                                mViewBinding.valueText4.text = chooseDate
                                startDate = chooseDate
                            } else {
                                val startCurrent = mViewBinding.valueText4.textValue()
                                if (!TextUtils.isEmpty(startCurrent) && chooseDate < startCurrent) {
                                    "结束日期不能小于开始日期".showToastMessage()
                                    return
                                }
                                mViewBinding.valueText3.text = chooseDate
                                endDate = chooseDate
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Forwards every dismissal, including the one after confirm, to the caller's listener after
     * the base handling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }

    companion object

}
