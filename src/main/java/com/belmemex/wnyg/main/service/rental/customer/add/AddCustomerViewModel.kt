/*
 * Backs the add-customer screen. Each public method makes one call through ApiHolder.api in a
 * coroutine, publishes the result to a LiveData field the view observes, and shows a toast when
 * the call fails. Phone checks, district loading, dictionary loading and the final submit are
 * independent of each other. The screen fills the AddClientBodyParam held in clientParam and
 * passes it to addClient. getCommonOption also stores the dictionary in DictionaryPicker's shared
 * field and as JSON in Settings, where other code can read it later.
 */
package com.belmemex.wnyg.main.service.rental.customer.add

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.ext.ToastUtils.showToast
import com.google.gson.Gson
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.entity.response.BaseListResponse
import com.pelmeza.basecore.response.BaseResponse
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.request.AddClientBodyParam
import com.belmemex.wnyg.entity.request.CheckPhoneBody
import com.belmemex.wnyg.entity.response.Dictionary
import com.belmemex.wnyg.entity.response.DistrictBean
import com.belmemex.wnyg.entity.response.FxBaseData
import com.belmemex.wnyg.extension.showToastMessage
import com.belmemex.wnyg.widget.picker2.DictionaryPicker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddCustomerViewModel : BaseViewModel() {

    /**
     * True only when checkClientPhone returns a successful response whose payload also reports
     * success; every other outcome stores false.
     */
    val phoneValid = MutableLiveData<Boolean>()
    val firstPhoneResult = MutableLiveData<FxBaseData<Any>>()
    val districts = MutableLiveData<List<DistrictBean>>()
    /**
     * Set on every addClient reply: true on a server-side success, and false on either a payload
     * failure or a response failure.
     */
    val addSuccess = MutableLiveData<Boolean>()

    val dictionary = MutableLiveData<Dictionary>()

    fun addClient(param: AddClientBodyParam) {
        launch {
            val result: BaseResponse<FxBaseData<Any>> = ApiHolder.api.addClient(param)
            if (result.result) {
                if (result.data!!.success) {
                    // Prefers the server's message and falls back to a fixed text when that
                    // message is null or empty.
                    showToastMessage(if (result.data!!.message.isNullOrEmpty()) "添加成功" else result.data!!.message)
                    addSuccess.value = true
                } else {
                    showToast(if (result.data!!.message.isNullOrEmpty()) "添加失败" else result.data!!.message)
                    addSuccess.value = false
                }
            } else {
                showToast(result.message)
                addSuccess.value = false
            }
        }
    }

    fun checkFirstPhone(phone: String) {
        launch {
            val result: BaseResponse<FxBaseData<Any>> = ApiHolder.api.checkFirstPhone(CheckPhoneBody(phone))
            if (result.result) {
                // Publishes the whole payload whether or not it reports success, so observers must
                // read its success flag; on a failed response nothing is posted and the previous
                // value stays.
                firstPhoneResult.value = result.data
            } else {
                showToast(result.message)
            }
        }
    }

    fun checkPhone(phone: String) {
        launch {
            val result: BaseResponse<FxBaseData<Any>> = ApiHolder.api.checkClientPhone(CheckPhoneBody(phone))
            if (result.result) {
                if (result.data!!.success) {
                    phoneValid.value = true
                } else {
                    phoneValid.value = false
                    showToast(result.message)
                }
            } else {
                phoneValid.value = false
                showToast(result.message)
            }
        }
    }

    // Loads the dictionary and caches it for the pickers and in local settings
    fun getCommonOption() {
        viewModelScope.launch(Dispatchers.IO + handler) {
            with(ApiHolder.api.getDictionary()) {
                if (this.result) {
                    // postValue is needed because this block runs on Dispatchers.IO, where setting
                    // value directly is not allowed; the toast below switches to Main for the same
                    // reason.
                    dictionary.postValue(data)
                    DictionaryPicker.dictionary = data
                    val json = Gson().toJson(data)
                    Settings.DICTIONARY.dictionary = json
                } else {
                    withContext(Dispatchers.Main) {
                        showToast(this@with.message)
                    }
                }
            }
        }
    }

    fun getDistrict() {
        launch {
            val result: BaseListResponse<DistrictBean> = ApiHolder.api.getDistricts()
            if (result.result) {
                districts.value = result.data
            } else {
                showToast(result.message)
            }
        }
    }

    /**
     * Starts with a fresh parameter object whose gender defaults to "m", so the form has a value
     * before the user picks one.
     */
    val clientParam = MutableLiveData<AddClientBodyParam>().apply {
        this.value = AddClientBodyParam().apply { gender = "m" }
    }

}
