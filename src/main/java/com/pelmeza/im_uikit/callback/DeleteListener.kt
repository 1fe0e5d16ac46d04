/*
 * Single-method callback that receives the KMessage an onDelete event concerns.
 */
package com.pelmeza.im_uikit.callback

import com.pelmeza.im_uikit.model.conversation.KMessage

interface DeleteListener {

    fun onDelete(message: KMessage)

}
