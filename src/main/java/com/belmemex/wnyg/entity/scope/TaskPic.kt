package com.belmemex.wnyg.entity.scope

import java.io.Serializable

/**
 * One picture of a check or rectification task, by its uploaded address.
 */
data class TaskPic(val pictureUrl: String?) : Serializable
