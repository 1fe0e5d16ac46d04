/*
 * A named choice with a check flag. The secondary constructor also sets id.
 */
package com.belmemex.wnyg.entity.datasource

class SimpleSelectListData (
    val name:String
    ) {
    var check:Boolean = false
    var id:String?=null

    constructor( name: String, id: String) : this(name) {
        this.id = id
    }



}
