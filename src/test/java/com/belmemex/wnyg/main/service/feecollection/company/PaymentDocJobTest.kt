/*
 * Drives the add-payment-document screen of a company task against the signed-in test backend. It
 * waits for the amount due to load, then feeds a picked file back through the activity-result path
 * and sends a remark. It then reopens the screen and checks that both come back. setUp must run
 * before any activity is built, since it signs in and registers the screen's view model with Koin;
 * tearDown stops Koin before the backend. Every wait goes through until, which advances the main
 * looper's clock so delayed posts on it get to run.
 */
package com.belmemex.wnyg.main.service.feecollection.company

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import backend.Backend
import backend.startSignedIn
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyTaskDetailBean
import com.belmemex.wnyg.main.service.feecollection.company.doc.FeeCollectionCompanyAddPaymentDocActivity
import com.belmemex.wnyg.main.service.feecollection.company.doc.FeeCollectionCompanyAddPaymentDocViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import java.io.File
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

/** A company task's payment documents: the amount due now, a picked document and a remark sent, read back on the next visit. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PaymentDocJobTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "staff-1") }, module { viewModel { FeeCollectionCompanyAddPaymentDocViewModel() } })
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * Polls for up to ten seconds of wall time, each turn advancing Robolectric's main looper by
     * 50 ms so posted and delayed work runs; the final assertTrue re-checks the condition, so a
     * timeout fails the test instead of returning quietly.
     */
    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertTrue(done())
    }

    /**
     * The task bean is parsed from JSON, so only taskId and taskName are set. start() runs on a
     * real caller activity so the screen gets exactly the intent its own start() builds; the
     * shadow records that intent and the screen is built from it and made visible. Each call
     * builds a fresh screen, which is how the test sees what the backend kept.
     */
    private fun open(): FeeCollectionCompanyAddPaymentDocActivity {
        val task = Gson().fromJson("{\"taskId\":\"ct1\",\"taskName\":\"Green Garden office rent\"}", FeeCollectionCompanyTaskDetailBean::class.java)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        FeeCollectionCompanyAddPaymentDocActivity.start(caller, task)
        return Robolectric.buildActivity(FeeCollectionCompanyAddPaymentDocActivity::class.java, shadowOf(caller).nextStartedActivity).setup().visible().get()
    }

    @Test
    fun documentSentAndReadBack() {
        val act = open()
        // 2.60 is the amount the backend holds for task ct1; waiting on it also means the first
        // load has finished before anything is clicked.
        until { act.mDataBind.mTvPaymentAmount.text.toString() == "2.60" }
        assertEquals("本次回款金额（万元）", act.mDataBind.mTvPaymentAmountTitle.text.toString())

        // The add-file button starts an activity for result that nothing runs, so the test answers
        // the recorded request itself with RESULT_OK and a file: URI for a real temp file, as a
        // picker would.
        act.findViewById<android.view.View>(R.id.ivAddFile).performClick()
        val pick = shadowOf(act).nextStartedActivityForResult
        val receipt = File.createTempFile("receipt", ".pdf").apply { writeText("paid") }
        shadowOf(act).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(receipt)))
        act.mDataBind.mEtInput.setText("Receipt for the Q4 rent")
        act.findViewById<android.view.View>(R.id.mTvSubmit).performClick()
        // The screen finishes only after the send goes through, so isFinishing shows the backend
        // has the document and remark.
        until { act.isFinishing }

        val again = open()
        until { again.mDataBind.mEtInput.text.toString() == "Receipt for the Q4 rent" }
        // createTempFile adds a random part to the name, so this match shows the shown file name
        // came from the upload, not from a fixed value.
        assertEquals(receipt.name, again.findViewById<TextView>(R.id.tvFileName).text.toString())
    }
}
