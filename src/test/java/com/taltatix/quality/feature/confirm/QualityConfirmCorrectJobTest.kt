/*
 * Drives the two correction confirm screens against the fake backend and an in-memory Room
 * database. It taps through the chooser dialogs as a user would and reads the one
 * quality/correct_task request the screen sends. Each test builds a bare FragmentActivity as host,
 * starts the screen from it, and builds the started intent with Robolectric. After each tap that
 * opens or closes a dialog, the main looper is idled so the fragment transaction runs before the
 * next lookup. The submitted array is checked for item order, each item's correctBy and its
 * result.
 */
package com.taltatix.quality.feature.confirm

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.taltatix.quality.feature.confirm.correction.CorrectionConfirmDialog
import com.taltatix.quality.entity.response.QualityTaskLineItemBean
import com.taltatix.quality.entity.response.QualityTaskPointBeanV2
import com.taltatix.quality.feature.confirm.v2.QualityConfirmCorrectInfoV2Activity
import androidx.room.Room
import backend.pickFirstStaff
import backend.Backend
import backend.startSignedIn
import backend.waitUntil
import com.belmemex.wnyg.db.StaffDatabase
import com.taltatix.quality.db.repo.QualityV2TaskAddressItemRepo
import com.taltatix.quality.db.repo.QualityV2TaskAddressPointItemRepo
import com.taltatix.quality.db.repo.QualityV2TaskItemRepo
import org.koin.dsl.module
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.router.RouterHelper
import com.taltatix.baseui.di.BaseUiModule
import com.taltatix.quality.QualityIds
import com.taltatix.quality.R
import com.taltatix.quality.di.viewModelModule
import com.taltatix.quality.entity.response.QualityTaskLineBean
import com.taltatix.quality.entity.response.QualityTaskStandardItemBean
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowDialog

/** Confirming a task's corrections (route quality/QualityConfirmCorrectInfoActivity): the line's inspector takes the failed item with a date limit; the passed item goes along as passed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class QualityConfirmCorrectJobTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // The database lives in memory, so nothing persists between tests; allowMainThreadQueries
        // lets DAO calls made from the main thread run instead of Room rejecting them.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), StaffDatabase::class.java).allowMainThreadQueries().build()
        // The three quality repositories are bound to that database and added to Koin beside the
        // view models and the base UI module.
        val repos = module {
            single { QualityV2TaskItemRepo(db.qualityV2TaskItemDao()) }
            single { QualityV2TaskAddressItemRepo(db.qualityV2TaskAddressItemDao()) }
            single { QualityV2TaskAddressPointItemRepo(db.qualityV2TaskAddressPointItemDao()) }
        }
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "S001") }, viewModelModule, BaseUiModule, repos)
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly. It returns null
     * when no view in the tree matches, so the callers' !! fails the test at the missing button.
     */
    private fun find(v: View, text: String): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }

    /**
     * Builds a standard item whose id and result vary: a failed item carries 清理水渍 in its third
     * field and a passed one null there. Every other field is the same in each test.
     */
    private fun item(id: String, result: Boolean) =
        QualityTaskStandardItemBean(id, null, if (result) null else "清理水渍", null, result, "地面无垃圾", "地面清洁", "保洁", "CLEAN", "QP001", "5", null)

    @Test
    fun failedItemGoesToTheInspectorWithADateLimit() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val line = QualityTaskLineBean().apply { staffId = "S001"; staffName = "王明"; staffPhone = "13800000001" }
        // RouterHelper starts the screen from host, so the intent comes back from host's shadow at
        // nextStartedActivity. The line bean's staffId S001 is the correctBy expected for the
        // failed item.
        RouterHelper.navigate(host, "QualityConfirmCorrectInfoActivity", "quality", hashMapOf(
            "key_id" to "QT001", "KEY_PROJECT_ID" to "P1", "KEY_LINE_BEAN" to line, "key_item_list" to arrayListOf(item("QI1", false), item("QI2", true))))
        val screen = Robolectric.buildActivity(QualityConfirmCorrectInfoActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        screen.findViewById<View>(R.id.leftPanel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() requires exactly one CorrectUserDialog in the activity's fragment manager after
        // leftPanel is tapped.
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<CorrectUserDialog>().single().requireView()
        dialog.findViewById<View>(QualityIds.mLLCorrectDateLimit).performClick()
        // The latest dialog is the one the date-limit row opened; its 确定 sets the limit that the
        // request later carries as a non-empty endAt.
        find(ShadowDialog.getLatestDialog().window!!.decorView, "确定")!!.performClick()
        // mTvConfirm applies the choice; the idle after it lets the dialog's work run before the
        // screen's button is tapped.
        dialog.findViewById<View>(QualityIds.mTvConfirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<View>(R.id.button).performClick()
        // Waiting for the screen to finish gives the submit time to reach the backend before its
        // received requests are read.
        waitUntil { screen.isFinishing }

        // single() demands exactly one correct_task request; its body is a JSON array with one
        // object per item.
        val sent = JsonParser.parseString(backend.received().single { it.path == "quality/correct_task" }.body).asJsonArray.map { it.asJsonObject }
        // Items are sent in the order of key_item_list, and the passed item is included.
        assertEquals(listOf("QI1", "QI2"), sent.map { it.get("taskItemId").asString })
        assertEquals("S001", sent[0].get("correctBy").asString)
        assertEquals(false, sent[0].get("result").asBoolean)
        assertTrue(sent[0].get("endAt").asString.isNotEmpty())
        assertEquals(true, sent[1].get("result").asBoolean)
    }

    /** The corrections after 下一步 (QualityConfirmCorrectInfoV2Activity): the line's and the failed item's rectifier buttons open the chooser dialog; the item's rectifier, picked from the project's staff with a date limit, is submitted with the passed item. */
    @Test
    fun aFailedItemsRectifierIsChosenAndTheCorrectionsSubmitted() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // One line item holding the same failed QI1 and passed QI2 that the first test uses.
        val point = QualityTaskPointBeanV2().apply { lineItemVos = listOf(QualityTaskLineItemBean().apply { lineName = "保洁"; standardItemVos = listOf(item("QI1", false), item("QI2", true)) }) }
        QualityConfirmCorrectInfoV2Activity.start(host, "P1", "QT001", point, null)
        val screen = Robolectric.buildActivity(QualityConfirmCorrectInfoV2Activity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<View>(QualityIds.lineChooseUserButton).performClick()
        screen.findViewById<View>(QualityIds.chooseUserButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialogs = screen.supportFragmentManager.fragments.filterIsInstance<CorrectUserDialog>()
        // There is one dialog per tapped button, the line's first and the item's second, so last()
        // is the failed item's.
        assertEquals(2, dialogs.size)
        val dialog = dialogs.last().requireView()
        dialog.findViewById<View>(QualityIds.mLLCorrectUser).performClick()
        // The staff this pick yields is the staff-1 asserted as QI1's correctBy below, in place of
        // any line staff.
        pickFirstStaff(screen)
        dialog.findViewById<View>(QualityIds.mLLCorrectDateLimit).performClick()
        find(ShadowDialog.getLatestDialog().window!!.decorView, "确定")!!.performClick()
        dialog.findViewById<View>(QualityIds.mTvConfirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<View>(QualityIds.submit).performClick()
        waitUntil { screen.isFinishing }

        val sent = JsonParser.parseString(backend.received().single { it.path == "quality/correct_task" }.body).asJsonArray.map { it.asJsonObject }
        assertEquals(listOf("QI1", "QI2"), sent.map { it.get("taskItemId").asString })
        assertEquals("staff-1", sent[0].get("correctBy").asString)
        assertEquals(true, sent[1].get("result").asBoolean)
    }
    /** Rectifiers per item: once one rectifier is set for all, the correction row opens the confirm dialog, where the second item's 修改 gives that item alone another staff; confirmed and submitted, each item goes to its own rectifier. */
    @Test
    fun oneItemsRectifierIsChangedInTheConfirmDialog() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val line = QualityTaskLineBean().apply { staffId = "S001"; staffName = "王明"; staffPhone = "13800000001" }
        RouterHelper.navigate(host, "QualityConfirmCorrectInfoActivity", "quality", hashMapOf(
            "key_id" to "QT001", "KEY_PROJECT_ID" to "P1", "KEY_LINE_BEAN" to line, "key_item_list" to arrayListOf(item("QI1", false), item("QI2", false))))
        val screen = Robolectric.buildActivity(QualityConfirmCorrectInfoActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<View>(R.id.leftPanel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // This first CorrectUserDialog sets the rectifier and date limit for all items at once, as
        // in the first test.
        val all = screen.supportFragmentManager.fragments.filterIsInstance<CorrectUserDialog>().single().requireView()
        all.findViewById<View>(QualityIds.mLLCorrectDateLimit).performClick()
        find(ShadowDialog.getLatestDialog().window!!.decorView, "确定")!!.performClick()
        all.findViewById<View>(QualityIds.mTvConfirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        screen.findViewById<View>(R.id.firstRow).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = screen.supportFragmentManager.fragments.filterIsInstance<CorrectionConfirmDialog>().single()
        // Without measure and layout the RecyclerView creates no view holders and
        // findViewHolderForAdapterPosition returns null; 1080 by 1920 gives both rows room.
        val items = confirm.requireView().findViewById<RecyclerView>(QualityIds.mRecyclerView).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        // Position 1 is QI2, the second item, whose 修改 opens a chooser for that item alone.
        items.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(QualityIds.mTvModify).apply { assertEquals("修改", text.toString()) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // This chooser is shown from the confirm dialog, so it is found in that dialog's
        // childFragmentManager rather than the activity's.
        val one = confirm.childFragmentManager.fragments.filterIsInstance<CorrectUserDialog>().single().requireView()
        one.findViewById<View>(QualityIds.mLLCorrectUser).performClick()
        pickFirstStaff(screen)
        // No date limit is picked this time; only the rectifier changes.
        one.findViewById<View>(QualityIds.mTvConfirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // mTvSubmit in the confirm dialog comes before the screen's own button, which sends the
        // request.
        confirm.requireView().findViewById<View>(QualityIds.mTvSubmit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<View>(R.id.button).performClick()
        waitUntil { screen.isFinishing }

        val sent = JsonParser.parseString(backend.received().single { it.path == "quality/correct_task" }.body).asJsonArray.map { it.asJsonObject }
        // QI1 keeps the line's S001 set for all items, while QI2 alone carries the staff-1 picked
        // through 修改.
        assertEquals(mapOf("QI1" to "S001", "QI2" to "staff-1"), sent.associate { it.get("taskItemId").asString to it.get("correctBy").asString })
    }
}
