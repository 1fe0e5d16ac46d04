/*
 * Nested immutable data classes model a paged response envelope: each row holds monthly entries,
 * and each month lists its fees.
 */
package com.belmemex.wnyg.entity.response

data class ExpeditionItemDetailResponse(
    val code: String,
    val data: Data,
    val message: String,
    val result: Boolean
) {
    /**
     * The pages field is typed Any, so callers must check or cast it before use.
     */
    data class Data(
        val current: Int,
        val limit: Int,
        val pages: Any,
        val rows: List<Row>,
        val total: Int
    ) {
        data class Row(
            val billMonthVos: List<BillMonthVo>,
            val title: String
        ) {
            /**
             * The same PayTag type is used on each month and on each of its fees, so both levels
             * carry a code and a name.
             */
            data class BillMonthVo(
                val feeVos: List<FeeVo>,
                val hasChild: Boolean,
                val month: String,
                val payTag: PayTag,
                val total: Double
            ) {
                data class FeeVo(
                    val fee: Double,
                    val feeName: String,
                    val payTag: PayTag
                )

                data class PayTag(
                    val code: String,
                    val name: String
                )
            }
        }
    }
}
