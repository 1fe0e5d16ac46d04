/*
 * Robolectric test of the offline cache list for maintenance results. It inserts one task row for
 * user S001, whose detail JSON carries the remark "Oiled the rails", then opens
 * EngineerManageCacheTaskListActivity with type 2 and waits for the row to show the equipment and
 * plan names. Clicking tv_submit must send a patrol/task/record/add request carrying the remark
 * and drop the row from the screen. The stored task must then report no unsubmitted edit data.
 * texts reads the whole window's view tree, so the checks do not depend on the row layout.
 */
package com.belmemex.wnyg.main.service.engineering.cachelist

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import backend.startSignedIn
import backend.waitUntil
import com.belmemex.wnyg.R
import com.belmemex.wnyg.db.engineerManageTaskDao
import com.belmemex.wnyg.db.entity.EngineerManageTaskBean
import com.belmemex.wnyg.di.AppModule
import com.belmemex.wnyg.main.service.engineering.inspection.edit.InspectionEditViewModel
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import com.taltatix.baseui.di.BaseUiModule
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A maintenance result kept offline shows in the cache list; submitting sends it to the backend and takes it off the list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class EngineerManageCacheTaskListJobTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "S001") }, AppModule, BaseUiModule)
        // The account's user id matches the owner S001 given to the inserted row and to getTask
        // below.
        Settings.Account.userId = "S001"
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * Collects the text of every shown TextView under v, depth-first in child order; isShown is
     * false when the view or any ancestor is hidden, so a row taken off the screen stops
     * contributing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> if (v.isShown) listOf(v.text.toString()) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aResultKeptOfflineIsSubmittedFromTheCacheList() {
        // One floor with one item, taskStatus 1, and the remark that the submitted request body
        // must contain.
        val detail = """{"taskId":"MT1","planName":"Elevator monthly maintenance","planCategory":"0","taskStatus":"1","maintenanceRemark":"Oiled the rails","taskFloorList":[{"floorName":"Machine room","taskItemList":[{"taskItemId":"TI20","floorItemId":"F20"}]}]}"""
        // Stored under task MT1, equipment EQ3 and user S001, the same keys getTask looks up at
        // the end.
        engineerManageTaskDao.insert(EngineerManageTaskBean.newInstance("MT1", "EQ3", "Elevator 3", "1", detail, "S001", 1, null, "0"))
        val intent = Intent(RuntimeEnvironment.getApplication(), EngineerManageCacheTaskListActivity::class.java).putExtra("type", "2")
        val controller = Robolectric.buildActivity(EngineerManageCacheTaskListActivity::class.java, intent).setup()
        val screen = controller.get()
        // Waits until the cached row has loaded into the list before checking both of its texts.
        waitUntil { texts(screen.window.decorView).contains("Elevator 3") }
        assertTrue(texts(screen.window.decorView).containsAll(listOf("Elevator 3", "Elevator monthly maintenance")))

        screen.findViewById<View>(R.id.tv_submit).performClick()
        // The row's disappearance marks the end of the submit; the request and DAO checks only run
        // after it.
        waitUntil { !texts(screen.window.decorView).contains("Elevator 3") }
        assertFalse(texts(screen.window.decorView).contains("Elevator 3"))
        assertTrue(backend.received().any { it.path == "patrol/task/record/add" && it.body.contains("Oiled the rails") })
        // getTask must still find the row, so the submit clears the edit data and keeps the row;
        // the !! fails the test if the row was deleted.
        assertFalse(engineerManageTaskDao.getTask("S001", "MT1", "EQ3")!!.hasUnSubmitEditData())
        // Only setup() was run on the controller, so the lifecycle is taken down here before
        // tearDown stops Koin and the backend.
        controller.pause().stop().destroy()
    }
}
