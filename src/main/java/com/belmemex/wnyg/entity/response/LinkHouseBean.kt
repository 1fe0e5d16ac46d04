/*
 * Plain holder for a linked house's names, relation id and relation type, all nullable.
 */
package com.belmemex.wnyg.entity.response

class LinkHouseBean(
        val name: String?,
        val fullName: String?,
        val relationHouseId: String?,
        val relationType: String?
) {
}
