package com.belmemex.wnyg.entity.datasource

/**
 * 附件名称 和 fileUrl
 */
class FileNameAndUrlBody constructor(var fileName: String,
                                     val fileUrl: String)
