package com.belmemex.wnyg.entity.response

/**
 * Every field starts null and stays so unless set.
 */
class HomeMenuBean {
    var code: String? = null//功能编码
    var name: String? = null//功能名称
    var systemMenuId: String? = null//功能id
    var sort: Int? = null//排序
    var externalLinkUrl: String? = null//外部链接地址
}
