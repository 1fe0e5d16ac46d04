/*
 * Business guide screen with two tabs, each a NoticeListFragment for "bszn" sorted by update time
 * or by view count, plus a keyword box and a tag picker. Every filter change updates the
 * NoticeQueryParams held in noticeViewModel.queryData and assigns it back; these changes are the
 * keyword, the picked tag and the sort direction. Each tab has a custom view with up and down
 * arrows. Selecting a tab starts it ascending, and tapping the tab already selected flips the
 * direction. The shared sortAscending flag is changed inside updateTabStyle, so styling must come
 * before applySortOrder reads it.
 */
package com.belmemex.wnyg.main.service.notice

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.expediting.dialog.TagPickerDialog
import app.ui.mvvm.BaseViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class BusinessGuideActivity: BaseSearchTabActivity() {
    private val noticeViewModel by viewModel<NoticeViewModel>()

    /**
     * Last tag chosen in the picker, passed to TagPickerDialog.newInstance each time the dialog
     * opens.
     */
    private var selectedText = ""
    /**
     * Current sort direction; written by updateTabStyle for styles 1 and 2 and read by
     * applySortOrder.
     */
    private var sortAscending = true


    @SuppressLint("InflateParams")
    private fun createTabView(index: Int): View {
        val tabView = LayoutInflater.from(this).inflate(R.layout.item_custom_tab, null)
        val tabTitle = tabView.findViewById<TextView>(R.id.title)
        tabTitle.text = tabTitles[index]

        // The first tab starts in the ascending style to match the pager's initial page 0; other
        // tabs start greyed out.
        if (index == 0) {
            updateTabStyle(tabView, 1)
        } else {
            updateTabStyle(tabView, 0)
        }

        tabView.setOnClickListener { view ->
            // 1. 切换 ViewPager 到对应页面
            if (viewPager.currentItem != index) {
                // Changing the page selects the tab, which fires onTabSelected to restyle it and
                // reset to ascending.
                viewPager.currentItem = index
            } else {
                // 2. 切换排序并更新样式
                val tab = tabLayout.getTabAt(index)
                // Flips direction: from ascending this applies style 2, which sets sortAscending
                // false; otherwise style 1 sets it true. Example: the first tap on the open tab
                // gives "desc", the next gives "asc".
                updateTabStyle(tab?.customView!!, if (sortAscending)  2 else 1)
                // Must follow the restyle, since it reads the flag that was just changed.
                applySortOrder()
            }
        }
        return tabView
    }



    /**
     * Writes "asc" or "desc" into the current params, or into fresh defaults when queryData has no
     * value yet, and assigns them back.
     */
    private fun applySortOrder() {
        val queryParams = noticeViewModel.queryData.value ?: NoticeQueryParams()
        queryParams.sortOrder = if (sortAscending) "asc" else "desc"
        noticeViewModel.queryData.value = queryParams // 更新到 ViewModel
    }


    /**
     * Style 1 means ascending and 2 descending; each darkens the title, highlights one arrow and
     * sets sortAscending. Any other value greys everything and leaves the flag as it is.
     */
    private fun updateTabStyle(view: View, selectedIndex: Int) {
        val arrowUp = view.findViewById<ImageView>(R.id.ivArrowUp)
        val arrowDown = view.findViewById<ImageView>(R.id.ivArrowDown)
        val title = view.findViewById<TextView>(R.id.title)

        when (selectedIndex) {
            1 -> {
                sortAscending = true
                title.setTextColor(ContextCompat.getColor(this, R.color.black_ff333333))
                arrowUp.imageTintList =  ColorStateList.valueOf(Color.parseColor("#FF827F"))
                arrowDown.imageTintList = ColorStateList.valueOf(Color.parseColor("#DDDDDD"))
            }
            2 -> {
                sortAscending = false
                title.setTextColor(ContextCompat.getColor(this, R.color.black_ff333333))
                arrowUp.imageTintList =  ColorStateList.valueOf(Color.parseColor("#DDDDDD"))
                arrowDown.imageTintList = ColorStateList.valueOf(Color.parseColor("#FF827F"))
            }
            else ->{
                title.setTextColor(ContextCompat.getColor(this, R.color.black_ff888888))
                arrowUp.imageTintList =  ColorStateList.valueOf(Color.parseColor("#DDDDDD"))
                arrowDown.imageTintList = ColorStateList.valueOf(Color.parseColor("#DDDDDD"))

            }
        }
    }


    override val searchView: AppCompatEditText
        get() = findViewById(R.id.searchView)

    override val tabLayout: TabLayout
        get() = findViewById(R.id.tabLayout)

    override val viewPager: ViewPager
        get() = findViewById(R.id.viewpager)

    /**
     * Gives the base activity the Koin-provided noticeViewModel.
     */
    override val viewModel: BaseViewModel
            get() = noticeViewModel

    override fun setupTabs() {
        // A local copy avoids repeating the findViewById lookup behind the property.
        val tabLayout = tabLayout
        // Only tabs 0 and 1 get the arrow view, which the listener below restyles.
        tabLayout.getTabAt(0)?.customView = createTabView(0)
        tabLayout.getTabAt(1)?.customView = createTabView(1)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            // Left empty; repeat taps on the current tab are handled by the click listener in
            // createTabView.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            // Switching tabs always restarts at ascending and pushes "asc" into the query.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabStyle(tab?.customView!!, 1)
                sortAscending = true
                applySortOrder()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabStyle(tab?.customView!!, 0)

            }

        })
    }

    /**
     * A getter, so every read builds new fragments; the base class reads it only once, in
     * setupViewPager.
     */
    override val fragments: List<Fragment>
        get() = listOf(
            NoticeListFragment.newInstance("bszn", sortFiled = "UPDATE_TIME"),
            NoticeListFragment.newInstance("bszn", sortFiled = "VIEW_NUM")
        )


    private fun showSearchDialog(view: View) {
        // A picked tag is stored for next time and becomes the searchText filter.
        val dialog = TagPickerDialog.newInstance(selectedText)
        dialog.setCallback(object :TagPickerDialog.TagSelectCallback {
            override fun onTagSelected(tag: String){
                this@BusinessGuideActivity.selectedText = tag
                updateSearchText(tag)
            }
        })
        dialog.show(supportFragmentManager, TagPickerDialog::class.java.simpleName)

    }

    private fun updateSearchText(keyword: String?) {
        val param =  noticeViewModel.queryData.value ?: NoticeQueryParams()
        // An empty or null tag clears the filter by storing null rather than an empty string.
        param.searchText = if (TextUtils.isEmpty(keyword)) null else  keyword
        noticeViewModel.queryData.value = param
    }

    override fun search(query: String) {
        val param =  noticeViewModel.queryData.value ?: NoticeQueryParams()
        // Unlike searchText, an empty query from a cleared search box is stored here as "", not
        // null.
        param.keyword = query
        noticeViewModel.queryData.value = param
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_business_guide
    }

    /**
     * createTabView looks titles up by tab position.
     */
    override val tabTitles: Array<String>
        get() = resources.getStringArray(R.array.service_list_type4)

    /**
     * Runs first in initView: sets the screen title, turns the right-hand image into the tag
     * picker button and hides the floating button.
     */
    override fun initTitleBar() {
        this.title = "办事指南"

        val search = findViewById<View>(R.id.imageRight)
        search.visibility = View.VISIBLE
        search.setOnClickListener {
            showSearchDialog(it)
        }

        val btn = findViewById<AppCompatButton>(R.id.floatingBtn)
        btn.visibility = View.GONE
    }

}
