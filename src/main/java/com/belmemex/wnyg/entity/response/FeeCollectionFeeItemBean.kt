/*
 * An id and display-name pair for one fee item, both nullable.
 */
package com.belmemex.wnyg.entity.response

class FeeCollectionFeeItemBean(val feeItemId:String?,
                               val feeItemName:String?
)
