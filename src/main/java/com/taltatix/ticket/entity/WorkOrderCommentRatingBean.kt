/*
 * Pairs a fixed title with a mutable star rating that starts at five.
 */
package com.taltatix.ticket.entity

class WorkOrderCommentRatingBean(val title: String) {
    var rating: Int = 5     //星星数
}
