/*
 * Base screen that wires a title bar, an optional search box and a tab strip over a pager of
 * record fragments. initView looks up the views, builds the pager from createFragments and
 * tabTitles, links the tabs to it, then calls initEvents. A search action hands the trimmed query
 * to refreshPages.
 */
package com.belmemex.wnyg.main.comm

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.ui.base.activity.BaseActivity2
import com.belmemex.wnyg.R
import com.belmemex.wnyg.widget.CommTitleLayout
import com.google.android.material.tabs.TabLayout
import com.pelmeza.basecore.widget.TabPagerAdapter

/** Title, search box and tabbed record pages; the subclass gives the pages, their titles and how a search refreshes them. */
abstract class BaseRecordActivity : BaseActivity2() {

    /**
     * Set in initView; reading them earlier throws.
     */
    protected lateinit var mTitleBar: CommTitleLayout
    protected lateinit var mEtQuery: EditText
    protected lateinit var mTabLayout: TabLayout
    protected lateinit var mViewPager: ViewPager

    /** Whether the filter holds no choice. */
    var isFilterEmpty = true

    abstract val tabTitles: Array<String>

    open fun isSearchEnabled() = true

    abstract fun createFragments(): List<Fragment>

    abstract fun refreshPages(query: String)

    open fun initEvents() {}

    override fun initView() {
        mTitleBar = findViewById(R.id.mTitleBar)
        mEtQuery = findViewById(R.id.mEtQuery)
        mTabLayout = findViewById(R.id.mTabLayout)
        mViewPager = findViewById(R.id.mViewPager)
        mEtQuery.visibility = if (isSearchEnabled()) View.VISIBLE else View.GONE
        mEtQuery.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) refreshPages(mEtQuery.text.toString().trim())
            // Returning true consumes every editor action, not only search.
            true
        }
        val fragments = createFragments()
        mViewPager.adapter = TabPagerAdapter(supportFragmentManager, fragments, tabTitles)
        // Keeps every page alive so swiping never recreates one; with a single fragment the limit
        // is 0, which ViewPager raises to 1.
        mViewPager.offscreenPageLimit = fragments.size - 1
        mTabLayout.setupWithViewPager(mViewPager)
        initEvents()
    }
}
