/*
 * Holds one community entry and maps lists of them to NameAndValueBean items, deciding which start
 * checked. Preselected ids come from the caller, or, for single choice with none given, from the
 * cached last-chosen id in Settings. A one-item list is also checked when defaultChooseSingle is
 * true.
 */
package com.pelmeza.basecore.entity.response

import android.text.TextUtils
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.entity.NameAndValueBean

class CommunityBean(
    val organizationId: String,//组织id,类似于公司
    val projectId: String,//项目id
    val communityId: String,//小区
    val communityName: String?
) {
    /**
     * Starts false; getDefaultItemBean reads it first and toString prints it.
     */
    var isChoose = false

    override fun toString(): String {
        return "CommunityBean(organizationId='$organizationId', projectId='$projectId', communityId='$communityId', communityName=$communityName, isChoose=$isChoose)"
    }


    companion object {

        /**
         * Returns the first item flagged isChoose, else the only item of a one-item list, else
         * null; an empty list returns null at once.
         */
        fun getDefaultItemBean(list: List<CommunityBean>): CommunityBean? {
            if (list.isEmpty()) return null
            run careChoose@{
                list.forEach {
                    if (it.isChoose) return it
                }
            }
            if (list.size == 1) return list[0]
            return null
        }

        //将对象转为namevalue bean
        fun map2NameAndValueList(
            list: List<CommunityBean>,
            defaultCommunityIds: List<String>? = null,
            isSingleChoose: Boolean = true,
            defaultChooseSingle: Boolean = true
        ): List<NameAndValueBean> {
            //这里查找之前是否选了小区id
            val ids = defaultCommunityIds ?: arrayListOf()
            // Copied so the cached id can be added without changing the caller's list.
            val mutableIds: MutableList<String> = ids.toMutableList()

            //如果没有主动指定小区id,使用缓存id,并且只有单选的时候才拥有拥有默认缓存小区
            if (ids.isEmpty() && isSingleChoose) {
                val lastChooseCommunityId = Settings.Account.appCacheLastChooseCommunityId
                if (!TextUtils.isEmpty(lastChooseCommunityId)) {
                    mutableIds.add(lastChooseCommunityId)
                }
            }

            return list.map {
                val nameAndValueBean = NameAndValueBean(it.communityName ?: "", it.communityId)
                // Example: ids [a] over items b, c, a checks only a; a one-item list with
                // defaultChooseSingle is checked even when its id is absent.
                nameAndValueBean.checkState = mutableIds.contains(nameAndValueBean.value)

                //如果长度等于1,说明他是不用选择的小区
                if (list.size == 1) {
                    if (defaultChooseSingle) {
                        nameAndValueBean.checkState = true
                    }
                }
                return@map nameAndValueBean
            }
        }


    }

}
