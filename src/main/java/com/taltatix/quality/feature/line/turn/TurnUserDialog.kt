/*
 * Dialog for turning work over to another user. When company is true, it picks that user from an
 * organisation list activity instead of the parent dialog's own choice flow. The activity's result
 * fills targetUser and the summary text in the inherited binding. Otherwise all behaviour comes
 * from InspectionDetailTurnOtherDialog.
 */
package com.taltatix.quality.feature.line.turn

import android.annotation.SuppressLint
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.taltatix.baseui.comm.InspectionDetailTurnOtherDialog
import com.taltatix.baseui.comm.org.BusinessOpportunityOrgListActivity
import com.taltatix.quality.FirstResIds
import com.pelmeza.basecore.entity.WorkOrderHandle
import com.pelmeza.basecore.entity.response.ContactListBean
import com.pelmeza.basecore.ext.isResultOk

class TurnUserDialog(
    private val company: Boolean = false,
    mProjectId: String? = null,
    mOnConfirmClickListener: InspectionDetailTurnOtherDialog.OnConfirmClickListener? = null,
) :
    InspectionDetailTurnOtherDialog(mProjectId, mOnConfirmClickListener) {

    @SuppressLint("SetTextI18n")
    private val courseLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.isResultOk()) {
            it.data?.let { intent ->
                if (intent.hasExtra("key_item_list")) {
                    val userList =
                        intent.getSerializableExtra("key_item_list") as ArrayList<ContactListBean.StaffBean>?
                    if (userList.isNullOrEmpty()) {
                        mViewBinding.mTvTurnUserInfo.text = ""
                        targetUser = null
                    } else {
                        // Only the first picked staff member is used; the phone fills two fields
                        // of the handle, and the rest get empty strings, 0 or null.
                        userList[0].let {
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
                            // Null name or phone show as empty text, so the line can begin with
                            // spaces.
                            mViewBinding.mTvTurnUserInfo.text =
                                "${targetUser?.staffName ?: ""} ${targetUser?.staffPhone ?: ""} ${targetUser?.workStatusShow()}"
                        }
                    }
                }

            }
        }
    }

    override fun bindView(v: View) {
        super.bindView(v)
        mViewBinding.titleText.setBackgroundResource(FirstResIds.secondResId)
    }

    override fun chooseTurnUser() {
        // company is fixed at construction, so a given dialog always uses the same selection
        // route.
        if (company) {
            courseLauncher.launch(
                BusinessOpportunityOrgListActivity.getRequestIntent(
                    requireActivity(),
                    true
                )
            )
        } else {
            super.chooseTurnUser()
        }
    }
}
