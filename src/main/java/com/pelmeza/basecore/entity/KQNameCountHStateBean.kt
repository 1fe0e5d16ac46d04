/*
 * Header state summary item: name, value, count, selected flag and a drawable background.
 */
package com.pelmeza.basecore.entity

import androidx.annotation.DrawableRes
import com.pelmeza.basecore.R

/**
 * 共用头部状态汇总item
 */
class KQNameCountHStateBean(var stateName: String, var stateValue: String) {
    var count = 0
    var isChoose = false

    @DrawableRes
    var bgRes: Int = R.drawable.bg_state_item
}
