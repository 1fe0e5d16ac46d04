/*
 * Runs two contact screens under Robolectric, each test against a fresh signed-in backend made in
 * setUp, with Koin and the backend stopped in tearDown. The first test opens the task-contacts
 * page for task CK1 and waits for a list to fill and for the contact list request. It then types a
 * search, taps the one staff row that matches, and expects the input dialog. The second test puts
 * one staff member straight into the recent-use fragment's view model and checks that tapping that
 * row leaves the screen open.
 */
package com.belmemex.wnyg.main.service.check.contact

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import backend.waitUntil
import com.belmemex.wnyg.di.AppModule
import com.belmemex.wnyg.main.service.check.dialog.InputDialog
import com.google.gson.JsonObject
import com.pelmeza.basecore.entity.response.ContactListBean
import com.pelmeza.basecore.BaseApplication
import com.taltatix.baseui.di.BaseUiModule
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A check task's contacts: the staff tree from the backend stand-in, a search for a staff member, and the hand-over dialog for them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class TaskContactsJobTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // The signed-in data carry staffId S001.
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "S001") }, AppModule, BaseUiModule)
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * Gathers v and every descendant that is an instance of type, depth first with a parent before
     * its children, so first() on the result is the topmost match in tree order.
     */
    private fun <T : View> all(v: View, type: Class<T>): List<T> =
        (if (type.isInstance(v)) listOf(type.cast(v)) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it), type) } else emptyList())

    @Test
    fun aSearchedStaffMemberOpensTheHandOverDialog() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TaskContactsActivity::class.java).putExtra("key_id", "CK1")
        val controller = Robolectric.buildActivity(TaskContactsActivity::class.java, intent).setup()
        val screen = controller.get()
        val root = screen.window.decorView
        // The list request is checked only after some RecyclerView has rows, so the assertion does
        // not run ahead of the load.
        waitUntil { all(root, RecyclerView::class.java).any { (it.adapter?.itemCount ?: 0) > 0 } }
        assertTrue(backend.received().any { it.path == "contacts/v2/contact/list/new" })

        // Li goes into the first EditText in tree order; the next wait needs exactly one visible
        // row in a StaffListAdapter, so the search must narrow the staff to a single match.
        all(root, EditText::class.java).first().setText("Li")
        var staff: RecyclerView? = null
        waitUntil { staff = all(root, RecyclerView::class.java).firstOrNull { it.isShown && it.adapter is com.belmemex.wnyg.main.service.check.contact.list.StaffListAdapter && it.adapter!!.itemCount == 1 }; staff != null }
        // Measuring and laying out the list makes RecyclerView create view holders; without a
        // layout, findViewHolderForAdapterPosition(0) returns null and the !! throws.
        staff!!.measure(0, 0); staff!!.layout(0, 0, 1080, 1920)
        staff!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { screen.supportFragmentManager.fragments.any { it is InputDialog } }
        assertTrue(screen.supportFragmentManager.fragments.any { it is InputDialog })
        // The activity is taken through its whole lifecycle before tearDown stops Koin and the
        // backend.
        controller.pause().stop().destroy()
    }

    @Test
    fun aTapOnARecentStaffMemberOutsideTheTaskContactsDoesNotCrash() {
        val controller = Robolectric.buildActivity(TaskContactsRecentUserActivity::class.java).setup()
        val screen = controller.get()
        // The recent-use fragment is taken from the fragment manager so that the next line can
        // give its view model one staff row (S002) directly, with no backend call.
        val recent = screen.supportFragmentManager.fragments.filterIsInstance<TaskContactsRecentUseFragment>().first()
        (recent.viewModel as ContactsPersonViewModel).staffList.value = listOf(ContactListBean.StaffBean().apply { staffId = "S002"; staffName = "Li Lei" })
        var staff: RecyclerView? = null
        waitUntil { staff = all(screen.window.decorView, RecyclerView::class.java).firstOrNull { it.adapter is com.belmemex.wnyg.main.service.check.contact.list.StaffListAdapter && it.adapter!!.itemCount == 1 }; staff != null }
        staff!!.measure(0, 0); staff!!.layout(0, 0, 1080, 1920)
        staff!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The check is only that the activity is not finishing after the tap; an exception thrown
        // by the click would fail the test before this line.
        assertFalse(screen.isFinishing)
        controller.pause().stop().destroy()
    }
}
