package com.pelmeza.basecore.util.device

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import android.util.Base64
import com.pelmeza.basecore.entity.DeviceData
import java.nio.charset.StandardCharsets

object DeviceIdParser {

    /**
     * 解析 equipId
     * 存在两种可能:
     * 1. 直接是 JSON 字符串
     * 2. 是形如 https://xxx/device/{base64}?xxx=xxx 的链接
     */
    fun getEquipId(result: String?): String? {
        if (TextUtils.isEmpty(result)) return null
        return try {
            // JSON is tried first. Any parse failure falls through to the link form.
            GsonUtils.fromJson(result, DeviceData::class.java).EQUIP_ID
        } catch (e: Exception) {
            e.printStackTrace()
            decodeEquipmentId(result ?: "")
        }
    }

    private fun decodeEquipmentId(url: String): String? {
        if (TextUtils.isEmpty(url) || !url.contains("/device/")) return null
        return try {
            val indexOfLastSlash = url.indexOf("/device/") + "/device/".length - 1
            val indexOfQuestionMark = url.indexOf("?")
            // Returns null when fewer than two characters follow the "/device/" path.
            if (indexOfLastSlash < 0 || indexOfLastSlash >= url.length - 2) return null
            // The Base64 segment ends at the first "?". If a "?" comes before the "/device/" path,
            // substring throws and null is returned.
            val base64 = if (indexOfQuestionMark >= 0) {
                url.substring(indexOfLastSlash + 1, indexOfQuestionMark)
            } else {
                url.substring(indexOfLastSlash + 1)
            }
            // The decoder skips characters outside the Base64 alphabet instead of failing.
            String(Base64.decode(base64, Base64.DEFAULT), StandardCharsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
