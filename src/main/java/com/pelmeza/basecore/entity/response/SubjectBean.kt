/*
 * Serializable subject record with a level and a parent id. The companion picks one level out of a
 * list, and the display methods build text from name, manHour and weight through
 * DurationFormatter.
 */
package com.pelmeza.basecore.entity.response

import com.pelmeza.basecore.util.device.DurationFormatter
import java.io.Serializable

data class SubjectBean(
    val createdName: String,
    var id: String,
    val level: Int,
    val lineName: String,
    val lineValue: String,
    val manHour: String,
    val name: String,
    var parentId: String,
    val remark: String,
    val subjectIndex: String,
    val updatedAt: Any,
    val weight: String?
) : Serializable {

    companion object {
        fun getLevelList(list: List<SubjectBean>, level: Int): List<SubjectBean> {
            // An empty input gives a new empty list rather than the caller's list.
            if (list.isEmpty()) {
                return arrayListOf()
            }
            // Levels outside 1 to 3, such as 0 or 4, skip filtering and return the input list
            // itself.
            if (level <= 0 || level > 3) {
                return list
            }
            val levelList = arrayListOf<SubjectBean>()
            list.forEach {
                if (it.level == level) {
                    levelList.add(it)
                }
            }
            return levelList
        }
    }

    /**
     * These are declared in the body, so equals, hashCode and copy leave them out.
     */
    var localUserName = ""

    /**
     * 标记是否选中分类
     */
    var isChoose = false

    fun manHourShow(): String {
        return DurationFormatter.formatMinutes(
            DurationFormatter.multiplyRounded(manHour, weight)
        )
    }

    fun showContent(): String {
        return "$name ${manHourShow()}"
    }
}
