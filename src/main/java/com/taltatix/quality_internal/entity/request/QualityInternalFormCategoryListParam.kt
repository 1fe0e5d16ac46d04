/*
 * Category list query by line value, line name and category name.
 */
package com.taltatix.quality_internal.entity.request

class QualityInternalFormCategoryListParam {
    var lineValue: String? = null
    var lineName: String? = null
    var categoryName: String? = null

}
