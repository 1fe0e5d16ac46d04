package com.pelmeza.basecore.event

/**
 * description: 搜索事件
 */
data class SearchEvent(
    val refresh: Boolean = false
)
