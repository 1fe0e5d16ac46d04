/*
 * Holds a response payload as a fixed set of named string lists, one list per field, with no
 * behaviour beyond what a Kotlin data class generates.
 */
package com.belmemex.wnyg.entity.response

/**
 * Every list is nullable, so callers must treat null and empty separately; equality and copy
 * compare all 25 lists by value.
 */
data class Dictionary(
    val acArchType: List<String>?,
    val acCommunityType: List<String>?,
    val category: List<String>?,
    val clientBrainPower: List<String>?,
    val clientComeFrom: List<String>?,
    val clientStatus: List<String>?,
    val clientTags: List<String>?,
    val sourceComeFrom: List<String>?,
    val communityType: List<String>?,
    val decorate: List<String>?,
    val decorationLevel: List<String>?,
    val direction: List<String>?,
    val ecLeasePayWay: List<String>?,
    val exceptedTime: List<String>?,
    val hallAdd: List<String>?,
    val leasePayWay: List<String>?,
    val level: List<String>?,
    val ownerRelation: List<String>?,
    val payWay: List<String>?,
    val purpose: List<String>?,
    val roomAdd: List<String>?,
    val seeHouseTime: List<String>?,
    val supporting: List<String>?,
    val toiletAdd: List<String>?,
    val type: List<String>?,
)
