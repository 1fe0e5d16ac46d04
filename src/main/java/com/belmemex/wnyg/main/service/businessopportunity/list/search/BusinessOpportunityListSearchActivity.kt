/*
 * Reuses the business opportunity list screen as a search page. launch opens it with a
 * shared-element transition, and initView hides the list's title, search bar and floating button
 * and shows the search layout. The keyboard search key and the keyword changes observed in
 * subscribe both lead to search. search writes the text into the list request's opportunityName
 * and reloads from page 1, so the inherited list code does the fetching.
 */
package com.belmemex.wnyg.main.service.businessopportunity.list.search

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.app.ActivityOptionsCompat
import com.pelmeza.basecore.utils.EditTextUtils
import com.belmemex.wnyg.extension.setDebouncedClickListener as onClick
import com.belmemex.wnyg.main.service.businessopportunity.BusinessOpportunityListActivity
import com.blankj.utilcode.util.KeyboardUtils

class BusinessOpportunityListSearchActivity : BusinessOpportunityListActivity() {
    companion object {
        fun launch(act: Activity, shareElement: View) {
            val intent = Intent(act, BusinessOpportunityListSearchActivity::class.java)
            // The string "search" is the transition name that Android matches against the view of
            // the same name in the opened screen's layout.
            val transitionActivityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
                act,
                shareElement,
                "search"
            )
            act.startActivity(intent, transitionActivityOptions.toBundle())
        }
    }

    /**
     * Replaces the parent's data setup with a plain loadData call and does not call super.
     */
    override fun initData() {
        loadData()
    }

    override fun initView() {
        super.initView()

        requireBinding().apply {
            mCommTitleLayout.visibility = View.GONE
            searchLayout.visibility = View.GONE
            floatingBtn.visibility = View.GONE
            mLLSearchPageLayout.visibility = View.VISIBLE

            searchView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // The clear icon shows only while the field has text. Every edit goes to
                // updateKeyword, including the empty text set by the clear button.
                override fun afterTextChanged(s: Editable?) {
                    mIvClear.visibility =
                        if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
                    viewModel.updateKeyword(s.toString())
                }
            })
            // Returns true for every action, so editor actions are always consumed here; only
            // IME_ACTION_SEARCH runs a query, with the trimmed text.
            searchView.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(searchView.text.toString().trim())
                }
                true
            }

            mIvClear.onClick {
                searchView.setText("")
            }
        }
    }

    private fun search(content: String) {
        requireBinding().apply {
            mTvSearchRightFilter1.visibility = View.VISIBLE
            // The keyword is stored only when requestLiveData holds a request; if its value is
            // null the text is dropped and the reload keeps the old filter. loadPage(1) resets
            // paging before refresh.
            getListViewModel().requestLiveData.value?.opportunityName = content
            loadPage(1)
            refresh()
        }
    }

    override fun onResume() {
        super.onResume()
        requireBinding().searchView.apply {
            requestFocus()
            // Focus is taken at once, but the soft keyboard is requested 500 ms later through the
            // view's queue, on every resume.
            postDelayed({
                KeyboardUtils.showSoftInput(requireBinding().searchView)
            }, 500)
        }
    }

    override fun subscribe() {
        super.subscribe()
        // Each keywordLiveData emission ignores the emitted value and searches with the field's
        // current text instead.
        viewModel.keywordLiveData.observe(this) {
            search(EditTextUtils.getText(requireBinding().searchView))
        }
    }
}
