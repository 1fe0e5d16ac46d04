/*
 * Opens the inventory-management screen under Robolectric and checks that two things change
 * together when the filter drawer is confirmed: the first task page and the two status counts
 * shown in the activity's recyclerView. Only InventoryManageViewModel is registered besides
 * BaseUiModule, and the backend starts signed in with an empty account.
 */
package com.belmemex.wnyg.main.service.asserts

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import backend.waitUntilOnClock as waitUntil
import com.belmemex.wnyg.R
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.taltatix.baseui.di.BaseUiModule
import org.junit.After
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

/** Inventory tasks: the to-do page and both counts follow the filter the drawer confirms. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class InventoryManageJobTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject(), BaseUiModule, module { viewModel { InventoryManageViewModel() } })
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun theFilterNarrowsTasksAndCounts() {
        val controller = Robolectric.buildActivity(InventoryManageActivity::class.java).setup()
        val act = controller.get()
        // The lookup runs again on every check, so each wait reads the first
        // InventoryPageFragment's current view, which is cast to RecyclerView.
        val page = { act.supportFragmentManager.fragments.filterIsInstance<InventoryPageFragment>()[0].requireView() as RecyclerView }
        // The counts are compared as whole TextView texts, so the label and the number must match
        // exactly, as in 待盘点 2.
        waitUntil { page().adapter?.itemCount == 2 && texts(act.findViewById(R.id.recyclerView)).containsAll(listOf("待盘点 2", "已盘点 1")) }

        act.findViewById<View>(R.id.tvRight).performClick()
        // Idling lets the drawer open before etStaffName is looked up through the activity.
        shadowOf(Looper.getMainLooper()).idle()
        act.findViewById<EditText>(R.id.etStaffName).setText("Wang")
        act.findViewById<View>(R.id.tvConfirm).performClick()
        // Both the page and the counts must reflect the filter. Checking only one could pass while
        // the other still shows the unfiltered values.
        waitUntil { page().adapter?.itemCount == 1 && texts(act.findViewById(R.id.recyclerView)).containsAll(listOf("待盘点 1", "已盘点 0")) }
        // The activity is taken to destroy inside the test, before tearDown stops Koin and the
        // backend.
        controller.pause().stop().destroy()
    }

    /**
     * Collects TextView texts depth-first, EditTexts included.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
