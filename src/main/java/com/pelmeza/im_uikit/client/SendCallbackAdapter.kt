package com.pelmeza.im_uikit.client

import cn.wildfirechat.remote.k0

import com.pelmeza.im_uikit.callback.ResultCallback

class SendCallbackAdapter(val wrapper: ResultCallback?) : k0 {
    override fun onSuccess() {
        wrapper?.onSuccess()
    }

    override fun a(errorCode: Int) {
        // The numeric code is passed on as its decimal string, so 7 becomes "7".
        wrapper?.onFailure(errorCode.toString())
    }
}
