package com.belmemex.wnyg.entity.response

/**
 * common and lockRatio are private, so no code outside this class can read them, yet both still
 * count in equals, hashCode, toString and copy.
 */
data class RentalConfig(
    private val common: Common,
    private val lockRatio: Boolean
) {
    data class Common(
        val warrantDate21C: List<WarrantDate21c>,
        val warrantDateCommon: List<WarrantDateCommon>,
        val warrantSearch: List<WarrantSearch>
    ) {
        data class WarrantDate21c(
            val dateType: String,
            val name: String
        )

        data class WarrantDateCommon(
            val dateType: String,
            val name: String
        )

        data class WarrantSearch(
            val codeType: String,
            val name: String
        )
    }

    data class NewBargainTypeRatio(
        val data: Data,
        val diffSet: String,
        val lockRatio: Boolean,
        val typeClass: String,
        val typeName: String
    ) {
        data class Data(
            val notOnly: NotOnly,
            val only: Only
        ) {
            data class NotOnly(
                val client: List<Client>,
                val source: List<Source>,
                val sum: String
            ) {
                /**
                 * ratio is typed Any, so callers must check its runtime type before treating it as
                 * a number.
                 */
                data class Client(
                    val category: String,
                    val ratio: Any
                )

                data class Source(
                    val category: String,
                    val ratio: Any
                )
            }

            data class Only(
                val client: List<Client>,
                val source: List<Source>,
                val sum: Any
            ) {
                /**
                 * Unlike the other ratio fields, this one is an Int, so the two Client types are
                 * not interchangeable.
                 */
                data class Client(
                    val category: String,
                    val ratio: Int
                )

                data class Source(
                    val category: String,
                    val ratio: Any
                )
            }
        }
    }

    data class ViewOrg(
        val ifAgent: Boolean,
        val orgIds: List<Int>,
        val orgName: String
    )
}
