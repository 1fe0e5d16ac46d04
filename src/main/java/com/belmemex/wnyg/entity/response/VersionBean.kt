package com.belmemex.wnyg.entity.response

import com.blankj.utilcode.util.AppUtils
import java.io.Serializable

/**
 * The latest app version the server offers, and whether installing it is forced.
 */
data class VersionBean(
    val latestVersionCode: String?,
    val latestVersionName: String?,
    val froceUpgrade: Boolean?,
    val upgradeFeature: String?,
    val upgradeUrl: String?
) : Serializable {
    /** True when the offered code is above the installed one; a missing or unreadable code never is. */
    fun needUpdate() = (latestVersionCode?.toIntOrNull() ?: -1) > AppUtils.getAppVersionCode()
}
