/*
 * Checks the payment-record screens. The call-for-payment records list two rows, then one after
 * "Wang" is typed into the search box; the provisional-charge records list one row. Koin gets
 * BaseUiModule and an AskForPaymentRecordViewModel factory and is stopped along with the backend
 * after each test. Waits advance the paused main looper's clock rather than only draining it, so
 * delayed tasks run as well.
 */
package com.belmemex.wnyg.main.service.pay.advance.record

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.pay.provisional.record.PropertyProvisionalChargeRecordActivity
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.taltatix.baseui.di.BaseUiModule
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
import java.util.concurrent.TimeUnit

/** The payment records of calls for payment (all of them, then those the search word matches) and of provisional charges. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PropertyAskForPaymentRecordJobTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "staff-1") }, BaseUiModule, module { viewModel { AskForPaymentRecordViewModel() } })
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * Each pass moves the looper clock 100 ms, running the tasks due in that span, then sleeps 20
     * ms for work off the main thread. After 10 seconds it stops, and the assert reports the count
     * seen.
     */
    private fun waitForRows(list: RecyclerView, rows: Int) {
        val deadline = System.currentTimeMillis() + 10_000
        while (list.adapter?.itemCount != rows && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertEquals(rows, list.adapter?.itemCount)
    }

    @Test
    fun recordsAndSearch() {
        val controller = Robolectric.buildActivity(PropertyAskForPaymentRecordActivity::class.java).setup()
        val act = controller.get()
        val list = act.findViewById<RecyclerView>(R.id.rvFee)
        waitForRows(list, 2)
        // the search box's first (empty) word has gone by before the user types
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS)
        act.mDataBind.mIncludeSearch.searchView.setText("Wang")
        // "Wang" matches one of the two records.
        waitForRows(list, 1)
        controller.pause().stop().destroy()
    }

    @Test
    fun provisionalRecords() {
        val controller = Robolectric.buildActivity(PropertyProvisionalChargeRecordActivity::class.java).setup()
        // The provisional records are read from a list with the same id, rvFee.
        waitForRows(controller.get().findViewById(R.id.rvFee), 1)
        controller.pause().stop().destroy()
    }
}
