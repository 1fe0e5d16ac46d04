/*
 * Models one node of a company-to-project organization tree, handing its children to the base
 * check bean as generic items and treating level "4" nodes as projects.
 */
package com.pelmeza.basecore.entity.response

import android.text.TextUtils
import com.pelmeza.basecore.entity.KQAppCheckBean

/**
 * describe： 公司-项目组织结构列表
 *
 */
class CompanyLevelChooseBean : KQAppCheckBean(false) {
    /**
     * Compared as text, and only "4" makes isProject true.
     */
    var level: String? = null
    var isOpen = false
    var departmentId: String? = null
    var fullName: String? = null
    var name: String? = null
    var originalId: String? = null
    var children: List<CompanyLevelChooseBean>? = null

    override fun getChildItemList(): MutableList<KQAppCheckBean>? {
        // The cast returns the same children list without copying it, so null children give null.
        @Suppress("UNCHECKED_CAST")
        return children as MutableList<KQAppCheckBean>?
    }

    /**
     * 是否是项目
     */
    val isProject: Boolean
        get() = TextUtils.equals(level, "4")
}
