/*
 * Holds a name, value and count, each a nullable string.
 */
package com.belmemex.wnyg.entity.response

class NameValueCountBean(
        val name: String?,
        val value: String?,
        val count: String?) {
}
