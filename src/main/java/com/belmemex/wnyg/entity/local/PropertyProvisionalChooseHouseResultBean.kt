/*
 * Holds a chosen house's project ID, house ID and name, plus a member entry; every field starts as
 * null.
 */
package com.belmemex.wnyg.entity.local

import com.belmemex.wnyg.entity.response.PayCalledHouseListBean
import java.io.Serializable

class PropertyProvisionalChooseHouseResultBean : Serializable {
    /**
     * Java serialization of this object fails while this field is non-null unless
     * PayCalledHouseMemberBean is Serializable too.
     */
    var userInfo: PayCalledHouseListBean.PayCalledHouseMemberBean? = null
    var projectId: String? = null
    var houseId: String? = null
    var houseName: String? = null
}
