/*
 * Serializable per-process summary with a count, name, value, score and the task standards under
 * it; all fields are nullable.
 */
package com.taltatix.quality_internal.entity.response

import java.io.Serializable

class QualityInternalProcessesBean(
        val processCount: String?,
        val processName: String?,
        val processValue: String?,
        /**
         * 案场合格率
         */
        val score: String?,
        /**
         * 任务模板内容
         */
        val taskStandardVos: List<QualityInternalTaskStandardBean>?
) : Serializable
