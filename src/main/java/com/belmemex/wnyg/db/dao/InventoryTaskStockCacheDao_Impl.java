/*
 * Stores and reads cached stock-task save data in the Room table InventoryTaskStockCacheBean.
 * Writes go through one reusable insertion adapter or one of three shared delete statements, each
 * inside its own transaction. The two readers build pooled queries and map every cursor row to a
 * new bean. Null arguments and null bean fields are bound as SQL NULL, and NULL columns read back
 * as null fields, so saveTime round-trips as a boxed Long. Every method here except
 * getRequiredConverters first asserts that the caller is not inside a suspending transaction.
 */
package com.belmemex.wnyg.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.belmemex.wnyg.db.entity.InventoryTaskStockCacheBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InventoryTaskStockCacheDao_Impl implements InventoryTaskStockCacheDao {
  /**
   * Database that owns the connection and the transactions for every statement below.
   */
  private final RoomDatabase __db;

  /**
   * Created once in the constructor and reused for each insert call.
   */
  private final EntityInsertionAdapter<InventoryTaskStockCacheBean> __insertionAdapterOfInventoryTaskStockCacheBean;

  /**
   * Each SharedSQLiteStatement hands out a reusable compiled statement through acquire, and
   * callers must give it back through release after use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByTaskId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public InventoryTaskStockCacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInventoryTaskStockCacheBean = new EntityInsertionAdapter<InventoryTaskStockCacheBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that breaks a primary-key or unique constraint replaces the
        // stored row instead of failing the insert.
        return "INSERT OR REPLACE INTO `InventoryTaskStockCacheBean` (`taskId`,`taskStockId`,`stockId`,`taskSaveJson`,`userId`,`saveTime`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, InventoryTaskStockCacheBean value) {
        if (value.getTaskId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getTaskId());
        }
        if (value.getTaskStockId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTaskStockId());
        }
        if (value.getStockId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getStockId());
        }
        if (value.getTaskSaveJson() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getTaskSaveJson());
        }
        if (value.getUserId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getUserId());
        }
        if (value.getSaveTime() == null) {
          statement.bindNull(6);
        } else {
          // The Long is unboxed here, which is only reached after the null check above.
          statement.bindLong(6, value.getSaveTime());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes only rows that match all three ids. A null argument is bound as NULL, and NULL
        // never compares equal in SQL, so that call deletes nothing.
        return "DELETE FROM InventoryTaskStockCacheBean WHERE taskId= ? AND taskStockId=? AND stockId=?";
      }
    };
    this.__preparedStmtOfDeleteByTaskId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Uses != so it removes every row whose taskId differs from the argument and keeps that
        // task's rows. For example, with rows for tasks A, B and C, passing B leaves only the B
        // rows. Rows with a NULL taskId survive, and a null argument deletes nothing, because a
        // comparison with NULL is never true.
        return "DELETE FROM InventoryTaskStockCacheBean WHERE taskId != ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM InventoryTaskStockCacheBean";
      }
    };
  }

  /**
   * Inserts the whole list in one transaction, so either every bean is written or, if any insert
   * throws, none are.
   */
  @Override
  public void insert(final List<InventoryTaskStockCacheBean> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInventoryTaskStockCacheBean.insert(list);
      // Marks the transaction for commit; if this line is never reached, endTransaction rolls the
      // transaction back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String taskId, final String taskStockId, final String stockId) {
    __db.assertNotSuspendingTransaction();
    // Acquired before binding and released in the finally block, so the shared statement is freed
    // even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    if (taskId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, taskId);
    }
    if (taskStockId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, taskStockId);
    }
    if (stockId == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, stockId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteByTaskId(final String taskId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTaskId.acquire();
    if (taskId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, taskId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByTaskId.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // With nothing to bind, this one statement empties the whole table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns an empty list, never null, when nothing matches. Any null id is bound as NULL, so that
   * call always gets an empty list.
   */
  @Override
  public List<InventoryTaskStockCacheBean> getById(final String taskId, final String taskStockId,
      final String stockId) {
    final String _sql = "SELECT * FROM InventoryTaskStockCacheBean WHERE taskId= ? AND taskStockId=? AND stockId=?";
    // Borrows a pooled query sized for three arguments; the release in the finally block returns
    // it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    if (taskId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, taskId);
    }
    if (taskStockId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, taskStockId);
    }
    if (stockId == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, stockId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // rather than letting the loop read a wrong index.
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfTaskStockId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskStockId");
      final int _cursorIndexOfStockId = CursorUtil.getColumnIndexOrThrow(_cursor, "stockId");
      final int _cursorIndexOfTaskSaveJson = CursorUtil.getColumnIndexOrThrow(_cursor, "taskSaveJson");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      // Presized to the row count, so the list does not have to grow as rows are added.
      final List<InventoryTaskStockCacheBean> _result = new ArrayList<InventoryTaskStockCacheBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final InventoryTaskStockCacheBean _item;
        _item = new InventoryTaskStockCacheBean();
        final String _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        }
        _item.setTaskId(_tmpTaskId);
        final String _tmpTaskStockId;
        if (_cursor.isNull(_cursorIndexOfTaskStockId)) {
          _tmpTaskStockId = null;
        } else {
          _tmpTaskStockId = _cursor.getString(_cursorIndexOfTaskStockId);
        }
        _item.setTaskStockId(_tmpTaskStockId);
        final String _tmpStockId;
        if (_cursor.isNull(_cursorIndexOfStockId)) {
          _tmpStockId = null;
        } else {
          _tmpStockId = _cursor.getString(_cursorIndexOfStockId);
        }
        _item.setStockId(_tmpStockId);
        final String _tmpTaskSaveJson;
        if (_cursor.isNull(_cursorIndexOfTaskSaveJson)) {
          _tmpTaskSaveJson = null;
        } else {
          _tmpTaskSaveJson = _cursor.getString(_cursorIndexOfTaskSaveJson);
        }
        _item.setTaskSaveJson(_tmpTaskSaveJson);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Long _tmpSaveTime;
        // Checked before getLong, so a NULL saveTime stays null instead of being read as a number.
        if (_cursor.isNull(_cursorIndexOfSaveTime)) {
          _tmpSaveTime = null;
        } else {
          _tmpSaveTime = _cursor.getLong(_cursorIndexOfSaveTime);
        }
        _item.setSaveTime(_tmpSaveTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and releases the pooled query even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<InventoryTaskStockCacheBean> getAll(final String taskId) {
    // Filters on taskId alone, so it returns every cached stock row for that task. A null taskId
    // matches no rows.
    final String _sql = "SELECT * FROM InventoryTaskStockCacheBean WHERE taskId= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (taskId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, taskId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfTaskStockId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskStockId");
      final int _cursorIndexOfStockId = CursorUtil.getColumnIndexOrThrow(_cursor, "stockId");
      final int _cursorIndexOfTaskSaveJson = CursorUtil.getColumnIndexOrThrow(_cursor, "taskSaveJson");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final List<InventoryTaskStockCacheBean> _result = new ArrayList<InventoryTaskStockCacheBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final InventoryTaskStockCacheBean _item;
        _item = new InventoryTaskStockCacheBean();
        final String _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        }
        _item.setTaskId(_tmpTaskId);
        final String _tmpTaskStockId;
        if (_cursor.isNull(_cursorIndexOfTaskStockId)) {
          _tmpTaskStockId = null;
        } else {
          _tmpTaskStockId = _cursor.getString(_cursorIndexOfTaskStockId);
        }
        _item.setTaskStockId(_tmpTaskStockId);
        final String _tmpStockId;
        if (_cursor.isNull(_cursorIndexOfStockId)) {
          _tmpStockId = null;
        } else {
          _tmpStockId = _cursor.getString(_cursorIndexOfStockId);
        }
        _item.setStockId(_tmpStockId);
        final String _tmpTaskSaveJson;
        if (_cursor.isNull(_cursorIndexOfTaskSaveJson)) {
          _tmpTaskSaveJson = null;
        } else {
          _tmpTaskSaveJson = _cursor.getString(_cursorIndexOfTaskSaveJson);
        }
        _item.setTaskSaveJson(_tmpTaskSaveJson);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Long _tmpSaveTime;
        if (_cursor.isNull(_cursorIndexOfSaveTime)) {
          _tmpSaveTime = null;
        } else {
          _tmpSaveTime = _cursor.getLong(_cursorIndexOfSaveTime);
        }
        _item.setSaveTime(_tmpSaveTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because no column here needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
