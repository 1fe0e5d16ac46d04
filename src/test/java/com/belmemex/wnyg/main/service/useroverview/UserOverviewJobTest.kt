/*
 * Drives the user overview screens end to end against a Backend signed in as staff-1. A plain
 * activity starts UserOverviewActivity, and the test waits for its two group rows, taps the first
 * count inside the first group and follows the recorded intent into the member list. The page
 * query that list sends is then read back from the backend's received calls. A second member list
 * is built by hand, and tapping its first row yields an owner id, whose detail is fetched through
 * ApiHolder. Koin gets only the modules handed to startSignedIn and is stopped in tearDown before
 * the backend.
 */
package com.belmemex.wnyg.main.service.useroverview

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import backend.waitUntil
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.useroverview.member.UserOverviewMemberListViewModel
import com.belmemex.wnyg.main.service.useroverview.member.UserOverviewMemberListActivity
import com.belmemex.wnyg.main.service.projectselect.ProjectScopeTreeViewModel
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.taltatix.baseui.di.BaseUiModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import com.belmemex.wnyg.api.ApiHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** User overview of the signed-in staff member (grid tile YHGL): its groups, then the users behind one count. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class UserOverviewJobTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // the lines AppModule gives these view models
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "staff-1") }, BaseUiModule, module {
            viewModel { ProjectScopeTreeViewModel() }
            viewModel { UserOverviewViewModel() }
            viewModel { UserOverviewMemberListViewModel() }
        })
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * A RecyclerView that was never measured and laid out has no view holders, so the list is
     * sized to 1080 by 1920 first. The !! makes a row that is not bound within that size fail at
     * once.
     */
    private fun RecyclerView.row(i: Int) = run { measure(0, 0); layout(0, 0, 1080, 1920); findViewHolderForAdapterPosition(i)!!.itemView }

    @Test
    fun staffGroupsThenTheUsersOfOneCount() {
        // Robolectric records the intent that start puts on this plain activity instead of
        // launching it.
        val grid = Robolectric.buildActivity(Activity::class.java).setup().get()
        UserOverviewActivity.start(grid, "staff-1")
        // The recorded intent is replayed into a real UserOverviewActivity, so the extras set by
        // start reach the screen as sent.
        val activity = Robolectric.buildActivity(UserOverviewActivity::class.java, shadowOf(grid).nextStartedActivity).setup().get()
        val groups = activity.mDataBind.recyclerView
        // The groups load asynchronously, and this backend's data for staff-1 gives exactly two.
        waitUntil { groups.adapter?.itemCount == 2 }

        // Each group row holds its own nested RecyclerView under the id empty, and clicking that
        // list's first row starts the member list.
        groups.row(0).findViewById<RecyclerView>(R.id.empty).row(0).performClick()
        val next = shadowOf(activity).nextStartedActivity
        // The member list gets its query as a HashMap under key_bean: the staff id passed to
        // start, plus relationType 1 for the first count.
        assertEquals(hashMapOf("staffId" to "staff-1", "relationType" to "1"), next.getSerializableExtra("key_bean"))
        Robolectric.buildActivity(UserOverviewMemberListActivity::class.java, next).setup()
        // The page request goes out only after the member list is set up, so the test waits until
        // at least one md/user/page call is recorded.
        waitUntil { backend.received().any { it.path == "md/user/page" } }
        // last picks the newest page call in case the list asked more than once.
        val sent = Backend.GSON.fromJson(backend.received().last { it.path == "md/user/page" }.body, JsonObject::class.java)
        assertEquals("1", sent.get("relationType").asString)

        // an owner of a staff's scope opens their owner detail (route main/OwnerInfoDetailActivity), found among the contacts
        com.xiaojinzi.component.Component.init(org.robolectric.RuntimeEnvironment.getApplication())
        com.xiaojinzi.component.impl.application.ModuleManager.getInstance().registerArr("main")
        // This list is opened from a hand-made intent for staff s-1, not from the one recorded
        // above.
        val scope = Robolectric.buildActivity(UserOverviewMemberListActivity::class.java, Intent(grid, UserOverviewMemberListActivity::class.java)
            .putExtra("key_bean", hashMapOf("staffId" to "s-1", "relationType" to "1"))).setup().get()
        val rows = scope.findViewById<RecyclerView>(R.id.recyclerview)
        waitUntil { (rows.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
        rows.row(0).performClick()
        // The userId extra of the started intent carries the owner id, which is then used directly
        // against the API instead of launching the detail screen.
        val owner = shadowOf(scope).nextStartedActivity.getStringExtra("userId")!!
        val detail = runBlocking { ApiHolder.api.getHouseMemberDetail(owner, "") }
        assertEquals("Li Lei", detail.data!!.realName)
    }
}
