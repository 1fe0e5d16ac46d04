/*
 * Loads the materials matching keyWord and passes them to the caller's callback.
 */
package com.belmemex.wnyg.main.service.asserts.instock.other.link

import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.response.InStockAssertBean

/**
 * 关联物资：搜索的关键字与物资列表
 */
class LinkAssertViewModel : BaseViewModel() {

    var keyWord: String? = null

    val mSearchKeyWordLiveData get() = searchInputResultValue

    fun loadMaterials(onLoad: (List<InStockAssertBean>) -> Unit) {
        launch {
            val response = ApiHolder.api.listStockMaterials(keyWord)
            // onLoad runs only on success, with an empty list for null data. A failure only shows
            // the message.
            if (response.result) onLoad(response.data ?: listOf()) else showToastMessage(response.message)
        }
    }
}
