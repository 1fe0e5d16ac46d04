/*
 * Drives the meeting-room screens against the test backend. The room list loads two rooms, and the
 * first room's detail opens a time chooser dialog by itself. Choosing a range and a theme and then
 * submitting sends a "meeting/apply" request and starts the records screen. Other tests check the
 * filter drawer after recreation, a date chosen with the wheel picker, and how a room's time units
 * fold into status runs. The helpers `clickRow`, `turnTo`, `allViews` and `texts` lay out and tap
 * rows, turn picker wheels as a user would, and read the views.
 */
package com.belmemex.wnyg.main.service.meeting

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import backend.waitUntilOnClock as waitUntil
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.meeting.dialog.TimeChooseDialog
import com.belmemex.wnyg.main.service.meeting.fragment.MeetingRoomTopBarFragment
import com.belmemex.wnyg.main.service.meeting.record.MyMeetingRoomOrderHistoryActivity
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.taltatix.baseui.di.BaseUiModule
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
import java.time.Duration
import java.time.LocalDate

/** Meeting rooms: the list shows the rooms of the day, a room books a time and the booking shows in the records. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MeetingRoomBookingJobTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // The staffName belongs to the signed-in user whose booking later shows in the records; no
        // extra Koin module is passed here.
        backend = startSignedIn(JsonObject().apply { addProperty("userId", "u-1001"); addProperty("staffName", "Li Ming") }, BaseUiModule)
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    private fun RecyclerView.clickRow(position: Int) {
        // Lays out the list at 1080x1920 first, because view holders exist only after layout and
        // the !! fails otherwise.
        measure(0, 0); layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** The room list, its first room tapped (the detail it starts is the list's next started activity). */
    private fun openFirstRoom(): MeetingRoomListActivity {
        val list = Robolectric.buildActivity(MeetingRoomListActivity::class.java).setup().get()
        val rooms = list.findViewById<RecyclerView>(R.id.mRecyclerView)
        // Two rooms are expected from the backend before the first one is tapped.
        waitUntil { rooms.adapter?.itemCount == 2 }
        rooms.clickRow(0)
        return list
    }

    @Test
    fun aRoomIsBookedAndShowsInTheRecords() {
        val list = openFirstRoom()

        // the room of the next day, whose units are all still open whatever the time of day
        val nextDay = shadowOf(list).nextStartedActivity.putExtra("key_date", LocalDate.now().plusDays(1).toString())
        // Built from the started intent with key_date replaced, so the detail loads the next day.
        val detail = Robolectric.buildActivity(MeetingRoomDetailActivity::class.java, nextDay).setup().get()
        val day = java.time.LocalDate.parse(detail.intent.getStringExtra("key_date"))
        // Expects the date with month and day padded to two digits: a month value of 3 and a day
        // of 5 give "（03月05日）".
        assertEquals("（${day.monthValue.toString().padStart(2, '0')}月${day.dayOfMonth.toString().padStart(2, '0')}日）", detail.findViewById<TextView>(R.id.mTvCalendarDate).text.toString())
        // The chooser is shown by the detail itself once it has loaded, so the test waits for it
        // to exist.
        waitUntil { detail.supportFragmentManager.fragments.any { it is TimeChooseDialog } }
        val dialog = detail.supportFragmentManager.fragments.first { it is TimeChooseDialog } as TimeChooseDialog
        val units = dialog.requireView().findViewById<RecyclerView>(R.id.mRvTime)
        // Tapping row 36 and then row 39 selects a range, which the next assertion expects as
        // 17:00-18:00, one hour.
        units.clickRow(36)
        units.clickRow(39)
        dialog.requireView().findViewById<View>(R.id.mTvSure).performClick()
        assertEquals("17:00-18:00 1小时", detail.findViewById<TextView>(R.id.mTvChooseTime).text.toString())
        detail.findViewById<TextView>(R.id.mEtMeetingTheme).text = "周会"
        detail.findViewById<View>(R.id.mTvSubmit).performClick()

        // The peek leaves the intent queued, so nextStartedActivity below still returns it.
        waitUntil { shadowOf(detail).peekNextStartedActivity()?.component?.className == MyMeetingRoomOrderHistoryActivity::class.java.name }
        // The backend keeps each request it receives; the apply body's times are checked against
        // the chosen range.
        val booked = backend.received().first { it.path == "meeting/apply" }.json()
        assertEquals("17:00:00", booked.get("startTime").asString)
        assertEquals("18:00:00", booked.get("endTime").asString)

        // The records are opened from the intent the detail started on submit.
        val records = Robolectric.buildActivity(MyMeetingRoomOrderHistoryActivity::class.java, shadowOf(detail).nextStartedActivity).setup()
        waitUntil { texts(records.get().findViewById(android.R.id.content)).containsAll(listOf("一号会议室", "周会")) }
        records.pause().stop().destroy()
    }

    /** The room list recreated (a rotation) with its filter drawer open comes back with a working filter: 确定 and 重置 each close the drawer and reload. */
    @Test
    fun theFilterDrawerStillWorksAfterARotation() {
        val screen = Robolectric.buildActivity(MeetingRoomListActivity::class.java).setup()
        // The drawer is opened before recreate, so the recreated screen restores that state.
        screen.get().findViewById<View>(R.id.mTvFilter).performClick()
        // recreate stands in for a rotation: the activity and its fragments are destroyed and
        // rebuilt with saved state.
        val list = screen.recreate().get()
        val drawer = list.findViewById<DrawerLayout>(R.id.mDrawerLayout)
        for (button in listOf(R.id.mTvSure, R.id.mTvReset)) {
            // Each pass first waits for the rooms to be listed again, so the reload counted below
            // is a new one.
            waitUntil { list.findViewById<RecyclerView>(R.id.mRecyclerView).adapter?.itemCount == 2 }
            // Opened without animation so it counts as open at once.
            drawer.openDrawer(android.view.Gravity.RIGHT, false)
            // Counts room-list loads so far, so the check below can see that this button caused
            // one more.
            val loads = backend.received().count { it.path == "meeting/room/list" }
            // single() fails if recreation left no top bar or more than one.
            list.supportFragmentManager.fragments.filterIsInstance<MeetingRoomTopBarFragment>().single().requireView().findViewById<View>(button).performClick()
            // computeScroll advances the drawer's settling; the check passes only once the drawer
            // is closed and a new load has been sent.
            waitUntil { drawer.computeScroll(); !drawer.isDrawerOpen(android.view.Gravity.RIGHT) && backend.received().count { it.path == "meeting/room/list" } > loads }
        }
    }

    /** Turns a picker wheel to [v], as a finger does: its listener hears it. */
    private fun android.widget.NumberPicker.turnTo(v: Int) {
        // Setting value from code does not call the change listener, so the listener is called by
        // hand with the old and new value.
        val old = value
        value = v
        shadowOf(this).onValueChangeListener.onValueChange(this, old, v)
    }

    @Test
    fun anotherDayChosenInTheDateRowIsBooked() {
        val list = openFirstRoom()
        val detail = Robolectric.buildActivity(MeetingRoomDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        // The last chooser that is still added, or null; dismissed ones are skipped by the isAdded
        // check.
        val chooser = { detail.supportFragmentManager.fragments.lastOrNull { it is TimeChooseDialog && it.isAdded } as TimeChooseDialog? }
        waitUntil { chooser() != null }
        // Idling the main looper lets the dismissal finish before the date row is tapped.
        chooser()!!.dismissAllowingStateLoss(); shadowOf(android.os.Looper.getMainLooper()).idle()

        // the date row's picker: the next day
        detail.findViewById<View>(R.id.tv_date).performClick()
        // The date row shows its picker as a dialog, taken as the latest one shown.
        val picker = org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.taltatix.baseui.widget.wheelpicker.DatePicker
        val day = LocalDate.now().plusDays(1)
        (0..2).map { picker.wheelLayout.getChildAt(it) as android.widget.NumberPicker }
            .zip(listOf(day.year, day.monthValue, day.dayOfMonth)).forEach { (wheel, v) -> wheel.turnTo(v) }
        // The picker's confirm button is found by its text "确定".
        allViews(picker.window!!.decorView).first { it is TextView && it.text.toString() == "确定" }.performClick()
        // Confirming a new date reloads the detail, which opens the chooser again.
        waitUntil { chooser() != null }
        chooser()!!.dismissAllowingStateLoss(); shadowOf(android.os.Looper.getMainLooper()).idle()
        // the reloaded detail shows the room's equipment once, not after the first load's tags
        assertEquals(listOf("投影仪", "白板"), texts(detail.findViewById(R.id.mFlexboxEquipments)))

        // the time row opens the chooser again
        detail.findViewById<View>(R.id.ll_time_choose).performClick()
        // Tapping the time row must bring the chooser back.
        waitUntil { chooser() != null }
        val units = chooser()!!.requireView().findViewById<RecyclerView>(R.id.mRvTime)
        units.clickRow(36)
        units.clickRow(39)
        chooser()!!.requireView().findViewById<View>(R.id.mTvSure).performClick()
        detail.findViewById<TextView>(R.id.mEtMeetingTheme).text = "周会"
        detail.findViewById<View>(R.id.mTvSubmit).performClick()
        waitUntil { backend.received().any { it.path == "meeting/apply" } }
        val booked = backend.received().first { it.path == "meeting/apply" }.json()
        // The chosen date goes into the request as bookDateDay, in the ISO form LocalDate.toString
        // gives.
        assertEquals(day.toString(), booked.get("bookDateDay").asString)
        assertEquals("17:00:00", booked.get("startTime").asString)
    }

    /** The first room with only its first time unit gives one run of that unit's status; with no units, no runs. */
    @Test
    fun aRoomOfOneTimeUnitOrNoneGivesItsStatusRuns() {
        val rooms = Robolectric.buildActivity(MeetingRoomListActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.mRecyclerView)
        waitUntil { rooms.adapter?.itemCount == 2 }
        // The first room as the adapter holds it, used as the basis for copies.
        val room = (rooms.adapter as RoomListAdapter).data[0]
        // A copy with only its first time unit; reserveStatusEntityList is derived from
        // timeUnitVos.
        val one = room.copy(timeUnitVos = room.timeUnitVos.take(1)).reserveStatusEntityList
        // One unit gives a single run of span 1 carrying that unit's status.
        assertEquals(1 to room.timeUnitVos[0].reserveStatusValue(), one[0].spanSize to one[0].reserveStatus)
        // The spans add up to the number of units, here 1.
        assertEquals(1, one.sumOf { it.spanSize })
        // With no units there are no runs at all.
        assertTrue(room.copy(timeUnitVos = emptyList()).reserveStatusEntityList.isEmpty())
    }

    /**
     * Lists v and every view under it in pre-order, groups included, so buttons without text
     * children can be matched.
     */
    private fun allViews(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Collects the text of every TextView under v, depth first in child order.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
