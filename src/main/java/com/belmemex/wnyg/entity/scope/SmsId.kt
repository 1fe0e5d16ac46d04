package com.belmemex.wnyg.entity.scope

/**
 * The id the server gives an SMS code it sent; the login and password reset send it back with the code.
 */
data class SmsId(val sms_id: String)
