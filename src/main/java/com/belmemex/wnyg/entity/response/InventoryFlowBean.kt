package com.belmemex.wnyg.entity.response

import java.io.Serializable

/**
 * 出入库对象
 */
class InventoryFlowBean(
    //关联单据code
    val relationCode: String?,
    //关联单据id
    val relationId: String?,
    //关联单据类型
    val relationType: String?,
) : Serializable {
}
