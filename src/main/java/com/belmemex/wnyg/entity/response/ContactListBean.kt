/*
 * Models a department tree from a contact response: each node holds child departments, its own
 * staff and a selection flag, and each staff member has its own flag too. The counting methods
 * flatten the subtree rooted at a node through the companion helpers. Those helpers collect into
 * two shared lists that are cleared at the start of every call, so a list returned earlier changes
 * on the next call to the same helper. The name filters match a key against a name and its two
 * pinyin forms, ignoring case.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils
import java.io.Serializable

data class ContactListBean(
    var children: List<ContactListBean>?,
    val staffVos: List<StaffBean>?,
    val id: String,
    var level: Int?,
    val name: String?,
    val namePinyin: String,
    val namePinyinFull: String,
    val organizationId: Int,
    val originalId: String,
    val parentId: String?
): Serializable {

    val enable: Boolean? = null

    var isChoose: Boolean = false

    /**
     * A missing level reads as 0.
     */
    val levelValue: Int
        get() = level ?: 0


    class StaffBean(
        var staffId: String,
        var createdAt: String?,
        var departmentId: String?,
        var departmentsId: List<String>?,
        var departmentsName: String?,
        var enabled: Boolean?,
        var hiredDate: String,
        var lastLoginAt: String?,
        var leaved: String?,
        var remark: String?,
        var roleGroupNames: String,
        var staffName: String?,
        var staffPhone: String,
        var username: String,
        var staffNamePinYin: String?,
        var staffNamePinYinFull: String?,
        var departmentName: String?,
        var departmentParentsName: String?,
    ) : Serializable {

        var isChoose: Boolean = false

        /**
         * Builds an empty staff entry: every string field is "", departmentsId is an empty list
         * and enabled is true.
         */
        constructor() : this(
            "", "", "", arrayListOf(), "", true, "", "", "", "", "", "", "", "", "", "", "", ""
        )

        var addTime: Long = 0

        /**
         * If the parent path is null or empty, only departmentName is returned ("" when null);
         * otherwise the two are joined, e.g. parents "A" and department "B" give "A/B".
         */
        fun deptFullName(): String {
            return if(TextUtils.isEmpty(departmentParentsName)) {
                "${departmentName ?: ""}"
            } else {
                "${departmentParentsName ?: ""}/${departmentName ?: ""}"
            }
        }

        /**
         * An empty key matches every staff member; otherwise the key is a lowercase substring
         * match on the name or either pinyin field, with null fields read as "".
         */
        fun filter(key: String): Boolean {
            return if (TextUtils.isEmpty(key)) {
                true
            } else {
                if ("${staffName ?: ""}".lowercase().contains(key.lowercase(), false)) {
                    true
                } else if ("${staffNamePinYin ?: ""}".lowercase().contains(key.lowercase(), false)) {
                    true
                } else if ("${staffNamePinYinFull ?: ""}".lowercase().contains(key.lowercase(), false)) {
                    true
                } else {
                    false
                }
            }
        }
    }

    fun getChildDeptCount(): Int {
        // The walk starts from this node, so it is counted too: a node with two children, one of
        // which has one child, gives 4.
        val dataList = getAllDepList(listOf(this))
        return if (dataList.isEmpty()) {
            0
        } else {
            dataList.size
        }
    }

    fun getChildChooseCount(): Int {
        // Counts chosen departments across this node and all of its descendants.
        val dataList = getAllDepList(listOf(this))
        return if (dataList.isEmpty()) {
            0
        } else {
            var count = 0
            dataList.forEach { data ->
                if (data.isChoose) {
                    count++
                }
            }
            count
        }
    }

    fun getStaffCount(): Int {
        // Includes staff of every descendant department; the same staff object listed under two
        // departments is counted twice.
        val dataList = getDepStaffList(listOf(this))
        return if (dataList.isEmpty()) {
            0
        } else {
            dataList.size
        }
    }

    fun getMemberChooseCount(): Int {
        val dataList = getDepStaffList(listOf(this))
        return if (dataList.isEmpty()) {
            0
        } else {
            var count = 0
            dataList.forEach { data ->
                if (data.isChoose) {
                    count++
                }
            }
            count
        }
    }


    /**
     * An empty key matches every department; otherwise the key must appear in name, namePinyin or
     * namePinyinFull, ignoring case.
     */
    fun filter(key: String): Boolean {
        return if (TextUtils.isEmpty(key)) {
            true
        } else {
            if ("${name ?: ""}".lowercase().contains(key.lowercase(), false)) {
                true
            } else if (namePinyin.lowercase().contains(key.lowercase(), false)) {
                true
            } else if (namePinyinFull.lowercase().contains(key.lowercase(), false)) {
                true
            } else {
                false
            }
        }
    }


    fun isAllChoose(): Boolean {
        // A department with no staff is never fully chosen, so this returns false rather than
        // true.
        if (staffVos.isNullOrEmpty()) {
            return false
        }
        // Checks only this department's direct staff, not the staff of child departments.
        staffVos.forEach { staffVo ->
            if (!staffVo.isChoose) {
                return false
            }
        }
        return true
    }



    companion object {

        // 部门及其子部门下收集到的员工
        private val currentDepStaffCount = mutableListOf<StaffBean>()

        private val currentDepCount = mutableListOf<ContactListBean>()

        /**
         * Returns the shared list itself, so the result holds only until the next call; nodes come
         * in pre-order, each parent before its children.
         */
        fun getAllDepList(list: List<ContactListBean>?): List<ContactListBean> {
            currentDepCount.clear()
            buildDepList(list)
            return currentDepCount
        }

        /**
         * A null or empty children list ends that branch; recursion depth equals tree depth.
         */
        private fun buildDepList(list: List<ContactListBean>?) {
            list?.let { data ->
                data.forEach { item ->
                    currentDepCount.add(item)
                    item.children?.let { tmpList ->
                        if (tmpList.isNotEmpty()) {
                            buildDepList(tmpList.toMutableList())
                        }
                    }
                }
            }
        }


        fun getDepStaffList(list: List<ContactListBean>?): List<StaffBean> {
            currentDepStaffCount.clear()
            buildDepStaffList(list)
            return currentDepStaffCount
        }

        /**
         * Adds each node's staff before descending into its children.
         */
        private fun buildDepStaffList(list: List<ContactListBean>?) {
            list?.let { data ->
                data.forEach { item ->
                    currentDepStaffCount.addAll(item.staffVos?.toMutableList() ?: arrayListOf())
                    item.children?.let { tmpList ->
                        if (tmpList.isNotEmpty()) {
                            buildDepStaffList(tmpList.toMutableList())
                        }
                    }
                }
            }
        }
    }
}
