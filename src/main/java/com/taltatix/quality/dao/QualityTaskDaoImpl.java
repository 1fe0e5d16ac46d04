/*
 * Reads and writes QualityTaskBean rows through Room. An EntityInsertionAdapter and two
 * SharedSQLiteStatement deletes are built once in the constructor and reused by every call.
 * getTask builds a pooled query per call and maps the first matching row, column by column, into a
 * new bean. Each write runs in its own transaction, which commits only if the statement finishes
 * without throwing. All seven columns are read and written as strings, and a Java null is stored
 * as SQL NULL.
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

import com.taltatix.quality.entity.QualityTaskBean;

/**
 * Room DAO for qualitytaskbean. Rows are addressed by taskId plus lineValue, and also by userId
 * when read.
 */
public final class QualityTaskDaoImpl implements TaskDao {
  /**
   * The database that all statements and transactions run against. The holders built in the
   * constructor use the same instance.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<QualityTaskBean> __insertionAdapterOfQualityTaskBean;

  /**
   * Reused statement for delTaskById. Acquire and release must bracket each use, because its bound
   * arguments live on the shared object.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelTaskById;

  private final SharedSQLiteStatement __preparedStmtOfDelAll;

  /**
   * Builds the three reusable statement holders once. Their SQL is compiled when each holder is
   * first acquired, not here.
   */
  public QualityTaskDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQualityTaskBean = new EntityInsertionAdapter<QualityTaskBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a conflicting row be replaced instead of failing. bind fills positions
        // 1 to 7 in this column order.
        return "INSERT OR REPLACE INTO `QualityTaskBean` (`taskId`,`lineValue`,`communityId`,`taskStatus`,`taskJson`,`userId`,`submitState`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QualityTaskBean value) {
        // Each getter is checked for null because bindString rejects null. For example, a bean
        // with taskId "t1" and lineValue null binds "t1" at 1 and NULL at 2.
        if (value.getTaskId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTaskId());
        }
        if (value.getLineValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLineValue());
        }
        if (value.getCommunityId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCommunityId());
        }
        if (value.getTaskStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTaskStatus());
        }
        if (value.getTaskJson() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTaskJson());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
        if (value.getSubmitState() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubmitState());
        }
      }
    };
    this.__preparedStmtOfDelTaskById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both taskId and lineValue must match. If either argument is null it binds NULL, and =
        // NULL never matches, so nothing is deleted.
        final String _query = "DELETE  FROM qualitytaskbean WHERE taskId= ? AND lineValue=?";
        return _query;
      }
    };
    this.__preparedStmtOfDelAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM qualitytaskbean";
        return _query;
      }
    };
  }

  /**
   * If insertAndReturnId throws, endTransaction in finally rolls the transaction back and the
   * exception propagates to the caller.
   */
  public long insert(QualityTaskBean item) {
    // Room check that fails fast when this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted row. The write commits only if this call
      // completes without throwing.
      long _result = __insertionAdapterOfQualityTaskBean.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  public void delTaskById(String taskId, String lineValue) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement, or a fresh one if another caller holds it, so the arguments
    // bound below are not mixed with those of a concurrent call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelTaskById.acquire();
    // Argument 1 is taskId and argument 2 is lineValue, matching the order of the placeholders in
    // the DELETE.
    int _argIndex = 1;
    if (taskId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, taskId);
    }
    _argIndex = 2;
    if (lineValue == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lineValue);
    }
    // Arguments are bound before the transaction starts. The statement is released after
    // endTransaction, in finally, so it returns to the shared slot even on failure.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelTaskById.release(_stmt);
    }
  }

  /**
   * Removes every row of the table, for all users and tasks, in one transaction.
   */
  public void delAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelAll.release(_stmt);
    }
  }

  /**
   * Binds userId, taskId and lineValue to placeholders 1, 2 and 3 in that order. Arguments swapped
   * at the call site are not detected; they simply match other rows or none.
   */
  public QualityTaskBean getTask(final String userId, final String taskId, final String lineValue) {
    // All three values must match, and a null argument never matches.
    final String _sql = "SELECT * FROM qualitytaskbean WHERE userId= ? AND taskId=? AND lineValue=?";
    // Takes a pooled query object sized for three arguments. It must be released, which the
    // finally block does after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    _argIndex = 3;
    if (lineValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lineValue);
    }
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor without copying it into memory, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name, so the SELECT * column order does not matter. A
      // missing column throws IllegalArgumentException.
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfLineValue = CursorUtil.getColumnIndexOrThrow(_cursor, "lineValue");
      final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
      final int _cursorIndexOfTaskStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "taskStatus");
      final int _cursorIndexOfTaskJson = CursorUtil.getColumnIndexOrThrow(_cursor, "taskJson");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSubmitState = CursorUtil.getColumnIndexOrThrow(_cursor, "submitState");
      final QualityTaskBean _result;
      // Only the first row is read, and any further matches are ignored. Returns null when nothing
      // matches.
      if(_cursor.moveToFirst()) {
        // For a column holding SQL NULL, the SQLite cursor returns null from getString, and the
        // bean gets null.
        _result = new QualityTaskBean();
        final String _tmpTaskId;
        _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        _result.setTaskId(_tmpTaskId);
        final String _tmpLineValue;
        _tmpLineValue = _cursor.getString(_cursorIndexOfLineValue);
        _result.setLineValue(_tmpLineValue);
        final String _tmpCommunityId;
        _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
        _result.setCommunityId(_tmpCommunityId);
        final String _tmpTaskStatus;
        _tmpTaskStatus = _cursor.getString(_cursorIndexOfTaskStatus);
        _result.setTaskStatus(_tmpTaskStatus);
        final String _tmpTaskJson;
        _tmpTaskJson = _cursor.getString(_cursorIndexOfTaskJson);
        _result.setTaskJson(_tmpTaskJson);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpSubmitState;
        _tmpSubmitState = _cursor.getString(_cursorIndexOfSubmitState);
        _result.setSubmitState(_tmpSubmitState);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every column maps to a String, so Room needs no type converters for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
