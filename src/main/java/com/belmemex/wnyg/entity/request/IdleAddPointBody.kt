/*
 * One point to add under an idle area, with validation before submission; newItem gives a preset
 * type and checkSubmit reports the first missing field.
 */
package com.belmemex.wnyg.entity.request

import android.text.TextUtils
import java.io.Serializable

class IdleAddPointBody : Serializable {
    /**
     * 本地是否是新增的
     */
    var isNewAdd = false

    /**
     * 巡检项目id
     */
    var taskItemId: String? = null
    var pointId: String? = null

    /**
     * 巡检项目名称
     */
    var pointName: String? = null

    /**
     * 巡检结果类型
     */
    var resultType: String? = null

    /**
     * 巡检条线值
     */
    var lineValue: String? = null

    /**
     * 巡检条线名称
     */
    var lineName: String? = null
    /**
     * Prints only line, name and result type, leaving out ids and isNewAdd.
     */
    override fun toString(): String {
        return "IdleAddPointBody(lineName=$lineName, lineValue=$lineValue, pointName=$pointName, resultType=$resultType)"
    }

    companion object {
        /**
         * Presets resultType to "1", so a new point already passes the type check in checkSubmit.
         */
        fun newItem(): IdleAddPointBody {
            val pointBody = IdleAddPointBody()
            pointBody.resultType = "1"
            return pointBody
        }
    }

    /**
     * Takes a zero-based position and shows position + 1, so position 0 reports item 1. It checks
     * name, then type, then line, and returns false with the first failing message, or true when
     * all three are set.
     */
    fun checkSubmit(position: Int): Pair<Boolean, String> {
        return if (TextUtils.isEmpty(pointName)) {
            false to "请输入第${position + 1}项巡检点名称"
        } else if (TextUtils.isEmpty(resultType)) {
            false to "请选择第${position + 1}项巡检点类型"
        } else if (TextUtils.isEmpty(lineValue)) {
            false to "请选择第${position + 1}项巡检点条线"
        } else {
            true to ""
        }
    }
}
