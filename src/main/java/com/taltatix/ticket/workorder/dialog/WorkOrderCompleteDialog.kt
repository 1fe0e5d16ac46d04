/*
 * Shows a centered dialog that collects a completion tag, a reason tied to that tag, photos and a
 * remark, then passes a CompleteWorkOrderBody to a listener. The tag comes from a chooser activity
 * whose result sets the tag fields and clears any earlier reason. The reason is picked from a list
 * loaded through WorkTicketViewModel for the chosen tag's dictionary item and shown in a
 * SelectDialog2. The order is fixed: a tag must exist before reasons can load, and submit checks
 * tag, then reason, then the photo rule computed once in bindView from orderType and ticketType.
 * Submit does not dismiss the dialog.
 */
package com.taltatix.ticket.workorder.dialog

import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.SizeUtils
import com.taltatix.baseui.comm.chooseitem.KQCommonChooseActivity
import com.taltatix.baseui.utils.ScreenUtil
import com.taltatix.baseui.widget.dialog.SelectDialog2
import com.taltatix.ticket.LayoutIds
import com.taltatix.ticket.databinding.WorkOrderApplyDetailBinding
import com.taltatix.ticket.entity.request.CompleteWorkOrderBody
import com.taltatix.ticket.entity.request.WorkTicketLabelReasonRequest
import com.taltatix.ticket.entity.response.WorkTicketLabelReasonBean
import com.taltatix.ticket.workorder.viewmodel.WorkTicketViewModel
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.basecore.ext.StatusBarUtil
import app.ui.dialog.BindingDialog
import app.ui.helper.setSafeClickListener
import app.ui.helper.showToastMessage
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * orderType and ticketType are read only to decide whether photos are required.
 */
class WorkOrderCompleteDialog(
    private val orderType: String? = null,
    private val ticketType: String? = null,
    private val completeListener: CompleteSubmitListener? = null
) : BindingDialog<WorkOrderApplyDetailBinding>() {

    private val body = CompleteWorkOrderBody()
    /**
     * Stays false until bindView runs.
     */
    private var picRequired = false

    /**
     * Resolved through Koin's viewModel delegate on first access.
     */
    private val viewModel: WorkTicketViewModel by viewModel()

    /**
     * Registered at construction, as the Activity Result API requires before the fragment starts.
     */
    private val tagResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onTagChosen(it)
        }

    interface CompleteSubmitListener {
        fun onSubmit(body: CompleteWorkOrderBody)
    }

    override fun bindView(view: View) {
        // Completion photos are mandatory for order type "8" or ticket type "3"
        picRequired = TextUtils.equals(orderType, "8") || isOrderTypeThree()
        mViewBinding.iconImage.setOnClickListener(::onCancelClick)
        mViewBinding.valueText.setOnClickListener(::onSubmitClick)
        mViewBinding.settingLayout.setOnClickListener(::onChooseTagClick)
        mViewBinding.detailSettingLayout.setSafeClickListener(::onReasonClick)
        mViewBinding.picChooseWidget.setupAdapter(requireActivity())
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onSubmitClick(view: View) {
        submit()
    }

    private fun onChooseTagClick(view: View) {
        launchTagChooser()
    }

    private fun onReasonClick(view: View) {
        // Reasons are looked up by the dictionary item id taken from the chosen tag's args1, with
        // labelCategory "5".
        if (TextUtils.isEmpty(body.tagValue)) {
            showToastMessage("请先选择完工标签")
            return
        }
        val request = WorkTicketLabelReasonRequest().apply {
            dictionaryItemId = body.localTagDictionaryItemId
            labelCategory = "5"
        }
        // The loaded list goes to showReasonPicker, which handles a null or empty result.
        viewModel.loadTicketLabelReasons(request) { list ->
            showReasonPicker(list)
        }
    }

    private fun onTagChosen(result: ActivityResult) {
        if (!StatusBarUtil.isResultOk(result)) {
            return
        }
        val data = result.data
        val bean = data?.getSerializableExtra("key_bean") as NameAndValueBean?
            ?: return
        // Picking the same tag again returns early, so the already chosen reason is kept.
        if (TextUtils.equals(bean.value, body.tagValue)) {
            return
        }
        mViewBinding.settingLayout.setSecondText(bean.name)
        body.tagName = bean.name
        body.tagValue = bean.value
        body.localTagDictionaryItemId = bean.args1
        // A new tag clears the view model's reason list, the reason id and name, and the reason
        // label, so no reason from the previous tag survives.
        viewModel.getTicketLabelReasons().value = null
        body.completeTagReasonId = null
        body.completeTagReasonName = null
        mViewBinding.detailSettingLayout.setSecondText("")
    }

    private fun launchTagChooser() {
        // The current tagValue is passed with isEdit = true; it is null before the first choice.
        val intent = KQCommonChooseActivity.getIntent(
            requireActivity(),
            KQCommonChooseActivity.CHOOSE_DONE_LABEL,
            body.tagValue,
            isEdit = true
        )
        tagResultLauncher.launch(intent)
    }

    private fun showReasonPicker(list: List<WorkTicketLabelReasonBean>?) {
        if (list.isNullOrEmpty()) {
            showToastMessage("原因列表为空，请联系管理员配置")
            return
        }
        // Each reason becomes a NameAndValueBean, a null id mapped to "". The current reason is
        // pre-checked: with completeTagReasonId "r2" and ids r1, r2, only the second bean gets
        // checkState true.
        val beans = list.map {
            NameAndValueBean(it.name, it.id ?: "").apply {
                checkState = TextUtils.equals(value, body.completeTagReasonId)
            }
        }.toMutableList()
        val dialog = SelectDialog2(beans, true, "请输入", object : SelectDialog2.OnDismissListener {
            override fun onDismiss() {
                // After the picker closes, the first bean still checked becomes the reason; if
                // none is checked the previous reason stays.
                val selected = beans.firstOrNull { it.checkState } ?: return
                body.completeTagReasonId = selected.value
                body.completeTagReasonName = selected.name
                mViewBinding.detailSettingLayout.setSecondText(selected.name)
            }
        }, "")
        dialog.show(childFragmentManager)
    }

    private fun isOrderTypeThree(): Boolean {
        return TextUtils.equals(ticketType, "3")
    }

    private fun submit() {
        // The tag check uses tagName, while the reason click checks tagValue; both are set
        // together in onTagChosen.
        if (TextUtils.isEmpty(body.tagName)) {
            showToastMessage("请选择完工标签")
            return
        }
        if (TextUtils.isEmpty(body.completeTagReasonId)) {
            showToastMessage("请选择具体原因")
            return
        }
        // Photos are read before the rule is checked, so a rejected submit still leaves them on
        // the body.
        body.localFile = mViewBinding.picChooseWidget.getValidPic()
        if (picRequired && body.localFile.isNullOrEmpty()) {
            showToastMessage("请上传完工图片")
            return
        }
        // With no photos, operates is emptied if it exists.
        if (body.localFile.isNullOrEmpty()) {
            body.operates?.clear()
        }
        // The remark is optional and is read only once every check has passed.
        body.remark = mViewBinding.inputWidget.getInputContent()
        completeListener?.onSubmit(body)
    }

    override fun getLayoutRes(): Int = LayoutIds.dialog_complete_work_order

    override fun getDimAmount(): Float = 0.55f

    override fun getDialogGravity(): Int = Gravity.CENTER

    override fun getWidth(): Int = ScreenUtil.screenWidth - SizeUtils.dp2px(30.0f)
}
