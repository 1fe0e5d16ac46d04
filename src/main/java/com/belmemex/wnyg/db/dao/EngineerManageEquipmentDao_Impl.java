/*
 * Persists equipment entries per user and task in a Room/SQLite table and reads them back. One
 * insert adapter serves both the single and the list insert, and a shared DELETE statement clears
 * a user's rows. Two queries filter by user and task; one also filters by equipment id and returns
 * at most one bean. Writes are wrapped in transactions, and every method runs synchronously on the
 * calling thread. Null arguments bind as SQL NULL, which equality never matches, so a null user,
 * task or equipment id yields no rows.
 */
package com.belmemex.wnyg.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.belmemex.wnyg.db.entity.EngineerManageEquipmentBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EngineerManageEquipmentDao_Impl implements EngineerManageEquipmentDao {
  /**
   * Owning database; the insert adapter and delete statement are built on it, and every
   * transaction here is opened on it.
   */
  private final RoomDatabase __db;

  /**
   * Cached insert statement shared by insert and insertList.
   */
  private final EntityInsertionAdapter<EngineerManageEquipmentBean> __insertionAdapterOfEngineerManageEquipmentBean;

  /**
   * Reusable DELETE statement; it must be released after each use so later calls can acquire it
   * again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public EngineerManageEquipmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEngineerManageEquipmentBean = new EntityInsertionAdapter<EngineerManageEquipmentBean>(__db) {
      @Override
      public String createQuery() {
        // On a key conflict the old row is replaced by the new one. Eight columns are listed, and
        // their order fixes the bind indexes used in bind below.
        return "INSERT OR REPLACE INTO `EngineerManageEquipmentBean` (`equipmentId`,`equipmentName`,`equipmentNo`,`recordId`,`userId`,`updateTime`,`taskId`,`equipmentCategoryId`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EngineerManageEquipmentBean value) {
        // Null strings become SQL NULL because bindString does not accept null.
        if (value.getEquipmentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEquipmentId());
        }
        if (value.getEquipmentName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEquipmentName());
        }
        if (value.getEquipmentNo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEquipmentNo());
        }
        if (value.getRecordId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRecordId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserId());
        }
        // updateTime is a primitive long, so it is always bound as a number and has no null
        // branch.
        stmt.bindLong(6, value.getUpdateTime());
        if (value.getTaskId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTaskId());
        }
        if (value.getEquipmentCategoryId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEquipmentCategoryId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The lowercase table name still targets the insert's table because SQLite compares table
        // names case-insensitively.
        return "DELETE  FROM engineermanageequipmentbean WHERE userId= ?";
      }
    };
  }

  @Override
  public void insert(EngineerManageEquipmentBean equipment) {
    __db.assertNotSuspendingTransaction();
    // Runs the single-row insert in its own transaction, which rolls back if the insert throws.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEngineerManageEquipmentBean.insert(equipment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(List<EngineerManageEquipmentBean> equipments) {
    __db.assertNotSuspendingTransaction();
    // All rows share one transaction, so a failure partway, for example on the 2nd of 3 beans,
    // rolls back the whole batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEngineerManageEquipmentBean.insert(equipments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(String userId) {
    __db.assertNotSuspendingTransaction();
    // Acquire, bind, execute, release: release sits in finally so the statement is returned even
    // on error.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    if (userId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, userId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows it removed, but that count is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<EngineerManageEquipmentBean> getList(String userId, String taskId) {
    final String _sql = "SELECT * FROM engineermanageequipmentbean WHERE userId= ? AND taskId= ?";
    // Two arguments: index 1 is userId and index 2 is taskId, matching the placeholders in order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    if (taskId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, taskId);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is closed and the query released in the finally block, whether mapping succeeds
    // or throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once per query; a missing column throws immediately rather than on
      // the first row.
      final int _cursorIndexOfEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "equipmentId");
      final int _cursorIndexOfEquipmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "equipmentName");
      final int _cursorIndexOfEquipmentNo = CursorUtil.getColumnIndexOrThrow(_cursor, "equipmentNo");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfEquipmentCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "equipmentCategoryId");
      // An empty result gives an empty list, sized from the cursor's row count.
      final List<EngineerManageEquipmentBean> _result = new ArrayList<EngineerManageEquipmentBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EngineerManageEquipmentBean _item;
        final String _tmpEquipmentId;
        if (_cursor.isNull(_cursorIndexOfEquipmentId)) {
          _tmpEquipmentId = null;
        } else {
          _tmpEquipmentId = _cursor.getString(_cursorIndexOfEquipmentId);
        }
        final String _tmpEquipmentName;
        if (_cursor.isNull(_cursorIndexOfEquipmentName)) {
          _tmpEquipmentName = null;
        } else {
          _tmpEquipmentName = _cursor.getString(_cursorIndexOfEquipmentName);
        }
        final String _tmpEquipmentNo;
        if (_cursor.isNull(_cursorIndexOfEquipmentNo)) {
          _tmpEquipmentNo = null;
        } else {
          _tmpEquipmentNo = _cursor.getString(_cursorIndexOfEquipmentNo);
        }
        final String _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
        }
        // Only the first four columns go through the constructor; userId, updateTime, taskId and
        // equipmentCategoryId are applied afterwards with setters.
        _item = new EngineerManageEquipmentBean(_tmpEquipmentId,_tmpEquipmentName,_tmpEquipmentNo,_tmpRecordId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final long _tmpUpdateTime;
        // Read without an isNull check because the field is a primitive long.
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        }
        _item.setTaskId(_tmpTaskId);
        final String _tmpEquipmentCategoryId;
        if (_cursor.isNull(_cursorIndexOfEquipmentCategoryId)) {
          _tmpEquipmentCategoryId = null;
        } else {
          _tmpEquipmentCategoryId = _cursor.getString(_cursorIndexOfEquipmentCategoryId);
        }
        _item.setEquipmentCategoryId(_tmpEquipmentCategoryId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public EngineerManageEquipmentBean getSingleItem(String userId, String taskId,
      String equipmentId) {
    final String _sql = "SELECT * FROM engineermanageequipmentbean WHERE userId= ? AND taskId= ? AND equipmentId = ?";
    // Three placeholders, bound in order: user, task, equipment.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    if (taskId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, taskId);
    }
    if (equipmentId == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, equipmentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "equipmentId");
      final int _cursorIndexOfEquipmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "equipmentName");
      final int _cursorIndexOfEquipmentNo = CursorUtil.getColumnIndexOrThrow(_cursor, "equipmentNo");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfEquipmentCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "equipmentCategoryId");
      final EngineerManageEquipmentBean _result;
      // moveToFirst reads only the first matching row. If several rows match, the rest are
      // ignored, and with no match the method returns null.
      if (_cursor.moveToFirst()) {
        final String _tmpEquipmentId;
        if (_cursor.isNull(_cursorIndexOfEquipmentId)) {
          _tmpEquipmentId = null;
        } else {
          _tmpEquipmentId = _cursor.getString(_cursorIndexOfEquipmentId);
        }
        final String _tmpEquipmentName;
        if (_cursor.isNull(_cursorIndexOfEquipmentName)) {
          _tmpEquipmentName = null;
        } else {
          _tmpEquipmentName = _cursor.getString(_cursorIndexOfEquipmentName);
        }
        final String _tmpEquipmentNo;
        if (_cursor.isNull(_cursorIndexOfEquipmentNo)) {
          _tmpEquipmentNo = null;
        } else {
          _tmpEquipmentNo = _cursor.getString(_cursorIndexOfEquipmentNo);
        }
        final String _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
        }
        // Uses the same mapping as getList, a partial constructor followed by setters, for the
        // single row.
        _result = new EngineerManageEquipmentBean(_tmpEquipmentId,_tmpEquipmentName,_tmpEquipmentNo,_tmpRecordId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        }
        _result.setTaskId(_tmpTaskId);
        final String _tmpEquipmentCategoryId;
        if (_cursor.isNull(_cursorIndexOfEquipmentCategoryId)) {
          _tmpEquipmentCategoryId = null;
        } else {
          _tmpEquipmentCategoryId = _cursor.getString(_cursorIndexOfEquipmentCategoryId);
        }
        _result.setEquipmentCategoryId(_tmpEquipmentCategoryId);
      } else {
        // No row was found, so callers must handle a null return.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This entity needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
