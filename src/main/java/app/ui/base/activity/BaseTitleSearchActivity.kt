/*
 * Supplies a fixed layout to the search-tab base and finds its tab strip, pager and search field
 * by shared resource ids. Each overridden view property looks its view up on first read, caches
 * it, and throws if the layout lacks that id. initView finds the title bar, the drawer and the
 * extra views, locks the drawer closed, chooses which view acts as the filter button, applies the
 * visibility hooks, and only then calls the base initView. Subclasses steer all of this through
 * the open hooks at the end. By default the search layout is shown, the title bar's right text
 * acts as the filter, and the floating button is hidden.
 */
package app.ui.base.activity

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager
import app.ui.helper.setRightTextSelected
import com.google.android.material.tabs.TabLayout
import com.belmemex.wnyg.widget.CommTitleLayout
import com.pelmeza.baseui.BaseUiDrawables
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.ResourceIds

/**
 * 带搜索条件的activity
 */
abstract class BaseTitleSearchActivity : BaseSearchTabActivity() {
    /**
     * Kept nullable and used only through safe calls, so a layout without a drawer still works.
     */
    private var drawerLayout: DrawerLayout? = null
    /**
     * The lateinit fields are assigned in initView; reading them before that throws.
     */
    protected lateinit var mCommTitleLayout: CommTitleLayout
    private lateinit var mTvSearchRightFilter: TextView
    protected lateinit var searchLayout: View
    protected lateinit var floatingBtn: AppCompatButton
    private var mTabLayout: TabLayout? = null
    private var mEtSearch: AppCompatEditText? = null
    private var mViewPager: ViewPager? = null

    override val searchEditText: AppCompatEditText
        get() {
            if (mEtSearch == null) {
                mEtSearch = findViewById(ResourceIds.mEtSearch)
            }
            return mEtSearch!!
        }

    override val tabLayout: TabLayout
        get() {
            if (mTabLayout == null) {
                mTabLayout = findViewById(ResourceIds.mTabLayout)
            }
            return mTabLayout!!
        }

    override val viewPager: ViewPager
        get() {
            if (mViewPager == null) {
                mViewPager = findViewById(ResourceIds.mViewPager)
            }
            return mViewPager!!
        }

    override fun getLayoutId(): Int = LayoutIds.activityBaseTitleSearch

    override fun initView() {
        drawerLayout = findViewById(ResourceIds.mDrawerLayout)
        mCommTitleLayout = findViewById(ResourceIds.mCommTitleLayout)
        mTvSearchRightFilter = findViewById(ResourceIds.mTvSearchRightFilter)
        searchLayout = findViewById(ResourceIds.searchLayout)
        floatingBtn = findViewById(ResourceIds.floatingBtn)
        // This fills the same field that the tabLayout getter caches, so later reads return this
        // view without another lookup.
        mTabLayout = findViewById(ResourceIds.mTabLayout)

        drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // There are two modes. In filter mode the search bar's own filter view replaces the
        // title's right text; otherwise the right text becomes the filter, with an icon on its
        // left.
        if (hasRightFilter()) {
            val rightTextView = mCommTitleLayout.tvRight
            val isNewFilterRight = isSearchFilterMode()
            if (isNewFilterRight) {
                mTvSearchRightFilter.visibility = View.VISIBLE
                rightTextView.visibility = View.GONE
                mTvSearchRightFilter.setOnClickListener { onFilterClick(it) }
            } else {
                mTvSearchRightFilter.visibility = View.GONE
                rightTextView.visibility = View.VISIBLE
                rightTextView.setOnClickListener { onFilterClick(it) }
                //默认左边显示筛选图标
                val drawable = ContextCompat.getDrawable(this, BaseUiDrawables.icFilter)
                rightTextView.apply {
                    setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                }
            }
        } else {
            mCommTitleLayout.tvRight.visibility = View.GONE
        }

        searchLayout.visibility = if (isSearchLayoutVisible()) View.VISIBLE else View.GONE

        floatingBtn.visibility = if (isFloatingButtonShown()) View.VISIBLE else View.GONE

        // The base initView runs last, so bindViews, the pager and the search listeners run after
        // these views and visibilities are set.
        super.initView()
    }

    /**
     * Repeats initView's choice of filter view. hasRightFilter and isSearchFilterMode should
     * return the same values every time, or this will target a view that initView hid.
     */
    private fun getFilterView(): TextView? {
        if (!hasRightFilter()) {
            return null
        }
        return if (isSearchFilterMode()) mTvSearchRightFilter else mCommTitleLayout.tvRight
    }

    /**
     * Sets the selected state of whichever filter view initView showed: selected unless the
     * filter is empty. Does nothing when hasRightFilter is false.
     */
    fun setRightFilterEmpty(filterEmpty: Boolean) {
        getFilterView()?.run {
            setRightTextSelected(this, filterEmpty)
        }
    }

    /**
     * Default hook values: the floating button is hidden, the search layout is shown, and the
     * title's right text serves as the filter. onFilterClick does nothing unless it is overridden.
     */
    open fun isFloatingButtonShown(): Boolean = false

    open fun hasRightFilter() = true

    open fun isSearchLayoutVisible(): Boolean = true

    open fun onFilterClick(view: View) {}

    open fun isSearchFilterMode(): Boolean = false

}
