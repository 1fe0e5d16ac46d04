/*
 * Send-outcome callback: success or error with the KMessage, plus per-message upload progress
 * integers.
 */
package com.pelmeza.im_uikit.callback

import com.pelmeza.im_uikit.model.conversation.KMessage

interface SendListener {

    fun onSuccess(message: KMessage)

    fun onError(message: KMessage)

    /**
     * 上传进度
     */
    fun onSendProgress(message: KMessage, progress: Int)

}
