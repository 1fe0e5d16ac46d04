package com.belmemex.wnyg.entity.datasource

/**
 * One picture of a house source: its url, the title of its group and the group's index.
 */
class PictureBean {
    var url: String? = null
    var title: String? = null
    var pos: Int = 0
    var checked: Boolean = false
}
