/*
 * Stores QualityTaskPointCacheBean rows through Room, one row per bean, with six string columns.
 * Writes go through a shared insertion adapter: insert writes one bean and returns its row id, and
 * insertList writes a whole list in one transaction. Two reusable DELETE statements clear either
 * one task's line or the whole table. Reads build a pooled query per call: getPoint maps at most
 * one row, and getPointList maps every matching row into a new list. Each write commits only when
 * it finishes without throwing, and the cursor and the query are released on every path.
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

import com.taltatix.quality.entity.QualityTaskPointCacheBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for qualitytaskpointcachebean. Each row holds one point's data, keyed by taskPointId
 * and read per userId.
 */
public final class QualityTaskPointCacheDaoImpl implements CorrectTaskDao {
  /**
   * Shared by the adapter, the statements and the query calls. Every transaction begins and ends
   * on it.
   */
  private final RoomDatabase __db;

  /**
   * Reused by both insert and insertList. Its bind method fills the six placeholders from the
   * bean's getters.
   */
  private final EntityInsertionAdapter<QualityTaskPointCacheBean> __insertionAdapterOfQualityTaskPointCacheBean;

  private final SharedSQLiteStatement __preparedStmtOfDelPoints;

  private final SharedSQLiteStatement __preparedStmtOfDelAll;

  /**
   * Only builds the statement holders. No SQL runs until a DAO method acquires one.
   */
  public QualityTaskPointCacheDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQualityTaskPointCacheBean = new EntityInsertionAdapter<QualityTaskPointCacheBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a conflicting row be replaced instead of failing. bind fills positions
        // 1 to 6 in this column order.
        return "INSERT OR REPLACE INTO `QualityTaskPointCacheBean` (`taskPointId`,`taskId`,`lineValue`,`userId`,`address`,`taskJson`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QualityTaskPointCacheBean value) {
        // A null getter binds NULL, because bindString rejects null. For example, a bean with only
        // taskPointId "p1" set stores "p1" at 1 and NULL in the other five columns.
        if (value.getTaskPointId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTaskPointId());
        }
        if (value.getTaskId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaskId());
        }
        if (value.getLineValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLineValue());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress());
        }
        if (value.getTaskJson() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTaskJson());
        }
      }
    };
    this.__preparedStmtOfDelPoints = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every point of one task and line. A null for either argument binds NULL, which
        // never matches, so nothing is deleted.
        final String _query = "DELETE  FROM qualitytaskpointcachebean WHERE taskId= ? AND lineValue=?";
        return _query;
      }
    };
    this.__preparedStmtOfDelAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM qualitytaskpointcachebean";
        return _query;
      }
    };
  }

  /**
   * If the bean cannot be inserted, the exception propagates after endTransaction in finally has
   * rolled the transaction back, so nothing is written.
   */
  public long insert(QualityTaskPointCacheBean item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single item in its own transaction. Returns the SQLite row id of the inserted row.
      long _result = __insertionAdapterOfQualityTaskPointCacheBean.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * An empty list commits a transaction that writes nothing. Unlike insert, this method returns no
   * row ids.
   */
  public void insertList(List<QualityTaskPointCacheBean> item) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction, so one failing row rolls back every row from this
    // call.
    __db.beginTransaction();
    try {
      // Binds and executes once per bean on the same compiled statement, in list order. With OR
      // REPLACE, a later bean that conflicts with an earlier one replaces it.
      __insertionAdapterOfQualityTaskPointCacheBean.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public void delPoints(String taskId, String lineValue) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared statement when it is free, or a new one when another call holds
    // it, so concurrent deletes do not overwrite each other's arguments.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelPoints.acquire();
    // taskId binds to placeholder 1 and lineValue to placeholder 2, the order of the WHERE clause.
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
    // The delete runs in its own transaction. If executeUpdateDelete throws, endTransaction rolls
    // it back and the exception reaches the caller.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction and inside finally, so the shared statement is returned even
      // when execution throws.
      __preparedStmtOfDelPoints.release(_stmt);
    }
  }

  /**
   * Empties the whole table for every user, task and line in a single transaction.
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
   * Note the argument order: userId first, then taskPointId, matching placeholders 1 and 2.
   */
  public QualityTaskPointCacheBean getPoint(final String userId, final String taskPointId) {
    // Looks up one point for one user. A null argument never matches.
    final String _sql = "SELECT * FROM qualitytaskpointcachebean WHERE userId= ? AND taskPointId=?";
    // The pooled query is sized for the two placeholders and must be released, which the finally
    // block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (taskPointId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskPointId);
    }
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices come from column names, so a change in the table's column order does not break the
      // mapping. A renamed or dropped column throws IllegalArgumentException here.
      final int _cursorIndexOfTaskPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskPointId");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfLineValue = CursorUtil.getColumnIndexOrThrow(_cursor, "lineValue");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfTaskJson = CursorUtil.getColumnIndexOrThrow(_cursor, "taskJson");
      final QualityTaskPointCacheBean _result;
      // Only the first row is used when several match. Returns null when none match.
      if(_cursor.moveToFirst()) {
        // A new bean is filled column by column. For SQL NULL values, the SQLite cursor returns
        // null from getString.
        _result = new QualityTaskPointCacheBean();
        final String _tmpTaskPointId;
        _tmpTaskPointId = _cursor.getString(_cursorIndexOfTaskPointId);
        _result.setTaskPointId(_tmpTaskPointId);
        final String _tmpTaskId;
        _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        _result.setTaskId(_tmpTaskId);
        final String _tmpLineValue;
        _tmpLineValue = _cursor.getString(_cursorIndexOfLineValue);
        _result.setLineValue(_tmpLineValue);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _result.setAddress(_tmpAddress);
        final String _tmpTaskJson;
        _tmpTaskJson = _cursor.getString(_cursorIndexOfTaskJson);
        _result.setTaskJson(_tmpTaskJson);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, on success, on a null result and on
      // exceptions alike.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Each matching row becomes one new bean, in the order the cursor returns them. The query has no
   * ORDER BY, so that order is not fixed by SQL.
   */
  public List<QualityTaskPointCacheBean> getPointList(final String userId, final String taskId,
      final String lineValue) {
    // Every point of one task and line for one user. A null argument never matches, which gives an
    // empty list.
    final String _sql = "SELECT * FROM qualitytaskpointcachebean WHERE userId= ? AND taskId=? AND lineValue=?";
    // Three placeholders: userId, taskId and lineValue, bound below in that order.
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
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTaskPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskPointId");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfLineValue = CursorUtil.getColumnIndexOrThrow(_cursor, "lineValue");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfTaskJson = CursorUtil.getColumnIndexOrThrow(_cursor, "taskJson");
      // The indices are computed once, outside the row loop, and reused for every row. With no
      // matches the result is an empty list, never null.
      final List<QualityTaskPointCacheBean> _result = new ArrayList<QualityTaskPointCacheBean>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once. Because the
      // list was presized to getCount, 4 rows give 4 entries without the list growing.
      while(_cursor.moveToNext()) {
        final QualityTaskPointCacheBean _item;
        _item = new QualityTaskPointCacheBean();
        final String _tmpTaskPointId;
        _tmpTaskPointId = _cursor.getString(_cursorIndexOfTaskPointId);
        _item.setTaskPointId(_tmpTaskPointId);
        final String _tmpTaskId;
        _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        _item.setTaskId(_tmpTaskId);
        final String _tmpLineValue;
        _tmpLineValue = _cursor.getString(_cursorIndexOfLineValue);
        _item.setLineValue(_tmpLineValue);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpTaskJson;
        _tmpTaskJson = _cursor.getString(_cursorIndexOfTaskJson);
        _item.setTaskJson(_tmpTaskJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is handed back. Both happen on every path,
      // including exceptions.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column is a String that SQLite stores directly, so no type
   * converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
