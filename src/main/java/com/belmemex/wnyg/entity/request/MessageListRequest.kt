/*
 * Holds message-list filters. isEmpty checks only the module value and the send-time range. reset
 * clears just those three fields and leaves the type, read flag and title untouched.
 */
package com.belmemex.wnyg.entity.request

import android.text.TextUtils

class MessageListRequest {
    var siteMessageType: String? = null
    var moduleValue: String? = null
    var read:Boolean  ?= null
    var title:String ?= null
    var sendStartTime: String? = null
    var sendEndTime: String? = null

    fun isEmpty(): Boolean {
        return TextUtils.isEmpty(moduleValue) && TextUtils.isEmpty(sendEndTime) && TextUtils.isEmpty(sendStartTime)
    }

    fun reset(){
        moduleValue = null
        sendStartTime = null
        sendEndTime = null
    }
}
