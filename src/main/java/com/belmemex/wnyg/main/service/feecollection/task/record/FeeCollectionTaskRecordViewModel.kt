/*
 * Fetches a house's fee collection task history from the server and publishes it through records
 * for an observer to show.
 */
package com.belmemex.wnyg.main.service.feecollection.task.record

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.response.FeeCollectionTaskDetailBean
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionApi

/** The fee collection tasks a house has had. */
class FeeCollectionTaskRecordViewModel : BaseViewModel() {

    val records = MutableLiveData<List<FeeCollectionTaskDetailBean>?>()

    fun loadRecords(houseId: String) {
        launch {
            val result = FeeCollectionApi.api.getHouseTasks(houseId)
            if (!result.result) showToastMessage(result.message)
            // Assigned whether or not the call succeeded, so an observer is notified after every
            // load with whatever data came back.
            records.value = result.data
        }
    }
}
