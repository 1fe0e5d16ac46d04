/*
 * Asks the user for a community within a project plus free text, then hands both to a
 * ConfirmListener. On bind it fills the labels, wires the three clicks and asks CommonViewModel
 * for the project's communities. If exactly one community comes back it is preselected; otherwise
 * the user taps the picker row, which opens ChooseWorkOrderLineActivity with request code 101, and
 * the choice returns through onActivityResult. Both paths set selectedCommunityId and the picker
 * row's second text, and confirm will not proceed while that id is empty. Confirm does not
 * dismiss; the listener receives the dialog to close it.
 */
package com.belmemex.wnyg.main.service.check.dialog

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.KeyboardUtils
import com.taltatix.baseui.comm.CommonViewModel
import com.taltatix.baseui.utils.ScreenUtil
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.basecore.entity.response.CommunityBean
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.FormSettingBinding
import com.belmemex.wnyg.main.service.workorder.line.ChooseWorkOrderLineActivity

import app.ui.dialog.BindingDialog
import app.ui.helper.setSafeClickListener
import app.ui.helper.showToastMessage
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChooseCommunityDialog(private val title:String, private val tipContent:String, private val inputHint:String, private val cancelStr:String, private val confirmStr:String, private val listener: ConfirmListener?, private val projectId: String?):
    BindingDialog<FormSettingBinding>() {

    /**
     * No-argument form for framework recreation; it has no listener, so confirm only validates and
     * hides the keyboard.
     */
    constructor() : this("", "", "", "", "", null, "")

    companion object

    interface ConfirmListener{
        fun onConfirm(inputText:String,communityId:String, dialog:ChooseCommunityDialog)
    }
    private val commonViewModel by viewModel<CommonViewModel>()
    /**
     * Set by the single-community preload or by the picker result; null until then, which blocks
     * confirm.
     */
    private var selectedCommunityId:String?=null

    override fun bindView(v: View) {
        // Back presses and outside taps cannot close it, so the cancel label is the only exit
        // apart from the listener.
        isCancelable=false
        val binding=mViewBinding
        binding.itemSetting.visibility=View.VISIBLE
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
        binding.itemSetting.setSafeClickListener {
            onChooseCommunityClick(this@ChooseCommunityDialog,it)
        }
        binding.tips.setOnClickListener {
            onCancelClick(binding,this,it)
        }

        binding.settingValue.setOnClickListener {
            onConfirmClick(this,binding,it)
        }
        // Runs last because the observer writes into mViewBinding, which must already be set up.
        initData()
    }

    override fun getWidth(): Int {
        // Seventy percent of the screen width, e.g. 756 px on a 1080 px wide screen.
        return (ScreenUtil.screenWidth*0.7).toInt()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 101 must match the request code passed in onChooseCommunityClick; any other result is
        // ignored.
        if (resultCode==Activity.RESULT_OK&&requestCode==101){
           // A missing key_bean extra yields null and leaves the current selection unchanged.
           val nameAndValueBean= data?.getSerializableExtra("key_bean") as NameAndValueBean?
            if (nameAndValueBean!=null){
                mViewBinding.itemSetting.setSecondText(nameAndValueBean.name)
                selectedCommunityId=nameAndValueBean.value
            }
        }
    }

    override fun getDialogGravity(): Int {
        return Gravity.CENTER
    }

    override fun getLayoutRes(): Int {
        return R.layout.form_setting
    }

    private fun onChooseCommunityClick(dialog: ChooseCommunityDialog, view: View){
        projectId?.let {
            // The current id is passed along with the project; with a null projectId the tap does
            // nothing.
            ChooseWorkOrderLineActivity.start(this@ChooseCommunityDialog,6,101,it,dialog.selectedCommunityId,isEditMode = true)
        }
    }

    private fun onCancelClick(binding:FormSettingBinding,dialog: ChooseCommunityDialog, view:View){
        KeyboardUtils.hideSoftInput(binding.check.getInputEt())
        dialog.dismissAllowingStateLoss()
    }
    private fun onConfirmClick(dialog: ChooseCommunityDialog, binding: FormSettingBinding, view: View){
        if (TextUtils.isEmpty(dialog.selectedCommunityId)){
            showToastMessage("请选择所属组团")
            return
        }
        val reason=binding.check.getInputText()
        KeyboardUtils.hideSoftInput(binding.check.getInputEt())
        // The elvis fallback cannot be reached after the empty check above; the dialog stays open
        // unless the listener dismisses it.
        listener?.onConfirm(reason,dialog.selectedCommunityId?:"",dialog)
    }

    private fun initData(){
        subscribe()
        projectId?.let {
            commonViewModel.getProjectCommunityList(it)
        }
    }

    private fun subscribe(){
        // A single community is preselected automatically
        commonViewModel.projectCommunityList.observe(this,object : Observer<List<CommunityBean>?>{
            override fun onChanged(t: List<CommunityBean>?) {
                if (t==null){
                    return
                }
                // Zero or several communities leave the choice to the user; e.g. three results
                // return here without touching the selection.
                if (t.isNullOrEmpty()||t.size!=1){
                    return
                }
                mViewBinding.itemSetting.setSecondText(t.get(0).communityName)
                selectedCommunityId=t.get(0).communityId
            }

        })
    }
}
