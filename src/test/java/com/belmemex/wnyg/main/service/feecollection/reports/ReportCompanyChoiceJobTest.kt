/*
 * Opens the owing report with no filter and drives its company button through the level chooser.
 * The test drills down by title rows, selects one project, confirms and feeds the chooser's result
 * back to the report. The report must then show the count of chosen projects and reload its chart
 * as one slice. waitFor is the general poll, find walks the view tree for a row by its title, and
 * row combines the two. CommonViewModel is registered beside the report's view models.
 */
package com.belmemex.wnyg.main.service.feecollection.reports

import android.app.Activity
import android.os.Looper
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import backend.startSignedIn
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.project.level.CompanyLevelChooseActivity
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionViewModel
import com.belmemex.wnyg.main.service.feecollection.reports.lawsuit.FeeCollectionFeeOwingDataActivity
import com.belmemex.wnyg.main.service.feecollection.reports.lawsuit.LawDataViewModel
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.taltatix.baseui.comm.CommonViewModel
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A report's company filter: the level chooser opens, a project chosen there comes back and the report sums only it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ReportCompanyChoiceJobTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "staff-1") }, module { viewModel { LawDataViewModel() }; viewModel { FeeCollectionViewModel() }; viewModel { CommonViewModel() } })
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * Returns the first non-null value get gives within ten seconds, advancing the main looper 50
     * ms and sleeping 20 ms of real time between tries; a timeout throws AssertionError.
     */
    private fun <T> waitFor(get: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            get()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * Depth-first search for a TextView with id titleTextView and exactly this text. It returns
     * that view's parent so the click lands on the whole row, or null when no such view is in the
     * tree.
     */
    private fun find(v: View, text: String): View? {
        if (v is TextView && v.id == R.id.titleTextView && v.text.toString() == text) return v.parent as View
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Rows appear only after their level loads, so each lookup waits; the search starts at the
     * decor view to cover the whole window.
     */
    private fun row(act: Activity, text: String) = waitFor { find(act.window.decorView, text) }

    @Test
    fun chosenProjectNarrowsTheReport() {
        val report = Robolectric.buildActivity(FeeCollectionFeeOwingDataActivity::class.java).setup().visible().get()
        val labels = { report.headerBinding.pieChart.data?.dataSet?.values?.map { it.label } }
        // The unfiltered split: 1200.00 + 3900.50 = 5100.50, and 1200.00 / 5100.50 = 0.23527 gives
        // 23.53%; the rest is 76.47%.
        assertEquals(listOf("1200.00元 (23.53%)", "3900.50元 (76.47%)"), waitFor(labels))

        report.binding.mBtnChooseCompany.performClick()
        val open = shadowOf(report).nextStartedActivityForResult
        assertEquals(CompanyLevelChooseActivity::class.java.name, open.intent.component!!.className)
        val chooser = Robolectric.buildActivity(CompanyLevelChooseActivity::class.java, open.intent).setup().visible().get()
        // Clicking each title row in turn goes down a level, from company to region to branch, so
        // Riverside's row exists only after the last click.
        for (name in listOf("Green Garden Property", "East Region", "River Branch")) row(chooser, name).performClick()
        // Riverside is marked through its mLLSelect child rather than the row, which above was
        // clicked to go down a level.
        row(chooser, "Riverside").findViewById<View>(R.id.mLLSelect).performClick()
        chooser.binding.mTvConfirm.performClick()
        // Confirming sets the chooser's result, with the chosen project ids under key_item_list:
        // here p2 only.
        assertEquals(arrayListOf("p2"), shadowOf(chooser).resultIntent.getStringArrayListExtra("key_item_list"))

        // The report's recorded request is answered with that result intent, as the framework
        // would on return.
        shadowOf(report).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(chooser).resultIntent)
        assertEquals("已选1个项目", report.binding.mBtnChooseCompany.text.toString())
        // The old two-slice data stays until the reload lands, so the wait asks for exactly one
        // label; with one project, its 2650.00 is the whole, 100.00%.
        assertEquals(listOf("2650.00元 (100.00%)"), waitFor { labels()?.takeIf { it.size == 1 } })
    }
}
