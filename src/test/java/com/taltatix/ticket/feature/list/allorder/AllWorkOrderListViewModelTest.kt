/*
 * A single test lists type "2" and then type "1" with the same request body object. It checks the
 * rows shown and the two bodies posted to ticket/order/all/page, in order.
 */
package com.taltatix.ticket.feature.list.allorder

import android.os.Looper
import backend.Backend
import backend.waitUntil
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import com.taltatix.ticket.entity.request.AllWorkOrderRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The all-orders list loads a page of repairs from the server; a later complaint tab's request carries no repair filter over. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AllWorkOrderListViewModelTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
        Backend.useForApp(backend)
        Settings.Account.token = backend.signIn(JsonObject().apply { addProperty("staffId", "staff-1") })
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun repairTabLoadsRepairsAndComplaintTabDropsTheirFilter() {
        val viewModel = AllWorkOrderListViewModel()
        val body = AllWorkOrderRequestBody()
        viewModel.getList("2", body, "", 1)
        waitUntil { viewModel.mListData.value != null }
        val rows = viewModel.mListData.value!!
        assertEquals(10, rows.size)
        assertTrue(rows.all { it.orderTypeValue == "2" })

        // Clearing the list first keeps the wait from ending on the type "2" rows still held.
        viewModel.mListData.value = null
        viewModel.getList("1", body, "", 1)
        waitUntil { viewModel.mListData.value != null }
        val sent = backend.received().filter { it.path == "ticket/order/all/page" }.map { Backend.GSON.fromJson(it.body, JsonObject::class.java) }
        assertEquals(2, sent.size)
        // The first request filters by an orderTypeValues array, the second by a single
        // orderTypeValue.
        assertEquals("2", sent[0].getAsJsonArray("orderTypeValues")[0].asString)
        assertEquals("1", sent[1].get("orderTypeValue").asString)
        // This passes when orderTypeValues is absent, JSON null or not an array, so the shared
        // body must not send the first call's filter again.
        assertFalse(sent[1].has("orderTypeValues") && sent[1].get("orderTypeValues").isJsonArray)
        assertTrue(viewModel.mListData.value!!.all { it.orderTypeValue == "1" })
    }
}
