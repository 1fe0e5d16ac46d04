package com.belmemex.wnyg.module

import com.blankj.utilcode.util.m_2
import com.blankj.utilcode.util.r
import com.pelmeza.basecore.AppContext
import com.pelmeza.basecore.util.AppInfoUtils
import com.belmemex.wnyg.entity.response.VersionBean
import f.y.a.k.c_2
import f.y.a.n.i.a

/**
 * 版本更新解析器
 */
class VersionParser : a() {
    override fun a(json: String): c_2 {
        r.r("版本更新的json: $json")
        val versionBean = m_2.d(json, VersionBean::class.java)

        val updateEntity = c_2()
        // When the bean is null, the entity is returned with no fields set.
        versionBean?.let {
            // An update is flagged only when the server code exceeds the installed one; a missing
            // code becomes -1, so it is never flagged.
            updateEntity.p(
                (versionBean.latestVersionCode?.toInt()
                    ?: -1) > AppInfoUtils.getVersionCode(AppContext.getContext())
            )
            updateEntity.o(versionBean.froceUpgrade ?: false)
            updateEntity.w(versionBean.latestVersionCode?.toInt() ?: 0)
            updateEntity.x(versionBean.latestVersionName ?: "")
            updateEntity.u(versionBean.upgradeFeature)
            updateEntity.n(versionBean.upgradeUrl)
        }

        return updateEntity
    }
}
