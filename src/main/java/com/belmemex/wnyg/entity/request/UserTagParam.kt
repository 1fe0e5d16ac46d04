/*
 * Data class with one tag id list; equality delegates to that list.
 */
package com.belmemex.wnyg.entity.request

data class UserTagParam(val tagIds: List<String>)
