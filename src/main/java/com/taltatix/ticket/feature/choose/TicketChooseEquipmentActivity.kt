/*
 * Lets the user pick one elevator device from the equipment list of a single project and
 * community. createIntent puts the ids and an optional preselected item into extras, and
 * startForResult launches this screen so the pick returns through the caller's request code.
 * initView restores the ids, getList asks the equipment view model for the simple list, and the
 * observer from subscribe maps every device into a list entry.
 */
package com.taltatix.ticket.feature.choose

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.taltatix.baseui.comm.chooseitem.BaseChooseItemActivity
import com.taltatix.baseui.comm.equip.EquipmentViewModel
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.basecore.entity.request.EquipmentListParam
import com.pelmeza.basecore.entity.response.EquipmentInfoBean
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 *
 * @Description:  选择设备
 */
class TicketChooseEquipmentActivity : BaseChooseItemActivity() {

    companion object {
        fun createIntent(
            act: Activity,
            projectId: String?,
            communityId: String?,
            itemId: String?
        ): Intent {
            val intent = Intent(act, TicketChooseEquipmentActivity::class.java)
            if (projectId != null) {
                intent.putExtra("KEY_PROJECT_ID", projectId)
            }
            if (communityId != null) {
                intent.putExtra("KEY_COMMUNITY_ID", communityId)
            }
            // A blank item id is skipped; a non-empty one is wrapped as a single-element list
            // under "key_item_list".
            if (itemId != null && !TextUtils.isEmpty(itemId)) {
                val list: ArrayList<String> = ArrayList<String>()
                list.add(itemId)
                intent.putExtra("key_item_list", list)
            }
            return intent
        }

        fun startForResult(
            activity: Activity,
            requestCode: Int,
            projectId: String?,
            communityId: String?,
            itemId: String?
        ) {
            val createIntent = createIntent(activity, projectId, communityId, itemId)
            activity.startActivityForResult(createIntent, requestCode)
        }
    }


    private var projectId: String? = null
    private var communityId: String? = null

    private val viewModelLazy by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<EquipmentViewModel>()
    }

    override val viewModel: EquipmentViewModel
        get() {
        return requireViewModel()
    }

    override fun getList() {
        // Both ids must be present, or no equipment request is sent and the list stays empty.
        projectId ?: return
        communityId ?: return
        requireViewModel().apply {
            getEquipmentSimpleList(
                EquipmentListParam().apply {
                    this.elevator = true
                    this.projectIds = arrayListOf(projectId!!)
                    this.communityIds = arrayListOf(communityId!!)
                }
            )
        }
    }

    override fun initView() {
        super.initView()
        mCommTitleLayout.setTitle("选择电梯设备")
        isEdit = true
        projectId = intent?.getStringExtra("KEY_PROJECT_ID")
        communityId = intent?.getStringExtra("KEY_COMMUNITY_ID")
    }

    override fun subscribe() {
        super.subscribe()
        val requireViewModel = requireViewModel()
        requireViewModel.equipmentList.observe(this) {
            // The emitted list is copied into a mutable list before mapping; a null emission
            // passes through as null.
            updateList(it?.toMutableList())
        }
    }

    private fun requireViewModel():EquipmentViewModel{
        return viewModelLazy
    }

    private fun updateList(equipmentList: MutableList<EquipmentInfoBean>?) {
        // Returns on null, so a failed or empty emission leaves the shown list as it is.
        val equipmentList = equipmentList ?: return
        val data = ArrayList<NameAndValueBean>(equipmentList.size)
        for (equipmentInfo in equipmentList) {
            // Missing names and ids fall back to empty strings. For example, a device with null
            // equipmentName and null equipmentId becomes an entry ("", "").
            val nameAndValueBean = NameAndValueBean(
                equipmentInfo.equipmentName ?: "",
                equipmentInfo.equipmentId ?: ""
            )
            // The address rides along in args1, and the whole device is serialized to JSON in
            // extraBody so that the full record travels with the chosen entry.
            nameAndValueBean.args1 = equipmentInfo.address
            nameAndValueBean.extraBody = GsonUtils.toJson(equipmentInfo)
            data.add(nameAndValueBean)
        }
        setDataList(data)
    }

}
