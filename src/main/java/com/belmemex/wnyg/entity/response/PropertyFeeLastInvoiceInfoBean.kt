/*
 * Carries invoice details as nullable strings, with two computed type flags.
 */
package com.belmemex.wnyg.entity.response

class PropertyFeeLastInvoiceInfoBean(val invoiceAddress: String?, val invoiceBank: String?, val invoiceBankAccount: String?, val invoiceId: String?, val invoicePhone: String?, val invoiceTaxpayerNo: String?, val invoiceTitle: String?, val receiveEmail: String?, val receivePhone: String?, val remark: String?, val titleType: String?) {

    /**
     * Computed on each read, not stored, and always false whatever titleType holds.
     */
    val isPersonalType: Boolean
        get() = false

    val isCompanyType: Boolean
        get() = false
}
