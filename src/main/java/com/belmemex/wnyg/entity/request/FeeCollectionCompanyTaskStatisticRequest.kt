/*
 * Holds filters for a company task statistic query; isEmpty and reset cover the same four fields
 * and both leave taskName out.
 */
package com.belmemex.wnyg.entity.request

import android.text.TextUtils

class FeeCollectionCompanyTaskStatisticRequest {
    var contractStatus: String? = null
    var levelId: String? = null
    var projectFormatValue: String? = null
    var status: String? = null
    var taskName: String? = null


    /**
     * True only when all four filter fields are null or empty strings, so a set taskName alone
     * still gives true.
     */
    fun isEmpty(): Boolean {
        return TextUtils.isEmpty(contractStatus)
                && TextUtils.isEmpty(levelId)
                && TextUtils.isEmpty(projectFormatValue)
                && TextUtils.isEmpty(status)
    }

    /**
     * After this, isEmpty returns true while taskName keeps its value.
     */
    fun reset() {
        contractStatus = null
        levelId = null
        projectFormatValue = null
        status = null
    }
}
