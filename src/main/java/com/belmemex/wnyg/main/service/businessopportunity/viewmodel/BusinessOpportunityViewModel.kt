package com.belmemex.wnyg.main.service.businessopportunity.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import app.ui.upload.FileParts
import com.belmemex.wnyg.entity.response.BusinessOpportunityContactUserBean
import com.belmemex.wnyg.main.service.businessopportunity.BusinessOpportunityApi
import java.io.File

/** An opportunity's contacts (load, add) and the upload of a record's local files. */
class BusinessOpportunityViewModel : BaseViewModel() {
    private val contactList = MutableLiveData<List<BusinessOpportunityContactUserBean>>()
    private val addContactResult = MutableLiveData<Boolean>()

    fun getContactList(): LiveData<List<BusinessOpportunityContactUserBean>> = contactList

    fun getAddContactResult(): LiveData<Boolean> = addContactResult

    fun loadContactList(id: String) {
        launch {
            val response = BusinessOpportunityApi.api.contacts(id)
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
    if (paths.isNullOrEmpty()) return listOf()
    val response = BusinessOpportunityApi.api.upload(FileParts.toPartList(paths.map { File(it) }) ?: listOf())
    if (!response.result) showToastMessage(response.message)
    return if (response.result) response.data.orEmpty() else null
}
