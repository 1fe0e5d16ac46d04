/*
 * Describes a tag; only its checked flag can change after construction.
 */
package com.belmemex.wnyg.entity.response

data class TagEntity(val times: String?, val name: String, val id: String,var checked:Boolean)
