/*
 * Search filter for completion-rate statistics by project, line, time range and keyword.
 */
package com.taltatix.quality.entity.request

/*
 * 完成率统计搜索请求体
 * */


class QualityTaskFinishedStatisticParam {


    var projectId: String? = null



    var lineValue: String? = null

    var startTime: String? = null

    var endTime: String? = null

    var searchKey :String?=null

    var localProjectName :String?=null


    var localLineName:String?=null

    /**
     * Returns false whatever the fields hold.
     */
    fun isEmpty(): Boolean {
        return false
    }

}
