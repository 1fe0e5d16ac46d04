package com.belmemex.wnyg.entity.response

/**
 * Holds one customer list entry with three nested data types; the data class generates equals,
 * hashCode and copy over all 18 constructor properties.
 */
data class CustomerListDataReponse(
        val archsqureRange: Range,
        val bookMark: Int,
        val buttons: Buttons,
        val district: List<String>,
        val followedAt: String,
        val gender: String,
        val id: Int,
        val mobiles: List<Mobile>,
        val name: String,
        val priceRange: Range,
        val priceUnit: String,
        val protectorName: String,
        val rentPriceRange: Range,
        val stage: String,
        val tags: Tags,
        val title: String,
        val type: String,
        val uuid: String
) {

    /**
     * Builds a text that always starts with " | " and appends f and t of archsqureRange with a ㎡
     * suffix, choosing the form by which of the two is null.
     */
    fun getArchsqureRangeStr(): String {
        // With f and t both null, this bare separator is returned unchanged.
        var result= " | "
        if (archsqureRange?.f != null && archsqureRange?.t == null) {
            // Example: f=50, t=null gives " | 50㎡以上".
            result = " | " + archsqureRange.f + "㎡以上"
        } else if (archsqureRange?.f == null && archsqureRange?.t != null) {
            // A missing f is shown as 0, so f=null, t=90 gives " | 0-90㎡".
            result = " | 0-" + archsqureRange.t + "㎡"
        } else if (archsqureRange?.f != null && archsqureRange.t != null) {
            result  = " | " + archsqureRange.f + "-" + archsqureRange.t + "㎡"
        }
        return result
    }

    /**
     * Joins districts with a middle dot, so ["A","B"] gives "A·B" and an empty list gives "".
     */
    fun getDistricts():String{
        return district.joinToString ("·" )
    }

    fun getPriceRangeInfo(): String {
        // Only an exact match with this literal selects rentPriceRange; any other type falls back
        // to priceRange.
        var isRent =type=="求租"
        val currentPriceRate=if(isRent)rentPriceRange else priceRange
        var result = currentPriceRate.f?.toString() ?: ""
        if (currentPriceRate?.f!=null&&currentPriceRate?.t!=null) {
            // A dash is added only when both ends exist. With unit U, f=200 and t=300 give
            // "200-300U", f=200 alone gives "200U", and both null give just "U".
            result += "-"
        }
        result += (currentPriceRate?.t?.toString()) ?: ""
        result += priceUnit
        return result
    }

    data class Tags(
            val approveStatus: Boolean,
            val fullAmount: Boolean,
            val isEducation: Boolean,
            val isSharer: Boolean,
            val isSubway: Boolean,
            val isUrgent: Boolean,
            val privateStatus: Boolean
    )

    data class Mobile(
            val clientPhoneId: Int,
            val gender: String,
            val ifCall: Boolean,
            val ifViewClientName: Boolean,
            val mobile: String,
            val mobileType: String,
            val phone: String,
            val phoneAttr: String,
            val username: String
    )

    data class Buttons(
            val ifMobile: Boolean,
            val ifMobileMessage: String,
            val ifSchedule: Boolean,
            val ifScheduleMessage: String,
            val ifSourceClientReturn: Boolean,
            val ifViewClientName: Boolean,
            val ifViewClientNameMessage: String,
            val ifViewMobile: Boolean,
            val ifViewMobileMessage: String
    )
}
