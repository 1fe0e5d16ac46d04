package com.belmemex.wnyg.main.service.pay.multicall

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.BaseViewModel

/** The multi call screen: whether it is limited to the staff's areas, what is typed and the keyword once typing has paused. */
class PropertyFeeMultiCallViewModel : BaseViewModel() {

    private var limitArea = false

    private val searchInput = MutableLiveData<String>()

    fun isLimitArea() = limitArea

    fun setLimitArea(limitArea: Boolean) {
        this.limitArea = limitArea
    }

    fun searchInput() = searchInput

    fun search(key: String) = searchChange(key)

    fun keywordEvent(): LiveData<String> = searchInputResultValue
}
