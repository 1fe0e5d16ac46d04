/*
 * Runs the handler chooser for project P1 in single-choice mode. The backend is started and signed
 * in by hand: Backend.start, then useForApp to point the app at it, then signIn's token stored in
 * the account settings. The test waits for the project's two staff and checks that confirm does
 * nothing while none is ticked. It then narrows the list by a search, ticks the match and
 * confirms. No Koin context is started, so tearDown stops only the backend.
 */
package com.taltatix.baseui.comm.chooseuse

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.waitUntil
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.entity.WorkOrderHandle
import com.pelmeza.baseui.ResourceIds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The handler chooser lists the project's staff, searches by name and hands back the one ticked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class WorkOrderChooseUserActivityTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
        Backend.useForApp(backend)
        Settings.Account.token = backend.signIn(JsonObject().apply { addProperty("staffId", "staff-1") })
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun tickedHandlerIsHandedBack() {
        // key_id becomes the project id in the staff request path, checked below as
        // projects/P1/work_users.
        val intent = Intent(RuntimeEnvironment.getApplication(), WorkOrderChooseUserActivity::class.java)
            .putExtra("key_id", "P1").putExtra("singleChoose", true)
        val activity = Robolectric.buildActivity(WorkOrderChooseUserActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(ResourceIds.recyclerview)
        waitUntil { list.adapter?.itemCount == 2 }
        assertTrue(backend.received().any { it.path == "projects/P1/work_users" })

        // Nothing ticked: confirming keeps the page open.
        activity.findViewById<TextView>(ResourceIds.tvConfirm).performClick()
        assertFalse(activity.isFinishing)

        // The filter applies synchronously, since the count is asserted straight after setText:
        // two staff narrow to one.
        activity.findViewById<EditText>(ResourceIds.searchView).setText("Wang")
        assertEquals(1, list.adapter?.itemCount)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Ticking a row alone returns nothing; the confirm tap hands back the ticked staff.
        activity.findViewById<TextView>(ResourceIds.tvConfirm).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        @Suppress("UNCHECKED_CAST")
        val chosen = shadowOf(activity).resultIntent.getSerializableExtra("data") as ArrayList<WorkOrderHandle>
        assertEquals(listOf("staff-2"), chosen.map { it.staffId })
        assertTrue(activity.isFinishing)
    }
}
