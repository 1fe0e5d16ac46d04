/*
 * Runs the subject chooser for project P1 against a backend started signed in with a staff id,
 * with Koin holding the base UI module and the chooser's view model. The test checks the full
 * subject list, the list narrowed by a keyword, the chosen subject returned as the activity's
 * result, and that a second opening of the chooser shows that choice in its search record list.
 * tearDown stops Koin and then the backend so the next test can start its own.
 */
package com.belmemex.wnyg.main.service.pay.subject

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import com.belmemex.wnyg.entity.response.ChargeSubjectBean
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
import java.util.concurrent.TimeUnit

/** Choosing a provisional charge's subject: the project's subjects, those the keyword matches; the one chosen comes back and shows as a record next time. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ChooseChargeSubjectJobTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // The JSON object becomes the signed-in user's data, and the extra module supplies
        // ChargeSubjectViewModel to the screen.
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "staff-1") }, BaseUiModule, module { viewModel { ChargeSubjectViewModel() } })
    }

    @After
    fun tearDown() {
        // Koin is stopped first so its global context does not carry into the next test's
        // startSignedIn.
        stopKoin()
        backend.stop()
    }

    private fun waitForRows(list: RecyclerView, rows: Int) {
        // A ten-second wall-clock limit; each pass advances the looper's clock by 100 ms so
        // delayed posts come due, not only those already queued.
        val deadline = System.currentTimeMillis() + 10_000
        while (list.adapter?.itemCount != rows && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertEquals(rows, list.adapter?.itemCount)
    }

    @Test
    fun searchChooseAndRecord() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChooseChargeSubjectActivity::class.java).putExtra("key_id", "P1")
        val controller = Robolectric.buildActivity(ChooseChargeSubjectActivity::class.java, intent).setup()
        val act = controller.get()
        waitForRows(act.mDataBind.subjectRecyclerView, 3)
        // The keyword narrows the three subjects to two.
        act.mDataBind.searchView.setText("装修")
        waitForRows(act.mDataBind.subjectRecyclerView, 2)
        // Clicking the second match sets the result, which must carry that subject under key_bean.
        act.mDataBind.subjectRecyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(act).resultCode)
        assertEquals("装修垃圾清运费", (shadowOf(act).resultIntent.getSerializableExtra("key_bean") as ChargeSubjectBean).chargeItemName)
        controller.pause().stop().destroy()

        // The same intent opens a fresh chooser, and the earlier pick now fills its search record
        // list and shows that group.
        val again = Robolectric.buildActivity(ChooseChargeSubjectActivity::class.java, intent).setup()
        waitForRows(again.get().mDataBind.searchRecordRecyclerView, 1)
        assertEquals(View.VISIBLE, again.get().mDataBind.mGroupSearchRecord.visibility)
        again.pause().stop().destroy()
    }
}
