/*
 * Stores one JSON string per task id in the QualityV2TaskItemTable table and reads it back. The
 * constructor prepares an insertion adapter that replaces conflicting rows, plus two reusable
 * delete statements: one filtered by task id and one for the whole table. Each write runs inside
 * its own transaction and commits only if the statement completes. getTask binds the id into a
 * pooled query and builds at most one result object from the cursor.
 */
package com.taltatix.quality.dao;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.taltatix.quality.entity.QualityV2TaskItemTable;

public final class QualityV2TaskDaoImpl implements QualityV2TaskItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<QualityV2TaskItemTable> __insertionAdapterOfQualityV2TaskItemTable;

  private final SharedSQLiteStatement __preparedStmtOfDelTaskById;

  private final SharedSQLiteStatement __preparedStmtOfDelAll;

  public QualityV2TaskDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQualityV2TaskItemTable = new EntityInsertionAdapter<QualityV2TaskItemTable>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 takes the task id and placeholder 2 the JSON, each bound as NULL when
        // absent. A row that clashes with a unique or primary key is replaced.
        return "INSERT OR REPLACE INTO `QualityV2TaskItemTable` (`taskId`,`dataJson`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QualityV2TaskItemTable value) {
        if (value.getTaskId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTaskId());
        }
        if (value.getDataJson() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDataJson());
        }
      }
    };
    this.__preparedStmtOfDelTaskById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM QualityV2TaskItemTable WHERE taskId= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM QualityV2TaskItemTable";
        return _query;
      }
    };
  }

  public long insert(final QualityV2TaskItemTable item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row id reported by SQLite is returned only after the transaction is marked successful.
      // endTransaction in the finally block then commits it, or rolls back if insertAndReturnId
      // threw.
      long _result = __insertionAdapterOfQualityV2TaskItemTable.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTask(final String taskId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelTaskById.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and taskId = NULL matches no row, so deleteTask(null) deletes nothing.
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
      // The shared statement goes back to its owner after the transaction ends, even when the
      // delete fails, so the next acquire can reuse it.
      __preparedStmtOfDelTaskById.release(_stmt);
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelAll.acquire();
    __db.beginTransaction();
    try {
      // With no WHERE clause, every stored task is removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelAll.release(_stmt);
    }
  }

  public QualityV2TaskItemTable getTask(final String taskId) {
    final String _sql = "SELECT * FROM QualityV2TaskItemTable WHERE  taskId=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfDataJson = CursorUtil.getColumnIndexOrThrow(_cursor, "dataJson");
      final QualityV2TaskItemTable _result;
      // Only the first matching row is read. If none match, for example getTask("9") when no row
      // has that id, the method returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        _result = new QualityV2TaskItemTable();
        final String _tmpTaskId;
        _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        _result.setTaskId(_tmpTaskId);
        final String _tmpDataJson;
        _tmpDataJson = _cursor.getString(_cursorIndexOfDataJson);
        _result.setDataJson(_tmpDataJson);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to Room's pool on both the found and the
      // not-found paths.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because both columns are plain Strings that need no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
