package com.pelmeza.basecore.livedata

import androidx.lifecycle.MutableLiveData
import com.pelmeza.basecore.event.SearchEvent

/**
 * 搜索
 */
object SearchLiveData : MutableLiveData<SearchEvent>() {
}
