/*
 * Holds one subject record with its level, man-hour text and optional weight, plus local isChoose
 * and localUserName state. showContent joins the name with the hours from manHourShow, which
 * formats the man-hour value scaled by weight through DurationFormatter.
 */
package com.belmemex.wnyg.entity.response

import com.pelmeza.basecore.util.device.DurationFormatter
import java.io.Serializable

data class SubjectBean(
    val createdName: String,
    var id: String,
    val level: Int,
    val lineName: String,
    val lineValue: String,
    val manHour: String,
    val name: String,
    var parentId: String,
    val remark: String,
    val subjectIndex: String,
    val updatedAt: Any,
    val weight: String?
) : Serializable {
    var isChoose:Boolean = false

    var localUserName:String = ""

    fun manHourShow():String{
        var mh = DurationFormatter.multiplyRounded(manHour,weight)
        return DurationFormatter.formatMinutes(mh)
    }

    fun showContent():String{
        return "${name}" + " " + "${manHourShow()}"
    }

    companion object{
        fun getLevelList(list:List<SubjectBean>,level:Int): List<SubjectBean> {
            if (list.isEmpty()){
                return mutableListOf()
            }
            // Levels 1 to 3 keep only matching entries in their original order. Any other level,
            // such as 0, returns the input list itself, unfiltered.
            if (level in 1..3){
                var  subjects: MutableList<SubjectBean> = mutableListOf()
                for (it in list){
                    if (it .level == level){
                        subjects.add(it)
                    }
                }
                return subjects
            }else{
                return list
            }
        }
    }

}
