package com.belmemex.wnyg.main.service.equip

import android.content.Intent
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
        backend = Backend.start()
        Backend.useForApp(backend)
        Settings.Account.token = backend.signIn(JsonObject().apply { addProperty("staffId", "S001") })
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun showsTheEquipmentOfTheWorkOrder() {
        val intent = Intent(RuntimeEnvironment.getApplication(), EquipmentInfoActivity::class.java).putExtra("key_id", "EQ-0001")
        val screen = Robolectric.buildActivity(EquipmentInfoActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (screen.mDataBind.valueSix.text.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("Good", screen.mDataBind.valueSix.text.toString())
    }
}
