/*
 * Holds one repair order's details as a data class, with a helper that turns the repairDate
 * millisecond string into a formatted date-time text.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils
import com.pelmeza.basecore.util.DateUtil
import java.util.Calendar
import java.util.Date

/**
 * Fields typed Any take whatever value is supplied, so callers must check or cast them before use.
 */
data class RepairDetailResponse(
    val distributionDate: Any,
    val maintenancePerson: Any,
    val maintenancePersonId: Any,
    val planRecvTime: Any,
    val recvRemark: Any,
    val recvTime: Any,
    val repairAddress: String,
    val repairDate: String,
    val repairHouse: String,
    val repairId: String,
    val repairPerson: String,
    val repairPics: List<String>?,
    val repairReason: String,
    val repairState: String,
    val repairTel: String,
    val repairUserId: String,
    val repairType: String,
    val repairTypeName: String,
    val repairerTelephone: Any,
    val status: String,
    val repairVoiceUrl: String?,
    val equipmentIo: EquipmentData?,
    val kcloudUserId: String? = null,
    val processVos: List<ProcessVoEntity>?
) {


    fun repairDateStr(): String {
        if (TextUtils.isEmpty(repairDate)) {
            return ""
        }
        return try {
            val calendar = Calendar.getInstance()
            // repairDate must be whole milliseconds since the epoch; text or a decimal like "1.5"
            // makes toLong throw, caught below.
            calendar.time = Date(repairDate.toLong())
            DateUtil.date2Str(calendar, DateUtil.FORMAT_YMDHMS)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    data class EquipmentData(
        val equipmentAddress: String,
        val equipmentId: String,
        val equipmentName: String
    )
}
