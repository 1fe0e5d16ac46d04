/*
 * Signs a staff member in on the backend the class starts, sends one clock-in through
 * AttendanceApiProvider, and checks the punch's time and staff name. It then reads that day's
 * records, and an earlier seeded day's records, back through AttendanceClockRecordViewModel. The
 * token from signIn has to be in Settings.Account before punchCard is called. recordsOf runs the
 * main looper until the view model's LiveData holds a value, so the records come from the view
 * model's own loading path and not from a direct API call.
 */
package com.belmemex.attendance.feature.record

import android.os.Looper
import backend.Backend
import com.belmemex.attendance.api.AttendanceApiProvider
import com.belmemex.attendance.entity.request.AttendancePunchParam
import com.belmemex.attendance.entity.response.AttendanceStaffInfoBean
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** A clock-in sent to the backend shows in the records of the day that the record screen loads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AttendanceRecordJobTest {
    companion object {
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Started once before the first test and registered with useForApp. The signIn, data
            // and received calls in the tests all go to this one instance, and stopBackend ends it
            // after the last test.
            backend = Backend.start()
            Backend.useForApp(backend)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()

        /**
         * The zero-padded, fixed-width fields match the checkAt strings, so comparing the strings
         * orders them by time. For example, hour "09" sorts before "10", whereas an unpadded "9"
         * would sort after it.
         */
        private val TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    }

    @Test
    fun aClockInShowsInTheRecordsOfTheDay() {
        // The staffName given at sign-in is the one asserted on the punch's data below, which ties
        // the punch to this sign-in.
        Settings.Account.token = backend.signIn(JsonObject().apply { addProperty("staffId", "S001"); addProperty("staffName", "Li Ming") })
        // Read before the call, so checkAt has to fall between this moment and the time read after
        // the response.
        val before = LocalDateTime.now().format(TIME)
        // runBlocking holds the test thread until punchCard has returned its response.
        val punch = runBlocking {
            AttendanceApiProvider.api.punchCard(AttendancePunchParam().apply {
                cardType = "1"
                checkLocation = "Service centre"
                scheduleId = "SC001"
                segment = "1"
            })
        }
        assertTrue(punch.result)
        // kept at the time it was made, by the signed-in staff
        val at = punch.data!!.checkAt!!
        // The message argument is checkAt itself, so a failing check prints the stored time.
        assertTrue(at, at >= before && at <= LocalDateTime.now().format(TIME))
        assertEquals("Li Ming", punch.data!!.staffName)

        // The query uses the checkDate the backend stored for the punch and does not compute its
        // own day, so both sides name the same day.
        val records = recordsOf(punch.data!!.checkDate!!)
        assertEquals(1, records.size)
        assertEquals("Service centre", records[0].checkLocation)
        assertEquals("SC001", records[0].scheduleId)
        // an earlier day shows its own punches, not today's (asked as the date picker writes it, unpadded)
        val earlier = LocalDate.parse(backend.data("attendance").getAsJsonObject("staff").getAsJsonArray("records")[0].asJsonObject.get("checkDate").asString)
        // Month and day are written without zero padding. For example, month 3 and day 7 are asked
        // as "-3-7", yet the records must come back with the padded ISO form that
        // LocalDate.toString gives.
        val earlierRecords = recordsOf("${earlier.year}-${earlier.monthValue}-${earlier.dayOfMonth}")
        // The day's punches are expected in this order, with card types "1" then "2". The punch
        // sent above used "1", but on a different day, so it must not appear here.
        assertEquals(listOf("1", "2"), earlierRecords.map { it.cardType })
        assertTrue(earlierRecords.all { it.checkDate == earlier.toString() })
    }

    /**
     * Makes a fresh view model for each call and asks it for one day. It then polls up to 100
     * rounds: idling the Robolectric main looper delivers posted LiveData updates, and the 50 ms
     * sleep gives background work time to finish. The wait therefore ends after about five
     * seconds, and if no value has arrived, the !! on the last line throws instead of returning an
     * empty list.
     */
    private fun recordsOf(day: String): List<AttendanceStaffInfoBean.RecordBean> {
        val viewModel = AttendanceClockRecordViewModel()
        viewModel.getAttendanceRecords(day)
        for (i in 0 until 100) {
            if (viewModel.recordsLiveData.value != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return viewModel.recordsLiveData.value!!.records!!
    }
}
