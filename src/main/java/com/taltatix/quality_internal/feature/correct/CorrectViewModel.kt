/*
 * Holds the shared task query as a LiveData that starts with a default
 * QualityInternalCorrectTaskParam instead of null, so callers can change its fields in place right
 * away.
 */
package com.taltatix.quality_internal.feature.correct

import androidx.lifecycle.MutableLiveData

import com.taltatix.quality_internal.entity.request.QualityInternalCorrectTaskParam

import app.ui.mvvm.BaseViewModel

class CorrectViewModel : BaseViewModel() {
    val taskParam: MutableLiveData<QualityInternalCorrectTaskParam> = MutableLiveData<QualityInternalCorrectTaskParam>().apply {
        value = QualityInternalCorrectTaskParam()
    }
}
