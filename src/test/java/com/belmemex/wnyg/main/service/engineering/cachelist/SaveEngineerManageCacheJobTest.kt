/*
 * Robolectric test that runs SaveEngineerManageCacheWorkService twice against a signed-in Backend
 * and checks what lands in the DAOs. The first run must store task MT1 for equipment EQ3, EQ3 in
 * that task's equipment list, and the defect types Minor and Serious, while task IT1 stays
 * uncached. A remark is then saved locally with InspectionEditViewModel.saveTaskRecordCache. A
 * second run must move the stored status to the server's 1 while keeping the local remark and its
 * unsubmitted-edit flag. setUp deletes S001's tasks first, so the waits cannot pass on rows left
 * by an earlier test.
 */
package com.belmemex.wnyg.main.service.engineering.cachelist

import backend.Backend
import backend.waitUntil
import com.belmemex.wnyg.db.engineerManageDefectDao
import com.belmemex.wnyg.db.engineerManageTaskDao
import com.belmemex.wnyg.db.equipmentDao
import com.belmemex.wnyg.main.service.engineering.inspection.edit.InspectionEditViewModel
import com.belmemex.wnyg.main.worker.base.BaseWorkService
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The offline cache worker keeps the open tasks the backend hands out; a result finished offline keeps its data and takes the server's state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SaveEngineerManageCacheJobTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
        Backend.useForApp(backend)
        // The token returned for the S001 claims becomes the account token, and S001 is also the
        // user id every DAO lookup below uses.
        Settings.Account.token = backend.signIn(JsonObject().apply { addProperty("staffId", "S001") })
        Settings.Account.userId = "S001"
        // Without this delete, getTask could already return MT1 and the first wait would pass
        // before the worker ran.
        engineerManageTaskDao.deleteAll("S001")
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * BaseWorkService.start only queues a start on the application; the queued intent is taken
     * from the shadow application and used to build the service and deliver one startCommand. Each
     * call reads nextStartedService, so every run needs its own start, and done is then polled
     * until it holds.
     */
    private fun runWorker(done: () -> Boolean) {
        BaseWorkService.start(SaveEngineerManageCacheWorkService::class.java)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        Robolectric.buildService(SaveEngineerManageCacheWorkService::class.java, started).create().startCommand(0, 1)
        waitUntil(done)
    }

    @Test
    fun theWorkerStoresTheOpenTasksAndKeepsAResultFinishedOffline() {
        // The run counts as finished only when both the task row and the defect types are stored.
        runWorker { engineerManageTaskDao.getTask("S001", "MT1", "EQ3") != null && engineerManageDefectDao.getAll("S001").isNotEmpty() }
        val task = engineerManageTaskDao.getTask("S001", "MT1", "EQ3")!!
        assertEquals("Elevator monthly maintenance", task.taskDetailBean?.planName)
        assertTrue(equipmentDao.getList("S001", "MT1").any { it.equipmentId == "EQ3" })
        assertEquals(listOf("Minor", "Serious"), engineerManageDefectDao.getAll("S001").map { it.name })
        assertTrue(engineerManageTaskDao.getTask("S001", "IT1", "EQ2") == null) // a missed task is not cached

        val detail = task.taskDetailBean!!.apply { maintenanceRemark = "Oiled the rails" }
        // Writes the edited detail into the local cache under MT1 and EQ3 before the worker runs
        // again.
        InspectionEditViewModel().saveTaskRecordCache("MT1", detail, "EQ3", "Elevator 3", "0", "", "0", true)
        // The second run is done once the stored status turns to 1.
        runWorker { engineerManageTaskDao.getTask("S001", "MT1", "EQ3")?.taskStatus == "1" }
        val kept = engineerManageTaskDao.getTask("S001", "MT1", "EQ3")!!
        assertEquals("Oiled the rails", kept.taskDetailBean?.maintenanceRemark)
        assertEquals("1", kept.taskStatus)
        // The offline edit is still waiting to be submitted after the merge with the server's
        // state.
        assertTrue(kept.hasUnSubmitEditData())
    }
}
