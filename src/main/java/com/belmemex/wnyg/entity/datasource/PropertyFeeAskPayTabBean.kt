/*
 * Tab label with a mutable count and a selection flag.
 */
package com.belmemex.wnyg.entity.datasource

class PropertyFeeAskPayTabBean(
    val text:String,
    var count:Int,
){

    var isSelect:Boolean=false



    /**
     * Counts above 999 show as "999+", while 999 itself shows "999".
     */
    fun countShow():String{
       if (count>999){
           return "999+"
       }
      return count.toString()
    }

}
