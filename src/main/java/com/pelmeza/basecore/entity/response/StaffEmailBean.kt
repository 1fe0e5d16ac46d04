package com.pelmeza.basecore.entity.response

/**
 * loginUrl may be null, so check it before use.
 */
class StaffEmailBean(//邮箱信息
    val loginUrl: String?//邮箱URL
)
