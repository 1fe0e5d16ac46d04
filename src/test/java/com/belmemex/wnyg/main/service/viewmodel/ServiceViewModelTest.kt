package com.belmemex.wnyg.main.service.viewmodel

import android.os.Looper
import backend.Backend
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The services grid is built from the server's menu tree: hidden entries drop out, and a group left empty shows no header. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ServiceViewModelTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
        Backend.useForApp(backend)
        Settings.Account.token = backend.signIn(JsonObject().apply { addProperty("staffId", "staff-1") })
        Settings.Account.menuTree = ""
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun gridGroupsComeFromTheMenuTreeWithoutHiddenEntries() {
        val viewModel = ServiceViewModel()
        viewModel.refreshAuth()
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.services.value.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val groups = viewModel.services.value!!
        // the survey group holds only a hidden entry, so it has no header
        assertEquals(listOf("FEATURES_DAILY", "FEATURES_FEE", "FEATURES_TICKET", "FEATURES_QUALITY", "FEATURES_ATTENDANCE", "FEATURES_RENTAL", "FEATURES_BULLETIN", "FEATURES_FEE_REPORTS", "FEATURES_FEE_TASK", "FEATURES_ORDER", "FEATURES_SERVICES2", "FEATURES_ASSETS"), groups.map { it.id })
        assertEquals(listOf("REPAIR", "REPORT", "COMPLAIN", "USER_COMMENDATORY_LETTER", "ORDER_VERIFICATION", "MEETING_APPOINTMENT", "STOCK_INVENTORY", "IDLE_HOUSE_CORRECT"),
            groups[0].childList!!.map { it.id })
        assertEquals(40, viewModel.childServices.value!!.size)
    }
}
