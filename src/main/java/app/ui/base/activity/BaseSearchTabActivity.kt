/*
 * Base for screens with a search field above a tab strip and a pager of fragments. initView runs
 * three steps in order: bindViews lets the subclass find its views, setupViewPager builds the
 * pager, and then the search field gets its listeners. The keyboard's search action passes the
 * trimmed text to search. When isSearchOnTextChange returns true, clearing the field also calls
 * search with an empty string.
 */
package app.ui.base.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.pelmeza.basecore.widget.TabPagerAdapter

abstract class BaseSearchTabActivity : BaseActivity2() {

    abstract val searchEditText: AppCompatEditText
    abstract val tabLayout: TabLayout
    abstract val viewPager: ViewPager
    abstract val fragments: List<Fragment>
    abstract val tabTitles: Array<String>

    abstract fun search(query: String)
    abstract fun bindViews()
    open fun isSearchOnTextChange(): Boolean = false

    private fun initSearchView(isOnTextChange: Boolean) {
        val editText = searchEditText
        editText.setOnEditorActionListener { _, actionId, _ ->
            onEditorAction(editText, actionId)
        }
        if (isOnTextChange) {
            editText.addTextChangedListener(object : TextWatcher {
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

                // Only an emptied field triggers a search here; typed text waits for the search
                // action.
                override fun afterTextChanged(s: Editable?) {
                    val isEmpty = TextUtils.isEmpty(s.toString())
                    if (isEmpty) {
                        search("")
                    }
                }
            })
        }
    }

    private fun onEditorAction(editText: AppCompatEditText, actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val text = editText.text
            search(text.toString().trim())
        }
        // Returning true marks every editor action as handled, including actions other than
        // search.
        return true
    }

    fun setupViewPager() {
        val viewPager = viewPager
        val fragments = fragments
        if (fragments.isNotEmpty()) {
            // A single fragment hides the tab strip, because one tab gives no choice.
            tabLayout.visibility = if (fragments.size > 1) View.VISIBLE else View.GONE
            val adapter = TabPagerAdapter(supportFragmentManager, fragments, tabTitles)
            viewPager.adapter = adapter
            // A limit of size minus one keeps every page alive; for example, 3 fragments give a
            // limit of 2.
            viewPager.offscreenPageLimit = fragments.size - 1
            tabLayout.setupWithViewPager(viewPager)
        } else {
            tabLayout.visibility = View.GONE
        }
    }

    override fun initView() {
        // bindViews runs first so that the views read by setupViewPager and initSearchView are in
        // place.
        bindViews()
        setupViewPager()
        initSearchView(isSearchOnTextChange())
    }
}
