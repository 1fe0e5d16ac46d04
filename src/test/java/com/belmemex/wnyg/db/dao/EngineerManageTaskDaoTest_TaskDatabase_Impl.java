/*
 * Implements TaskDatabase by hand. createOpenHelper wraps a RoomOpenHelper delegate that creates
 * the EngineerManageTaskBean table and writes the identity row. The invalidation tracker watches
 * that one table. dao() builds one EngineerManageTaskDao_Impl bound to this database and reuses it
 * on later calls.
 */
package com.belmemex.wnyg.db.dao;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

/** What Room would generate for the test database: the EngineerManageTaskBean table of StaffDatabase_Impl. */
public class EngineerManageTaskDaoTest_TaskDatabase_Impl extends EngineerManageTaskDaoTest.TaskDatabase {
    private EngineerManageTaskDao dao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // Delegate(1) sets schema version 1. The two "test" strings are the identity and legacy
        // hashes that the helper compares with room_master_table, and createAllTables writes the
        // same 'test' value, so a reopened file passes the check.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // The composite primary key means a second insert with the same taskId and
                // equipmentId hits this key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `EngineerManageTaskBean` (`taskId` TEXT NOT NULL, `equipmentId` TEXT NOT NULL, `equipmentName` TEXT, `taskStatus` TEXT, `taskJson` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, `userId` TEXT NOT NULL, `submitState` INTEGER NOT NULL, `recordId` TEXT, `planCategory` TEXT, PRIMARY KEY(`taskId`, `equipmentId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 is where RoomOpenHelper reads the identity hash on each open.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'test')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `EngineerManageTaskBean`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Hands the open connection to the base RoomDatabase and starts invalidation
                // tracking on it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Reports every schema as valid, so an existing file is never rejected by a schema
                // check.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "test", "test");
        // The helper takes its name from the configuration, so the file it opens is the one named
        // in Room.databaseBuilder.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build());
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The shadow-table and view maps are empty, so EngineerManageTaskBean is the only table
        // tracked.
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), "EngineerManageTaskBean");
    }

    @Override
    public void clearAllTables() {
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `EngineerManageTaskBean`");
    }

    @Override
    EngineerManageTaskDao dao() {
        // Built on the first call and returned on every later one.
        if (dao == null) dao = new EngineerManageTaskDao_Impl(this);
        return dao;
    }
}
