/*
 * Walks the staff picker from a department down to a member and checks that the chosen staff come
 * back in the activity result. The picker is built from createIntent(caller, false). topList first
 * holds a single row; tapping it changes the list to two rows, and tapping the first of those
 * loads members into middleList. clickRow lays a list out before tapping, because view holders
 * exist only after layout.
 */
package com.belmemex.wnyg.main.service.businessopportunity.org

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import backend.waitUntilOnClock as waitUntil
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.ContactListBean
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

/** The staff picker of a transfer: a department opens its members, the chosen one goes back to the caller. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class BusinessOpportunityOrgListJobTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // An empty profile; the only view model this picker needs is
        // BusinessOpportunityOrgViewModel.
        backend = startSignedIn(JsonObject(), BaseUiModule, module { viewModel { BusinessOpportunityOrgViewModel() } })
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * measure(0, 0) uses unspecified specs, then the list is laid out at fixed bounds; without the
     * layout, findViewHolderForAdapterPosition returns null and the !! throws.
     */
    private fun RecyclerView.clickRow(position: Int) {
        measure(0, 0); layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun aChosenMemberGoesBackToTheCaller() {
        // A plain Activity is used only as the Context for the intent.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        val controller = Robolectric.buildActivity(BusinessOpportunityOrgListActivity::class.java,
            BusinessOpportunityOrgListActivity.createIntent(caller, false)).setup()
        val picker = controller.get()
        val depts = picker.findViewById<RecyclerView>(R.id.topList)
        waitUntil { depts.adapter?.itemCount == 1 }
        depts.clickRow(0)
        // Checked with no wait, so the change to two rows must happen within the click itself.
        assertEquals(2, depts.adapter?.itemCount)
        depts.clickRow(0)
        val members = picker.findViewById<RecyclerView>(R.id.middleList)
        waitUntil { members.adapter?.itemCount == 2 }
        // The member at position 1 is expected to be "Wang Fang".
        members.clickRow(1)
        // After one tap, the selection label must read exactly this string, with the count 1.
        assertEquals("已选择(1)：", picker.findViewById<TextView>(R.id.extraText).text.toString())
        // endText confirms the choice; the result is checked right after, with no wait.
        picker.findViewById<View>(R.id.endText).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The extra's element type is unchecked at runtime; any wrong type shows up only when
        // staffName is read.
        @Suppress("UNCHECKED_CAST")
        val chosen = shadowOf(picker).resultIntent.getSerializableExtra("key_item_list") as ArrayList<ContactListBean.StaffBean>
        assertEquals(listOf("Wang Fang"), chosen.map { it.staffName })
        controller.pause().stop().destroy()
    }
}
