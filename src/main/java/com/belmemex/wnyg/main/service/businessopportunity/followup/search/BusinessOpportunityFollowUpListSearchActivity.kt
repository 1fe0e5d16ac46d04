/*
 * Turns the follow-up list into a search page by reusing the parent's layout and list logic. It
 * hides the title and search bar and shows the search input instead. Each text edit is forwarded
 * to the view model's searchChange, and every emission of searchInputResultValue runs search.
 * search writes the current text into the shared filter body as opportunityName and reloads from
 * page 1. The IME search key runs the same path right away with trimmed text.
 */
package com.belmemex.wnyg.main.service.businessopportunity.followup.search

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.app.ActivityOptionsCompat
import com.pelmeza.basecore.ext.EditTextUtils
import com.belmemex.wnyg.extension.setDebouncedClickListener as setOnClick
import com.belmemex.wnyg.main.service.businessopportunity.followup.BusinessOpportunityFollowUpListActivity
import com.blankj.utilcode.util.KeyboardUtils

class BusinessOpportunityFollowUpListSearchActivity : BusinessOpportunityFollowUpListActivity() {

    companion object Launcher {
        /**
         * Opens the page with a scene transition, animating shareElement under the transition name
         * "search".
         */
        fun launch(act: Activity, shareElement: View) {
            val intent = Intent(act, BusinessOpportunityFollowUpListSearchActivity::class.java)
            val options: ActivityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                act,
                shareElement,
                "search"
            )
            act.startActivity(intent, options.toBundle())
        }

    }


    /**
     * This does not call super.initData, so the parent's state-change observer and visit analytics
     * event are not set up here.
     */
    override fun initData() {
        onSubscribe()
    }

    override fun initView() {
        super.initView()
        mDataBind.searchLayout.visibility = View.GONE
        mDataBind.floatingBtn.visibility = View.GONE
        mDataBind.mCommTitleLayout.visibility = View.GONE
        mDataBind.mLLSearchPageLayout.visibility = View.VISIBLE

        mDataBind.searchView.addTextChangedListener(object : TextWatcher {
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

            // Runs after every edit, including the clear button setting empty text, so the clear
            // icon and the view model always see the current input.
            override fun afterTextChanged(s: Editable?) {
                mDataBind.mIvClear.visibility = if (TextUtils.isEmpty(s))View.GONE else View.VISIBLE
                //发送内容到viewModel 进行搜索
                mViewModel.searchChange(s.toString())
            }

        })

        mDataBind.searchView.setOnEditorActionListener { v, actionId, event ->
            when(actionId){
                EditorInfo.IME_ACTION_SEARCH->{
                    search(mDataBind.searchView.text.toString().trim())
                }
                else->{}
            }
            // Returning true consumes every editor action, not only the search action.
            true
        }

        mDataBind.mIvClear.setOnClick { mDataBind.searchView.setText("") }
    }

    override fun subscribe() {
        super.subscribe()
        // Each emitted value re-reads the box content rather than using the emitted value.
        mViewModel.searchInputResultValue.observe(this) {
            search(EditTextUtils.getContent(mDataBind.searchView))
        }
    }

    private fun search(item: String) {
        mDataBind.mTvSearchRightFilter1.visibility = View.VISIBLE
        // If the filter body is null, the name is not stored but the list still reloads.
        followUpViewModel.getFilterBody().value?.apply {
            opportunityName = item
        }
        mPage = 1
        getList()
    }


    override fun onResume() {
        super.onResume()
        mDataBind.searchView.requestFocus()
        // Delaying the keyboard by 500 ms gives the focused view time to attach, for example after
        // the shared-element entry transition.
        mDataBind.searchView.postDelayed({
            KeyboardUtils.showSoftInput(mDataBind.searchView)
        }, 500)
    }
}
