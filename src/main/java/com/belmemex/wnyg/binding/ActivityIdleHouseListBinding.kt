/*
 * Finds the project switch and name texts plus three filter texts once, as the properties
 * initialize. The last three use ids that start with tv, not mTv.
 */
package com.belmemex.wnyg.binding

import android.view.View
import android.widget.TextView
import com.belmemex.wnyg.R

/** activity_idle_house_list (IdleHouseListActivity). */
class ActivityIdleHouseListBinding(root: View) : ViewsBinding(root) {
    val mTvSwitchProject: TextView = find(R.id.mTvSwitchProject)
    val mTvProjectName: TextView = find(R.id.mTvProjectName)
    val mTvAll: TextView = find(R.id.tvAll)
    val mTvIdle: TextView = find(R.id.tvIdle)
    val mTvRent: TextView = find(R.id.tvRent)
}
