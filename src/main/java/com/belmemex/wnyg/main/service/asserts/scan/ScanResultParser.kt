/*
 * Turns scanned text into a stock id: a link gives its stockId query parameter, other text itself
 * trimmed.
 */
package com.belmemex.wnyg.main.service.asserts.scan

import android.net.Uri

/**
 * 资产码：扫到的内容为资产id，或带 stockId 参数的链接
 */
object ScanResultParser {
    fun parseStockId(result: String?): String? {
        if (result.isNullOrBlank()) return null
        return if (result.contains("://")) Uri.parse(result).getQueryParameter("stockId") else result.trim()
    }
}
