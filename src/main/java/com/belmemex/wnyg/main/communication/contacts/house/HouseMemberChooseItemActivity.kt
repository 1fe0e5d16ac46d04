/*
 * Shows a house's members as a picker and returns the tapped member to the screen that launched
 * it. The house code comes from the launching intent and is used to ask HouseDetailViewModel for
 * its members. The list arrives through userInHouse. A tap writes the member's id, name and phone
 * into an intent, sets RESULT_OK and closes the screen.
 */
package com.belmemex.wnyg.main.communication.contacts.house

import android.app.Activity
import androidx.activity.viewModels
import app.ui.base.activity.BaseActivity2
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.R
import kotlinx.android.synthetic.main.activity_contacts_choose_house_user.*

class HouseMemberChooseItemActivity : BaseActivity2() {
    
    private val adapter by lazy { HouseMemberAdapter(arrayListOf(), true) }
    
    private val houseMemberViewModel by viewModels<HouseDetailViewModel>()
    
    // The launcher must supply "houseCode", or the non-null assertion throws at its first read in
    // initView.
    private val houseCode: String by lazy { intent.getStringExtra("houseCode")!! }
    
    override fun getLayoutId(): Int {
        return R.layout.activity_contacts_choose_house_user
    }

    override val viewModel: BaseViewModel
        get() = houseMemberViewModel
    
    override fun initData() {
        super.initData()
        houseMemberViewModel.userInHouse.observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                adapter.setList(list)
            } else {
                // A null or empty list only sets the empty view, and the adapter's current rows
                // are left as they are.
                adapter.setEmptyView(R.layout.view_contacts_house_member_empty)
            }
        }
    }
    
    override fun initView() {
        houseMemberViewModel.getHouseMember(houseCode)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener{ _, _, position ->
            val item = adapter.data[position]
            // The result reuses the launching intent, so the caller gets back the extras it sent,
            // such as houseCode, along with the member fields.
            intent.apply { 
                // A member with no userId is returned with an empty id rather than a missing
                // extra.
                putExtra("id", item.userId ?: "")
                putExtra("customerName", item.realName)
                putExtra("customerPhone", item.phone)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
