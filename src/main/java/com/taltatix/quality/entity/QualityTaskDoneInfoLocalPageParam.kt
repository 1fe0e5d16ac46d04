/*
 * Serializable page parameter carrying task ids plus a staff name and phone.
 */
package com.taltatix.quality.entity

import java.io.Serializable

class QualityTaskDoneInfoLocalPageParam : Serializable {
    var taskIds: List<String>? = null
    var staffName: String? = null
    var staffPhone: String? = null
}
