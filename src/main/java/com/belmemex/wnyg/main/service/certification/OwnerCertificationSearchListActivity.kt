/*
 * Runs a keyword search over owner certification applications for one state and, optionally, one
 * project. The start method passes these through intent extras and animates the shared search
 * view. SearchActivity supplies the paging, the keyword and the adapter, and each row opens its
 * detail screen.
 */
package com.belmemex.wnyg.main.service.certification

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.belmemex.wnyg.entity.request.GetOwnerCertificationApplyParams
import com.belmemex.wnyg.entity.response.OwnerCertificationApplyBean
import com.belmemex.wnyg.main.service.certification.adapter.OwnerCertificationAdapter
import app.ui.base.activity.SearchActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 业主认证申请列表 搜索列表
 */

class OwnerCertificationSearchListActivity : SearchActivity<OwnerCertificationApplyBean>() {

    companion object {
        fun start(
            act: Activity,
            searchView: View,
            state: String,
            projectId: String?
        ) {
            val intent = Intent(act, OwnerCertificationSearchListActivity::class.java).apply {
                putExtra("key_state", state)
                // A null or empty id is left out, so projectId stays null and no project filter is
                // applied.
                if (!TextUtils.isEmpty(projectId))
                    putExtra("key_id", projectId)
            }
            val options =
                ActivityOptionsCompat.makeSceneTransitionAnimation(act, searchView, "search").toBundle()
            act.startActivity(intent, options)
        }

    }

    private val searchViewModel: OwnerCertificationApplyListViewModel by viewModel()
    private var projectId: String? = null
    private lateinit var state: String

    override val viewModel: OwnerCertificationApplyListViewModel get() = searchViewModel


    override fun initView() {
        // A missing state falls back to "0", the pending tab.
        state = intent?.getStringExtra("key_state") ?: "0"
        projectId = intent?.getStringExtra("key_id")

        // The extras are read first so that state and projectId are set before the base setup
        // runs.
        super.initView()
    }

    override fun initAdapter(): BaseQuickAdapter<OwnerCertificationApplyBean, *> {
        return OwnerCertificationAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                onItemClick(position)
            }
        }
    }

    override fun getPageData() {
        val projectIds = projectId
        val params = GetOwnerCertificationApplyParams().apply {
            status = state
            // For example, a projectId of "p1" sends projectIds ["p1"], while a null id leaves
            // projectIds unset.
            if (!TextUtils.isEmpty(projectIds)) {
                this.projectIds = mutableListOf(projectIds ?: "")
            }
            this.keyWord = mViewModel.search
        }
        searchViewModel.getPageData(params, mPage)
    }

    private fun onItemClick(position: Int) {
        val data = mAdapter.data[position]
        // Rows without an id open nothing.
        data.id?.let {
            OwnerCertificationApplyDetailActivity.start(this, it)
        }
    }
}
