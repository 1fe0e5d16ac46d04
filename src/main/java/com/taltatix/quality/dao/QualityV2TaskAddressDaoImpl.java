/*
 * Keeps per-task address records in the QualityV2TaskAddressItemTable table, each holding a task
 * id, address, user id and JSON string. Writes go through one insertion adapter that replaces
 * conflicting rows. Deletes use three reusable statements built in the constructor: by task and
 * address, by task alone, and for the whole table. Every write wraps its statement in a
 * transaction that commits only when the statement finishes without an exception. Reads bind the
 * two filters into a pooled query and copy each cursor row into a new table object.
 */
package com.taltatix.quality.dao;

import android.database.Cursor;

import java.util.Collections;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.taltatix.quality.entity.QualityV2TaskAddressItemTable;

import java.util.ArrayList;
import java.util.List;

public final class QualityV2TaskAddressDaoImpl implements QualityV2TaskAddressItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<QualityV2TaskAddressItemTable> __insertionAdapterOfQualityV2TaskAddressItemTable;

  /**
   * Shared statements are compiled once and handed out by acquire; each caller must give them back
   * through release so later calls can reuse them.
   */
  private final SharedSQLiteStatement __preparedStmtOfDel;

  private final SharedSQLiteStatement __preparedStmtOfDelByTaskId;

  private final SharedSQLiteStatement __preparedStmtOfDelAll;

  public QualityV2TaskAddressDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQualityV2TaskAddressItemTable = new EntityInsertionAdapter<QualityV2TaskAddressItemTable>(__db) {
      @Override
      public String createQuery() {
        // All four values are bound as text, or as NULL when absent, in placeholder order. A row
        // clashing with a unique or primary key replaces the stored one.
        return "INSERT OR REPLACE INTO `QualityV2TaskAddressItemTable` (`taskId`,`address`,`userId`,`dataJson`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QualityV2TaskAddressItemTable value) {
        if (value.getTaskId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTaskId());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAddress());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getDataJson() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDataJson());
        }
      }
    };
    this.__preparedStmtOfDel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM QualityV2TaskAddressItemTable WHERE taskId= ? AND address=?";
        return _query;
      }
    };
    this.__preparedStmtOfDelByTaskId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM QualityV2TaskAddressItemTable WHERE taskId= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM QualityV2TaskAddressItemTable";
        return _query;
      }
    };
  }

  public long insert(final QualityV2TaskAddressItemTable item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id that SQLite reports for the insert, and only after the transaction is
      // marked successful.
      long _result = __insertionAdapterOfQualityV2TaskAddressItemTable.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<QualityV2TaskAddressItemTable> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so an exception on any item rolls back the
      // items written before it; an empty list writes nothing.
      __insertionAdapterOfQualityV2TaskAddressItemTable.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public void del(final String taskId, final String address) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDel.acquire();
    int _argIndex = 1;
    // A null argument binds SQL NULL, and taskId = NULL is never true, so del(null, "A1") removes
    // no rows rather than every row for that address.
    if (taskId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, taskId);
    }
    _argIndex = 2;
    if (address == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, address);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs before the statement is released, and both sit in finally, so the
      // statement is returned whether or not the delete threw.
      __db.endTransaction();
      __preparedStmtOfDel.release(_stmt);
    }
  }

  @Override
  public void deleteTask(final String taskId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelByTaskId.acquire();
    int _argIndex = 1;
    if (taskId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, taskId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelByTaskId.release(_stmt);
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelAll.acquire();
    __db.beginTransaction();
    try {
      // With no WHERE clause this empties the whole table for every task and user.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelAll.release(_stmt);
    }
  }

  @Override
  public List<QualityV2TaskAddressItemTable> getList(final String taskId, final String userId) {
    // Both filters must match. Passing null for either binds NULL, which no = comparison matches,
    // so getList("7", null) returns an empty list, never null.
    final String _sql = "SELECT * FROM QualityV2TaskAddressItemTable WHERE  taskId=? AND userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDataJson = CursorUtil.getColumnIndexOrThrow(_cursor, "dataJson");
      // The list is sized from the cursor's row count and filled in cursor order; an empty result
      // gives an empty list.
      final List<QualityV2TaskAddressItemTable> _result = new ArrayList<QualityV2TaskAddressItemTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final QualityV2TaskAddressItemTable _item;
        _item = new QualityV2TaskAddressItemTable();
        final String _tmpTaskId;
        _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        _item.setTaskId(_tmpTaskId);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpDataJson;
        _tmpDataJson = _cursor.getString(_cursorIndexOfDataJson);
        _item.setDataJson(_tmpDataJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed because every column maps to a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
