/*
 * Robolectric test of InspectionTaskResultProblemActivity for task IT1 and equipment EQ1. openList
 * starts the screen from a bare host and idles until the list has rows. It then checks the
 * equipment name and lays the list out so getChildAt returns rows. The test expects exactly one
 * abnormal item, taps its add button, and waits for work order WO-TI10 to appear on the row.
 * Opening the screen a second time reads the item again, and its add button must no longer be
 * visible.
 */
package com.belmemex.wnyg.main.service.engineering.inspection.result

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import com.belmemex.wnyg.R
import com.belmemex.wnyg.db.entity.EngineerManageEquipmentBean
import com.belmemex.wnyg.di.AppModule
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.taltatix.baseui.di.BaseUiModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An equipment's abnormal inspection items; a work order raised for one is kept on the item. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class InspectionTaskResultProblemJobTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "S001") }, AppModule, BaseUiModule)
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * Each call builds a new host and screen, so the second call shows only what the backend kept,
     * not state left on the first screen.
     */
    private fun openList(): RecyclerView {
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        // start is given the task id and an equipment bean; the started intent is read from the
        // host's shadow on the next line.
        InspectionTaskResultProblemActivity.start(host, "IT1", EngineerManageEquipmentBean("EQ1", "Water Pump 1", "PUMP-001", "R1"))
        val screen = Robolectric.buildActivity(InspectionTaskResultProblemActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        val deadline = System.currentTimeMillis() + 10_000
        // Rows arrive after the backend answers; the loop idles every 20 ms until the adapter has
        // one or 10 seconds pass.
        while (list.adapter!!.itemCount == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        assertEquals("Water Pump 1", screen.findViewById<TextView>(R.id.tvEquipmentName).text.toString())
        // Without a layout pass the RecyclerView has no child views, so getChildAt(0) would be
        // null.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        return list
    }

    @Test
    fun aWorkOrderIsRaisedForAnAbnormalItem() {
        val list = openList()
        // only the item whose result is false
        assertEquals(1, list.adapter!!.itemCount)
        list.getChildAt(0).findViewById<TextView>(R.id.tvAdd).performClick()
        val deadline = System.currentTimeMillis() + 10_000
        // Re-reads child 0's work order text on each call, since the row is rebound when the
        // answer arrives.
        val order = { list.getChildAt(0).findViewById<TextView>(R.id.tvWorkOrder).text.toString() }
        while (order() != "WO-TI10" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        assertEquals("WO-TI10", order())
        // read again, the item shows its work order
        val again = openList()
        // The add button is hidden once the item already has a work order.
        assertTrue(again.getChildAt(0).findViewById<TextView>(R.id.tvAdd).visibility != android.view.View.VISIBLE)
    }
}
