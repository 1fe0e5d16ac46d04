/*
 * Tests the tab search bases directly through minimal subclasses that record each search they
 * receive. The activity base is expected to build its tabs from tabTitles and to search the
 * trimmed word when the search action fires. It skips blank words and searches "" when the field
 * is cleared. The fragment base is checked the same way, along with its title text, the hidden
 * right view and its tab count. A plain Application is configured, so no Koin or backend is
 * involved.
 */
package com.belmemex.wnyg.main.service.notice

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.tabsearch.BaseSearchTabFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The tab search bases of the notices, commission, expediting and verification screens: tabs from the titles, searches from the search field. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TabSearchBasesTest {

    /**
     * Uses the business guide layout and its views so the base class can be tested without the
     * real screen's view model or data.
     */
    class Guides : BaseSearchTabActivity() {
        val searched = mutableListOf<String>()
        override val viewModel = BaseViewModel()
        override val searchView: AppCompatEditText get() = findViewById(R.id.searchView)
        override val tabLayout: TabLayout get() = findViewById(R.id.tabLayout)
        override val viewPager: ViewPager get() = findViewById(R.id.viewpager)
        override val fragments: List<Fragment> = listOf(Fragment(), Fragment())
        /**
         * Titles from the resource array, expected to read "Newest" and "Most viewed".
         */
        override val tabTitles: Array<String> get() = resources.getStringArray(R.array.service_list_type4)
        override fun getLayoutId() = R.layout.activity_business_guide
        override fun initTitleBar() {}
        /**
         * Records each query so the test can see which words reached search and in what order.
         */
        override fun search(query: String) {
            searched += query
        }
    }

    /**
     * A fragment base subclass with two tabs and plain fragments; it records each keyword it is
     * asked to search.
     */
    class Income : BaseSearchTabFragment() {
        val searched = mutableListOf<String>()
        override val viewModel = BaseViewModel()
        override fun getTabTitles() = arrayOf("All", "Settled")
        override fun getFragments(): List<Fragment> = listOf(Fragment(), Fragment())
        /**
         * With this false, the test expects imageRight to be GONE.
         */
        override fun isEnabled() = false
        override fun getTitle() = "Income"
        override fun onSearch(keyword: String) {
            searched += keyword
        }
    }

    @Test
    fun activitySearchesTrimmedWordsSkipsBlankOnesAndClearsWithAnEmptyWord() {
        val screen = Robolectric.buildActivity(Guides::class.java).setup().get()
        val input = screen.searchView

        assertEquals(listOf("Newest", "Most viewed"), (0 until screen.tabLayout.tabCount).map { screen.tabLayout.getTabAt(it)!!.text })
        // "  lift  " is searched as "lift"; the blank "   " adds nothing; clearing the field with
        // no search action adds "".
        input.setText("  lift  ")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        input.setText("   ")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        input.setText("")
        assertEquals(listOf("lift", ""), screen.searched)
    }

    @Test
    fun fragmentShowsItsTitleHidesTheRightViewAndSearchesTheTrimmedWord() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = Income()
        // commitNow attaches the fragment at once, and the idle then runs any work posted while
        // its view was created.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val view = page.requireView()
        val input = view.findViewById<AppCompatEditText>(R.id.searchView)

        assertEquals("Income", view.findViewById<TextView>(R.id.tabSearchTitle).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.imageRight).visibility)
        assertEquals(2, view.findViewById<TabLayout>(R.id.tabLayout).tabCount)
        // " meter " is searched trimmed as "meter", and clearing the field adds "".
        input.setText(" meter ")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        input.setText("")
        assertEquals(listOf("meter", ""), page.searched)
    }
}
