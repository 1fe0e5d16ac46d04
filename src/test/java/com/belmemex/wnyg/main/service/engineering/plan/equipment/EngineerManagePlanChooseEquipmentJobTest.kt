/*
 * Drives the equipment chooser activity under Robolectric against a Backend that setUp starts
 * signed in as staff S001, with the app's Koin modules loaded. The test launches the screen with
 * community, type and category extras and waits on the main looper until the list has two rows. It
 * then taps the second row and the confirm button, and reads the serializable list from the result
 * intent. tearDown stops Koin and the backend after each test.
 */
package com.belmemex.wnyg.main.service.engineering.plan.equipment

import android.app.Activity
import android.content.Intent
import android.os.Looper
import backend.Backend
import backend.startSignedIn
import com.belmemex.wnyg.R
import com.belmemex.wnyg.db.entity.EngineerManageEquipmentBean
import com.belmemex.wnyg.di.AppModule
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.taltatix.baseui.di.BaseUiModule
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

/** Choosing a plan's equipment: the community's equipment from the backend stand-in, one ticked and handed back on confirm. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class EngineerManagePlanChooseEquipmentJobTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // The returned Backend is kept so that tearDown can stop it.
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "S001") }, AppModule, BaseUiModule)
    }

    @After
    fun tearDown() {
        // stopKoin clears the global Koin context, so the next test's setUp can start Koin again
        // without finding one already running.
        stopKoin()
        backend.stop()
    }

    @Test
    fun aTickedEquipmentIsHandedBack() {
        val intent = Intent(RuntimeEnvironment.getApplication(), EngineerManagePlanChooseEquipmentActivity::class.java)
            .putExtra("communityId", "C1").putExtra("type", "1").putExtra("key_categoryid", arrayListOf("CAT1"))
        val screen = Robolectric.buildActivity(EngineerManagePlanChooseEquipmentActivity::class.java, intent).setup().get()
        val list = screen.mDataBind.recyclerView
        // Loading is asynchronous, so the loop idles the main looper every 20 ms until two rows
        // are present or 10 s have passed. On timeout the assert below then reports the count it
        // saw instead of hanging.
        val deadline = System.currentTimeMillis() + 10_000
        while ((list.adapter?.itemCount ?: 0) < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        assertEquals(2, list.adapter!!.itemCount)

        // A RecyclerView that has never been laid out has no view holders, so this 1080×1920
        // layout is what makes position 1 findable.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        screen.findViewById<android.view.View>(R.id.tv_confirm).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val chosen = shadowOf(screen).resultIntent.getSerializableExtra("key_item_list") as ArrayList<*>
        // single() requires that exactly one item came back: the row ticked at position 1, whose
        // equipment id is EQ3.
        assertEquals("EQ3", (chosen.single() as EngineerManageEquipmentBean).equipmentId)
    }
}
