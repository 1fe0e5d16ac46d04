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
import com.pelmeza.basecore.util.DateUtils2
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.DetailInfoBinding
import com.belmemex.wnyg.main.comm.ChooseDateActivity
import app.ui.dialog.BindingDialog
import app.ui.helper.setSafeClickListener
import app.ui.helper.showToastMessage
import java.util.Date

/**
 * Holds the pending filter; the caller only sees it through onConfirm, so closing with mIvClose
 * discards any changes made here.
 */
class DateFilterDialog(
    private var selectedType: Int?,
    private var startDate: String?,
    private var endDate: String?,
    private var dateBasis: Int?,
    private val callback: OnDateConfirmListener?,
    private val dismissListener: DialogInterface.OnDismissListener?
) : BindingDialog<DetailInfoBinding>(), View.OnClickListener {

    interface OnDateConfirmListener {
        fun onConfirm(selectedType: Int?, startDate: String?, endDate: String?, dateBasis: Int?)
    }

    override fun getLayoutRes(): Int = R.layout.detail_info

    /**
     * One flag covers both date fields because onActivityResult has a single request code to
     * handle. It must be set before launching the picker.
     */
    private var pickingStart = true // true: start date, false: end date

    private fun selectDateBasis(planTime: Boolean) {
        if (planTime) {
            dateBasis = 2
            mViewBinding.mTvByEndDate.isSelected = true
            mViewBinding.mTvByCreateDate.isSelected = false
            mViewBinding.mTvByEndDate.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            mViewBinding.mTvByCreateDate.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        } else {
            dateBasis = 1
            mViewBinding.mTvByEndDate.isSelected = false
            mViewBinding.mTvByCreateDate.isSelected = true
            mViewBinding.mTvByEndDate.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            mViewBinding.mTvByCreateDate.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
    }

    override fun bindView(v: View) {
        mViewBinding.mTvByEndDate.setSafeClickListener(this)
        mViewBinding.mTvByCreateDate.setSafeClickListener(this)
        mViewBinding.mIvClose.setSafeClickListener(this)
        mViewBinding.resetTv.setSafeClickListener(this)
        mViewBinding.confirmTv.setSafeClickListener(this)
        mViewBinding.mTvToday.setSafeClickListener(this)
        mViewBinding.mTvDay3.setSafeClickListener(this)
        mViewBinding.mTvDay7.setSafeClickListener(this)
        mViewBinding.mTvMonth1.setSafeClickListener(this)
        mViewBinding.mTvCustomDate.setSafeClickListener(this)
        mViewBinding.mTvStartDate.setSafeClickListener(this)
        mViewBinding.mTvEndDate.setSafeClickListener(this)

        // Reflect current filter
        when (selectedType) {
            1 -> mViewBinding.mTvToday.isSelected = true // 今天
            2 -> mViewBinding.mTvDay3.isSelected = true // 近三天
            3 -> mViewBinding.mTvDay7.isSelected = true // 近七天
            4 -> mViewBinding.mTvMonth1.isSelected = true // 近一个月
            5 -> {
                mViewBinding.mTvCustomDate.isSelected = true
                mViewBinding.mLLCustomDateLayout.isVisible = true
                mViewBinding.mTvStartDate.text = startDate
                mViewBinding.mTvEndDate.text = endDate
            }
        }
        // Any dateBasis other than 2, including null, selects the create-date basis and normalises
        // the value to 1.
        selectDateBasis(dateBasis == 2)
    }

    private fun pickDate(start: Boolean) {
        pickingStart = start
        val initialDate: String
        var title = if (start) {
            "开始日期"
        } else {
            "结束日期"
        }
        // The picker is seeded from the displayed text rather than startDate/endDate. After
        // reset() this is an empty string.
        val start1 = mViewBinding.mTvStartDate.textString()
        val end1 = mViewBinding.mTvEndDate.textString()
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

    private fun confirm() {
        // Values are sent as they stand. Choosing custom without picking dates confirms type 5
        // with null dates. After reset() only dateBasis is non-null.
        val res = Pair(startDate, endDate)
        callback?.onConfirm(selectedType, res.first, res.second, dateBasis)
        dismissAllowingStateLoss()
    }

    /**
     * dateBasis is deliberately left alone, so a reset keeps the chosen basis.
     */
    private fun reset() {
        mViewBinding.mTvToday.isSelected = false
        mViewBinding.mTvDay3.isSelected = false
        mViewBinding.mTvDay7.isSelected = false
        mViewBinding.mTvMonth1.isSelected = false
        mViewBinding.mTvCustomDate.isSelected = false
        mViewBinding.mTvStartDate.isSelected = false
        mViewBinding.mTvEndDate.isSelected = false
        mViewBinding.mLLCustomDateLayout.isVisible = false
        mViewBinding.mTvStartDate.text = ""
        mViewBinding.mTvEndDate.text = ""
        selectedType = null
        startDate = null
        endDate = null
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mIvClose -> dismissAllowingStateLoss()
            R.id.confirmTv -> confirm()
            R.id.resetTv -> reset()
            R.id.mTvByCreateDate -> selectDateBasis(false)
            R.id.mTvByEndDate -> selectDateBasis(true)
            R.id.mTvToday -> {
                // reset() runs first so only one range option stays selected and stale custom
                // dates are cleared.
                reset()
                mViewBinding.mTvToday.isSelected = true
                endDate = DateUtils2.getNowString(DateUtils2.DATE_PATTERN)
                // "Today" spans from yesterday to now. For example, on the 10th it gives start =
                // 9th and end = 10th.
                startDate = DateUtils2.getDateAddDays(DateUtils2.DATE_PATTERN, -1, Date())
                mViewBinding.mLLCustomDateLayout.isVisible = false
                selectedType = 1
            }
            R.id.mTvDay3 -> {
                reset()
                mViewBinding.mTvDay3.isSelected = true
                endDate = DateUtils2.getNowString(DateUtils2.DATE_PATTERN)
                // Start is three calendar days back. For example, on the 10th the range is the 7th
                // to the 10th.
                startDate = DateUtils2.getDateAddDays(DateUtils2.DATE_PATTERN, -3, Date())
                mViewBinding.mLLCustomDateLayout.isVisible = false
                selectedType = 2
            }
            R.id.mTvDay7 -> {
                reset()
                mViewBinding.mTvDay7.isSelected = true
                endDate = DateUtils2.getNowString(DateUtils2.DATE_PATTERN)
                // One week back, so 7 days before today.
                startDate = DateUtils2.getDateAddWeeks(DateUtils2.DATE_PATTERN, -1, Date())
                mViewBinding.mLLCustomDateLayout.isVisible = false
                selectedType = 3
            }
            R.id.mTvMonth1 -> {
                reset()
                mViewBinding.mTvMonth1.isSelected = true
                endDate = DateUtils2.getNowString(DateUtils2.DATE_PATTERN)
                // One calendar month back, using the library's month arithmetic.
                startDate = DateUtils2.getDateAddMonths(DateUtils2.DATE_PATTERN, -1, Date())
                mViewBinding.mLLCustomDateLayout.isVisible = false
                selectedType = 4
            }
            R.id.mTvCustomDate -> {
                // Dates stay null until both are picked in the custom layout.
                reset()
                mViewBinding.mTvCustomDate.isSelected = true
                mViewBinding.mLLCustomDateLayout.isVisible = true
                selectedType = 5
            }
            R.id.mTvStartDate -> pickDate(true)
            R.id.mTvEndDate -> pickDate(false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    2 -> {
                        data?.let {
                            // A missing extra becomes an empty string, and the checks below do not
                            // reject it.
                            val chooseDate = it.getStringExtra(ChooseDateActivity.KEY_CHOOSE_DATE) ?: ""
                            if (pickingStart) {
                                val endCurrent = mViewBinding.mTvEndDate.textValue()
                                // This is a plain string comparison. It orders dates correctly
                                // only when the pattern is fixed-width with the year first. Equal
                                // start and end dates are allowed.
                                if (!TextUtils.isEmpty(endCurrent) && chooseDate > endCurrent) {
                                    "开始日期不能大于结束日期".showToastMessage()
                                    // Returning keeps the previous start date both on screen and
                                    // in startDate.
                                    return
                                }
                                mViewBinding.mTvStartDate.text = chooseDate
                                startDate = chooseDate
                            } else {
                                val startCurrent = mViewBinding.mTvStartDate.textValue()
                                if (!TextUtils.isEmpty(startCurrent) && chooseDate < startCurrent) {
                                    "结束日期不能小于开始日期".showToastMessage()
                                    return
                                }
                                mViewBinding.mTvEndDate.text = chooseDate
                                endDate = chooseDate
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on every dismissal (close, confirm or outside), after any onConfirm call.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }

    companion object

}
