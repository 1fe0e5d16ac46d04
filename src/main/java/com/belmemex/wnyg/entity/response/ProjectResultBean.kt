/*
 * Holds one project record from a response, plus mutable selection and status fields, and turns
 * lists of these records into pick lists. map2NameAndValueList maps each record to a
 * NameAndValueBean. It decides which entries start checked from caller ids, then the cached
 * last-chosen project id, then the first item. It also copies derived flags and names into a
 * ProjectExtraValueBean. getDefaultItemBean returns the record marked isChoose, or falls back to
 * the first one.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils
import com.pelmeza.basecore.config.Settings

class ProjectResultBean(
    val projectId: String,
    val name: String?,
    val fullName: String?,
    val address: String?,
    val deptL2Id: String?,
    val deptL2Name: String?,
    val deptL3Id: String?,
    val deptL3Name: String?,

    val namePinyin:String?,

    val namePinyinFull:String?,
) {

    //selection state
    var isChoose: Boolean = false

    var deliveryStatus: String? = null

    var virtualFlag: Boolean? = null

    var enabled: Boolean? = null

    /**
     * Collapses the nullable flag, so a null value counts as false.
     */
    fun enabledValue(): Boolean {
        return enabled == true
    }

    /**
     * Example: name "A" with fullName null gives "A[]"; when both are null the result is "[]".
     */
    fun showFullName(): String {
        return "${name ?: ""}[${fullName ?: ""}]"
    }

    fun showName(): String {
        return name ?: ""
    }

    fun virtualFlagValue(): Boolean {
        return virtualFlag == true
    }

    /**
     * True only when deliveryStatus is exactly the string "9"; a null status gives false.
     */
    fun withdrawalValue(): Boolean {
        return TextUtils.equals(deliveryStatus, "9")
    }

    companion object {

        fun map2NameAndValueList(
            list: List<ProjectResultBean>,
            defaultCommunityIds: MutableList<String>? = null,
            defaultChooseFirst: Boolean = false,
            userAppDefaultChoose:Boolean = true
        ): List<NameAndValueBean> {
            // The caller's ids win, and the fallbacks below run only when that list is empty; the
            // list is only read here, never changed.
            var defaultIds = defaultCommunityIds ?: mutableListOf()

            if(defaultIds.isEmpty()){
                //if user default choose
                if(userAppDefaultChoose) {
                    val lastProjectId = Settings.Account.appCacheLastChooseProjectId
                    // An empty or null cached id is ignored, which leaves the first-item fallback
                    // to decide.
                    if (!TextUtils.isEmpty(lastProjectId)) {
                        defaultIds = mutableListOf<String>().apply { add(lastProjectId) }
                    }
                }

                if ((defaultIds.isEmpty()) && (!list.isNullOrEmpty()) && defaultChooseFirst) {
                    defaultIds = mutableListOf<String>().apply {
                        add(list[0].projectId)
                    }
                }
            }

            return list.map { value ->
                NameAndValueBean(name = value.showName(), value = value.projectId).apply {
                    // If several entries share an id in defaultIds, every one of them starts
                    // checked.
                    checkState = defaultIds.contains(this.value)

                    //auto choose for tips when only has 1 item
                    if (list.size == 1) {
                        // A lone entry is checked even when its id is not among the defaults.
                        checkState = true
                    }

                    projectExtraValue = NameAndValueBean.ProjectExtraValueBean().apply {
                        this.withdrawalValue = value.withdrawalValue()
                        this.enabledValue = value.enabledValue()
                        this.virtualValue = value.virtualFlagValue()

                        this.fullName = value.showFullName()

                        this.namePinyinFull = value.namePinyinFull

                        this.namePinyin = value.namePinyin
                    }
                }
            }.toList()
        }

        /**
         * Example: two items, neither chosen, with isDefaultFirst false give null; with a single
         * item, that item is returned either way.
         */
        fun getDefaultItemBean(list: List<ProjectResultBean>, isDefaultFirst: Boolean = true): ProjectResultBean? {
            if (list.isEmpty()) {
                return null
            }

            for (item in list) {
                if (item.isChoose) {
                    return item
                }
            }

            //fall back to the first item when defaulting to it or when there is only one
            if (isDefaultFirst || list.size == 1) {
                return list[0]
            }

            return null
        }
    }
}
