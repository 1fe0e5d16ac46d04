/*
 * Holds a house's members, owner, bill items, id and name, all with private setters. checkFlag,
 * which starts false, is the only property other code can change.
 */
package com.belmemex.wnyg.entity.response

class BatchCalledHouseListBean {
    var houseUserList: List<PayCalledHouseListBean.PayCalledHouseMemberBean>? = null
        private set
    var owner: PayCalledHouseListBean.PayCalledHouseMemberBean? = null
        private set
    var billItemList: List<PropertyFeeReceivableBean>? = null
        private set
    var houseId: String? = null
        private set
    var houseName: String? = null
        private set

    var checkFlag = false
}
