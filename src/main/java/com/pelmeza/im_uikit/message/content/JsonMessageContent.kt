/*
 * Holds a raw JSON string; type reparses it on each read, yielding an empty string whenever
 * parsing or the type lookup throws.
 */
package com.pelmeza.im_uikit.message.content

import org.json.JSONObject

class JsonMessageContent : MessageContent() {
    var json: String = ""

    val type: String
        get() {
            var type = ""
            try {
                val obj = JSONObject(json)
                type = obj.getString("type")
            } catch (e: Exception) {

            }

            return type
        }
}
