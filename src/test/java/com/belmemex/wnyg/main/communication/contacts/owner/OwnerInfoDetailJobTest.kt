/*
 * Drives the owner detail and owner edit screens end to end under Robolectric, against a local
 * test backend that setUp starts already signed in, with Koin supplying the view models those
 * screens ask for. Each test builds an activity from an Intent carrying userId and houseCode. It
 * pumps the main looper through waitUntil until the expected text appears, then asserts on the
 * TextView text that texts gathers. Screens opened by a click are not followed automatically: the
 * test takes the Intent from the shadow's next started activity and builds that activity itself.
 * The edit tests then read the stored users back from the backend.
 */
package com.belmemex.wnyg.main.communication.contacts.owner

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.Backend
import backend.startSignedIn
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.communication.contacts.house.EditOwnerInfoViewModel
import com.belmemex.wnyg.main.communication.contacts.house.HouseDetailViewModel
import com.belmemex.wnyg.widget.input.HouseSourceInputView
import com.belmemex.wnyg.main.communication.contacts.owner.detail.OwnerInfoDetailViewModel
import com.belmemex.wnyg.main.communication.contacts.owner.detail.UserAccessRecordViewModel
import com.belmemex.wnyg.main.communication.contacts.owner.detail.VehicleAccessRecordViewModel
import com.belmemex.wnyg.main.communication.contacts.owner.history.UserInfoEditLogActivity
import com.belmemex.wnyg.main.communication.contacts.owner.history.UserInfoEditLogViewModel
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An owner opened from a contacts row: their houses and access records in the tabs, and their edit log from the menu. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class OwnerInfoDetailJobTest {

    /**
     * Kept so tearDown can stop the backend and the edit test can read back the users the backend
     * stored.
     */
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // startSignedIn is given the staff payload to sign in with and this module; every view
        // model that the opened screens resolve through Koin has to be declared in it.
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "staff-1") }, module {
            viewModel { OwnerInfoDetailViewModel() }; viewModel { UserAccessRecordViewModel() }
            viewModel { VehicleAccessRecordViewModel() }; viewModel { UserInfoEditLogViewModel() }
            viewModel { EditOwnerInfoViewModel() }; viewModel { HouseDetailViewModel() }
            viewModel { com.belmemex.wnyg.main.communication.contacts.owner.detail.ShoppingListViewModel() }
        })
        // Each test's activity reads this menu tree when it is built; the shopping test overwrites
        // it with a single entry before building its activity.
        Settings.Account.menuTree = """[{"name":"房产","code":"MD_USER_HOUSE"},{"name":"出入","code":"MD_USER_ACCESS"},{"name":"编辑","code":"MD_USER_UPDATE"}]"""
    }

    @After
    fun tearDown() {
        // Stops the Koin container this setUp started, so the next test can start its own before
        // the backend is shut down.
        stopKoin()
        backend.stop()
    }

    /**
     * Polls for up to 10 seconds. Each round drains the main looper, then measures and lays out
     * the root at 1080x1920 so that list and pager children get attached, then sleeps 20 ms so
     * responses from other threads can arrive. On timeout it returns silently, and the assertion
     * after it reports the failure.
     */
    private fun waitUntil(root: View, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            Thread.sleep(20)
        }
    }

    /**
     * Walks the tree depth first in child order and collects each TextView's text; EditText counts
     * because it is a TextView. Views that are neither add nothing, and visibility is not checked,
     * so hidden text is included.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun ownerShowsHousesAccessRecordsAndEditLog() {
        val intent = Intent(RuntimeEnvironment.getApplication(), OwnerInfoDetailActivity::class.java)
            .putExtra("userId", "O1").putExtra("houseCode", "H101")
        val activity = Robolectric.buildActivity(OwnerInfoDetailActivity::class.java, intent).setup().get()
        val decor = activity.window.decorView
        waitUntil(decor) { texts(decor).contains("Building 1 Unit 1 101") }
        assertTrue(texts(decor).contains("Building 1 Unit 1 101"))

        // Moving the pager to page 1 makes it create the second tab; the layout pass inside
        // waitUntil is what attaches that tab's views.
        activity.findViewById<ViewPager>(R.id.viewpager).currentItem = 1
        waitUntil(decor) { texts(decor).contains("北门") }
        assertTrue(texts(decor).contains("北门"))

        activity.findViewById<View>(R.id.imageRight).performClick()
        // The menu is read from the application shadow's latest popup window, so this line must
        // come right after the click that shows it.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.mTvLog).performClick()
        // The log screen is built from the Intent the detail activity tried to start, so it gets
        // that Intent's extras.
        val log = Robolectric.buildActivity(UserInfoEditLogActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val rows = log.findViewById<RecyclerView>(R.id.recyclerView)
        // The backend's edit log for O1 is expected to give exactly one row.
        waitUntil(log.window.decorView) { rows.adapter?.itemCount == 1 }
        assertEquals(1, rows.adapter?.itemCount)
    }

    @Test
    fun theShoppingTabListsTheMallOrdersOfTheOwnersAccount() {
        // Overwrites the menu tree from setUp before the activity reads it, leaving only the mall
        // entry.
        Settings.Account.menuTree = """[{"name":"购物","code":"MD_USER_MALL"}]"""
        val intent = Intent(RuntimeEnvironment.getApplication(), OwnerInfoDetailActivity::class.java)
            .putExtra("userId", "O1").putExtra("houseCode", "H101")
        val activity = Robolectric.buildActivity(OwnerInfoDetailActivity::class.java, intent).setup().get()
        val decor = activity.window.decorView
        waitUntil(decor) { texts(decor).contains("Rice 10kg") }
        // The collected texts are passed as the failure message, so a failing run shows what was
        // on screen.
        assertTrue(texts(decor).toString(), texts(decor).containsAll(listOf("Rice 10kg", "¥ 59.00", "已完成")))
    }

    /** A member made a company: the personal rows hidden; 红名单 and 涉诉说明 shown only while their switches are on, and what is typed there saved. */
    @Test
    fun companyMemberHidesPersonalRowsAndSavesTheLawsuitNote() {
        val intent = Intent(RuntimeEnvironment.getApplication(), EditOwnerInfoActivity::class.java)
            .putExtra("userId", "O2").putExtra("houseCode", "H101")
        val edit = Robolectric.buildActivity(EditOwnerInfoActivity::class.java, intent).setup().get()
        val decor = edit.window.decorView
        // Waiting for the stored name "Li Na" to fill the form makes sure loading has finished
        // before any switch is touched.
        waitUntil(decor) { edit.findViewById<HouseSourceInputView>(R.id.mHsivClientName).getContentViewText() == "Li Na" }
        val personal = edit.findViewById<View>(R.id.mHsivNativePlace)
        val note = edit.findViewById<android.widget.EditText>(R.id.law_describe)
        val red = edit.findViewById<View>(R.id.redList)
        // isShown is true only when the view and all its ancestors are visible. So before the
        // subject changes, the personal row is visible and both optional rows are hidden.
        assertTrue(personal.isShown && !note.isShown && !red.isShown)
        edit.findViewById<View>(R.id.mUserSubject).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The subject picker is an ItemListDialog fragment; single() throws if none or more than
        // one is attached.
        val subjects = edit.supportFragmentManager.fragments.filterIsInstance<com.taltatix.baseui.widget.dialog.ItemListDialog>().single().mViewBinding.recyclerView
        // measure(0, 0) passes unspecified specs, so the list binds its rows and position 0 gets a
        // view holder; otherwise the next line would get null.
        subjects.measure(0, 0); subjects.layout(0, 0, 1080, 1920)
        // The first subject in the dialog is expected to be the one shown as "公司".
        subjects.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(decor).contains("公司") && !personal.isShown)
        edit.findViewById<View>(R.id.red_switch_button).performClick()
        assertTrue(red.isShown)
        // A second tap hides the red list row again, so the switch toggles both ways.
        edit.findViewById<View>(R.id.red_switch_button).performClick()
        assertTrue(!red.isShown)
        edit.findViewById<View>(R.id.law_switch_button).performClick()
        assertTrue(note.isShown)
        note.setText("Rent dispute 2025")
        // Saving is expected to finish the activity once the backend accepts it; waitUntil watches
        // isFinishing for that.
        edit.findViewById<View>(R.id.next).performClick()
        waitUntil(decor) { edit.isFinishing }
        // first throws if the stored users have no O2, so a lost record fails here rather than on
        // the fields.
        val kept = backend.data("contacts").getAsJsonArray("users").map { it.asJsonObject }.first { it["userId"].asString == "O2" }
        // A key missing from the stored user maps to null, so the failure shows which field was
        // not saved.
        assertEquals(listOf("company", "true", "Rent dispute 2025"), listOf("userSubject", "hasLegalDispute", "legalDisputeDescription").map { kept[it]?.asString })
    }

    @Test
    fun ownerEditedFromDetailReadsBack() {
        val intent = Intent(RuntimeEnvironment.getApplication(), OwnerInfoDetailActivity::class.java)
            .putExtra("userId", "O2").putExtra("houseCode", "H101")
        val detail = Robolectric.buildActivity(OwnerInfoDetailActivity::class.java, intent).setup().get()
        // Tapping mIvEdit starts the edit screen; the next line builds it from that Intent.
        detail.findViewById<View>(R.id.mIvEdit).performClick()
        val edit = Robolectric.buildActivity(EditOwnerInfoActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val name = edit.findViewById<HouseSourceInputView>(R.id.mHsivClientName)
        waitUntil(edit.window.decorView) { name.getContentViewText() == "Li Na" }
        name.setContentText("Li Nana")
        // Picks a gender as well, so the save carries that field along with the new name.
        edit.findViewById<View>(R.id.male).performClick()
        edit.findViewById<View>(R.id.next).performClick()
        waitUntil(edit.window.decorView) { edit.isFinishing }
        assertTrue(edit.isFinishing)

        // The same Intent is reused; the new detail activity loads again from the backend and so
        // shows the saved name.
        val again = Robolectric.buildActivity(OwnerInfoDetailActivity::class.java, intent).setup().get()
        // The masked form keeps the first and last characters of "Li Nana" (L and a) and puts one
        // star for each of the five between them.
        waitUntil(again.window.decorView) { texts(again.window.decorView).contains("L*****a") }
        assertTrue(texts(again.window.decorView).contains("L*****a")) // the detail masks the name
    }
}
