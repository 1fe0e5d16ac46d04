/*
 * Drives the app's shared choosers through Robolectric against the test Backend. Each test opens a
 * caller screen, taps one of its rows, and builds the chooser from the intent the caller started
 * for a result. It then picks in the chooser and replays the chooser's result code and intent into
 * the caller before reading what the caller shows. choose and tapRow carry that flow, row lays a
 * list out so its holders exist, and texts collects what a row displays. Screens that no caller
 * opens are built from their request helpers or extras, and their result intent is read from their
 * own shadow.
 */
package com.taltatix.baseui.comm.chooseitem

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import backend.waitUntil
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import com.pelmeza.baseui.ResourceIds
import com.pelmeza.router.RouterHelper
import com.taltatix.baseui.di.BaseUiModule
import com.taltatix.quality.feature.point.QualityPointManageActivity
import com.taltatix.quality.feature.point.add.AddQualityPointActivity
import com.taltatix.ticket.R
import com.taltatix.ticket.feature.list.MyStartWorkOrderListActivity
import com.taltatix.ticket.feature.repair.AddReportActivity
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.impl.application.ModuleManager
import org.junit.After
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

/** The shared choosers opened from their callers' rows (a new repair report, a new quality point; the department chooser, which nothing opens, from its extras): search, pick, and the pick shown back on the caller. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ChooserJobsTest {

    /**
     * Started signed in by setUp and stopped in tearDown; tests read the requests it received to
     * check which endpoints a screen called.
     */
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // Signs in with staffId staff-1 and passes the base UI, ticket and quality Koin modules
        // that the opened screens resolve their view models from.
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "staff-1") }, BaseUiModule, com.taltatix.ticket.di.appModule, com.taltatix.quality.di.viewModelModule)
        // Kept equal to the staffId signed in above, so the stored account and the backend session
        // name the same staff.
        Settings.Account.staffId = "staff-1"
        Settings.Account.globalDictionary = ""
        Settings.Account.appProjectList = ""
        // The component framework is initialised and the ticket module registered here, before
        // newReport routes to the ticket list by name.
        Component.init(RuntimeEnvironment.getApplication())
        ModuleManager.getInstance().registerArr("ticket")
    }

    @After
    fun tearDown() {
        // stopKoin clears the global Koin context so the next test's setUp can load its modules
        // again; the backend is stopped after it.
        stopKoin()
        backend.stop()
    }

    /**
     * Collects the text of every TextView under v depth-first, so EditText values count too: a
     * group holding TextViews "a" and "b" and a nested group with "c" gives [a, b, c], and any
     * other view adds nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the caller's row, runs the chooser it starts, then hands the chooser's result back to the caller. */
    private fun <T : Activity> choose(caller: Activity, row: Int, type: Class<T>, pick: (T) -> Unit) = choose(caller, caller.findViewById(row), type, pick)

    /**
     * Takes the caller's real row view, so rows reached through view binding can be passed in as
     * well as ids.
     */
    private fun <T : Activity> choose(caller: Activity, row: View, type: Class<T>, pick: (T) -> Unit) {
        row.performClick()
        // The click's start may be posted to the main looper, so the looper is idled before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Takes (and removes) the request the tap started; its intent is both the chooser's launch
        // intent and the key receiveResult uses to match the caller's request.
        val asked = shadowOf(caller).nextStartedActivityForResult
        val chooser = Robolectric.buildActivity(type, asked.intent).setup().get()
        pick(chooser)
        // The pick must already have finished the chooser, or the result code and intent read
        // below may not be final; a chooser that finishes later has to be waited for inside pick.
        assertTrue(chooser.isFinishing)
        shadowOf(caller).receiveResult(asked.intent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        // Idles again so work the caller posts while handling the result is done before the test
        // reads its views.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits for [count] rows, optionally searches, then taps row [pos]. */
    private fun tapRow(list: RecyclerView, count: Int, pos: Int, search: (() -> Unit)? = null) {
        // The count is for the full, unsearched list, so the wait confirms the load before any
        // search filters it; pos then indexes the filtered rows.
        waitUntil { list.adapter?.itemCount == count }
        search?.invoke()
        row(list, pos).performClick()
    }

    /** The list's row at [pos], once the list is laid out. */
    private fun row(list: RecyclerView, pos: Int): View {
        // requestLayout gets pending adapter changes such as a search filter laid out; measure(0,
        // 0) passes UNSPECIFIED specs and layout gives a 1080 x 1920 box, so holders for the
        // visible rows exist and the lookup is not null.
        list.requestLayout(); list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun newReport(): AddReportActivity {
        // A bare FragmentActivity stands in as the launcher; the router's start is caught from its
        // started-activity queue.
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterHelper.navigate(caller, "MyStartWorkOrderListActivity", "ticket")
        val list = Robolectric.buildActivity(MyStartWorkOrderListActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        // The list's floating button starts the new report screen, which is built from that intent
        // so it opens with the extras the list gives it.
        list.findViewById<View>(ResourceIds.floatingBtn).performClick()
        return Robolectric.buildActivity(AddReportActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
    }

    @Test
    fun communitySearchedInTheReportsProjectIsShownOnTheReport() {
        val report = newReport()
        // The project (row 0 of 2) is chosen first, so the community chooser opens with a project
        // already on the report.
        choose(report, R.id.mSrlChooseProject, KQChooseProjectActivity::class.java) { tapRow(it.findViewById(ResourceIds.recyclerview), 2, 0) }
        choose(report, R.id.mSrlChooseCommunity, KQChooseCommunityActivity::class.java) {
            // The search runs after both communities have loaded; row 0 is then the first row the
            // filter leaves.
            tapRow(it.findViewById(ResourceIds.recyclerview), 2, 0) { it.findViewById<EditText>(ResourceIds.searchView).setText("South") }
        }
        val shown = texts(report.findViewById(R.id.mSrlChooseCommunity))
        assertTrue("$shown", "Garden Court South" in shown)
    }

    @Test
    fun professionLineFromTheDictionaryIsShownOnTheReport() {
        val report = newReport()
        // Picks row 1 of the three dictionary entries; the caller's row must then show that
        // entry's text, and the backend must have served zs/dictionary.
        choose(report, R.id.mSrlReportBelongProfession, KQCommonChooseActivity::class.java) { tapRow(it.findViewById(ResourceIds.recyclerview), 3, 1) }
        assertTrue(backend.received().any { it.path == "zs/dictionary" })
        val shown = texts(report.findViewById(R.id.mSrlReportBelongProfession))
        assertTrue("$shown", "秩序" in shown)
    }

    @Test
    fun projectWithOneCommunityIsHandedBackToTheNewQualityPoint() {
        // Starts the quality point list with an explicit intent from a bare activity; its floating
        // button then starts the add screen, so the chooser is reached the way a user reaches it.
        val grid = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        grid.startActivity(Intent(grid, QualityPointManageActivity::class.java))
        val manage = Robolectric.buildActivity(QualityPointManageActivity::class.java, shadowOf(grid).nextStartedActivity).setup().get()
        manage.mDataBind.floatingBtn.performClick()
        val add = Robolectric.buildActivity(AddQualityPointActivity::class.java, shadowOf(manage).nextStartedActivity).setup().get()
        choose(add, com.taltatix.quality.R.id.mLayoutCommunity, ChooseProjectAndCommunityActivity::class.java) {
            tapRow(it.mDataBind.recyclerView, 2, 0) { it.findViewById<EditText>(ResourceIds.searchView).setText("River") }
            // This chooser finishes after the tap rather than during it, so the wait keeps
            // choose's isFinishing check from running too early.
            waitUntil { it.isFinishing }
        }
        val shown = texts(add.findViewById(com.taltatix.quality.R.id.mLayoutCommunity))
        assertTrue("$shown", "River View East" in shown)
    }

    /** Nothing in the app opens the department chooser; it is started with the extras it reads (single choice). */
    @Test
    fun searchedDepartmentIsHandedBack() {
        // The boolean extra type set to true opens single-choice mode; the next test leaves it out
        // and chooses several.
        val intent = Intent(RuntimeEnvironment.getApplication(), com.taltatix.baseui.comm.dept.CompanyDeptListActivity::class.java).putExtra("type", true)
        val act = Robolectric.buildActivity(com.taltatix.baseui.comm.dept.CompanyDeptListActivity::class.java, intent).setup().get()
        waitUntil { act.mDataBind.firstList.adapter?.itemCount == 1 }
        // Search results show in secondList, not in the tree in firstList; its one match is tapped
        // and that alone is handed back.
        act.mDataBind.searchBar.inputEdit.setText("East")
        tapRow(act.mDataBind.secondList, 1, 0)
        // No caller receives this result, so it is read from the shadow; the list under
        // key_item_list must hold exactly one department.
        val chosen = shadowOf(act).resultIntent.getSerializableExtra("key_item_list") as ArrayList<*>
        assertTrue("$chosen", (chosen.single() as com.pelmeza.basecore.entity.response.ContactListBean).name == "East Region")
    }
    /**
     * Several departments (multiple choice): all of the top level chosen at once, the next level opened and a
     * department there chosen by its row's tap; a search hides the tree until it is cleared; the chosen strip opens
     * the edit dialog, where the second is removed by its row's delete; then confirmed.
     */
    @Test
    fun departmentsChosenAndConfirmedAreHandedBack() {
        val intent = Intent(RuntimeEnvironment.getApplication(), com.taltatix.baseui.comm.dept.CompanyDeptListActivity::class.java)
        val act = Robolectric.buildActivity(com.taltatix.baseui.comm.dept.CompanyDeptListActivity::class.java, intent).setup().get()
        val tree = act.mDataBind.firstList
        waitUntil { tree.adapter?.itemCount == 1 }
        // allChoose chooses the single top-level department before that row's nextLevel opens the
        // tree one level deeper.
        act.findViewById<View>(ResourceIds.allChoose).performClick()
        row(tree, 0).findViewById<View>(ResourceIds.nextLevel).performClick()
        // After nextLevel the tree holds one department of the next level; tapping its row chooses
        // it, giving two chosen.
        tapRow(tree, 1, 0)
        act.mDataBind.searchBar.inputEdit.setText("East")
        // Visibility is captured while a search is active and again after it is cleared: searching
        // shows secondList in place of the tree, and clearing restores the tree.
        val whileSearching = listOf(tree.isShown, act.mDataBind.secondList.isShown)
        act.mDataBind.searchBar.inputEdit.setText("")
        val afterClearing = listOf(tree.isShown, act.mDataBind.secondList.isShown)
        // Row 0 of the chosen strip in fourthList opens the edit dialog; the looper is idled so
        // its fragment is added and has a view.
        row(act.mDataBind.fourthList, 0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val edit = act.supportFragmentManager.fragments.filterIsInstance<com.taltatix.baseui.comm.dept.dialog.AppEditChooseDeptDialog>().single().requireView()
        // Kept as a lambda so the count text can be read both before and after the delete.
        val count = { edit.findViewById<TextView>(com.pelmeza.baseui.R.id.mTvUserCount).text.toString() }
        val before = count()
        // Deletes the second chosen department (position 1), which must drop the count from two to
        // one.
        row(edit.findViewById(com.pelmeza.baseui.R.id.mRvUserList), 1).findViewById<View>(com.pelmeza.baseui.R.id.mIvDelete).performClick()
        val after = count()
        edit.findViewById<TextView>(com.pelmeza.baseui.R.id.mTvConfirm).performClick()
        // The dialog's confirm is idled through before the screen's own confirm, so the edited
        // choice is what gets handed back.
        shadowOf(Looper.getMainLooper()).idle()
        act.findViewById<View>(ResourceIds.confirm).performClick()
        val chosen = (shadowOf(act).resultIntent.getSerializableExtra("key_item_list") as ArrayList<*>).map { (it as com.pelmeza.basecore.entity.response.ContactListBean).name }
        // One assertion checks every value and its message prints them all, so a failure shows
        // which part differed.
        assertTrue("$chosen $whileSearching $afterClearing $before $after", act.isFinishing && chosen == listOf("Head Office")
                && whileSearching == listOf(false, true) && afterClearing == listOf(true, false) && before == "已选择：2部门" && after == "已选择：1部门")
    }

    @Test
    fun subjectPickedThroughItsLevelsIsShownOnTheReport() {
        val report = newReport()
        // Each level list fills after a tap in the one before, so each tapRow waits for that
        // level's count first: 2 subjects, then 1, then 2, of which row 1 is picked.
        choose(report, R.id.mSrlReportSubject, com.taltatix.baseui.comm.subject.ChooseWorkOrderProjectActivity::class.java) {
            tapRow(it.mDataBind.listTwo, 2, 0)
            tapRow(it.mDataBind.listThree, 1, 0)
            tapRow(it.mDataBind.listFour, 2, 1)
        }
        val shown = texts(report.findViewById(R.id.mSrlReportSubject))
        assertTrue("$shown", shown.any { it.startsWith("Burst pipe") })
    }

    /** Started as RedeployDialog starts it (single choice, the current pick passed in). */
    @Test
    fun searchedFunctionalStaffIsHandedBack() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Single choice with an empty list of current picks.
        val intent = com.taltatix.baseui.comm.org.FunctionalContactOrgListActivity.getRequestIntent(caller, true, ArrayList())
        val act = Robolectric.buildActivity(com.taltatix.baseui.comm.org.FunctionalContactOrgListActivity::class.java, intent).setup().get()
        waitUntil { act.mDataBind.firstList.adapter?.itemCount == 1 }
        act.mDataBind.searchInclude.inputEdit.setText("Zhao")
        // Advances the paused main looper's clock by 600 ms so search work posted with a delay of
        // up to that long runs before thirdList is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        tapRow(act.mDataBind.thirdList, 1, 0)
        val chosen = shadowOf(act).resultIntent.getSerializableExtra("key_item_list") as ArrayList<*>
        assertTrue("$chosen", (chosen.single() as com.pelmeza.basecore.entity.response.ContactListBean.StaffBean).staffName == "Zhao Lei")
    }

    /** The report's address picked in the first community (as the address chooser hands it back): its two members are offered in the member dialog, then the member chooser picks the other. */
    @Test
    fun houseMembersOfTheReportAddressAreOfferedAndChosen() {
        val report = newReport()
        choose(report, R.id.mSrlChooseProject, KQChooseProjectActivity::class.java) { tapRow(it.findViewById(ResourceIds.recyclerview), 2, 0) }
        choose(report, R.id.mSrlChooseCommunity, KQChooseCommunityActivity::class.java) { tapRow(it.findViewById(ResourceIds.recyclerview), 2, 0) }
        report.mDataBind.mSrlReportAddress.performClick()
        // The address chooser itself is not run; its answer is delivered directly with RESULT_OK
        // and the house under key_bean.
        val asked = shadowOf(report).nextStartedActivityForResult
        val house = com.pelmeza.basecore.entity.response.CommunityHouseResponse("B1", "C1", "Sunshine Garden", false, "H101", "101", "Building 1", "Building 1 Unit 1 101", "P1", "U1")
        shadowOf(report).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra("key_bean", house))
        // Receiving the address opens the member dialog asynchronously, so the test waits for its
        // fragment before reading it.
        waitUntil { report.supportFragmentManager.fragments.any { it is com.taltatix.baseui.comm.house.user.dialog.AddReportChooseMemberDialog } }
        val dialog = report.supportFragmentManager.fragments.first { it is com.taltatix.baseui.comm.house.user.dialog.AddReportChooseMemberDialog }
        // Row 0 of the two members fills the reporter's name field.
        tapRow(dialog.requireView().findViewById(ResourceIds.mRvMember), 2, 0)
        assertTrue(report.mDataBind.mEtUserName.text.toString() == "Li Lei")
        // The member chooser is opened from the icon view and row 1 is picked, which replaces the
        // name and fills the phone field.
        choose(report, report.mDataBind.mIvChooseReportUser, com.taltatix.baseui.comm.house.user.HouseMemberChooseItemActivity::class.java) { tapRow(it.mDataBind.listView, 2, 1) }
        assertTrue(report.mDataBind.mEtUserName.text.toString() == "Li Na" && report.mDataBind.mEtUserTel.text.toString() == "13900000002")
    }

    /** Started as the quality line's turn dialog starts it (single choice): a department opens its members, the one tapped goes back. */
    @Test
    fun businessOrgMemberTappedInADepartmentIsHandedBack() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val intent = com.taltatix.baseui.comm.org.BusinessOpportunityOrgListActivity.getRequestIntent(caller, true)
        val act = Robolectric.buildActivity(com.taltatix.baseui.comm.org.BusinessOpportunityOrgListActivity::class.java, intent).setup().get()
        // firstList is reused: it holds one department at first and two entries after that tap;
        // tapping row 0 then fills secondList with two members, of which row 1 is chosen.
        tapRow(act.mDataBind.firstList, 1, 0)
        tapRow(act.mDataBind.firstList, 2, 0)
        tapRow(act.mDataBind.secondList, 2, 1)
        val chosen = shadowOf(act).resultIntent.getSerializableExtra("key_item_list") as ArrayList<*>
        assertTrue("$chosen", (chosen.single() as com.pelmeza.basecore.entity.response.ContactListBean.StaffBean).staffName == "Wang Fang")
    }
}
