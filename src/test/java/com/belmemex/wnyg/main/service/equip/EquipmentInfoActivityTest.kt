/*
 * Checks two screens against a Backend whose Koin setup also loads the ticket module's
 * definitions. The equipment info screen is opened with key_id EQ-0001 and awaited until valueSix
 * has text, which must read Good. The work-order lift chooser is built through
 * ChooseWorkOrderLineActivity.createIntent for community C1, and it must list exactly one row once
 * rows arrive.
 */
package com.belmemex.wnyg.main.service.equip

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import backend.waitUntil
import com.belmemex.wnyg.R
import com.belmemex.wnyg.di.AppModule
import com.belmemex.wnyg.main.service.workorder.line.ChooseWorkOrderLineActivity
import com.taltatix.baseui.di.BaseUiModule
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Equipment info as a work order opens it (route main/EquipmentInfoActivity with the equipment number as key_id). */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class EquipmentInfoActivityTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // The ticket module's appModule is passed besides the two used by the other tests, so its
        // definitions are available to both screens here.
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "S001") }, AppModule, BaseUiModule, com.taltatix.ticket.di.appModule)
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun showsTheEquipmentOfTheWorkOrder() {
        val intent = Intent(RuntimeEnvironment.getApplication(), EquipmentInfoActivity::class.java).putExtra("key_id", "EQ-0001")
        val screen = Robolectric.buildActivity(EquipmentInfoActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        // valueSix stays empty until the response is bound, so its text serves as the wait signal;
        // the loop stops after 10 s.
        while (screen.mDataBind.valueSix.text.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("Good", screen.mDataBind.valueSix.text.toString())
    }

    @Test
    fun theLiftChooserListsTheLiftsOfTheCommunityOnly() {
        // A plain started Activity serves only as the context that createIntent is given.
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intent = ChooseWorkOrderLineActivity.createIntent(page, 10, "P1", null, null, "C1", false)
        val chooser = Robolectric.buildActivity(ChooseWorkOrderLineActivity::class.java, intent).setup().get()
        val list = chooser.findViewById<RecyclerView>(R.id.recyclerview)
        // waitUntil returns as soon as any row appears, and the exact count is asserted after it.
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // the community's water pump is no lift
        assertEquals(1, list.adapter!!.itemCount)
    }
}
