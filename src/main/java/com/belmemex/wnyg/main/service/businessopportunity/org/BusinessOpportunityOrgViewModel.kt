package com.belmemex.wnyg.main.service.businessopportunity.org

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.pelmeza.basecore.util.CacheUtil
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.response.ContactListBean

/** The company's department tree with its staff, the search keyword (debounced) and the staff it matches. */
class BusinessOpportunityOrgViewModel : BaseViewModel() {
    val departments = MutableLiveData<List<ContactListBean>>()
    val keyword: LiveData<String> = searchInputResultValue
    val staffs = MutableLiveData<List<ContactListBean.StaffBean>>()

    fun setKeyword(keyword: String) = searchChange(keyword)

    /** From the cached single-module contact list (the org worker fills it), else from the backend, then cached. */
    fun loadDepartments(context: Context) {
        val cache = CacheUtil.getInstance(context)
        launch {
            var json = cache.getString(CACHE_KEY)
            if (json.isEmpty()) {
                val result = ApiHolder.api.listSingleContacts(Any())
                if (!result.result) return@launch showToastMessage(result.message)
                json = GsonUtils.toJson(result.data)
                cache.put(CACHE_KEY, json)
            }
            departments.value = GsonUtils.fromJson<List<ContactListBean>>(json, object : TypeToken<List<ContactListBean>>() {}.type)
        }
    }

    /** Every staff member of the tree whose name or pinyin contains the keyword (a copy: the tree's helper list is shared). */
    companion object {
        const val CACHE_KEY = "app_contacts_single_list"
    }

    fun search(keyword: String) {
        staffs.value = ContactListBean.getDepStaffList(departments.value).filter { it.filter(keyword) }
    }
}
