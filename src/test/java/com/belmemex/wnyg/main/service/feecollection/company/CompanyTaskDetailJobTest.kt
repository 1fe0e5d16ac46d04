/*
 * Follows a company task from the task list into its detail screen, and from there into the
 * follow-up form and the week report form. Each step clicks a view, takes the intent that click
 * started from the Robolectric shadow and builds the next activity from that intent. The first
 * test checks the detail's contract and step text, then submits a follow-up and waits for it to
 * appear on the detail screen, which is still alive. The second test taps a week report heading
 * and checks that it fills the input and leaves the cursor at the end. Activities are destroyed in
 * reverse order of creation.
 */
package com.belmemex.wnyg.main.service.feecollection.company

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.waitUntil
import backend.startSignedIn
import com.belmemex.wnyg.R
import com.belmemex.wnyg.di.AppModule
import com.belmemex.wnyg.main.service.feecollection.company.detail.FeeCollectionCompanyTaskDetailActivity
import com.belmemex.wnyg.main.service.feecollection.company.follow.FeeCollectionCompanyAddOtherFollowActivity
import com.belmemex.wnyg.main.service.feecollection.company.report.FeeCollectionCompanyTaskWeekReportActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A company task opened from the task list: its contract and steps, then a follow-up added from it shows on it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class CompanyTaskDetailJobTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // Only a staffId is needed in the signed-in profile here.
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "staff-1") }, AppModule)
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * Same flattening as in the other tests: each TextView's text followed by a newline, in
     * depth-first order.
     */
    private fun texts(v: View): String = when (v) {
        is TextView -> v.text.toString() + "\n"
        is ViewGroup -> (0 until v.childCount).joinToString("") { texts(v.getChildAt(it)) }
        else -> ""
    }

    @Test
    fun detailAndFollowUp() {
        val list = Robolectric.buildActivity(FeeCollectionCompanyTaskActivity::class.java).setup()
        val rows = list.get().findViewById<RecyclerView>(R.id.recyclerView)
        // Clicking is only possible once the first row has been laid out and bound.
        waitUntil { rows.findViewHolderForAdapterPosition(0) != null }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val toDetail = shadowOf(list.get()).nextStartedActivity
        assertEquals(FeeCollectionCompanyTaskDetailActivity::class.java.name, toDetail.component!!.className)

        val detail = Robolectric.buildActivity(FeeCollectionCompanyTaskDetailActivity::class.java, toDetail).setup()
        val root = detail.get().window.decorView
        // Waits on a string that can only come from the loaded task, then takes a single snapshot
        // for the three checks.
        waitUntil { texts(root).contains("Chen Trading Co.") }
        val shown = texts(root)
        assertTrue(shown, shown.contains("Green Garden office rent") && shown.contains("Office rent-合同金额") && shown.contains("标记已开票"))

        val operators = detail.get().mDataBind.mRvOperator
        // Searches only the laid-out children of mRvOperator for the one whose text contains
        // "更新其他跟进"; first throws if none does.
        val other = (0 until operators.childCount).map { operators.getChildAt(it) }.first { texts(it).contains("更新其他跟进") }
        other.performClick()
        val toFollow = shadowOf(detail.get()).nextStartedActivity
        val follow = Robolectric.buildActivity(FeeCollectionCompanyAddOtherFollowActivity::class.java, toFollow).setup()
        follow.get().mDataBind.mEtInput.setText("Chen Jie will pay on Friday")
        follow.get().findViewById<View>(R.id.tv_submit).performClick()
        // The form finishing marks a completed submit.
        waitUntil { follow.get().isFinishing }
        // The detail activity is not rebuilt, so this waits on the same root view for the new
        // follow-up to appear.
        waitUntil { texts(root).contains("Chen Jie will pay on Friday") }
        assertTrue(texts(root).contains("Chen Jie will pay on Friday"))
        follow.pause().stop().destroy()
        detail.pause().stop().destroy()
        list.pause().stop().destroy()
    }

    @Test
    fun aTappedWeekReportHeadingLeavesTheCursorAtItsEnd() {
        val list = Robolectric.buildActivity(FeeCollectionCompanyTaskActivity::class.java).setup()
        val rows = list.get().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { rows.findViewHolderForAdapterPosition(0) != null }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The intent is passed straight in; its target class is checked in the other test.
        val detail = Robolectric.buildActivity(FeeCollectionCompanyTaskDetailActivity::class.java, shadowOf(list.get()).nextStartedActivity).setup()
        val steps = detail.get().mDataBind.mRvMustOperator
        // The step list fills only after the detail loads, so the code waits before searching it.
        waitUntil { texts(steps).contains("发送周报") }
        (0 until steps.childCount).map { steps.getChildAt(it) }.first { texts(it).contains("发送周报") }.performClick()
        val toReport = shadowOf(detail.get()).nextStartedActivity
        assertEquals(FeeCollectionCompanyTaskWeekReportActivity::class.java.name, toReport.component!!.className)

        val report = Robolectric.buildActivity(FeeCollectionCompanyTaskWeekReportActivity::class.java, toReport).setup()
        val headings = report.get().mDataBind.fccLabelRecyclerView
        waitUntil { headings.findViewHolderForAdapterPosition(0) != null }
        headings.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val input = report.get().mDataBind.mEtInput
        // The input starts empty, so after the tap it holds exactly the heading text.
        assertEquals("跟进措施：", input.text.toString())
        // The start and end of the selection both equal the length, which means a collapsed cursor
        // sits after the last character.
        assertEquals(input.length(), input.selectionStart)
        assertEquals(input.length(), input.selectionEnd)
        report.pause().stop().destroy()
        detail.pause().stop().destroy()
        list.pause().stop().destroy()
    }
}
