/*
 * Takes a pending booking through approval on the meeting audit screens against the test backend.
 * The list fragment's rows open the audit detail. "Agree" shows an InputDialog, and confirming it
 * with a remark is expected to update the backend's stored booking and add an approval line to the
 * flow. The auditor's name comes from the staffName given in setUp.
 */
package com.belmemex.wnyg.main.service.meeting.audit

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import backend.waitUntilOnClock as waitUntil
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.certification.dialog.InputDialog
import com.belmemex.wnyg.main.service.meeting.audit.detail.MeetingRoomAuditDetailActivity
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.taltatix.baseui.di.BaseUiModule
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
import java.time.Duration

/** A pending booking in the audit list opens its detail; approving it with a remark is kept and shows in its flow. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MeetingAuditJobTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // The staffName "Wang Fang" is what the approval line "审核通过  Wang Fang" is expected to
        // show.
        backend = startSignedIn(JsonObject().apply { addProperty("staffName", "Wang Fang") }, BaseUiModule, module { viewModel { MeetingRoomAuditViewModel() } })
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun aPendingBookingIsApproved() {
        val controller = Robolectric.buildActivity(MeetingRoomAuditListActivity::class.java).setup()
        val list = controller.get()
        lateinit var rows: RecyclerView
        waitUntil {
            // The list fragment's root view is itself the RecyclerView, so it is looked up again
            // on each check until it holds the one pending booking.
            rows = list.supportFragmentManager.fragments.filterIsInstance<MeetingRoomAuditListFragment>()[0].requireView() as RecyclerView
            rows.adapter?.itemCount == 1
        }
        // A layout pass so that row 0 has a view holder to click.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val detail = Robolectric.buildActivity(MeetingRoomAuditDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        waitUntil { texts(detail.findViewById(android.R.id.content)).contains("Li Ming提交的会议申请") }
        // Agree shows an InputDialog for a remark instead of approving at once.
        detail.findViewById<View>(R.id.mTvAgree).performClick()
        // Idling runs the pending fragment transaction so the dialog can be found below.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = detail.supportFragmentManager.fragments.filterIsInstance<InputDialog>().single()
        dialog.mViewBinding.inputWidget.getInputView().setText("Room is free")
        // labelOne is the dialog's button that submits the remark.
        dialog.mViewBinding.labelOne.performClick()
        waitUntil { texts(detail.findViewById(android.R.id.content)).contains("审核通过  Wang Fang") }
        assertTrue(texts(detail.findViewById(android.R.id.content)).contains("已通过"))
        // Reads the backend's stored "rental" data to check that the approval was kept and not
        // only shown.
        val apply = backend.data("rental").getAsJsonObject("meeting").getAsJsonArray("applies")[0].asJsonObject
        // An audit status of "1" is what the stored booking holds after approval.
        assertEquals("1", apply["auditStatus"].asString)
        // The remark is expected on the newest entry of the booking's record array.
        assertEquals("Room is free", apply["record"].asJsonArray.last().asJsonObject["remark"].asString)
        controller.pause().stop().destroy()
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
