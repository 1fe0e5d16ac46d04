/*
 * Sets up the app's local SQLite store through Room: it creates eleven tables, checks that an
 * existing file still has the shape those tables expect, and hands out one DAO object per table
 * group. Room drives the open path. createOpenHelper builds the callback delegate, and the
 * delegate's createAllTables, onValidateSchema, onOpen and dropAllTables run when the file is
 * created, opened, checked or rebuilt. clearAllTables empties every table in a single transaction.
 * The DAO getters each create their implementation lazily and hold it in a volatile field shared
 * across threads.
 */
package com.belmemex.wnyg.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.taltatix.quality.dao.QualityV2TaskItemDao;
import com.taltatix.quality.dao.QualityV2TaskDaoImpl;
import com.taltatix.quality.dao.QualityV2TaskAddressItemDao;
import com.taltatix.quality.dao.QualityV2TaskAddressDaoImpl;
import com.taltatix.quality.dao.QualityV2TaskAddressPointItemDao;
import com.taltatix.quality.dao.QualityV2TaskAddressPointDaoImpl;
import com.taltatix.quality.dao.QualityTaskPointCacheDaoImpl;
import com.taltatix.quality.dao.CorrectTaskDao;
import com.taltatix.quality.dao.QualityTaskDaoImpl;
import com.taltatix.quality.dao.TaskDao;
import com.taltatix.quality_internal.dao.QualityInternalTaskFormDao;
import com.taltatix.quality_internal.dao.TaskFormDaoImpl;
import com.belmemex.wnyg.db.dao.EngineerManageDefectDao;
import com.belmemex.wnyg.db.dao.EngineerManageDefectDao_Impl;
import com.belmemex.wnyg.db.dao.EngineerManageEquipmentDao;
import com.belmemex.wnyg.db.dao.EngineerManageEquipmentDao_Impl;
import com.belmemex.wnyg.db.dao.EngineerManageQuestionTypeDao;
import com.belmemex.wnyg.db.dao.EngineerManageQuestionTypeDao_Impl;
import com.belmemex.wnyg.db.dao.EngineerManageTaskDao;
import com.belmemex.wnyg.db.dao.EngineerManageTaskDao_Impl;
import com.belmemex.wnyg.db.dao.InventoryTaskStockCacheDao;
import com.belmemex.wnyg.db.dao.InventoryTaskStockCacheDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database whose table list appears in four places: the DELETE list, the invalidation
 * tracker, createAllTables and dropAllTables. onValidateSchema describes the same tables a fifth
 * time, so adding or renaming a table means editing all five, or tracking and validation drift
 * apart.
 */
public final class StaffDatabase_Impl extends StaffDatabase {
  /**
   * Each DAO field starts null and is filled at most once by its getter under the instance lock.
   * The volatile modifier lets the unlocked fast-path read in the getter see a fully built object.
   */
  private volatile EngineerManageEquipmentDao _engineerManageEquipmentDao;

  private volatile EngineerManageTaskDao _engineerManageTaskDao;

  private volatile EngineerManageDefectDao _engineerManageDefectDao;

  private volatile EngineerManageQuestionTypeDao _engineerManageQuestionTypeDao;

  /**
   * Declared as TaskDao, but qualityTaskDao() fills it with a QualityTaskDaoImpl, so the field
   * name and interface name do not match.
   */
  private volatile TaskDao _qualityTaskDao;

  private volatile InventoryTaskStockCacheDao _inventoryTaskStockCacheDao;

  /**
   * Declared as CorrectTaskDao; qualityTaskPointCacheDao() assigns a QualityTaskPointCacheDaoImpl
   * here, and getRequiredTypeConverters keys that implementation under CorrectTaskDao.class.
   */
  private volatile CorrectTaskDao _qualityTaskPointCacheDao;

  private volatile QualityV2TaskItemDao _qualityV2TaskItemDao;

  private volatile QualityV2TaskAddressItemDao _qualityV2TaskAddressItemDao;

  private volatile QualityV2TaskAddressPointItemDao _qualityV2TaskAddressPointItemDao;

  private volatile QualityInternalTaskFormDao _qualityInternalTaskFormDao;

  /**
   * Removes every row from all eleven tables but keeps the tables themselves, so the schema and
   * the room_master_table row survive.
   */
  @Override
  public void clearAllTables() {
    // Fails fast when called on the main thread, because the deletes, checkpoint and VACUUM below
    // are blocking disk work.
    super.assertNotMainThread();
    // Uses the writable handle because every statement that follows modifies the file.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eleven deletes share one transaction, so a failure part-way through leaves none of
      // them applied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `EngineerManageEquipmentBean`");
      _db.execSQL("DELETE FROM `EngineerManageTaskBean`");
      _db.execSQL("DELETE FROM `EngineerManageDefectBean`");
      _db.execSQL("DELETE FROM `EngineerManageQuestionTypeBean`");
      _db.execSQL("DELETE FROM `QualityTaskBean`");
      _db.execSQL("DELETE FROM `InventoryTaskStockCacheBean`");
      _db.execSQL("DELETE FROM `QualityTaskPointCacheBean`");
      _db.execSQL("DELETE FROM `QualityV2TaskItemTable`");
      _db.execSQL("DELETE FROM `QualityV2TaskAddressItemTable`");
      _db.execSQL("DELETE FROM `QualityV2TaskAddressPointItemTable`");
      _db.execSQL("DELETE FROM `QualityInternalTaskFormTable`");
      // Marks the transaction for commit only after the last DELETE succeeds. If any execSQL
      // throws, this line is skipped and endTransaction rolls back.
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is always closed, whether it committed or is rolling
      // back after an exception.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log pages back into the main file, so the freed pages
      // are in the main file before any VACUUM. The cursor is closed at once because only the side
      // effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is issued only when inTransaction() returns false. The deletes above do not depend
      // on this check.
      if (!_db.inTransaction()) {
        // SQLite rejects VACUUM inside a transaction, which is why it is guarded. It rebuilds the
        // file to give back the space freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Builds the tracker that tells observers when these tables change. The varargs names must match
   * the table names used in SQL, or writes to a missing table go unnoticed.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty with capacity 0 because none of the tables shown are FTS tables with
    // shadow tables, and no views are declared.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists the same eleven tables, in the same order, as clearAllTables and createAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "EngineerManageEquipmentBean","EngineerManageTaskBean","EngineerManageDefectBean","EngineerManageQuestionTypeBean","QualityTaskBean","InventoryTaskStockCacheBean","QualityTaskPointCacheBean","QualityV2TaskItemTable","QualityV2TaskAddressItemTable","QualityV2TaskAddressPointItemTable","QualityInternalTaskFormTable");
  }

  /**
   * Wraps the schema callbacks in a RoomOpenHelper, then asks the configured factory for the
   * actual SQLite helper, which uses the database name from config.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // 33 is the schema version handed to the open helper; Room compares it with the version stored
    // in the file to decide whether to create, migrate or rebuild.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(33) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The composite key means one equipment id can appear once per task. For example, rows
        // (E1, T1) and (E1, T2) may coexist, but a second (E1, T1) breaks the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EngineerManageEquipmentBean` (`equipmentId` TEXT NOT NULL, `equipmentName` TEXT, `equipmentNo` TEXT NOT NULL, `recordId` TEXT, `userId` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, `taskId` TEXT NOT NULL, `equipmentCategoryId` TEXT, PRIMARY KEY(`equipmentId`, `taskId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EngineerManageTaskBean` (`taskId` TEXT NOT NULL, `equipmentId` TEXT NOT NULL, `equipmentName` TEXT, `taskStatus` TEXT, `taskJson` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, `userId` TEXT NOT NULL, `submitState` INTEGER NOT NULL, `recordId` TEXT, `planCategory` TEXT, PRIMARY KEY(`taskId`, `equipmentId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EngineerManageDefectBean` (`id` TEXT NOT NULL, `name` TEXT, `value` TEXT, `relatedHealthId` TEXT, `relatedHealthName` TEXT, `relatedHealthValue` TEXT, `remark` TEXT, `createdName` TEXT, `updatedAt` TEXT, `userId` TEXT, `saveTime` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EngineerManageQuestionTypeBean` (`id` TEXT NOT NULL, `name` TEXT, `standardTypeValue` TEXT NOT NULL, `userId` TEXT, `updateTime` INTEGER, PRIMARY KEY(`id`, `standardTypeValue`))");
        // taskId plus lineValue form the key, so the same task id can be stored once per
        // lineValue.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QualityTaskBean` (`taskId` TEXT NOT NULL, `lineValue` TEXT NOT NULL, `communityId` TEXT, `taskStatus` TEXT, `taskJson` TEXT, `userId` TEXT, `submitState` TEXT, PRIMARY KEY(`taskId`, `lineValue`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `InventoryTaskStockCacheBean` (`taskId` TEXT NOT NULL, `taskStockId` TEXT NOT NULL, `stockId` TEXT NOT NULL, `taskSaveJson` TEXT, `userId` TEXT, `saveTime` INTEGER, PRIMARY KEY(`taskId`, `taskStockId`, `stockId`))");
        // Only taskPointId is the key here. taskId and lineValue are required but may repeat
        // across points.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QualityTaskPointCacheBean` (`taskPointId` TEXT NOT NULL, `taskId` TEXT NOT NULL, `lineValue` TEXT NOT NULL, `userId` TEXT, `address` TEXT, `taskJson` TEXT, PRIMARY KEY(`taskPointId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QualityV2TaskItemTable` (`taskId` TEXT NOT NULL, `dataJson` TEXT, PRIMARY KEY(`taskId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QualityV2TaskAddressItemTable` (`taskId` TEXT NOT NULL, `address` TEXT NOT NULL, `userId` TEXT NOT NULL, `dataJson` TEXT, PRIMARY KEY(`taskId`, `address`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QualityV2TaskAddressPointItemTable` (`taskPointId` TEXT NOT NULL, `taskId` TEXT NOT NULL, `address` TEXT NOT NULL, `userId` TEXT NOT NULL, `dataJson` TEXT, `submitState` TEXT, PRIMARY KEY(`taskPointId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QualityInternalTaskFormTable` (`taskFormId` TEXT NOT NULL, `userId` TEXT, `taskJson` TEXT, PRIMARY KEY(`taskFormId`))");
        // Bookkeeping table read by Room when the file is opened. IF NOT EXISTS lets this
        // statement run again without error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row at id 42 and overwrites its hash each time the
        // tables are created. The string must equal the first hash passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5ec0869e4f06b76c0bec6eb413f1d80e')");
      }

      // Called when Room discards the old schema instead of migrating. It drops only the eleven
      // entity tables and leaves room_master_table in place.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets the drop succeed on a file where some tables were never created.
        _db.execSQL("DROP TABLE IF EXISTS `EngineerManageEquipmentBean`");
        _db.execSQL("DROP TABLE IF EXISTS `EngineerManageTaskBean`");
        _db.execSQL("DROP TABLE IF EXISTS `EngineerManageDefectBean`");
        _db.execSQL("DROP TABLE IF EXISTS `EngineerManageQuestionTypeBean`");
        _db.execSQL("DROP TABLE IF EXISTS `QualityTaskBean`");
        _db.execSQL("DROP TABLE IF EXISTS `InventoryTaskStockCacheBean`");
        _db.execSQL("DROP TABLE IF EXISTS `QualityTaskPointCacheBean`");
        _db.execSQL("DROP TABLE IF EXISTS `QualityV2TaskItemTable`");
        _db.execSQL("DROP TABLE IF EXISTS `QualityV2TaskAddressItemTable`");
        _db.execSQL("DROP TABLE IF EXISTS `QualityV2TaskAddressPointItemTable`");
        _db.execSQL("DROP TABLE IF EXISTS `QualityInternalTaskFormTable`");
        // After the drops, each registered callback is told about the destructive migration in
        // list order. A null list simply skips notification.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once when the file is first created, after createAllTables, and only forwards the
      // event to registered callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs every time the database is opened, after creation or migration have finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle on the database object before anything else, because the tracker
        // setup and callbacks that follow may use it.
        mDatabase = _db;
        // Sets up change tracking on this connection before user callbacks run, so queries those
        // callbacks start are already observed.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step, so FTS sync triggers are removed before migrations change
      // tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares each expected table description with what the file actually holds, table by table
      // in the same order as createAllTables. It stops at the first mismatch and returns a failed
      // result naming that table, so tables later in the list are not checked in that call.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsEngineerManageEquipmentBean = new HashMap<String, TableInfo.Column>(8);
        // Column arguments are name, declared type, not-null flag, position in the primary key (0
        // means not part of it), default value and source. equipmentId here is the first key
        // column.
        _columnsEngineerManageEquipmentBean.put("equipmentId", new TableInfo.Column("equipmentId", "TEXT", true, 1, null, 1));
        _columnsEngineerManageEquipmentBean.put("equipmentName", new TableInfo.Column("equipmentName", "TEXT", false, 0, null, 1));
        _columnsEngineerManageEquipmentBean.put("equipmentNo", new TableInfo.Column("equipmentNo", "TEXT", true, 0, null, 1));
        _columnsEngineerManageEquipmentBean.put("recordId", new TableInfo.Column("recordId", "TEXT", false, 0, null, 1));
        _columnsEngineerManageEquipmentBean.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        _columnsEngineerManageEquipmentBean.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
        // Position 2 makes taskId the second key column, which matches PRIMARY KEY(equipmentId,
        // taskId). Swapping the positions would fail validation even with identical columns.
        _columnsEngineerManageEquipmentBean.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 2, null, 1));
        _columnsEngineerManageEquipmentBean.put("equipmentCategoryId", new TableInfo.Column("equipmentCategoryId", "TEXT", false, 0, null, 1));
        // Empty sets state that this table has no foreign keys or indices. An index added in SQL
        // alone would make the comparison below fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysEngineerManageEquipmentBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEngineerManageEquipmentBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEngineerManageEquipmentBean = new TableInfo("EngineerManageEquipmentBean", _columnsEngineerManageEquipmentBean, _foreignKeysEngineerManageEquipmentBean, _indicesEngineerManageEquipmentBean);
        // Reads the live structure of the table from the open file so it can be compared with the
        // expected description.
        final TableInfo _existingEngineerManageEquipmentBean = TableInfo.read(_db, "EngineerManageEquipmentBean");
        // TableInfo equality covers name, columns, foreign keys and indices. Any difference,
        // including a missing table, produces the failure below.
        if (!_infoEngineerManageEquipmentBean.equals(_existingEngineerManageEquipmentBean)) {
          // The message names the table and its entity class and prints both the expected and
          // found descriptions, which shows which column or key differs.
          return new RoomOpenHelper.ValidationResult(false, "EngineerManageEquipmentBean(com.belmemex.wnyg.db.entity.EngineerManageEquipmentBean).\n"
                  + " Expected:\n" + _infoEngineerManageEquipmentBean + "\n"
                  + " Found:\n" + _existingEngineerManageEquipmentBean);
        }
        final HashMap<String, TableInfo.Column> _columnsEngineerManageTaskBean = new HashMap<String, TableInfo.Column>(10);
        _columnsEngineerManageTaskBean.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 1, null, 1));
        _columnsEngineerManageTaskBean.put("equipmentId", new TableInfo.Column("equipmentId", "TEXT", true, 2, null, 1));
        _columnsEngineerManageTaskBean.put("equipmentName", new TableInfo.Column("equipmentName", "TEXT", false, 0, null, 1));
        _columnsEngineerManageTaskBean.put("taskStatus", new TableInfo.Column("taskStatus", "TEXT", false, 0, null, 1));
        _columnsEngineerManageTaskBean.put("taskJson", new TableInfo.Column("taskJson", "TEXT", true, 0, null, 1));
        _columnsEngineerManageTaskBean.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
        _columnsEngineerManageTaskBean.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        _columnsEngineerManageTaskBean.put("submitState", new TableInfo.Column("submitState", "INTEGER", true, 0, null, 1));
        _columnsEngineerManageTaskBean.put("recordId", new TableInfo.Column("recordId", "TEXT", false, 0, null, 1));
        _columnsEngineerManageTaskBean.put("planCategory", new TableInfo.Column("planCategory", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEngineerManageTaskBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEngineerManageTaskBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEngineerManageTaskBean = new TableInfo("EngineerManageTaskBean", _columnsEngineerManageTaskBean, _foreignKeysEngineerManageTaskBean, _indicesEngineerManageTaskBean);
        final TableInfo _existingEngineerManageTaskBean = TableInfo.read(_db, "EngineerManageTaskBean");
        if (!_infoEngineerManageTaskBean.equals(_existingEngineerManageTaskBean)) {
          return new RoomOpenHelper.ValidationResult(false, "EngineerManageTaskBean(com.belmemex.wnyg.db.entity.EngineerManageTaskBean).\n"
                  + " Expected:\n" + _infoEngineerManageTaskBean + "\n"
                  + " Found:\n" + _existingEngineerManageTaskBean);
        }
        final HashMap<String, TableInfo.Column> _columnsEngineerManageDefectBean = new HashMap<String, TableInfo.Column>(11);
        _columnsEngineerManageDefectBean.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsEngineerManageDefectBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsEngineerManageDefectBean.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
        _columnsEngineerManageDefectBean.put("relatedHealthId", new TableInfo.Column("relatedHealthId", "TEXT", false, 0, null, 1));
        _columnsEngineerManageDefectBean.put("relatedHealthName", new TableInfo.Column("relatedHealthName", "TEXT", false, 0, null, 1));
        _columnsEngineerManageDefectBean.put("relatedHealthValue", new TableInfo.Column("relatedHealthValue", "TEXT", false, 0, null, 1));
        _columnsEngineerManageDefectBean.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, 1));
        _columnsEngineerManageDefectBean.put("createdName", new TableInfo.Column("createdName", "TEXT", false, 0, null, 1));
        _columnsEngineerManageDefectBean.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
        _columnsEngineerManageDefectBean.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        _columnsEngineerManageDefectBean.put("saveTime", new TableInfo.Column("saveTime", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEngineerManageDefectBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEngineerManageDefectBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEngineerManageDefectBean = new TableInfo("EngineerManageDefectBean", _columnsEngineerManageDefectBean, _foreignKeysEngineerManageDefectBean, _indicesEngineerManageDefectBean);
        final TableInfo _existingEngineerManageDefectBean = TableInfo.read(_db, "EngineerManageDefectBean");
        if (!_infoEngineerManageDefectBean.equals(_existingEngineerManageDefectBean)) {
          // The entity class in this message comes from a different package than the equipment and
          // task entities. Each message names its own table's entity class.
          return new RoomOpenHelper.ValidationResult(false, "EngineerManageDefectBean(com.belmemex.wnyg.entity.response.EngineerManageDefectBean).\n"
                  + " Expected:\n" + _infoEngineerManageDefectBean + "\n"
                  + " Found:\n" + _existingEngineerManageDefectBean);
        }
        final HashMap<String, TableInfo.Column> _columnsEngineerManageQuestionTypeBean = new HashMap<String, TableInfo.Column>(5);
        _columnsEngineerManageQuestionTypeBean.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsEngineerManageQuestionTypeBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsEngineerManageQuestionTypeBean.put("standardTypeValue", new TableInfo.Column("standardTypeValue", "TEXT", true, 2, null, 1));
        _columnsEngineerManageQuestionTypeBean.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        _columnsEngineerManageQuestionTypeBean.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEngineerManageQuestionTypeBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEngineerManageQuestionTypeBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEngineerManageQuestionTypeBean = new TableInfo("EngineerManageQuestionTypeBean", _columnsEngineerManageQuestionTypeBean, _foreignKeysEngineerManageQuestionTypeBean, _indicesEngineerManageQuestionTypeBean);
        final TableInfo _existingEngineerManageQuestionTypeBean = TableInfo.read(_db, "EngineerManageQuestionTypeBean");
        if (!_infoEngineerManageQuestionTypeBean.equals(_existingEngineerManageQuestionTypeBean)) {
          return new RoomOpenHelper.ValidationResult(false, "EngineerManageQuestionTypeBean(com.belmemex.wnyg.entity.response.EngineerManageQuestionTypeBean).\n"
                  + " Expected:\n" + _infoEngineerManageQuestionTypeBean + "\n"
                  + " Found:\n" + _existingEngineerManageQuestionTypeBean);
        }
        // The seven columns of QualityTaskBean all use TEXT affinity, submitState included. In
        // EngineerManageTaskBean the same-named column is INTEGER, so a single entity type cannot
        // serve both tables.
        final HashMap<String, TableInfo.Column> _columnsQualityTaskBean = new HashMap<String, TableInfo.Column>(7);
        _columnsQualityTaskBean.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 1, null, 1));
        _columnsQualityTaskBean.put("lineValue", new TableInfo.Column("lineValue", "TEXT", true, 2, null, 1));
        _columnsQualityTaskBean.put("communityId", new TableInfo.Column("communityId", "TEXT", false, 0, null, 1));
        _columnsQualityTaskBean.put("taskStatus", new TableInfo.Column("taskStatus", "TEXT", false, 0, null, 1));
        _columnsQualityTaskBean.put("taskJson", new TableInfo.Column("taskJson", "TEXT", false, 0, null, 1));
        _columnsQualityTaskBean.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        _columnsQualityTaskBean.put("submitState", new TableInfo.Column("submitState", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQualityTaskBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQualityTaskBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQualityTaskBean = new TableInfo("QualityTaskBean", _columnsQualityTaskBean, _foreignKeysQualityTaskBean, _indicesQualityTaskBean);
        final TableInfo _existingQualityTaskBean = TableInfo.read(_db, "QualityTaskBean");
        if (!_infoQualityTaskBean.equals(_existingQualityTaskBean)) {
          return new RoomOpenHelper.ValidationResult(false, "QualityTaskBean(com.taltatix.quality.entity.QualityTaskBean).\n"
                  + " Expected:\n" + _infoQualityTaskBean + "\n"
                  + " Found:\n" + _existingQualityTaskBean);
        }
        final HashMap<String, TableInfo.Column> _columnsInventoryTaskStockCacheBean = new HashMap<String, TableInfo.Column>(6);
        _columnsInventoryTaskStockCacheBean.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 1, null, 1));
        _columnsInventoryTaskStockCacheBean.put("taskStockId", new TableInfo.Column("taskStockId", "TEXT", true, 2, null, 1));
        _columnsInventoryTaskStockCacheBean.put("stockId", new TableInfo.Column("stockId", "TEXT", true, 3, null, 1));
        _columnsInventoryTaskStockCacheBean.put("taskSaveJson", new TableInfo.Column("taskSaveJson", "TEXT", false, 0, null, 1));
        _columnsInventoryTaskStockCacheBean.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        _columnsInventoryTaskStockCacheBean.put("saveTime", new TableInfo.Column("saveTime", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInventoryTaskStockCacheBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInventoryTaskStockCacheBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInventoryTaskStockCacheBean = new TableInfo("InventoryTaskStockCacheBean", _columnsInventoryTaskStockCacheBean, _foreignKeysInventoryTaskStockCacheBean, _indicesInventoryTaskStockCacheBean);
        final TableInfo _existingInventoryTaskStockCacheBean = TableInfo.read(_db, "InventoryTaskStockCacheBean");
        if (!_infoInventoryTaskStockCacheBean.equals(_existingInventoryTaskStockCacheBean)) {
          return new RoomOpenHelper.ValidationResult(false, "InventoryTaskStockCacheBean(com.belmemex.wnyg.db.entity.InventoryTaskStockCacheBean).\n"
                  + " Expected:\n" + _infoInventoryTaskStockCacheBean + "\n"
                  + " Found:\n" + _existingInventoryTaskStockCacheBean);
        }
        final HashMap<String, TableInfo.Column> _columnsQualityTaskPointCacheBean = new HashMap<String, TableInfo.Column>(6);
        _columnsQualityTaskPointCacheBean.put("taskPointId", new TableInfo.Column("taskPointId", "TEXT", true, 1, null, 1));
        // taskId is not null but has key position 0, matching the single-column primary key on
        // taskPointId.
        _columnsQualityTaskPointCacheBean.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 0, null, 1));
        _columnsQualityTaskPointCacheBean.put("lineValue", new TableInfo.Column("lineValue", "TEXT", true, 0, null, 1));
        _columnsQualityTaskPointCacheBean.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        _columnsQualityTaskPointCacheBean.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        _columnsQualityTaskPointCacheBean.put("taskJson", new TableInfo.Column("taskJson", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQualityTaskPointCacheBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQualityTaskPointCacheBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQualityTaskPointCacheBean = new TableInfo("QualityTaskPointCacheBean", _columnsQualityTaskPointCacheBean, _foreignKeysQualityTaskPointCacheBean, _indicesQualityTaskPointCacheBean);
        final TableInfo _existingQualityTaskPointCacheBean = TableInfo.read(_db, "QualityTaskPointCacheBean");
        if (!_infoQualityTaskPointCacheBean.equals(_existingQualityTaskPointCacheBean)) {
          return new RoomOpenHelper.ValidationResult(false, "QualityTaskPointCacheBean(com.taltatix.quality.entity.QualityTaskPointCacheBean).\n"
                  + " Expected:\n" + _infoQualityTaskPointCacheBean + "\n"
                  + " Found:\n" + _existingQualityTaskPointCacheBean);
        }
        // Smallest table: a text key and one nullable JSON text column, so the capacity hint is 2.
        final HashMap<String, TableInfo.Column> _columnsQualityV2TaskItemTable = new HashMap<String, TableInfo.Column>(2);
        _columnsQualityV2TaskItemTable.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 1, null, 1));
        _columnsQualityV2TaskItemTable.put("dataJson", new TableInfo.Column("dataJson", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQualityV2TaskItemTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQualityV2TaskItemTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQualityV2TaskItemTable = new TableInfo("QualityV2TaskItemTable", _columnsQualityV2TaskItemTable, _foreignKeysQualityV2TaskItemTable, _indicesQualityV2TaskItemTable);
        final TableInfo _existingQualityV2TaskItemTable = TableInfo.read(_db, "QualityV2TaskItemTable");
        if (!_infoQualityV2TaskItemTable.equals(_existingQualityV2TaskItemTable)) {
          return new RoomOpenHelper.ValidationResult(false, "QualityV2TaskItemTable(com.taltatix.quality.entity.QualityV2TaskItemTable).\n"
                  + " Expected:\n" + _infoQualityV2TaskItemTable + "\n"
                  + " Found:\n" + _existingQualityV2TaskItemTable);
        }
        final HashMap<String, TableInfo.Column> _columnsQualityV2TaskAddressItemTable = new HashMap<String, TableInfo.Column>(4);
        _columnsQualityV2TaskAddressItemTable.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 1, null, 1));
        _columnsQualityV2TaskAddressItemTable.put("address", new TableInfo.Column("address", "TEXT", true, 2, null, 1));
        _columnsQualityV2TaskAddressItemTable.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        _columnsQualityV2TaskAddressItemTable.put("dataJson", new TableInfo.Column("dataJson", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQualityV2TaskAddressItemTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQualityV2TaskAddressItemTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQualityV2TaskAddressItemTable = new TableInfo("QualityV2TaskAddressItemTable", _columnsQualityV2TaskAddressItemTable, _foreignKeysQualityV2TaskAddressItemTable, _indicesQualityV2TaskAddressItemTable);
        final TableInfo _existingQualityV2TaskAddressItemTable = TableInfo.read(_db, "QualityV2TaskAddressItemTable");
        if (!_infoQualityV2TaskAddressItemTable.equals(_existingQualityV2TaskAddressItemTable)) {
          return new RoomOpenHelper.ValidationResult(false, "QualityV2TaskAddressItemTable(com.taltatix.quality.entity.QualityV2TaskAddressItemTable).\n"
                  + " Expected:\n" + _infoQualityV2TaskAddressItemTable + "\n"
                  + " Found:\n" + _existingQualityV2TaskAddressItemTable);
        }
        final HashMap<String, TableInfo.Column> _columnsQualityV2TaskAddressPointItemTable = new HashMap<String, TableInfo.Column>(6);
        _columnsQualityV2TaskAddressPointItemTable.put("taskPointId", new TableInfo.Column("taskPointId", "TEXT", true, 1, null, 1));
        _columnsQualityV2TaskAddressPointItemTable.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 0, null, 1));
        _columnsQualityV2TaskAddressPointItemTable.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
        _columnsQualityV2TaskAddressPointItemTable.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        _columnsQualityV2TaskAddressPointItemTable.put("dataJson", new TableInfo.Column("dataJson", "TEXT", false, 0, null, 1));
        _columnsQualityV2TaskAddressPointItemTable.put("submitState", new TableInfo.Column("submitState", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQualityV2TaskAddressPointItemTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQualityV2TaskAddressPointItemTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQualityV2TaskAddressPointItemTable = new TableInfo("QualityV2TaskAddressPointItemTable", _columnsQualityV2TaskAddressPointItemTable, _foreignKeysQualityV2TaskAddressPointItemTable, _indicesQualityV2TaskAddressPointItemTable);
        final TableInfo _existingQualityV2TaskAddressPointItemTable = TableInfo.read(_db, "QualityV2TaskAddressPointItemTable");
        if (!_infoQualityV2TaskAddressPointItemTable.equals(_existingQualityV2TaskAddressPointItemTable)) {
          return new RoomOpenHelper.ValidationResult(false, "QualityV2TaskAddressPointItemTable(com.taltatix.quality.entity.QualityV2TaskAddressPointItemTable).\n"
                  + " Expected:\n" + _infoQualityV2TaskAddressPointItemTable + "\n"
                  + " Found:\n" + _existingQualityV2TaskAddressPointItemTable);
        }
        final HashMap<String, TableInfo.Column> _columnsQualityInternalTaskFormTable = new HashMap<String, TableInfo.Column>(3);
        _columnsQualityInternalTaskFormTable.put("taskFormId", new TableInfo.Column("taskFormId", "TEXT", true, 1, null, 1));
        _columnsQualityInternalTaskFormTable.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        _columnsQualityInternalTaskFormTable.put("taskJson", new TableInfo.Column("taskJson", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQualityInternalTaskFormTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQualityInternalTaskFormTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQualityInternalTaskFormTable = new TableInfo("QualityInternalTaskFormTable", _columnsQualityInternalTaskFormTable, _foreignKeysQualityInternalTaskFormTable, _indicesQualityInternalTaskFormTable);
        final TableInfo _existingQualityInternalTaskFormTable = TableInfo.read(_db, "QualityInternalTaskFormTable");
        if (!_infoQualityInternalTaskFormTable.equals(_existingQualityInternalTaskFormTable)) {
          return new RoomOpenHelper.ValidationResult(false, "QualityInternalTaskFormTable(com.taltatix.quality_internal.entity.QualityInternalTaskFormTable).\n"
                  + " Expected:\n" + _infoQualityInternalTaskFormTable + "\n"
                  + " Found:\n" + _existingQualityInternalTaskFormTable);
        }
        // Reached only when all eleven tables match, and this is the only place that returns a
        // successful result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing runs after migrations.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "5ec0869e4f06b76c0bec6eb413f1d80e", "29d71e3f8a083271001256196ec574f9");
    // Passes the context, file name and the callback built above to the SQLite helper. A null name
    // in config would give a helper without a file on disk.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from config decides which SQLite helper implementation backs this database.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Returns an empty list, so Room runs no automatic migrations; any move between schema versions
   * depends on migrations set up elsewhere or on a destructive rebuild.
   */
  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  /**
   * Returns an empty set because there are no automatic migrations that need spec classes.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports. Room checks this
   * map against the converters supplied to the builder.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EngineerManageEquipmentDao.class, EngineerManageEquipmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EngineerManageTaskDao.class, EngineerManageTaskDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EngineerManageDefectDao.class, EngineerManageDefectDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EngineerManageQuestionTypeDao.class, EngineerManageQuestionTypeDao_Impl.getRequiredConverters());
    // The key is the interface (TaskDao) and the value comes from its implementation class
    // (QualityTaskDaoImpl). The same interface-to-implementation pairing is used in
    // qualityTaskDao().
    _typeConvertersMap.put(TaskDao.class, QualityTaskDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(InventoryTaskStockCacheDao.class, InventoryTaskStockCacheDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CorrectTaskDao.class, QualityTaskPointCacheDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(QualityV2TaskItemDao.class, QualityV2TaskDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(QualityV2TaskAddressItemDao.class, QualityV2TaskAddressDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(QualityV2TaskAddressPointItemDao.class, QualityV2TaskAddressPointDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(QualityInternalTaskFormDao.class, TaskFormDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Lazy getter that uses double-checked locking. The first call builds the implementation around
   * this database, and later calls return the same instance.
   */
  @Override
  public EngineerManageEquipmentDao equipmentDao() {
    // Fast path without the lock: once the volatile field is set, callers return it directly.
    if (_engineerManageEquipmentDao != null) {
      return _engineerManageEquipmentDao;
    } else {
      // Locks on the database instance itself. All eleven getters share this monitor, so
      // first-time creation of different DAOs is serialized.
      synchronized(this) {
        // Checks again under the lock, because another thread may have created the DAO between the
        // unlocked check and acquiring the monitor.
        if(_engineerManageEquipmentDao == null) {
          _engineerManageEquipmentDao = new EngineerManageEquipmentDao_Impl(this);
        }
        return _engineerManageEquipmentDao;
      }
    }
  }

  @Override
  public EngineerManageTaskDao engineerManageTaskDao() {
    if (_engineerManageTaskDao != null) {
      return _engineerManageTaskDao;
    } else {
      synchronized(this) {
        if(_engineerManageTaskDao == null) {
          _engineerManageTaskDao = new EngineerManageTaskDao_Impl(this);
        }
        return _engineerManageTaskDao;
      }
    }
  }

  @Override
  public EngineerManageDefectDao engineerManageDefectDao() {
    if (_engineerManageDefectDao != null) {
      return _engineerManageDefectDao;
    } else {
      synchronized(this) {
        if(_engineerManageDefectDao == null) {
          _engineerManageDefectDao = new EngineerManageDefectDao_Impl(this);
        }
        return _engineerManageDefectDao;
      }
    }
  }

  @Override
  public EngineerManageQuestionTypeDao engineerManageQuestionTypeDao() {
    if (_engineerManageQuestionTypeDao != null) {
      return _engineerManageQuestionTypeDao;
    } else {
      synchronized(this) {
        if(_engineerManageQuestionTypeDao == null) {
          _engineerManageQuestionTypeDao = new EngineerManageQuestionTypeDao_Impl(this);
        }
        return _engineerManageQuestionTypeDao;
      }
    }
  }

  /**
   * Returns the TaskDao, backed by QualityTaskDaoImpl, and creates it on the first call in the
   * same way as the other getters.
   */
  @Override
  public TaskDao qualityTaskDao() {
    if (_qualityTaskDao != null) {
      return _qualityTaskDao;
    } else {
      synchronized(this) {
        if(_qualityTaskDao == null) {
          _qualityTaskDao = new QualityTaskDaoImpl(this);
        }
        return _qualityTaskDao;
      }
    }
  }

  @Override
  public InventoryTaskStockCacheDao inventoryTaskStockCacheDao() {
    if (_inventoryTaskStockCacheDao != null) {
      return _inventoryTaskStockCacheDao;
    } else {
      synchronized(this) {
        if(_inventoryTaskStockCacheDao == null) {
          _inventoryTaskStockCacheDao = new InventoryTaskStockCacheDao_Impl(this);
        }
        return _inventoryTaskStockCacheDao;
      }
    }
  }

  /**
   * Returns a CorrectTaskDao backed by QualityTaskPointCacheDaoImpl. Callers get that
   * implementation's behaviour even though the method name suggests a point-cache DAO.
   */
  @Override
  public CorrectTaskDao qualityTaskPointCacheDao() {
    if (_qualityTaskPointCacheDao != null) {
      return _qualityTaskPointCacheDao;
    } else {
      synchronized(this) {
        if(_qualityTaskPointCacheDao == null) {
          _qualityTaskPointCacheDao = new QualityTaskPointCacheDaoImpl(this);
        }
        return _qualityTaskPointCacheDao;
      }
    }
  }

  /**
   * The interface and the implementation class have different names here (QualityV2TaskItemDao and
   * QualityV2TaskDaoImpl). The pairing matches the converter map entry.
   */
  @Override
  public QualityV2TaskItemDao qualityV2TaskItemDao() {
    if (_qualityV2TaskItemDao != null) {
      return _qualityV2TaskItemDao;
    } else {
      synchronized(this) {
        if(_qualityV2TaskItemDao == null) {
          _qualityV2TaskItemDao = new QualityV2TaskDaoImpl(this);
        }
        return _qualityV2TaskItemDao;
      }
    }
  }

  @Override
  public QualityV2TaskAddressItemDao qualityV2TaskAddressItemDao() {
    if (_qualityV2TaskAddressItemDao != null) {
      return _qualityV2TaskAddressItemDao;
    } else {
      synchronized(this) {
        if(_qualityV2TaskAddressItemDao == null) {
          _qualityV2TaskAddressItemDao = new QualityV2TaskAddressDaoImpl(this);
        }
        return _qualityV2TaskAddressItemDao;
      }
    }
  }

  @Override
  public QualityV2TaskAddressPointItemDao qualityV2TaskAddressPointItemDao() {
    if (_qualityV2TaskAddressPointItemDao != null) {
      return _qualityV2TaskAddressPointItemDao;
    } else {
      synchronized(this) {
        if(_qualityV2TaskAddressPointItemDao == null) {
          _qualityV2TaskAddressPointItemDao = new QualityV2TaskAddressPointDaoImpl(this);
        }
        return _qualityV2TaskAddressPointItemDao;
      }
    }
  }

  /**
   * Last lazy getter; it follows the same pattern and also locks on this.
   */
  @Override
  public QualityInternalTaskFormDao qualityInternalTaskFormDao() {
    if (_qualityInternalTaskFormDao != null) {
      return _qualityInternalTaskFormDao;
    } else {
      synchronized(this) {
        if(_qualityInternalTaskFormDao == null) {
          // The instance is built with this database, so it shares the open helper and
          // invalidation tracker set up above.
          _qualityInternalTaskFormDao = new TaskFormDaoImpl(this);
        }
        return _qualityInternalTaskFormDao;
      }
    }
  }
}
