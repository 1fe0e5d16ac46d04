/*
 * Holds a node of a company tree and flattens a tree into its leaf companies. getChildCompanyList
 * and getLastChild call each other and keep descending until isLastLevel holds.
 */
package com.belmemex.wnyg.entity.response

data class BusinessAffiliatedCompanyBean(
    val children: List<BusinessAffiliatedCompanyBean>?,
    val code: String?,
    val companyId: String?,
    val enable: Boolean?,
    val fullName: String?,
    val name: String?,
    val organizationId: String?,
    val parentId: String?,
    val parentsName: String?
) {

    /**
     * Inverted flag: enable true gives 0, while false or null gives 1.
     */
    fun enableInt(): Int {
        return if (enable == true) 0 else 1
    }

    fun isLastLevel(): Boolean {
        return children.isNullOrEmpty()
    }

    companion object {

        /**
         * Works depth-first in list order, so [A{B, C{D}}] gives [B, D]. An empty list gives an
         * empty result.
         */
        fun getChildCompanyList(list: List<BusinessAffiliatedCompanyBean>): List<BusinessAffiliatedCompanyBean> {
            val childList = mutableListOf<BusinessAffiliatedCompanyBean>()
            if (list.isEmpty()) return childList
            list.forEach {
                childList.addAll(getLastChild(it))
            }
            return childList
        }

        fun getLastChild(item: BusinessAffiliatedCompanyBean): List<BusinessAffiliatedCompanyBean> {
            return if (item.isLastLevel()) listOf(item)
            else getChildCompanyList(item.children ?: arrayListOf())
        }
    }
}
