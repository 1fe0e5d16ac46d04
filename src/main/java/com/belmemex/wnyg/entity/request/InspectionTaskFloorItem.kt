/*
 * Holds one floor of a task: its items, its stored and local pictures, and the flags that say
 * whether an image or typed input is required. getPicFile and isFloorNormal only read this state
 * and never change it.
 */
package com.belmemex.wnyg.entity.request

import android.text.TextUtils

class InspectionTaskFloorItem {
    var isOpen: Boolean = false
    var position: Int = 0
    var remark: String? = null
    var floorSort: String? = null
    var floorName: String? = null
    var floorId: String? = null
    var taskFloorId: String? = null
    var equipmentCategoryId: String? = null
    var needImage: Boolean? = null
    var taskItemList: List<InspectionTaskItem>? = null
    var floorFiles: List<InspectionTaskFileBody>? = null
    var requirement: String? = null
    var localPicList: MutableList<String>? = null

    /**
     * Builds a new list on each call: the floorFiles URLs come first in order, then local paths
     * not already in the list, so a local path equal to an uploaded URL appears once.
     */
    fun getPicFile(): MutableList<String> {
        val pics = ArrayList<String>()
        if (!floorFiles.isNullOrEmpty()) {
            pics.addAll(
                floorFiles?.map {
                    // A file with a null url adds an empty string instead of being dropped;
                    // duplicates within floorFiles are kept.
                    it.url ?: ""
                } ?: ArrayList()
            )
        }
        if (!localPicList.isNullOrEmpty()) {
            localPicList?.forEach { localPic ->
                if (!pics.contains(localPic)) {
                    pics.add(localPic)
                }
            }
        }
        return pics
    }

    /**
     * Returns false at the first item whose isItemNormal is false; a floor with null or empty
     * items counts as normal.
     */
    fun isFloorNormal(): Boolean {
        if (!taskItemList.isNullOrEmpty()) {
            taskItemList?.forEach {
                if (!it.isItemNormal()) {
                    return false
                }
            }
        }
        return true
    }

    fun needImageFlag(): Boolean {
        return needImage == true
    }

    /**
     * True only when requirement is exactly the string "2"; null or any other value gives false.
     */
    fun needInput(): Boolean {
        return TextUtils.equals(requirement, "2")
    }

}
