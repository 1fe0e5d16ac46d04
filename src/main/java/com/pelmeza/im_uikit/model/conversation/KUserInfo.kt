/*
 * Mutable user profile record with id, portrait, name, display name and type; strings start empty,
 * type starts at 0, and toString leaves out userType.
 */
package com.pelmeza.im_uikit.model.conversation

class KUserInfo {
    var userId = ""
    var portrait = ""
    var name = ""
    var displayName = ""
    var userType = 0


    override fun toString(): String {
        return "KUserInfo(userId='$userId', portrait='$portrait', name='$name', displayName='$displayName')"
    }
}
