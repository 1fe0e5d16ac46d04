/*
 * Answers permission checks by flattening a stored menu tree. getUserAuthWrapper parses the JSON
 * in Settings.Account.menuTree with Gson and assigns it to authTree. The authTree setter rebuilds
 * authList by walking every node and its children. getAuthNameByCode and hasAuthorization both
 * search authList for a node whose code equals the given one.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.pelmeza.basecore.config.Settings

class UserAuthWrapper {

    /**
     * 展开后的全部菜单
     */
    var authList: MutableList<UserAuthMenuBean>? = null


    /**
     * 用户菜单树
     */
    var authTree: List<UserAuthMenuBean>?  = null
        set(value){
            field = value
            // A fresh list is created on each assignment, so nodes from an earlier tree never
            // remain. A null or empty tree leaves it empty, and both lookups then return false.
            authList = mutableListOf()
            if (!value.isNullOrEmpty()){
                getAllMenuList(value)
            }
        }

    /**
     * 获取权限名通过code
     */
    fun getAuthNameByCode(authorCode: String): Boolean {
        if (authList.isNullOrEmpty())
            return false
        else {
            val menuBean =
                authList!!.find { TextUtils.equals(it.code, authorCode) }
            return menuBean != null
        }
    }


    fun hasAuthorization(authorCode: String):Boolean{
        if (authList.isNullOrEmpty()){
            return false
        }else {
            val menuBean =
                authList?.find { TextUtils.equals(it.code, authorCode) }
            return menuBean != null
        }
    }

    /**
     * 将菜单树递归展开到authList
     */
    private fun getAllMenuList(treeList: List<UserAuthMenuBean>?) {
        if (!treeList.isNullOrEmpty()) {
            // Each node is added before its children, e.g. root A with child B gives [A, B].
            for (item in treeList) {
                authList?.add(item)
                if (!item.children.isNullOrEmpty()) {
                    getAllMenuList(item.children)
                }
            }
        }
    }

    companion object {
        fun getUserAuthWrapper(): UserAuthWrapper {
            val json = Settings.Account.menuTree
            if (!TextUtils.isEmpty(json)) {
                val voBeans = GsonUtils.fromJson<List<UserAuthMenuBean>>(
                    json,
                    object : TypeToken<List<UserAuthMenuBean>>() {}.type
                )

                return UserAuthWrapper().run {
                    this.authTree = voBeans
                    this
                }
            }
            // Empty JSON still yields a wrapper with an empty tree, so every check returns false.
            return UserAuthWrapper().run  {
                this.authTree = mutableListOf()
                this
            }
        }
    }
}
