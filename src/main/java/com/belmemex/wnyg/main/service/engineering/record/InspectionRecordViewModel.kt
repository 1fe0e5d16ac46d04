package com.belmemex.wnyg.main.service.engineering.record

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.request.GetInspectionRecordListBody
import com.belmemex.wnyg.entity.response.InspectionTaskRecordBean
import com.belmemex.wnyg.entity.response.InspectionTaskTurnUserBean
import com.belmemex.wnyg.main.service.engineering.EngineeringApi

/** The record screen's query (search words, filter) shared by its list page and filter dialog. */
class InspectionRecordViewModel : BaseViewModel() {

    val queryParams = MutableLiveData(GetInspectionRecordListBody())
    val userList = MutableLiveData<List<InspectionTaskTurnUserBean>?>()
    val records = MutableLiveData<List<InspectionTaskRecordBean>>()

    fun loadRecords(equipmentId: String?, page: Int) {
        // A failed later page posts the rows held again, so the list steps its page back.
        launch({ if (page > 1) records.value = records.value }) {
            val result = EngineeringApi.service.listRecords(queryParams.value!!, equipmentId?.ifEmpty { null }, page, 20)
            if (result.result) {
                val rows = result.data?.rows ?: emptyList()
                records.value = if (page == 1) rows else records.value.orEmpty() + rows
            } else {
                showToastMessage(result.message)
                if (page > 1) records.value = records.value
            }
        }
    }
}
