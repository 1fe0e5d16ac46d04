/*
 * Models the paged repair-list reply. An envelope with code, message and result flag wraps a Data
 * page whose rows each carry a nested State. Each row can format its time string, read as epoch
 * milliseconds, through DateUtil.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils
import com.pelmeza.basecore.util.DateUtil
import java.util.Calendar
import java.util.Date

data class RepairListResponse(
    val code: String,
    val data: Data,
    val message: String,
    val result: Boolean
) {
    data class Data(
        val current: Int,
        val limit: Int,
        val pages: Int,
        val rows: List<Row>,
        val total: Int
    ) {
        data class Row(
            val id: String,
            val name: String,
            val state: State,
            val time: String,
            val type: String,
            val typeName: String
        ) {

            //将毫秒Time转换成日期
            fun timeStr(): String {
                if (TextUtils.isEmpty(time)) return ""
                try {
                    val date = Calendar.getInstance()
                    // For example, a time of "0" becomes Date(0), the epoch. A non-numeric time
                    // makes toLong throw NumberFormatException, and the catch below turns that
                    // into an empty string.
                    date.time = Date(time.toLong())
                    return DateUtil.date2Str(date,DateUtil.FORMAT_YMDHMS)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return ""
            }

            data class State(
                val code: String,
                val name: String,
                val state: String
            )
        }
    }
}
