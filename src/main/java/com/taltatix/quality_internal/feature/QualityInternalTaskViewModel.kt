/*
 * Holds the task type, the flyingCheck mode and the shared task-list query parameters for the task
 * list screen.
 */
package com.taltatix.quality_internal.feature

import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.BaseViewModel
import com.taltatix.quality_internal.entity.request.QualityInternalTaskParam

class QualityInternalTaskViewModel : BaseViewModel() {
    var taskType: String? = null
    var flyingCheck = false

    private val paramLiveData = MutableLiveData<QualityInternalTaskParam>()
    fun getParamLiveData() = paramLiveData

    init {
        // Seeded here so callers can change value's fields in place.
        paramLiveData.value = QualityInternalTaskParam()
    }
}
