/*
 * Drives a three-state choose indicator from KQAppCheckBean.isAllChooseOrUnChoose: all chosen sets
 * item.isChoose true and background level 3, none chosen sets it false and level 1, and a mix
 * shows level 3 at half alpha.
 */
package com.pelmeza.basecore.util

import android.view.View
import com.pelmeza.basecore.entity.KQAppCheckBean

object ChooseFlagHelper {
    fun updateChooseFlag(mIvChooseFlag: View, item: KQAppCheckBean) {
        val allChooseOrUnChoose = KQAppCheckBean.isAllChooseOrUnChoose(item)
        val isAllChoose = allChooseOrUnChoose.first
        val isAllUnChoose = allChooseOrUnChoose.second
        when {
            isAllChoose -> {
                item.isChoose = true
                mIvChooseFlag.background.setLevel(3)
                mIvChooseFlag.alpha = 1f
            }
            isAllUnChoose -> {
                item.isChoose = false
                mIvChooseFlag.background.setLevel(1)
                mIvChooseFlag.alpha = 1f
            }
            else -> {
                //部分被选中
                mIvChooseFlag.background.setLevel(3)
                // A partial choice leaves item.isChoose as it was; only the alpha tells it apart
                // from all chosen.
                mIvChooseFlag.alpha = 0.5f
            }
        }
    }
}
