package com.belmemex.wnyg.common

import android.content.Context
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.model.LatLng

/** Whether a point lies in the area the map shows now (written from its caller). */
object MapBoundsUtils {
    fun isInVisibleBounds(context: Context, map: BaiduMap?, latLng: LatLng): Boolean =
        map?.mapStatus?.bound?.contains(latLng) == true
}
