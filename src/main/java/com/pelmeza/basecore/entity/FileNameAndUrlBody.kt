/*
 * Pairs a fixed file URL with a renamable file name.
 */
package com.pelmeza.basecore.entity

class FileNameAndUrlBody(
    var fileName: String,
    val fileUrl: String
)
