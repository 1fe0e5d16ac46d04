/*
 * Loads a project's charge subjects ten per page into subjects, and keeps a history of chosen
 * subjects as one JSON list in SPUtils storage. The history holds every project's records
 * together: reads filter by project, and a save first removes the same subject for that project
 * and then puts the new entry first. A response with result false only shows a toast.
 */
package com.belmemex.wnyg.main.service.pay.subject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import app.ui.mvvm.ErrorState
import com.belmemex.wnyg.entity.response.ChargeSubjectBean
import com.belmemex.wnyg.main.service.pay.PayApi
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelmeza.basecore.network.RetrofitClient

/** A project's charge subjects page by page, and the subjects chosen before (kept on the device, newest first). */
class ChargeSubjectViewModel : BaseViewModel() {

    private val api: PayApi by lazy { RetrofitClient.createService(PayApi::class.java) }

    /** The keyword of the last request. */
    val keyword = MutableLiveData<String>()

    /** What is typed, once typing has paused. */
    val keywordChanged: LiveData<String> = searchInputResultValue

    val searchRecords = MutableLiveData<List<ChargeSubjectBean>>()

    val subjects = MutableLiveData<List<ChargeSubjectBean>>()

    /** An ErrorState when a request fails. */
    val loadState = MutableLiveData<Any>()

    fun loadSubjects(projectId: String, keyword: String, pageNum: Int) {
        launch({ loadState.value = ErrorState(it.message) }) {
            // The page size is fixed at 10; pageNum is passed on unchanged.
            val response = api.listChargeSubjects(projectId, keyword, pageNum, 10)
            if (response.result) subjects.value = response.data else showToastMessage(response.message)
        }
    }

    private fun records(): MutableList<ChargeSubjectBean> =
        Gson().fromJson(SPUtils.getInstance().getString(KEY, "[]"), object : TypeToken<MutableList<ChargeSubjectBean>>() {}.type)

    fun loadSearchRecords(projectId: String) {
        searchRecords.value = records().filter { it.projectId == projectId }
    }

    fun saveSearchRecord(projectId: String, bean: ChargeSubjectBean) {
        val list = records()
        // Removing the older copy first keeps one entry per subject and project; choosing a
        // subject that sits at position 3 again moves it to position 0.
        list.removeAll { it.projectId == projectId && it.chargeItemId == bean.chargeItemId }
        // The bean passed in is changed in place before it is stored.
        bean.projectId = projectId
        bean.saveTime = System.currentTimeMillis()
        list.add(0, bean)
        SPUtils.getInstance().put(KEY, Gson().toJson(list))
    }

    fun clearSearchRecords() {
        // Clears the history of every project, not only the one being shown.
        SPUtils.getInstance().remove(KEY)
        searchRecords.value = emptyList()
    }

    private companion object {
        const val KEY = "charge_subject_records"
    }
}
