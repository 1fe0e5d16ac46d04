/*
 * Runs the service grid's click handler for a Travel tile on a bare FragmentActivity. It waits for
 * the department dialog to list two ERP entries, taps the second, and checks that the web activity
 * started with that department's page URL. The backend starts signed in as a staff object built in
 * the test. After start-up, the ERP accounts and URL of the first user in the backend's "shell"
 * data are copied into that object.
 */
package com.belmemex.wnyg.main.service

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import backend.waitUntil
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.datasource.ServiceEntity
import com.belmemex.wnyg.main.service.repair2.DeptUserAdapter
import com.belmemex.wnyg.widget.DeptSelectDialog
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.taltatix.baseui.comm.CommonViewModel
import com.taltatix.baseui.comm.web.AgentWebActivity
import com.taltatix.baseui.di.BaseUiModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The grid's Travel tile: the staff's ERP departments in a dialog, one chosen opens that department's ERP page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class TravelJobTest {

    private lateinit var backend: Backend

    /**
     * Each test starts its own signed-in backend and Koin context, so both are stopped after it.
     */
    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun choosingADepartmentOpensItsErpPage() {
        val staff = JsonObject().apply { addProperty("staffId", "staff-1"); add("login", JsonObject().apply { addProperty("username", "13800000001") }) }
        backend = startSignedIn(staff, BaseUiModule)
        // the staff's ERP accounts and travel page, as the seed's signed-in user has them
        val seeded = backend.data("shell").getAsJsonArray("users")[0].asJsonObject
        staff.add("erpAccounts", seeded.get("erpAccounts")); staff.add("erpUrl", seeded.get("erpUrl"))
        val grid = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The provider answers every position with a TRAVEL entity, so the position 0 passed below
        // picks the Travel tile.
        val tile = object : ServiceItemClickHandler.ServiceProvider { override fun getServiceAt(position: Int) = ServiceEntity("TRAVEL", "Travel") }
        ServiceItemClickHandler(tile, grid, ViewModelProvider(grid)[CommonViewModel::class.java]).onItemClick(DeptUserAdapter(), View(grid), 0)
        var rows: RecyclerView? = null
        // Each check looks the dialog's list up again and stores it in rows, and passes once the
        // list has two child views; rows is then used to reach the second entry.
        waitUntil { rows = grid.supportFragmentManager.fragments.filterIsInstance<DeptSelectDialog>().firstOrNull()?.view?.findViewById(R.id.mRvContactPerson); (rows?.childCount ?: 0) == 2 }
        val second = rows!!.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("帐号：liming.eng", second.findViewById<TextView>(R.id.titleText).text.toString())
        // The second row shows the ERP account as its title and two lines of department names as
        // its value.
        assertEquals("Engineering\nMaintenance", second.findViewById<TextView>(R.id.valueText).text.toString())
        second.performClick()
        waitUntil { shadowOf(grid).peekNextStartedActivity() != null }
        val web = shadowOf(grid).nextStartedActivity
        assertEquals(AgentWebActivity::class.java.name, web.component!!.className)
        // The started page's URL carries the second entry's user and its department id.
        assertEquals("https://erp.example.org/travel?user=liming.eng&departmentId=D2", web.getStringExtra(AgentWebActivity.KEY_WEB_URL))
    }
}
