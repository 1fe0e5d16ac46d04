/*
 * Selectable idle-house patrol state with a display name, a value and a count. Its background
 * defaults to a selector drawable.
 */
package com.belmemex.wnyg.entity.local

import com.belmemex.wnyg.R

class IdleHousePatrolStateBean(
    /**
     * 用于展示
     */
    var stateName: String, var stateValue: String
) {
    var bgRes = R.drawable.sl_common_bg_select
    var count = 0
    var isChoose = false
}
