/*
 * Converts Baidu coordinates to GCJ-02. It shifts the point, adjusts its radius and angle
 * slightly, and rebuilds it from them.
 */
package com.belmemex.wnyg.utils.location

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 坐标系转换
 */
object DistanceUtils {
    private const val X_PI = Math.PI * 3000.0 / 180.0

    /**
     * 百度坐标（BD-09）转火星坐标（GCJ-02），返回 [纬度, 经度]
     */
    @JvmStatic
    fun bd09ToGcj02(latitude: Double, longitude: Double): DoubleArray {
        val x = longitude - 0.0065
        val y = latitude - 0.006
        val z = sqrt(x * x + y * y) - 0.00002 * sin(y * X_PI)
        val theta = atan2(y, x) - 0.000003 * cos(x * X_PI)
        // Latitude comes first, from the sine of the angle, matching the parameter order.
        return doubleArrayOf(z * sin(theta), z * cos(theta))
    }
}
