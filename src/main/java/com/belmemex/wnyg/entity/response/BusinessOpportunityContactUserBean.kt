/*
 * Models an editable contact or intermediary entry. The factory sets its type, the type checks
 * choose the wording, and submitCheck validates the entry before it is saved.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils

class BusinessOpportunityContactUserBean {


    var id: String? = null//联系人id

    var contactType: String? = null//联系人类型：0联系人，1中间人

    var contactName: String? = null//联系人姓名/中间人姓名

    var contactPosition: String? = null//岗位

    var contactCompany: String? = null//所属公司

    var contactPhone: String? = null//联系电话

    var contactEmail: String? = null//邮箱

    var remark: String? = null//备注

    constructor()

    companion object {
        // true creates a contact ("0") and false an intermediary ("1"). All other fields stay
        // null.
        fun newContactUserBean(isContactUser: Boolean): BusinessOpportunityContactUserBean {
            val bean =
                BusinessOpportunityContactUserBean()
            bean.contactType = if (isContactUser) "0" else "1"
            return bean
        }
    }

    fun isContactType(): Boolean {
        return TextUtils.equals(contactType, "0")
    }

    fun isMiddleType(): Boolean {
        return TextUtils.equals(contactType, "1")
    }

    /**
     * Selection state is kept on the bean itself and is false until set.
     */
    var chooseFlag:Boolean = false

    /**
     * Checks the name, then the phone, and returns false with a prompt for the first empty one.
     * Any type other than "0" uses the intermediary wording.
     */
    fun submitCheck(): Pair<Boolean, String?> {
        val endName = if (isContactType()) "联系人" else "中间人"
        if (TextUtils.isEmpty(contactName)) {
            return Pair(false, "请输入${endName}姓名")
        }
        if (TextUtils.isEmpty(contactPhone)) {
            return Pair(false, "请输入${endName}电话")
        }
        return Pair(true, "")
    }
}
