/*
 * Hosts the check plan screen: a search bar, a filter dialog and four CheckPlanFragment tabs that
 * share this activity's CheckPlanViewModel. Typing writes the trimmed text into the shared
 * request's planName. Applying a filter or submitting a search marks every tab for refresh and
 * reloads the visible tab at once; the others reload from page 1 when next resumed. The filter
 * icon's state reflects whether the request still equals a fresh CheckPlanRequest.
 */
package com.belmemex.wnyg.main.service.check

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.ui.base.activity.BaseTitleSearchActivity
import app.ui.mvvm.BaseViewModel
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.KeyboardUtils
import com.xiaojinzi.component.anno.RouterAnno
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.request.CheckPlanRequest
import com.belmemex.wnyg.main.service.check.filter.CheckPlanFilterDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

@RouterAnno(path = "CheckPlanListActivity")
class CheckPlanListActivity : BaseTitleSearchActivity() {

    private val mViewModel by viewModel<CheckPlanViewModel>()

    /**
     * Holds the same fragment instances handed to the pager, so they can be refreshed by pager
     * index.
     */
    private var list: MutableList<CheckPlanFragment> = mutableListOf()

    override fun bindViews() {
        mCommTitleLayout.setTitle(getString(R.string.check_plan))
        val searchEv = searchEditText
        searchEv.setHint(R.string.cleaning_search_task_content_hint_task)
        searchEv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Keeps planName in step with the text without loading anything. Loads happen only on
            // search or filter.
            override fun afterTextChanged(s: Editable?) {
                val request = mViewModel.checkPlanRequest.value
                request?.planName = s.toString().trim()
            }
        })
    }

    override val viewModel: BaseViewModel
        get() = mViewModel

    override fun initData() {
        super.initData()
        mViewModel.loadTaskTypeList()
    }

    /**
     * Built once, lazily. The tab states are "", "0", "1" and "2", in the same order as the titles
     * in check_list_type; that order is what lets viewPager.currentItem index into list.
     */
    override val fragments: List<Fragment> by lazy {
        list.add(CheckPlanFragment.newInstance(""))
        list.add(CheckPlanFragment.newInstance("0"))
        list.add(CheckPlanFragment.newInstance("1"))
        list.add(CheckPlanFragment.newInstance("2"))
        list
    }

    override val tabTitles: Array<String>
        get() = resources.getStringArray(R.array.check_list_type)

    override fun hasRightFilter(): Boolean = true

    override fun onFilterClick(view: View) {
        super.onFilterClick(view)
        CheckPlanFilterDialog { onFilterApplied(it) }.show(
            supportFragmentManager,
            "CheckTaskFilterDialogFragment"
        )
    }

    private fun onFilterApplied(view: View) {
        // Marking every tab first and then refreshing the current one clears that tab's flag, so
        // it is not loaded twice when it resumes.
        refreshAllFragments()
        list[viewPager.currentItem].refreshFirstPage()
        val request = mViewModel.checkPlanRequest.value
        // The icon shows empty only when the request compares equal to a newly constructed
        // CheckPlanRequest.
        request?.run { setRightFilterEmpty(this == CheckPlanRequest()) }
    }

    override fun search(query: String) {
        refreshAllFragments()
        val f = list[viewPager.currentItem]
        // planName is set before the refresh so that the page-1 request carries the query. If the
        // request is null, the current tab stays marked and is not reloaded now.
        mViewModel.checkPlanRequest.value?.run {
            planName = query
            f.refreshFirstPage()
        }
        KeyboardUtils.hideSoftInput(searchEditText)
    }


    private fun refreshAllFragments() {
        for (listFragment in list) {
            listFragment.setPageNeedRefresh()
        }
    }
}
