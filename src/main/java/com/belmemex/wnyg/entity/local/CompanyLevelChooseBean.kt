/*
 * Department tree node built on an unchecked KQAppCheckBean. It exposes its children as the base
 * type's child list and reports level "4" as a project.
 */
package com.belmemex.wnyg.entity.local

import android.text.TextUtils
import com.pelmeza.basecore.entity.KQAppCheckBean

class CompanyLevelChooseBean : KQAppCheckBean(false) {

    var departmentId: String? = null
    var fullName: String? = null
    var level: String? = null
    var originalId: String? = null
    var children: MutableList<CompanyLevelChooseBean>? = null


    override fun getChildItemList(): MutableList<KQAppCheckBean>? {
        // The cast returns the same list object, so changes made through either reference affect
        // children.
        return children as MutableList<KQAppCheckBean>?
    }

    var name: String? = null
    var isOpen = false

    /**
     * Only the exact string "4" matches; a null level gives false.
     */
    fun isProject() = TextUtils.equals(level, "4")

}
