/*
 * Drives the two vacant-house list screens end to end against the test backend. Each list is
 * opened with the intent its own start method sends from a bare host activity. The patrol test
 * goes from the list through the house search to the patrol detail intent. The house test goes
 * from the list to the detail intent and then into the detail screen, checking what it binds.
 * `setUp` and `tearDown` bracket every test with a fresh backend and Koin context, and the `texts`
 * and `clickRow` helpers read and tap the views.
 */
package com.belmemex.wnyg.main.service.idlepatrol.patrol

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import backend.waitUntilOnClock as waitUntil
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.communication.contacts.house.HouseDetailViewModel
import com.belmemex.wnyg.main.service.idlepatrol.house.HouseViewModel
import com.belmemex.wnyg.main.service.idlepatrol.house.IdleHouseListActivity
import com.belmemex.wnyg.main.service.idlepatrol.house.detail.IdleHouseDetailActivity
import com.belmemex.wnyg.main.service.idlepatrol.patrol.detail.IdleHousePatrolDetailActivity
import com.belmemex.wnyg.main.service.idlepatrol.patrol.search.IdleSwitchHouseActivity
import com.belmemex.wnyg.widget.SettingRelativeLayout
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.taltatix.baseui.di.BaseUiModule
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
import java.time.Duration

/** The vacant-house lists (opened by nothing in the app, started directly): the patrol list of the default project, its house search opening a house's patrol; the house list opening a house's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class IdlePatrolListJobTest {
    /**
     * Set anew by each setUp and stopped by tearDown, so no test sees another's recorded requests
     * or data.
     */
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // The three view models are registered with Koin here because the screens under test
        // obtain them by injection.
        backend = startSignedIn(JsonObject(), BaseUiModule, module { viewModel { PatrolViewModel() }; viewModel { HouseViewModel() }; viewModel { HouseDetailViewModel() } })
    }

    @After
    fun tearDown() {
        // Stops the global Koin context, so the next test's setUp starts from none.
        stopKoin()
        backend.stop()
    }

    /** The intent that [start] (the screen's own start, project mode) sends. */
    private fun opened(start: (FragmentActivity) -> Unit): android.content.Intent {
        // A bare host activity: Robolectric records the intent that start passes to startActivity
        // instead of launching it, and nextStartedActivity hands that intent back.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        start(host)
        return shadowOf(host).nextStartedActivity
    }

    private fun clickRow(rows: RecyclerView, position: Int) {
        // A RecyclerView creates view holders only after a layout pass, so without this the lookup
        // below returns null and the !! fails.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun aPendingHouseIsFoundAndOpensItsPatrol() {
        // Building the screen from the intent its own start produced gives it the same extras the
        // app would pass in project mode.
        val controller = Robolectric.buildActivity(IdleHousePatrolListActivity::class.java, opened { IdleHousePatrolListActivity.start(it, true) }).setup()
        val list = controller.get()
        // Both the pending count and a house row must be present before the search icon is tapped,
        // so the list has finished loading.
        waitUntil { texts(list.window.decorView).containsAll(listOf("待巡检 2", "Building 1 Unit 1 102")) }
        list.findViewById<View>(R.id.appCompatImageView).performClick()
        // The search screen is built from the intent the list just started.
        val search = Robolectric.buildActivity(IdleSwitchHouseActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        search.findViewById<EditText>(R.id.searchView).setText("102")
        val results = search.findViewById<RecyclerView>(R.id.mRvSearchResult)
        // Typing "102" is expected to narrow the results to that single house.
        waitUntil { results.adapter?.itemCount == 1 }
        clickRow(results, 0)
        val patrol = shadowOf(search).nextStartedActivity
        assertEquals(IdleHousePatrolDetailActivity::class.java.name, patrol.component!!.className)
        // The house id is the only extra checked, so the patrol detail must be keyed by it.
        assertEquals("H102", patrol.getStringExtra("key_house_id"))
        controller.pause().stop().destroy()
    }

    @Test
    fun aVacantHouseOpensItsDetail() {
        val controller = Robolectric.buildActivity(IdleHouseListActivity::class.java, opened { IdleHouseListActivity.start(it, true) }).setup()
        val list = controller.get()
        // The tvIdle tab puts a list fragment into fl_fragment_idle_house, and its first child is
        // taken as the rows.
        list.findViewById<View>(R.id.tvIdle).performClick()
        lateinit var rows: RecyclerView
        waitUntil {
            rows = list.findViewById<ViewGroup>(R.id.fl_fragment_idle_house).getChildAt(0) as RecyclerView
            rows.adapter?.itemCount == 2
        }
        // Row 1, the second of the two houses, is the one expected to carry id H102.
        clickRow(rows, 1)
        val detail = shadowOf(list).nextStartedActivity
        assertEquals(IdleHouseDetailActivity::class.java.name, detail.component!!.className)
        // The detail is keyed by "key_id", not the patrol detail's "key_house_id".
        assertEquals("H102", detail.getStringExtra("key_id"))
        val house = Robolectric.buildActivity(IdleHouseDetailActivity::class.java, detail).setup()
        // each row shows its label, and the house name and contact are bound once the house arrives
        val row = { id: Int, view: Int -> house.get().findViewById<SettingRelativeLayout>(id).findViewById<TextView>(view).text.toString() }
        // The view model's house and the bound name are both awaited, because the row text can lag
        // the LiveData value.
        waitUntil { house.get().viewModel.houseInfo.value != null && row(R.id.mTvHouseName, R.id.tvSecondName).isNotEmpty() }
        val bean = house.get().viewModel.houseInfo.value!!
        // Expected values come from the view model's own bean, so the check is of the binding and
        // not of fixed data.
        assertEquals(listOf("房屋", "主联系人", bean.fullHouseName(), bean.houseUsePhone), listOf(row(R.id.mTvHouseName, R.id.mTvName), row(R.id.mTvPrimaryContact, R.id.mTvName), row(R.id.mTvHouseName, R.id.tvSecondName), row(R.id.mTvPrimaryContact, R.id.tvSecondName)))
        house.pause().stop().destroy()
        controller.pause().stop().destroy()
    }

    /**
     * Collects the text of every TextView under v, depth first in child order; EditText counts as
     * a TextView, and other leaves add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
