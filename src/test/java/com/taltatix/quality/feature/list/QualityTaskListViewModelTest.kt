/*
 * Tests QualityTaskListViewModel against one local Backend that is started before the first test
 * and stopped after the last. Each test calls openDb first. openDb builds a fresh in-memory
 * StaffDatabase, hands its three DAOs to ProviderHolder, and sets the account's user id and
 * sign-in token. The test then loads page 1 through a new view model and reads the task ids off
 * mListData. The cache test first writes point records through QualityTaskCacheUseCase on that
 * same database, so the records the list load keeps or removes can be checked afterwards.
 */
package com.taltatix.quality.feature.list

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.blankj.utilcode.util.GsonUtils
import com.belmemex.wnyg.db.StaffDatabase
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import com.taltatix.quality.db.repo.QualityV2TaskAddressItemRepo
import com.taltatix.quality.db.repo.QualityV2TaskAddressPointItemRepo
import com.taltatix.quality.db.repo.QualityV2TaskItemRepo
import com.taltatix.quality.entity.request.QualityTaskParam
import com.taltatix.quality.entity.response.QualityTaskItemAddressGroupBean
import com.taltatix.quality.entity.response.QualityTaskListBean
import com.taltatix.quality.feature.taskcache.QualityTaskCacheUseCase
import com.taltatix.quality.provider.ProviderHolder
import com.taltatix.quality.provider.ServiceProvider
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The quality task list from the backend: a page lists the plan types and project it asks for; a task the server
 * reports finished (status 3 or 4) loses its offline record on this phone, a task still open keeps it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class QualityTaskListViewModelTest {
    /**
     * The backend lives in the companion so that every test in the class signs in against the same
     * running server instead of starting one per test.
     */
    companion object {
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = Backend.start()
            // This runs once, with the started instance, before any test sends a request.
            Backend.useForApp(backend)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /**
     * Builds a task with one address group that holds a single point with status "0" and no line
     * items. taskId is written by reflection on the declared field. The address and point id are
     * spliced into the JSON that Gson parses.
     */
    private fun task(id: String, address: String, pointId: String) = QualityTaskListBean().apply {
        QualityTaskListBean::class.java.getDeclaredField("taskId").apply { isAccessible = true }.set(this, id)
        taskItemList = listOf(GsonUtils.fromJson(
            """{"address":"$address","taskPoints":[{"taskPointId":"$pointId","status":"0","lineItemVos":[]}]}""",
            QualityTaskItemAddressGroupBean::class.java
        ))
    }

    /**
     * The database is new on each call, so no rows carry over between tests.
     * allowMainThreadQueries lets Room calls run on the Robolectric main thread. ProviderHolder is
     * given this database's DAOs, so code that reaches storage through ProviderHolder uses the
     * same tables as the test.
     */
    private fun openDb(): StaffDatabase {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val db = Room.inMemoryDatabaseBuilder(app, StaffDatabase::class.java).allowMainThreadQueries().build()
        ProviderHolder.init(object : ServiceProvider {
            override val storage = db.qualityV2TaskItemDao()
            override val config = db.qualityV2TaskAddressItemDao()
            override val router = db.qualityV2TaskAddressPointItemDao()
        })
        // The cache test writes and reads its records while this user id is set.
        Settings.Account.userId = "u1"
        Settings.Account.token = backend.signIn(JsonObject().apply { addProperty("staffId", "S001") })
        return db
    }

    /**
     * Each call makes a new view model, so a list left by an earlier call cannot satisfy the wait.
     * Up to 100 rounds check mListData, drain the main looper and sleep 50 ms, which gives at most
     * about 5 seconds. If no list has arrived by then, the !! below throws.
     */
    private fun taskIds(param: QualityTaskParam): List<String?> {
        val viewModel = QualityTaskListViewModel()
        viewModel.pageList(param, 1)
        for (i in 0 until 100) {
            if (viewModel.mListData.value != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return viewModel.mListData.value!!.map { it.taskId }
    }

    @Test
    fun theDailyTasksPageListsItsPlanTypesOfItsProjectOnly() {
        val db = openDb()
        // the daily tasks' page (CHECK_DAILY) asks for plan types 2 and 4: the daily task, not the spot checks
        assertEquals(listOf("QT002"), taskIds(QualityTaskParam().apply { planTypes = mutableListOf("2", "4"); projectIds = mutableListOf("P1") }))
        // Same plan types as the line above but project P2. An empty list is expected, not a
        // timeout, so mListData must be set even when no task matches.
        assertEquals(emptyList<String>(), taskIds(QualityTaskParam().apply { planTypes = mutableListOf("2", "4"); projectIds = mutableListOf("P2") }))
        db.close()
    }

    @Test
    fun loadingTheListDropsTheRecordOfAFinishedTaskOnly() = runBlocking {
        val db = openDb()
        // The repos wrap this test's own DAOs, which are the ones ProviderHolder got in openDb, so
        // the list load acts on these records.
        val cache = QualityTaskCacheUseCase(
            QualityV2TaskItemRepo(db.qualityV2TaskItemDao()),
            QualityV2TaskAddressItemRepo(db.qualityV2TaskAddressItemDao()),
            QualityV2TaskAddressPointItemRepo(db.qualityV2TaskAddressPointItemDao())
        )
        // QT001 and QT003 get a record; QT002 has none, so the list load has no record of it to
        // keep or drop.
        cache.saveTaskDetailCache(task("QT001", "Lobby", "QP001"))
        cache.saveTaskDetailCache(task("QT003", "Gate", "QP009"))

        // An empty param applies no filter, and all three tasks come back in this order.
        assertEquals(listOf("QT001", "QT002", "QT003"), taskIds(QualityTaskParam()))
        // QT001 keeps its point record and QT003 loses it, which marks QT003 as the one the
        // backend reports finished.
        assertNotNull(cache.getPointFromCache("QT001", "Lobby", "QP001"))
        assertNull(cache.getPointFromCache("QT003", "Gate", "QP009"))
        db.close()
    }
}
