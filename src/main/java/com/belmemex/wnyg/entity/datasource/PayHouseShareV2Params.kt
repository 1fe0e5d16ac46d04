/*
 * Carries the payer, the amounts, the chosen bills and an optional H5 bill link for sharing a
 * payment. Everything is held in one Serializable object whose fields callers fill in directly.
 */
package com.belmemex.wnyg.entity.datasource

import com.belmemex.wnyg.entity.request.GetMultiCalledSmsMessageTemplateRequest
import com.belmemex.wnyg.entity.response.NameAndValueBean
import java.io.Serializable

class PayHouseShareV2Params : Serializable {
    var h5BillUrl: String? = null //分享h5
    var userId: String = ""
    var userName: String = ""
    var userPhone: String = ""
    var desensitizePhone: String = ""

    var houseNames: List<String>? = null //预缴多间房源

    var tempFee: Boolean = false //是否是预缴费用

    var feeAmount: String = "" //总费用
    var paidAmount: String = "" //已缴纳
    var reduceAmount: String = "" //减免
    /**
     * Null means the discount choice was never set, as opposed to true or false.
     */
    var useDiscount: Boolean? = null //是否勾选使用优惠

    var billAmount: String? = null  //总费用，勾选的总
    var feeTypeList: List<NameAndValueBean>? = null //搭配总费用
    var billCheckedList: List<GetMultiCalledSmsMessageTemplateRequest.BillCheckedBean>? = null  //勾选的费用Id

    /**
     * Defaults to true, so the download button shows unless a caller sets this to false.
     */
    var showDownloadPic = true //是否显示下载按钮

    var period:String?=null

}
