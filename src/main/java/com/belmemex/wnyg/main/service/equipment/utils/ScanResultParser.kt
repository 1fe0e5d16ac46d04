package com.belmemex.wnyg.main.service.equipment.utils

import android.net.Uri

/** An equipment code: the equipment id, or a link with an equipmentId parameter. */
object ScanResultParser {
    fun parse(result: String?): String? {
        if (result.isNullOrBlank()) return null
        return if (result.contains("://")) Uri.parse(result).getQueryParameter("equipmentId") else result.trim()
    }
}
