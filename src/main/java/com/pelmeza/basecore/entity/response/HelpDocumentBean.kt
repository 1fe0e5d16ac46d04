/*
 * Read-only help document entry where every field, enabled included, is nullable.
 */
package com.pelmeza.basecore.entity.response

class HelpDocumentBean(
    val applicationCode: String?,
    val documentId: String?,
    val enabled: Boolean?,
    val helpUrl: String?,
    val pageCode: String?,
    val title: String?
)
