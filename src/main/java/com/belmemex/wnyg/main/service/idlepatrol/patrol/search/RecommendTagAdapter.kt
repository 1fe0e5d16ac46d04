/*
 * Makes each recommended house a padded TextView tag for the flow layout. The label is the house
 * name, or the full name when the house name is null.
 */
package com.belmemex.wnyg.main.service.idlepatrol.patrol.search

import android.content.Context
import android.view.View
import android.widget.TextView
import com.belmemex.wnyg.entity.response.HouseBeanV2
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/** The recommended houses as tags showing their names. */
class RecommendTagAdapter(private val context: Context, list: List<HouseBeanV2>) : TagAdapter<HouseBeanV2>(list) {
    override fun getView(parent: FlowLayout, position: Int, t: HouseBeanV2): View =
        TextView(context).apply {
            text = t.houseName ?: t.houseFullName()
            // The padding values are raw pixels, not dp.
            setPadding(24, 12, 24, 12)
        }
}
