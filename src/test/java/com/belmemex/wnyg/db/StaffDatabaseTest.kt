/*
 * Three checks on the app's Room database. The first saves a quality task through
 * QualityTaskCacheUseCase with the package-level DAOs, then opens a second Room instance on the
 * same file and reads a task point back. The second shapes a file as version 32 and opens it with
 * MIGRATION_32_33. The third checks deleteByTaskId on the inventory stock cache. The first and
 * third share the package-level room database; the second builds its own file, named v32.db.
 */
package com.belmemex.wnyg.db

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.belmemex.wnyg.ApplicationContext
import com.belmemex.wnyg.db.entity.InventoryTaskStockCacheBean
import com.blankj.utilcode.util.GsonUtils
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import com.taltatix.quality.db.repo.QualityV2TaskAddressItemRepo
import com.taltatix.quality.db.repo.QualityV2TaskAddressPointItemRepo
import com.taltatix.quality.db.repo.QualityV2TaskItemRepo
import com.taltatix.quality.entity.response.QualityTaskItemAddressGroupBean
import com.taltatix.quality.entity.response.QualityTaskListBean
import com.taltatix.quality.feature.taskcache.QualityTaskCacheUseCase
import com.taltatix.quality_internal.entity.QualityInternalTaskFormTable
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's own database (Room.kt): a quality task kept offline is on disk when the database is opened again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class StaffDatabaseTest {

    @Test
    fun aQualityTaskKeptOfflineIsReadByTheNextOpenOfTheDatabase() = runBlocking {
        Settings.Account.userId = "u1"
        val task = QualityTaskListBean().apply {
            // taskId is written by reflection with isAccessible set, and it is the key that
            // getPointFromCache asks for later.
            QualityTaskListBean::class.java.getDeclaredField("taskId").apply { isAccessible = true }.set(this, "QT9")
            taskItemList = listOf(GsonUtils.fromJson(
                """{"address":"Gate","taskPoints":[{"taskPointId":"P1","status":"0","lineItemVos":[]}]}""",
                QualityTaskItemAddressGroupBean::class.java
            ))
        }
        // The save runs through the package-level DAOs, all bound to the database that room holds.
        QualityTaskCacheUseCase(
            QualityV2TaskItemRepo(qualityV2TaskItemDao),
            QualityV2TaskAddressItemRepo(qualityV2TaskAddressItemDao),
            QualityV2TaskAddressPointItemRepo(qualityV2TaskAddressPointItemDao)
        ).saveTaskDetailCache(task)

        // the file Room.kt built the database on (an earlier test's application may have built it)
        val again = Room.databaseBuilder(ApplicationContext.instance, StaffDatabase::class.java, room.openHelper.writableDatabase.path!!).allowMainThreadQueries().build()
        // A separate Room instance on the same path, so the point has to be read from the file and
        // not from anything the first instance holds in memory.
        val point = QualityTaskCacheUseCase(
            QualityV2TaskItemRepo(again.qualityV2TaskItemDao()),
            QualityV2TaskAddressItemRepo(again.qualityV2TaskAddressItemDao()),
            QualityV2TaskAddressPointItemRepo(again.qualityV2TaskAddressPointItemDao())
        ).getPointFromCache("QT9", "Gate", "P1")
        // The lookup is nullable; a missed point gives null and fails the equality.
        assertEquals("P1", point?.taskPointId)
        again.close()
    }

    @Test
    fun anUpdateFromVersion32KeepsTheQualityCacheAndAddsTheFormTable() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // a version-32 file: today's tables less the form table, plus the two that 33 drops
        Room.databaseBuilder(app, StaffDatabase::class.java, "v32.db").allowMainThreadQueries().build().apply {
            // The one cache row that the update must keep.
            openHelper.writableDatabase.execSQL("INSERT INTO QualityV2TaskItemTable VALUES ('QT1', '{}')")
            close()
        }
        // Reshaped with plain SQLite. Dropping room_master_table removes the identity hash of the
        // current schema, and setting version 32 makes Room run MIGRATION_32_33 the next time it
        // opens the file.
        SQLiteDatabase.openDatabase(app.getDatabasePath("v32.db").path, null, SQLiteDatabase.OPEN_READWRITE).apply {
            execSQL("DROP TABLE QualityInternalTaskFormTable")
            execSQL("DROP TABLE room_master_table")
            // One column each: the test only needs these tables to exist for the migration, and it
            // never reads them afterwards.
            execSQL("CREATE TABLE StaffBean (id TEXT)")
            execSQL("CREATE TABLE Community (id TEXT)")
            version = 32
            close()
        }

        // Without addMigrations, Room has no path up from version 32 and throws on open unless
        // destructive fallback is set.
        val db = Room.databaseBuilder(app, StaffDatabase::class.java, "v32.db").addMigrations(MIGRATION_32_33).allowMainThreadQueries().build()
        // This first query is what opens the file and runs the migration. Finding the QT1 row
        // afterwards shows the quality cache table was kept and not recreated.
        db.openHelper.readableDatabase.query("SELECT taskId FROM QualityV2TaskItemTable").use {
            assertEquals(true, it.moveToFirst())
            assertEquals("QT1", it.getString(0))
        }
        // Inserting through the DAO and reading the row back shows that the migration created
        // QualityInternalTaskFormTable in the shape the entity expects. A null from getTaskForm
        // fails the comparison.
        db.qualityInternalTaskFormDao().insert(QualityInternalTaskFormTable().apply { taskFormId = "F1"; userId = "u1"; taskJson = "{}" })
        assertEquals("{}", db.qualityInternalTaskFormDao().getTaskForm("u1", "F1")?.taskJson)
        db.close()
    }

    @Test
    fun clearingTheInventoryCacheByTaskKeepsThatTaskAndDropsTheOthers() {
        // The two rows differ only in taskId, so what happens to T2 depends only on which task the
        // delete is given.
        inventoryTaskStockCacheDao.insert(listOf("T1", "T2").map { InventoryTaskStockCacheBean().apply { taskId = it; taskStockId = "TS1"; stockId = "S1" } })
        // Keeps the rows of the given task and removes those of every other task, as the next two
        // checks confirm.
        inventoryTaskStockCacheDao.deleteByTaskId("T1")
        assertEquals(listOf("T1"), inventoryTaskStockCacheDao.getAll("T1").map { it.taskId })
        assertEquals(0, inventoryTaskStockCacheDao.getAll("T2").size)
    }
}
