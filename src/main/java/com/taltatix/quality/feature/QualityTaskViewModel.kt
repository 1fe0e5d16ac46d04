/*
 * Holds queryParam, which starts as a non-null default QualityTaskParam so that callers can change
 * its fields in place.
 */
package com.taltatix.quality.feature

import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.BaseViewModel
import com.taltatix.quality.entity.request.QualityTaskParam

/**
 *     desc   : 共享viewmodel。列表和筛选
 */
class QualityTaskViewModel : BaseViewModel() {
    val queryParam = MutableLiveData<QualityTaskParam>().apply {
        value = QualityTaskParam()
    }
}
