/*
 * Drives the handover user list activity against a signed-in Backend. A search for Li Lei is
 * submitted through the keyboard action, and the test waits until exactly one row shows.
 * Confirming while no row is chosen must leave the screen open; after the row is clicked,
 * confirming must finish it with RESULT_OK. Koin and the backend are stopped after each test.
 */
package com.belmemex.wnyg.main.service.engineering.user

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import com.belmemex.wnyg.R
import com.belmemex.wnyg.di.AppModule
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Handing a task over: the searched staff from the backend stand-in; confirming needs one chosen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class InspectionTaskTurnUserListJobTest {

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

    @Test
    fun aSearchedUserIsChosenAndConfirmed() {
        val intent = Intent(RuntimeEnvironment.getApplication(), InspectionTaskTurnUserListActivity::class.java)
        val screen = Robolectric.buildActivity(InspectionTaskTurnUserListActivity::class.java, intent).setup().get()
        val search = screen.findViewById<EditText>(R.id.mEtSearchContent)
        search.setText("Li Lei")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val list = screen.findViewById<RecyclerView>(R.id.refreshRecyclerView)
        // The search reply arrives asynchronously, so the loop idles the main looper in 20 ms
        // steps until there is one row or 10 s have passed.
        val deadline = System.currentTimeMillis() + 10_000
        while (list.adapter!!.itemCount != 1 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        assertEquals(1, list.adapter!!.itemCount)

        screen.findViewById<android.view.View>(R.id.mTvConfirm).performClick()
        // The first confirm comes before any row is clicked, and it must not finish the activity.
        assertFalse(screen.isFinishing)
        // Laying out the list gives it child views; without this, getChildAt(0) would have nothing
        // to return.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.getChildAt(0).performClick()
        screen.findViewById<android.view.View>(R.id.mTvConfirm).performClick()
        assertTrue(screen.isFinishing)
        // The result code is checked only after the second confirm, the one made with a row
        // chosen.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }
}
