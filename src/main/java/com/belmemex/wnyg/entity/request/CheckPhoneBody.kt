/*
 * Request body wrapping a single non-null phone string.
 */
package com.belmemex.wnyg.entity.request

data class CheckPhoneBody(val phone: String)
