/*
 * Holds one defect item: its name and value, a health name and value, and a start and end range,
 * each kept as both text and value, plus a unit; every field is a nullable string.
 */
package com.belmemex.wnyg.entity.request

/**
 * Immutable and constructor-only, so all ten values must be passed, though any of them may be
 * null.
 */
class StandardDefectItemBean(
    val defectItemId: String?,
    val defectName: String?,
    val defectValue: String?,
    val healthName: String?,
    val healthValue: String?,
    val itemEndRangeText: String?,
    val itemEndRangeValue: String?,
    val itemStartRangeText: String?,
    val itemStartRangeValue: String?,
    val itemUnit: String?,
)
