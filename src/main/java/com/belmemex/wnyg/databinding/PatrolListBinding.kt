/*
 * Holds typed references to the patrol list screen's views, each resolved by the inherited find
 * call when the object is constructed. Kotlin initialises the properties in declaration order, top
 * to bottom, so all eight are set before construction finishes.
 */
package com.belmemex.wnyg.databinding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.belmemex.wnyg.R
import com.belmemex.wnyg.binding.ViewsBinding
import com.belmemex.wnyg.widget.CommTitleLayout

/** patrol_list (IdleHousePatrolListActivity). */
class PatrolListBinding(root: View) : ViewsBinding(root) {
    val headerLayout: CommTitleLayout = find(R.id.headerLayout)
    val mTvSwitchProject: TextView = find(R.id.mTvSwitchProject)
    val mTvProjectName: TextView = find(R.id.mTvProjectName)
    val stateRecyclerView: RecyclerView = find(R.id.stateRecyclerView)
    val searchView: View = find(R.id.searchView)
    val mLLDateLayout: View = find(R.id.mLLDateLayout)
    val dateRangeTextView: TextView = find(R.id.dateRangeTextView)
    val viewPager: ViewPager = find(R.id.viewPager)
}
