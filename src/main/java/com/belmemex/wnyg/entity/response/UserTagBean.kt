/*
 * Pairs a tag id and name with a mutable checked flag.
 */
package com.belmemex.wnyg.entity.response

class UserTagBean(
    val tagId: String,
    val name: String,
) {

    var checked = false
}
