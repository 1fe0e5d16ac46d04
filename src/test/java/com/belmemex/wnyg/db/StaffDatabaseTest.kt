package com.belmemex.wnyg.db

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.GsonUtils
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import com.taltatix.quality.db.repo.QualityV2TaskAddressItemRepo
import com.taltatix.quality.db.repo.QualityV2TaskAddressPointItemRepo
import com.taltatix.quality.db.repo.QualityV2TaskItemRepo
import com.taltatix.quality.entity.response.QualityTaskItemAddressGroupBean
import com.taltatix.quality.entity.response.QualityTaskListBean
import com.taltatix.quality.feature.taskcache.QualityTaskCacheUseCase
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
            QualityTaskListBean::class.java.getDeclaredField("taskId").apply { isAccessible = true }.set(this, "QT9")
            taskItemList = listOf(GsonUtils.fromJson(
                """{"address":"Gate","taskPoints":[{"taskPointId":"P1","status":"0","lineItemVos":[]}]}""",
                QualityTaskItemAddressGroupBean::class.java
            ))
        }
        QualityTaskCacheUseCase(
            QualityV2TaskItemRepo(qualityV2TaskItemDao),
            QualityV2TaskAddressItemRepo(qualityV2TaskAddressItemDao),
            QualityV2TaskAddressPointItemRepo(qualityV2TaskAddressPointItemDao)
        ).saveTaskDetailCache(task)

        val app = ApplicationProvider.getApplicationContext<Application>()
        val again = Room.databaseBuilder(app, StaffDatabase::class.java, "house_keeper_db").allowMainThreadQueries().build()
        val point = QualityTaskCacheUseCase(
            QualityV2TaskItemRepo(again.qualityV2TaskItemDao()),
            QualityV2TaskAddressItemRepo(again.qualityV2TaskAddressItemDao()),
            QualityV2TaskAddressPointItemRepo(again.qualityV2TaskAddressPointItemDao())
        ).getPointFromCache("QT9", "Gate", "P1")
        assertEquals("P1", point?.taskPointId)
        again.close()
    }
}
