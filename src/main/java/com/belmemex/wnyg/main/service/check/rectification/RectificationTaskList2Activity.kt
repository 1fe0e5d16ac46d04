/*
 * Shows a searchable, tabbed list of rectification tasks in which each tab runs the same query
 * with a different status value. The activity-scoped RectificationViewModel holds one shared
 * request object. The search box and the filter dialog write into it, and the tab fragments read
 * it when they load. After a search or a filter change, every page is flagged for refresh and only
 * the visible page reloads at once.
 */
package com.belmemex.wnyg.main.service.check.rectification

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.base.activity.BaseTitleSearchActivity
import app.ui.mvvm.BaseViewModel
import com.blankj.utilcode.util.KeyboardUtils
import com.xiaojinzi.component.anno.RouterAnno
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.request.RectificationTaskContentRequest
import com.belmemex.wnyg.main.service.check.rectification.dialog.RectificationTaskDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

@RouterAnno(path = "RectificationTaskList2Activity")
class RectificationTaskList2Activity : BaseTitleSearchActivity() {

    /**
     * This view model is resolved at activity scope, so tab fragments that use activityViewModels
     * see the same contentRequestData.
     */
    private val taskViewModel by viewModel<RectificationViewModel>()

    /**
     * Filled by fragments in tab order, so an index from viewPager.currentItem selects the matching
     * list.
     */
    private val pages = mutableListOf<RectificationTaskListFragment>()

    override val viewModel: BaseViewModel
        get() = taskViewModel

    override fun bindViews() {
        mCommTitleLayout.setTitle(getString(R.string.rectification_task))

        searchEditText.apply {
            hint = getString(R.string.plz_input_rectification_task_name)
            addTextChangedListener(object : TextWatcher {

                override fun afterTextChanged(s: Editable?) {
                    // Updates the shared request on every keystroke without reloading, and does
                    // nothing while the LiveData holds no request.
                    taskViewModel.contentRequestData.value?.businessName = s.toString().trim()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
    }

    override val tabTitles: Array<String>
        get() = resources.getStringArray(R.array.rectification_task_type)

    override fun hasRightFilter(): Boolean {
        return true
    }

    /**
     * Building this list is what fills pages, so pages stays empty until this lazy value is first
     * read. The indexing in search and in the filter callback depends on that read having
     * happened. The four status arguments line up with tab positions 0 to 3.
     */
    override val fragments: List<Fragment> by lazy {
        pages += RectificationTaskListFragment.newInstance("")
        pages += RectificationTaskListFragment.newInstance("0")
        pages += RectificationTaskListFragment.newInstance("3")
        pages += RectificationTaskListFragment.newInstance("4")
        pages
    }

    override fun onFilterClick(view: View) {
        super.onFilterClick(view)
        // Runs when the dialog reports a change. All pages are flagged first, then the visible one
        // reloads; its reload clears its own flag, so only the other tabs stay marked.
        RectificationTaskDialog {
            markPagesForRefresh()
            pages[viewPager.currentItem].reload()
            taskViewModel.contentRequestData.value?.let {
                // true when the request still equals a default one
                setRightFilterEmpty(it == RectificationTaskContentRequest())
            }
        }.show(supportFragmentManager, "RectificationTaskFilterDialogFragment")
    }

    /**
     * Stores the query as businessName and reloads the current tab from page 1. If the request is
     * null, no reload happens and the keyboard stays open.
     */
    override fun search(query: String) {
        markPagesForRefresh()
        val currentFragment = pages[viewPager.currentItem]
        taskViewModel.contentRequestData.value?.let {
            it.businessName = query
            currentFragment.reload()
            KeyboardUtils.hideSoftInput(searchEditText)
        }
    }

    private fun markPagesForRefresh() {
        pages.forEach {
            it.setPageNeedRefresh()
        }
    }
}
