package com.belmemex.wnyg.entity.response

/** A kind of reservation of a company task's next payment. */
class FeeCollectionCompanyReserveTypeBean(val id: String?, val name: String?)
