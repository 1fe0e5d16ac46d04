/*
 * Shows the outcome of a clock-in or clock-out: a title chosen from type, the punch time, and a
 * valid or invalid icon with a tip that appears only when the punch is invalid. Both buttons just
 * dismiss the dialog.
 */
package com.belmemex.attendance.feature.punch

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ScreenUtils
import com.belmemex.attendance.AttendanceIcons
import com.belmemex.attendance.AttendanceLayouts
import com.belmemex.attendance.binding.ShiftInfoBinding
import app.ui.dialog.BindingDialog
import app.ui.helper.setSafeClickListener

class ClockResultDialog(
    private val type: String,
    private val time: String,
    private val valid: Boolean,
    private val tip: String,
) : BindingDialog<ShiftInfoBinding>() {

    @SuppressLint("SetTextI18n")
    private fun initData() {
        // Only type "1" gives the on-duty title. Any other value, including an empty one, gives
        // the off-duty title.
        if (TextUtils.equals(type, "1")) {
            mViewBinding.mTvTitle.text = "上班打卡成功"
        } else {
            mViewBinding.mTvTitle.text = "下班打卡成功"
        }
        mViewBinding.mTvTime.text = "打卡时间: $time"

    }





    private fun onCloseClick(view: View) {
        // Dismisses with state loss allowed, so closing works even after the host has saved its
        // state.
        dismissAllowingStateLoss()
    }

    private fun onBackClick(view: View) {
        dismissAllowingStateLoss()

    }


    override fun bindView(v: View) {
        with(mViewBinding) {

            // The tip text is always set but shown only when valid is false.
            mTvTimeErrorTip.isVisible = valid.not()
            mTvTimeErrorTip.text = tip
            if (valid) {
                mIvResult.setImageResource(AttendanceIcons.clockValid)
            } else {
                mIvResult.setImageResource(AttendanceIcons.clockInvalid)
            }

            mIvClose.setSafeClickListener(::onCloseClick)

            mTvBack.setSafeClickListener(::onBackClick)

            initData()
        }
    }

    override fun getHeight(): Int {
        // Uses 74% of the screen height, truncated. For example, 2000 px gives 1480.
        return (ScreenUtils.getScreenHeight() * 0.74).toInt()
    }

    override fun getLayoutRes(): Int = AttendanceLayouts.clockResultDialog

    override fun getDialogGravity(): Int {
        return Gravity.CENTER
    }

    override fun getWidth(): Int {
        // Uses 82% of the screen width, truncated. For example, 1080 px gives 885.
        return (ScreenUtils.getScreenWidth() * 0.82).toInt()
    }
}
