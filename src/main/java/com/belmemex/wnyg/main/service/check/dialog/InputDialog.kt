/*
 * Collects one line of free text in the form_setting layout it shares with ChooseCommunityDialog,
 * showing a title, an optional tip, a hint and two button labels that default to 取消 and 确认. Cancel
 * hides the keyboard and dismisses. Confirm hides the keyboard and passes the text to the
 * InputListener without dismissing, so closing is left to the listener.
 */
package com.belmemex.wnyg.main.service.check.dialog

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.taltatix.baseui.utils.ScreenUtil
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.FormSettingBinding

import app.ui.dialog.BindingDialog

class InputDialog(private val title:String, private val tipContent:String, private val inputHint:String, private val cancelStr:String="取消", private val confirmStr:String="确认", private val listener: InputListener?=null):
    BindingDialog<FormSettingBinding>() {

    /**
     * No-argument form keeps the default labels and has no listener, so confirm only hides the
     * keyboard.
     */
    constructor() : this("", "", "")

    interface InputListener{
        fun onConfirm(three:String,dialog:InputDialog)
    }

    override fun bindView(v: View) {
        // Not cancelable, so back presses and outside taps keep it open.
        isCancelable=false
        val binding=mViewBinding
        binding.settingTilte.text=title
        binding.tip.visibility=if (TextUtils.isEmpty(tipContent)) View.GONE else View.VISIBLE
        binding.tip.text=tipContent
        if (!TextUtils.isEmpty(inputHint)){
            binding.check.setInputHint(inputHint)
        }
        if(!TextUtils.isEmpty(cancelStr)){
            binding.tips.text=cancelStr
        }
        if (!TextUtils.isEmpty(confirmStr)){
            binding.settingValue.text=confirmStr
        }
        binding.tips.setOnClickListener {
            onCancelClick(binding,this,it)
        }

        binding.settingValue.setOnClickListener {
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
       return R.layout.form_setting
    }

    private fun onCancelClick(binding:FormSettingBinding,dialog: InputDialog, view:View){
        KeyboardUtils.hideSoftInput(binding.check.getInputEt())
        dialog.dismissAllowingStateLoss()
    }
    private fun onConfirmClick(binding: FormSettingBinding, dialog:InputDialog, view: View){
        // No check is made here; empty text is passed on as is.
        val reason=binding.check.getInputText()
        KeyboardUtils.hideSoftInput(binding.check.getInputEt())
        listener?.onConfirm(reason,dialog)
    }
}
