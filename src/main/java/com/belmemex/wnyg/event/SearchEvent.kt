package com.belmemex.wnyg.event

/**
 * 搜索
 * @property refresh Boolean
 */
data class SearchEvent(var refresh: Boolean)
