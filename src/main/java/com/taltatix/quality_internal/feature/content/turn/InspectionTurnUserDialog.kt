/*
 * Adds a company mode to InspectionDetailTurnOtherDialog, in which the transfer target is picked
 * from an organisation list activity instead of the parent's chooser. chooseTurnUser launches that
 * activity through an activity-result launcher. handleOrgResult then takes the first staff entry
 * from the returned "key_item_list" extra and builds a WorkOrderHandle as targetUser. It also
 * shows the staff name, phone and work status in the dialog.
 */
package com.taltatix.quality_internal.feature.content.turn

import android.annotation.SuppressLint
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.taltatix.baseui.comm.InspectionDetailTurnOtherDialog
import com.taltatix.baseui.comm.org.BusinessOpportunityOrgListActivity
import com.taltatix.quality_internal.R
import com.pelmeza.basecore.entity.WorkOrderHandle
import com.pelmeza.basecore.entity.response.ContactListBean
import com.pelmeza.basecore.ext.isResultOk

class InspectionTurnUserDialog(
    company: Boolean,
    mProjectId: String?,
    mOnConfirmClickListener: InspectionDetailTurnOtherDialog.OnConfirmClickListener?
) : InspectionDetailTurnOtherDialog(mProjectId, mOnConfirmClickListener) {

    // In company mode the target user is picked from the organisation list
    private val companyMode: Boolean = company

    /**
     * An instance made this way has company mode off, with no project id and no confirm listener.
     */
    constructor() : this(false, null, null)

    @SuppressLint("SetTextI18n")
    private val turnUserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::handleOrgResult)

    private fun handleOrgResult(result: ActivityResult) {
        // A cancelled or failed result leaves the previous targetUser and label unchanged.
        if (!result.isResultOk()) {
            return
        }
        val result = result.data?: return
        if (!result.hasExtra("key_item_list")) {
            return
        }
        val list = result.getSerializableExtra("key_item_list")
        // A null extra becomes a null list and takes the clearing branch below.
        val listData = list as ArrayList<ContactListBean.StaffBean>?
        if (!listData.isNullOrEmpty()) {
            // Only the first selected staff member is used, even when several are returned.
            listData[0].let {
                targetUser = WorkOrderHandle(
                    "",
                    it.staffId,
                    "",
                    it.staffName,
                    it.staffPhone,
                    it.staffPhone,
                    0,
                    null,
                    null
                )
                // Shows "name phone status", with a missing name or phone becoming an empty
                // string.
                mViewBinding.mTvTurnUserInfo.text = "${targetUser?.staffName?:""} ${targetUser?.staffPhone?:""} ${targetUser?.workStatusShow()}"
            }
        } else {
            // An empty selection clears both the shown user and targetUser.
            mViewBinding.mTvTurnUserInfo.text = ""
            targetUser = null
        }
    }

    override fun bindView(v: View) {
        super.bindView(v)
        mViewBinding.titleText.setBackgroundResource(R.drawable.ic_campus)
    }

    override fun chooseTurnUser() {
        // Outside company mode, the parent's own chooser is used.
        if (companyMode) {
            turnUserLauncher.launch(BusinessOpportunityOrgListActivity.getRequestIntent(requireActivity(), true))
        } else {
            super.chooseTurnUser()
        }
    }
}
