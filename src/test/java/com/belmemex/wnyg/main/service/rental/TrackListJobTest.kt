/*
 * Opens the follow-record list for source 101 and polls until the text 实勘 appears anywhere on
 * screen, idling the looper 50 ms at a time and laying the window out again so newly bound rows
 * get views. It then reads every TextView's text through texts, a depth-first walk of the view
 * tree, and checks that the expected labels show and that 回访 does not.
 */
package com.belmemex.wnyg.main.service.rental

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.Backend
import backend.startSignedIn
import com.belmemex.wnyg.main.service.rentalfollow.RentalFollowViewModel
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.taltatix.baseui.di.BaseUiModule
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** A house source's follow records: its own records show with their type and state, another's do not. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class TrackListJobTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject(), BaseUiModule, module { viewModel { RentalFollowViewModel() } })
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun theSourcesFollowRecordsShow() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TrackListActivity::class.java)
            .putExtra("id", "101").putExtra("type", "source")
        val screen = Robolectric.buildActivity(TrackListActivity::class.java, intent).setup().get()
        // A ten-second wall-clock limit; when it runs out, the asserts below still run and fail on
        // the missing labels.
        val deadline = System.currentTimeMillis() + 10_000
        while (!texts(screen.window.decorView).contains("实勘") && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Without a layout pass the list creates no row views, so their texts could never be
            // found.
            screen.window.decorView.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
            Thread.sleep(20)
        }
        val shown = texts(screen.window.decorView)
        assertTrue(shown.containsAll(listOf("实勘", "有效", "带看", "待审核")))
        assertFalse(shown.contains("回访"))
    }

    /**
     * Collects texts in child order, one entry per TextView, buttons and edit fields included
     * since they are TextViews; any other non-group view adds nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
