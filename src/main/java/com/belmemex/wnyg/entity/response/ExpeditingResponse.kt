/*
 * Plain value holders for a fee-reminder reply: an envelope with code, message and result flag
 * wraps one Data record naming a house, its community, its customers and an optional list of
 * unpaid fee lines.
 */
package com.belmemex.wnyg.entity.response

/*催费*/
data class ExpeditingResponse(val code: String, val data: Data, val message: String, val result: Boolean) {
    data class Data(
        val communityName: String,
        val customerName: String,
        val customerVos: List<CustomerVo>,
        val billIos: List<FeeVo>?,//欠费明细
        val houseName: String,
        val houseCode:String
    ) {
        /**
         * Fields typed Any carry no static type, so code reading them must check the runtime type
         * first.
         */
        data class CustomerVo(
            val avatar: String,
            val dateOfBirth: Any,
            val education: String,
            val gender: Gender,
            val hasBindWechat: Boolean,
            val hasVerified: Boolean,
            val houses: Any,
            val idNo: String,
            val idType: IdType,
            val name: String,
            val nation: String,
            val orders: Any,
            val phone: String,
            val tags: Any,
            val type: Type,
            val userAccessRecord: Any,
            val userId: String,
            val vehicleAccessRecord: Any
        ) {
            /**
             * A code paired with its display text.
             */
            data class Type(val code: String, val value: String)
            data class Gender(val code: String, val name: String)
            data class IdType(val code: String, val value: String)
        }

        /**
         * Every field is nullable, so any value of a fee line may be absent; payTag reuses the
         * customer Type pair.
         */
        data class FeeVo(
            val fee: Double?,//费用
            val itemName: String?,//费用名称
            val itemCode: String?,//费用编码
            val startDate: String?,//开始时间
            val endDate: String?,//结束时间
            val payTag: CustomerVo.Type?//费用类型
        )
    }
}
