/*
 * Calls ExpeditingViewModel.getBillItemDetail directly, with no activity or Koin, against a
 * Backend made the app's backend and signed in as staff-1. months polls billItems until it is set
 * and unwraps the single title node into its month nodes. The test checks the months' order, fee,
 * children and which of them expand, and the request path. It then edits the backend's seeded pay
 * house data so that a second months call sees a different item code.
 */
package com.belmemex.wnyg.main.service.expediting

import android.os.Looper
import backend.Backend
import com.belmemex.wnyg.main.service.expediting.list.ExpeditionGroupNode
import com.belmemex.wnyg.main.service.expediting.list.ExpeditionTitleNode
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

/** A house's owed bill of one fee item opens as title, month and fee rows; only an unpaid month of an item that allows it unfolds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ExpeditingViewModelTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
        // useForApp points the app's requests at this backend, and the token that signIn returns
        // is stored in Settings.Account.token for them.
        Backend.useForApp(backend)
        Settings.Account.token = backend.signIn(JsonObject().apply { addProperty("staffId", "staff-1") })
    }

    @After
    fun tearDown() = backend.stop()

    private fun months(itemCode: String): List<ExpeditionGroupNode> {
        val viewModel = ExpeditingViewModel()
        viewModel.getBillItemDetail("H-1-101", itemCode, 1)
        val deadline = System.currentTimeMillis() + 10_000
        // billItems stays null until the reply is posted, so the loop idles the main looper in 20
        // ms steps for up to 10 s.
        while (viewModel.billItems.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // single() fails if the view model produced no title node or more than one.
        val title = viewModel.billItems.value!!.single() as ExpeditionTitleNode
        return title.childNode!!.map { it as ExpeditionGroupNode }
    }

    @Test
    fun unpaidMonthUnfoldsToItsFeesUnlessTheItemForbidsIt() {
        val months = months("PF")
        // Months come newest first: 2026-10, then 2026-09.
        assertEquals(listOf("2026-10", "2026-09"), months.map { it.month })
        assertEquals("300.0", months[0].fee)
        assertEquals(1, months[0].childNode!!.size)
        // Only the unpaid 2026-10 month expands; 2026-09 does not.
        assertEquals(listOf(true, false), months.map { it.isExpandable() })
        // The first pay/ request path carries the house code and then the item code:
        // pay/H-1-101/bill/PF.
        assertEquals("pay/H-1-101/bill/PF", backend.received().first { it.path.startsWith("pay/") }.path)
        // the item whose months never unfold: the house's water item under that code
        backend.data("services").getAsJsonObject("payHouses").getAsJsonObject("H-1-101").getAsJsonArray("billIos")[1].asJsonObject.addProperty("itemCode", "770183397")
        assertEquals(listOf(false), months("770183397").map { it.isExpandable() })
    }
}
