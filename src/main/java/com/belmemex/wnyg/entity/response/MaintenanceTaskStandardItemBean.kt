/*
 * Holds one standard item's title and content, with an optional icon.
 */
package com.belmemex.wnyg.entity.response

class MaintenanceTaskStandardItemBean(
    val title: String,
    val content: String,
    val icon: Int? = null
)
