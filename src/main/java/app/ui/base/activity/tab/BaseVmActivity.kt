/*
 * Sets up a tabbed screen from the pages a subclass supplies. initView looks up the title, tab,
 * pager, search and empty views, wires the search key and the filter click, and fills the pager
 * from createFragments and getTabTitles. The hooks then run in a fixed order, showSearch,
 * initTitle and initViewsAndListeners, so the last two see the views and adapter already in place.
 * setEmptyState may only be called after initView, since viewPager is lateinit.
 */
package app.ui.base.activity.tab

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.ui.base.activity.BaseActivity2
import app.ui.mvvm.BaseViewModel
import com.google.android.material.tabs.TabLayout
import com.pelmeza.basecore.widget.TabPagerAdapter
import com.pelmeza.baseui.ResourceIds
import com.taltatix.baseui.widget.CommTitleLayout

/**
 * Title, search box and tabbed pages of a view-model screen; the subclass gives the pages and their titles.
 */
abstract class BaseVmActivity<VM : BaseViewModel> : BaseActivity2() {

    abstract override val viewModel: VM

    protected lateinit var mCommTitleLayout: CommTitleLayout
    protected lateinit var tabLayout: TabLayout
    protected lateinit var viewPager: ViewPager
    protected lateinit var searchView: AppCompatEditText
    /**
     * Nullable and used with ?., so setEmptyState still switches the pager when the layout lookup
     * finds no empty view.
     */
    private var emptyView: View? = null

    override fun getLayoutId(): Int = com.pelmeza.baseui.R.layout.activity_base_vm_tab

    open fun initTitle() {}

    open fun showSearch() = true

    open fun showTabLayout() = true

    open fun initViewsAndListeners() {}

    abstract fun createFragments(): List<Fragment>

    abstract fun getTabTitles(): Array<String>

    abstract fun search(query: String)

    open fun onFilterClick(view: View) {}

    override fun initView() {
        mCommTitleLayout = findViewById(ResourceIds.mCommTitleLayout)
        tabLayout = findViewById(ResourceIds.mTabLayout)
        viewPager = findViewById(ResourceIds.mViewPager)
        searchView = findViewById(ResourceIds.mEtSearch)
        emptyView = findViewById(ResourceIds.tvEmpty)
        findViewById<View>(ResourceIds.mTvSearchRightFilter)?.setOnClickListener { onFilterClick(it) }
        searchView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Trimmed first, e.g. "  tea " searches "tea"; a blank box still reaches search,
                // as an empty query.
                search(searchView.text.toString().trim())
            }
            // Returning true consumes every editor action, not just search.
            true
        }
        val fragments = createFragments()
        if (fragments.isNotEmpty()) {
            // Tabs show only for two or more pages and when showTabLayout agrees; for a single
            // page showTabLayout is not even called.
            tabLayout.visibility = if (fragments.size > 1 && showTabLayout()) View.VISIBLE else View.GONE
            viewPager.adapter = TabPagerAdapter(supportFragmentManager, fragments, getTabTitles())
            // Keeps every page attached, e.g. 4 pages give a limit of 3; for one page the 0 is
            // below ViewPager's minimum of 1 and gets raised.
            viewPager.offscreenPageLimit = fragments.size - 1
            tabLayout.setupWithViewPager(viewPager)
        } else {
            // With no pages getTabTitles is never called and the pager gets no adapter.
            tabLayout.visibility = View.GONE
        }
        findViewById<View>(ResourceIds.searchLayout)?.visibility = if (showSearch()) View.VISIBLE else View.GONE
        initTitle()
        initViewsAndListeners()
    }

    /** With nothing to look for, the empty view stands in place of the pages (kept laid out, so the pager still adds them). */
    fun setEmptyState(empty: Boolean) {
        emptyView?.visibility = if (empty) View.VISIBLE else View.GONE
        viewPager.visibility = if (empty) View.INVISIBLE else View.VISIBLE
    }
}
