/*
 * Loads the owing-reason categories, then the reasons of one category for a level, and submits the
 * chosen marks. Each field is private and exposed read-only. The loads post their data even on
 * failure, after toasting the message.
 */
package com.belmemex.wnyg.main.service.feecollection.task.markreason

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.request.FeeCollectionMarkReasonBody
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionApi

/** The owing-reason categories, the reasons of one, and marking a task with them. */
class FeeCollectionMarkReasonViewModel : BaseViewModel() {

    private val categories = MutableLiveData<List<NameAndValueBean>?>()
    private val reasons = MutableLiveData<List<NameAndValueBean>?>()
    private val submitResult = MutableLiveData<Boolean>()

    fun categories(): LiveData<List<NameAndValueBean>?> = categories
    fun reasons(): LiveData<List<NameAndValueBean>?> = reasons
    fun submitResult(): LiveData<Boolean> = submitResult

    fun loadCategories() {
        launch {
            val result = FeeCollectionApi.api.getReasonCategories()
            if (!result.result) showToastMessage(result.message)
            categories.value = result.data
        }
    }

    /**
     * Results replace the previous category's reasons, so only the last reply to arrive is kept.
     */
    fun loadReasons(categoryId: String, levelId: String) {
        launch {
            val result = FeeCollectionApi.api.getReasons(categoryId, levelId)
            if (!result.result) showToastMessage(result.message)
            reasons.value = result.data
        }
    }

    fun submitMarkReason(body: FeeCollectionMarkReasonBody) {
        launch {
            val result = FeeCollectionApi.api.markReason(body)
            if (!result.result) showToastMessage(result.message)
            // Unlike the other submits shown here, false is posted too, so observers must check
            // the value rather than treat any change as success.
            submitResult.value = result.result
        }
    }
}
