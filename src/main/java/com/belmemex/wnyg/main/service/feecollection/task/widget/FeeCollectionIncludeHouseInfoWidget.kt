/*
 * Inflates a house-info row and fills it from a FeeCollectionTaskHouseInfoBean. The house name and
 * level name go into two text views, and LevelColorStyler applies the level color to the enclosing
 * container.
 */
package com.belmemex.wnyg.main.service.feecollection.task.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.local.FeeCollectionTaskHouseInfoBean
import com.belmemex.wnyg.main.service.feecollection.util.style.LevelColorStyler

class FeeCollectionIncludeHouseInfoWidget(context: Context, attr: AttributeSet) : LinearLayout(context, attr) {
    private lateinit var levelContainer: View
    private lateinit var houseNameView: TextView
    private lateinit var levelNameView: TextView

    init {
        initViews()
    }

    private fun initViews() {
        val view = LayoutInflater.from(context).inflate(R.layout.view_fee_collection_task_house_info, this, true)
        // The level color is applied to this container view, not to the level name text.
        levelContainer = view.findViewById(R.id.mLLHouseInfo)
        houseNameView = view.findViewById(R.id.mTvHouseName)
        levelNameView = view.findViewById(R.id.mTvTaskLevel)
    }

    /**
     * Views are bound in init, so this can be called any time after construction. Each call
     * overwrites the previous texts and color.
     */
    fun setDataInfo(houseInfoBean: FeeCollectionTaskHouseInfoBean) {
        houseNameView.text = houseInfoBean.houseName
        levelNameView.text = houseInfoBean.levelName
        LevelColorStyler.applyLevelColor(levelContainer, houseInfoBean.levelColor)
    }
}
