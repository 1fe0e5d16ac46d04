/*
 * Histogram response holding a total duration and per-entry play statistics keyed by date and
 * hour.
 */
package com.taltatix.camera.entity.response

class CameraHistogramBeanWrapper(
    val totalDuration: String? = null,
    val statisticVos: List<CameraHistogramBean>? = null
) {

    class CameraHistogramBean(
        var playDuration: Long?,
        val playDate: String?,
        val playHour: String?
    ) {
        var timeType: String? = null

    }
}
