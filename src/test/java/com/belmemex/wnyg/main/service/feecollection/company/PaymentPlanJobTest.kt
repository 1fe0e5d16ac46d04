/*
 * Opens a company task's payment-plan list from the backend, checks its two plan nodes and the
 * task header, then taps the second node. It then checks the detail screen that opens: that node
 * alone and the one report made on it. The rows helper is the shared wait, reading a list straight
 * from the BaseQuickAdapter behind a RecyclerView id. setUp signs in as staff-1 and registers
 * PaymentPlanViewModel with Koin before any screen is built; tearDown stops Koin, then the
 * backend.
 */
package com.belmemex.wnyg.main.service.feecollection.company

import android.app.Activity
import android.os.Looper
import java.time.Duration
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyTaskDetailBean
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyTaskPlanListBean
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyTaskPlanRecordBean
import com.belmemex.wnyg.main.service.feecollection.company.plan.FeeCollectionCompanyTaskPaymentPlanListActivity
import com.belmemex.wnyg.main.service.feecollection.company.plan.PaymentPlanViewModel
import com.belmemex.wnyg.main.service.feecollection.company.plan.detail.FeeCollectionCompanyPaymentPlanDetailActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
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

/** A company task's payment plan: its nodes from the backend, and a node's detail with the week reports made on it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PaymentPlanJobTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "staff-1") }, module { viewModel { PaymentPlanViewModel() } })
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * Returns the adapter's data once it is non-empty, polling for up to ten seconds. A missing
     * view or adapter counts as empty rather than failing at once. The cast is unchecked, so a
     * wrong T fails only later, when elements are read. Each turn advances the main looper by 50
     * ms, and the real-time sleep lets background calls finish between checks.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> rows(act: Activity, id: Int): List<T> {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val data = (act.findViewById<RecyclerView>(id)?.adapter as BaseQuickAdapter<T, *>?)?.data
            if (!data.isNullOrEmpty()) return data
            Thread.sleep(20)
        }
        // A timeout ends in an AssertionError with a plain message instead of a mismatch on an
        // empty list.
        throw AssertionError("no rows")
    }

    @Test
    fun planNodesAndNodeReports() {
        val task = Gson().fromJson("{\"taskId\":\"ct1\",\"taskName\":\"Green Garden office rent\",\"levelName\":\"A级\",\"levelColor\":\"#F5222D\"}",
            FeeCollectionCompanyTaskDetailBean::class.java)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        FeeCollectionCompanyTaskPaymentPlanListActivity.start(caller, task)
        val list = Robolectric.buildActivity(FeeCollectionCompanyTaskPaymentPlanListActivity::class.java, shadowOf(caller).nextStartedActivity).setup().visible().get()
        val plans = rows<FeeCollectionCompanyTaskPlanListBean>(list, R.id.recyclerView)
        assertEquals(listOf("Q3 2026 rent", "Q4 2026 rent"), plans.map { it.planName })
        assertEquals("Green Garden office rent", list.mDataBind.mTaskLevelInfo.tvTaskName.text.toString())

        val recycler = list.findViewById<RecyclerView>(R.id.recyclerView)
        // The extra 100 ms lets the RecyclerView lay out its rows;
        // findViewHolderForAdapterPosition gives null for a row not laid out, and the !! would
        // then throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        recycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val next = shadowOf(list).nextStartedActivity
        // Position 1 is the second node, Q4 2026 rent, and its id, pl2, travels to the detail
        // screen as the key_id extra.
        assertEquals("pl2", next.getStringExtra("key_id"))
        val detail = Robolectric.buildActivity(FeeCollectionCompanyPaymentPlanDetailActivity::class.java, next).setup().visible().get()
        // The detail lists only the tapped node in rvPaymentPlan and its report in rvReportRecord;
        // each list is awaited on its own, since they may fill at different times.
        assertEquals(listOf("Q4 2026 rent"), rows<FeeCollectionCompanyTaskPlanListBean>(detail, R.id.rvPaymentPlan).map { it.planName })
        assertEquals(listOf("Called Chen Jie; payment promised after the board meeting"),
            rows<FeeCollectionCompanyTaskPlanRecordBean>(detail, R.id.rvReportRecord).map { it.content })
    }
}
