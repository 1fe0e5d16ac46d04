/*
 * Lets the user set an adjusted score with a reason and passes both strings to a ScoreListener.
 * The hint shows the current score, the title goes into errorText and the tip into titleText.
 * Confirm validates in order: a score is entered, it does not exceed originalScore, and a reason
 * is given. Each failure shows a toast and keeps the dialog open.
 */
package com.belmemex.wnyg.main.service.check.dialog

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.taltatix.baseui.utils.ScreenUtil
import com.pelmeza.basecore.util.StringFormatter
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.ReasonInputBinding

import app.ui.dialog.BindingDialog
import app.ui.helper.showLongToastMessage

class ScoreAdjustDialog(private val title:String, private val tipContent:String, private val score:String, private val originalScore:String, private val listener: ScoreListener?=null):
    BindingDialog<ReasonInputBinding>() {

    constructor() : this("", "", "", "")

    interface ScoreListener{
        fun onConfirm(inputText:String, inputScore:String, dialog:ScoreAdjustDialog)
    }

    override fun bindView(v: View) {
        isCancelable=false
        val binding=mViewBinding
        StringFormatter.setDecimalLimit(binding.inputEdit,1)
        binding.hintText?.text=getString(R.string.check_adjust_score_hint, score)
        binding.errorText.text=title
        binding.titleText.visibility=if (TextUtils.isEmpty(tipContent)) View.GONE else View.VISIBLE
        binding.titleText.text=tipContent

        // submitText is wired to the dismissing handler and cancelText to the validating one.
        binding.submitText.setOnClickListener {
            onCancelClick(binding,this,it)
        }

        binding.cancelText.setOnClickListener {
            onConfirmClick(binding,this,it)
        }
    }

    override fun getWidth(): Int {
        return (ScreenUtil.screenWidth*0.7).toInt()
    }

    override fun getDialogGravity(): Int {
        return Gravity.CENTER
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_check_pass
    }

    private fun onCancelClick(binding:ReasonInputBinding,dialog: ScoreAdjustDialog, view:View){
        KeyboardUtils.hideSoftInput(binding.reasonLayout.getInputEt())
        dialog.dismissAllowingStateLoss()
    }
    private fun onConfirmClick(binding: ReasonInputBinding, dialog: ScoreAdjustDialog, view: View){
        val reason=binding.reasonLayout.getInputText()
        val adjustScore=binding.inputEdit.text.toString().trim()
        if (TextUtils.isEmpty(adjustScore)){
            showLongToastMessage("请填写调整后得分")
            return
        }
        if (adjustScore.toDouble()>originalScore.toDouble()){
            showLongToastMessage("调整后得分不能大于预设分值")
            return
        }
        if (TextUtils.isEmpty(reason)){
            showLongToastMessage(getString(R.string.check_please_input_adjust_score_content))
            return
        }

        KeyboardUtils.hideSoftInput(binding.reasonLayout.getInputEt())
        // As in the other dialogs, success does not dismiss; the listener receives the dialog to
        // close it.
        listener?.onConfirm(reason,adjustScore,dialog)
    }
}
