/*
 * Carries a work-order push's jump type, its raw jumpParam JSON string, and a title and content.
 * getJumpParamBean turns that JSON into a JumpParam, whose optional OtherParam drives the
 * first-bulletin and received-message checks.
 */
package com.belmemex.wnyg.entity.datasource

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils

class WorkOrderPushExtraData(val jumpType: String, val jumpParam: String) {

    var jumpUrl: String? = null
        private set
    var title: String? = ""
    var content: String? = ""


    class JumpParam(val orderType: String?, val dataId: String?, val orderContent: String?) {
        //用于展示的code对应的value
        var lineValue: String? = null

        var type: String? = null
            private set

        var otherParam: OtherParam? = null

        class OtherParam(val isFirstTime: Int?, /**
         * 是否权限接受
         */
        val receiveType: Int?) {

            //用于展示的code对应的value
            var lineValue: String? = null

        }

        /**
         * This is false when otherParam is null or isFirstTime is anything other than 1.
         */
        fun isFirstInformationBulletin() = otherParam?.isFirstTime == 1


        /**
         * As with the bulletin check, a missing otherParam or any receiveType other than 1 gives
         * false.
         */
        fun isReceiveMessage() = otherParam?.receiveType == 1


        override fun toString(): String {
            return "JumpParam(orderType='$orderType', dataId='$dataId', orderContent='$orderContent')"
        }


    }


    companion object {
        /**
         * 解析jumpParam字符串，吧json转化为bean
         */
        fun getJumpParamBean(json: String): JumpParam = if (TextUtils.isEmpty(json)) {
            // An empty string skips Gson and gives a JumpParam whose three fields are all null.
            JumpParam(null, null, null)
        } else {
            // Gson fills orderType, dataId and orderContent by their field names; fields missing
            // from the JSON stay null.
            GsonUtils.fromJson(json, JumpParam::class.java)
        }
    }

    override fun toString(): String {
        return "WorkOrderPushExtraData(jumpType='$jumpType', jumpParam='$jumpParam', title=$title, content=$content)"
    }


}
