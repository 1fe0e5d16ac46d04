package com.belmemex.wnyg.main.communication.contacts.house

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.communication.contacts.house.log.HouseInfoEditLogActivity
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowApplication

/** A house opened from a contacts search row (ContactItemProvider): its name, members tab and change log. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class HouseInfoDetailActivityTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
        Backend.useForApp(backend)
        Settings.Account.token = backend.signIn(JsonObject().apply { addProperty("staffId", "staff-1") })
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    private fun waitUntil(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun houseShowsItsMembersAndOpensItsLog() {
        val intent = Intent(RuntimeEnvironment.getApplication(), HouseInfoDetailActivity::class.java)
            .putExtra("houseCode", "H101")
        val activity = Robolectric.buildActivity(HouseInfoDetailActivity::class.java, intent).setup().get()
        val members = { activity.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount }
        waitUntil { members() == 2 }
        assertEquals(2, members())
        assertEquals(listOf("Building 1 Unit 1 101"), texts(activity.window.decorView).filter { it.startsWith("Building") })

        activity.findViewById<View>(R.id.imageRight).performClick()
        ShadowApplication.getInstance().latestPopupWindow.contentView.findViewById<View>(R.id.mTvLog).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(HouseInfoEditLogActivity::class.java.name, next.component?.className)
        val log = Robolectric.buildActivity(HouseInfoEditLogActivity::class.java, next).setup().get()
        val rows = log.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { rows.adapter?.itemCount == 1 }
        assertEquals(1, rows.adapter?.itemCount)
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
