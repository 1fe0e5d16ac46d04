/*
 * Signs in as staff-1 through startSignedIn, which also receives a Koin module holding
 * ChooseItemViewModel. ChooseColleagueActivity is then opened through its own start method from a
 * plain caller, so the intent carries exactly what start puts in. The list fills from the server
 * asynchronously, so the tests wait on the adapter count. backend.received() shows which requests
 * went out. Koin and the backend are stopped after every test.
 */
package com.belmemex.wnyg.main.communication.choose

import android.app.Activity
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import backend.waitUntil
import com.belmemex.wnyg.R
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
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

/** Choosing a colleague for a report: the staff list comes from the server, a name search narrows it, the pick goes back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ChooseColleagueActivityTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // the line AppModule gives this view model
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "staff-1") }, module { viewModel { ChooseItemViewModel() } })
    }

    @After
    fun tearDown() {
        // stopKoin clears Koin's global context, which would otherwise outlive this test and still
        // hold its module when the next test's setup runs.
        stopKoin()
        backend.stop()
    }

    private fun open(): ChooseColleagueActivity {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ChooseColleagueActivity.start(caller, "C1", "", 102)
        // The request code 102 given to start must come back on the recorded intent, which shows
        // the screen was started for a result.
        val intent = shadowOf(caller).nextStartedActivityForResult
        assertEquals(102, intent.requestCode)
        return Robolectric.buildActivity(ChooseColleagueActivity::class.java, intent.intent).setup().get()
    }

    @Test
    fun searchedColleagueIsHandedBack() {
        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        waitUntil { list.adapter?.itemCount == 2 }

        val search = activity.findViewById<EditText>(R.id.searchView)
        search.setText("Sun")
        // The search runs on the keyboard's search action, so setting the text alone changes
        // nothing. "Sun" narrows two rows to one and is sent to report/contact as the query
        // parameter.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { list.adapter?.itemCount == 1 }
        assertTrue(backend.received().any { it.path == "report/contact" && it.query("query") == "Sun" })

        // Robolectric lays nothing out on its own. Without measure and layout, the RecyclerView
        // binds no holders and findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("(Customer Service)", row.findViewById<TextView>(R.id.tvDept).text.toString())
        row.performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        assertEquals("Sun Yu", result.getStringExtra("customer_name"))
        assertEquals("13800000022", result.getStringExtra("customer_phone"))
        assertEquals("S3", result.getStringExtra("customer_id"))
    }

    @Test
    fun emptySearchWordKeepsTheList() {
        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        waitUntil { list.adapter?.itemCount == 2 }
        // Request count taken before the empty search, used to show that the empty search sends
        // nothing.
        val calls = backend.received().size

        activity.findViewById<EditText>(R.id.searchView).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Idling lets anything the action posted run before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(calls, backend.received().size)
        assertEquals(2, list.adapter?.itemCount)
    }
}
