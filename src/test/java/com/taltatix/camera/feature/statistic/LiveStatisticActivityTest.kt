/*
 * Drives the live statistic screen against the fake backend, signed in as staff-1. Two plays dated
 * today are added to the backend's inspections data, then the screen is built and the test waits
 * for today's total and hourly bars. After that it taps last week and waits for the week's
 * histogram request and its daily bars. Every check waits through waitUntil because the screen
 * loads its data after setup.
 */
package com.taltatix.camera.feature.statistic

import backend.Backend
import backend.startSignedIn
import backend.waitUntil
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.taltatix.camera.koin.viewModelModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/** The viewing statistics of the services grid (CAMERA_STATIS_DURATON): today's hourly bars, then last week's daily bars. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class LiveStatisticActivityTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "staff-1") }, viewModelModule)
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun todayShowsHourlyBarsAndLastWeekDailyBars() {
        // minutes watched today on each camera (the seed's are of days past)
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        // CAM1's 7 and CAM2's 5 minutes are the only plays dated today, so the total expected
        // below is 7 + 5 = 12.
        for ((camera, minutes) in listOf("CAM1" to 7, "CAM2" to 5)) backend.data("inspections").getAsJsonArray("plays").add(JsonObject().apply {
            addProperty("deviceId", camera); addProperty("playDate", today); addProperty("playHour", "1"); addProperty("playDuration", minutes)
        })
        val screen = Robolectric.buildActivity(LiveStatisticActivity::class.java).setup().get()
        val bars = screen.mDataBind.rvHistogram
        waitUntil { screen.mDataBind.tvTotalDuration.text.toString() == "12" }
        assertEquals("12", screen.mDataBind.tvTotalDuration.text.toString())
        // The hourly bar count must equal the current hour: at 14:30 the adapter must hold 14
        // bars, and just after midnight it must hold none.
        assertEquals(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), bars.adapter!!.itemCount)

        screen.mDataBind.tvLastWeek.performClick()
        // Waits for the week's request itself: from 08:00 to 08:59 today's hourly bars are 8 as well.
        val weekAsked = { backend.received().any { it.path == "camera/histogram" && it.body.contains("\"endAt\":\"$today\"") && !it.body.contains("\"startAt\":\"$today\"") } }
        // The week's request is told apart from today's by startAt: both end today, but only
        // today's also starts today.
        waitUntil(weekAsked)
        assertTrue(weekAsked())
        waitUntil { bars.adapter!!.itemCount == 8 }
        assertEquals(8, bars.adapter!!.itemCount)
    }
}
