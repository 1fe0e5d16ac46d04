/*
 * Groups one house user with bill items and bill years; private setters let other code only read
 * them.
 */
package com.belmemex.wnyg.entity.response

class BatchCalledHouseCustomBillBean {
    var xscHouseUser: XscHouseUserBean? = null
        private set
    var billItemList: List<PropertyFeeReceivableBean>? = null
        private set
    var billYearList: List<PayCallBillYearBean>? = null
        private set
}
