/*
 * Covers the tree choosers that the inventory filters open. One test narrows the tasks to one
 * warehouse and then a task's assets to a category four levels deep. The other starts the category
 * and warehouse choosers on their own to check search, back and opening the next level. choose()
 * plays each chooser round trip: it builds the activity the caller requested, taps a path of
 * names, and delivers the result back. Each test has its own signed-in backend and Koin module,
 * and every wait is the clock-driven waitUntilOnClock.
 */
package com.belmemex.wnyg.main.service.asserts

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import backend.waitUntilOnClock as waitUntil
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.asserts.detail.viewmodel.AssertDetailViewModel
import com.belmemex.wnyg.main.service.asserts.filter.ChooseInventoryWarehouseActivity
import com.belmemex.wnyg.main.service.asserts.list.AssertListActivity
import com.belmemex.wnyg.main.service.asserts.list.filter.ChooseInventoryCategoryActivity
import com.belmemex.wnyg.main.service.asserts.list.AssertListViewModel
import com.belmemex.wnyg.main.service.asserts.viewmodel.AssertRepositoryViewModel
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
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Filters: the inventory tasks by a warehouse chosen in its tree, then a task's assets by a fourth-level category. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AssetFilterJobTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject(), BaseUiModule, module {
            viewModel { InventoryManageViewModel() }
            viewModel { AssertListViewModel() }
            viewModel { AssertRepositoryViewModel() }
            viewModel { AssertDetailViewModel() }
        })
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * Lays the list out, clicks the first child whose texts contain text, and then idles so the
     * click's posted work runs. first throws if no child matches.
     */
    private fun RecyclerView.tap(text: String) {
        measure(0, 0); layout(0, 0, 1080, 1920)
        (0 until childCount).map { getChildAt(it) }.first { texts(it).contains(text) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Starts the chooser the caller opened, taps the path of names and hands its result back. */
    private fun choose(caller: Activity, vararg path: String) {
        // Pops the caller's pending request and loads the class named in its intent, so the same
        // helper can build either chooser.
        val request = shadowOf(caller).nextStartedActivityForResult
        val tree = Robolectric.buildActivity(Class.forName(request.intent.component!!.className) as Class<Activity>, request.intent).setup().get()
        val list = { tree.findViewById<RecyclerView>(R.id.listView) }
        path.forEach { name ->
            waitUntil { texts(list()).contains(name) }
            list().measure(0, 0); list().layout(0, 0, 1080, 1920)
            list().run { (0 until childCount).map { getChildAt(it) }.first { texts(it).contains(name) } }.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // After the last tap the chooser must have finished itself.
        assertTrue(tree.isFinishing)
        // Hands the chooser's result code and intent to the caller as the answer to that request,
        // then idles so the caller's handling runs.
        shadowOf(caller).receiveResult(request.intent, shadowOf(tree).resultCode, shadowOf(tree).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun tasksByWarehouseAndAssetsByCategory() {
        val manage = Robolectric.buildActivity(InventoryManageActivity::class.java).setup()
        val act = manage.get()
        val page = { act.supportFragmentManager.fragments.filterIsInstance<InventoryPageFragment>()[0].requireView() as RecyclerView }
        waitUntil { page().adapter?.itemCount == 2 }
        // tvRight opens the filter panel, and tvWarehouse in it starts the warehouse chooser for a
        // result.
        act.findViewById<View>(R.id.tvRight).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        act.findViewById<View>(R.id.tvWarehouse).performClick()
        choose(act, "Main warehouse")
        assertEquals("Main warehouse", act.findViewById<TextView>(R.id.tvWarehouse).text.toString())
        act.findViewById<View>(R.id.tvConfirm).performClick()
        // Confirming narrows the task list to one, and the screen's texts include "已盘点 1".
        waitUntil { page().adapter?.itemCount == 1 && texts(act.findViewById(R.id.recyclerView)).contains("已盘点 1") }
        page().tap("December warehouse check")

        val list = Robolectric.buildActivity(AssertListActivity::class.java, shadowOf(act).nextStartedActivity).setup()
        val rows = { list.get().findViewById<FrameLayout>(R.id.fl_content).findViewById<RecyclerView>(R.id.recyclerView) }
        waitUntil { rows().adapter?.itemCount == 2 }
        list.get().findViewById<View>(R.id.tvCategory).performClick()
        // The category chooser is walked four levels down, one tap per level.
        choose(list.get(), "Fixed assets", "Office", "Furniture", "Ladders")
        list.get().findViewById<View>(R.id.tvConfirm).performClick()
        // After confirming, only the single Ladder row remains.
        waitUntil { rows().adapter?.itemCount == 1 && texts(rows()).contains("Ladder") }
        list.pause().stop().destroy()
        manage.pause().stop().destroy()
    }

    /** The list, laid out again, shows [text]. */
    private fun RecyclerView.shows(text: String): Boolean {
        // requestLayout before measuring, so that rows changed since the last pass are laid out
        // again before the texts are read.
        requestLayout(); measure(0, 0); layout(0, 0, 1080, 1920)
        return texts(this).contains(text)
    }

    /** The tree choosers as the filters start them: a category search (each match listed once) cleared back to the tree, where a tap opens the level; a warehouse's next level opened by its row's 下一级. */
    @Test
    fun treeSearchClearedAndNextLevelsOpened() {
        // Both choosers are built from plain intents from a bare host, with no extras and no
        // caller waiting for a result.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val category = Robolectric.buildActivity(ChooseInventoryCategoryActivity::class.java, Intent(host, ChooseInventoryCategoryActivity::class.java)).setup().get()
        val tree = category.findViewById<RecyclerView>(R.id.listView)
        val results = category.findViewById<RecyclerView>(R.id.tagListView)
        waitUntil { tree.shows("Fixed assets") }
        category.findViewById<EditText>(R.id.searchView).setText("Chair")
        waitUntil { results.isShown && results.shows("Chairs") }
        // Only one text in the results contains "Chair", so the matching category is listed once.
        assertEquals(listOf("Chairs"), texts(results).filter { it.contains("Chair") }) // listed once
        // Back while results show returns to the tree instead of finishing the chooser.
        category.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(tree.isShown && !results.isShown && !category.isFinishing)
        // A tap on a tree row opens its next level; the chooser stays open because no leaf was
        // chosen.
        tree.tap("Fixed assets")
        waitUntil { tree.shows("Office") }
        assertFalse(category.isFinishing)

        val warehouse = Robolectric.buildActivity(ChooseInventoryWarehouseActivity::class.java, Intent(host, ChooseInventoryWarehouseActivity::class.java)).setup().get()
        val rows = warehouse.findViewById<RecyclerView>(R.id.listView)
        waitUntil { rows.shows("Main warehouse") }
        val next = rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.mTvNextLevel)
        // The row's "下一级" button must have its text and a laid-out width before it is tapped.
        assertTrue(next.text.toString() == "下一级" && next.width > 0)
        next.performClick()
        waitUntil { rows.shows("Store room A") }
        assertFalse(warehouse.isFinishing)
    }

    /**
     * Same depth-first text collector as in the other job tests.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
