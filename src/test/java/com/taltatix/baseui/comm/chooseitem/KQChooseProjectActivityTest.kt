/*
 * Opens the project chooser in its non-edit mode against the test Backend and waits for the two
 * projects fetched from its projects endpoint. It then filters them with the search box and taps
 * the only match. The result is read from the chooser's own shadow: RESULT_OK, a NameAndValueBean
 * under key_bean, and the activity finishing. setUp supplies CommonViewModel through an inline
 * Koin module, and tearDown stops Koin and then the backend.
 */
package com.taltatix.baseui.comm.chooseitem

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import backend.waitUntil
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.baseui.ResourceIds
import com.taltatix.baseui.comm.CommonViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The project chooser lists the staff's projects from the server, filters them by the search text and hands the pick back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class KQChooseProjectActivityTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "staff-1") }, module { viewModel { CommonViewModel() } })
        Settings.Account.appProjectList = ""
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun searchedProjectIsHandedBack() {
        val intent = Intent(RuntimeEnvironment.getApplication(), KQChooseProjectActivity::class.java)
            .putExtra(KQChooseProjectActivity.KEY_IS_EDIT, false)
        val activity = Robolectric.buildActivity(KQChooseProjectActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(ResourceIds.recyclerview)
        // Waiting for both rows also proves the fetch finished before the endpoint check below.
        waitUntil { list.adapter?.itemCount == 2 }
        assertTrue(backend.received().any { it.path == "projects" })

        activity.findViewById<EditText>(ResourceIds.searchView).setText("River")
        // Asserted straight after setText with no wait or looper idle, so the filter applies
        // during the text change itself; two projects narrow to one.
        assertEquals(1, list.adapter?.itemCount)
        // Lays out the filtered list so the holder for row 0 exists before it is tapped.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The match's value P2 and its name come back together in one bean.
        val chosen = shadowOf(activity).resultIntent.getSerializableExtra("key_bean") as NameAndValueBean
        assertEquals("P2", chosen.value)
        assertEquals("River View", chosen.name)
        assertTrue(activity.isFinishing)
    }
}
