/*
 * Keeps the contact tree in LiveData and searches flattened department and staff lists built from
 * it. The tree is loaded by getContactsCommunicationFunction, or by getContactList, which tries a
 * JSON cache first and then getAllContacts. initAllDeptAndStaffList and searchUser read
 * contactList.value, so they only do work after a loader has set it.
 */
package com.taltatix.baseui.comm.org

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.taltatix.baseui.api.BaseUiApiClient
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.entity.response.ContactListBean
import com.pelmeza.basecore.util.CacheUtil
import com.pelmeza.basecore.util.DateFormatUtils

class BusinessOpportunityOrgListViewModel: BaseViewModel() {

    val contactList = MutableLiveData<List<ContactListBean>>()

    val staffSearchResult: MutableLiveData<List<ContactListBean.StaffBean>> = MutableLiveData() //搜索结果
    val deptSearchResult: MutableLiveData<List<ContactListBean>> = MutableLiveData() //搜索结果
    /**
     * Flattened copies of contactList used by searchUser; searchUser rebuilds either one when it
     * is empty.
     */
    var allDeptList: MutableList<ContactListBean> = ArrayList<ContactListBean>()
    var allStaffList: MutableList<ContactListBean.StaffBean> = ArrayList<ContactListBean.StaffBean>()

    /**
     * 获取联系人数据
     */
    fun getContactsCommunicationFunction() {
        launch {
            BaseUiApiClient.service.getContacts().run {
                if (this.result) {
                    contactList.value = data
                } else {
                    showToastMessage(message)
                }
            }
        }
    }

    fun initAllDeptAndStaffList(){
        launch(showLoadingAndError = false) {
            // If contactList has no value yet, both flat lists are left as they are.
            contactList.value?.let {
                val allList = ContactListBean.getAllDepList(it.toMutableList()) //扁平化部门列表
                val allPersonList = ContactListBean.getDepStaffList(it.toMutableList())
                allDeptList.clear()
                allStaffList.clear()
                allDeptList.addAll(allList)
                allStaffList.addAll(allPersonList)
            }
        }
    }

    fun searchUser(content: String){
        launch {
            // For an empty query both results are cleared first; the filtering below still runs
            // with the empty string when contactList is set.
            if (TextUtils.isEmpty(content)) {
                //清空数据
                deptSearchResult.value = ArrayList()
                staffSearchResult.value = ArrayList()
            }
            contactList.value?.let {
                if (allDeptList.isEmpty()) allDeptList = ContactListBean.getAllDepList(it.toMutableList()) //扁平化部门列表
                val searchDepResult = ArrayList<ContactListBean>()
                allDeptList.forEach { bean ->
                    if (bean.filter(content)) {
                        searchDepResult.add(bean)
                    }
                }
                deptSearchResult.value = searchDepResult

                if (allStaffList.isEmpty()) allStaffList = ContactListBean.getDepStaffList(it.toMutableList())
                val searchStaffResult = ArrayList<ContactListBean.StaffBean>()
                allStaffList.forEach { staff ->
                    if (staff.filter(content)) {
                        searchStaffResult.add(staff)
                    }
                }
                //去重
                val set = HashSet<String>()
                val result = ArrayList<ContactListBean.StaffBean>()
                searchStaffResult.forEach { staff ->
                    val key = "${staff.staffId}-${staff.departmentId ?: ""}"
                    if (set.add(key)) {
                        result.add(staff)
                    }
                }
                staffSearchResult.value = result
            }
        }
    }

    /**
     * 先读取本地缓存，缓存为空或 getFromNet 为 true 时从网络获取并更新缓存
     */
    fun getContactList(context: Context, getFromNet: Boolean) {
        launch {
            var contactList: List<ContactListBean> = ArrayList<ContactListBean>()
            var cacheUtils = CacheUtil.getInstance(context)
            // Set only when the cache parses into a non-empty list; no time is actually checked.
            var hasNotTimeOut = false
            Settings.Account.appContactsSingleList = ""

            //第一步：获取本地数据
            val contactsCache: String = cacheUtils.getString("app_contacts_single_list")
            if (!TextUtils.isEmpty(contactsCache)) {
                try {
                    contactList = GsonUtils.fromJson(contactsCache, object : TypeToken<List<ContactListBean>>(){}.type)
                    if(contactList.isNotEmpty()) {
                        hasNotTimeOut = true
                        this@BusinessOpportunityOrgListViewModel.contactList.value = contactList
                    }

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            // The network call is skipped only when the cache gave a non-empty list and getFromNet
            // is false; for example, an empty cache with getFromNet false still fetches.
            if (hasNotTimeOut && getFromNet.not()) {
                //获取成功 并且 不从网络获取
            } else { //从网络获取
                //获取网络数据
                BaseUiApiClient.service.getAllContacts(Any()).run {
                    // On success the list goes back into the cache under the same key and the
                    // fetch date is recorded. On failure only a toast is shown, so any cached
                    // value already posted stays in contactList.
                    if (this.result) {
                        contactList = data ?: ArrayList()

                        cacheUtils.put("app_contacts_single_list", GsonUtils.toJson(contactList))
                        Settings.Account.lastGetCompanyStaffDate = DateFormatUtils.format("yyyy-MM-dd")

                        this@BusinessOpportunityOrgListViewModel.contactList.value = contactList
                    } else {
                        showToastMessage(message)
                    }
                }
            }
        }
    }

}
