/*
 * Carries the user's department info. deptNameShow splits departmentName on commas and joins the
 * parts with newlines, e.g. "A,B" shows as two lines. It returns an empty string when the name is
 * unset.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils

class UserErpDeptInfoBean (
    val ierpUser: String?,
    val departmentId: String?,
    val departmentName: String?
){

    /**
     * 将逗号分隔的部门名改为逐行显示
     */
    fun deptNameShow():String{
        if(TextUtils.isEmpty(departmentName)){
            return ""
        }else{
            return  departmentName
                ?.split(",")
                ?.joinToString("\n")?:""
        }
    }
}
