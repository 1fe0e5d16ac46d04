/*
 * Runs each fee collection task activity on its own under Robolectric, against a Backend signed in
 * as S001 with AppModule loaded. Each test feeds the activity the intent extras its caller would
 * send. It then checks either the texts the activity shows or what the backend's fees and contacts
 * data hold afterwards. texts joins every TextView's text in a tree, waitFor polls that for an
 * expected string, find locates the TextView with an exact text so its parent row can be clicked,
 * and waitFinished polls until the activity finishes after a submit. Some tests call
 * FeeCollectionApi directly under runBlocking to add or read data. Every test ends by driving its
 * activities through pause, stop and destroy.
 */
package com.belmemex.wnyg.main.service.feecollection

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import backend.layOutOnScreen
import backend.signInWithPassword
import backend.startSignedIn
import backend.waitUntil
import com.belmemex.wnyg.di.AppModule
import com.belmemex.wnyg.entity.local.FeeCollectionTaskHouseInfoBean
import com.belmemex.wnyg.entity.request.FeeCollectionAddAssistBody
import com.belmemex.wnyg.entity.request.FeeCollectionAddReserveBody
import com.belmemex.wnyg.main.service.feecollection.task.assistant.detail.FeeCollectionAssistantCreateDetailActivity
import com.belmemex.wnyg.main.service.feecollection.task.calledrecord.FeeCollectionAddCalledRecordActivity
import com.belmemex.wnyg.main.service.feecollection.task.detail.FeeCollectionTaskDetailActivity
import com.belmemex.wnyg.main.service.feecollection.task.detail.FeeCollectionTaskCalledHistoryActivity
import com.belmemex.wnyg.main.service.feecollection.task.reserve.FeeCollectionCalledReserveActivity
import com.belmemex.wnyg.main.service.feecollection.task.reserve.record.detail.FeeCollectionReserveRecordDetailActivity
import com.belmemex.wnyg.main.service.feecollection.task.lawsuit.FeeCollectionLawSuitActivity
import com.belmemex.wnyg.main.service.feecollection.task.markreason.FeeCollectionMarkReasonActivity
import com.belmemex.wnyg.main.service.feecollection.task.record.FeeCollectionTaskRecordListActivity
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.utils.BeanCopyUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The fee collection task screens against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class FeeCollectionTaskTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "S001") }, AppModule)
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * Unlike the visible-only walk in the warning test, this one includes hidden TextViews. Each
     * text is followed by a newline, so a searched string with no newline can only match inside
     * one view.
     */
    private fun texts(v: View): String = when (v) {
        is TextView -> v.text.toString() + "\n"
        is ViewGroup -> (0 until v.childCount).joinToString("") { texts(v.getChildAt(it)) }
        else -> ""
    }

    /**
     * Returns the texts after the wait whether or not the text appeared. Callers that pass the
     * result as an assert message therefore show the whole screen's text when they fail.
     */
    private fun waitFor(root: View, text: String): String {
        val deadline = System.currentTimeMillis() + 10_000
        while (!texts(root).contains(text) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return texts(root)
    }

    /** The call history of a task as its detail opens it: the records kept for the task. */
    @Test
    fun calledHistoryShowsTheTaskRecords() {
        val bean = FeeCollectionTaskHouseInfoBean().apply { taskId = "T2"; houseId = "H102"; houseName = "Building 1 Unit 1 102" }
        val intent = Intent(RuntimeEnvironment.getApplication(), FeeCollectionTaskCalledHistoryActivity::class.java).putExtra("key_bean", bean)
        // setup() runs the activity through create, start and resume; the controller is kept so
        // the test can tear it down at the end.
        val controller = Robolectric.buildActivity(FeeCollectionTaskCalledHistoryActivity::class.java, intent).setup()
        val shown = waitFor(controller.get().window.decorView, "Owner promised to pay next week")
        // Both the record's content and its time, 2026-12-10 10:00:00, must be shown.
        assertTrue(shown, shown.contains("Owner promised to pay next week") && shown.contains("2026-12-10 10:00:00"))
        controller.pause().stop().destroy()
    }

    /**
     * A depth-first search for the first TextView whose whole text equals text, or null. Callers
     * click its parent, which is the tappable row.
     */
    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /** Marking a reason as the detail's mark-reason task opens it: category, then a reason of it, then the details. */
    @Test
    fun markReasonKeepsTheReasonsOnTheTask() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FeeCollectionMarkReasonActivity::class.java)
            .putExtra("key_id", "T1").putExtra("key_house_id", "H101").putExtra("key_level_id", "L1")
        val controller = Robolectric.buildActivity(FeeCollectionMarkReasonActivity::class.java, intent).setup()
        val root = controller.get().window.decorView
        // The phone number and the category name are each awaited before the first click, so both
        // loads have finished.
        waitFor(root, "13900000001")
        waitFor(root, "Unhappy with the service")
        (find(root, "Unhappy with the service")!!.parent as View).performClick()
        // Clicking the category shows its reasons, so Noise is awaited only after that click.
        waitFor(root, "Noise")
        (find(root, "Noise")!!.parent as View).performClick()
        controller.get().mDataBind.mEtRemark.setText("Too loud at night")
        root.findViewById<View>(com.belmemex.wnyg.R.id.tv_submit).performClick()
        // A successful submit finishes the activity, and only then is the backend's task read.
        waitFinished(controller)
        val task = backend.data("fees").getAsJsonArray("collectionTasks")[0].asJsonObject
        // The chosen reason is stored as reasonName and its category as reasonCategoryName on the
        // task.
        assertEquals("Noise", task.get("reasonName").asString)
        assertEquals("Unhappy with the service", task.get("reasonCategoryName").asString)
        controller.pause().stop().destroy()
    }

    /** A reason checked under a second category, then that category unchecked: the reason goes with it and is not sent with the first category. */
    @Test
    fun markReasonDropsTheReasonOfAnUncheckedCategory() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FeeCollectionMarkReasonActivity::class.java)
            .putExtra("key_id", "T1").putExtra("key_house_id", "H101").putExtra("key_level_id", "L1")
        val controller = Robolectric.buildActivity(FeeCollectionMarkReasonActivity::class.java, intent).setup()
        val root = controller.get().window.decorView
        waitFor(root, "13900000001")
        waitFor(root, "Cannot pay")
        (find(root, "Cannot pay")!!.parent as View).performClick()
        // Checking Cannot pay shows its reason Out of work, which the test leaves unchecked.
        assertTrue(waitFor(root, "Out of work").contains("Out of work"))
        (find(root, "Unhappy with the service")!!.parent as View).performClick()
        waitFor(root, "Noise")
        (find(root, "Noise")!!.parent as View).performClick()
        (find(root, "Unhappy with the service")!!.parent as View).performClick() // unchecked again
        controller.get().mDataBind.mEtRemark.setText("Lost his job")
        root.findViewById<View>(com.belmemex.wnyg.R.id.tv_submit).performClick()
        // Either outcome ends the wait: a finished screen, or the toast asking for a reason. The
        // asserts then require that toast, and no Noise stored on the task.
        waitUntil { controller.get().isFinishing || ShadowToast.getTextOfLatestToast() == "请选择欠费原因" }
        val task = backend.data("fees").getAsJsonArray("collectionTasks")[0].asJsonObject
        // The task's JSON is the failure message, so the stored task shows when this fails.
        assertFalse(task.toString(), task.has("reasonName") && task.get("reasonName").asString.contains("Noise"))
        assertEquals("请选择欠费原因", ShadowToast.getTextOfLatestToast())
        controller.pause().stop().destroy()
    }

    /** The task records of a house as the detail's title action opens them. */
    @Test
    fun taskRecordsListTheTasksOfTheHouse() {
        val bean = FeeCollectionTaskHouseInfoBean().apply { taskId = "T2"; houseId = "H102"; houseName = "Building 1 Unit 1 102"; levelName = "Level 2" }
        val intent = Intent(RuntimeEnvironment.getApplication(), FeeCollectionTaskRecordListActivity::class.java).putExtra("key_bean", bean)
        val controller = Robolectric.buildActivity(FeeCollectionTaskRecordListActivity::class.java, intent).setup()
        val shown = waitFor(controller.get().window.decorView, "3600.00")
        // The list must show the 2026-11-01 08:00:00 task of house H102 and not the 1200.00
        // amount, which the task list shows for house 101.
        assertTrue(shown, shown.contains("2026-11-01 08:00:00") && !shown.contains("1200.00"))
        controller.pause().stop().destroy()
    }

    /**
     * Polls until isFinishing or 10 s have passed. It does not fail on a timeout; the backend
     * asserts that follow it do.
     */
    private fun waitFinished(controller: org.robolectric.android.controller.ActivityController<*>) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!controller.get().isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** A lawsuit filed in court by ourselves, as the detail's lawsuit choice opens it: the case number is kept on the task. */
    @Test
    fun lawsuitKeepsTheCaseOnTheTask() {
        val bean = FeeCollectionTaskHouseInfoBean().apply { taskId = "T2"; houseId = "H102"; houseName = "Building 1 Unit 1 102" }
        val intent = Intent(RuntimeEnvironment.getApplication(), FeeCollectionLawSuitActivity::class.java)
            .putExtra("key_bean", bean).putExtra("key_is_self_call", true)
        val controller = Robolectric.buildActivity(FeeCollectionLawSuitActivity::class.java, intent).setup()
        val screen = controller.get()
        // waitFor matches substrings, so this ten-digit prefix matches the full phone number once
        // the header is loaded.
        waitFor(screen.window.decorView, "1390000000")
        // The second self-call lawsuit type radio is chosen; the assert below expects lawsuitType
        // 2 from it, with lawType 1.
        screen.mDataBind.rbSelfCallLawsuitTypeTwo.performClick()
        screen.mDataBind.mEtLawsuitCode.setText("2026-civil-0042")
        screen.mDataBind.mTvSave.performClick()
        waitFinished(controller)
        val task = backend.data("fees").getAsJsonArray("collectionTasks")[1].asJsonObject
        // The three fields are joined into one string, so a mismatch shows all of them at once.
        assertEquals("1/2/2026-civil-0042", task.get("lawType").asString + "/" + task.get("lawsuitType").asString + "/" + task.get("caseNumber").asString)
        controller.pause().stop().destroy()
    }

    /** A lawsuit filed by a third party of the first type, reopened as the detail opens a finished lawsuit: that type is the one shown checked. */
    @Test
    fun lawsuitReopensWithItsSuitByThreeType() {
        val bean = FeeCollectionTaskHouseInfoBean().apply { taskId = "T2"; houseId = "H102"; houseName = "Building 1 Unit 1 102" }
        val intent = Intent(RuntimeEnvironment.getApplication(), FeeCollectionLawSuitActivity::class.java)
            .putExtra("key_bean", bean).putExtra("key_is_self_call", false)
        val controller = Robolectric.buildActivity(FeeCollectionLawSuitActivity::class.java, intent).setup()
        waitFor(controller.get().window.decorView, "1390000000")
        // With key_is_self_call false, the first suit-by-three type radio is chosen; the read-back
        // below expects lawType 2 and lawsuitType 3.
        controller.get().mDataBind.rbSuitByThreeTypeOne.performClick()
        controller.get().mDataBind.mTvSave.performClick()
        waitFinished(controller)
        controller.pause().stop().destroy()
        // The saved task is read back through the app's API rather than the backend data, so the
        // values pass through the response parsing.
        val detail = kotlinx.coroutines.runBlocking { FeeCollectionApi.api.getTaskDetail("T2") }.data!!
        assertEquals("2/3", detail.lawType + "/" + detail.lawsuitType)
        // copyProperties fills the bean's matching fields from the detail, and taskDetailBean
        // holds the detail object itself.
        val saved = FeeCollectionTaskHouseInfoBean().also { BeanCopyUtils.copyProperties(detail, it); it.taskDetailBean = detail }
        val reopened = Robolectric.buildActivity(FeeCollectionLawSuitActivity::class.java, Intent(RuntimeEnvironment.getApplication(), FeeCollectionLawSuitActivity::class.java)
            .putExtra("key_bean", saved).putExtra("key_is_self_call", false)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = reopened.get().mDataBind
        // The message prints both checked states, so a failure shows which radio was checked.
        assertTrue("${shown.rbSuitByThreeTypeOne.isChecked} ${shown.rbSuitByThreeTypeTwo.isChecked}", shown.rbSuitByThreeTypeOne.isChecked && !shown.rbSuitByThreeTypeTwo.isChecked)
        reopened.pause().stop().destroy()
    }

    /** A call record as the detail's follow-up task opens it: a result and what was said, kept as the task's progress. */
    @Test
    fun callRecordIsKeptAsProgress() {
        // This screen takes the house id under KEY_HOUSE_ID in upper case, while the mark reason
        // screen takes key_house_id.
        val intent = Intent(RuntimeEnvironment.getApplication(), FeeCollectionAddCalledRecordActivity::class.java)
            .putExtra("key_id", "T1").putExtra("KEY_HOUSE_ID", "H101")
        val controller = Robolectric.buildActivity(FeeCollectionAddCalledRecordActivity::class.java, intent).setup()
        val root = controller.get().window.decorView
        waitFor(root, "13900000001")
        waitFor(root, "Promised to pay")
        (find(root, "Promised to pay")!!.parent as View).performClick()
        controller.get().mDataBind.mEtRemark.setText("Will pay on Friday")
        root.findViewById<View>(com.belmemex.wnyg.R.id.tv_submit).performClick()
        waitFinished(controller)
        // last() is the record that the submit appended. The chosen result, Promised to pay, is
        // stored as remark, and the typed text as content.
        val kept = backend.data("fees").getAsJsonArray("collectionProgress").last().asJsonObject
        assertEquals("T1/Will pay on Friday/Promised to pay", kept.get("taskId").asString + "/" + kept.get("content").asString + "/" + kept.get("remark").asString)
        controller.pause().stop().destroy()
    }

    /** A call reserved as the detail's reserve task opens it: type and time kept, and the task's step done. */
    @Test
    fun reservationIsKeptOnTheTask() {
        val bean = FeeCollectionTaskHouseInfoBean().apply { taskId = "T1"; houseId = "H101"; houseName = "Building 1 Unit 1 101"; levelName = "Level 1"; levelColor = "#FFB74D" }
        val intent = Intent(RuntimeEnvironment.getApplication(), FeeCollectionCalledReserveActivity::class.java).putExtra("key_bean", bean)
        val controller = Robolectric.buildActivity(FeeCollectionCalledReserveActivity::class.java, intent).setup()
        val screen = controller.get()
        waitFor(screen.window.decorView, "Visit")
        (find(screen.window.decorView, "Visit")!!.parent as View).performClick()
        // The time is set directly on the view model's reserve info; if that value is null,
        // nothing is set and reserveAt stays unset.
        screen.viewModel.getReserveInfo().value?.reserveAt = "2030-01-02 10:30:00"
        screen.mDataBind.btnCommit.performClick()
        waitFinished(controller)
        val kept = backend.data("fees").getAsJsonArray("collectionReserves").last().asJsonObject
        assertEquals("Visit/2030-01-02 10:30:00", kept.get("reserveCategoryName").asString + "/" + kept.get("reserveAt").asString)
        // The task step whose itemValue is RESERVE_NEXT must point at the new reservation through
        // relationId.
        val step = backend.data("fees").getAsJsonArray("collectionTasks")[0].asJsonObject.getAsJsonArray("collectionLevelChoiceTaskVos")
            .map { it.asJsonObject }.first { it.get("itemValue").asString == "RESERVE_NEXT" }
        assertEquals(kept.get("reserveId").asString, step.get("relationId").asString)
        controller.pause().stop().destroy()
    }

    /** The task list (opened by nothing in the app, started directly): a house with a task opens its detail with its steps. */
    @Test
    fun theTaskListOpensAHouseTask() {
        val list = Robolectric.buildActivity(FeeCollectionTaskActivity::class.java).setup()
        // The row text is the room and its amount separated by two spaces, and find needs that
        // exact text.
        waitFor(list.get().window.decorView, "101  1200.00")
        find(list.get().window.decorView, "101  1200.00")!!.performClick()
        // The intent that the click recorded is built into the detail activity, so the detail gets
        // the list's extras.
        val toDetail = shadowOf(list.get()).nextStartedActivity
        assertEquals(FeeCollectionTaskDetailActivity::class.java.name, toDetail.component!!.className)
        val detail = Robolectric.buildActivity(FeeCollectionTaskDetailActivity::class.java, toDetail).setup()
        val shown = waitFor(detail.get().window.decorView, "Reserve a call")
        // The detail must show the house name, the level and the step titles, including Add a call
        // record.
        assertTrue(shown, shown.contains("Building 1 Unit 1 101") && shown.contains("Add a call record") && shown.contains("Level 1"))
        detail.pause().stop().destroy()
        list.pause().stop().destroy()
    }

    /** A leader's help asked on a task names the task's house and owner as the contacts seed gives them. */
    @Test
    fun aTaskNamesTheOwnerOfItsHouse() {
        // The expected owner and full name are read from the contacts data of house H102, not
        // written out in the test.
        val house = backend.data("contacts").getAsJsonArray("houses").map { it.asJsonObject }.first { it.get("houseId").asString == "H102" }
        // An assist for task T2 is added through the API before the detail screen is opened with
        // key_id S1.
        kotlinx.coroutines.runBlocking { FeeCollectionApi.api.addAssist(FeeCollectionAddAssistBody().apply { taskId = "T2"; remark = "Owner refuses" }) }
        val intent = Intent(RuntimeEnvironment.getApplication(), FeeCollectionAssistantCreateDetailActivity::class.java).putExtra("key_id", "S1")
        val controller = Robolectric.buildActivity(FeeCollectionAssistantCreateDetailActivity::class.java, intent).setup()
        val shown = waitFor(controller.get().window.decorView, house.get("ownerName").asString)
        assertTrue(shown, shown.contains(house.get("ownerName").asString) && shown.contains(house.get("fullName").asString))
        controller.pause().stop().destroy()
    }

    /** A call reserved by the staff signed in as the app signs in (its login route): the reservation's detail names him and shows a long remark whole. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the remark measured as drawn
    fun aReservationNamesTheStaffSignedInByTheApp() {
        // Signs in through the password route before the reservation is added, so the reservation
        // is made by that staff, whose name the detail must show.
        signInWithPassword()
        // The remark is one sentence repeated three times, long enough to need more than one line.
        kotlinx.coroutines.runBlocking { FeeCollectionApi.api.addReserve(FeeCollectionAddReserveBody().apply { taskId = "T1"; reserveCategoryId = "RT2"; reserveAt = "2030-01-02 10:30:00"; content = "Owner asks for a call after work. ".repeat(3) }) }
        // The id of the reservation just appended is read from the backend and passed as the
        // detail's key_id.
        val reserveId = backend.data("fees").getAsJsonArray("collectionReserves").last().asJsonObject.get("reserveId").asString
        val intent = Intent(RuntimeEnvironment.getApplication(), FeeCollectionReserveRecordDetailActivity::class.java).putExtra("key_id", reserveId)
        val controller = Robolectric.buildActivity(FeeCollectionReserveRecordDetailActivity::class.java, intent).setup()
        val shown = waitFor(controller.get().window.decorView, "Li Ming")
        assertTrue(shown, shown.contains("Li Ming"))
        val remark = controller.get().findViewById<com.belmemex.wnyg.widget.SettingRelativeLayout>(com.belmemex.wnyg.R.id.tvAppointmentRemark).getSecondView()
        // Both sides are trimmed because repeat leaves a trailing space. A maxLines above 1 shows
        // that the remark is not limited to one line.
        assertTrue(remark.text.toString().trim() == "Owner asks for a call after work. ".repeat(3).trim() && remark.maxLines > 1) // not cut to one line
        // wrapped in the value column: its lines start where the type's value starts and end on the screen
        controller.get().layOutOnScreen()
        val type = controller.get().findViewById<com.belmemex.wnyg.widget.SettingRelativeLayout>(com.belmemex.wnyg.R.id.tvAppointmentCategory).getSecondView()
        // Each value's x position on screen; equal values mean the remark and the type start in
        // the same column.
        val (remarkAt, typeAt) = listOf(remark, type).map { IntArray(2).also(it::getLocationOnScreen)[0] }
        // The remark must wrap to more than one line, start in the type's column, and end within
        // the display width.
        assertTrue("$remarkAt $typeAt ${remark.width}", remark.lineCount > 1 && remarkAt == typeAt && remarkAt + remark.width <= controller.get().resources.displayMetrics.widthPixels)
        // Every line's left edge in the remark's own layout must be 0, so no line is centered or
        // indented.
        assertEquals(List(remark.lineCount) { 0f }, List(remark.lineCount) { remark.layout.getLineLeft(it) })
        controller.pause().stop().destroy()
    }
}
