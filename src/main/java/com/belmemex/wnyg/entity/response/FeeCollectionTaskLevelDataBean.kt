/*
 * Wraps the single nullable billing age returned for level data.
 */
package com.belmemex.wnyg.entity.response

class FeeCollectionTaskLevelDataBean(
    val billingAge: String?
)
