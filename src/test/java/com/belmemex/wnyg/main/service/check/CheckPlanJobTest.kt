/*
 * Walks check plans through the app's own AppModule and the backend's "inspections" data.
 * tapFirstRow finds the first shown list with rows anywhere in a screen's window, taps row 0 and
 * waits for the intent that tap starts; each next screen is built from that intent. The tests go
 * from plan to tasks to check items, reach a rectification link that is only visible after
 * scrolling, open one check item's detail, and check that a failed page of tasks is asked for
 * again. The data can be edited in place between steps to change what the list routes answer.
 */
package com.belmemex.wnyg.main.service.check

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.layOutOnScreen
import backend.loadMoreByPulling
import backend.startSignedIn
import backend.waitUntil
import backend.waitUntilOnClock
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.belmemex.wnyg.di.AppModule
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.check.checkplandetail.CheckPlanDetailActivity
import com.belmemex.wnyg.main.service.check.rectificationcheck.RectificationTaskCheckList2Activity
import com.belmemex.wnyg.main.service.check.task.CheckTaskCheckItemListActivity
import com.belmemex.wnyg.main.service.check.task.detail.CheckTaskCheckItemDetailActivity
import com.belmemex.wnyg.entity.response.CheckTaskCheckItemsResponse
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.taltatix.baseui.di.BaseUiModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Check plans from the services grid: the plans list, a plan's tasks, then a task's check items, all from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class CheckPlanJobTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // AppModule already declares the view models these screens need, so no module is written
        // here.
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "S001") }, AppModule, BaseUiModule)
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * Depth-first in child order; a RecyclerView is returned as is, without looking inside it.
     */
    private fun lists(v: View): List<RecyclerView> = when (v) {
        is RecyclerView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Waits for a shown list with rows, lays it out and taps its first row; returns the screen it starts. */
    private fun tapFirstRow(screen: Activity): Intent {
        var list: RecyclerView? = null
        // isShown skips lists that are attached but hidden; list is assigned inside the lambda so
        // it can be used after the wait.
        waitUntil { list = lists(screen.window.decorView).firstOrNull { it.isShown && (it.adapter?.itemCount ?: 0) > 0 }; list != null }
        // Laying the list out creates the holder for row 0, which findViewHolderForAdapterPosition
        // needs.
        list!!.measure(0, 0); list!!.layout(0, 0, 1080, 1920)
        list!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is kept on the first read that
        // is not null.
        waitUntil { started = shadowOf(screen).nextStartedActivity; started != null }
        return started!!
    }

    @Test
    fun aPlanOpensItsTasksAndATaskItsCheckItems() {
        val plans = Robolectric.buildActivity(CheckPlanListActivity::class.java).setup().get()
        val detailIntent = tapFirstRow(plans)
        assertEquals(CheckPlanDetailActivity::class.java.name, detailIntent.component!!.className)
        // "CP1" is the id of the first plan row.
        assertEquals("CP1", detailIntent.getStringExtra("key_id"))

        val detail = Robolectric.buildActivity(CheckPlanDetailActivity::class.java, detailIntent).setup().get()
        val itemsIntent = tapFirstRow(detail)
        // Opening a plan must request its tasks from check/task/plan_task/list.
        assertTrue(backend.received().any { it.path == "check/task/plan_task/list" })
        assertEquals(CheckTaskCheckItemListActivity::class.java.name, itemsIntent.component!!.className)

        val items = Robolectric.buildActivity(CheckTaskCheckItemListActivity::class.java, itemsIntent).setup().get()
        // The item list request is matched by path and by its body containing the task id "CK1".
        waitUntil { backend.received().any { it.path == "check/task/item/list" && it.body.contains("CK1") } }
        assertTrue(backend.received().any { it.path == "check/task/item/list" && it.body.contains("CK1") })
        // Only checks that tapping a check item starts some screen.
        tapFirstRow(items)
    }

    /** Below the plan's tasks, scrolled to, the link opens the plan's rectification checks. */
    @Test
    fun aPlanOpensItsRectificationChecksBelowItsTasks() {
        val plans = Robolectric.buildActivity(CheckPlanListActivity::class.java).setup().get()
        val detail = Robolectric.buildActivity(CheckPlanDetailActivity::class.java, tapFirstRow(plans)).setup().get()
        val link = detail.findViewById<TextView>(R.id.tvRectificationCheck)
        waitUntil {
            // The detail is laid out on every poll; the wait ends when a list has two laid-out
            // rows and the link has text.
            detail.layOutOnScreen()
            lists(detail.window.decorView).any { it.childCount == 2 } && link.text.isNotEmpty()
        }
        // False before scrolling: the link lies below the visible part of the screen.
        assertFalse(link.getGlobalVisibleRect(android.graphics.Rect()))
        // Scrolling to the link's top brings it into view, which the next assertion checks.
        detail.findViewById<androidx.core.widget.NestedScrollView>(R.id.mScrollView).scrollTo(0, link.top)
        assertTrue(link.getGlobalVisibleRect(android.graphics.Rect()))
        link.performClick()
        val started = shadowOf(detail).nextStartedActivity
        assertEquals(RectificationTaskCheckList2Activity::class.java.name, started.component!!.className)
        assertEquals("CP1", started.getStringExtra("key_id"))
    }

    @Test
    fun aCheckedItemShowsItsDetail() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The item carries only taskItemId "CI1"; the rest of the detail must come from the
        // backend.
        CheckTaskCheckItemDetailActivity.start(host, Gson().fromJson("{\"taskItemId\":\"CI1\"}", CheckTaskCheckItemsResponse::class.java))
        val detail = Robolectric.buildActivity(CheckTaskCheckItemDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Both the item's description and the score label must appear somewhere in the window.
        waitUntil { texts(detail.window.decorView).containsAll(listOf("Lobby floor is swept and mopped", "预设分值 10")) }
    }

    /** A page of the plan's tasks the server fails ends the loading, and loading more again asks that page again. */
    @Test
    fun aFailedPageOfTasksIsAskedAgainOnTheNextLoadMore() {
        // The tasks array is edited in place; twelve copies of the first task with ids CKX0 to
        // CKX11 give the plan more than one page.
        val tasks = backend.data("inspections").getAsJsonArray("tasks")
        repeat(12) { n -> tasks.add(tasks[0].deepCopy().asJsonObject.apply { addProperty("taskId", "CKX$n") }) }
        val detail = Robolectric.buildActivity(CheckPlanDetailActivity::class.java,
            Intent(org.robolectric.RuntimeEnvironment.getApplication(), CheckPlanDetailActivity::class.java).putExtra("key_id", "CP1")).setup().get()
        val more = detail.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        val pullUp = more.loadMoreByPulling()
        val pages = { backend.received().filter { it.path == "check/task/plan_task/list" }.map { it.query("page") } }
        // The first page is expected to hold ten rows.
        waitUntil { detail.findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount == 10 }
        tasks.add("broken") // an entry the list route can't read: it answers with a failure
        // Laying out and scrolling to the bottom puts the screen where pulling up can load more.
        detail.layOutOnScreen()
        detail.findViewById<androidx.core.widget.NestedScrollView>(R.id.mScrollView).fullScroll(View.FOCUS_DOWN)
        // This pull asks for page 2, which fails because of the unreadable entry.
        pullUp()
        waitUntilOnClock { pages().size == 2 }
        // The broken entry is removed only after the failed request is recorded, so the retry can
        // succeed.
        tasks.remove(tasks.size() - 1)
        // State None shows that the failure ended the loading, so another pull can start.
        waitUntilOnClock { more.state == RefreshState.None }
        pullUp()
        waitUntilOnClock { pages().size == 3 }
        // Page numbers in request order: the failed page 2 is asked for again rather than skipped
        // to page 3.
        assertEquals(listOf("1", "2", "2"), pages())
    }

    /**
     * Returns each TextView's text as a string, depth-first in child order.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
