/*
 * Caches one project's list of PayCalledHouseListBean rows together with their total count, which
 * starts at 0.
 */
package com.belmemex.wnyg.entity.local

import com.belmemex.wnyg.entity.response.PayCalledHouseListBean

class PayCalledHouseListCacheBean {

    var totalCount = 0
    var projectId: String? = null
    var houseList: MutableList<PayCalledHouseListBean>? = null

}
