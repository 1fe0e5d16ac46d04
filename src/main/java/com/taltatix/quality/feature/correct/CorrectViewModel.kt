/*
 * Holds the correction-task query parameters, seeded with a default instance so screens start with
 * a non-null value.
 */
package com.taltatix.quality.feature.correct

import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.BaseViewModel
import com.taltatix.quality.entity.request.QualityCorrectTaskParam

class CorrectViewModel : BaseViewModel() {
	val taskParam = MutableLiveData<QualityCorrectTaskParam>().apply { value = QualityCorrectTaskParam() }
}
