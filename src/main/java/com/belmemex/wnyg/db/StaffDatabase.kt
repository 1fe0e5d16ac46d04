/*
 * Declares the Room schema: each listed entity class becomes a table, and Room's generated code
 * implements every abstract accessor to hand out a DAO bound to this database. The instance itself
 * is built in Room.kt, where the chain of migrations must end at the version declared here.
 */
package com.belmemex.wnyg.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.taltatix.quality.dao.CorrectTaskDao
import com.taltatix.quality.dao.QualityV2TaskAddressItemDao
import com.taltatix.quality.dao.QualityV2TaskAddressPointItemDao
import com.taltatix.quality.dao.QualityV2TaskItemDao
import com.taltatix.quality.dao.TaskDao
import com.taltatix.quality.entity.QualityTaskPointCacheBean
import com.taltatix.quality.entity.QualityV2TaskAddressItemTable
import com.taltatix.quality.entity.QualityV2TaskAddressPointItemTable
import com.taltatix.quality.entity.QualityV2TaskItemTable
import com.taltatix.quality.entity.QualityTaskBean
import com.taltatix.quality_internal.dao.QualityInternalTaskFormDao
import com.taltatix.quality_internal.entity.QualityInternalTaskFormTable
import com.belmemex.wnyg.db.dao.EngineerManageDefectDao
import com.belmemex.wnyg.db.dao.EngineerManageEquipmentDao
import com.belmemex.wnyg.db.dao.EngineerManageQuestionTypeDao
import com.belmemex.wnyg.db.dao.EngineerManageTaskDao
import com.belmemex.wnyg.db.dao.InventoryTaskStockCacheDao
import com.belmemex.wnyg.db.entity.EngineerManageEquipmentBean
import com.belmemex.wnyg.db.entity.EngineerManageTaskBean
import com.belmemex.wnyg.db.entity.InventoryTaskStockCacheBean
import com.belmemex.wnyg.entity.response.EngineerManageDefectBean
import com.belmemex.wnyg.entity.response.EngineerManageQuestionTypeBean

/**
 * Raising this version needs a migration ending at the new number, registered in Room.kt, and
 * every listed entity must match a table the migrations create, because Room compares them when it
 * opens the file.
 */
@Database(entities = [
    EngineerManageTaskBean::class,
    EngineerManageEquipmentBean::class,
    EngineerManageDefectBean::class,
    EngineerManageQuestionTypeBean::class,
    QualityTaskBean::class,
    QualityTaskPointCacheBean::class,
    InventoryTaskStockCacheBean::class,
    QualityV2TaskItemTable::class,
    QualityV2TaskAddressItemTable::class,
    QualityV2TaskAddressPointItemTable::class,
    QualityInternalTaskFormTable::class,
], version = 33)
abstract class StaffDatabase : RoomDatabase() {

    //监测检修设备表
    abstract fun equipmentDao(): EngineerManageEquipmentDao

    //监测检修任务表
    abstract fun engineerManageTaskDao(): EngineerManageTaskDao

    //监测检修缺陷项表
    abstract fun engineerManageDefectDao(): EngineerManageDefectDao

    //监测检修常见检查项
    abstract fun engineerManageQuestionTypeDao(): EngineerManageQuestionTypeDao

    /**
     * Room supplies one implementation per abstract accessor. These DAO types come from the
     * quality packages, so the entities they query must also appear in the entity list above.
     */
    abstract fun qualityTaskDao(): TaskDao

    abstract fun qualityTaskPointCacheDao(): CorrectTaskDao

    abstract fun inventoryTaskStockCacheDao(): InventoryTaskStockCacheDao

    //质控2.0
    abstract fun qualityV2TaskItemDao(): QualityV2TaskItemDao
    abstract fun qualityV2TaskAddressItemDao(): QualityV2TaskAddressItemDao
    abstract fun qualityV2TaskAddressPointItemDao(): QualityV2TaskAddressPointItemDao
    abstract fun qualityInternalTaskFormDao(): QualityInternalTaskFormDao
}
