/*
 * Base screen that pairs a search box with tabbed fragment pages; subclasses supply the views,
 * fragments, titles and what a search does. initView wires things in a fixed order: title bar,
 * search listeners, pager adapter, then tab customisation. The search box calls search with the
 * trimmed text when the keyboard's search action fires, and with an empty string whenever the text
 * is cleared.
 */
package com.belmemex.wnyg.main.service.notice

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.pelmeza.basecore.widget.TabPagerAdapter
import app.ui.base.activity.BaseActivity2

abstract class BaseSearchTabActivity: BaseActivity2() {
    abstract val searchView : AppCompatEditText
        get
    abstract val tabLayout : TabLayout
    abstract val viewPager : ViewPager
    abstract val fragments : List<Fragment>
    abstract val tabTitles : Array<String>

    override fun initView() {
        initTitleBar()
        initSearch()
        setupViewPager()
        // Runs after setupViewPager because setupWithViewPager creates the tabs; before that,
        // getTabAt finds no tab to customise.
        setupTabs()
    }

    abstract fun search(query: String)

    open fun setupTabs() {}

    abstract fun initTitleBar()


    open fun initSearch() {
        searchView.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val query = searchView.text.toString().trim()
                // Blank or whitespace-only input is ignored here; clearing the box is handled by
                // the text watcher below.
                if (!TextUtils.isEmpty(query)) {
                    search(query)
                }
            }
            // Every editor action is reported as handled, not only the search action.
            true
        }
        searchView.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if(TextUtils.isEmpty(s.toString())) {
                    search("")
                }
            }

        })
    }

    open fun setupViewPager() {
        val adapter = TabPagerAdapter(supportFragmentManager, fragments, tabTitles)
        viewPager.adapter = adapter
        tabLayout.setupWithViewPager(viewPager)
    }



}
