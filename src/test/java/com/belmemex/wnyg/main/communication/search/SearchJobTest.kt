/*
 * Runs the contacts search through both of its screens against a local backend. A word is typed
 * into searchView and the keyboard's search action is sent; the grouped results then appear in
 * searchRecyclerView as header, item and more rows. The last row that has a viewMore button opens
 * SearchMoreActivity, built from the captured Intent. Its list is expected to reach five rows, the
 * first three matching the preview order.
 */
package com.belmemex.wnyg.main.communication.search

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import com.belmemex.wnyg.R
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A word typed in the contacts search shows its groups; "more" opens the whole list of that kind, loaded page by page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SearchJobTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // Koin declares both search view models, because each of the two screens resolves its own.
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "staff-1") }, module { viewModel { SearchViewModel() }; viewModel { SearchMoreViewModel() } })
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * Polls for up to 10 seconds, draining the main looper and laying out the root at 1080x1920
     * each round, so that the RecyclerView attaches children that texts can read.
     */
    private fun waitUntil(root: View, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            Thread.sleep(20)
        }
    }

    /**
     * Collects the text of every TextView under v, depth first; hidden views are included.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun wordShowsGroupsAndMoreListsAllPeople() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val box = search.findViewById<EditText>(R.id.searchView)
        box.setText("Li")
        // Sends the search key action that the screen is expected to start the search from;
        // setting the text alone is not treated as a search here.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val list = search.findViewById<RecyclerView>(R.id.searchRecyclerView)
        waitUntil(list) { (list.adapter?.itemCount ?: 0) > 0 }
        // The expected order is the house header, its single house, the people header and the
        // three people. Empty texts are filtered out, and dropLast(1) leaves out the final text,
        // which comes after the three people.
        assertEquals(listOf("房间信息", "Building 1 Unit 1 101(Li Lei)", "联系人", "Li Lei(13900000001)", "Li Na(13900000002)", "Li Ming(13900000005)"),
            texts(list).filter { it.isNotEmpty() }.dropLast(1))

        (0 until list.childCount).map { list.getChildAt(it) }.last { it.findViewById<View>(R.id.viewMore) != null }.performClick()
        val more = Robolectric.buildActivity(SearchMoreActivity::class.java, shadowOf(search).nextStartedActivity).setup().get()
        val rows = more.findViewById<RecyclerView>(R.id.recyclerView)
        // The full list holds five people, while the search preview showed three; the test waits
        // for all five.
        waitUntil(rows) { rows.adapter?.itemCount == 5 }
        assertEquals(5, rows.adapter?.itemCount)
        assertEquals(listOf("Li Lei(13900000001)", "Li Na(13900000002)", "Li Ming(13900000005)"), texts(rows).filter { it.isNotEmpty() }.take(3))
    }
}
