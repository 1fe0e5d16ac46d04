/*
 * Read-only inspection plan template from the server; equipment categories come both as an ID list
 * and as one names string, and every field is nullable.
 */
package com.belmemex.wnyg.entity.response

class InspectionPlanTemplateResponse(
    val templateId: String?,
    val templateType: String?,
    val templateName: String?,
    val templateNo: String?,
    val standardId: String?,
    val standardName: String?,
    val equipmentCategoryIds: List<String>?,
    val equipmentCategoryNames: String?,
    val enabled: Boolean?,
    val remark: String?,
    val createdName: String?,
    val updatedAt: String?
)
