package com.belmemex.wnyg.entity.response

import com.google.gson.annotations.SerializedName

class FxBaseData<T>(

    val message: String? = null,
    val data: T

) {

    /**
     * Gson fills code from either the "code" or "statusCode" key.
     */
    @SerializedName(value = "code", alternate = ["statusCode"])
    var code: String? = null

    // An empty or missing code counts as success
    var success: Boolean = false
        get() = code.isNullOrEmpty() || "1000" == code
}
