/*
 * Builds the app's single Room database file and exposes its DAOs as top-level values, so callers
 * reach storage through these properties rather than building a database themselves. Each
 * Migration object carries one schema step, and the builder chains them so that an installed
 * database at any version from 26 to 32 is brought up one step at a time to the version
 * StaffDatabase declares. All of these are top-level properties of one file, so touching any of
 * them initializes the whole file, which builds the database and fetches every DAO.
 */
package com.belmemex.wnyg.db

import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.belmemex.wnyg.ApplicationContext

/**
 * 数据库
 *
 */

private const val DB_NAME = "house_keeper_db"

/**
 * Room checks each migrated table against the entity it expects when the database opens, so the
 * column names, types, NOT NULL flags and composite key written here must match QualityTaskBean
 * exactly, or opening fails.
 */
val MIGRATION_26_27: Migration = object : Migration(26, 27) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL (
                "CREATE TABLE qualitytaskbean(taskId TEXT NOT NULL," +
                "lineValue TEXT NOT NULL," +
                        "communityId TEXT, "+  //小区ID
                        "taskStatus TEXT, " +  //任务状态
                        "taskJson TEXT," + //任务内容
                         "userId TEXT," + //用户Id
                        "submitState TEXT, " +//上传状态
                "PRIMARY KEY(taskId,lineValue))")
    }

}

val MIGRATION_27_28: Migration = object : Migration(27, 28) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(("ALTER TABLE EngineerManageEquipmentBean ADD COLUMN equipmentCategoryId TEXT"))
    }
}

val MIGRATION_28_29: Migration = object : Migration(28, 29) {
    override fun migrate(database: SupportSQLiteDatabase) {
        //重建表，主键改为(id,standardTypeValue)，并拷贝原有数据
        database.execSQL("CREATE TABLE EngineerManageQuestionTypeBean_new ( " +
                "id TEXT NOT NULL, " +
                "name TEXT," +
                "standardTypeValue TEXT NOT NULL," +
                "userId TEXT," +
                "updateTime INTEGER," +
                "PRIMARY KEY(id,standardTypeValue))")
        // The copy must run before the DROP, since the old table is the only source of the rows;
        // SQLite cannot change a primary key in place, which is why the table is rebuilt and
        // renamed.
        database.execSQL("INSERT INTO EngineerManageQuestionTypeBean_new (id,name,standardTypeValue,userId,updateTime) " +
                "select  id,name,standardTypeValue,userId,updateTime  from EngineerManageQuestionTypeBean")
        database.execSQL("DROP TABLE EngineerManageQuestionTypeBean")
        // Renaming last gives the rebuilt table the name the entity uses, so Room's schema check
        // on open finds it.
        database.execSQL("ALTER TABLE EngineerManageQuestionTypeBean_new RENAME TO EngineerManageQuestionTypeBean")
    }
}

val MIGRATION_29_30: Migration = object : Migration(29, 30) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE InventoryTaskStockCacheBean ( " +
                "taskId TEXT NOT NULL, " +
                "taskStockId TEXT NOT NULL," +
                "stockId TEXT NOT NULL," +
                "taskSaveJson TEXT," +
                "userId TEXT," +
                "saveTime INTEGER," +
                "PRIMARY KEY(taskId,taskStockId,stockId))")
    }
}

val MIGRATION_30_31: Migration = object : Migration(30, 31) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE QualityTaskPointCacheBean (" +
                "taskPointId TEXT NOT NULL," +
                "taskId TEXT NOT NULL, " +
                "lineValue TEXT NOT NULL," +
                "address TEXT," +
                "taskJson TEXT," +
                "userId TEXT,"+
                "PRIMARY KEY(taskPointId))")
    }
}

val MIGRATION_31_32: Migration = object : Migration(31, 32) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE QualityV2TaskItemTable (taskId TEXT NOT NULL," +
                "dataJson TEXT," +
                "PRIMARY KEY(taskId))")
        database.execSQL("CREATE TABLE QualityV2TaskAddressItemTable (taskId TEXT NOT NULL," +
                "address TEXT NOT NULL," +
                "userId TEXT NOT NULL," +
                "dataJson TEXT," +
                "PRIMARY KEY(taskId,address))")

        database.execSQL("CREATE TABLE QualityV2TaskAddressPointItemTable (taskPointId TEXT NOT NULL," +
                "taskId TEXT NOT NULL," +
                "address TEXT NOT NULL," +
                "userId TEXT NOT NULL," +
                "dataJson TEXT," +
                "submitState TEXT," +
                "PRIMARY KEY(taskPointId))")
    }
}

/**
 * The two DROP TABLE statements have no IF EXISTS, so if either table is absent the statement
 * throws and the upgrade to 33 fails; the dropped tables' rows are discarded, not moved.
 */
val MIGRATION_32_33 = object : Migration(32, 33) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE StaffBean")
        database.execSQL("DROP TABLE Community")
        database.execSQL("CREATE TABLE QualityInternalTaskFormTable (taskFormId TEXT NOT NULL," +
                "userId TEXT," +
                "taskJson TEXT," +
                "PRIMARY KEY(taskFormId))")
    }
}


/**
 * The registered migrations run from 26 to 33 with no gap, matching version 33 on StaffDatabase. A
 * database older than 26 has no path, and with no destructive fallback set, Room throws when it
 * opens it. allowMainThreadQueries turns off Room's main-thread check, so every DAO call below
 * runs on whatever thread calls it, including the UI thread.
 */
val room = Room.databaseBuilder(
    ApplicationContext.instance,
    StaffDatabase::class.java, DB_NAME
)
    .addMigrations(
        MIGRATION_26_27,
        MIGRATION_27_28,
        MIGRATION_28_29,
        MIGRATION_29_30,
        MIGRATION_30_31,
        MIGRATION_31_32,
        MIGRATION_32_33
    )
    .allowMainThreadQueries()
    .build()

/**
 * Each DAO is fetched once from the same database instance and shared by all callers; all of them
 * are created together with room.
 */
val equipmentDao = room.equipmentDao()
val engineerManageTaskDao = room.engineerManageTaskDao()
val engineerManageDefectDao = room.engineerManageDefectDao()
val engineerManageQuestionTypeDao = room.engineerManageQuestionTypeDao()

val qualityTaskDao = room.qualityTaskDao()
val qualityTaskPointCacheDao = room.qualityTaskPointCacheDao()

val inventoryTaskStockCacheDao = room.inventoryTaskStockCacheDao()

val qualityV2TaskItemDao = room.qualityV2TaskItemDao()
val qualityV2TaskAddressItemDao = room.qualityV2TaskAddressItemDao()
val qualityV2TaskAddressPointItemDao = room.qualityV2TaskAddressPointItemDao()

val qualityInternalTaskFormDao = room.qualityInternalTaskFormDao()
