package com.belmemex.wnyg.entity.response

/**
 * A picture or video attached to a fee collection progress or assist record, by its address.
 */
data class FeeCollectionTaskProgressFileBean(val url: String?)
