/*
 * Finds the search field, its clear icon, a SmartRefreshLayout and the list's RecyclerView through
 * the superclass's find, once each, as the properties initialize in declaration order.
 */
package com.belmemex.wnyg.binding

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** activity_choose_location (BusinessOpportunityChooseLocationActivity). */
class ActivityChooseLocationBinding(root: View) : ViewsBinding(root) {
    val searchView: EditText = find(R.id.searchView)
    val mIvClear: ImageView = find(R.id.mIvClear)
    val refreshLayout: SmartRefreshLayout = find(R.id.refreshLayout)
    val rvList: RecyclerView = find(R.id.rvList)
}
