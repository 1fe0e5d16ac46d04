/*
 * Checks that the business guide screen lists the backend's guides in the expected order and that
 * a search narrows them. `titles` polls the window for a list holding a given number of rows, lays
 * it out and reads the first non-empty text of each row. Koin here gets only the NoticeViewModel,
 * and no BaseUiModule.
 */
package com.belmemex.wnyg.main.service.notice

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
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

/** The business guides list the backend's guides, newest-first tab sorted by update time, and a search narrows them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class BusinessGuideActivityTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // The staffId is the only user field set; the screen's NoticeViewModel is the only one
        // registered.
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "staff-1") }, module { viewModel { NoticeViewModel() } })
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * Collects every RecyclerView under v, depth first; a RecyclerView is not searched further.
     */
    private fun lists(v: View): List<RecyclerView> = when (v) {
        is RecyclerView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Polls for up to 10 seconds, idling the main looper each pass, for a list whose adapter holds
     * exactly count rows. If none appears, list stays null and the !! fails the test. After a
     * layout pass each row's title is its first non-empty text.
     */
    private fun titles(act: BusinessGuideActivity, count: Int): List<String> {
        val deadline = System.currentTimeMillis() + 10_000
        var list: RecyclerView? = null
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
            list = lists(act.window.decorView).firstOrNull { it.adapter?.itemCount == count } ?: continue
            break
        }
        list!!.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { row -> texts(list.getChildAt(row)).first { it.isNotEmpty() } }
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun listsGuidesAndSearches() {
        val act = Robolectric.buildActivity(BusinessGuideActivity::class.java).setup().get()
        // The expected order follows the newest-first tab, which is sorted by update time.
        assertEquals(listOf("Parking card", "Moving in: key handover", "Decoration permit"), titles(act, 3))

        val input = act.findViewById<AppCompatEditText>(R.id.searchView)
        input.setText("permit")
        // The search runs on the IME search action, not on each change of the text.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(listOf("Decoration permit"), titles(act, 1))
    }
}
