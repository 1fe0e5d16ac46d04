/*
 * Holds one home banner entry with an image URL, a sort key and a raw param string; the nested
 * Param type carries an action, id and optional url.
 */
package com.belmemex.wnyg.entity.response

data class HomeBannerListResponse(
    val id: String,
    val photoUrl: String,
    val sort: String,
    val param: String

) {
    class Param(val action: String,
                val id: String,
                val url: String?
    ) {
        /**
         * Known action names, each constant's value spelled the same as its own name.
         */
        companion object {
            const val NOTICE_DETAIL = "NOTICE_DETAIL"
            const val NOTICE = "NOTICE"
            const val COMMISSION = "COMMISSION"
            const val BUSINESSGUIDE = "BUSINESSGUIDE"
            const val BUSINESSGUIDE_DETAIL = "BUSINESSGUIDE_DETAIL"
        }
    }
}
