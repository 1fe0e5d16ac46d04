/*
 * Walks the commission page under Robolectric for user u-1001. The summary totals and three hot
 * goods load, and the first good's action opens the share dialog. A tap on its WeChat option
 * records a share request for item 101 and closes the dialog. The detail link then starts
 * CommServiceActivity again with pageType INCOME_DETAIL, and the detail's three pager tabs are
 * shown in turn and their row counts compared.
 */
package com.belmemex.wnyg.main.service.commission

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.Backend
import backend.startSignedIn
import backend.waitUntil
import com.belmemex.wnyg.R
import com.belmemex.wnyg.di.AppModule
import com.belmemex.wnyg.main.service.CommServiceActivity
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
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

/** The commission page: totals and hot goods from the backend, a good shared to WeChat, then the income detail tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class CommissionJobTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // The signed-in data hold userId u-1001 inside a login object, and only AppModule is
        // given.
        backend = startSignedIn(JsonObject().apply {
            add("login", JsonObject().apply { addProperty("userId", "u-1001") })
        }, AppModule)
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * Every page is a CommServiceActivity; the test picks the summary or the income detail only
     * through the intent's pageType extra.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(CommServiceActivity::class.java, intent).setup().get()

    @Test
    fun summarySharesAGoodAndOpensIncomeDetail() {
        val app = RuntimeEnvironment.getApplication()
        val page = open(Intent(app, CommServiceActivity::class.java).putExtra("pageType", "COMMISSION"))
        val summary = page.supportFragmentManager.findFragmentById(R.id.container) as CommissionSummaryFragment
        val rows = page.findViewById<RecyclerView>(R.id.recyclerview)
        // Both the row count and the third total are waited on, because they may fill at different
        // times; endsWith allows any text before the amount.
        waitUntil { rows.adapter?.itemCount == 3 && summary.mDataBind.totalRevenueText3.text.endsWith("26.04") }
        assertEquals(3, rows.adapter?.itemCount)
        assertTrue(summary.mDataBind.totalRevenueText3.text.endsWith("26.04"))
        assertTrue(summary.mDataBind.totalRevenueText2.text.endsWith("19.8"))

        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.tvBtnAction).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The share dialog is looked up by the tag ShareDialog in the summary fragment's child
        // fragment manager, not in the activity's.
        val dialog = summary.childFragmentManager.findFragmentByTag("ShareDialog") as DialogFragment
        dialog.requireView().findViewById<android.view.View>(R.id.wechat).performClick()
        // Dismissal may still be under way or already done, so either isRemoving or no longer
        // being added ends the wait.
        waitUntil { dialog.isRemoving || !dialog.isAdded }
        // last picks the latest share request, whose itemId query must be 101.
        assertEquals("101", backend.received().last { it.path == "yx/commission/share" }.query("itemId"))
        assertTrue(!dialog.isAdded)

        page.findViewById<android.view.View>(R.id.rtl_definite).performClick()
        val next = shadowOf(page).nextStartedActivity
        assertEquals("INCOME_DETAIL", next.getStringExtra("pageType"))
        val detail = open(next)
        val pager = detail.findViewById<ViewPager>(R.id.viewpager)
        // The tabs are the IncomeDetailListFragment children of the detail fragment, in
        // fragment-manager order, and are indexed by pager position.
        val tabs = detail.supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.fragments
            .filterIsInstance<IncomeDetailListFragment>()
        // tabs All, Settled, Unsettled; each loads when it is shown
        val counts = (0..2).map { i ->
            pager.currentItem = i
            // The count is read right after this wait, so rows a tab loads later are not counted;
            // the expected counts are 3, 2 and 1.
            waitUntil { tabs[i].mAdapter.itemCount > 0 }
            tabs[i].mAdapter.itemCount
        }
        assertEquals(listOf(3, 2, 1), counts)
    }
}
