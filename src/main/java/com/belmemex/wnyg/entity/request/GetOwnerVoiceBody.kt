/*
 * Holds two optional IDs; isEmpty holds only when both are null or empty.
 */
package com.belmemex.wnyg.entity.request

import android.text.TextUtils

class GetOwnerVoiceBody {
    var communityId: String? = null
    var projectId: String? = null

    val isEmpty: Boolean
       get()=TextUtils.isEmpty(communityId) && TextUtils.isEmpty(projectId)
}
