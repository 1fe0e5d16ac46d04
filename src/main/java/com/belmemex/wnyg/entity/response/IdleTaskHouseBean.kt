/*
 * Pairs a house with its status and a taskId assigned after construction.
 */
package com.belmemex.wnyg.entity.response

class IdleTaskHouseBean(val houseId: String?,
                        val houseName: String?,
                        val status: String?){
    var taskId: String? =null
}
