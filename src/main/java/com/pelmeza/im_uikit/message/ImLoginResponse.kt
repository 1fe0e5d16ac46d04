/*
 * Holds the token and user id from the login response; outside code can read them but not assign
 * them.
 */
package com.pelmeza.im_uikit.message

class ImLoginResponse {
    /**
     * im的token
     */
    var imToken: String? = null
        private set
    /**
     * im账号的userId
     */
    var imUserId: String? = null
        private set
}
