/*
 * Serializable name and value option with a check flag, optional children, extras and project
 * details; equality and hashing use value alone, so beans match by value in sets and maps.
 * getValidNameStr joins the names of checked items for display.
 */
package com.pelmeza.basecore.entity

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class NameAndValueBean(
    var name: String?,

    @SerializedName(value = "value", alternate = ["code", "id"])
    var value: String,
) : Serializable {

    var args1: String? = null

    var checkState = false

    var childList: MutableList<NameAndValueBean>? = null

    var extraBody: String? = null

    var enabledFlag:Boolean? = true

    var extras: HashMap<String, Any>? = null

    var housePatrolStatus: String? = null

    class ProjectExtraValueBean : Serializable {
        var fullName: String? = null
        var namePinyin: String? = null
        var namePinyinFull: String? = null
        var virtualValue: Boolean? = null
        var withdrawalValue: Boolean? = null
        var enabledValue:Boolean? = null
    }

    var projectExtraValue: ProjectExtraValueBean? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Compares exact classes, so a subclass instance never equals this.
        if (other?.javaClass != NameAndValueBean::class.java) {
            return false
        }
        val bean = other as NameAndValueBean
        return value == bean.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    fun isForbidden():Boolean{
        // Null counts as enabled; only an explicit false is forbidden.
        return enabledFlag==false
    }

    fun showName(): String {
        // A non-empty project full name takes priority over name.
        if (!TextUtils.isEmpty(projectExtraValue?.fullName)) {
            return projectExtraValue?.fullName.orEmpty()
        }
        return name.orEmpty()
    }
}

/**
 * 拼接名称集合，生成用于展示的名称字符串内容
 * @param list List<NameAndValueBean>?
 * @param splitText String
 * @return String
 */
fun getValidNameStr(
    list: List<NameAndValueBean>?,
    splitText: String = " ",
): String {
    if (list.isNullOrEmpty()) {
        return ""
    }
    val realList = list.filterNotNull().filter { it.checkState }
    if (realList.isEmpty()) {
        return ""
    }
    var validNameStrBuilder = ""
    realList.forEach {
        validNameStrBuilder += "${it.name ?: ""}$splitText"
    }
    // Drops the trailing separator: checked A and B with " " give "A B"; a null name leaves an
    // empty slot.
    return validNameStrBuilder.removeSuffix(splitText)
}
