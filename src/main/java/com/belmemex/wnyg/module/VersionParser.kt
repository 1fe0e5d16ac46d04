/*
 * Turns the update server's JSON into XUpdate's UpdateEntity by way of VersionBean; if Gson yields
 * null, an empty UpdateEntity is returned.
 */
package com.belmemex.wnyg.module

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.pelmeza.basecore.AppContext
import com.pelmeza.basecore.util.AppInfoUtils
import com.belmemex.wnyg.entity.response.VersionBean
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.proxy.impl.AbstractUpdateParser

/**
 * 版本更新解析器
 */
class VersionParser : AbstractUpdateParser() {
    override fun parseJson(json: String): UpdateEntity {
        LogUtils.d("版本更新的json: $json")
        val versionBean = GsonUtils.fromJson(json, VersionBean::class.java)

        val updateEntity = UpdateEntity()
        versionBean?.let {
            // An update exists only when the server's code is greater than the installed one; a
            // missing code becomes -1, so a null latestVersionCode against installed code 12 means
            // no update.
            updateEntity.setHasUpdate(
                (versionBean.latestVersionCode?.toInt()
                    ?: -1) > AppInfoUtils.getVersionCode(AppContext.getContext())
            )
            // A missing froceUpgrade flag makes the update optional.
            updateEntity.setForce(versionBean.froceUpgrade ?: false)
            updateEntity.setVersionCode(versionBean.latestVersionCode?.toInt() ?: 0)
            updateEntity.setVersionName(versionBean.latestVersionName ?: "")
            updateEntity.setUpdateContent(versionBean.upgradeFeature)
            updateEntity.setDownloadUrl(versionBean.upgradeUrl)
        }

        return updateEntity
    }
}
