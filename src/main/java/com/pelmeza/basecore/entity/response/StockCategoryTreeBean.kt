/*
 * Adapts a stock category node to BaseTreeBean, so the generic tree code can read it. Name, value
 * and level come from categoryName, categoryId and categoryLevel, with null turned into "" or 0.
 * The children list is read and replaced through the tree child methods. Outside code can set only
 * categoryName and children, since the other fields have private setters.
 */
package com.pelmeza.basecore.entity.response

import com.pelmeza.basecore.entity.BaseTreeBean

/**
 * 出入库类型树结构
 */
class StockCategoryTreeBean : BaseTreeBean() {

    var categoryCode: String? = null//分类编码
        private set
    var categoryId: String? = null//分类id
        private set
    var categoryLevel: Int? = null//分类级别
        private set
    var categoryName: String? = null//分类名称

    var children: List<StockCategoryTreeBean>? = null//子分类集合

    var parentCategoryId: String? = null//上级分类id
        private set
    var parentCode: String? = null//上级分类编码
        private set
    var remark: String? = null//备注
        private set

    override fun nameShow(): String {
        return categoryName ?: ""
    }

    override fun getCustomLevel(): Int {
        return categoryLevel ?: 0
    }

    override fun treeChildList(): MutableList<BaseTreeBean>? {
        return children as MutableList<BaseTreeBean>?
    }

    override fun setTreeChildList(treeList: List<BaseTreeBean>?) {
        try {
            children = treeList as List<StockCategoryTreeBean>?
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun value(): String {
        return categoryId ?: ""
    }

    override fun setNameValue(name: String) {
        categoryName = name
    }
}
