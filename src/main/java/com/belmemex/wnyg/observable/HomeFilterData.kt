/*
 * Keeps a home list filter as display labels and maps each label to a request code.
 */
package com.belmemex.wnyg.observable

class HomeFilterData (var state: String? = "待处理",var type: String? = null){
    /**
     * Null parts are dropped, so with type null the result is just the state label.
     */
    fun combine():String = listOf(state,type).filterNotNull().joinToString ("-")
    fun getStateCode() = when(state){
        "待处理" -> "1"
        "处理中" -> "2"
        "已完成" -> "3"
        else -> null
    }
    fun getTypeCode() = when(type){
        "报事" -> "1"
        "报修" -> "2"
        "投诉" -> "3"
        "核销" -> "4"
        else -> null
    }
}
