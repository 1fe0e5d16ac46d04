/*
 * Bridges the SDK's GeneralCallback to the app's ResultCallback, reporting an error as its numeric
 * code in text; a null wrapper ignores both outcomes.
 */
package com.pelmeza.im_uikit.client

import cn.wildfirechat.remote.GeneralCallback

import com.pelmeza.im_uikit.callback.ResultCallback

class SendCallbackAdapter(val wrapper: ResultCallback?) : GeneralCallback {
    override fun onSuccess() {
        wrapper?.onSuccess()
    }

    override fun onFail(errorCode: Int) {
        wrapper?.onFailure(errorCode.toString())
    }
}
