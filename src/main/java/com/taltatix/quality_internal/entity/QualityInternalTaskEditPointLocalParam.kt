/*
 * Serializable holder of a project id, task status, line form bean and plan type, with a check on
 * whether the form may be edited.
 */
package com.taltatix.quality_internal.entity

import android.text.TextUtils
import com.taltatix.quality_internal.entity.response.QualityInternalTaskLineFormBean
import java.io.Serializable

class QualityInternalTaskEditPointLocalParam : Serializable{
    var projectId: String? = null
    var taskStatus: String? = null
    var formBean: QualityInternalTaskLineFormBean? = null
    var planType: String? = null


    fun canEdit(): Boolean {
        val status = taskStatus
        return if (TextUtils.equals(status, "2")) {
            // Editing is allowed only when taskStatus equals "2", formBean is set and
            // hasInspection() is false; a null status fails the equals test and returns false.
            formBean != null && formBean!!.hasInspection().not()
        } else {
            false
        }
    }
}
