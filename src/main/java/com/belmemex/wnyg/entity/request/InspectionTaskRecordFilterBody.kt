/*
 * Holds the filter for inspection records: a result flag, a date window and a recent-day count.
 * setInspectionResult and getInspectionResult map normal to 0 and abnormal to 1 in both
 * directions, and reset clears every field.
 */
package com.belmemex.wnyg.entity.request

/**
 * 巡检条件
 */
class InspectionTaskRecordFilterBody {

    var inspectionResultFlag: Int? = null //巡检结果：0-正常 1-异常
    var inspectionStartDate: String? = null //巡检开始时间
    var inspectionEndDate: String? = null //巡检结束时间
    var recentDayCount: Int? = null //近几天内

    fun setInspectionResult(isNormal: Boolean){
        if (isNormal){
            inspectionResultFlag = 0
        }else{
            inspectionResultFlag = 1
        }
    }

    /**
     * Null means no result filter; any flag other than 0 reads as abnormal.
     */
    fun getInspectionResult(): Boolean?{

        if (inspectionResultFlag == null){
            return null
        }else{

            return inspectionResultFlag == 0
        }
    }

    fun reset(){
        inspectionResultFlag =null
        inspectionStartDate =null
        inspectionEndDate =null
        recentDayCount =null
    }

    override fun toString(): String {
        return "InspectionTaskRecordFilterBody(inspectionResultFlag=$inspectionResultFlag, inspectionStartDate=$inspectionStartDate, inspectionEndDate=$inspectionEndDate, recentDayCount=$recentDayCount)"
    }


}
