/*
 * Reuses the fee list screen as a keyword search. The title bar and filter entry are hidden, a
 * search page with an input is shown, and results load into the inherited list. Both typing and
 * the keyboard search action end in search. That method writes the text into feeViewModel's
 * request body as opportunityName and reloads page 1. Each edit also goes to
 * mViewModel.searchChange, and searchInputResultValue leads back to the same search path.
 */
package com.belmemex.wnyg.main.service.businessopportunity.fee.search

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.Observer
import com.pelmeza.basecore.ext.EditTextUtils
import com.belmemex.wnyg.extension.setDebouncedClickListener as setOnClick
import com.belmemex.wnyg.main.service.businessopportunity.fee.BusinessOpportunityFeeListActivity
import com.blankj.utilcode.util.KeyboardUtils

class BusinessOpportunityFeeListSearchActivity : BusinessOpportunityFeeListActivity() {

    /**
     * Overrides the parent's initData without calling super, so this screen neither listens on the
     * state-change channel nor logs the visit event; it calls onSubscribe instead.
     */
    override fun initData() {

        onSubscribe()
    }

    override fun initView() {
        super.initView()
        mDataBind.mCommTitleLayout.visibility = View.GONE
        mDataBind.searchLayout.visibility = View.GONE
        mDataBind.floatingBtn.visibility = View.GONE
        mDataBind.mLLSearchPageLayout.visibility = View.VISIBLE
        mDataBind.searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                mDataBind.mIvClear.visibility =
                    if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
                // Every edit, including clearing, goes to mViewModel; its output comes back
                // through searchInputResultValue in subscribe.
                mViewModel.searchChange(s.toString())
            }

        })
        mDataBind.searchView.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The search uses the trimmed text. Returning true consumes every editor action,
                // not only search.
                search(mDataBind.searchView.text.toString().trim())
            }
            return@OnEditorActionListener true
        })
        mDataBind.mIvClear.setOnClick {
            mDataBind.searchView.setText("")
        }


    }

    override fun onResume() {
        super.onResume()
        mDataBind.searchView.requestFocus()
        // On each resume, focus is requested at once and the keyboard opens after 500 ms.
        mDataBind.searchView.postDelayed({ showKeyboard() }, 500)
    }

    override fun subscribe() {
        // Calling super keeps the parent's delete-channel observer, so deletions also reload this
        // screen.
        super.subscribe()
        mViewModel.searchInputResultValue.observe(this, Observer { keywords: String ->
            this.onSearchKeywordChanged(
                keywords
            )
        })
    }

    private fun showKeyboard() {
        KeyboardUtils.showSoftInput(mDataBind.searchView)
    }

    private fun search(keywords: String) {
        mDataBind.mTvSearchRightFilter1.visibility = View.VISIBLE

        // If the request body holds null, the keyword is dropped, but the page-1 reload still
        // runs.
        feeViewModel.getRequestBody().value?.opportunityName = keywords
        mPage = 1
        getList()
    }

    private fun onSearchKeywordChanged(keywords: String) {
        // The emitted keywords are ignored; the search reads the field's current text through
        // EditTextUtils.getInputText.
        val keywordsFromVM = EditTextUtils.getInputText(mDataBind.searchView)
        search(keywordsFromVM)
    }


    companion object {
        /**
         * 构建启动模式
         */
        fun launch(
            act: Activity,
            shareElement: View
        ) {
            val intent = Intent(act, BusinessOpportunityFeeListSearchActivity::class.java)
            // The transition animates shareElement under the name "search".
            val options: ActivityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                act,
                shareElement,
                "search"
            )
            act.startActivity(intent, options.toBundle())
        }
    }
}
