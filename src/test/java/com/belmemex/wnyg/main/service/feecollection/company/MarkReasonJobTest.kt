/*
 * Opens the mark reason screen through its start helper with a task parsed from JSON. It picks the
 * second category and that category's only reason, types a description and submits. Afterwards it
 * reads task "ct2" back from the backend's "fees2" data and checks the saved category, reason and
 * description. The until helper polls the main looper for up to ten seconds, then asserts the
 * condition.
 */
package com.belmemex.wnyg.main.service.feecollection.company

import android.app.Activity
import android.os.Looper
import backend.Backend
import backend.startSignedIn
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyTaskDetailBean
import com.belmemex.wnyg.main.service.feecollection.company.follow.FeeCollectionCompanyAddViewModel
import com.belmemex.wnyg.main.service.feecollection.company.mark.FeeCollectionCompanyMarkReasonActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import java.time.Duration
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

/** Marking a company task's owing reason: a category's reasons load, the chosen reason and description are kept on the task. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MarkReasonJobTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // Only FeeCollectionCompanyAddViewModel is registered with Koin for this screen.
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "staff-1") }, module { viewModel { FeeCollectionCompanyAddViewModel() } })
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    private fun until(done: () -> Boolean) {
        // The deadline is wall-clock time, ten seconds from the call.
        val deadline = System.currentTimeMillis() + 10_000
        // Each pass idles the main looper for 50 ms of its clock, so posted work and delayed
        // callbacks run between checks.
        while (!done() && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // Fails the test if the deadline passed before done turned true.
        assertTrue(done())
    }

    @Test
    fun reasonKeptOnTask() {
        // The task holds only an id, a name and a level; "ct2" is the id that the final lookup
        // searches for.
        val task = Gson().fromJson("{\"taskId\":\"ct2\",\"taskName\":\"Riverside shops service fee\",\"levelName\":\"B级\"}",
            FeeCollectionCompanyTaskDetailBean::class.java)
        // A plain Activity serves as the caller, so the intent sent by start can be taken from its
        // shadow.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        FeeCollectionCompanyMarkReasonActivity.start(caller, task)
        val act = Robolectric.buildActivity(FeeCollectionCompanyMarkReasonActivity::class.java, shadowOf(caller).nextStartedActivity).setup().visible().get()
        val types = act.mDataBind.mRvFeeType
        // Waits for both categories to be laid out, then picks the second one (index 1).
        until { types.childCount == 2 }
        types.getChildAt(1).performClick()
        val reasons = act.mDataBind.mRvFeeReason
        // The chosen category loads exactly one reason.
        until { reasons.childCount == 1 }
        reasons.getChildAt(0).performClick()
        act.mDataBind.mEtInput.setText("Tenant disputes the cleaning charges")
        act.findViewById<android.view.View>(R.id.btn_submit).performClick()
        // The screen finishes once the submit has gone through.
        until { act.isFinishing }

        // first throws if no saved task has the id "ct2".
        val saved = backend.data("fees2").getAsJsonArray("companyTasks").map { it.asJsonObject }.first { it["taskId"].asString == "ct2" }
        assertEquals("Contract dispute", saved["reasonCategoryName"].asString)
        assertEquals("Disputed service quality", saved["reasonNames"].asString)
        assertEquals("Tenant disputes the cleaning charges", saved["reasonDescribe"].asString)
    }
}
