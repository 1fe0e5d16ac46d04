/*
 * Exercises owner certification review through three paths. The first opens the pending list the
 * way the services grid does (RouterHelper.navigate), searches it, opens an application and
 * approves it. The second shows that search does nothing while the project list is still
 * unanswered. The third shows that a rejection sends nothing until a reason is entered. The list
 * screen holds one fragment per state in a pager, and the pending one has mState "0".
 * ReviewDialog's labelOne is the confirm action, and the shown status text is compared against the
 * exact strings the screen sets.
 */
package com.belmemex.wnyg.main.service.certification

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import backend.waitUntil
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.certification.adapter.OwnerCertificationAdapter
import com.belmemex.wnyg.main.service.certification.dialog.ReviewDialog
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.baseui.ResourceIds
import com.pelmeza.router.RouterHelper
import com.taltatix.baseui.di.BaseUiModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/** Owner certification (grid tile YHRZ): the pending applications of the default project, one opened and approved. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class OwnerCertificationJobTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // The profile gives staffId "staff-1"; only the list view model is declared here.
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "staff-1") }, BaseUiModule, module { viewModel { OwnerCertificationApplyListViewModel() } })
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun pendingApplicationOpenedAndApproved() {
        val grid = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Navigation by route name only records a start intent, which the next line builds the
        // list screen from.
        RouterHelper.navigate(grid, "OwnerCertificationApplyListActivity")
        val list = Robolectric.buildActivity(OwnerCertificationApplyListActivity::class.java,
            shadowOf(grid).nextStartedActivity).setup().get()
        var pending: OwnerCertificationApplyFragment? = null
        // The pager's fragments appear asynchronously, so each poll searches them again; pending
        // is kept from inside the lambda for use after the wait.
        waitUntil {
            pending = list.supportFragmentManager.fragments.filterIsInstance<OwnerCertificationApplyFragment>()
                .firstOrNull { it.mState == "0" }
            pending?.view?.findViewById<RecyclerView>(ResourceIds.recyclerView)?.adapter?.itemCount == 1
        }
        // Search opens its own activity, built from the intent the list recorded.
        list.mDataBind.searchView.performClick()
        val search = Robolectric.buildActivity(OwnerCertificationSearchListActivity::class.java,
            shadowOf(list).nextStartedActivity).setup().get()
        // The keyword "1-101" is expected to match only the application with id "VA1".
        search.findViewById<EditText>(ResourceIds.mEtSearchContent).apply { setText("1-101"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        val found = search.findViewById<RecyclerView>(ResourceIds.recyclerView)
        waitUntil { found.adapter?.itemCount == 1 }
        assertEquals("VA1", (found.adapter as OwnerCertificationAdapter).data.single().id)
        // Back in the pending fragment, its list is laid out so the first row's holder exists
        // before it is tapped.
        val rows = pending!!.requireView().findViewById<RecyclerView>(ResourceIds.recyclerView)
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val detail = Robolectric.buildActivity(OwnerCertificationApplyDetailActivity::class.java,
            shadowOf(list).nextStartedActivity).setup().get()
        // The house name is filled only once the detail request answers, so the wait is on
        // non-empty text.
        waitUntil { detail.findViewById<TextView>(R.id.mTvHouseName).text.isNotEmpty() }
        assertEquals("Building 1-101", detail.findViewById<TextView>(R.id.mTvHouseName).text.toString())
        detail.findViewById<View>(R.id.mTvPass).performClick()
        // Idling lets the dialog fragment be added before the fragment manager is queried.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = detail.supportFragmentManager.fragments.filterIsInstance<ReviewDialog>().single()
        // The confirm label must carry text before it is tapped.
        assertTrue(dialog.mViewBinding.labelOne.text.isNotEmpty())
        dialog.mViewBinding.inputWidget.getInputView().setText("Deed seen")
        // Tapping confirm with a remark sends the approval.
        dialog.mViewBinding.labelOne.performClick()
        // After approval the status must change to the approved text, the remark must show, and
        // mLLOperator must be hidden so no further review is offered.
        waitUntil { detail.findViewById<TextView>(R.id.mTvApplyStatus).text.toString() == "已通过" }
        assertEquals("Deed seen", detail.findViewById<TextView>(R.id.mTvAuditRemark).text.toString())
        assertFalse(detail.findViewById<View>(R.id.mLLOperator).isShown)
    }

    @Test
    fun searchTappedBeforeTheProjectListAnswersOpensNothing() {
        // The stand-in answers one call at a time, so a held call keeps the project list unanswered while search is tapped.
        val entered = CountDownLatch(1)
        val release = CountDownLatch(1)
        // The handler marks that it was entered, then blocks for up to ten seconds on release
        // before answering ok(null).
        backend.open("GET", "test/hold") { entered.countDown(); release.await(10, TimeUnit.SECONDS); Backend.ok(null) }
        // The held call runs on its own thread; runCatching keeps a failed read from ending that
        // thread with an error.
        thread { runCatching { URL(backend.url() + "test/hold").readText() } }
        // Waiting here ensures the route is busy before the list screen sends its project request.
        entered.await(5, TimeUnit.SECONDS)
        val grid = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterHelper.navigate(grid, "OwnerCertificationApplyListActivity")
        val list = Robolectric.buildActivity(OwnerCertificationApplyListActivity::class.java,
            shadowOf(grid).nextStartedActivity).setup().get()

        // Tapping search while the project list is unanswered must start no activity.
        list.mDataBind.searchView.performClick()
        assertNull(shadowOf(list).nextStartedActivity)
        // Releasing the held call lets the waiting project request be answered.
        release.countDown()
        // Three pager pages appear once the project list has loaded.
        waitUntil { list.mDataBind.viewPager.adapter?.count == 3 }
        assertEquals(3, list.mDataBind.viewPager.adapter?.count)
    }

    @Test
    fun rejectionNeedsAReason() {
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // start("VA1") records an intent for that application's detail, skipping the list.
        OwnerCertificationApplyDetailActivity.start(home, "VA1")
        val detail = Robolectric.buildActivity(OwnerCertificationApplyDetailActivity::class.java,
            shadowOf(home).nextStartedActivity).setup().get()
        waitUntil { detail.findViewById<TextView>(R.id.mTvApplyStatus).text.isNotEmpty() }
        detail.findViewById<View>(R.id.mTvReject).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = detail.supportFragmentManager.fragments.filterIsInstance<ReviewDialog>().single()
        // A lambda, so each call counts the received requests ending in audit/batch again.
        val audits = { backend.received().count { it.path.endsWith("audit/batch") } }
        val before = audits()
        // Confirming with an empty reason must send no audit request; the count is checked at
        // once.
        dialog.mViewBinding.labelOne.performClick()
        assertEquals(before, audits())
        dialog.mViewBinding.inputWidget.getInputView().setText("Not the owner")
        dialog.mViewBinding.labelOne.performClick()
        // Once a reason is given, the same confirm sends the rejection, and the status changes to
        // the rejected text.
        waitUntil { detail.findViewById<TextView>(R.id.mTvApplyStatus).text.toString() == "已驳回" }
        assertEquals("已驳回", detail.findViewById<TextView>(R.id.mTvApplyStatus).text.toString())
    }
}
