/*
 * Lets the user pick one maintenance unit from a list scoped to a project and community.
 * createIntent packs both ids and an optional preselected item id into extras, and initView reads
 * the ids back. getList needs both ids to request the units. The LiveData observer set up in
 * subscribe turns each returned unit into a name/id pair and hands the list to the base class.
 */
package com.taltatix.ticket.feature.choose

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.taltatix.baseui.comm.chooseitem.BaseChooseItemActivity
import com.taltatix.ticket.entity.response.WorkOrderMaintenanceBean
import com.taltatix.ticket.workorder.viewmodel.WorkOrderMaintenanceViewModel
import com.pelmeza.basecore.entity.NameAndValueBean
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 *
 * @Description:  选择维保单位
 */
class TicketChooseEquipMaintenanceUnitActivity : BaseChooseItemActivity() {

    companion object {
        fun createIntent(
            act: Activity,
            projectId: String?,
            communityId: String?,
            itemId: String?
        ): Intent {
            val intent = Intent(act, TicketChooseEquipMaintenanceUnitActivity::class.java)
            // Null ids are left out of the intent, so initView reads them back as null.
            if (projectId != null) {
                intent.putExtra("KEY_PROJECT_ID", projectId)
            }
            if (communityId != null) {
                intent.putExtra("KEY_COMMUNITY_ID", communityId)
            }
            // An empty or null item id adds no extra; otherwise the id is sent as a one-element
            // ArrayList under "key_item_list".
            if (itemId != null && !TextUtils.isEmpty(itemId)) {
                val list: ArrayList<String> = ArrayList<String>()
                list.add(itemId)
                intent.putExtra("key_item_list", list)
            }
            return intent
        }
    }

    override fun initView() {
        super.initView()
        mCommTitleLayout.setTitle("请选择维保单位")
        isEdit = true
        projectId = intent?.getStringExtra("KEY_PROJECT_ID")
        communityId = intent?.getStringExtra("KEY_COMMUNITY_ID")
    }


    private var projectId: String? = null
    private var communityId: String? = null

    /**
     * Resolves the view model through Koin on first use, without locking. The viewModel getter,
     * getList and subscribe all reach this same instance through requireViewModel.
     */
    private val viewModelLazy by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<WorkOrderMaintenanceViewModel>()
    }

    override val viewModel: WorkOrderMaintenanceViewModel
        get() {
        return requireViewModel()
    }

    override fun getList() {
        // If either id is missing, nothing is requested and the list stays empty. The !! on the
        // next line holds because both fields are private and were checked just above.
        projectId ?: return
        communityId ?: return
        requireViewModel().loadMaintenanceUnitList(projectId!!, communityId!!)
    }

    override fun subscribe() {
        super.subscribe()
        val requireViewModel = requireViewModel()
        requireViewModel.getMaintenanceUnitList().observe(this) {
            updateList(it)
        }
    }

    private fun requireViewModel(): WorkOrderMaintenanceViewModel {
        return viewModelLazy
    }

    /**
     * A null emission is ignored and leaves the current list as it is. A unit with no name is
     * shown with an empty label; its id is passed through unchanged.
     */
    private fun updateList(list: List<WorkOrderMaintenanceBean>?) {
        if (list != null) {
            val capacity = ArrayList<NameAndValueBean>(list.size)
            list.forEach {
                capacity.add(
                    NameAndValueBean(
                        it.maintenanceUnitName ?: "", it.id
                    )
                )
            }
            setDataList(capacity)
        }
    }


}
