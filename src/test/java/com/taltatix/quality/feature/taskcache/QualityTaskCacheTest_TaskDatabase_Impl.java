/*
 * Gives the Room test database a hand-built implementation with schema version 1, holding three
 * task tables plus Room's master table. createOpenHelper wraps a Delegate in a RoomOpenHelper and
 * passes it to the helper factory from the configuration. On open, the delegate stores the
 * database and starts the invalidation tracker, which watches the same TABLES list that drop and
 * clear use. Each DAO accessor returns a DAO built on this database.
 */
package com.taltatix.quality.feature.taskcache;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.taltatix.quality.dao.QualityV2TaskAddressDaoImpl;
import com.taltatix.quality.dao.QualityV2TaskAddressItemDao;
import com.taltatix.quality.dao.QualityV2TaskAddressPointDaoImpl;
import com.taltatix.quality.dao.QualityV2TaskAddressPointItemDao;
import com.taltatix.quality.dao.QualityV2TaskDaoImpl;
import com.taltatix.quality.dao.QualityV2TaskItemDao;

import java.util.HashMap;

/** What Room would generate for the test database: the three QualityV2 tables of StaffDatabase_Impl. */
public class QualityTaskCacheTest_TaskDatabase_Impl extends QualityTaskCacheTest.TaskDatabase {
    /**
     * This one list feeds dropAllTables, clearAllTables and the invalidation tracker, so a new
     * table must be added both here and in createAllTables.
     */
    private static final String[] TABLES = {"QualityV2TaskItemTable", "QualityV2TaskAddressItemTable", "QualityV2TaskAddressPointItemTable"};

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // The 1 is the schema version that RoomOpenHelper compares with the version stored in the
        // database file.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `QualityV2TaskItemTable` (`taskId` TEXT NOT NULL, `dataJson` TEXT, PRIMARY KEY(`taskId`))");
                // The composite key lets one taskId hold many address rows but only one row per
                // address.
                db.execSQL("CREATE TABLE IF NOT EXISTS `QualityV2TaskAddressItemTable` (`taskId` TEXT NOT NULL, `address` TEXT NOT NULL, `userId` TEXT NOT NULL, `dataJson` TEXT, PRIMARY KEY(`taskId`, `address`))");
                // Point rows are keyed by taskPointId alone, so the same taskId and address can
                // recur across points.
                db.execSQL("CREATE TABLE IF NOT EXISTS `QualityV2TaskAddressPointItemTable` (`taskPointId` TEXT NOT NULL, `taskId` TEXT NOT NULL, `address` TEXT NOT NULL, `userId` TEXT NOT NULL, `dataJson` TEXT, `submitState` TEXT, PRIMARY KEY(`taskPointId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The stored hash 'test' matches the identity hash given to RoomOpenHelper below,
                // so Room's hash check passes when the database opens.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'test')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                // room_master_table is not in TABLES, so it survives a drop.
                for (String t : TABLES) db.execSQL("DROP TABLE IF EXISTS `" + t + "`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // RoomDatabase reads mDatabase, so it must be set before the tracker is
                // initialised on the same connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Reporting the schema as valid skips the column-by-column check, so an existing
                // file with differing tables still opens.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "test", "test");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build());
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // With the two maps empty, only the three listed tables get triggers, and only writes to
        // them notify observers.
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), TABLES);
    }

    @Override
    public void clearAllTables() {
        // Rows are deleted but the tables and their tracker triggers remain.
        for (String t : TABLES) getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `" + t + "`");
    }

    @NonNull
    @Override
    public QualityV2TaskItemDao task() {
        // There is no caching: each call builds a new DAO bound to this database.
        return new QualityV2TaskDaoImpl(this);
    }

    @NonNull
    @Override
    public QualityV2TaskAddressItemDao address() {
        return new QualityV2TaskAddressDaoImpl(this);
    }

    @NonNull
    @Override
    public QualityV2TaskAddressPointItemDao point() {
        return new QualityV2TaskAddressPointDaoImpl(this);
    }
}
