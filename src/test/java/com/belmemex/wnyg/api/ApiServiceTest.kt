/*
 * Signs in on the backend the class starts, calls getCheckPlanTaskList through ApiHolder.api, and
 * checks one returned task's fields and its start and end times formatted as days. It also checks
 * the page parameter that the request carried. The token has to be stored in Settings.Account
 * before the call.
 */
package com.belmemex.wnyg.api

import backend.Backend
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A call through ApiHolder's service reaches the backend and comes back as beans, their times shown as days. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ApiServiceTest {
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
    fun theTasksOfAPlanComeBackWithTheirDays() {
        Settings.Account.token = backend.signIn(JsonObject().apply { addProperty("staffId", "S001") })

        val response = runBlocking { ApiHolder.api.getCheckPlanTaskList("CP1") }

        // first throws NoSuchElementException when no row has this taskId, so a missing task fails
        // here and not later as a null.
        val task = response.data!!.rows.first { it.taskId == "CK1" }
        assertEquals("Garden Court", task.projectName)
        assertEquals("2026-12-14", task.formatStartTime())
        assertEquals("2026-12-20", task.formatEndTime())
        // received() lists the requests the backend got; the last one is this call's, and its page
        // query shows the list asked for page 1.
        assertEquals("1", backend.received().last().query("page"))
    }
}
