/*
 * Pairs an assist id with its reply text; both start null.
 */
package com.belmemex.wnyg.entity.request

class FeeCollectionAssistReplyBody {
    var assistId: String? = null
    var reply: String? = null
}
