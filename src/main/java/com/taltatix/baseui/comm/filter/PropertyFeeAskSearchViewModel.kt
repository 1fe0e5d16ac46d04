/*
 * Holds search-page state as LiveData (search key, selected project ID, search type), all starting
 * null, plus one plain boolean flag.
 */
package com.taltatix.baseui.comm.filter

import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.BaseViewModel

//集搜索页面共享用ViewModel
class PropertyFeeAskSearchViewModel : BaseViewModel() {

    //搜索框
    val searchKey: MutableLiveData<String> = MutableLiveData()

    //选择的项目ID
    val selectProjectId: MutableLiveData<String> = MutableLiveData()

    // 搜索类型
    val searchType: MutableLiveData<String> = MutableLiveData()


    var mLimitArea = false
}
