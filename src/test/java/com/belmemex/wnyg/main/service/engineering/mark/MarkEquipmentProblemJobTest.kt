/*
 * Robolectric test of MarkEquipmentProblemActivity reached through RouterHelper from a work order
 * host, for equipment EQ-0001 on work order WO1 with editing allowed. The screen loads two defect
 * tags, the equipment address and one check record. The problem type comes from
 * ChooseWorkOrderLineActivity, and its result is handed back by hand. After a defect tag and a
 * remark are set, commit finishes the screen with a DefectVo. A second screen built from the same
 * intent must show the kept problem type and remark. waitFor idles the main looper and fails the
 * test if its check still fails after 10 seconds.
 */
package com.belmemex.wnyg.main.service.engineering.mark

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import com.belmemex.wnyg.R
import com.belmemex.wnyg.di.AppModule
import com.belmemex.wnyg.entity.response.InspectionTaskRecordDetailBean
import com.belmemex.wnyg.main.service.workorder.line.ChooseWorkOrderLineActivity
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.router.RouterHelper
import com.taltatix.baseui.di.BaseUiModule
import com.taltatix.baseui.widget.WorkOrderApplyInputWidget
import com.zhy.view.flowlayout.TagFlowLayout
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

/** Marking an equipment problem from a work order (route engineering/MarkEquipmentProblemActivity) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MarkEquipmentProblemJobTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // The ticket module is added to AppModule and BaseUiModule for the screens this flow
        // opens.
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "S001") }, AppModule, BaseUiModule, com.taltatix.ticket.di.appModule)
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * Polls check every 20 ms for up to 10 seconds while idling the main looper, then asserts it,
     * so a timeout fails here.
     */
    private fun waitFor(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        assertTrue(check())
    }

    @Test
    fun aProblemIsMarkedAndHandedBack() {
        val order = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Request code 5 and the route name with group engineering; the callback is empty, and the
        // result is read from the screen's shadow instead.
        RouterHelper.navigateForResult(order, 5, "MarkEquipmentProblemActivity", "engineering",
            mapOf("key_id" to "EQ-0001", "equipmentName" to "Lift 1", "equipmentAddress" to "", "dealUser" to "A 1",
                "orderSource" to "2", "orderId" to "WO1", "canEdit" to true)) { }
        // The navigation is posted to the main looper, so it must be idled before the started
        // activity can be read.
        shadowOf(Looper.getMainLooper()).idle()
        // This intent is kept and reused below to open the screen a second time.
        val opened = shadowOf(order).nextStartedActivityForResult.intent
        val screen = Robolectric.buildActivity(MarkEquipmentProblemActivity::class.java, opened).setup().get()
        val tags = screen.findViewById<TagFlowLayout>(R.id.mDefectTagLayout)
        waitFor { tags.childCount == 2 }
        // The address was passed empty, so Building 1 must come from the backend's equipment
        // record.
        assertEquals("Building 1", screen.findViewById<View>(R.id.mEquipmentAddressItem).findViewById<TextView>(R.id.mTvRight).text.toString())
        assertEquals(1, screen.findViewById<RecyclerView>(R.id.mRvCheckRecord).adapter!!.itemCount)

        // problem type from the chooser's list of types
        screen.findViewById<View>(R.id.mProblemTypeLayout).performClick()
        // The chooser is started for a result; Robolectric does not deliver that result, so
        // receiveResult passes it back below.
        val chooserIntent = shadowOf(screen).nextStartedActivityForResult
        val chooser = Robolectric.buildActivity(ChooseWorkOrderLineActivity::class.java, chooserIntent.intent).setup().get()
        val types = chooser.findViewById<RecyclerView>(R.id.recyclerview)
        waitFor { types.adapter!!.itemCount == 2 }
        // The chooser's list needs a layout pass before getChildAt(0) returns a row.
        types.measure(0, 0); types.layout(0, 0, 1000, 1000)
        types.getChildAt(0).performClick()
        shadowOf(screen).receiveResult(chooserIntent.intent, Activity.RESULT_OK, shadowOf(chooser).resultIntent)

        // The second defect tag is chosen; the returned defectValue is then expected to be 2.
        tags.getChildAt(1).performClick()
        screen.findViewById<WorkOrderApplyInputWidget>(R.id.mRemarkInput).getInputView().setText("Leaks at night")
        screen.findViewById<View>(R.id.commit).performClick()
        // Committing sends the mark to the backend; the screen finishes only after that, so the
        // result intent is set once the wait passes.
        waitFor { screen.isFinishing }

        val defect = shadowOf(screen).resultIntent.getSerializableExtra("key_bean") as InspectionTaskRecordDetailBean.DefectVo
        assertEquals("Q1", defect.questionId)
        assertEquals("2", defect.defectValue)
        // kept by the stand-in: the equipment's record shows the marked problem when read again
        val again = Robolectric.buildActivity(MarkEquipmentProblemActivity::class.java, opened).setup().get()
        waitFor { again.findViewById<TextView>(R.id.mTvProblemType).text.toString() == "Leak" }
        assertEquals("Leaks at night", again.findViewById<WorkOrderApplyInputWidget>(R.id.mRemarkInput).getInputContent())
    }
}
