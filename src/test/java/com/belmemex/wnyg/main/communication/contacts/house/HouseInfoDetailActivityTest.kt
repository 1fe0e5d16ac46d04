/*
 * Opens the detail of house H101 and checks its members tab, its full name and the change-log page
 * reached from its title-bar menu. It runs against a local Backend created by startSignedIn and
 * waits with the backend's waitUntil. setUp registers the four view models the detail and log
 * screens take from Koin. It also writes Settings.Account.menuTree before any activity is built.
 * Each wait lays the window out first, and texts gathers every visible string for the name check.
 */
package com.belmemex.wnyg.main.communication.contacts.house

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import backend.waitUntil
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.communication.contacts.house.log.HouseInfoEditLogActivity
import com.belmemex.wnyg.main.communication.contacts.house.log.HouseInfoEditLogViewModel
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A house opened from a contacts search row (ContactItemProvider): its name, members tab and change log. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class HouseInfoDetailActivityTest {

    /**
     * Assigned fresh in setUp; stopped in tearDown after Koin is closed.
     */
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // the lines AppModule gives these view models
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "staff-1") }, module {
            viewModel { HouseDetailViewModel() }; viewModel { HouseBillViewModel() }
            viewModel { HouseWorkOrderViewModel() }; viewModel { HouseInfoEditLogViewModel() }
        })
        // the staff's menus as the app keeps them after sign-in: the members tab and the edit menu
        Settings.Account.menuTree = """[{"name":"成员","code":"MD_HOUSE_MEMBER"},{"name":"编辑","code":"MD_HOUSE_UPDATE"}]"""
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun houseShowsItsMembersAndOpensItsLog() {
        // houseCode selects the house; for H101 the test expects two members and one full name.
        val intent = Intent(RuntimeEnvironment.getApplication(), HouseInfoDetailActivity::class.java)
            .putExtra("houseCode", "H101")
        val activity = Robolectric.buildActivity(HouseInfoDetailActivity::class.java, intent).setup().get()
        val members = { activity.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount }
        // Lays the window out inside the condition, so each check sees a fresh layout and the
        // pager's members page exists.
        waitUntil { layOut(activity.window.decorView); members() == 2 }
        assertEquals(2, members())
        // Out of all the texts in the window, exactly one starting with Building must show, and it
        // must be the house's full name.
        assertEquals(listOf("Building 1 Unit 1 101"), texts(activity.window.decorView).filter { it.startsWith("Building") })

        // imageRight opens a popup menu; Robolectric's latestPopupWindow gives its content, where
        // mTvLog is tapped.
        activity.findViewById<View>(R.id.imageRight).performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.mTvLog).performClick()
        // Robolectric only records the started intent; it is checked for the log activity's class
        // and then built by hand.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(HouseInfoEditLogActivity::class.java.name, next.component?.className)
        val log = Robolectric.buildActivity(HouseInfoEditLogActivity::class.java, next).setup().get()
        val rows = log.findViewById<RecyclerView>(R.id.recyclerView)
        // The log lists exactly one entry for H101, after the same lay-out-then-check polling.
        waitUntil { layOut(log.window.decorView); rows.adapter?.itemCount == 1 }
        assertEquals(1, rows.adapter?.itemCount)
    }

    /** A frame's measure and layout, which makes the pager create its tab pages. */
    private fun layOut(root: View) {
        // Fixed 1080x1920 EXACTLY specs, matching the frame the other tests use.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    /**
     * Depth-first, in child order: a TextView gives its own text, a ViewGroup joins its children's
     * texts, and any other view gives none.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
