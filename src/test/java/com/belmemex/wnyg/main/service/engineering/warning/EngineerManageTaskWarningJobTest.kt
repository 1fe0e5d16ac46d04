/*
 * Opens the task warning activity twice: once for a missed inspection (type 2, id IT1) and once
 * for a defect (type 3, id DF1). Each time it compares the visible text of the screen with the
 * expected strings. texts flattens the view tree into the strings of the shown TextViews. open
 * polls until one expected string appears and then returns the full list. The missed-inspection
 * case also checks that the backend received the task's detail request.
 */
package com.belmemex.wnyg.main.service.engineering.warning

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import backend.startSignedIn
import com.belmemex.wnyg.di.AppModule
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.taltatix.baseui.di.BaseUiModule
import org.junit.After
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

/** A task warning: a missed inspection shows its task's detail, an equipment defect its defect info, both from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class EngineerManageTaskWarningJobTest {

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

    /**
     * A depth-first walk of the view tree. TextViews that are not shown are skipped through
     * isShown, so text in hidden sections never counts. Views that are neither a TextView nor a
     * ViewGroup contribute nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> if (v.isShown) listOf(v.text.toString()) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Builds the activity with the id and type extras and waits up to 10 s for the shown string to
     * appear. It then returns all visible texts; on a timeout it returns whatever was there, so
     * the caller's containsAll fails.
     */
    private fun open(id: String, type: String, shown: String): List<String> {
        val intent = Intent(RuntimeEnvironment.getApplication(), EngineerManageTaskWarningActivity::class.java)
            .putExtra("key_id", id).putExtra("type", type)
        val screen = Robolectric.buildActivity(EngineerManageTaskWarningActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (!texts(screen.window.decorView).contains(shown) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        return texts(screen.window.decorView)
    }

    @Test
    fun aMissedInspectionAndADefectShowTheirDetail() {
        val missed = open("IT1", "2", "Pump room inspection")
        assertTrue(missed.containsAll(listOf("漏检", "Wang Fang 13800000001", "Pump room inspection", "Block A pump room", "1小时30分钟 权重 1.0")))
        // received() lists the requests the backend served, and the path carries the task id IT1.
        assertTrue(backend.received().any { it.path == "patrol/task/IT1/detail" })

        // The second screen is a fresh activity, so nothing from the first screen's texts carries
        // over.
        val defect = open("DF1", "3", "Seal leaking")
        assertTrue(defect.containsAll(listOf("设备缺陷", "Water Pump 1", "Seal leaking", "Poor", "已完成", "30分钟 权重 1.0")))

    }
}
