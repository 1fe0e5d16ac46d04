/*
 * Search screen for repair, report and complaint records. It is started for a result with three
 * string extras. The page type, company code and staff id from those extras are pushed into the
 * view model as its filters. A tap on a row opens the detail screen that matches the page type.
 * The shared search flow is inherited from KQBaseSearchActivity; this class only supplies the view
 * model, the adapter and the click handling.
 */
package com.belmemex.wnyg.main.search

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import com.chad.library.adapter.base.BaseQuickAdapter
import com.taltatix.baseui.comm.search.KQBaseSearchActivity
import com.belmemex.wnyg.entity.response.RepairListResponse
import com.belmemex.wnyg.main.service.complain.ComplainDetailActivity
import com.belmemex.wnyg.main.service.repair.RepairtDetailActivity
import com.belmemex.wnyg.main.service.report.ReportDetailActivity
import com.belmemex.wnyg.main.service.repair2.RepairListAdapter

class RepairSearchActivity :
    KQBaseSearchActivity<RepairListResponse.Data.Row, RepairSearchViewModel, RepairListAdapter>() {
    companion object Launcher {
        fun start(
            act: Activity,
            companyCode: String,
            yxStaffId: String,
            pageType: String,
            vararg sharedViews: Pair<View, String>
        ) {
            // Uses request code 100. Only sharedViews[0] drives the scene transition, so callers
            // must pass at least one shared view, or indexing the empty vararg throws.
            act.startActivityForResult(
                Intent(act, RepairSearchActivity::class.java).apply {
                    putExtra("key_company_code", companyCode)
                    putExtra("key_yx_staff_id", yxStaffId)
                    putExtra("pageType", pageType)
                }, 100, // 传递一个请求码
                ActivityOptionsCompat.makeSceneTransitionAnimation(act, sharedViews[0]).toBundle()
            )
        }
    }

    /**
     * This extra is required: if pageType is missing, the first access throws. The two extras
     * below fall back to an empty string instead.
     */
    private val pageType by lazy { intent.getStringExtra("pageType")!! }
    private val companyCode: String by lazy { intent.getStringExtra("key_company_code") ?: "" }
    private val staffId: String by lazy { intent.getStringExtra("key_yx_staff_id") ?: "" }

    /**
     * Every read fetches the activity-scoped view model and applies the filters again. The company
     * code goes into communityId and the staff id into buildingId.
     */
    override val viewModel: RepairSearchViewModel get() = viewModels<RepairSearchViewModel>().value.apply {
        this.type = pageType
        this.communityId = companyCode
        this.buildingId = staffId
    }

    /**
     * The adapter gets the same page type that the click handler below uses, plus a fixed "0".
     */
    override fun initAdapter() = RepairListAdapter(pageType, "0", ArrayList())

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Each page type opens its own detail screen with the tapped row's id and the company
        // code. Any other page type ignores the tap.
        when (pageType) {
            "REPAIR" ->
                RepairtDetailActivity.start(
                    this,
                    (mAdapter.data[position] as RepairListResponse.Data.Row).id,
                    companyCode,
                )

            "REPORT" -> ReportDetailActivity.start(
                this,
                (mAdapter.data[position] as RepairListResponse.Data.Row).id,
                companyCode,
            )

            "COMPLAIN" -> ComplainDetailActivity.start(
                this,
                (mAdapter.data[position] as RepairListResponse.Data.Row).id,
                companyCode,
            )
        }
    }
}
