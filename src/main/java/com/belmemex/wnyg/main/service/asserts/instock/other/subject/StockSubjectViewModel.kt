/*
 * Loads the stock subject tree into a LiveData that listLiveData exposes.
 */
package com.belmemex.wnyg.main.service.asserts.instock.other.subject

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.response.StockSubjectTreeBean

/**
 * 物资科目树
 */
class StockSubjectViewModel : BaseViewModel() {

    private val subjects = MutableLiveData<List<StockSubjectTreeBean>>()

    fun listLiveData() = subjects

    fun loadSubjects() {
        launch {
            val response = ApiHolder.api.getStockSubjectTree()
            // A null result becomes an empty tree. A failure shows the message and keeps the
            // previous tree.
            if (response.result) subjects.value = response.data ?: listOf() else showToastMessage(response.message)
        }
    }
}
