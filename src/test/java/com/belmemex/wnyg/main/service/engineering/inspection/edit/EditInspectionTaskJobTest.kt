/*
 * Robolectric tests of recording an inspection item in EditInspectionTaskDetailActivity.
 * openFirePumpTask hosts InspectionTaskFragment for type 1 in a bare FragmentActivity, waits for
 * its two task rows and taps the second. It then builds the started detail screen and checks that
 * it shows Fire Pump 5. One test marks the item normal, submits, and checks the view model and the
 * backend's kept record. The other first rewrites that item in the backend's data as a 0 to 10
 * number range, submits the value ".", and expects an abnormal result.
 */
package com.belmemex.wnyg.main.service.engineering.inspection.edit

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import backend.waitUntil
import backend.waitUntilOnClock
import com.belmemex.wnyg.R
import com.belmemex.wnyg.di.AppModule
import com.belmemex.wnyg.main.service.engineering.inspection.list.InspectionTaskFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import com.taltatix.baseui.di.BaseUiModule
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An inspection task opened from the task list, an item recorded as normal, submitted, and the kept record read back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class EditInspectionTaskJobTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "S001") }, AppModule, BaseUiModule)
        // The account's staff id matches the signed-in S001.
        Settings.Account.staffId = "S001"
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /** The fire pump's inspection task opened from the task list's page of inspection tasks, through TaskChoiceDialog. */
    private fun openFirePumpTask(): EditInspectionTaskDetailActivity {
        // A plain FragmentActivity hosts the list page, so its started activities can be read from
        // the host's shadow.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = InspectionTaskFragment.newInstance("1", "")
        // commitNow attaches the fragment synchronously, so page.view exists on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // The fragment's root view is the RecyclerView itself.
        val rows = page.view as RecyclerView
        waitUntil { rows.adapter!!.itemCount == 2 }
        // The rows only get view holders after measure and layout; without them
        // findViewHolderForAdapterPosition returns null.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        // Adapter position 1 is the fire pump task; the tap must start the detail screen, and the
        // started intent is read below.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(EditInspectionTaskDetailActivity::class.java.name, intent.component!!.className)

        val screen = Robolectric.buildActivity(EditInspectionTaskDetailActivity::class.java, intent).setup().get()
        // The radio button is part of the item rows, so its presence shows the task detail has
        // loaded.
        waitUntil { screen.findViewById<RadioButton>(R.id.mRbNormal) != null }
        assertEquals("Fire Pump 5", screen.findViewById<android.widget.TextView>(R.id.mTvEquipment).text.toString())
        return screen
    }

    @Test
    fun recordedResultIsSubmittedAndReadBack() {
        val screen = openFirePumpTask()
        screen.findViewById<RadioButton>(R.id.mRbNormal).performClick()
        screen.findViewById<View>(R.id.mTvSubmit).performClick()

        // read back: the equipment now has its record, shown with the kept result
        waitUntilOnClock { screen.findViewById<View>(R.id.mLLRecordInfo).visibility == View.VISIBLE }
        // The first item of the first floor should now carry true, the normal choice made above.
        assertEquals(true, screen.viewModel.taskDetail.value!!.taskFloorList!![0].taskItemList!![0].result)
        // the record's head is taller: the floor row is below it
        screen.findViewById<RecyclerView>(R.id.rvEngineManageInspection).scrollToPosition(1)
        waitUntilOnClock { screen.findViewById<RadioButton>(R.id.mRbNormal)?.isChecked == true }
        // taskRecords in the backend's inspections data holds what the submit kept; index 0 is the
        // only record.
        val kept = backend.data("inspections").getAsJsonArray("taskRecords")[0].asJsonObject
        // The record key joins the task and equipment ids, IT2 and EQ5 for the fire pump.
        assertEquals("IT2/EQ5", kept.get("recordKey").asString)
        assertTrue(kept.getAsJsonArray("taskFloorList")[0].asJsonObject.getAsJsonArray("taskItemList")[0].asJsonObject.get("result").asBoolean)
    }

    // A number-range item given "." (no number) makes the submitted task abnormal, where it crashed the submit.
    @Test
    fun lonePointInNumberRangeIsSubmittedAbnormal() {
        // the fire pump's item as a number range 0-10, judged here, with its problem type and a picture already given
        val item = backend.data("inspections").getAsJsonArray("taskDetails").map { it.asJsonObject }.first { it["taskId"].asString == "IT2" }
            .getAsJsonArray("taskFloorList")[0].asJsonObject.getAsJsonArray("taskItemList")[0].asJsonObject
        // itemType 3 with start 0 and end 10 makes the item ask for a number.
        item.addProperty("itemType", "3"); item.addProperty("itemStartRangeValue", "0"); item.addProperty("itemEndRangeValue", "10")
        // A problem type and a picture are supplied, so an abnormal result has what it needs.
        item.addProperty("questionTypeId", "Q1"); item.addProperty("questionTypeName", "Leak")
        item.add("itemFiles", JsonParser.parseString("""[{"url": "http://127.0.0.1/files/pump.png"}]"""))
        val screen = openFirePumpTask()
        // A lone point has no digits, so it cannot be read as a number within 0 to 10.
        screen.findViewById<EditText>(R.id.mEtValue).setText(".")
        screen.findViewById<EditText>(R.id.mEtRemark).setText("Gauge unreadable")
        screen.findViewById<View>(R.id.mTvSubmit).performClick()

        waitUntilOnClock { screen.findViewById<View>(R.id.mLLRecordInfo).visibility == View.VISIBLE }
        // The last record/add request, not the first, is the one from this submit; its result must
        // be false.
        assertFalse(backend.received().last { it.path == "patrol/task/record/add" }.json().get("result").asBoolean)
        val kept = backend.data("inspections").getAsJsonArray("taskRecords")[0].asJsonObject
            .getAsJsonArray("taskFloorList")[0].asJsonObject.getAsJsonArray("taskItemList")[0].asJsonObject
        // The value is kept exactly as typed, and the item's result is false.
        assertEquals(".", kept.get("value").asString)
        assertFalse(kept.get("result").asBoolean)
    }
}
