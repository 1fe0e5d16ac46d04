/*
 * Searches the form entries of a task detail that the launcher stashes in a static slot, and shows
 * the matches grouped by form. initView copies the slot into detailBean. onDestroy clears the slot
 * only when this page is finishing and still holds that same object, so a newer stash is kept.
 * Each search builds filtered copies of the groups and opens the first one. Picking an entry opens
 * the detail page and closes this one.
 */
package com.taltatix.quality_internal.feature.content.search

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import com.taltatix.quality_internal.ViewResIds
import com.taltatix.quality_internal.entity.QualityInternalTaskEditPointLocalParam
import com.taltatix.quality_internal.entity.response.QualityInternalTaskFormBean
import com.taltatix.quality_internal.entity.response.QualityInternalTaskLineFormBean
import com.taltatix.quality_internal.entity.response.QualityInternalTaskListBean
import com.taltatix.quality_internal.feature.content.QualityInternalTaskContentViewModel
import com.taltatix.quality_internal.feature.content.adapter.QualityInternalTaskGroupAdapter
import com.taltatix.quality_internal.feature.detail.QualityInternalTaskDetailActivity
import app.ui.base.activity.SearchActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class QualityInternalTaskContentSearchActivity : SearchActivity<QualityInternalTaskFormBean>(),
    OnItemChildClickListener {
    private val lazyViewModel: QualityInternalTaskContentViewModel by viewModel()

    private lateinit var mGroupAdapter: QualityInternalTaskGroupAdapter
    private var detailBean: QualityInternalTaskListBean? = null

    /**
     * Returns early for an empty query or a detail without forms, which leaves the current list as
     * it was.
     */
    override fun getPageData() {
        val search = mViewModel.search ?: ""
        if (TextUtils.isEmpty(search))
            return

        val bean = this.detailBean
        if (bean?.forms.isNullOrEmpty())
            return
        val filterForms = ArrayList<QualityInternalTaskFormBean>()
        bean!!.forms?.forEach { originFormBean ->
            // 搜索 过滤
            var filterPoints: ArrayList<QualityInternalTaskLineFormBean>? = null
            originFormBean.formEntries?.let { entries ->
                filterPoints = ArrayList()
                entries.forEach { taskPoint ->
                    if (taskPoint.formName?.contains(search) == true) {
                        filterPoints?.add(taskPoint)
                    }
                }
            }
            // A form with null formEntries or no hits is skipped, so only groups with at least one
            // match are listed.
            if (filterPoints.isNullOrEmpty()) {
                return@forEach
            }
            // A new bean is built so the original forms keep their full entries for later
            // searches; the group adapter displays localFilterTaskPoints.
            val formBean = QualityInternalTaskFormBean()
            formBean.lineValue = originFormBean.lineValue
            formBean.lineName = originFormBean.lineName
            formBean.formEntries = filterPoints
            formBean.localFilterTaskPoints = filterPoints
            filterForms.add(formBean)
        }
        // Only the first resulting group is forced open; the others keep whatever isOpen a new
        // bean starts with.
        filterForms.forEachIndexed { index, formBean ->
            if (index == 0) {
                formBean.isOpen = true
            }
        }
        if (filterForms.isEmpty()) {
            mGroupAdapter.setList(null)
            mGroupAdapter.setEmptyView(getEmptyView())
            return
        }
        mGroupAdapter.setList(filterForms)
    }

    override val viewModel: QualityInternalTaskContentViewModel
        get() = lazyViewModel

    override fun initAdapter(): BaseQuickAdapter<QualityInternalTaskFormBean, *> {
        // Sends the chosen entry with planType, taskStatus and projectId from detailBean, then
        // finishes; once finishing, onDestroy can release the stash.
        mGroupAdapter = QualityInternalTaskGroupAdapter(this) { target ->
            QualityInternalTaskDetailActivity.launch(this, QualityInternalTaskEditPointLocalParam().apply {
                planType = detailBean?.planType
                taskStatus = detailBean?.taskStatus
                projectId = detailBean?.projectId
                formBean = target
            })
            finish()
        }
        mGroupAdapter.setOnItemChildClickListener(this)
        return mGroupAdapter
    }

    override fun initView() {
        super.initView()

        try {
            // Takes the bean stashed before start. The static slot is cleared when the page
            // finishes, so a later open never reuses it.
            this.detailBean = PENDING_DETAIL_BEAN
        }catch (e: Exception){
            e.printStackTrace()
        }

        mRefreshLayout.setEnableRefresh(false)
        mRefreshLayout.setEnableLoadMore(false)
        setSearchHint("输入检查表名称")
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing && PENDING_DETAIL_BEAN === detailBean) {
            PENDING_DETAIL_BEAN = null
        }
    }
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val viewId = view.id
        if (viewId==ViewResIds.photoLayout){
            val item = mAdapter.data[position]
            // 展开、折叠
            item.isOpen=!item.isOpen
            // Payload 1 tells the group adapter to update only visibility and icon rotation
            // instead of rebinding the whole row.
            mAdapter.notifyItemChanged(position,1)
        }
    }



    companion object SearchLauncher {
        // 待打开页面使用的任务详情，由启动方暂存
        private var PENDING_DETAIL_BEAN: QualityInternalTaskListBean? = null

        fun stashDetailBean(bean: QualityInternalTaskListBean?) {
            PENDING_DETAIL_BEAN = bean
        }

        /**
         * Stashes before starting because the new page reads the slot in initView; searchView is
         * shared under the transition name "search".
         */
        fun launch(act: Activity,
                   searchView: View,
                   detailBean: QualityInternalTaskListBean) {
            stashDetailBean(detailBean)
            act.startActivity(
                Intent(act, QualityInternalTaskContentSearchActivity::class.java),
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    act,
                    searchView,
                    "search"
                ).toBundle()
            )
        }

    }

}
