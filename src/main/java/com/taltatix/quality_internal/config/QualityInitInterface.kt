/*
 * Supplies the QualityInternalTaskFormDao that callers obtain through getDelegate.
 */
package com.taltatix.quality_internal.config

import com.taltatix.quality_internal.dao.QualityInternalTaskFormDao

interface QualityInitInterface {
    fun getDelegate() : QualityInternalTaskFormDao
}
