package com.belmemex.wnyg.entity.response

// The nested Common class holds small immutable data holders for rental schedule, date, price and trace types.
class RentalConfig{
    /**
     * Nested classes here are static by Kotlin default, so each holder is built without any
     * RentalConfig or Common instance.
     */
    class Common {
        data class OnlyStatu(val name: String, val type: String)

        data class ScheduleType(
            val name: String,
            val type: String
        )

        /**
         * The price fields stay strings, so any ordering between them is textual, not numeric.
         */
        data class SourceSalePrice(val f: String, val t: String)

        data class SourceSalePriceSingle(val f: String, val t: String)

        data class SourceScheduleType(
            val name: String,
            val type: String
        )

        data class SourceTraceType(val name: String, val type: String)

        data class SourceDateType(val alias: String, val name: String)

        /**
         * Generated equality compares all three strings.
         */
        data class TraceStatus(val finished: String, val invalid: String, val ready: String)

        data class TraceType(val name: String, val type: String)

        data class TrailClientTraceType(val name: String, val type: String)

        data class TrailSourceTraceType(val name: String, val type: String)

        data class SourceSalePriceUpgrade(val f: String, val t: String)

        private val type: List<String>? = null

        data class ScheduleDateType(val key: String, val name: String)

        data class OnlyDateType(val name: String, val type: String)

        data class RentPriceUpgrade(val f: String, val t: String)
    }
}
