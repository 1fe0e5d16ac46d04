/*
 * Robolectric test that opens ComplainDetailActivity for report TS0001 and key C001, then polls
 * the main looper until the bound views are filled from the backend's record. setUp signs in as
 * staff-1 and adds a ReportViewModel definition to BaseUiModule. tearDown stops Koin before the
 * Backend, so each test starts from an empty container.
 */
package com.belmemex.wnyg.main.service.complain

import android.content.Intent
import android.os.Looper
import backend.Backend
import backend.startSignedIn
import com.belmemex.wnyg.main.service.repair.ReportViewModel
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A complaint's detail (opened from the Complaints list): the backend's record shows in its bound views. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ComplainDetailJobTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // The JSON object holds the sign-in claims, here only staffId; the inline module declares
        // ReportViewModel alongside BaseUiModule.
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "staff-1") }, BaseUiModule, module { viewModel { ReportViewModel() } })
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun detailShows() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, ComplainDetailActivity::class.java).putExtra("report_id", "TS0001").putExtra("key_id", "C001")
        val act = Robolectric.buildActivity(ComplainDetailActivity::class.java, intent).setup().get()
        val b = act.mDataBind
        // The detail can arrive after setup() returns, so this idles the main looper every 20 ms
        // until textFour has text or 10 seconds pass; on timeout the asserts below report what was
        // actually shown.
        val deadline = System.currentTimeMillis() + 10_000
        while (b.textFour.text.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // textFour should echo the report_id extra, and groupTop the complaint text the backend
        // holds for TS0001.
        assertEquals("TS0001", b.textFour.text.toString())
        assertEquals("Noise at night from the car park", b.groupTop.text.toString())
    }
}
