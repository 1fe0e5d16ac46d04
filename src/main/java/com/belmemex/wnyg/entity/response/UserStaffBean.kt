/*
 * Describes one staff member and derives a phone to show and an online state from nullable fields.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils
import com.pelmeza.basecore.entity.NameAndValueBean

class UserStaffBean(
    val staffId: String?,
    val userId: String?,
    val organizationId: String?,
    val username: String?,
    val staffName: String?,
    val workPhone: String?,
    val staffPhone: String?,
    val autoChangeStatus: Boolean?,
    val workStatus: NameAndValueBean?,

    ) {

    fun getPhoneStr(): String {
        // Prefers workPhone, falls back to staffPhone when workPhone is null or empty, and returns
        // an empty string if both are null.
        return if (TextUtils.isEmpty(workPhone)) {
            staffPhone ?: ""
        } else {
            workPhone ?: ""
        }
    }

    /**
     * True only when workStatus exists with value ON_LINE; null means false.
     */
    fun isWorkState(): Boolean {
        return workStatus?.let {
            TextUtils.equals(it.value, "ON_LINE")
        } ?: false
    }
}
