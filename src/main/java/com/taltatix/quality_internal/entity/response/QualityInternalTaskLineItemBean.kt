/*
 * Carries per-line summary figures for a task, such as pass counts, rates and scores, all held as
 * nullable strings.
 */
package com.taltatix.quality_internal.entity.response

import java.io.Serializable

class QualityInternalTaskLineItemBean(
    val lineName: String?,
    val linePassCount: String?,
    val linePassRate: String?,
    val lineTotalCount: String?,
    val lineValue: String?,
    val score: String?,
    val scoreRate: String?,
    val winScore: String?
) : Serializable
