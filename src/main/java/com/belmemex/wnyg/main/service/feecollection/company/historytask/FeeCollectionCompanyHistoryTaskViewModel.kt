/*
 * Loads history tasks, 20 per page, into historyTasks; the history list fragment reads this as its
 * pages.
 */
package com.belmemex.wnyg.main.service.feecollection.company.historytask

import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.response.BaseListMoreResponse
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyTaskItemBean
import com.belmemex.wnyg.main.service.feecollection.company.FeeCollectionCompanyApi

/** The company's finished returned-payment tasks, one page at a time. */
class FeeCollectionCompanyHistoryTaskViewModel : BaseViewModel() {
    val historyTasks = MutableLiveData<BaseListMoreResponse.Data<FeeCollectionCompanyTaskItemBean>?>()

    fun loadHistoryTasks(page: Int) {
        // Each load replaces the value, and the list fragment decides whether to append it or
        // start over.
        launch { historyTasks.value = FeeCollectionCompanyApi.api.getHistoryTasks(page, 20).data }
    }
}
