package com.belmemex.wnyg.main.service.pay.fee

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.BaseViewModel

/**
 * What the fee screens and their pages share: the chosen project, the search keyword and type,
 * batch mode and whether a record list shows reservations.
 */
class FeeViewModel : BaseViewModel() {

    val selectedProjectId = MutableLiveData<String>()

    val keyword = MutableLiveData<String>()

    val searchType = MutableLiveData<String>()

    var batchMode = false

    /** What is typed; what is typed once typing has paused. */
    val inputKeyword = MutableLiveData<String>()

    val searchQuery: LiveData<String> = searchInputResultValue

    fun search(key: String) = searchChange(key)

    fun projectId() = selectedProjectId

    fun searchType() = searchType

    fun keyword() = keyword

    private var reserveType = true

    fun isReserveType() = reserveType

    fun setReserveType(reserve: Boolean) {
        reserveType = reserve
    }
}
