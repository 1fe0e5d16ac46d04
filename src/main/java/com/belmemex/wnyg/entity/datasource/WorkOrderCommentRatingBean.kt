/*
 * Holds one titled rating item for a work order comment, starting at 5.
 */
package com.belmemex.wnyg.entity.datasource

class WorkOrderCommentRatingBean constructor(val title: String) {
    var rating: Int = 5
}
