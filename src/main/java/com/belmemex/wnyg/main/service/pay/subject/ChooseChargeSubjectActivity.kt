/*
 * Lets the user pick a charge subject for a project, either from a paged, searchable list or from
 * a horizontal strip of saved search records, and hands the pick back to the caller as the
 * activity result. initView reads the project id from the intent and wires up refresh, load-more,
 * search and item clicks, and initData then loads the first page and the records. Every subject
 * load goes through requestSubjects, which copies the search text into the view model before
 * requesting pageNumber. The subjects observer reads pageNumber to choose between replacing the
 * list and appending to it, so pageNumber must be set before each request.
 */
package com.belmemex.wnyg.main.service.pay.subject

import com.fondesa.recyclerviewdivider.dividerBuilder
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmeza.basecore.ext.textString
import com.belmemex.wnyg.R
import com.belmemex.wnyg.binding.ChooseChargeSubjectBinding
import com.belmemex.wnyg.entity.response.ChargeSubjectBean
import com.belmemex.wnyg.ext.bindSearchView
import app.ui.base.activity.BindingActivity
import app.ui.mvvm.ErrorState as LoadFailedState
import com.belmemex.wnyg.main.service.pay.subject.adapter.SearchRecordAdapter
import com.belmemex.wnyg.main.service.pay.subject.adapter.SubjectListAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChooseChargeSubjectActivity : BindingActivity<ChooseChargeSubjectBinding>(), View.OnClickListener {

    companion object {
        /**
         * The id is stored under "key_id", which initView reads back, and the chosen bean comes
         * back under "key_bean", so callers should start this activity for a result.
         */
        fun createIntent(act: Activity, mProjectId: String): Intent {
            return Intent(act, ChooseChargeSubjectActivity::class.java).apply {
                putExtra("key_id", mProjectId)
            }
        }
    }

    private var projectId: String? = null

    /**
     * Page 1 means the observer replaces the list instead of appending to it.
     */
    private var pageNumber = 1
    private var pageSize = 10

    private lateinit var searchRecordAdapter: SearchRecordAdapter
    private lateinit var subjectListAdapter: SubjectListAdapter

    private val mViewModel: ChargeSubjectViewModel by viewModel()

    override fun getLayoutId() = R.layout.activity_choose_charge_subject
    override val viewModel get() = mViewModel

    /**
     * Uses the projectId read in initView, and sends an empty string when the extra is missing.
     */
    override fun initData() {
        super.initData()
        requestSubjects()
        mViewModel.loadSearchRecords(projectId ?: "")
    }

    override fun initView() {
        projectId = intent?.getStringExtra("key_id")
        mDataBind.refreshLayout.setOnRefreshListener {
            // The indicator is closed at once, and the subjects observer finishes it again when
            // data arrives.
            it.finishRefresh()
            pageNumber = 1
            requestSubjects()
        }
        // With 20 items loaded and pageSize 10, the next page is 20 / 10 + 1 = 3. With 25 items it
        // is also 3, because integer division drops the remainder.
        mDataBind.refreshLayout.setOnLoadMoreListener {
            it.finishLoadMore()
            // Set the next page from the loaded item count before requesting, because the
            // subjects observer reads pageNumber to decide between replacing and appending.
            pageNumber = subjectListAdapter.data.size / pageSize + 1
            requestSubjects()
        }

        mDataBind.searchView.bindSearchView(mViewModel)
        mDataBind.searchView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                pageNumber = 1
                requestSubjects()
            }
            // Returning true consumes every editor action, not only the search action.
            true
        }

        mDataBind.searchRecordRecyclerView.run {
            layoutManager = LinearLayoutManager(this@ChooseChargeSubjectActivity, RecyclerView.HORIZONTAL, false)
            adapter = SearchRecordAdapter().also {
                searchRecordAdapter = it
            }.apply {
                // Tapping a saved record selects it directly, just like tapping a list item.
                setOnItemClickListener { _, _, position ->
                    selectSubject(searchRecordAdapter.data[position])
                }
            }
        }

        mDataBind.subjectRecyclerView.run {
            layoutManager = LinearLayoutManager(this@ChooseChargeSubjectActivity)
            subjectListAdapter = SubjectListAdapter().also {
                // list divider
                this@ChooseChargeSubjectActivity.dividerBuilder()
                    .size(1, 0)
                    .colorRes(R.color.line_color)
                    .build().addTo(this)
                adapter = it
            }.apply {
                setOnItemClickListener { _, _, position ->
                    selectSubject(subjectListAdapter.data[position])
                }
            }
        }
    }

    /**
     * The record is saved before returning, so the choice appears among the search records next
     * time. finish runs only after setResult.
     */
    private fun selectSubject(bean: ChargeSubjectBean) {
        mViewModel.saveSearchRecord(projectId ?: "", bean)
        Intent().apply {
            putExtra("key_bean", bean)
            setResult(Activity.RESULT_OK, this)
        }.also {
            finish()
        }
    }

    private fun requestSubjects() {
        // The keyword is stored so that the keywordChanged observer can compare new text against
        // the last requested keyword.
        mViewModel.keyword.value = mDataBind.searchView.textString()
        mViewModel.loadSubjects(projectId ?: "", mDataBind.searchView.textString(), pageNumber)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_delete -> {
                mViewModel.clearSearchRecords()
                // The group is hidden right away instead of waiting for searchRecords to emit.
                mDataBind.mGroupSearchRecord.visibility = View.GONE
            }
        }
    }

    override fun subscribe() {
        super.subscribe()
        mViewModel.run {
            keywordChanged.observe(this@ChooseChargeSubjectActivity) {
                // A reload happens when the new text is non-empty or the last requested keyword
                // was non-empty. For example, after searching "a" and then clearing the box, the
                // unfiltered first page is reloaded, but going from empty to empty reloads
                // nothing.
                if (!TextUtils.isEmpty(it) || !TextUtils.isEmpty(mViewModel.keyword.value)) {
                    pageNumber = 1
                    requestSubjects()
                }
            }

            searchRecords.observe(this@ChooseChargeSubjectActivity) {
                searchRecordAdapter.setList(it)
                mDataBind.mGroupSearchRecord.visibility =
                    if (!it.isNullOrEmpty()) View.VISIBLE else View.GONE
            }

            subjects.observe(this@ChooseChargeSubjectActivity) {
                if (pageNumber == 1) {
                    // An empty first page shows the placeholder and turns off load-more.
                    if (null == it || it.isEmpty()) {
                        subjectListAdapter.setNewInstance(null)
                        subjectListAdapter.setEmptyView(R.layout.layout_place_holder)
                        mDataBind.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        mDataBind.subjectRecyclerView.visibility = View.VISIBLE
                        subjectListAdapter.setList(it)
                        // A page shorter than pageSize, such as 7 items out of 10, is treated as
                        // the last page.
                        if (it.size < pageSize) {
                            mDataBind.refreshLayout.finishRefreshWithNoMoreData()
                        } else {
                            mDataBind.refreshLayout.finishRefresh()
                        }
                    }
                } else {
                    // Later pages are appended, using the same short-page rule to stop loading
                    // more.
                    subjectListAdapter.addData(it)
                    if (it.size < pageSize) {
                        mDataBind.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        mDataBind.refreshLayout.finishLoadMore()
                    }
                }
            }
            loadState.observe(this@ChooseChargeSubjectActivity) {
                when (it) {
                    is LoadFailedState -> {
                        // Resetting the no-more-data flag lets the user retry load-more after a
                        // failure, and both indicators are stopped.
                        mDataBind.refreshLayout.setNoMoreData(false)
                        mDataBind.refreshLayout.finishLoadMore()
                        mDataBind.refreshLayout.finishRefresh()
                    }
                }
            }
        }

    }


}
