/*
 * Holds one survey option with its selection state, name, score and the id of its question.
 */
package com.belmemex.wnyg.entity.response

class QuestionItemBean(
    //是否选中
    var choosed:Boolean?,
    //选项id
    var id: String?,
    //选项名称
    var itemName: String?,
    //积分
    var itemScore:String?,
    //问卷调查id
    var questionId: String?,
){
    /**
     * A null selection state counts as not chosen.
     */
    fun chooseFlag():Boolean{
       return  choosed?:false
    }
}
