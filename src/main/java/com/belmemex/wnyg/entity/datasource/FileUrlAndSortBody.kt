package com.belmemex.wnyg.entity.datasource

/**
 * 附件fileUrl 和 sort
 */
class FileUrlAndSortBody constructor(val fileUrl: String,
                                     val sort: Int)
