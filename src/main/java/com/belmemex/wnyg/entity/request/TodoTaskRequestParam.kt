/*
 * Mutable filter; every field is nullable and starts null, except status, which starts as "0".
 */
package com.belmemex.wnyg.entity.request

class TodoTaskRequestParam {
    var status: String? = "0"
    var moduleIds: List<String>? = null
    var firstModuleIds: List<String>? = null
    var chooseDateType: Int? = null
    var rangeType: Int? = null
    var startAt: String? = null
    var endAt: String? = null
}
