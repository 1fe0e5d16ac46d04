/*
 * Holds the histogram LiveData that the statistic screen observes and loads it from the camera API
 * inside the base class's launch.
 */
package com.taltatix.camera.feature.statistic

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.taltatix.camera.api.CameraApiHolder
import com.taltatix.camera.entity.request.GetLiveCameraHistogramParam
import com.taltatix.camera.entity.response.CameraHistogramBeanWrapper

class LiveStatisticViewModel : BaseViewModel() {
    val  histogram = MutableLiveData<CameraHistogramBeanWrapper>()

    /**
     * 获取直播监控 直方图数据
     */
    fun getCameraHistogram(param: GetLiveCameraHistogramParam) {
        launch {
            val data = CameraApiHolder.getApi().getHistogram(param)
            // A failed result shows the returned message and posts null, which the screen's
            // observer skips, so the old bars stay.
            if(data.result) {
                histogram.value = data.data
            }else {
                showToastMessage(data.message)
                histogram.value = null
            }
        }
    }
}
