/*
 * Models the extra payload of a work order push: a jump type, a raw jumpParam JSON string, and a
 * title and content. getJumpParamBean parses that JSON with Gson into JumpParam, whose flag
 * methods read the nested OtherParam.
 */
package com.pelmeza.basecore.entity

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils

/**
 * @Description: 工单push额外信息
 */
class WorkOrderPushExtraData(val jumpType: String, val jumpParam: String) {

    //跳转页面
    var jumpUrl: String? = null
        private set
    var title: String? = ""
    var content: String? = ""


    override fun toString(): String {
        return "WorkOrderPushExtraData(jumpType='$jumpType', jumpParam='$jumpParam', title=$title, content=$content)"
    }


    class JumpParam(val orderType: String?,
                    val dataId: String?,
                    val orderContent: String?,
    ) {
        var status: Int? = null
        var houseId: String? = null
        var type: String? = null
            private set
        var lineValue: String? = null
        var otherParam: OtherParam? = null

        class OtherParam(val isFirstTime: Int?, val receiveType: Int?) {
            var lineValue: String? = null
        }

        /**
         * True only when otherParam is present and isFirstTime is exactly 1; a missing otherParam
         * gives false.
         */
        fun isFirstInformationBulletin(): Boolean {
            return otherParam?.isFirstTime == 1
        }

        fun isReceiveMessage(): Boolean {
            return otherParam?.receiveType == 1
        }

        /**
         * Leaves out status, houseId, type, lineValue and otherParam.
         */
        override fun toString(): String {
            return "JumpParam(orderType='$orderType', dataId='$dataId', orderContent='$orderContent')"
        }


    }

    companion object {
        //获取push 附带的数据
        fun getJumpParamBean(json: String): JumpParam {
            // Empty input skips parsing and returns a JumpParam with all fields null, so both flag
            // methods report false.
            if (TextUtils.isEmpty(json)) {
                return JumpParam(null, null, null)
            }
            return GsonUtils.fromJson(json, JumpParam::class.java)
        }
    }
}
