/*
 * A node of a site tree carrying ids for each layer, a type that maps to a depth, and its
 * children. getAllList flattens a tree depth-first into one shared companion list. Each call
 * clears and refills that same list, so a list returned earlier changes too.
 */
package com.pelmeza.basecore.entity.response

import android.text.TextUtils
import java.io.Serializable

class CommunityFloorTreeBean : Serializable {
    var fullName: String? = null

    //下列属性应用于任何模块都可以直接使用
//<editor-fold defaultstate="collapsed">

    var communityId: String? = null//小区id
    var projectId: String? = null//项目id
    var floorId: String? = null//楼层id
    var buildingId: String? = null// 楼栋id
    var houseId: String? = null//房屋id
    var originalId: String? = null//原始id
    var unitId: String? = null//单元id
    var formatId: String? = null//业态id
    var parentId: String? = null//父id
    var parentName: String? = null //父name
    var originalParentId: String? = null//原始父id
    var name: String? = null//名字
    var type: String? = null//类型->可以作为默认层级
    var level: Int? = null//层级
    var children: MutableList<CommunityFloorTreeBean>? = null//下级列表

//</editor-fold>

    fun filter(key: String): Boolean {
        // An empty key matches every node; otherwise a case-insensitive substring test on name,
        // with a null name treated as empty.
        if (TextUtils.isEmpty(key)) return true
        val lowerCaseName = (name ?: "").lowercase()
        return lowerCaseName.contains(key.lowercase())
    }

    /**
     * Depth by type: community 0, format 1, building 2, unit 3, floor 4, house 5. A null or empty
     * type gives -1, and an unknown type gives 0.
     */
    val customLevel: Int
        get() {
            if (TextUtils.isEmpty(type)) return -1
            when (type) {
                "community" -> return 0
                "format" -> return 1
                "building" -> return 2
                "floor" -> return 4
                "house" -> return 5
                "unit" -> return 3
            }
            return 0
        }

    //列表展示item的名字
    val resultShowName: String
        get() {
            return fullName ?: ""
        }

    companion object {
        //缓存树的深度列表
        private val currentDepCount = mutableListOf<CommunityFloorTreeBean>()

        /**
         * Pre-order walk: each node is added before its children, so a root with children x and y
         * yields root, x, x's subtree, y.
         */
        private fun buildDepList(list: MutableList<CommunityFloorTreeBean>?) {
            list?.forEach {
                currentDepCount.add(it)
                it.children?.run {
                    if (this.isNotEmpty()) {
                        buildDepList(it.children?.toMutableList())
                    }
                }
            }
        }

        // 整理树->获取树的所有子项
        // @param list  树插入的第一批数据
        fun getAllList(list: MutableList<CommunityFloorTreeBean>?): MutableList<CommunityFloorTreeBean> {
            currentDepCount.clear()
            buildDepList(list)
            return currentDepCount
        }

    }

}
