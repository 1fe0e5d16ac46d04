/*
 * Lets the user pick one staff member from the contact list screen and hands a redeploy request
 * with that person and a typed remark to the caller. Tapping the setting row launches the picker,
 * whose result fills selectedStaff and the request fields. Tapping the confirm text checks that a
 * user id was set, copies the remark and passes the request to the callback. The dialog stays open
 * after the callback, and each later pick overwrites the same request object.
 */
package com.taltatix.ticket.workorder.dialog

import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.SizeUtils
import com.taltatix.baseui.comm.org.FunctionalContactOrgListActivity
import com.taltatix.baseui.utils.ScreenUtil
import com.taltatix.ticket.LayoutIds
import com.taltatix.ticket.databinding.BaseTicketSettingBinding
import com.taltatix.ticket.entity.request.TicketOrderFunctionalRedeployRequest
import com.pelmeza.basecore.entity.response.ContactListBean
import app.ui.dialog.BindingDialog
import app.ui.helper.showToastMessage

class RedeployDialog(
    private val callback: RedeployCallback? = null
) : BindingDialog<BaseTicketSettingBinding>() {

    private var redeployRequest = TicketOrderFunctionalRedeployRequest()
    private var selectedStaff: ContactListBean.StaffBean? = null

    // Receives the staff picked in the contact list and fills the redeploy request
    private val contactPicker = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        val data = result.data ?: return@registerForActivityResult
        if (!data.hasExtra("key_item_list")) return@registerForActivityResult
        val selectedList =
            data.getSerializableExtra("key_item_list") as ArrayList<*>?
                ?: return@registerForActivityResult
        if (selectedList.isEmpty()) return@registerForActivityResult

        // Only the first returned item is used; an item that is not a StaffBean leaves the
        // previous selection and request untouched.
        selectedStaff = selectedList[0] as? ContactListBean.StaffBean ?: return@registerForActivityResult
        mViewBinding.settingLayout.setSecondText(
            "${selectedStaff?.departmentName} -> ${selectedStaff?.staffName}"
        )
        redeployRequest.departmentId = selectedStaff?.departmentId
        redeployRequest.redeployUserId = selectedStaff?.staffId
        redeployRequest.redeployUserName = selectedStaff?.staffName
        redeployRequest.redeployUserPhone = selectedStaff?.staffPhone
    }

    override fun getLayoutRes(): Int = LayoutIds.dialog_redeploy

    /**
     * Leaves a 30 dp margin in total, so a 1080 px wide screen at density 3 gives 1080 - 90 = 990
     * px.
     */
    override fun getWidth(): Int = ScreenUtil.screenWidth - SizeUtils.dp2px(30.0f)

    override fun getDialogGravity(): Int = Gravity.CENTER

    override fun bindView(v: View) {
        mViewBinding.iconImage.setOnClickListener { dismissAllowingStateLoss() }
        mViewBinding.settingLayout.setOnClickListener { openContactPicker() }
        mViewBinding.contentText.setOnClickListener {
            // Only the user id is checked, so any pick that set it counts as a full selection.
            if (TextUtils.isEmpty(redeployRequest.redeployUserId)) {
                showToastMessage("请选择转派人")
                return@setOnClickListener
            }
            // With no callback nothing happens, and the remark is not even read.
            callback?.let {
                redeployRequest.remark = mViewBinding.inputWidget.getInputContent()
                it.onRedeployRequested(redeployRequest)
            }
        }
    }

    private fun openContactPicker() {
        // The current pick, if any, is passed to the contact list screen; before any pick the list
        // is empty.
        val selectedItems = ArrayList<ContactListBean.StaffBean>()
        selectedStaff?.let { selectedItems.add(it) }
        contactPicker.launch(
            FunctionalContactOrgListActivity.getRequestIntent(
                requireActivity(), true, selectedItems
            )
        )
    }

    override fun getDimAmount(): Float = 0.55f

    interface RedeployCallback {
        fun onRedeployRequested(request: TicketOrderFunctionalRedeployRequest)
    }
}
