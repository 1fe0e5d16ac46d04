package com.belmemex.wnyg.main.service.pay.linkedhouse

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.response.PayCalledBillMultiOverviewBean
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionApi
import com.belmemex.wnyg.main.service.pay.PayApi
import com.pelmeza.basecore.network.RetrofitClient

/** A house with what it owes, then the houses linked to it; the fee-collection task of the house. */
class LinkedHouseViewModel : BaseViewModel() {

    private val api: PayApi by lazy { RetrofitClient.createService(PayApi::class.java) }

    private val houses = MutableLiveData<List<PayCalledBillMultiOverviewBean>>()

    private val relationHouses = MutableLiveData<List<PayCalledBillMultiOverviewBean>?>()

    fun houseList(): LiveData<List<PayCalledBillMultiOverviewBean>> = houses

    fun relationHouseList(): LiveData<List<PayCalledBillMultiOverviewBean>?> = relationHouses

    /** relation false: the house itself; true: the houses linked to it. */
    fun loadHouseList(houseId: String, period: String, relation: Boolean) = launch {
        val response = api.listLinkedHouses(houseId, period, relation)
        if (!response.result) showToastMessage(response.message)
        else if (relation) relationHouses.value = response.data else houses.value = response.data
    }

    fun getFeeTaskId(houseId: String, callback: (String?) -> Unit) = launch {
        callback(FeeCollectionApi.api.getHouseTasks(houseId).data?.firstOrNull()?.taskId)
    }
}
