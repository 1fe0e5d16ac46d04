/*
 * Holds one project's ids, names and department fields, plus mutable enabled, virtual and
 * delivery-status values and a UI selection mark. The instance helpers turn those nullable fields
 * into non-null booleans and display strings. The companion functions work over a whole list: one
 * picks a default item, and the other turns every item into a NameAndValueBean whose check state
 * and extra-value bean are built from the same helpers.
 */
package com.pelmeza.basecore.entity.response

import android.text.TextUtils
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.entity.NameAndValueBean

class ProjectResultBean(
    val projectId: String,
    val name: String?,
    val fullName: String?,
    val address: String?,
    val deptL2Id: String?,
    val deptL2Name: String?,
    val deptL3Id: String?,
    val deptL3Name: String?,
    val namePinyin: String?,
    val namePinyinFull: String?
) {

    /**
     * Nullable so a missing value differs from false; enabledValue and virtualFlagValue treat null
     * as false.
     */
    var enabled: Boolean? = null
    var virtualFlag: Boolean? = null
    var deliveryStatus: String? = null

    /**
     * Selection mark read by getDefaultItemBean, where a marked item wins over the first-item
     * fallback.
     */
    var isChoose = false

    fun enabledValue(): Boolean = enabled == true

    // deliveryStatus 为 "9" 时视为已撤场
    fun withdrawalValue(): Boolean = TextUtils.equals(deliveryStatus, "9")

    fun virtualFlagValue(): Boolean = virtualFlag == true

    /**
     * Missing parts become empty, so name "A" with null fullName gives "A[]".
     */
    fun showFullName(): String {
        return "${name ?: ""}[${fullName ?: ""}]"
    }

    fun showName(): String = name ?: ""

    companion object {

        /**
         * [list] 返回的小区列表
         * [isDefaultFirst] 如果没有默认项，取第一个
         */
        fun getDefaultItemBean(
            list: List<ProjectResultBean>,
            isDefaultFirst: Boolean = true
        ): ProjectResultBean? {
            if (list.isEmpty()) return null
            // Returns the first marked item in list order, even if later items are marked too.
            list.forEach {
                if (it.isChoose) return it
            }
            // A one-item list always yields its item even when isDefaultFirst is false; otherwise
            // false with nothing marked gives null.
            if (isDefaultFirst || list.size == 1) {
                return list[0]
            }
            return null
        }

        /**
         *   [list] 小区列表
         *   [defaultCommunityIds] 默认选择的小区id
         *   [defaultChooseFirst] 是否默认设置第一个为选择
         *   [userAppDefaultChoose] 是否使用app缓存的小区
         * */
        fun map2NameAndValueList(
            list: List<ProjectResultBean>,
            defaultCommunityIds: List<String>? = null,
            defaultChooseFirst: Boolean = false,
            userAppDefaultChoose: Boolean = true
        ): List<NameAndValueBean> {
            // Default ids come from the first non-empty source: defaultCommunityIds, then the id
            // read from Settings.Account.appCacheLastChooseProjectId when userAppDefaultChoose is
            // true, then the first project's id when defaultChooseFirst is true.
            var defaultChoose = defaultCommunityIds ?: listOf()
            if (defaultChoose.isEmpty()) {
                if (userAppDefaultChoose) {
                    val id = Settings.Account.appCacheLastChooseProjectId
                    if (!TextUtils.isEmpty(id)) {
                        defaultChoose = listOf(id)
                    }
                }
                if (defaultChoose.isEmpty() && list.isNotEmpty() && defaultChooseFirst) {
                    defaultChoose = listOf(list[0].projectId)
                }
            }

            return list.map {
                val nameAndValueBean = NameAndValueBean(
                    it.showName(),
                    it.projectId
                )
                // Several items can be checked when defaultCommunityIds matches several project
                // ids.
                nameAndValueBean.checkState = defaultChoose.contains(nameAndValueBean.value)
                // A one-item list is checked whatever the defaults hold.
                if (list.size == 1) {
                    nameAndValueBean.checkState = true
                }
                val projectExtraValueBean = NameAndValueBean.ProjectExtraValueBean()

                projectExtraValueBean.withdrawalValue = it.withdrawalValue()
                projectExtraValueBean.enabledValue = it.enabledValue()
                projectExtraValueBean.virtualValue = it.virtualFlagValue()
                projectExtraValueBean.fullName = it.showFullName()
                projectExtraValueBean.namePinyinFull = it.namePinyinFull
                projectExtraValueBean.namePinyin = it.namePinyin

                nameAndValueBean.projectExtraValue = projectExtraValueBean
                nameAndValueBean
            }.toList()
        }
    }
}
