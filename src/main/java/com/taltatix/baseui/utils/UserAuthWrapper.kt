/*
 * Flattens the user's permission menu tree, stored as JSON in account settings, into a list and
 * answers lookups by permission code. getUserAuthWrapper() parses the JSON and assigns the tree,
 * and the tree's setter rebuilds the flat list. The lookup methods scan that flat list for the
 * first item whose code matches.
 */
package com.taltatix.baseui.utils

import android.text.TextUtils

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.entity.response.UserAuthMenuBean

/**
 * Description: 权限包装类
 */
class UserAuthWrapper {

    var authTree: List<UserAuthMenuBean>? = null
        set(value) {
            // Each assignment discards the previous flat list before refilling it, so repeated
            // assignments do not accumulate stale items.
            field = value
            authList = mutableListOf()
            getAllMenuList(field)
        }

    var authList: MutableList<UserAuthMenuBean>? = null

    companion object {

        fun getUserAuthWrapper(): UserAuthWrapper {
            val menuTree = Settings.Account.menuTree
            val authWrapper = UserAuthWrapper()
            if (!TextUtils.isEmpty(menuTree)) {
                authWrapper.authTree = GsonUtils.fromJson(menuTree, object : TypeToken<List<UserAuthMenuBean>>() {}.type)
            } else {
                authWrapper.authTree = mutableListOf()
            }
            return authWrapper
        }
    }

    /**
     * 递归取出用户权限子节点集合
     */
    private fun getAllMenuList(treeList: List<UserAuthMenuBean>?) {
        // Walks the tree depth-first in pre-order: each node is added before its children, so a
        // parent precedes its descendants in authList.
        if (treeList != null && treeList.isNotEmpty()) {
            treeList.forEach {
                authList?.add(it)
                it.children?.let { subTreeList ->
                    if (subTreeList.isNotEmpty()) {
                        getAllMenuList(it.children)
                    }
                }
            }
        }
    }

    fun getAuthItemBean(authorCode: String): UserAuthMenuBean? {
        if (authList.isNullOrEmpty()) {
            return null
        }
        // TextUtils.equals also matches when both codes are null; the first matching item in tree
        // order wins.
        return authList?.find { TextUtils.equals(it.code, authorCode) }
    }

    /**
     * 根据权限code判断是否存在该权限
     */
    fun getAuthNameByCode(authorCode: String): Boolean {
        if (authList.isNullOrEmpty()) {
            return false
        }
        val authItemBean = authList?.find { TextUtils.equals(it.code, authorCode) }
        return authItemBean != null
    }

    /**
     * 是否拥有此权限
     *
     * @return true:有，  false：没有
     */
    fun hasAuthorization(authorCode: String): Boolean {
        if (authList.isNullOrEmpty()) {
            return false
        }
        val authItemBean = authList?.find { TextUtils.equals(it.code, authorCode) }
        return authItemBean != null
    }

}
