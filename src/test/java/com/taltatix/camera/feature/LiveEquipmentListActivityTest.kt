/*
 * Opens the camera list against the test Backend and waits for its cameras from camera/page. It
 * then drives the list two ways: a search that is sent back to the server, and a tap that asks
 * camera/token before starting the live page. It defines its own waitUntil so that waiting also
 * advances the main looper's clock, which the debounced search box depends on. open returns the
 * activity with its laid-out list, and name reads a row's device name.
 */
package com.taltatix.camera.feature

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.baseui.ResourceIds
import com.taltatix.camera.R
import com.taltatix.camera.koin.viewModelModule
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.time.Duration

/** The camera list of the services grid (CAMERA_LIST) shows the server's cameras, searches them and opens a live page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class LiveEquipmentListActivityTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "staff-1") }, viewModelModule)
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    private fun waitUntil(check: () -> Boolean) {
        // Gives up after 10 s of wall time without failing; the assertion after the wait then
        // reports the problem.
        val deadline = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < deadline) {
            // the search box is debounced on the main looper's clock: let that clock run too
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Each pass advances the looper clock by 50 ms but sleeps only 20 ms of real time,
            // giving background threads time to deliver responses while the looper clock runs
            // ahead of wall time.
            Thread.sleep(20)
        }
    }

    private fun open(): Pair<LiveEquipmentListActivity, RecyclerView> {
        val intent = Intent(RuntimeEnvironment.getApplication(), LiveEquipmentListActivity::class.java)
        val activity = Robolectric.buildActivity(LiveEquipmentListActivity::class.java, intent).setup().get()
        // The list belongs to the fragment in fragmentContainer, so it is looked up inside that
        // container.
        val list = activity.findViewById<android.view.View>(R.id.fragmentContainer).findViewById<RecyclerView>(ResourceIds.recyclerView)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return activity to list
    }

    private fun name(list: RecyclerView, position: Int) =
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.mTvDeviceName).text.toString()

    @Test
    fun listsAndSearchesTheCameras() {
        val (activity, list) = open()
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("Main gate camera", name(list, 0))
        assertTrue(backend.received().any { it.path == "camera/page" })

        activity.findViewById<EditText>(R.id.searchView).setText("Car park")
        waitUntil { list.adapter!!.itemCount == 1 }
        assertEquals("Car park camera", (list.adapter as LiveEquipmentAdapter).data[0].deviceName)
        // The search is sent to the server: a camera/page request body must carry deviceName Car
        // park, and the list shrinks to that one result.
        assertTrue(backend.received().any { it.path == "camera/page" && it.body.contains("\"deviceName\":\"Car park\"") })
    }

    @Test
    fun aTapFetchesTheTokenFirstThenOpensTheLivePage() {
        val (activity, list) = open()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is kept in started rather than
        // read again.
        waitUntil { started = shadowOf(activity).nextStartedActivity; started != null }
        assertTrue(backend.received().any { it.path == "camera/token" })
        assertEquals(CameraLiveActivity::class.java.name, started!!.component!!.className)
        assertEquals("CAM1", started!!.getStringExtra("key_id"))
        val url = started!!.getStringExtra("web_url")!!
        // The live URL carries the stream address and ends with the access token that camera/token
        // returned.
        assertTrue(url, url.contains("liveUrl=rtsp://127.0.0.1/live/1") && url.endsWith("accessToken=camera-token-1"))
    }
}
