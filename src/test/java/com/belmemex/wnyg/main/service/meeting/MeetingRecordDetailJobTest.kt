/*
 * Checks that a booking in the meeting records opens a detail showing the applicant, the room, the
 * audit state and the audit flow. The signed-in user's staffName "Li Ming" is set in setUp and
 * later appears in the detail's header and flow lines. A local `waitUntil` polls the view tree
 * while advancing the main looper. The `recyclers` and `texts` helpers walk the view tree to find
 * the list and read the screen.
 */
package com.belmemex.wnyg.main.service.meeting

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import com.belmemex.wnyg.main.service.meeting.record.MeetingRoomOrderHistoryViewModel
import com.belmemex.wnyg.main.service.meeting.record.MeetingRoomRecordDetailActivity
import com.belmemex.wnyg.main.service.meeting.record.MyMeetingRoomOrderHistoryActivity
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.taltatix.baseui.di.BaseUiModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import java.time.Duration

/** A booking in the records opens its detail: who applied, the room, its audit state and the audit flow. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MeetingRecordDetailJobTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // The staffName set here is what the detail later shows as "Li Ming发起的会议申请" and "发起申请  Li
        // Ming".
        backend = startSignedIn(JsonObject().apply { addProperty("userId", "u-1001"); addProperty("staffName", "Li Ming") }, BaseUiModule, module { viewModel { MeetingRoomOrderHistoryViewModel() } })
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * Polls for up to 10 seconds. Each pass moves the main looper's clock 50 ms and sleeps 20 ms
     * of real time, so both posted and background work get a chance to finish. root is a lambda so
     * the view is fetched again on each check, and the final assertTrue fails the test if the
     * deadline passes first.
     */
    private fun waitUntil(root: () -> View, check: (View) -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check(root()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(check(root()))
    }

    @Test
    fun aBookingOpensItsDetail() {
        val records = Robolectric.buildActivity(MyMeetingRoomOrderHistoryActivity::class.java).setup()
        val root = records.get().findViewById<View>(android.R.id.content)
        // The booking's theme appearing means the records have loaded and bound.
        waitUntil({ root }) { texts(it).contains("季度总结") }
        // Takes the first RecyclerView that holds rows, since the content view may hold several
        // lists.
        val list = recyclers(root).first { (it.adapter?.itemCount ?: 0) > 0 }
        // A layout pass makes the RecyclerView create its view holders; without it position 0 has
        // none.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val started = shadowOf(records.get()).nextStartedActivity
        assertEquals(MeetingRoomRecordDetailActivity::class.java.name, started.component!!.className)
        // The detail is built from the exact intent the row click started, so it gets the
        // booking's extras.
        val detail = Robolectric.buildActivity(MeetingRoomRecordDetailActivity::class.java, started).setup().get()
        waitUntil({ detail.findViewById(android.R.id.content) }) { texts(it).contains("Li Ming发起的会议申请") }
        assertTrue(texts(detail.findViewById(android.R.id.content)).containsAll(listOf("待审批", "一号会议室", "季度总结", "发起申请  Li Ming")))
        records.pause().stop().destroy()
    }

    /**
     * Collects every RecyclerView under v, depth first; a RecyclerView is returned without
     * searching inside it.
     */
    private fun recyclers(v: View): List<RecyclerView> = when (v) {
        is RecyclerView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { recyclers(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Collects the text of every TextView under v, depth first in child order.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
