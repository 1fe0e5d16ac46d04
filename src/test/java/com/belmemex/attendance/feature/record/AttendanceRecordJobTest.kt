package com.belmemex.attendance.feature.record

import android.os.Looper
import backend.Backend
import com.belmemex.attendance.api.AttendanceApiProvider
import com.belmemex.attendance.entity.request.AttendancePunchParam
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

/** A clock-in sent to the backend shows in the records of the day that the record screen loads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AttendanceRecordJobTest {
    companion object {
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = Backend.start()
            Backend.useForApp(backend)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @Test
    fun aClockInShowsInTheRecordsOfTheDay() {
        Settings.Account.token = backend.signIn(JsonObject().apply { addProperty("staffId", "S001") })
        val punch = runBlocking {
            AttendanceApiProvider.api.punchCard(AttendancePunchParam().apply {
                cardType = "1"
                checkLocation = "Service centre"
                scheduleId = "SC001"
                segment = "1"
            })
        }
        assertTrue(punch.result)

        val viewModel = AttendanceClockRecordViewModel()
        viewModel.getAttendanceRecords("2026-12-16")
        for (i in 0 until 100) {
            if (viewModel.recordsLiveData.value != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val records = viewModel.recordsLiveData.value!!.records!!
        assertEquals(1, records.size)
        assertEquals("Service centre", records[0].checkLocation)
        assertEquals("SC001", records[0].scheduleId)
    }
}
