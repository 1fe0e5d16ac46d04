/*
 * Carries contact search results as two nullable lists with private setters; each House builds its
 * display name from its own fields.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils

class ContactSearchResultV2Bean {

     var houseList: List<House>? = null
        private set
     var userList: List<User>? = null
        private set

    data class House(/**房屋id*/
        val houseId: String?,
        val floor: String?,
        val unitId: String?,
        val unitName: String,
        val fullName: String?,
        val parentsName: String?,
        val houseName: String?,
        val ownerName: String?,
        val children: String?,
        val projectId: String?,
        val communityId: String?) {
        fun houseFullNameShow():String{
            if (!TextUtils.isEmpty(fullName)){
                return fullName?:""
            }else{
                // Reached when fullName is null or empty; null parts become empty, so parentsName
                // "A", unitName "1", houseName null gives "A 1 ".
                return "${parentsName ?: ""} ${unitName} ${houseName ?: ""}"
            }
        }
    }

}
