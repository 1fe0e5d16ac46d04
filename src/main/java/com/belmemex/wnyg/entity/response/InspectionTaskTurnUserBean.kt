/*
 * Holds a user's name and phone, plus a mutable pick flag.
 */
package com.belmemex.wnyg.entity.response

class InspectionTaskTurnUserBean(
    val userName: String?,
    val tel: String?,
) {
    //转交选择的用户标记
    var chooseFlag: Boolean = false

    fun userInfo(): String {
        // Null parts print as empty, and the separating space stays.
        return "${userName ?: ""} ${tel ?: ""}"
    }
}
