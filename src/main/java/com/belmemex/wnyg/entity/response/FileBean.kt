/*
 * Serializable pair of a file name and its address.
 */
package com.belmemex.wnyg.entity.response

import java.io.Serializable

class FileBean(
    // 文件名称
    val fileName: String?,
    // 文件地址
    val fileUrl: String?
): Serializable
