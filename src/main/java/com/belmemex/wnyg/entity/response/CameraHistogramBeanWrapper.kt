/*
 * Wraps a total duration string with a list of per-date, per-hour play-duration entries.
 */
package com.belmemex.wnyg.entity.response

class CameraHistogramBeanWrapper (val totalDuration: String? = null, val statisticVos: List<CameraHistogramBean>? = null) {
    class CameraHistogramBean(var playDuration: Long?, val playDate: String?, val playHour: String?,) {
        var timeType: String? = null
    }
}
