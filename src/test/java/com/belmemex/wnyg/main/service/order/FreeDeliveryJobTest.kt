/*
 * Drives the free-delivery order screens under Robolectric against a signed-in test backend and
 * checks what they list and which screen each tap starts. Each test builds an activity and polls
 * with waitUntil until the rows, which load asynchronously, appear. It then lays the RecyclerView
 * out so row holders exist, clicks a row or one of its buttons, and reads the intent Robolectric
 * recorded as the next started activity. After every test, Koin and the backend are both stopped,
 * so each test starts from an empty dependency context.
 */
package com.belmemex.wnyg.main.service.order

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.waitUntil
import backend.startSignedIn
import backend.layOutOnScreen
import com.belmemex.wnyg.main.service.order.freedelivery.FreeDeliveryListFragment
import com.belmemex.wnyg.R
import com.belmemex.wnyg.di.AppModule
import com.belmemex.wnyg.main.service.order.freedelivery.FreeDeliveryActivity
import com.belmemex.wnyg.main.service.order.logistics.LogisticsActivity
import com.belmemex.wnyg.main.service.order.logistics.LogisticsInfoActivity
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The free-delivery screen lists the first tab's orders and a row opens the order; the order's detail shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class FreeDeliveryJobTest {

    /**
     * Set fresh in setUp for each test and stopped in tearDown.
     */
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // Signs in with a staffId claim and hands AppModule to the helper along with it.
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "staff-1") }, AppModule)
    }

    @After
    fun tearDown() {
        // Clears the global Koin context from this test so the next test's setUp can start its
        // own.
        stopKoin()
        backend.stop()
    }

    /**
     * Collects the text of every TextView under v, depth first. A ViewGroup contributes its
     * children's texts in child order, any other view that is not a TextView contributes nothing,
     * and a TextView with null text is dropped by listOfNotNull.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun listsOrdersAndOpensDetail() {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // fragments get views.
        val activity = Robolectric.buildActivity(FreeDeliveryActivity::class.java).setup().get()
        var list: RecyclerView? = null
        waitUntil {
            // list is looked up again on every poll because the fragment with a view may exist
            // only after some passes; the first fragment whose view is non-null is taken.
            list = activity.supportFragmentManager.fragments.firstOrNull { it.view != null }?.requireView()?.findViewById(R.id.recyclerView)
            list?.adapter?.itemCount == 2
        }
        // Repeats the wait's condition, so the test fails here with the real count if the wait
        // ended without two rows.
        assertEquals(2, list!!.adapter!!.itemCount)
        // Measuring with specs of 0 (unspecified) and laying out at 1000 by 2000 gives the list a
        // size, so it binds holders for its rows; without this, findViewHolderForAdapterPosition
        // returns null.
        list!!.measure(0, 0); list!!.layout(0, 0, 1000, 2000)
        list!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // nextStartedActivity returns the next recorded started intent and removes it, so each
        // check reads the intent from the click just made.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(OrderDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("FD20261210001", opened.getStringExtra("orderId"))
    }

    @Test
    fun aRowsLogisticsCallAndScanOpen() {
        // Both permissions are granted before the activity is built, so the scan tap later is not
        // held up by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(FreeDeliveryActivity::class.java).setup().get()
        // Looks a page up by its type on every call rather than keeping a reference, so a page
        // created later by selecting its tab is found too.
        val tab = { type: Int -> activity.supportFragmentManager.fragments.filterIsInstance<FreeDeliveryListFragment>().firstOrNull { it.type == type } }
        // Lays the page's list out before each lookup because a holder for pos exists only once
        // the list has a size.
        val row = { type: Int, pos: Int ->
            val list = tab(type)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            list.measure(0, 0); list.layout(0, 0, 1000, 2000)
            list.findViewHolderForAdapterPosition(pos)!!.itemView
        }
        // Type 1 is the first page; both the logistics check and the call check need its two rows
        // loaded.
        waitUntil { tab(1)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 2 }
        // the shipped JD order's logistics, then a call to the first order's receiver
        row(1, 1).findViewById<View>(R.id.logistics).performClick()
        assertEquals("JD002", shadowOf(activity).nextStartedActivity.getStringExtra("orderId"))
        row(1, 0).findViewById<View>(R.id.tvCall).performClick()
        // The call dialog is shown through the page's child fragment manager, not the activity's,
        // so that is where the wait looks.
        waitUntil { tab(1)!!.childFragmentManager.fragments.any { it is com.taltatix.baseui.widget.dialog.CallPhoneDialog } }
        assertTrue(tab(1)!!.childFragmentManager.fragments.any { it is com.taltatix.baseui.widget.dialog.CallPhoneDialog })

        // the group-buying order awaiting pick-up is scanned
        activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        // Tab index 1 holds type 2. layOutOnScreen runs on each pass so the newly selected page
        // can get its view and load its one row.
        waitUntil { activity.layOutOnScreen(); tab(2)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 1 }
        row(2, 0).findViewById<View>(R.id.tvScan).performClick()
        // With the permissions already granted, the scan button starts the scanner activity
        // directly.
        assertEquals(com.huawei.hms.hmsscankit.ScanKitActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theFirstTabsRowsShowAgainAfterARecreation() {
        val controller = Robolectric.buildActivity(FreeDeliveryActivity::class.java).setup()
        // Reads through controller.get() on each call because recreate() swaps in a new activity
        // instance; a captured activity would still point at the destroyed one.
        val rows = { controller.get().supportFragmentManager.fragments.filterIsInstance<FreeDeliveryListFragment>().firstOrNull { it.type == 1 }?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount }
        waitUntil { rows() == 2 }
        assertEquals(2, rows())

        // Tears the activity down and builds it again from its saved state, fragments included.
        controller.recreate()
        // the restored page keeps its type (free delivery) and lists its orders again
        waitUntil { controller.get().layOutOnScreen(); rows() == 2 }
        assertEquals(2, rows())
    }

    @Test
    fun detailShowsOrder() {
        // The orderId extra names which order the detail screen loads.
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity::class.java).putExtra("orderId", "FD20261210002")
        val activity = Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup().get()
        // Waits until any TextView in the whole window shows the order number, wherever the layout
        // puts it.
        waitUntil { texts(activity.window.decorView).any { it.contains("FD20261210002") } }
        assertTrue(texts(activity.window.decorView).any { it.contains("FD20261210002") })

        // a JD package opens its one delivery with its tracking steps
        activity.mDataBind.topDivider.performClick()
        // Builds the logistics screen from the intent the tap started, so it receives the extras
        // the detail screen passed.
        val logistics = Robolectric.buildActivity(LogisticsActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        waitUntil { logistics.findViewById<TextView>(R.id.logisticsNameTv).text.endsWith("JDV0002") }
        // The name line is the carrier name, a full-width colon, then the waybill number that the
        // wait above matched by its ending.
        assertEquals("JD Logistics：JDV0002", logistics.findViewById<TextView>(R.id.logisticsNameTv).text.toString())
        // Two rows, one per tracking step.
        assertEquals(2, logistics.findViewById<RecyclerView>(R.id.logisticsRecyclerView).adapter!!.itemCount)
    }

    @Test
    fun ownPackagesListTheirDeliveries() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LogisticsInfoActivity::class.java).putExtra("orderId", "FD20261210003")
        val activity = Robolectric.buildActivity(LogisticsInfoActivity::class.java, intent).setup().get()
        val list = activity.mDataBind.recyclerView
        waitUntil { list.adapter?.itemCount == 2 }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Row 1, the second delivery, carries its own id in the intent it starts.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("JD003-2", shadowOf(activity).nextStartedActivity.getStringExtra("orderId"))
    }
}
