/*
 * Builds each building row's nested unit and house views in code inside one LinearLayout, with one
 * heading per unit followed by its houses. setShowEmptyTaskHouse changes a filter that is read
 * only during binding, so rows already on screen keep their old content until they are bound
 * again.
 */
package com.belmemex.wnyg.main.service.feecollection.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.FeeCollectionTaskHouseBean

/**
 * One row a building: its units, each with its houses; a house shows its amount owed in its task
 * level's colour and is handed to [onHouseClick] when tapped.
 */
class HouseListAdapter(private val onHouseClick: (FeeCollectionTaskHouseBean) -> Unit) :
    BaseQuickAdapter<FeeCollectionTaskHouseBean, BaseViewHolder>(R.layout.item_fee_collection_house) {

    private var showEmptyTaskHouse = true

    fun setShowEmptyTaskHouse(show: Boolean) {
        showEmptyTaskHouse = show
    }

    override fun convert(holder: BaseViewHolder, item: FeeCollectionTaskHouseBean) {
        holder.setText(R.id.tv_house_name, item.houseName ?: item.fullName)
        val container = holder.getView<LinearLayout>(R.id.ll_units)
        // Rows are recycled, so the views added for the previous building must be removed first or
        // they would pile up.
        container.removeAllViews()
        item.children?.forEach { unit ->
            container.addView(TextView(context).apply { text = unit.unitName ?: unit.houseName })
            // When showEmptyTaskHouse is false, houses without a task id are left out; a unit left
            // with no houses still shows its heading.
            unit.children?.filter { showEmptyTaskHouse || !it.taskId.isNullOrEmpty() }?.forEach { house ->
                container.addView(TextView(context).apply {
                    text = "${house.houseName ?: ""}  ${house.oweAmount ?: "0.00"}"
                    setPadding(24, 12, 24, 12)
                    // A null or malformed colour string throws and is ignored, leaving the default
                    // background.
                    try { setBackgroundColor(Color.parseColor(house.taskLevelColor)) } catch (e: Exception) { }
                    setOnClickListener(View.OnClickListener { onHouseClick(house) })
                })
            }
        }
    }
}
