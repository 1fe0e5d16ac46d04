/*
 * Opens ChooseItemActivity through launch with title "Type", "C1" and a request code. The activity
 * is built from the intent that launch started for a result, so the request code is all that
 * differs between the tests. Code 103 yields two report types and 102 yields three repair types.
 * rows waits up to ten seconds for the expected count, idling the main looper between 20 ms
 * sleeps. It then lays the list out so view holders exist.
 */
package com.belmemex.wnyg.main.communication.choose

import android.app.Activity
import android.os.Looper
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

/** The type chooser lists report types for request 103 and repair types for 102, and hands the pick back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ChooseItemActivityTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "staff-1") }, module { viewModel { ChooseItemViewModel() } })
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    private fun open(requestCode: Int): ChooseItemActivity {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ChooseItemActivity.launch(caller, "Type", "C1", requestCode)
        val started = shadowOf(caller).nextStartedActivityForResult
        return Robolectric.buildActivity(ChooseItemActivity::class.java, started.intent).setup().get()
    }

    private fun rows(activity: ChooseItemActivity, count: Int): RecyclerView {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        val deadline = System.currentTimeMillis() + 10_000
        while (list.adapter?.itemCount != count && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // measure(0, 0) passes UNSPECIFIED specs. The layout that follows is what creates holders
        // for findViewHolderForAdapterPosition.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return list
    }

    @Test
    fun reportTypePickIsHandedBack() {
        val activity = open(103)
        // The first argument to launch is shown as the screen title.
        assertEquals("Type", activity.findViewById<TextView>(R.id.titleTextView).text.toString())
        rows(activity, 2).findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val result = shadowOf(activity).resultIntent
        // Position 1 is the second report type. It is handed back as typeId PT2 and typeName
        // Greenery.
        assertEquals("PT2", result.getStringExtra("typeId"))
        assertEquals("Greenery", result.getStringExtra("typeName"))
    }

    @Test
    fun request102ListsRepairTypes() {
        val list = rows(open(102), 3)
        // Each repair row's item view is itself the TextView. The first of the three rows reads
        // Plumbing.
        assertEquals("Plumbing", (list.findViewHolderForAdapterPosition(0)!!.itemView as TextView).text.toString())
    }
}
