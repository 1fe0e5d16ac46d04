/*
 * Base for search screens with tabbed pages. The title, right-view visibility, tab titles and
 * fragments come from getTitle, isEnabled, getTabTitles and getFragments. initView wires the title
 * bar and builds the pager and tab strip. It then routes the keyboard search action and the
 * clearing of the field to onSearch.
 */
package com.belmemex.wnyg.main.service.tabsearch

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.viewpager.widget.ViewPager
import app.ui.fragment.BaseVmFragment
import com.google.android.material.tabs.TabLayout
import com.pelmeza.basecore.widget.TabFragmentPagerAdapter
import com.belmemex.wnyg.R
import com.belmemex.wnyg.tabs.TabProvider

abstract class BaseSearchTabFragment : BaseVmFragment(), TabProvider {

    private fun initTitleBar() {
        // 标题栏中的视图按原始资源 id 查找
        val backView = mRootView?.findViewById<View>(2131296412)
        val titleView = mRootView?.findViewById<TextView>(2131299032)
        val rightView = mRootView?.findViewById<View>(2131296944)
        backView?.setOnClickListener {
            // Back is handed to the host activity; when the fragment is detached, activity is null
            // and the tap does nothing.
            activity?.onBackPressed()
        }
        titleView?.text = getTitle()
        if (isEnabled()) {
            rightView?.visibility = View.VISIBLE
        } else {
            rightView?.visibility = View.GONE
        }
    }

    open fun setupViewPager() {
        val titles = getTabTitles()
        val viewPager = requireView().findViewById<ViewPager>(R.id.viewpager)
        viewPager.adapter = TabFragmentPagerAdapter(childFragmentManager, getFragments(), titles)
        // Keeps every page besides the visible one in memory: with three titles the limit is 2.
        requireView().findViewById<ViewPager>(R.id.viewpager).offscreenPageLimit = (titles?.size ?: 0) - 1
        requireView().findViewById<TabLayout>(R.id.tabLayout)
            .setupWithViewPager(requireView().findViewById<ViewPager>(R.id.viewpager))
    }

    /**
     * Must run once the fragment's view exists, since requireView throws otherwise.
     */
    override fun initView() {
        initTitleBar()
        setupViewPager()
        val searchView = requireView().findViewById<AppCompatEditText>(R.id.searchView)
        // Returns true for every editor action, so the event is consumed even when it is not a
        // search.
        searchView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyword is trimmed, so input made only of spaces searches with an empty
                // keyword.
                onSearch(searchView.text.toString().trim())
            }
            true
        }
        searchView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // 清空输入时恢复为不带关键字的搜索
                if (TextUtils.isEmpty(s.toString())) {
                    onSearch("")
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    override fun getLayoutRes(): Int {
        return 2131493117
    }

    abstract fun onSearch(keyword: String)
}
