/*
 * Models one node of a department tree: the department's own fields, its nested child departments
 * and its staff, each carrying an isChoose selection flag. Search matching happens per department
 * and per staff member through their filter methods, and the count methods answer questions about
 * the whole subtree below a node. To do that, they call the companion helpers, which walk the tree
 * depth-first and collect nodes or staff into two shared companion lists. Each helper clears its
 * list before filling it, so a returned list holds only the latest walk's result.
 */
package com.pelmeza.basecore.entity.response

import android.text.TextUtils
import com.pelmeza.basecore.entity.NameAndCodeBean
import java.io.Serializable
import java.util.Locale

/**
 * Only children, level and isChoose can be changed after construction; the other constructor
 * values stay fixed, and enable and fullName have private setters.
 */
data class ContactListBean(
    var children: MutableList<ContactListBean>?,
    val staffVos: MutableList<StaffBean>?,
    val id: String?=null,
    var level: Int?,
    val name: String?=null,
    val namePinyin: String?=null,
    val namePinyinFull: String?=null,
    val organizationId: Int,
    val originalId: String,
    val parentId: String?=null,
):Serializable {
    var enable: Boolean?=null
        private set
    var fullName: String?=null
        private set
    var isChoose:Boolean=false//是否选中
    /**
     * One staff member; when the staff list is built, deptNamePinyin and deptNamePinyinFull are
     * copied in from the owning department.
     */
    class StaffBean : Serializable{
        var staffNamePinYin:String?=null
        var staffNamePinYinFull:String?=null
        var deptNamePinyin:String?=null
        var deptNamePinyinFull:String?=null
        var isChoose:Boolean=false//是否选中
        var avatar: String?=null
        var departmentId: String?=null
        var departmentName: String?=null
        var departmentParentsName: String?=null
        var departmentsId: MutableList<String>?=null
        var departmentsName: String?=null
        var enabled: Boolean?=null
        var gender: String?=null
        var hiredDate: String?=null
        var lastLoginAt: String?=null
        var leaved: String?=null
        var positionNames: String?=null
        var remark: String?=null
        var roleGroupNames: String?=null
        var staffId: String?=null
        var staffName: String?=null
        var staffNumber: String?=null
        var staffPhone: String?=null
        var staffType: String?=null
        var username: String?=null
        var addTime: Long=0
        var createdAt: String?=null
        var workStatus: NameAndCodeBean?=null

        /**
         * 搜索
         */
        fun filter(key:String):Boolean{
            // An empty key matches every staff member; otherwise the first field that contains the
            // key as a case-insensitive substring decides the match, e.g. key "ZH" matches
            // staffName "zhang".
            return when {
                TextUtils.isEmpty(key) -> {
                    true
                }
                // Lowercasing with Locale.ROOT keeps the match the same on every device locale; a
                // null field becomes "" and so only matches an empty key.
                staffName.orEmpty().lowercase(Locale.ROOT).contains(key.lowercase(Locale.ROOT)) -> {
                    true
                }
                staffPhone.orEmpty().lowercase(Locale.ROOT).contains(key.lowercase(Locale.ROOT)) -> {
                    true
                }
                staffNumber.orEmpty().lowercase(Locale.ROOT).contains(key.lowercase(Locale.ROOT)) -> {
                    true
                }
                positionNames.orEmpty().lowercase(Locale.ROOT).contains(key.lowercase(Locale.ROOT)) -> {
                    true
                }
                staffNamePinYin.orEmpty().lowercase(Locale.ROOT).contains(key.lowercase(Locale.ROOT)) -> {
                    true
                }
                staffNamePinYinFull.orEmpty().lowercase(Locale.ROOT).contains(key.lowercase(Locale.ROOT)) -> {
                    true
                }
                departmentName.orEmpty().lowercase(Locale.ROOT).contains(key.lowercase(Locale.ROOT)) -> {
                    true
                }
                deptNamePinyin.orEmpty().lowercase(Locale.ROOT).contains(key.lowercase(Locale.ROOT)) -> {
                    true
                }
                deptNamePinyinFull.orEmpty().lowercase(Locale.ROOT).contains(key.lowercase(Locale.ROOT)) -> {
                    true
                }
                else -> false
            }
        }

        /**
         * 人员类型
         */
        fun staffTypeStr(): String {
            // Maps staffType "1", "2" or "3" to its label; null or any other code gives an empty
            // string.
            return when {
                TextUtils.equals(staffType, "1") -> {
                    "内部员工"
                }
                TextUtils.equals(staffType, "2") -> {
                    "外部供应商"
                }
                TextUtils.equals(staffType, "3") -> {
                    "外包员工"
                }
                else -> {
                    ""
                }
            }
        }

        fun deptFullName():String{
            // Produces "parents/name" only when departmentParentsName is non-empty, else just
            // departmentName, which may also be empty.
            return if(!TextUtils.isEmpty(departmentParentsName)){
                "${departmentParentsName.orEmpty()}/${departmentName.orEmpty()}"
            }else{
                departmentName.orEmpty()
            }
        }
    }

    fun levelOrZero(): Int {
        return level ?: 0
    }

    fun isAllChoose():Boolean{
        // Only a department with at least one staff member, every one of them marked isChoose,
        // counts as all chosen; direct staff only, not those of child departments.
        if(staffVos.isNullOrEmpty()) return false
        staffVos.forEach {
            if(!it.isChoose){
                return false
            }
        }
        return true
    }

    fun getChildDeptCount():Int{
        // The node itself is put in the starting list, so the count includes this department.
        // Example: one child which has one child of its own gives 3, and the result is never below
        // 1.
        val list= getAllDepList(arrayListOf(this))
        if(list.isEmpty()){
            return 0
        }
        return list.size
    }

    fun getChildChooseCount():Int{
        // Counts chosen departments in the whole subtree, this node included.
        val list= getAllDepList(arrayListOf(this))
        if(list.isEmpty()){
            return 0
        }
        var num=0
        list.forEach {
            if(it.isChoose){
                num++
            }
        }
        return num
    }

    fun getStaffCount():Int{
        // Counts staff across this department and all descendants; a person listed under two
        // departments is counted twice.
        val list= getDepStaffList(arrayListOf(this))
        if(list.isEmpty()){
            return 0
        }
        return list.size
    }

    fun getMemberChooseCount():Int{
        // Counts chosen staff across the subtree, walking the same flattened list as
        // getStaffCount.
        val list= getDepStaffList(arrayListOf(this))
        if(list.isEmpty()){
            return 0
        }
        var num=0
        list.forEach {
            if(it.isChoose){
                num++
            }
        }
        return num
    }

    fun filter(key:String):Boolean{
        // Same empty-key rule as StaffBean.filter, but only the department name and its two pinyin
        // forms are checked.
        return when {
            TextUtils.isEmpty(key) -> {
                true
            }
            name.orEmpty().toLowerCase().contains(key.toLowerCase()) -> {
                true
            }
            namePinyin.orEmpty().toLowerCase().contains(key.toLowerCase()) -> {
                true
            }
            namePinyinFull.orEmpty().toLowerCase().contains(key.toLowerCase()) -> {
                true
            }
            else -> false
        }
    }

    companion object{
        /**
         * Shared by every instance and every call, so two walks running at the same time would mix
         * their results.
         */
        private var currentDepCount:MutableList<ContactListBean> = mutableListOf()
        private var currentDepStaffCount:MutableList<StaffBean> = mutableListOf()

        /**
         * 单个部门的所以成员，递归向下遍历
         */
         private fun buildDepStaffList(list: MutableList<ContactListBean>?){
            if(list!=null){
                list.forEach {
                    // The list is copied but the StaffBean objects are not, so the pinyin
                    // assignments below change the staff stored in the tree.
                    val staffVosTemp=it.staffVos?.toMutableList() ?: arrayListOf()
                    staffVosTemp.forEach{st->
                        st.deptNamePinyin=it.namePinyin
                        st.deptNamePinyinFull=it.namePinyinFull
                    }
                    currentDepStaffCount.addAll(staffVosTemp)
                    //递归向下遍历
                    if(!it.children.isNullOrEmpty()){
                        // Recursion depth equals tree depth, and children are handled after the
                        // department's own staff, giving a depth-first order.
                        buildDepStaffList(it.children?.toMutableList())
                    }
                }
            }
        }


        /**
         * 递归向下遍历 获取所有子部门
         */
        private fun buildDepList(list: MutableList<ContactListBean>?){
            if(list!=null){
                list.forEach {
                    currentDepCount.add(it)
                    //递归向下遍历
                    if(!it.children.isNullOrEmpty()){
                        buildDepList(it.children?.toMutableList())
                    }
                }
            }
        }

        /**
         * list : 子部门 会向下递归遍历
         * 返回部门所有成员
         */
        fun getDepStaffList(list: MutableList<ContactListBean>?):MutableList<StaffBean>{
            // Clearing first means each call returns only the given subtree, and a list returned
            // earlier is emptied and refilled by the next call.
            currentDepStaffCount.clear()
            buildDepStaffList(list)
            return currentDepStaffCount
        }

        /**
         * list : 子部门 会向下递归遍历
         * 返回所有部门
         */
       fun getAllDepList(list: MutableList<ContactListBean>?):MutableList<ContactListBean>{
            // Every node is added before its children are visited, so the result lists parents
            // ahead of their descendants.
            currentDepCount.clear()
            buildDepList(list)
            return currentDepCount
        }
    }

}
