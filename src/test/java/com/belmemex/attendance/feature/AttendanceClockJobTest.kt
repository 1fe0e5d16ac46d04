/*
 * Runs the clock-in screens against the test backend, signed in as staff S001 with the attendance
 * and base UI Koin modules, location permissions granted and GPS enabled. Each test opens screens
 * as the services grid does, reports satellite fixes through the shadow LocationManager and waits
 * on the main looper for the screen to react. Some tests change the backend's attendance data (the
 * clock-in's reference time, the legwork rule) before the screen reads it, then inspect the
 * requests the backend received. tearDown stops Koin and the backend so each test starts fresh.
 */
package com.belmemex.attendance.feature

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.ShadowPhoneCamera
import backend.startSignedIn
import backend.waitUntil
import backend.waitUntilOnClock
import com.belmemex.attendance.R
import com.belmemex.attendance.api.AttendanceApiProvider
import com.belmemex.attendance.entity.request.AttendanceStaffExceptionRequest
import com.belmemex.attendance.di.attendanceModule
import com.belmemex.attendance.feature.camera.AttendanceTakeCameraActivity
import com.belmemex.attendance.feature.punch.ClockInDialog
import com.belmemex.attendance.feature.punch.ClockResultDialog
import com.belmemex.attendance.feature.record.AttendanceClockRecordActivity
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.util.CoordinateConverter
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalTime
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking

/** Clock-in from the services grid: a fix inside the attendance place enables the button, the punch reaches the server and shows in the day's records. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AttendanceClockJobTest {

    /**
     * Set anew in setUp for each test.
     */
    private lateinit var backend: Backend
    /**
     * A getter, so each use gets the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The JSON becomes the signed-in staff; the two modules provide the screens' dependencies.
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "S001") }, attendanceModule, BaseUiModule)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @After
    fun tearDown() {
        // Koin is stopped here; startSignedIn starts it again for the next test.
        stopKoin()
        backend.stop()
    }

    /** Opens the screen the way the services grid does and returns it. */
    private fun <T : FragmentActivity> openFromGrid(cls: Class<T>): T {
        // A bare FragmentActivity starts the screen; Robolectric only records the intent, which is
        // then built into the real screen, so the screen gets exactly the intent it was started
        // with.
        val grid = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        grid.startActivity(Intent(grid, cls))
        return Robolectric.buildActivity(cls, shadowOf(grid).nextStartedActivity).setup().get()
    }

    /** The device reports a satellite fix that the app's conversion puts at the given place. */
    private fun reportFixAt(latitude: Double, longitude: Double) {
        // the platform hands on a new fix only after the requested interval (1 s)
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        // convert gives the converted [latitude, longitude]; the fix is placed at the target minus
        // that shift, so the app's own conversion brings it back near the target. For example, a
        // shift of +0.0030 in latitude puts the fix at 22.5401 for a target of 22.5431. The match
        // is approximate because the shift at the moved point differs a little.
        val offset = CoordinateConverter.convert(latitude, longitude)
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude - (offset[0] - latitude)
            this.longitude = longitude - (offset[1] - longitude)
            // A 5 m accuracy, stamped with the current wall clock and elapsed-realtime clock, as a
            // live fix is.
            accuracy = 5f
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        // Hands the fix to the listeners registered with the location manager.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
    }

    @Test
    fun clockInAtTheServiceCentreShowsInTheDaysRecords() {
        val clock = openFromGrid(AttendanceClockActivity::class.java)
        // Waits for the staff's attendance info from the backend before any fix is reported.
        waitUntil { clock.viewModel.staffInfo.value != null }
        val button = clock.findViewById<View>(R.id.mCLClock)

        reportFixAt(22.5431, 114.0579)
        // mTvEnable gets its text once the fix has been judged against the place.
        waitUntil { clock.mDataBind.mTvEnable.text.isNotEmpty() }
        assertTrue(button.isEnabled)
        assertEquals("已进入考勤范围：物业服务中心", clock.mDataBind.mTvEnable.text.toString())
        // a user's tap: the phone has no su, so the device check passes; past the clock-in's reference time the
        // late remark is asked for, and its submit sends the punch
        backend.data("attendance").getAsJsonObject("staff").getAsJsonArray("scheduleItems")[0].asJsonObject.addProperty("referenceTime", "00:00")
        // With the reference time at 00:00, this tap leads to the late remark dialog and not
        // straight to a punch.
        button.performClick()
        // Searches every fragment's view for a tvValue showing the late-punch label; null until
        // that dialog is shown.
        val lateSubmit = { clock.supportFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById<TextView>(R.id.tvValue)?.takeIf { b -> b.text.toString() == "迟到打卡" } } }
        waitUntil { lateSubmit() != null }
        lateSubmit()!!.performClick()
        // The punch is sent on a background call, so the test waits until the backend has it.
        waitUntil { backend.received().any { it.path == "attendance/punch/card" } }
        val punch = backend.received().first { it.path == "attendance/punch/card" }
        // The in-range punch carries checkModel "1"; the legwork punch in the next test carries
        // "2".
        assertTrue(punch.body.contains("\"checkModel\":\"1\""))
        // The schedule id of the backend's first schedule item.
        assertTrue(punch.body.contains("\"scheduleId\":\"SC001\""))
        // the fix the location client handed over travels with the punch
        assertTrue(punch.body.contains("\"latitude\":22.543"))
        // Only the leading digits are checked, which leaves room for the small drift of the
        // conversion round trip.
        assertTrue(punch.body.contains("\"longitude\":114.057"))
        waitUntil { clock.supportFragmentManager.fragments.any { it is ClockResultDialog } }
        // The result dialog is shown after the punch succeeds.
        assertTrue(clock.supportFragmentManager.fragments.any { it is ClockResultDialog })

        // A records screen opened from a new grid, so it loads the day's records after the punch.
        val records = openFromGrid(AttendanceClockRecordActivity::class.java)
        val list = records.findViewById<RecyclerView>(R.id.listView)
        // The single punch is the day's only record.
        waitUntil { (list.adapter?.itemCount ?: 0) == 1 }
        assertEquals(1, list.adapter?.itemCount)
    }

    @Test
    fun aLegworkPunchCarriesThePhotoTakenOnTheCameraScreen() {
        // Puts the clock-in's reference time at the day's last second, so the punch comes before
        // it.
        backend.data("attendance").getAsJsonObject("staff").getAsJsonArray("scheduleItems")[0].asJsonObject.addProperty("referenceTime", "23:59:59")
        val clock = openFromGrid(AttendanceClockActivity::class.java)
        waitUntil { clock.viewModel.staffInfo.value != null }
        // A fix away from the service centre; with legwork allowed, the tip changes to the legwork
        // text.
        reportFixAt(22.6000, 114.1000)
        waitUntil { clock.mDataBind.tipText.text.toString() == "外勤打卡" }
        clock.findViewById<View>(R.id.mCLClock).performClick()
        // The open ClockInDialog's view, or null until it is shown.
        val form = { clock.supportFragmentManager.fragments.filterIsInstance<ClockInDialog>().firstOrNull()?.view }
        waitUntil { form() != null }
        // Storage, audio and camera permissions are granted only now, just before the photo icon
        // opens the camera screen.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        form()!!.findViewById<View>(R.id.ivIcon).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the camera screen shows the phone's preview; the shutter takes the picture and a second tap keeps it
        val camera = shadowOf(clock).nextStartedActivityForResult
        // Installed before the camera screen is built, so that screen's camera use goes through
        // ShadowPhoneCamera.
        ShadowPhoneCamera.install()
        val shoot = Robolectric.buildActivity(AttendanceTakeCameraActivity::class.java, camera.intent).setup().get()
        // Makes the previews under the decor view show the phone camera's image.
        ShadowPhoneCamera.showPreviews(shoot.window.decorView)
        shoot.findViewById<View>(R.id.shoot_button).performClick()
        // The camera screen's steps run on the looper's clock, so the wait advances it; the
        // confirm layout shows once the picture is taken.
        waitUntilOnClock { shoot.findViewById<View>(R.id.confirm_layout).isShown }
        shoot.findViewById<View>(R.id.shoot_button).performClick()
        // The second shutter tap keeps the picture and finishes the screen.
        waitUntilOnClock { shoot.isFinishing }
        // Hands the camera screen's result back to the clock screen, as the platform does when it
        // closes.
        shadowOf(clock).receiveResult(camera.intent, shadowOf(shoot).resultCode, shadowOf(shoot).resultIntent)
        // The photo icon is hidden once the picture is attached to the form.
        waitUntil { form()!!.findViewById<View>(R.id.ivIcon).visibility != View.VISIBLE }
        // tvValue submits the form and sends the punch.
        form()!!.findViewById<View>(R.id.tvValue).performClick()
        waitUntil { backend.received().any { it.path == "attendance/punch/card" } }
        val punch = backend.received().first { it.path == "attendance/punch/card" }.json()
        // Legwork punch mode.
        assertEquals("2", punch.get("checkModel").asString)
        // The photo travels as its uploaded path, "files/punch-" + digits + an extension; on
        // failure the message shows the whole punch.
        assertTrue(punch.toString(), punch.get("photoImgUrl").asString.matches(Regex("files/punch-\\d+\\.\\w+")))
        // the result's back button, found by its word, closes it
        waitUntil { clock.supportFragmentManager.fragments.any { it is ClockResultDialog } }
        val result = clock.supportFragmentManager.fragments.filterIsInstance<ClockResultDialog>().single().requireView()
        // The back button is found by its text, and exactly one view in the result dialog may
        // carry it.
        arrayListOf<View>().apply { result.findViewsWithText(this, "返回", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        waitUntil { clock.supportFragmentManager.fragments.none { it is ClockResultDialog } }
        assertTrue(clock.supportFragmentManager.fragments.none { it is ClockResultDialog })
    }

    @Test
    fun aClockInAfterItsReferenceTimeIsLate() {
        // The first schedule item, the clock-in (its answer's type is "1").
        val checkIn = backend.data("attendance").getAsJsonObject("staff").getAsJsonArray("scheduleItems")[0].asJsonObject
        checkIn.addProperty("referenceTime", "00:00")
        // Taken before the call, so a call made at the very start of the day is not counted late.
        val before = LocalTime.now()
        // Calls the attendance API directly, with no screen.
        val answer = runBlocking {
            AttendanceApiProvider.api.submitStaffException(AttendanceStaffExceptionRequest().apply { scheduleId = "SC001"; cardType = "1"; segment = "1" })
        }.data!!
        // late once the day is past 00:00 (asked within the first instant of the day, not yet)
        if (before.isAfter(LocalTime.MIDNIGHT)) assertTrue(answer.late!!)
        // A clock-in can be late but never leave early.
        assertFalse(answer.leaveEarly!!)
        // The answer refers to the clock-in schedule (type "1").
        assertEquals("1", answer.scheduleTimeVo!!.type)
    }

    @Test
    fun outsideEveryPlaceThePunchIsClosedWhenTheRuleAllowsNoLegwork() {
        // The rule allows no legwork, so a fix outside every place cannot punch.
        backend.data("attendance").getAsJsonObject("staff").getAsJsonObject("rule").addProperty("legwork", false)
        val clock = openFromGrid(AttendanceClockActivity::class.java)
        waitUntil { clock.viewModel.staffInfo.value != null }
        val button = clock.findViewById<View>(R.id.mCLClock)

        // The same outside fix as the legwork test.
        reportFixAt(22.6000, 114.1000)
        waitUntil { clock.mDataBind.tipText.text.toString() == "无法打卡" }
        // Outside every place the button is disabled and the error panel with the address is
        // shown.
        assertFalse(button.isEnabled)
        assertEquals("无法打卡", clock.mDataBind.tipText.text.toString())
        assertTrue(clock.mDataBind.addressText.isShown)

        // Moving back inside the place enables the button again.
        reportFixAt(22.5431, 114.0579)
        waitUntil { button.isEnabled }
        assertTrue(button.isEnabled)
        assertEquals("打卡", clock.mDataBind.tipText.text.toString())
        // in range, the error panel with its out-of-range texts is gone
        assertFalse(clock.mDataBind.addressText.isShown)
    }
}
