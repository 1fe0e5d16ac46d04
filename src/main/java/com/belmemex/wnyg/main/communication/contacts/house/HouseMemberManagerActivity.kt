/*
 * Lists the members of one house and lets the user delete a member or open the owner-editing
 * screen. The house code from the launching intent drives the member request to
 * HouseDetailViewModel. userInHouse fills the list and deleteResult reports deletions. A delete is
 * started from a row's clear button and goes through a confirm dialog. On success the screen shows
 * a toast and dispatches a HouseInfoEvent through EventBus.
 */
package com.belmemex.wnyg.main.communication.contacts.house

import android.content.Intent
import androidx.activity.viewModels
import app.ui.base.activity.BaseActivity2
import app.ui.mvvm.BaseViewModel
import com.taltatix.baseui.widget.alert.ConfirmDialog
import com.pelmeza.basecore.analytics.reportEventWithParams
import com.pelmeza.basecore.event.EventBus
import com.belmemex.wnyg.R
import com.belmemex.wnyg.event.HouseInfoEvent
import com.belmemex.wnyg.extension.showToastMessage
import com.belmemex.wnyg.main.communication.contacts.owner.EditOwnerInfoActivity
import kotlinx.android.synthetic.main.activity_contacts_house_member_manmager.*

class HouseMemberManagerActivity : BaseActivity2() {
    
    private val adapter by lazy { HouseMemberAdapter2(arrayListOf(), true) }
    
    private val houseMemberViewModel by viewModels<HouseDetailViewModel>()
    
    // The dialog is kept in a field because its confirm listener is built before build() returns,
    // and it must dismiss the dialog through this reference.
    private var deleteDialog: ConfirmDialog? = null
    
    override fun getLayoutId(): Int {
        return R.layout.activity_contacts_house_member_manmager
    }
    
    private val houseCode: String by lazy {
        intent.getStringExtra("houseCode")!!
    }
    
    override val viewModel: BaseViewModel
        get() = houseMemberViewModel

    override fun initData() {
        super.initData()
        houseMemberViewModel.userInHouse.observe(this) {
            val list = it
            if (!list.isNullOrEmpty()) {
                adapter.setList(list)
            } else {
                // The empty view shows only with no rows, e.g. once the last member is deleted.
                adapter.setList(null)
                adapter.setEmptyView(R.layout.view_contacts_house_member_empty)
            }
        }

        // Only a true result shows the toast and sends the event, and a false result does nothing
        // here.
        houseMemberViewModel.deleteResult.observe(this) {
            if (it){
                showToastMessage(getString(R.string.contacts_house_member_delete_success))
                EventBus.dispatch(HouseInfoEvent(1))
            } 
        }
    }

    override fun initView() {
        houseMemberViewModel.getHouseMember(houseCode)
        recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.data[position]
            // Only taps on a row's clear button are handled, and other child views in the row are
            // ignored.
            if (view.id == R.id.clearMemberBtn) {
                deleteDialog = ConfirmDialog.ConfirmDialogBuilder(this)
                        .setContent("是否删除 ${item.realName}?").setCancelText("再想想")
                        .setConfirmListener {
                            deleteDialog?.dismiss()
                            // For a member with no userId, the dialog closes but no delete request
                            // is sent.
                            item.userId?.let { userId ->
                                houseMemberViewModel.deleteHouseMember(houseCode, userId)
                            }
                        }.build().also { it.show() }
            }
        }
        // Opens the owner-editing screen for the same house code.
        btnBg.setOnClickListener { 
            val intent = Intent(this, EditOwnerInfoActivity::class.java)
            intent.putExtra("houseCode", houseCode)
            startActivity(intent)
        }
        
        // Reports the visit each time initView runs, with the house code as the house_id
        // parameter.
        reportEventWithParams("house_members_visit", hashMapOf("house_id" to houseCode))
    }

}
