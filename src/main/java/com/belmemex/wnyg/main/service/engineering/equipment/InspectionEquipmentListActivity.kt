/*
 * Shows the equipment of one task as a single-select tag list and returns the tapped item to the
 * caller. start() packs the task id, task type, preselected equipment id and a flag into the
 * Intent, and initView reads them back. The view model loads the list by task id. subscribe() then
 * rebuilds the tag adapter and preselects the entry whose equipmentId matches. A tap puts the
 * chosen bean into the launching Intent as "key_bean" and finishes with RESULT_OK.
 */
package com.belmemex.wnyg.main.service.engineering.equipment

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.EquipmentListBinding
import com.belmemex.wnyg.db.entity.EngineerManageEquipmentBean
import com.belmemex.wnyg.ext.ToastUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class InspectionEquipmentListActivity : BindingActivity<EquipmentListBinding>() {

    private var taskId: String? = null
    private var taskType: String? = null
    private var chooseEquipmentId: String? = null
    /**
     * Defaults to true. When false, a tap on equipment without a recordId is refused with a toast
     * instead of returning it.
     */
    private var dealUser = true

    private val equipmentViewModel by viewModel<EquipmentListViewModel>()

    override fun getLayoutId(): Int = R.layout.ac_engineering_equipment_list

    override fun initData() {
        super.initData()
        loadEquipments()
    }

    override fun initView() {
        taskId = intent?.getStringExtra("key_id")
        taskType = intent?.getStringExtra("type")
        chooseEquipmentId = intent?.getStringExtra("mChooseEquipmentId")
        dealUser = intent?.getBooleanExtra("isDealUser", true)?:true
        val binding = mDataBind
        // Only "1" gets the inspection title. Any other value, including null, gets the
        // maintenance title.
        if (TextUtils.equals(taskType, "1")) {
            binding.mToolbar.setTitle("切换巡检设备")
        } else {
            binding.mToolbar.setTitle("切换维保设备")
        }
        binding.flowEquipment.setOnTagClickListener { view, position, parent ->
            if (dealUser) {
                returnSelectedBean(position)
            } else {
                // A null list yields a null bean, whose recordId counts as empty, so the tap is
                // refused.
                val bean = equipmentViewModel.equipmentList.value?.get(position)
                if (TextUtils.isEmpty(bean?.recordId)) {
                    ToastUtils.showToast("设备暂无巡检记录")
                    return@setOnTagClickListener false
                }
                returnSelectedBean(position)
            }
            true
        }
    }

    override val viewModel: EquipmentListViewModel get() = equipmentViewModel

    override fun subscribe() {
        equipmentViewModel.equipmentList.observe(this) { gotEquipments(it) }
    }

    private fun gotEquipments(equipments: List<EngineerManageEquipmentBean>?) {
        if (equipments == null) return
        val names = equipments.filterNotNull().map { item -> item.equipmentNameShow() }
        val binding = mDataBind
        val flowEquipment = binding.flowEquipment
        flowEquipment.setMaxSelectCount(1)
        flowEquipment.adapter = object : TagAdapter<String?>(names) {
            override fun getView(parent: FlowLayout?, position: Int, item: String?): View {
                // Each tag picks its layout by hasRecord(), so equipment with and without records
                // looks different.
                val resId = if (equipments[position].hasRecord()) R.layout.item_equipment_has_record else R.layout.item_equipment_no_record
                val tv = layoutInflater.inflate(resId, parent, false) as TextView
                tv.text = item
                return tv
            }
        }
        // Finds the first equipment whose id equals chooseEquipmentId. For ids [a, b, c] with "b"
        // chosen, mIndex ends at 1. A null chosen id also matches a bean whose equipmentId is
        // null, since TextUtils.equals treats two nulls as equal.
        var mIndex = 0
        for (bean in equipments) {
            if (TextUtils.equals(chooseEquipmentId, bean.equipmentId)) {
                break
            }
            mIndex++
        }
        // no matching equipment
        if (mIndex == equipments.size) {
            // With no match the loop leaves mIndex at the list size, for example 3. Setting it to
            // -1 skips preselection.
            mIndex = -1
        }
        if (mIndex >=0 && mIndex <= equipments.size) {
            flowEquipment.adapter?.setSelectedList(mIndex)
        }

    }

    private fun loadEquipments() {
        // Without a task id from the Intent nothing is requested and the list stays empty.
        taskId?.let { equipmentViewModel.loadEquipmentList(it) }
    }

    private fun returnSelectedBean(position: Int) {
        val equipments = equipmentViewModel.equipmentList.value ?: return
        val bean = equipments[position]
        // Reuses the Intent that started this screen, so the caller gets its own extras back along
        // with key_bean.
        intent.putExtra("key_bean", bean)
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {

        /**
         *
         * @param act Activity
         * @param taskId String
         * @param taskType String  1巡检，其他为维保
         * @param chooseEquipmentId 从当前已选的id
         */
        fun start(act: Activity, taskId: String, requestCode: Int, taskType: String, chooseEquipmentId: String?, dealUser: Boolean?){
            val intent = Intent(act, InspectionEquipmentListActivity::class.java)
            intent.putExtra("key_id", taskId)
            intent.putExtra("type", taskType)
            // A null chosen id or a null flag is not written, so initView falls back to null and
            // to true.
            chooseEquipmentId?.let { intent.putExtra("mChooseEquipmentId", it) }
            dealUser?.let { intent.putExtra("isDealUser", it) }
            act.startActivityForResult(intent, requestCode)
        }

    }

}
