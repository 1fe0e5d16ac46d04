/*
 * Holds one check item of a task, including pictures, scores and approval state. It turns these
 * fields into display decisions: whether to show the rectification requirement or the rejection
 * layout, which score to show, the score hint, and the submit button label.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils

import com.belmemex.wnyg.entity.scope.TaskPic

import java.io.Serializable

/*
businessName：String 业务线名称
checkMethod：String 检查方法
checkPictures：List<TaskPic> 抽查图片
standardName：String 标准名称
taskId：String 任务code
taskItemId：String 任务项code
checkResult： string  检查结果
correctedRequirement： string 检查项整改要求
deductRule:string 扣分规则描述
corrected：boolean  是否已整改
remark: string 评分备注
checkStatus :String 检查状态(0待审批、1审批不通过、2审批通过)
*/
class CheckTaskCheckItemsResponse(
    val businessName: String,
    val checkMethod: String,
    val checkPictures: List<TaskPic>?,
    val checkResult: String,
    val checkStatus: String?,
    val content: String,
    val corrected: Boolean,
    val correctedRequirement: String,
    val deductRule: String,
    val finalScore: String?,
    val fixScore: String?,
    val lineName: String,
    val originalScore: String,
    val rejectReason: String,
    val rejectUserName: String,
    val remark: String,
    val score: String,
    val standardName: String,
    val taskId: String,
    val taskItemId: String
) : Serializable{

    fun showRectificationRequire() = !TextUtils.isEmpty(correctedRequirement)

    /**
     * Falls back to originalScore when score is empty, so an unscored item shows its full score.
     */
    fun getCurrentScore():String{
        if(TextUtils.isEmpty(score)){
            return originalScore
        }
        return score
    }

    fun getScoreTipText():String{
    // The hint states a range from 0 up to originalScore.
    return "注：最低0分，最高${originalScore}分，请打分"
    }

    fun showRejectLayout() = TextUtils.equals(checkStatus,"1")


    /**
     * Returns the resubmit label "再次提交" only when checkStatus is "1"; "0", "2", null or any other
     * value get "提交".
     */
    fun submitText():String{
        if(!TextUtils.equals(checkStatus,"0")){
            if(TextUtils.equals(checkStatus,"1")){
                return "再次提交"
            }
        }
        return "提交"
    }

}
