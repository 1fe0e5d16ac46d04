/*
 * Models the report-detail reply. The envelope wraps one Data record whose process list, pictures,
 * state and voice URL may be null. timeStr formats postTime, read as epoch milliseconds, with
 * DateUtil's FORMAT_YMDHMS.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils
import com.pelmeza.basecore.util.DateUtil
import java.util.Calendar
import java.util.Date

data class ReportDetailResponse(
    val code: String,
    val data: Data,
    val message: String,
    val result: Boolean
) {
    data class Data(
        val level: String,
        val name: String,
        val postTime: String,
        val processVos: List<ProcessVoEntity>?,
        val reason: String,
        val reportId: String,
        val reportPics: List<String>?,
        val state: String?,
        val tel: String,
        val voiceUrl: String?,
        val typeId: String,
        val typeName: String
    ) {
        //将毫秒Time转换成日期
        fun timeStr():String{
            // An empty postTime returns "" before any parsing. The same empty string comes back
            // when toLong or formatting throws, so callers cannot tell the two cases apart.
            if (TextUtils.isEmpty(postTime)) return ""
            try {
                val date = Calendar.getInstance()
                date.time = Date(postTime.toLong())
                return DateUtil.date2Str(date,DateUtil.FORMAT_YMDHMS)
            }catch (e:Exception){
                e.printStackTrace()
            }
            return ""
        }
    }
}
