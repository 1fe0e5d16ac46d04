/*
 * Lets the user pick one person to transfer a work order to and add a remark, then passes a
 * WorkOrderApplyAddPerson to the callback. Tapping the setting row opens
 * WorkOrderChooseUserActivity in single-choice mode, with the current handlers preselected. The
 * chosen users come back through a LiveEventBus channel into onUserListChanged, which stores them
 * on applyPerson and shows their names. applyPerson is the state shared by the chooser result and
 * the confirm action.
 */
package com.taltatix.ticket.workorder.dialog

import app.ui.helper.showLongToastMessage
import android.view.Gravity
import android.view.View
import app.ui.dialog.BindingDialog
import app.ui.helper.showLongToastMessage
import com.blankj.utilcode.util.SizeUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.comm.chooseuse.WorkOrderChooseUserActivity
import com.taltatix.baseui.utils.ScreenUtil
import com.taltatix.ticket.LayoutIds
import com.taltatix.ticket.databinding.BaseTicketSettingBinding
import com.taltatix.ticket.entity.request.WorkOrderApplyAddPerson
import com.taltatix.ticket.workorder.apply.WorkOrderApplyAddPersonCallback
import com.pelmeza.basecore.entity.WorkOrderHandle

/**
 * 工单转派对话框
 */
class WorkOrderTransferDialog(
    private val projectId: String = "",
    private val listener: WorkOrderApplyAddPersonCallback? = null
) : BindingDialog<BaseTicketSettingBinding>() {

    private var applyPerson = WorkOrderApplyAddPerson()

    override fun bindView(v: View) {
        // The apply type is fixed as soon as the view is bound, before any user is chosen.
        applyPerson.applyType = "1"
        mViewBinding.apply {
            iconImage.setOnClickListener {
                onCancelClick(it)
            }
            settingLayout.setOnClickListener {
                onSelectUserClick(it)
            }
            contentText.setOnClickListener {
                onConfirmClick(this, it)
            }
        }

        // The result from the chooser screen arrives on this key, and the observer is tied to the
        // dialog's lifecycle.
        LiveEventBus.get("work_order_choose_user", List::class.java)
            .observe(this) { userList ->
                onUserListChanged(userList as MutableList<WorkOrderHandle>?)
            }
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * 选择人员
     */
    private fun onSelectUserClick(view: View) {
        openUserChooser()
    }

    private fun onConfirmClick(binding: BaseTicketSettingBinding, view: View) {
        // Confirming is blocked until at least one handler has been chosen.
        if (applyPerson.handlers.isNullOrEmpty()) {
            showLongToastMessage("请选择转派人")
            return
        }
        // With no listener, the remark is never read and confirm has no effect. The dialog stays
        // open either way.
        listener?.run {
            applyPerson.remark = binding.inputWidget.getInputContent()
            onPersonAdded(applyPerson)
        }
    }

    private fun onUserListChanged(userList: MutableList<WorkOrderHandle>?) {
        var text = ""
        if (!userList.isNullOrEmpty()) {
            userList.forEach {
                // Names are joined with no separator, so staff named A and B would show as AB.
                text += it.staffName
            }
        }
        // A null or empty list clears the selection, which makes confirm show the warning again.
        applyPerson.handlers = userList
        applyPerson.handlers?.forEach {
            // Every chosen handler is marked with handler type "1" before it can be submitted.
            it.handlerType = "1"
        }
        mViewBinding.settingLayout.setSecondText(text)
    }

    /**
     * 打开人员选择
     */
    private fun openUserChooser() {
        val userIds = mutableListOf<String>()
        applyPerson.handlers?.takeIf {
            it.isNotEmpty()
        }?.forEach {
            // A missing staffId becomes an empty string, so the ID list keeps the same length as
            // handlers.
            userIds.add(it.staffId ?: "")
        }
        WorkOrderChooseUserActivity.startPage(
            requireActivity(),
            singleChoose = true,
            projectId = projectId,
            chooseUserIdList = ArrayList(userIds)
        )
    }

    override fun getLayoutRes(): Int = LayoutIds.base_ticket_setting
    override fun getWidth(): Int = ScreenUtil.screenWidth - SizeUtils.dp2px(30f)
    override fun getDialogGravity(): Int = Gravity.CENTER
    override fun getDimAmount(): Float = 0.55f

}
