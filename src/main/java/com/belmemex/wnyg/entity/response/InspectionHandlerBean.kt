/*
 * Serializable inspection handler; handlerType stays private and is exposed only through
 * isMainHandler, which is false for null or any other code.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils
import java.io.Serializable

class InspectionHandlerBean(
    public val staffId: String?,
    public val staffName: String?,
    public val staffPhone: String?,
    private val handlerType: String?
) : Serializable {

    fun isMainHandler() = TextUtils.equals(handlerType, "1")
}
