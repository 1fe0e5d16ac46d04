package com.belmemex.wnyg.main.service.engineering.user

import app.ui.helper.showToastMessage
import app.ui.mvvm.PagedListViewModel
import com.belmemex.wnyg.entity.response.InspectionTaskTurnUserBean
import com.belmemex.wnyg.main.service.engineering.EngineeringApi

/** The staff a task can be handed over to, page by page, whose name or phone holds the searched words. */
class InspectionTaskTurnUserViewModel : PagedListViewModel<InspectionTaskTurnUserBean>() {

    fun search(keyword: String) {
        search = keyword
    }

    fun refreshData() = getData(1)

    override fun getData(page: Int) {
        launch {
            val result = EngineeringApi.service.listTurnUsers(search, page, 10)
            if (result.result) mListData.value = result.data?.rows else showToastMessage(result.message)
        }
    }
}
