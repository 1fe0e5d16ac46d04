/*
 * Starts a backend for each test, signs a staff member in and stores the token in the app
 * settings, then asks a fresh work order view model whether a house owes fees, checking one house
 * that does and one that does not.
 */
package com.taltatix.ticket.feature.detail

import backend.Backend
import backend.waitUntil
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A work order's house fee check: its arrears show when the house has unpaid bills. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class HouseOweFeeTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
        Backend.useForApp(backend)
        // The token goes into the app settings before any test builds a view model.
        Settings.Account.token = backend.signIn(JsonObject().apply { addProperty("staffId", "staff-1") })
    }

    @After
    fun tearDown() = backend.stop()

    private fun owes(houseId: String): Boolean {
        // A new view model per call keeps one house's result from being read for the next.
        val viewModel = WorkOrderDetailViewModel()
        viewModel.loadCheckHouseFee(houseId)
        // The fee result may not be set yet when loadCheckHouseFee returns, so this waits for a
        // non-null value, which the !! below relies on.
        waitUntil { viewModel.checkHouseFee.value != null }
        return viewModel.checkHouseFee.value!!.feeResult()
    }

    @Test
    fun aHouseWithUnpaidBillsOwesAndOneWithoutDoesNot() {
        assertTrue(owes("H101"))
        assertFalse(owes("H-no-bills"))
    }
}
