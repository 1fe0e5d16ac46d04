/*
 * Holds the views of the house search screen as a ViewsBinding: the search field, the result list
 * and the recommended-house row with its tag flow layout, each found by id when the binding is
 * built.
 */
package com.belmemex.wnyg.binding

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R
import com.zhy.view.flowlayout.TagFlowLayout

/** activity_search_house (IdleSwitchHouseActivity). */
class SearchHouseBinding(root: View) : ViewsBinding(root) {
    val searchView: EditText = find(R.id.searchView)
    val mRvSearchResult: RecyclerView = find(R.id.mRvSearchResult)
    val mLLRecommendHouse: View = find(R.id.mLLRecommendHouse)
    val mFlowRecommendHouse: TagFlowLayout = find(R.id.mFlowRecommendHouse)
}
