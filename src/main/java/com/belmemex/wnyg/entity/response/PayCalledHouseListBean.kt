/*
 * Describes a house that can be billed, with a nested Serializable member type carrying a person's
 * contact and relation details plus UI selection state. Members give display text, an owner check
 * and an expiry check derived from nullable fields.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils

import com.pelmeza.basecore.entity.NameAndValueBean

import java.io.Serializable

/**
 * @description 可出账房屋列表
 *
 */
class PayCalledHouseListBean(val houseId: String?, val houseName: String?) : Serializable {

    /**
     *  可出账的成员信息
     */
    class PayCalledHouseMemberBean(val userId: String?, val realName: String?,
            val avatar: String?, val relationType: NameAndValueBean?, val phone: String?,
            val desensitizePhone: String?, val expired: Boolean? = false) : Serializable {


        //是否选中
        var checkFlag: Boolean = false
        //是否可选项
        var enableFlag: Boolean = true

        /**
         * 姓名+关系类型
         */
        fun getNameAndRelationTypeInfo(): String {
            // A null realName prints as "null"; a missing relation name leaves empty full-width
            // parentheses.
            return "${realName}（${relationType?.name ?: ""}）"
        }

        /**
         * 是否是业主
         */
        fun isOwner(): Boolean {
            return TextUtils.equals("1", relationType?.value)
        }

        /**
         * 是否过期
         */
        fun isExpiredFlag(): Boolean {
            return expired ?: false
        }
    }
}
