/*
 * Holds a user's ERP department link; deptNameShow turns a comma-separated departmentName into one
 * name per line.
 */
package com.pelmeza.basecore.entity.response

import android.text.TextUtils

class UserErpDeptInfoBean(
    val ierpUser:String?,
    val departmentId:String?,
    val departmentName:String?
){
    /**
     * 部门名称展示，如果是多个，需要换行
     */
    fun deptNameShow() :String{
        if (TextUtils.isEmpty(departmentName)){
            return ""
        }else{
            // For example, "Sales,Finance" becomes "Sales\nFinance"; spaces around commas are kept
            // as they are.
            val splitList = departmentName?.split(",")
            if (!splitList.isNullOrEmpty()) {
                return splitList.joinToString("\n")
            }
        }
        return ""
    }
}
