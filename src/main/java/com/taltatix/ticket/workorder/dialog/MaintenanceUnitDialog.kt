/*
 * Shows a centered dialog where the user picks a maintenance unit and adds a remark, then passes a
 * NotifyMaintenanceUnitBody to a listener. The body is seeded from the constructor's original unit
 * when an id is given. Tapping the value text opens a chooser activity through a launcher
 * registered when the dialog is constructed. A chosen bean overwrites the unit id, name and label.
 * Submit requires a unit name, copies the remark and hands the same body to the listener; only the
 * icon click closes the dialog here.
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
import com.taltatix.baseui.utils.ScreenUtil
import com.taltatix.ticket.LayoutIds
import com.taltatix.ticket.databinding.WorkOrderApplyBinding5
import com.taltatix.ticket.entity.request.NotifyMaintenanceUnitBody
import com.taltatix.ticket.feature.choose.TicketChooseEquipMaintenanceUnitActivity
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.basecore.ext.StatusBarUtil
import app.ui.dialog.BindingDialog
import app.ui.helper.showLongToastMessage

/**
 * All arguments default to empty strings or null; with a null listener a valid submit still runs
 * but the body goes nowhere.
 */
class MaintenanceUnitDialog(
    private val projectId: String = "",
    private val communityId: String = "",
    private val originalMaintenanceUnitId: String = "",
    private val originalMaintenanceUnitName: String = "",
    private val submitListener: MaintenanceUnitSubmitListener? = null
) : BindingDialog<WorkOrderApplyBinding5>() {

    /**
     * Public and created once, so every submit hands over this same instance carrying the latest
     * choice and remark.
     */
    val body = NotifyMaintenanceUnitBody()

    /**
     * Registered as a property initializer so registration happens at construction, before the
     * fragment starts, as the Activity Result API requires.
     */
    private val unitResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onUnitChosen(it)
        }

    interface MaintenanceUnitSubmitListener {
        fun onSubmit(body: NotifyMaintenanceUnitBody)
    }

    override fun bindView(view: View) {
        mViewBinding.ivIcon.setOnClickListener(::onCancelClick)
        // Preselection depends on the id alone: an id "12" with an empty name still fills the
        // body, but submit would reject it because it checks the name.
        if (!TextUtils.isEmpty(originalMaintenanceUnitId)) {
            body.maintenanceUnitId = originalMaintenanceUnitId
            body.maintenanceUnitName = originalMaintenanceUnitName
            mViewBinding.tvValue.text = originalMaintenanceUnitName
        }
        mViewBinding.tvValue.setOnClickListener(::onChooseUnitClick)
        mViewBinding.tvUnit.setOnClickListener(::onSubmitClick)
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onChooseUnitClick(view: View) {
        // Passes the original id or the last chosen one, whichever the body holds now.
        val currentId = body.maintenanceUnitId
        val intent = TicketChooseEquipMaintenanceUnitActivity.createIntent(
            requireActivity(),
            projectId,
            communityId,
            currentId
        )
        unitResultLauncher.launch(intent)
    }

    private fun onSubmitClick(view: View) {
        submit()
    }

    private fun onUnitChosen(result: ActivityResult) {
        // A cancelled or rejected result leaves the body and label exactly as they were.
        if (!StatusBarUtil.isResultOk(result)) {
            return
        }
        val data = result.data
        // A null intent or a missing "key_bean" extra stops here; the bean's value becomes the
        // unit id and its name becomes both body name and label.
        val bean = data?.getSerializableExtra("key_bean") as NameAndValueBean?
            ?: return
        body.maintenanceUnitId = bean.value
        body.maintenanceUnitName = bean.name
        mViewBinding.tvValue.text = bean.name
    }

    private fun submit() {
        // Validation looks at the name, not the id, and stops before the remark is read.
        if (TextUtils.isEmpty(body.maintenanceUnitName)) {
            showLongToastMessage("请选择维保单位")
            return
        }
        body.remark = mViewBinding.inputWidget.getInputContent()
        submitListener?.onSubmit(body)
    }

    override fun getLayoutRes(): Int = LayoutIds.dialog_notify_maintenance_unit

    override fun getDimAmount(): Float = 0.55f

    override fun getDialogGravity(): Int = Gravity.CENTER

    override fun getWidth(): Int = ScreenUtil.screenWidth - SizeUtils.dp2px(30.0f)
}
