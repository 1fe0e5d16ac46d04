/*
 * Tests QualityTaskCacheUseCase over a file-backed Room database that each test instance builds
 * with the three QualityV2 DAOs and closes after the test. saveTaskDetailCache writes a whole task
 * and its points. getPointFromCache reads one point by task id, address and point id for the
 * current user. savePointCache writes back a point edited by the inspector. The tests check two
 * things: that an edited point survives a later save of the same task, and that records are read
 * only under the user id set when they were written.
 */
package com.taltatix.quality.feature.taskcache

import android.app.Application
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.GsonUtils
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import com.taltatix.quality.dao.QualityV2TaskAddressItemDao
import com.taltatix.quality.dao.QualityV2TaskAddressPointItemDao
import com.taltatix.quality.dao.QualityV2TaskItemDao
import com.taltatix.quality.db.repo.QualityV2TaskAddressItemRepo
import com.taltatix.quality.db.repo.QualityV2TaskAddressPointItemRepo
import com.taltatix.quality.db.repo.QualityV2TaskItemRepo
import com.taltatix.quality.entity.response.QualityTaskItemAddressGroupBean
import com.taltatix.quality.entity.response.QualityTaskListBean
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The offline record of a quality task's points (the QualityV2 tables of StaffDatabase): what the
 * inspector records on a point stays when the task is loaded again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class QualityTaskCacheTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.databaseBuilder(app, TaskDatabase::class.java, "quality_cache_test.db").allowMainThreadQueries().build()
    private val cache = QualityTaskCacheUseCase(
        QualityV2TaskItemRepo(db.task()), QualityV2TaskAddressItemRepo(db.address()), QualityV2TaskAddressPointItemRepo(db.point())
    )

    @After
    fun close() = db.close()

    // The bean is built field by field: it extends Binder, whose fields Gson cannot reach on this JVM.
    private fun task(pointStatus: String) = QualityTaskListBean().apply {
        QualityTaskListBean::class.java.getDeclaredField("taskId").apply { isAccessible = true }.set(this, "QT001")
        taskStatus = "2"
        taskItemList = listOf(GsonUtils.fromJson(
            """{"address":"Lobby","taskPoints":[{"taskPointId":"QP001","status":"$pointStatus",
            "lineItemVos":[{"lineValue":"1","standardItemVos":[{"taskItemId":"QI1","score":"10"}]}]}]}""",
            QualityTaskItemAddressGroupBean::class.java
        ))
    }

    @Test
    fun aRecordedResultOutlivesTheNextLoadOfTheTask() = runBlocking {
        Settings.Account.userId = "u1"
        cache.saveTaskDetailCache(task("0"))
        // The !! fails the test if saving left no record for this key.
        val point = cache.getPointFromCache("QT001", "Lobby", "QP001")!!
        // an unchecked item is kept as "yes" with its full score
        val item = point.lineItemVos!![0].standardItemVos!![0]
        assertEquals(true, item.result)
        assertEquals("10", item.winScore)

        // The edit is saved with savePointCache, then the same task is saved again as a fresh load
        // would do. The reload must keep the edited result and correction.
        item.result = false
        item.correctRequired = "Clean the floor"
        cache.savePointCache("QT001", "Lobby", point)
        cache.saveTaskDetailCache(task("0"))
        val kept = cache.getPointFromCache("QT001", "Lobby", "QP001")!!.lineItemVos!![0].standardItemVos!![0]
        assertEquals(false, kept.result)
        assertEquals("Clean the floor", kept.correctRequired)
    }

    @Test
    fun anotherUsersRecordIsNotRead() = runBlocking {
        Settings.Account.userId = "u1"
        cache.saveTaskDetailCache(task("0"))
        // Switching the user after saving makes the same key read as null.
        Settings.Account.userId = "u2"
        assertNull(cache.getPointFromCache("QT001", "Lobby", "QP001"))
    }

    /**
     * Declares the three DAOs under short names, from which the repos above are built.
     */
    abstract class TaskDatabase : RoomDatabase() {
        abstract fun task(): QualityV2TaskItemDao
        abstract fun address(): QualityV2TaskAddressItemDao
        abstract fun point(): QualityV2TaskAddressPointItemDao
    }
}
