/*
 * Carries one record of a list response: layout counts, starting numbers, status flags, free-form
 * values typed Any, and a nested suffix holder, with one derived flag read from type.
 */
package com.belmemex.wnyg.entity.response

data class RidgepoleListResponse(
    val archType: String,
    val communityId: Int,
    val createdAt: String,
    val door: Int,
    val elevator: Int,
    val extraData: ExtraData,
    val hasUnity: Int,
    val household: Int,
    val id: String,
    val isContinue: Int,
    val isDone: Int,
    val isOver: Int,
    val isZero: String,
    val links: Any,
    val maxLayer: Int,
    val maxUnity: Int,
    val name: String,
    val note: Any,
    val order: Int,
    val postfix: String,
    val startingDoor: Int,
    val startingFloor: Int,
    val startingSuffix: String,
    val startingUnity: Int,
    val status: String,
    val updatedAt: String,
    val years: Any,
    val type: String?


    ) {
    /**
     * Groups three suffix strings with a doors list whose element type is left open as Any.
     */
    data class ExtraData(
        val doors: List<Any>,
        val fnameSuffix: String,
        val rnameSuffix: String,
        val unameSuffix: String
    )

    val ifUsed: Boolean
        get() {
            // A null type and an empty string both give false; "A" gives true.
            return !type.isNullOrEmpty()
        }

}
