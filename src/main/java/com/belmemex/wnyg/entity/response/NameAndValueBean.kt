/*
 * Serializable name/value pair used as a selectable option, with optional children, extras and a
 * check state. Gson can fill value from a "value", "code" or "id" key. Identity rests on value
 * alone, so beans that differ only in name or flags are equal and collapse in sets.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.HashMap

class NameAndValueBean(var name: String?, @SerializedName(value = "value", alternate = ["code", "id"]) var value:String) : Serializable{

    var extras: HashMap<String, Any>? = null
    var childList: List<NameAndValueBean>? = null
    var projectExtraValue: ProjectExtraValueBean? = null
    var enabledFlag: Boolean? = true //是否可用，是否禁用,默认是可用的
    var args1: String? = null
    var housePatrolStatus: String? = null
    var checkState:Boolean = false
    class ProjectExtraValueBean : Serializable{
        var fullName:String? = null
        var namePinyin:String? = null
        var namePinyinFull:String? = null
        var enabledValue: Boolean? = null
        var virtualValue: Boolean? = null
        var withdrawalValue: Boolean? = null
    }

    /**
     * Hashes value only, which keeps it in step with equals.
     */
    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as NameAndValueBean

        if (value != other.value) return false

        return true
    }

    /**
     * A null enabledFlag counts as enabled; only an explicit false disables.
     */
    fun isForbidden():Boolean{
        return enabledFlag == false
    }

    /**
     * TextUtils.isEmpty is true for null or "", so a missing fullName falls back to name, then to
     * "".
     */
    fun showName():String{
        return if (TextUtils.isEmpty(projectExtraValue?.fullName)){
            name ?: ""
        } else{
            projectExtraValue?.fullName ?: ""
        }
    }
}
