/*
 * Drives the point management screens under Robolectric, starting a new signed-in Backend with two
 * Koin modules before each test and stopping both after it. Each test opens
 * QualityPointManageActivity by starting it from a plain FragmentActivity and building the intent
 * Robolectric recorded, then waits for the list tabs to fill. rows reads how many items a tab's
 * list holds, and choose taps through a SelectDialog2. Every user action is followed by waitUntil,
 * either on those row counts, on a view model's mListData, or on backend.received(), the log of
 * requests whose paths and JSON bodies the tests assert.
 */
package com.taltatix.quality.feature.point

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import backend.waitUntil
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.taltatix.baseui.comm.chooseitem.ChooseProjectAndCommunityActivity
import com.taltatix.baseui.di.BaseUiModule
import com.taltatix.baseui.widget.WorkOrderApplyInputWidget
import com.taltatix.baseui.widget.dialog.InputDialog
import com.taltatix.baseui.widget.dialog.SelectDialog2
import com.taltatix.quality.R
import com.taltatix.quality.feature.point.add.AddQualityPointActivity
import com.taltatix.quality.feature.point.add.address.ChoosePointAddressActivity
import com.taltatix.quality.di.viewModelModule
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
import org.robolectric.shadows.ShadowToast

/** Point management from the services grid: the project scope loads, then the open tab lists its points, another tab its own once turned to; a disable application shows on the row after reload, and the filter lists the point by its group and approval state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class QualityPointJobTest {

    /**
     * A new instance per test, because setUp starts it together with the Koin modules that
     * tearDown stops.
     */
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // startSignedIn takes the sign-in body with staff id S001 and the Koin modules the screens
        // need.
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "S001") }, viewModelModule, BaseUiModule)
    }

    @After
    fun tearDown() {
        // stopKoin clears the global Koin context opened in setUp before the backend stops, so the
        // next test begins with a fresh one.
        stopKoin()
        backend.stop()
    }

    /**
     * Counts the BaseQuickAdapter's data rather than itemCount, so only list items count and
     * headers or footers do not. It returns 0 when the fragment has no view, the list is missing,
     * or the adapter is another type, so a waitUntil on it stays false instead of throwing.
     */
    private fun rows(fragment: QualityPointListFragment) =
        fragment.view?.findViewById<RecyclerView>(com.pelmeza.baseui.ResourceIds.recyclerView)?.adapter.let { (it as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data?.size } ?: 0

    @Test
    fun eachTabListsItsPointsAndADisableApplicationShowsAfterReload() {
        val grid = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        grid.startActivity(Intent(grid, QualityPointManageActivity::class.java))
        val screen = Robolectric.buildActivity(QualityPointManageActivity::class.java, shadowOf(grid).nextStartedActivity).setup().get()
        val tabs = { screen.supportFragmentManager.fragments.filterIsInstance<QualityPointListFragment>() }
        // The tab list is re-read on each check because the fragments are added after setup. The
        // wait needs all three tabs and one row in the first.
        waitUntil { tabs().size == 3 && rows(tabs()[0]) == 1 }
        assertEquals(1, rows(tabs()[0]))
        // a tab's list shows once the user turns to it
        screen.mDataBind.viewPager.currentItem = 2
        waitUntil { rows(tabs()[2]) == 2 }
        assertEquals(2, rows(tabs()[2]))

        // 申请禁用 on the enabled point's row: the reason typed in its dialog is submitted
        val enabled = tabs()[0]
        val list = enabled.requireView().findViewById<RecyclerView>(com.pelmeza.baseui.ResourceIds.recyclerView)
        // The RecyclerView is forced through measure and layout so it creates view holders;
        // without this, findViewHolderForAdapterPosition returns null.
        list.requestLayout(); list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.mTvApplyForbidden).apply { assertEquals("申请禁用", text.toString()) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The reason dialog lives in the list fragment's child fragment manager. single fails if
        // no InputDialog or more than one is open.
        val reason = enabled.childFragmentManager.fragments.filterIsInstance<InputDialog>().single().requireView()
        reason.findViewById<WorkOrderApplyInputWidget>(com.pelmeza.baseui.ResourceIds.applyInput).getInputView().setText("损坏")
        reason.findViewById<View>(com.pelmeza.baseui.ResourceIds.summaryText).performClick()
        // The request path carries the point's id, PT001, so this confirms the disable application
        // went out for the tapped row.
        waitUntil { backend.received().any { it.path == "quality/point/disable/PT001" } }
        // After the list reloads, the row's auditStatus is "1". The filter test shows "1" is what
        // picking 待审批 sends, so the point now reads as pending.
        waitUntil { enabled.viewModel.mListData.value?.firstOrNull()?.auditStatus == "1" }
        assertEquals("1", enabled.viewModel.mListData.value!!.first().auditStatus)

        // the filter: in 公共区域, 审批通过 leaves the pending point out and 待审批 lists it
        val filter = screen.supportFragmentManager.fragments.filterIsInstance<com.taltatix.quality.feature.point.filter.PointFilterFragment>().single()
        val panel = filter.requireView()
        // Both filter rows open their choices in the filter fragment's child fragment manager.
        fun pick(row: Int, position: Int) = choose(filter.childFragmentManager, panel.findViewById(row), position)
        // Choice 0 of the first row is 公共区域 and choice 1 of the second is 审批通过. The point now
        // pending with auditStatus "1" is therefore filtered out, and the list drops to 0 rows.
        pick(R.id.header_layout, 0)
        pick(R.id.middle_layout, 1)
        panel.findViewById<View>(R.id.confirmTv).performClick()
        waitUntil { rows(enabled) == 0 }
        assertEquals(0, rows(enabled))
        Thread.sleep(600) // a user's pause before tapping the row again (its double-tap guard reads the wall clock)
        // Choice 0 of the status row is 待审批, matching the pending point, so it is listed again.
        pick(R.id.middle_layout, 0)
        panel.findViewById<View>(R.id.confirmTv).performClick()
        waitUntil { rows(enabled) == 1 }
        // single also asserts that exactly one row is listed.
        assertEquals("大堂地面", enabled.viewModel.mListData.value!!.single().pointName)
    }
    /** The title's filter: the point group and 审批状态 rows open their choices and show what was picked; 确定 reloads the lists with both, narrowed by them; 重置 clears both. */
    /** Taps [row] and, in the choices it opens, the row at [position], confirmed where the choices ask for it. */
    private fun choose(fm: FragmentManager, row: View, position: Int) {
        // The tap opens a SelectDialog2. lastOrNull takes the newest one, because earlier dialogs
        // may still sit in the same fragment manager.
        row.performClick()
        val choices = { fm.fragments.filterIsInstance<SelectDialog2>().lastOrNull()?.view?.findViewById<RecyclerView>(com.pelmeza.baseui.ResourceIds.mRecyclerView) }
        // Waits until the choices hold more than position items, so the holder lookup below
        // exists.
        waitUntil { (choices()?.adapter?.itemCount ?: 0) > position }
        val list = choices()!!
        list.apply { measure(0, 0); layout(0, 0, 1080, 1920) }.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        (list.rootView ?: list).findViewById<View>(com.pelmeza.baseui.ResourceIds.mTvConfirm)?.let { if (it.isEnabled) it.performClick() }
        // The looper is drained so the work posted by the choice runs before the caller reads the
        // panel.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theFilterPicksAGroupAndAStatusConfirmsAndResets() {
        val grid = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        grid.startActivity(Intent(grid, QualityPointManageActivity::class.java))
        val screen = Robolectric.buildActivity(QualityPointManageActivity::class.java, shadowOf(grid).nextStartedActivity).setup().get()
        val tabs = { screen.supportFragmentManager.fragments.filterIsInstance<QualityPointListFragment>() }
        waitUntil { tabs().size == 3 && rows(tabs()[0]) == 1 }
        val filter = screen.supportFragmentManager.fragments.filterIsInstance<com.taltatix.quality.feature.point.filter.PointFilterFragment>().single()
        val panel = filter.requireView()
        fun pick(row: Int, position: Int) = choose(filter.childFragmentManager, panel.findViewById(row), position)
        pick(R.id.header_layout, 0)
        pick(R.id.middle_layout, 0)
        // The first row's hint and the status row's value show the two picks.
        assertEquals(listOf("公共区域", "待审批"), listOf(R.id.hint_text, R.id.value_view).map { panel.findViewById<TextView>(it).text.toString() })
        // The request count is noted before confirming, so only requests sent by this confirm are
        // searched.
        val before = backend.received().size
        panel.findViewById<TextView>(R.id.confirmTv).apply { assertEquals("确定", text.toString()) }.performClick()
        waitUntil { backend.received().drop(before).any { it.path == "quality/point/page" } }
        val sent = backend.received().drop(before).first { it.path == "quality/point/page" }.json()
        // The group goes out as a JSON array holding PG001, and 待审批 as auditStatus "1".
        assertEquals(listOf("[\"PG001\"]", "1"), listOf(sent.get("pointGroupIds").toString(), sent.get("auditStatus").asString))
        // 大堂地面, of that group with no approval pending, is no longer listed
        waitUntil { rows(tabs()[0]) == 0 }
        assertEquals(0, rows(tabs()[0]))
        // 重置 clears both
        panel.findViewById<TextView>(R.id.resetTv).apply { assertEquals("重置", text.toString()) }.performClick()
        // Reset is checked on the labels only; no request is awaited.
        assertEquals(listOf("", ""), listOf(R.id.hint_text, R.id.value_view).map { panel.findViewById<TextView>(it).text.toString() })
    }

    /** 新增 on the points screen: a point of the default community, its group and line chosen, named, its address picked from the community's floors, is submitted. */
    @Test
    fun aPointIsAddedWithItsAddress() {
        val grid = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        grid.startActivity(Intent(grid, QualityPointManageActivity::class.java))
        val screen = Robolectric.buildActivity(QualityPointManageActivity::class.java, shadowOf(grid).nextStartedActivity).setup().get()
        screen.findViewById<TextView>(R.id.submit_button).apply { assertEquals("新增", text.toString()) }.performClick()
        val add = Robolectric.buildActivity(AddQualityPointActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        // the community: Garden Court North of the project Garden Court
        add.findViewById<View>(R.id.mLayoutCommunity).performClick()
        // The result launch is taken from the shadow so its intent can be paired with the
        // chooser's result below.
        val community = shadowOf(add).nextStartedActivityForResult
        val communities = Robolectric.buildActivity(ChooseProjectAndCommunityActivity::class.java, community.intent).setup().get()
        waitUntil { communities.mDataBind.recyclerView.adapter?.itemCount == 2 }
        // The first row of the chooser is a project. choose taps it and then picks choice 0 in the
        // dialog it opens in the chooser's fragment manager.
        val project = communities.mDataBind.recyclerView.apply { requestLayout(); measure(0, 0); layout(0, 0, 1080, 1920) }.findViewHolderForAdapterPosition(0)!!.itemView
        choose(communities.supportFragmentManager, project, 0)
        // The chooser finishes once the community is picked, and its result code and intent are
        // set by then.
        waitUntil { communities.isFinishing }
        // Robolectric does not pass results between activities built separately, so the result is
        // handed back with receiveResult.
        shadowOf(add).receiveResult(community.intent, shadowOf(communities).resultCode, shadowOf(communities).resultIntent)
        assertEquals("C1", add.viewModel.addParam.value?.communityId)
        // Group and line each take their first choice, in the add screen's own fragment manager.
        choose(add.supportFragmentManager, add.findViewById(R.id.mLayoutPointGroup), 0)
        choose(add.supportFragmentManager, add.findViewById(R.id.mLayoutLine), 0)
        val rows = add.findViewById<RecyclerView>(R.id.recyclerView).apply { requestLayout(); measure(0, 0); layout(0, 0, 1080, 1920) }
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<EditText>(R.id.firstEdit).apply { requestFocus(); setText("车库入口") }
        row.findViewById<TextView>(R.id.mTvChooseAddress).apply { assertEquals("请选择点位地址", hint.toString()) }.performClick()
        val pick = shadowOf(add).nextStartedActivityForResult
        val floors = Robolectric.buildActivity(ChoosePointAddressActivity::class.java, pick.intent).setup().get()
        val list = floors.findViewById<RecyclerView>(R.id.listOne)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // The first floor item is picked, and the floor screen's result is passed back the same
        // way as the community's.
        list.apply { requestLayout(); measure(0, 0); layout(0, 0, 1080, 1920) }.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(add).receiveResult(pick.intent, shadowOf(floors).resultCode, shadowOf(floors).resultIntent)
        add.findViewById<View>(R.id.mTvSubmit).performClick()
        waitUntil { backend.received().any { it.path == "quality/point" } }
        // The latest toast is the failure message, so a validation toast shows why no request went
        // out.
        assertTrue(ShadowToast.getTextOfLatestToast(), backend.received().any { it.path == "quality/point" })
        // single also asserts that exactly one add request was sent. Its first point carries the
        // typed name, building B1 and an address that is not empty.
        val sent = backend.received().single { it.path == "quality/point" }.json().getAsJsonArray("points")[0].asJsonObject
        assertEquals(listOf("车库入口", "B1"), listOf(sent.get("pointName").asString, sent.get("buildingId").asString))
        assertTrue(sent.get("address").asString.isNotEmpty())
    }
}
