/*
 * Walks a vacant-house correction task from the list's second tab to its detail screen, sends an
 * audit remark and checks the task the backend stores. The list pages its tabs with a ViewPager of
 * CorrectTaskListFragment, and the test reaches the second fragment's RecyclerView directly. Waits
 * use waitUntilOnClock under the name waitUntil, and texts gathers every TextView's text beneath a
 * view. The list's controller is kept so the activity can be torn down at the end.
 */
package com.belmemex.wnyg.main.service.idlepatrol.correct

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.Backend
import backend.startSignedIn
import backend.waitUntilOnClock as waitUntil
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.idlepatrol.correct.detail.IdleHouseCorrectTaskDetailActivity
import com.belmemex.wnyg.main.service.idlepatrol.correct.fragment.CorrectTaskListFragment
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

/** Vacant-house correction tasks: the tabs count the tasks; a done task opens from the done tab and its audit pass is kept. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class IdleCorrectTaskJobTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // Signs in with an empty JSON object and adds BaseUiModule to Koin beside the task view
        // model.
        backend = startSignedIn(JsonObject(), BaseUiModule, module { viewModel { IdleHouseCorrectTaskViewModel() } })
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun aDoneTaskIsAuditedFromTheDoneTab() {
        val controller = Robolectric.buildActivity(IdleHouseCorrectTaskListActivity::class.java).setup()
        val list = controller.get()
        // Index 1 is the second tab; switching to it lets its fragment load its tasks.
        list.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        lateinit var rows: RecyclerView
        waitUntil {
            // The fragment is looked up again on each try since it may not exist yet. The second
            // CorrectTaskListFragment in the manager is taken as the second tab's, and its root
            // view is the RecyclerView.
            rows = list.supportFragmentManager.fragments.filterIsInstance<CorrectTaskListFragment>()[1].requireView() as RecyclerView
            rows.adapter?.itemCount == 1
        }
        // each tab shows its task count (one in progress, one done)
        waitUntil { texts(list.findViewById(R.id.tabView)).count { it == "1" } == 2 }
        // A RecyclerView with no size binds no rows, so it is measured and laid out before the
        // first row's holder is read; otherwise the !! throws.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // The row click starts the detail activity, built here from the recorded intent.
        val detail = Robolectric.buildActivity(IdleHouseCorrectTaskDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        // Valve replaced is text from the stored task, so seeing it means the detail has loaded.
        waitUntil { texts(detail.findViewById(android.R.id.content)).contains("Valve replaced") }
        detail.findViewById<EditText>(R.id.mEtAuditRemark).setText("Checked on site")
        detail.findViewById<View>(R.id.tvSubmit).performClick()
        waitUntil { detail.isFinishing }
        // ICT2 is the task the done tab shows; after the audit its auditStatus reads 1 and the
        // remark is stored as typed.
        val task = backend.data("assets").getAsJsonArray("correctTasks").map { it.asJsonObject }.first { it["taskItemId"].asString == "ICT2" }
        assertEquals("1", task["auditStatus"].asString)
        assertEquals("Checked on site", task["auditRemark"].asString)
        // Takes the list activity through the rest of its lifecycle so it does not outlive the
        // test.
        controller.pause().stop().destroy()
    }

    /**
     * EditText extends TextView, so typed input is included; other plain views add nothing, and
     * groups are walked depth-first.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
