/*
 * Robolectric test of InspectionEquipmentListActivity opened for task IT1 in type 1, not as the
 * dealing user. It polls the main looper until the flow layout holds both of the task's equipment
 * tags. It then checks that tapping the tag without a record leaves the screen open. Tapping EQ1,
 * which has a record, finishes the screen with RESULT_OK and returns the bean under key_bean.
 */
package com.belmemex.wnyg.main.service.engineering.equipment

import android.app.Activity
import android.content.Intent
import android.os.Looper
import backend.Backend
import backend.startSignedIn
import com.belmemex.wnyg.db.entity.EngineerManageEquipmentBean
import com.belmemex.wnyg.di.AppModule
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.taltatix.baseui.di.BaseUiModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** Switching a task's equipment: the task's equipment from the backend stand-in; one without a record is refused when viewing records, one with a record is handed back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class InspectionEquipmentListJobTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "S001") }, AppModule, BaseUiModule)
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun onlyEquipmentWithARecordIsHandedBack() {
        // key_id selects the task; type 1 with isDealUser false is the record-viewing case this
        // test covers.
        val intent = Intent(RuntimeEnvironment.getApplication(), InspectionEquipmentListActivity::class.java)
            .putExtra("key_id", "IT1").putExtra("type", "1").putExtra("isDealUser", false)
        val screen = Robolectric.buildActivity(InspectionEquipmentListActivity::class.java, intent).setup().get()
        val tags = screen.mDataBind.flowEquipment
        val deadline = System.currentTimeMillis() + 10_000
        // The tags are added after the backend answers, so the loop idles the main looper every 20
        // ms until two are present or 10 seconds pass.
        while (tags.childCount < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        assertEquals(2, tags.childCount)

        // Child 1 is tapped first, because tapping child 0 finishes the screen; had the order been
        // reversed, the refusal could no longer be seen.
        tags.getChildAt(1).performClick()
        assertFalse(screen.isFinishing)
        tags.getChildAt(0).performClick()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The returned bean must be the equipment behind child 0.
        assertEquals("EQ1", (shadowOf(screen).resultIntent.getSerializableExtra("key_bean") as EngineerManageEquipmentBean).equipmentId)
    }
}
