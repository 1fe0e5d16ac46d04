/*
 * Drives the base list screens under Robolectric with Rows, a view model that serves fixed page
 * sizes and records every (search word, page) it is asked for. Each test builds a screen with
 * setup(), triggers a load (onLoadMore, or a keyboard search action on the input), then idles the
 * main looper so the posted LiveData values reach the adapter. The adapter is read through
 * mAdapterForTest, and Rows.asked shows which pages were requested and in what order, including
 * pages that failed.
 */
package app.ui.base.activity

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import app.ui.mvvm.ErrorState
import app.ui.mvvm.PagedListViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.ResourceIds
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The base list screens: a paged list loads its next page and stops at the end; a search screen loads the word searched for. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseListScreensTest {

    /** Answers page n of "search" with pageSizes[n - 1] rows; a page in failOnce fails (ErrorState) the first time it is asked. */
    class Rows(private val pageSizes: List<Int>, private val failOnce: MutableSet<Int> = mutableSetOf()) : PagedListViewModel<String>() {
        /**
         * Grows on every getData call, failed or not, so the tests can compare it with the exact
         * expected order of requests.
         */
        val asked = mutableListOf<Pair<String, Int>>()
        override fun getData(page: Int) {
            asked += search to page
            // failOnce.remove is true only the first time a page is asked, so that page fails
            // once: the error goes to mStateLiveData and no list is posted, and a later ask of the
            // same page succeeds.
            if (failOnce.remove(page)) { mStateLiveData.value = ErrorState("timeout"); return }
            // Row text is "search-page-index", and a page past the end of pageSizes gets 0 rows;
            // with pageSizes (10, 3), page 1 gives 10 rows, page 2 gives 3 and page 3 none.
            mListData.value = List(pageSizes.getOrElse(page - 1) { 0 }) { "$search-$page-$it" }
        }
    }

    class TextAdapter : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(android.R.id.text1, item)
        }
    }

    open class PagedScreen : BaseListActivity<String>() {
        /**
         * Two pages, 10 rows then 3; after the short second page the test expects the layout to
         * report no more data.
         */
        override val viewModel = Rows(listOf(10, 3))
        override fun getLayoutId() = LayoutIds.activitySearch
        override fun initTitleBar() {}
        /**
         * The screen itself is the load-more listener, so calling onLoadMore on it takes the same
         * path as a pull on the layout.
         */
        override fun initRefreshLayout() = findViewById<SmartRefreshLayout>(ResourceIds.refreshLayout).apply {
            setOnRefreshLoadMoreListener(this@PagedScreen)
        }
        override fun initRecyclerView() = findViewById<androidx.recyclerview.widget.RecyclerView>(ResourceIds.recyclerView)
        override fun initAdapter() = TextAdapter()
    }

    class FlakyPagedScreen : PagedScreen() {
        /**
         * The same two pages, but page 2 fails the first time it is asked.
         */
        override val viewModel = Rows(listOf(10, 3), failOnce = mutableSetOf(2))
    }

    class WordSearch : SearchActivity<String>() {
        /**
         * One page of two rows for whatever word is searched.
         */
        override val viewModel = Rows(listOf(2))
        override fun initAdapter() = TextAdapter()
    }

    @Test
    fun pagedListLoadsTheNextPageAndStopsAtTheEnd() {
        // setup() runs create, start and resume; asked already holds ("", 1) after it, so the
        // first page is loaded during setup.
        val screen = Robolectric.buildActivity(PagedScreen::class.java).setup().get()
        val layout = screen.findViewById<SmartRefreshLayout>(ResourceIds.refreshLayout)

        screen.onLoadMore(layout)
        // Runs the posted main-looper work so page 2's rows and the no-more-data state are applied
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        // The paged screen has no search word, so each pair is ("", page).
        assertEquals(listOf("" to 1, "" to 2), screen.viewModel.asked)
        // 13 = 10 rows from page 1 + 3 rows from page 2.
        assertEquals(13, screen.mAdapterForTest().data.size)
        // mFooterNoMoreData is a private field of SmartRefreshLayout, read by reflection; true
        // means the layout was told there is nothing more to load.
        assertTrue(SmartRefreshLayout::class.java.getDeclaredField("mFooterNoMoreData").apply { isAccessible = true }.getBoolean(layout))
    }

    @Test
    fun loadingMoreAfterAFailedPageAsksThatPageAgain() {
        // Page 2 fails once; loading more again asks page 2, not page 3, and its rows appear.
        val screen = Robolectric.buildActivity(FlakyPagedScreen::class.java).setup().get()
        val layout = screen.findViewById<SmartRefreshLayout>(ResourceIds.refreshLayout)

        // This onLoadMore asks page 2, which fails.
        screen.onLoadMore(layout)
        shadowOf(Looper.getMainLooper()).idle()
        // The second onLoadMore asks page 2 again, because the failure did not move the page
        // counter on.
        screen.onLoadMore(layout)
        shadowOf(Looper.getMainLooper()).idle()

        // Page 2 appears twice and page 3 never.
        assertEquals(listOf("" to 1, "" to 2, "" to 2), screen.viewModel.asked)
        // The retried page 2 adds its 3 rows to page 1's 10.
        assertEquals(13, screen.mAdapterForTest().data.size)
    }

    @Test
    fun searchLoadsTheWordAndAnEmptyWordClearsTheList() {
        val screen = Robolectric.buildActivity(WordSearch::class.java).setup().get()
        val input = screen.findViewById<AppCompatEditText>(ResourceIds.mEtSearchContent)

        input.setText("pump")
        // IME_ACTION_SEARCH runs the screen's search action as the keyboard's search key does.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idle()
        // "pump" with one page of two rows gives pump-1-0 and pump-1-1.
        assertEquals(listOf("pump-1-0", "pump-1-1"), screen.mAdapterForTest().data)

        input.setText("")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idle()
        // An empty word clears the list and hides the recycler view.
        assertTrue(screen.mAdapterForTest().data.isEmpty())
        assertEquals(View.GONE, screen.findViewById<View>(ResourceIds.recyclerView).visibility)
        // The empty word never reaches the view model: no recorded ask has an empty search.
        assertFalse(screen.viewModel.asked.any { it.first.isEmpty() })
    }
}

/**
 * mAdapter is read through its getter getMAdapter by reflection with access forced, then cast
 * unchecked to a String adapter.
 */
@Suppress("UNCHECKED_CAST")
private fun BaseListActivity<String>.mAdapterForTest(): BaseQuickAdapter<String, *> =
    BaseListActivity::class.java.getDeclaredMethod("getMAdapter").apply { isAccessible = true }.invoke(this) as BaseQuickAdapter<String, *>
