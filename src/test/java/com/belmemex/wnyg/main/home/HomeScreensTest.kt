/*
 * Tests three home screens and the notice view model against a local backend, with Koin declaring
 * the three view models they use. The waitUntil in this file moves the main looper's clock ahead
 * 50 ms per round, so delayed posts run as well, but it lays out nothing. That is why the list
 * tests measure and lay out their RecyclerView themselves before asking it for a view holder.
 * Activities that need an id get it as the key_id extra, and several tests also check which
 * request path the backend received.
 */
package com.belmemex.wnyg.main.home

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import com.pelmeza.baseui.ResourceIds
import com.taltatix.baseui.comm.web.AgentWebActivity
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.request.NoticeListParam
import com.belmemex.wnyg.main.home.message.warning.WarningDetailActivity
import com.belmemex.wnyg.main.home.message.warning.WarningMessageViewModel
import com.belmemex.wnyg.main.home.notice.NotificationViewModel
import com.belmemex.wnyg.main.home.view.MessageDetailActivity
import com.belmemex.wnyg.main.home.viewmodel.MessageViewModel
import com.belmemex.wnyg.main.home.view.NotificationActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Home jobs: the notice list (home tab's notice icon), a warning record and a message's detail (message list rows). */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class HomeScreensTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // One Koin module declares the view models of the notice, warning and message screens.
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "staff-1") }, module { viewModel { NotificationViewModel() }; viewModel { WarningMessageViewModel() }; viewModel { MessageViewModel() } })
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * idleFor(50 ms) advances the looper clock and runs any task due within that window; plain
     * idle would only run tasks already due.
     */
    private fun waitUntil(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * Gathers TextView text under v depth first, including text in hidden views.
     */
    private fun texts(v: android.view.View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun noticeListShowsTheNoticesAndOpensOne() {
        val activity = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        // The list id comes from ResourceIds rather than the app's R, so the layout belongs to the
        // shared UI library.
        val list = activity.findViewById<RecyclerView>(ResourceIds.recyclerView)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // Unspecified specs let the list lay out its children; without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(texts(row).contains("Water supply pause on Friday"))
        // Checks that the rows came from a request to notice/v2.
        assertTrue(backend.received().any { it.path == "notice/v2" })

        row.performClick()
        val next = shadowOf(activity).nextStartedActivity
        // A notice row opens AgentWebActivity; only the target class is checked, not its extras.
        assertEquals(AgentWebActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun theUnreadTabListsTheNoticesNotYetRead() {
        val viewModel = NotificationViewModel()
        // Page 1 with read set to false; this is what the test uses as the unread tab.
        viewModel.getNoticeList(1, NoticeListParam().apply { read = false })
        waitUntil { viewModel.mListData.value != null }
        // Only one of the two notices in the list test is expected to be unread.
        assertEquals(listOf("Water supply pause on Friday"), viewModel.mListData.value!!.map { it.title })
    }

    @Test
    fun warningDetailShowsTheRecord() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WarningDetailActivity::class.java).putExtra("key_id", "w-1")
        val activity = Robolectric.buildActivity(WarningDetailActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.mRecyclerView)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // The header text is the warning's type, read from the record loaded for w-1.
        assertEquals("超时预警", activity.findViewById<TextView>(R.id.mTvHouseName).text.toString())
        val section = texts(list.findViewHolderForAdapterPosition(0)!!.itemView)
        // The first section is the work order block; the number and labels are compared as text.
        assertTrue(section.toString(), section.containsAll(listOf("工单信息", "工单编号", "GD20261215001")))
    }

    @Test
    fun messageDetailShowsTheMessage() {
        // The request path puts the account's userId before the message id, as the last assertion
        // checks.
        Settings.Account.userId = "u-1"
        val intent = Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity::class.java).putExtra("key_id", "d-2")
        val activity = Robolectric.buildActivity(MessageDetailActivity::class.java, intent).setup().get()
        val content = activity.findViewById<TextView>(R.id.mTvContent)
        // The content text starts empty, so a non-empty text means the detail response has
        // arrived.
        waitUntil { content.text.isNotEmpty() }
        assertEquals("Leave approved", activity.findViewById<TextView>(R.id.mTvMessageTitle).text.toString())
        assertEquals("Your leave on 12-20 is approved", content.text.toString())
        assertTrue(backend.received().any { it.path == "message/detail/u-1/d-2" })
    }
}
