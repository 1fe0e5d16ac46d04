/*
 * Serializable name and code pair with a false-by-default check flag.
 */
package com.pelmeza.basecore.entity

import java.io.Serializable

class NameAndCodeBean(val name: String?, val code: String) : Serializable {
    var checkState = false
}
