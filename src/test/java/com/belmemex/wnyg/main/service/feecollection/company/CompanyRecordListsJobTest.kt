/*
 * Opens three record list screens, taps the first row of one list page, and checks that the detail
 * screen started by that tap shows the expected text. The texts helper flattens a view tree into
 * text. tapFirst finds the page, waits for its rows, clicks the first row and returns the intent
 * the click started. detailShows checks which class that intent targets, builds the detail
 * activity from the intent, waits for the text and runs an optional extra check. Each test
 * destroys the activities it built, and tearDown stops Koin and the backend so the next setUp
 * starts from nothing.
 */
package com.belmemex.wnyg.main.service.feecollection.company

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.waitUntil
import backend.startSignedIn
import com.belmemex.wnyg.R
import com.belmemex.wnyg.di.AppModule
import com.belmemex.wnyg.main.service.feecollection.company.detail.FeeCollectionCompanyTaskDetailActivity
import com.belmemex.wnyg.main.service.feecollection.company.historytask.FeeCollectionCompanyHistoryTaskActivity
import com.belmemex.wnyg.main.service.feecollection.company.reserve.detail.FeeCollectionCompanyReserveDetailActivity
import com.belmemex.wnyg.main.service.feecollection.company.reserve.record.FeeCollectionCompanyReserveRecordListActivity
import com.belmemex.wnyg.main.service.feecollection.company.special.record.receive.FeeCollectionCompanyReceiveSpecialApplyListActivity
import com.belmemex.wnyg.main.service.feecollection.company.special.record.receive.detail.FeeCollectionCompanyReceiveSpecialApplyDetailActivity
import com.belmemex.wnyg.main.service.feecollection.company.special.record.start.FeeCollectionCompanyStartSpecialApplyListActivity
import com.belmemex.wnyg.main.service.feecollection.company.special.record.start.detail.FeeCollectionCompanyStartSpecialApplyDetailActivity
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The company record lists, started as an intent starts them: a list's rows, then a row opens its detail. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class CompanyRecordListsJobTest {
    /**
     * Assigned in setUp before every test and stopped in tearDown after it.
     */
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // The signed-in profile carries a staffId and a realName, and AppModule supplies the Koin
        // definitions.
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "staff-1"); addProperty("realName", "Li Ming") }, AppModule)
    }

    @After
    fun tearDown() {
        // Clears the global Koin context, so the next test's startSignedIn can register its
        // modules again.
        stopKoin()
        backend.stop()
    }

    /**
     * Walks the tree depth first, adding each TextView's text plus a newline and nothing for other
     * leaf views; a row holding TextViews "A" and "B" gives "A\nB\n", so a searched phrase cannot
     * match across two views.
     */
    private fun texts(v: View): String = when (v) {
        is TextView -> v.text.toString() + "\n"
        is ViewGroup -> (0 until v.childCount).joinToString("") { texts(v.getChildAt(it)) }
        else -> ""
    }

    /** The list page whose argument is [arg] (or the only list), once it has [rows] rows; it taps the first and returns the started intent. */
    private fun tapFirst(act: FragmentActivity, arg: String?, rows: Int, shows: String): Intent {
        // Takes the first fragment that has a view and whose "type" argument, or its "state"
        // argument when there is no "type", equals arg; a null arg takes the first fragment with a
        // view, and first throws if nothing matches.
        val page = act.supportFragmentManager.fragments.first { it.view != null && (arg == null || (it.arguments?.getString("type") ?: it.arguments?.getString("state")) == arg) }
        // The fragment's root may itself be the list; otherwise the list is looked up by
        // R.id.recyclerView inside it.
        val list = page.requireView() as? RecyclerView ?: page.requireView().findViewById(R.id.recyclerView)
        // Waits for the holder at position 0 as well as the count, because the adapter can report
        // its items before layout has bound the first row.
        waitUntil { list.adapter!!.itemCount == rows && list.findViewHolderForAdapterPosition(0) != null }
        // Asserts the count again, so a wait that ends before the count is reached fails here with
        // the expected and actual numbers.
        assertEquals(rows, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The row's own text is the failure message, so a mismatch shows what the row holds.
        assertTrue(texts(row), texts(row).contains(shows))
        row.performClick()
        // The shadow hands back the intent the click started and removes it from its queue.
        return shadowOf(act).nextStartedActivity
    }

    /**
     * check defaults to doing nothing, for callers that only need the text.
     */
    private fun <T : Activity> detailShows(cls: Class<T>, intent: Intent, text: String, check: (T) -> Unit = {}) {
        assertEquals(cls.name, intent.component!!.className)
        // Building from the captured intent passes its extras, such as the chosen record, to the
        // detail screen.
        val detail = Robolectric.buildActivity(cls, intent).setup()
        waitUntil { texts(detail.get().window.decorView).contains(text) }
        assertTrue(texts(detail.get().window.decorView).contains(text))
        check(detail.get())
        detail.pause().stop().destroy()
    }

    @Test
    fun historyTasks() {
        val list = Robolectric.buildActivity(FeeCollectionCompanyHistoryTaskActivity::class.java).setup()
        // The history screen has a single list page, so arg is null, and that page is expected to
        // hold exactly one row.
        val toDetail = tapFirst(list.get(), null, 1, "Green Garden parking contract")
        detailShows(FeeCollectionCompanyTaskDetailActivity::class.java, toDetail, "Green Garden parking contract")
        list.pause().stop().destroy()
    }

    @Test
    fun reserveRecords() {
        val list = Robolectric.buildActivity(FeeCollectionCompanyReserveRecordListActivity::class.java).setup()
        // Only checks page "0" (two rows); the intent this tap starts is dropped.
        tapFirst(list.get(), "0", 2, "Green Garden office rent")
        // Page "2" holds one row, and its tap leads to the detail checked next.
        val toDetail = tapFirst(list.get(), "2", 1, "Riverside shops service fee")
        // a reservation out of time shows no countdown
        detailShows(FeeCollectionCompanyReserveDetailActivity::class.java, toDetail, "已过时") { assertFalse(it.findViewById<View>(R.id.mCountDownTimer).isShown) }
        list.pause().stop().destroy()
    }

    @Test
    fun startedAndReceivedSpecialApplies() {
        val started = Robolectric.buildActivity(FeeCollectionCompanyStartSpecialApplyListActivity::class.java).setup()
        // Page "0" of the started list holds one row.
        val toStarted = tapFirst(started.get(), "0", 1, "Green Garden office rent")
        detailShows(FeeCollectionCompanyStartSpecialApplyDetailActivity::class.java, toStarted, "Pays after the year-end audit")
        started.pause().stop().destroy()

        val received = Robolectric.buildActivity(FeeCollectionCompanyReceiveSpecialApplyListActivity::class.java).setup()
        // The received list is built only after the started list is destroyed, and its page "0"
        // also holds one row.
        val toReceived = tapFirst(received.get(), "0", 1, "Riverside canteen utilities")
        detailShows(FeeCollectionCompanyReceiveSpecialApplyDetailActivity::class.java, toReceived, "The meter readings are disputed")
        received.pause().stop().destroy()
    }
}
