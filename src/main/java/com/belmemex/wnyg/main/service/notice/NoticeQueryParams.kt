/*
 * Mutable filter state for notice queries: page number starting at 1, search keyword, picked tag
 * text and sort settings.
 */
package com.belmemex.wnyg.main.service.notice

class NoticeQueryParams {
    // 分页参数
    var pageNum: Int = 1

    // 不同查询方式的参数
    var keyword: String? = null
    var searchText: String? = null
    var sortField: String? = null
    var sortOrder: String? = null
}
