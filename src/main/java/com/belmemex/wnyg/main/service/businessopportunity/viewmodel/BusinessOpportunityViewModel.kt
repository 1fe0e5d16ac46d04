/*
 * Holds one opportunity's detail, its contacts and the outcome of each change made to it. Every
 * action is one backend call in launch. Success writes a value to that action's LiveData, and
 * failure shows the server message and leaves the LiveData unchanged. Most field changes go
 * through update with a small map of fields. Claim, delete and contacts use their own endpoints.
 * uploadFiles stands apart and turns local paths into uploaded URLs.
 */
package com.belmemex.wnyg.main.service.businessopportunity.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import app.ui.upload.FileParts
import com.belmemex.wnyg.entity.response.BusinessOpportunityContactUserBean
import com.belmemex.wnyg.entity.response.BusinessOpportunityListBean
import com.belmemex.wnyg.main.service.businessopportunity.BusinessOpportunityApi
import java.io.File

/** An opportunity's detail and its changes (care, status, delay, handler, remark, claim, delete), its contacts (load, add) and the upload of a record's local files. */
class BusinessOpportunityViewModel : BaseViewModel() {
    val opportunityDetail = MutableLiveData<BusinessOpportunityListBean>()
    /**
     * careResult and cancelCareResult are only ever set to true, so their observers react to
     * success alone.
     */
    val careResult = MutableLiveData<Boolean>()
    val cancelCareResult = MutableLiveData<Boolean>()
    val dynamicChangeResult = MutableLiveData<Boolean>()
    val deleteResult = MutableLiveData<Boolean>()
    val actionResult = MutableLiveData<Boolean>()
    val refreshResult = MutableLiveData<Boolean>()
    val delayResult = MutableLiveData<Boolean>()
    /**
     * This gets the new status string itself, so an observer learns which status was kept.
     */
    val statusChangeResult = MutableLiveData<String>()

    fun fetchDetail(id: String) {
        launch {
            val response = BusinessOpportunityApi.api.detail(id)
            if (response.result) opportunityDetail.value = response.data else showToastMessage(response.message)
        }
    }

    /** Sends [fields] as a change of the opportunity; [result] gets [value] once it is kept. */
    private fun <T> update(id: String, fields: Map<String, Any?>, result: MutableLiveData<T>, value: T) {
        launch {
            val response = BusinessOpportunityApi.api.update(id, fields)
            if (response.result) result.value = value else showToastMessage(response.message)
        }
    }

    /**
     * For example, care sends the single field care=true and then posts true to careResult.
     */
    fun care(id: String) = update(id, mapOf("care" to true), careResult, true)

    fun cancelCare(id: String) = update(id, mapOf("care" to false), cancelCareResult, true)

    fun changeStatus(id: String, status: String) = update(id, mapOf("opportunityStatus" to status), statusChangeResult, status)

    fun delay(id: String, delayAt: String, remark: String) = update(id, mapOf("delayAt" to delayAt, "remark" to remark), delayResult, true)

    /**
     * A handler assignment sends both the name and the id, and its success is posted to
     * refreshResult.
     */
    fun assign(id: String, userName: String, userId: String) = update(id, mapOf("handlerStaffName" to userName, "handlerStaffId" to userId), refreshResult, true)

    /**
     * A remark alone is reported through dynamicChangeResult, while delay sends the remark with
     * delayAt and reports through delayResult.
     */
    fun addRemark(id: String, remark: String) = update(id, mapOf("remark" to remark), dynamicChangeResult, true)

    fun claim(id: String) {
        launch {
            val response = BusinessOpportunityApi.api.claim(id)
            if (response.result) actionResult.value = true else showToastMessage(response.message)
        }
    }

    fun delete(id: String) {
        launch {
            val response = BusinessOpportunityApi.api.delete(id)
            if (response.result) deleteResult.value = true else showToastMessage(response.message)
        }
    }

    /**
     * Contacts are kept private and exposed read-only through the two getters below.
     */
    private val contactList = MutableLiveData<List<BusinessOpportunityContactUserBean>>()
    private val addContactResult = MutableLiveData<Boolean>()

    fun getContactList(): LiveData<List<BusinessOpportunityContactUserBean>> = contactList

    fun getAddContactResult(): LiveData<Boolean> = addContactResult

    fun loadContactList(id: String) {
        launch {
            val response = BusinessOpportunityApi.api.contacts(id)
            // A null data field publishes an empty contact list.
            if (response.result) contactList.value = response.data.orEmpty() else showToastMessage(response.message)
        }
    }

    fun addContact(id: String, bean: BusinessOpportunityContactUserBean) {
        launch {
            val response = BusinessOpportunityApi.api.addContact(id, bean)
            if (response.result) addContactResult.value = true else showToastMessage(response.message)
        }
    }
}

/** The uploaded urls of [paths] (none for none), or null when the upload fails. */
suspend fun uploadFiles(paths: List<String>?): List<String>? {
    // Null or empty input returns an empty list without a request, so a caller can tell nothing to
    // upload (empty) from a failed upload (null).
    if (paths.isNullOrEmpty()) return listOf()
    // If FileParts cannot build the parts, an empty part list is still sent.
    val response = BusinessOpportunityApi.api.upload(FileParts.toPartList(paths.map { File(it) }) ?: listOf())
    if (!response.result) showToastMessage(response.message)
    // On success a null data field gives an empty list, not null.
    return if (response.result) response.data.orEmpty() else null
}
