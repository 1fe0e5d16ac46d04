/*
 * Tests the main screen end to end. openMain initialises the app, signs in the backend's first
 * shell user, picks a company on ChooseCompanyActivity, and builds MainActivity from the intent
 * that screen starts, keeping the controller for recreation. Tests reach views by visible text
 * (texts, tap), through the fragment tree (fragments) or by id, and switch bottom tabs with touch
 * events at fractions of the nav bar's width. They check both what the screens show and what the
 * backend holds or received. settle and waitUntil let posted work run, and laidOut makes
 * RecyclerViews bind their rows before they are read.
 */
package com.belmemex.wnyg.main

import android.app.Application
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.waitUntil
import com.belmemex.wnyg.AppInitializer
import com.belmemex.wnyg.MyApplication
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.MyTodoTaskResponse1
import com.belmemex.wnyg.entity.response.HomeMessageResponse
import com.belmemex.wnyg.main.home.edithomeservice.EditHomeServiceActivity
import com.belmemex.wnyg.main.home.message.HomeMessageListFragment
import com.belmemex.wnyg.main.home.message.MessageCenterActivity
import com.belmemex.wnyg.main.home.message.MessageListActivity
import com.belmemex.wnyg.main.home.view.HomeFragment
import com.belmemex.wnyg.main.me.setting.ChooseCompanyActivity
import com.belmemex.wnyg.main.service.todotask.TodoTaskFragment
import com.belmemex.wnyg.main.service.todotask.filter.DateFilterDialog
import com.belmemex.wnyg.main.service.todotask.filter.StatusFilterDialog
import com.belmemex.wnyg.main.service.todotask.filter2.TodoFilterDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonObject
import com.pelmeza.basecore.config.Settings
import com.pelmeza.baseui.ResourceIds
import com.belmemex.wnyg.entity.datasource.ServiceEntity
import com.taltatix.baseui.widget.dialog.SelectDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The main screen, after choosing a company: home with the staff and its menu (its to-do list by status and type), then the services grid and the me tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class MainScreenJobTest {
    companion object {
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = Backend.start()
            Backend.useForApp(backend)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /**
     * Always runs all thirty rounds; checks that need a condition to be met use waitUntil instead.
     */
    private fun settle() = repeat(30) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }

    /**
     * Collects the text of each visible TextView under v, depth-first in child order. A view that
     * is not VISIBLE contributes nothing from itself or its children, so a hidden tab page adds no
     * text even when its own text views are marked visible.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Lists every fragment in fm and, recursively, in each one's child manager, with each parent
     * before its children. This is how HomeFragment and the to-do fragment nested in it are found.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * findViewsWithText matches any view whose text contains the given words, ignoring case. This
     * takes the first match and climbs to the nearest clickable ancestor, so a label inside a
     * clickable row taps the row. first() throws when nothing matches, and the climb fails with a
     * cast error if it passes the root view.
     */
    private fun tap(root: View, text: String) {
        var v = ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first()
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        settle()
    }

    /**
     * A RecyclerView creates view holders only during layout. Measuring and laying it out in a
     * 1080×1920 box lets findViewHolderForAdapterPosition return the rows.
     */
    private fun laidOut(list: RecyclerView) = list.apply { measure(0, 0); layout(0, 0, 1080, 1920) }

    /** The main screen [openMain] opened, to recreate it. */
    private lateinit var mainScreen: ActivityController<MainActivity>

    private fun openMain(): MainActivity {
        AppInitializer.initApp(ApplicationProvider.getApplicationContext<Application>())
        // The token is stored before ChooseCompanyActivity is built, so that screen's requests
        // carry this sign-in.
        Settings.Account.token = backend.signIn(backend.data("shell").getAsJsonArray("users")[0] as JsonObject)
        val choose = Robolectric.buildActivity(ChooseCompanyActivity::class.java).setup().get()
        settle()
        // The company row is found by its visible name and climbed to its clickable ancestor, as
        // tap does.
        val company = ArrayList<View>().also { choose.window.decorView.findViewsWithText(it, "Green Garden Property", View.FIND_VIEWS_WITH_TEXT) }
        var row = company.first()
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        settle()
        val toMain = shadowOf(choose).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)

        // setup() takes the activity through create, start and resume. The controller is kept in
        // mainScreen so a test can recreate this same activity.
        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().also { mainScreen = it }.get()
        settle()
        return main
    }

    @Test
    fun choosingACompanyOpensHomeAndItsTabs() {
        val main = openMain()
        val home = texts(main.window.decorView)
        assertTrue(home.toString(), home.containsAll(listOf("Green Garden Property", "Repairs")))

        val tabs = main.findViewById<View>(R.id.nav_view)
        // Only an ACTION_DOWN event is sent, at the bar's vertical middle. An x at 0.5 of the
        // width lands on the middle tab and 0.9 on the rightmost; each screen is then recognised
        // by its texts.
        tabs.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, tabs.width * 0.5f, tabs.height / 2f, 0))
        settle()
        assertTrue(texts(main.window.decorView).containsAll(listOf("Daily work", "Order verification")))

        tabs.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, tabs.width * 0.9f, tabs.height / 2f, 0))
        settle()
        assertTrue(texts(main.window.decorView).containsAll(listOf("Account security", "Settings")))
    }

    @Test
    fun theMeTabShowsTheFiguresOfTheChosenProject() {
        // Set before openMain, so the me tab loads this project's figures.
        Settings.Account.appCacheLastChooseProjectId = "P1"
        val main = openMain()
        val tabs = main.findViewById<View>(R.id.nav_view)
        tabs.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, tabs.width * 0.9f, tabs.height / 2f, 0))
        // P1's houses in the contacts seed: 3, their 7 customers, 178 m² built area, house files 65% complete
        waitUntil { main.findViewById<TextView>(R.id.profit).text == "3" }
        // Five views read in this order: project name, house count, customers, built area with one
        // decimal, and completeness with two decimals and a percent sign.
        assertEquals(listOf("Garden Court", "3", "7", "178.0", "65.00%"), listOf(R.id.tvValue5, R.id.profit, R.id.label, R.id.milestoneT, R.id.tvTimeT)
            .map { main.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun homeListsTheToDoTasksOfTheChosenStatus() {
        val main = openMain()
        // single() fails unless the tree holds exactly one HomeFragment.
        val home = fragments(main.supportFragmentManager).filterIsInstance<HomeFragment>().single()
        val todo = fragments(home.childFragmentManager).filterIsInstance<TodoTaskFragment>().single()
        val rows = todo.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Three rows under the default status, which matches the count badge checked next.
        assertEquals(3, (rows.adapter as BaseQuickAdapter<*, *>).data.size)
        assertEquals("3", home.requireView().findViewById<TextView>(R.id.mTvTodoTaskCount).text.toString())
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        // Clicking the first row starts a screen carrying that task's id in the key_id extra.
        assertEquals("T001", shadowOf(main).nextStartedActivity.getStringExtra("key_id"))

        // The status dialog shows among home's direct child fragments after this tap, and tapping
        // its mTvDone narrows the list to one title.
        home.requireView().findViewById<View>(R.id.tvPunchCardFilter).performClick()
        settle()
        home.childFragmentManager.fragments.filterIsInstance<StatusFilterDialog>().single().requireView()
            .findViewById<View>(R.id.mTvDone).performClick()
        settle()
        assertEquals(listOf("Light out in the lobby"), (rows.adapter as BaseQuickAdapter<*, *>).data.map { (it as MyTodoTaskResponse1).title })

        // the all tab asks with an empty status: every to-do of the staff
        tap(home.requireView(), "全部待办")
        assertEquals(backend.data("shell").getAsJsonArray("todos").size(), (rows.adapter as BaseQuickAdapter<*, *>).data.size)
    }

    @Test
    fun theTypeFilterNarrowsTheToDoList() {
        val main = openMain()
        val home = fragments(main.supportFragmentManager).filterIsInstance<HomeFragment>().single()
        val todo = fragments(home.childFragmentManager).filterIsInstance<TodoTaskFragment>().single()
        home.requireView().findViewById<View>(R.id.ll_home_task_type).performClick()
        settle()
        val filter = home.childFragmentManager.fragments.filterIsInstance<TodoFilterDialog>().single().requireView()
        // Measured and laid out before the search, so that views created during layout are present
        // when it runs.
        filter.measure(0, 0); filter.layout(0, 0, 1080, 1920)
        // single() requires the tag text to appear exactly once; the click goes to the label's
        // parent.
        val tag = ArrayList<View>().also { filter.findViewsWithText(it, "Rectification", View.FIND_VIEWS_WITH_TEXT) }.single()
        (tag.parent as View).performClick()
        filter.findViewById<View>(R.id.confirmTv).performClick()
        settle()
        val rows = todo.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("Fire exit blocked"), (rows.adapter as BaseQuickAdapter<*, *>).data.map { (it as MyTodoTaskResponse1).title })
        // The count badge follows the type filter and shows one match.
        assertEquals("1", home.requireView().findViewById<TextView>(R.id.mTvTodoTaskCount).text.toString())
    }

    /** Home recreated (a rotation) while its to-do type filter is open comes back with the filter, listing the task types. */
    @Test
    fun homeComesBackAfterARotationWithItsTypeFilterOpen() {
        // The type filter is opened first. recreate() then destroys and rebuilds MainActivity
        // through the controller that openMain kept, restoring its fragments from saved state.
        fragments(openMain().supportFragmentManager).filterIsInstance<HomeFragment>().single().requireView().findViewById<View>(R.id.ll_home_task_type).performClick()
        settle()
        val main = mainScreen.recreate().get()
        settle()
        val home = fragments(main.supportFragmentManager).filterIsInstance<HomeFragment>().single()
        val filter = home.childFragmentManager.fragments.filterIsInstance<TodoFilterDialog>().single().requireView()
        filter.measure(0, 0); filter.layout(0, 0, 1080, 1920)
        // Exactly one matching tag after the restore, so the dialog came back with its task types,
        // each listed once.
        assertEquals(1, ArrayList<View>().also { filter.findViewsWithText(it, "Rectification", View.FIND_VIEWS_WITH_TEXT) }.size)
    }

    @Test
    fun theTimeFilterListsTheToDosDueInItsRange() {
        val (todo, filter) = openTimeSheet()
        // Picks the three-day range, then confirms.
        filter.findViewById<View>(R.id.mTvDay3).performClick()
        filter.findViewById<View>(R.id.confirmTv).performClick()
        settle()
        // the last three days by deadline (the dialog's default basis): the one to-do in progress that fell due yesterday
        val rows = todo.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // waitUntil, not a fixed settle, because the list changes only once the response for the
        // new range arrives.
        waitUntil { (rows.adapter as BaseQuickAdapter<*, *>).data.size == 1 }
        assertEquals(listOf("Door lock broken"), (rows.adapter as BaseQuickAdapter<*, *>).data.map { (it as MyTodoTaskResponse1).title })
        // Reads the last request to the to-do page path. This test keeps the dialog's default
        // basis and expects rangeType "2"; the next test picks the sent-time basis and expects
        // "1".
        assertEquals("2", backend.received().last { it.path == "todo/v2/page" }.json().get("rangeType").asString)
    }

    @Test
    fun theTimeSheetNamesItsChoicesAndFiltersByTheDaySent() {
        val (todo, sheet) = openTimeSheet()
        // a user finds the choices by their words: sent since yesterday
        listOf("按发起时间", "今天", "确定").forEach { tap(sheet, it) }
        val rows = todo.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { (rows.adapter as BaseQuickAdapter<*, *>).data.size == 2 }
        assertEquals(listOf("Door lock broken", "Fire exit blocked"), (rows.adapter as BaseQuickAdapter<*, *>).data.map { (it as MyTodoTaskResponse1).title })
        // The same request check as the deadline test; choosing the sent-time basis is what turns
        // rangeType into "1".
        assertEquals("1", backend.received().last { it.path == "todo/v2/page" }.json().get("rangeType").asString)
    }

    /** Home's to-do list and its time sheet, opened from the time filter (tvPunchCardTimeFilter). */
    private fun openTimeSheet(): Pair<TodoTaskFragment, View> {
        // Reaches HomeFragment through the fragment tree like the tests above, then takes the
        // dialog from home's direct child fragments, where the tap shows it.
        val home = fragments(openMain().supportFragmentManager).filterIsInstance<HomeFragment>().single()
        home.requireView().findViewById<View>(R.id.tvPunchCardTimeFilter).performClick()
        settle()
        return fragments(home.childFragmentManager).filterIsInstance<TodoTaskFragment>().single() to
            home.childFragmentManager.fragments.filterIsInstance<DateFilterDialog>().single().requireView()
    }

    @Test
    fun markingAllServiceMessagesReadMovesThemToTheReadTab() {
        val main = openMain()
        // The message icon's intent is passed straight into MessageCenterActivity, with no settle
        // in between.
        main.findViewById<View>(R.id.ivMsg).performClick()
        val center = Robolectric.buildActivity(MessageCenterActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        settle()
        tap(center.window.decorView, "服务消息")
        val page = Robolectric.buildActivity(MessageListActivity::class.java, shadowOf(center).nextStartedActivity).setup()
        settle()
        // Tabs are the HomeMessageListFragments in manager order. Index 0 is the tab that empties
        // once all messages are read, and index 1 is the read tab opened by the tap below.
        val tabs = page.get().supportFragmentManager.fragments.filterIsInstance<HomeMessageListFragment>()
        // Reads the adapter again on every call, so waitUntil sees the list after each reload.
        fun rows(tab: Int) = (tabs[tab].requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).adapter as BaseQuickAdapter<*, *>)
            .data.map { it as HomeMessageResponse }
        assertEquals(listOf("New repair order", "Water stop notice"), rows(0).map { it.title })

        page.get().findViewById<View>(R.id.mIvMore).performClick()
        settle()
        tap(page.get().supportFragmentManager.fragments.filterIsInstance<SelectDialog>().single().requireView(), "全部已读")
        // Checked on the backend's data straight after the tap: every SERVICE message must already
        // be flagged read there before the lists are compared.
        val service = backend.data("shell").getAsJsonArray("messages").map { it.asJsonObject }.filter { it["messageType"].asString == "SERVICE" }
        assertTrue(service.all { it["readFlag"].asBoolean })
        waitUntil { rows(0).isEmpty() }
        assertEquals(0, rows(0).size)
        // tap matches on contained text and takes the first view found, so this relies on the read
        // tab's label being the first view containing those words.
        tap(page.get().window.decorView, "已读")
        waitUntil { rows(1).size == 2 }
        assertEquals(listOf(true, true), rows(1).map { it.readFlag })
        page.pause().stop().destroy()
    }

    @Test
    fun theHomeMenuEditorSavesTheEditedSetAndHomeShowsIt() {
        val main = openMain()
        val home = fragments(main.supportFragmentManager).filterIsInstance<HomeFragment>().single()
        val grid = laidOut(home.requireView().findViewById(R.id.mRvService))
        // A long press on the first service opens the menu editor, whose intent builds the
        // activity on the next line.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        val edit = Robolectric.buildActivity(EditHomeServiceActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        settle()
        // The two right_icon taps change the chosen set: one on the second row of the top list,
        // and one on the third item of the first group's nested list. After submit, the set must
        // be REPAIR then COMPLAIN.
        laidOut(edit.findViewById(R.id.mTopRecyclerView)).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.right_icon).performClick()
        // The first group's items sit in their own nested RecyclerView, which has to be laid out
        // separately before its holders exist.
        val daily = laidOut(edit.findViewById(R.id.mRecyclerView)).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.rv_list)
        laidOut(daily).findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.right_icon).performClick()
        edit.findViewById<View>(R.id.submit).performClick()
        // Waits for home's existing grid to refresh to two items, one of them Complaints, without
        // rebuilding the fragment.
        waitUntil { grid.adapter!!.itemCount == 2 && (grid.adapter as BaseQuickAdapter<*, *>).data.any { (it as ServiceEntity).name == "Complaints" } }
        // The order of codes saved in the backend's homeMenu must match the order of names in the
        // grid, checked next.
        assertEquals(listOf("REPAIR", "COMPLAIN"), backend.data("shell").getAsJsonArray("homeMenu").map { it.asJsonObject["code"].asString })
        assertEquals(listOf("Repairs", "Complaints"), (grid.adapter as BaseQuickAdapter<*, *>).data.map { (it as ServiceEntity).name })
    }
}
