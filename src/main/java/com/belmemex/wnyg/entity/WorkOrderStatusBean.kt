/*
 * Holds an immutable name and value plus a mutable selected flag, initially false.
 */
package com.belmemex.wnyg.entity

class WorkOrderStatusBean(name:String,value:String) {

    val name = name
    val value = value

    var chooseStatus = false
}
