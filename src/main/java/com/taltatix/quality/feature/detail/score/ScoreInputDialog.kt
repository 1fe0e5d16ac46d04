/*
 * Collects a score in a centered dialog. It shows the maximum score, opens the keyboard shortly
 * after binding and limits input to one decimal place. On confirm it checks that the value is
 * present, between 0 and maxScore, and a multiple of 0.5, then hands the text to the listener and
 * closes.
 */
package com.taltatix.quality.feature.detail.score

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.taltatix.baseui.utils.ScreenUtil
import com.taltatix.quality.LayoutIds
import com.taltatix.quality.binding.ProfileFormBinding
import com.taltatix.quality.provider.NumberFormatter
import com.pelmeza.basecore.ext.textString
import com.pelmeza.basecore.util.StringFormatter
import app.ui.dialog.BindingDialog
import app.ui.helper.showToastMessage
import java.math.BigDecimal

/**
 * maxScore must parse as a number because confirm compares it with toFloat; with a null callback,
 * confirm only closes the dialog.
 */
class ScoreInputDialog(
    private val maxScore: String = "0",
    private val callback: ScoreConfirmListener? = null,
) : BindingDialog<ProfileFormBinding>() {
    interface ScoreConfirmListener {
        fun onScoreConfirmed(score: String)
    }

    override fun getLayoutRes(): Int = LayoutIds.dialog_score_input

    /**
     * Width is 80% of the screen, so 1080 px gives 864 px.
     */
    override fun getWidth(): Int = (ScreenUtil.screenWidth * 0.8).toInt()

    override fun getDialogGravity(): Int = Gravity.CENTER

    override fun bindView(v: View) = with(mViewBinding) {
        // 设置最大分值提示
        actionText.text = NumberFormatter.format(maxScore)

        // 延迟显示键盘
        inputEdit.postDelayed({
            inputEdit.requestFocus()
            KeyboardUtils.showSoftInput(inputEdit)
        },250)

        // 设置输入限制
        StringFormatter.setDecimalLimit(inputEdit,1)

        // 取消按钮
        subtitleText.setOnClickListener {
            KeyboardUtils.hideSoftInput(it)
            dismissAllowingStateLoss()
        }

        // 确定按钮
        valueText.setOnClickListener {
            val score = inputEdit.textString()
            when {
                TextUtils.isEmpty(score) -> showToastMessage("请输入得分")
                // Checks run in order, and the first one that fails shows a toast and leaves the
                // dialog open.
                score.toFloat() > maxScore.toFloat() -> showToastMessage("得分不能大于最大分值")
                score.toFloat() < 0 -> showToastMessage("得分不能小于0")
                // Multiplying by 10 turns one decimal into an integer: 7.5 gives 75, which passes,
                // while 7.3 gives 73, which fails; toInt drops any further digits.
                BigDecimal(score).multiply(BigDecimal("10")).toInt() % 5 != 0 -> showToastMessage("得分必须是0.5的倍数")
                else -> {
                    KeyboardUtils.hideSoftInput(it)
                    // The listener gets the text exactly as typed, not a reformatted number.
                    callback?.onScoreConfirmed(score)
                    dismissAllowingStateLoss()
                }
            }
        }
    }
}
