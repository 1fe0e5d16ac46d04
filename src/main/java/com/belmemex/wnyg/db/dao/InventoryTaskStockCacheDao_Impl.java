package com.belmemex.wnyg.db.dao;

import android.database.Cursor;

import androidx.room.j0;
import androidx.room.m0;
import androidx.room.p0;
import androidx.room.s0.a;
import androidx.room.s0.b_2;
import androidx.room.w;

import c.r.a.k_2;

import com.belmemex.wnyg.db.entity.InventoryTaskStockCacheBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the InventoryTaskStockCacheBean table. Every method runs synchronously on the
 * calling thread and first asserts that it is not inside a suspending transaction.
 */
public final class InventoryTaskStockCacheDao_Impl implements InventoryTaskStockCacheDao {
  private final j0 __db;

  private final w<InventoryTaskStockCacheBean> __insertionAdapterOfInventoryTaskStockCacheBean;

  private final p0 __preparedStmtOfDelete;

  private final p0 __preparedStmtOfDeleteByTaskId;

  private final p0 __preparedStmtOfDeleteAll;

  public InventoryTaskStockCacheDao_Impl(j0 __db) {
    this.__db = __db;
    this.__insertionAdapterOfInventoryTaskStockCacheBean = new w<InventoryTaskStockCacheBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that collides with an existing one on a unique or primary key
        // overwrites it instead of failing, so saving the same entry again updates it.
        return "INSERT OR REPLACE INTO `InventoryTaskStockCacheBean` (`taskId`,`taskStockId`,`stockId`,`taskSaveJson`,`userId`,`saveTime`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(k_2 statement, InventoryTaskStockCacheBean value) {
        // Bind positions 1 to 6 follow the column order in the INSERT above. Reordering one side
        // without the other puts values into the wrong columns. Only saveTime is numeric; the
        // other five are text.
        if (value.getTaskId() == null) {
          statement.e0(1);
        } else {
          statement.l(1, value.getTaskId());
        }
        if (value.getTaskStockId() == null) {
          statement.e0(2);
        } else {
          statement.l(2, value.getTaskStockId());
        }
        if (value.getStockId() == null) {
          statement.e0(3);
        } else {
          statement.l(3, value.getStockId());
        }
        if (value.getTaskSaveJson() == null) {
          statement.e0(4);
        } else {
          statement.l(4, value.getTaskSaveJson());
        }
        if (value.getUserId() == null) {
          statement.e0(5);
        } else {
          statement.l(5, value.getUserId());
        }
        if (value.getSaveTime() == null) {
          statement.e0(6);
        } else {
          statement.A(6, value.getSaveTime());
        }
      }
    };
    this.__preparedStmtOfDelete = new p0(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM InventoryTaskStockCacheBean WHERE taskId= ? AND taskStockId=? AND stockId=?";
      }
    };
    this.__preparedStmtOfDeleteByTaskId = new p0(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM InventoryTaskStockCacheBean WHERE taskId= ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new p0(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM InventoryTaskStockCacheBean";
      }
    };
  }

  @Override
  public void insert(final List<InventoryTaskStockCacheBean> list) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction. If any row fails, endTransaction in finally rolls
    // back every row of this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfInventoryTaskStockCacheBean.insert(list);
      // This must run before endTransaction; without it the finally block discards the inserts.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String taskId, final String taskStockId, final String stockId) {
    __db.assertNotSuspendingTransaction();
    final k_2 _stmt = __preparedStmtOfDelete.acquire();
    // SQL equality never matches NULL, so a row stored with NULL in any of the three key columns
    // cannot be deleted through this method.
    if (taskId == null) {
      _stmt.e0(1);
    } else {
      _stmt.l(1, taskId);
    }
    if (taskStockId == null) {
      _stmt.e0(2);
    } else {
      _stmt.l(2, taskStockId);
    }
    if (stockId == null) {
      _stmt.e0(3);
    } else {
      _stmt.l(3, stockId);
    }
    // Parameters are bound before the transaction opens. The statement runs inside it, so the
    // delete commits only after setTransactionSuccessful.
    __db.beginTransaction();
    try {
      _stmt.m();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The prepared statement object is reused across calls, so it is handed back even when
      // execution throws.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteByTaskId(final String taskId) {
    __db.assertNotSuspendingTransaction();
    final k_2 _stmt = __preparedStmtOfDeleteByTaskId.acquire();
    if (taskId == null) {
      _stmt.e0(1);
    } else {
      _stmt.l(1, taskId);
    }
    __db.beginTransaction();
    try {
      _stmt.m();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByTaskId.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Removes every cached row regardless of task or user.
    final k_2 _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.m();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<InventoryTaskStockCacheBean> getById(final String taskId, final String taskStockId,
      final String stockId) {
    // Returns a list rather than one row, since nothing here limits the match to a single row. No
    // match gives an empty list, never null.
    final String _sql = "SELECT * FROM InventoryTaskStockCacheBean WHERE taskId= ? AND taskStockId=? AND stockId=?";
    final m0 _statement = m0.i(_sql, 3);
    if (taskId == null) {
      _statement.e0(1);
    } else {
      _statement.l(1, taskId);
    }
    if (taskStockId == null) {
      _statement.e0(2);
    } else {
      _statement.l(2, taskStockId);
    }
    if (stockId == null) {
      _statement.e0(3);
    } else {
      _statement.l(3, stockId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTaskId = a.e(_cursor, "taskId");
      final int _cursorIndexOfTaskStockId = a.e(_cursor, "taskStockId");
      final int _cursorIndexOfStockId = a.e(_cursor, "stockId");
      final int _cursorIndexOfTaskSaveJson = a.e(_cursor, "taskSaveJson");
      final int _cursorIndexOfUserId = a.e(_cursor, "userId");
      final int _cursorIndexOfSaveTime = a.e(_cursor, "saveTime");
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
          // saveTime is read as a Long so that a NULL column stays null instead of becoming 0.
          _tmpSaveTime = _cursor.getLong(_cursorIndexOfSaveTime);
        }
        _item.setSaveTime(_tmpSaveTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally releases the cursor even if a setter throws partway through the rows.
      _cursor.close();
      _statement.s();
    }
  }

  @Override
  public List<InventoryTaskStockCacheBean> getAll(final String taskId) {
    // Despite the method name, only rows for the given taskId are returned. A row whose taskId is
    // NULL never matches.
    final String _sql = "SELECT * FROM InventoryTaskStockCacheBean WHERE taskId= ?";
    final m0 _statement = m0.i(_sql, 1);
    if (taskId == null) {
      _statement.e0(1);
    } else {
      _statement.l(1, taskId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTaskId = a.e(_cursor, "taskId");
      final int _cursorIndexOfTaskStockId = a.e(_cursor, "taskStockId");
      final int _cursorIndexOfStockId = a.e(_cursor, "stockId");
      final int _cursorIndexOfTaskSaveJson = a.e(_cursor, "taskSaveJson");
      final int _cursorIndexOfUserId = a.e(_cursor, "userId");
      final int _cursorIndexOfSaveTime = a.e(_cursor, "saveTime");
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
      _statement.s();
    }
  }

  /**
   * No type converters are needed because every column maps to String or Long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
