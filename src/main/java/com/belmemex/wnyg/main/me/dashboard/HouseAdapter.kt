/*
 * Binds each house record into one list row: full name as title, the owner name passed through
 * maskNameChars as subtitle, status and usage labels, and a completion-rate line. Status and usage
 * codes are turned into display names by searching the dictionary held by the adapter, and a label
 * is hidden when no name is found.
 */
package com.belmemex.wnyg.main.me.dashboard

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelmeza.basecore.entity.response.AppDictionary
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.NiceImageDetailBinding
import com.belmemex.wnyg.entity.response.HouseBeanV2
import com.belmemex.wnyg.extension.maskNameChars

class HouseAdapter(
    private val globalAppDictionary: AppDictionary? = AppDictionary.getBean()
) : BaseQuickAdapter<HouseBeanV2, BaseDataBindingHolder<NiceImageDetailBinding>>(R.layout.item_house_overview) {
    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<NiceImageDetailBinding>,
        item: HouseBeanV2
    ) {
        holder.dataBinding?.apply {
            this.titleText.text = item.houseFullName()
            this.subtitleText.text = item.ownerName.maskNameChars()


            // Takes the first dictionary item whose value equals the house's status code; a null
            // dictionary, category or match leaves the name null.
            val houseStatusName = globalAppDictionary?.HOUSE_STATUS?.items?.firstOrNull {
                TextUtils.equals(it.value, item.houseStatus)
            }?.name
            // Visibility is set in both branches because recycled rows may still carry the state
            // of an earlier bind.
            if (TextUtils.isEmpty(houseStatusName)) {
                this.valueText.visibility = View.GONE
            } else {
                this.valueText.visibility = View.VISIBLE
                this.valueText.text = houseStatusName
            }

            val houseUsageName = globalAppDictionary?.HOUSE_USAGE?.items?.firstOrNull {
                TextUtils.equals(it.value, item.usage)
            }?.name
            if (TextUtils.isEmpty(houseUsageName)) {
                this.hintText.visibility = View.GONE
            } else {
                this.hintText.visibility = View.VISIBLE
                this.hintText.text = houseUsageName
            }

            this.label.text = "完善度：${item.completeRateShow()}"
        }
    }
}
