/*
 * Holds a file's path and name, both nullable, with no behaviour.
 */
package com.belmemex.wnyg.entity.response

class InspectionTaskStandardFileBean(
    //文件路径
    val url: String?,
    //文件名称
    val fileName: String?,
) {
}
