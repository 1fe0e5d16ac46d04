/*
 * Collects the assist staff, a remark and photos for a work order into one WorkOrderApplyAddPerson
 * request, then passes it to a callback. Tapping the setting row opens WorkOrderChooseUserActivity
 * with the staff already chosen pre-checked. The picked list comes back over the LiveEventBus key
 * "work_order_choose_user", and onUsersChosen stores it in the request body and shows the names.
 * The confirm view checks that someone was chosen, fills in the remark and pictures from the
 * widgets, and calls onPersonAdded. The dialog stays open afterwards.
 */
package com.taltatix.ticket.workorder.dialog

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import app.ui.dialog.BindingDialog
import app.ui.helper.showToastMessage
import com.blankj.utilcode.util.SizeUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.comm.chooseuse.WorkOrderChooseUserActivity
import com.taltatix.baseui.utils.ScreenUtil
import com.taltatix.ticket.LayoutIds
import com.taltatix.ticket.TicketStrings
import com.taltatix.ticket.databinding.WorkOrderPicBinding
import com.taltatix.ticket.entity.request.WorkOrderApplyAddPerson
import com.taltatix.ticket.workorder.apply.WorkOrderApplyAddPersonCallback
import com.pelmeza.basecore.entity.WorkOrderHandle

class AddPersonDialog(
    private val projectId: String = "",
    private val listener: WorkOrderApplyAddPersonCallback? = null
) : BindingDialog<WorkOrderPicBinding>() {
    /**
     * One request body is reused for the whole life of the dialog, so the chosen handlers carry
     * over to the next time the picker opens.
     */
    private var addPersonBody = WorkOrderApplyAddPerson()


    override fun getLayoutRes(): Int = LayoutIds.dialog_add_person
    override fun getWidth(): Int = ScreenUtil.screenWidth - SizeUtils.dp2px(30f)
    override fun getDialogGravity(): Int = Gravity.CENTER

    override fun getDimAmount(): Float = 0.55f


    @Suppress("UNCHECKED_CAST")
    @SuppressLint("FragmentLiveDataObserve")
    override fun bindView(v: View) {
        addPersonBody.applyType = "6"
        mViewBinding.iconImage.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mViewBinding.settingItem.getRightTextView().setHint(TicketStrings.choose_assist_person_hint)
        mViewBinding.settingItem.setOnClickListener {
            openChooseUserPage()
        }
        mViewBinding.valueText.setOnClickListener {
            // A toast blocks confirmation while handlers is null or empty, so the callback never
            // gets a body without assist staff.
            if (addPersonBody.handlers.isNullOrEmpty()){
                showToastMessage("请选择协助人")
                return@setOnClickListener
            }
            // Without a listener, nothing is read from the widgets and nothing is sent.
            listener?.let {
                addPersonBody.remark = mViewBinding.inputWidget.getInputContent()
                addPersonBody.localFile = mViewBinding.picChooseWidget.getValidPic()
                // With no valid picture, extraItemList is also dropped from the request.
                if (addPersonBody.localFile.isNullOrEmpty()) addPersonBody.extraItemList = null
                listener.onPersonAdded(addPersonBody)
            }
        }
        mViewBinding.picChooseWidget.setupAdapter(requireActivity())

        // The event carries a raw List, which is cast unchecked to WorkOrderHandle. It is observed
        // with the dialog as lifecycle owner.
        LiveEventBus.get("work_order_choose_user", List::class.java)
            .observe(this) {
                onUsersChosen(it as List<WorkOrderHandle>?)
            }


    }

    private fun openChooseUserPage() {
        // Collects the staff ids of the current handlers so the picker can show them checked. A
        // handler with no staffId adds an empty string.
        val checkedPersons = ArrayList<String>()
        addPersonBody.handlers?.let { list ->
            if (list.isNotEmpty()) {
                list.forEach {
                    checkedPersons.add(it.staffId ?: "")
                }
            }
        }
        WorkOrderChooseUserActivity.startPage(requireActivity(), false, projectId,checkedPersons)
    }

    private fun onUsersChosen(chooseList: List<WorkOrderHandle>?) {
        var names: String = ""
        if (!chooseList.isNullOrEmpty()) {
            chooseList.forEachIndexed { index, it ->
                names += if (index == 0) it.staffName else "、" + it.staffName
            }
        }
        // Each result replaces the earlier choice. A null list clears handlers and blanks the
        // shown names. Example: staff A and B give the text "A、B".
        addPersonBody.handlers = chooseList?.toMutableList()
        // Every stored handler gets handlerType "2" before it can be submitted.
        addPersonBody.handlers?.forEach {
            it.handlerType = "2"
        }
        mViewBinding.settingItem.setRightText(names)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
