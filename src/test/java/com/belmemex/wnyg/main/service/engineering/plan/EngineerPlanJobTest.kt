/*
 * Robolectric test of the engineering plan flow. The list starts with one plan on its first tab.
 * The add screen gets its project by default and its community from a chooser. The plan type and
 * template come from single-choice dialogs and the equipment from a chooser whose result is handed
 * back by hand. The name, a start two days ahead, and a main person are then set before
 * submitting. The new plan must appear on the list's second tab, and its detail must show the
 * name, the template and one equipment tag. waitFor idles the main looper and asserts its check
 * after at most 10 seconds. Each chooser result is passed back with receiveResult, because
 * Robolectric does not deliver activity results itself.
 */
package com.belmemex.wnyg.main.service.engineering.plan

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.pickFirstStaff
import backend.Backend
import backend.startSignedIn
import com.belmemex.wnyg.R
import com.belmemex.wnyg.di.AppModule
import com.belmemex.wnyg.main.service.engineering.plan.add.AddEngineerManagePlanActivity
import com.belmemex.wnyg.main.service.engineering.plan.detail.EngineerManagePlanDetailActivity
import com.belmemex.wnyg.main.service.engineering.plan.equipment.EngineerManagePlanChooseEquipmentActivity
import com.belmemex.wnyg.main.service.workorder.line.ChooseWorkOrderLineActivity
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.taltatix.baseui.di.BaseUiModule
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
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** The engineering plans against the stand-in: the list, adding a maintenance plan, the new plan in the list and its detail. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class EngineerPlanJobTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // The ticket module is added beside AppModule and BaseUiModule for the choosers this flow
        // opens.
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "s-1") }, AppModule, BaseUiModule, com.taltatix.ticket.di.appModule)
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

    /**
     * Asks the pager's adapter for the page at index tab, which must be a StateContentFragment,
     * and takes its root view as the RecyclerView. It is called again after each wait, so the page
     * is looked up afresh.
     */
    private fun rows(list: EngineerManagePlanListActivity, tab: Int): RecyclerView =
        (list.findViewById<ViewPager>(R.id.vp).adapter!!.instantiateItem(list.findViewById(R.id.vp), tab) as StateContentFragment).view as RecyclerView

    /** Picks the item at index in the single-choice dialog the screen shows. */
    private fun choose(screen: AddEngineerManagePlanActivity, index: Int) {
        // The dialog fragment is added after the click, so this waits for the tag before reading
        // its AlertDialog.
        waitFor { screen.supportFragmentManager.findFragmentByTag("SingleChoiceDialog") != null }
        val dialog = (screen.supportFragmentManager.findFragmentByTag("SingleChoiceDialog") as DialogFragment).dialog as AlertDialog
        // performItemClick is given no view and uses index as both position and id, which is
        // enough for the dialog's list listener.
        dialog.listView.performItemClick(null, index, index.toLong())
        // Idling lets the choice reach the view model before the next step reads it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun click(screen: Activity, id: Int) = screen.findViewById<View>(id).performClick()

    @Test
    fun aPlanAddedShowsInTheListAndItsDetail() {
        val list = Robolectric.buildActivity(EngineerManagePlanListActivity::class.java).setup().get()
        // Before the add, the first tab holds one plan.
        waitFor { rows(list, 0).adapter!!.itemCount == 1 }

        // sureTv starts the add screen, whose intent is read from the list's shadow.
        click(list, R.id.sureTv)
        val screen = Robolectric.buildActivity(AddEngineerManagePlanActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        // the first project is chosen for the user; its community from the chooser
        waitFor { screen.planViewModel().addPlanBody.value?.projectId == "P1" }
        click(screen, R.id.mSrlChooseCommunity)
        val communityIntent = shadowOf(screen).nextStartedActivityForResult
        val communities = Robolectric.buildActivity(ChooseWorkOrderLineActivity::class.java, communityIntent.intent).setup().get()
        val names = communities.findViewById<RecyclerView>(R.id.recyclerview)
        // The communities load from the backend; position 0 is expected to carry id C1.
        waitFor { names.adapter?.itemCount == 2 }
        names.measure(0, 0); names.layout(0, 0, 1080, 1920)
        names.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(screen).receiveResult(communityIntent.intent, Activity.RESULT_OK, shadowOf(communities).resultIntent)
        assertEquals("C1", screen.planViewModel().addPlanBody.value?.communityId)

        click(screen, R.id.mSrlChoosePlanType)
        // The plan type must be chosen before the template, and index 1 is picked.
        choose(screen, 1)
        click(screen, R.id.mSrlChoosePlanTemplate)
        choose(screen, 0)
        // The first template offered is expected to have id T2.
        assertEquals("T2", screen.planViewModel().addPlanBody.value?.templateId)

        click(screen, R.id.mSrlChooseEquipment)
        val equipmentIntent = shadowOf(screen).nextStartedActivityForResult
        val equipment = Robolectric.buildActivity(EngineerManagePlanChooseEquipmentActivity::class.java, equipmentIntent.intent).setup().get()
        val found = equipment.mDataBind.recyclerView
        waitFor { found.adapter?.itemCount == 2 }
        found.measure(0, 0); found.layout(0, 0, 1080, 1920)
        // Selects the row at position 1; tv_confirm then sets the chooser's result intent.
        found.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        click(equipment, R.id.tv_confirm)
        shadowOf(screen).receiveResult(equipmentIntent.intent, Activity.RESULT_OK, shadowOf(equipment).resultIntent)

        // The name is set directly on the field instead of typed.
        screen.findViewById<TextView>(R.id.mEtPlanName).text = "Pump monthly care"

        // Two days ahead of today, the start is in the future, which is why the plan is expected
        // on the not-started tab.
        val at = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 2) }
        click(screen, R.id.mSrlChooseStartTime)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH))
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).run {
            // The start time becomes 09:30 on the chosen day.
            updateTime(9, 30)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()

        click(screen, R.id.mSrlChooseMainPerson)
        pickFirstStaff(screen)

        click(screen, R.id.btnSubmit)
        // The add screen finishes only after the backend accepts the plan.
        waitFor { screen.isFinishing }

        // not started yet: the new plan shows on the second tab
        list.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        val notStarted = rows(list, 1)
        waitFor { notStarted.adapter!!.itemCount == 1 }
        notStarted.measure(0, 0); notStarted.layout(0, 0, 1080, 1920)
        // Tapping the new row starts the detail screen from the list, and its intent is taken
        // below.
        notStarted.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val detail = Robolectric.buildActivity(EngineerManagePlanDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        val info = detail.findViewById<TextView>(R.id.planInfoTv)
        // planInfoTv fills in after the detail loads; it must hold the plan name and the template
        // name.
        waitFor { info.text.contains("Pump monthly care") }
        assertTrue(info.text.contains("Pump maintenance"))
        // typeTv shows the repair_task_name_title string for the chosen type.
        assertEquals(detail.getString(R.string.repair_task_name_title), detail.findViewById<TextView>(R.id.typeTv).text.toString())
        // One tag, for the single equipment chosen in the chooser.
        assertEquals(1, detail.findViewById<TagFlowLayout>(R.id.equipmentFl).childCount)
    }

    /**
     * Gives the test the add screen's viewModel for the addPlanBody checks.
     */
    private fun AddEngineerManagePlanActivity.planViewModel() = viewModel
}
