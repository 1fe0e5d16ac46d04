/*
 * A serializable name and code pair with a mutable checkState flag that is false by default.
 */
package com.belmemex.wnyg.entity.response

import java.io.Serializable

class NameAndCodeBean(val name: String?, val code: String) : Serializable {
    var checkState = false
}
