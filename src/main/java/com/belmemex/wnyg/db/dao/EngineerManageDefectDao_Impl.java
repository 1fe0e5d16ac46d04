/*
 * Stores and reads defect records in a local Room/SQLite table, partitioned by a user id column.
 * Writes go through one insert adapter that replaces conflicting rows, and reads rebuild beans
 * from a cursor column by column. Deletes reuse one shared compiled statement. Every method runs
 * synchronously on the caller's thread and wraps its writes in a database transaction. All
 * operations key on userId, so a null id binds SQL NULL, which matches no row in an equality test.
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

import com.belmemex.wnyg.entity.response.EngineerManageDefectBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EngineerManageDefectDao_Impl implements EngineerManageDefectDao {
  /**
   * Database handle shared by the adapter, the delete statement and the query; every transaction
   * here begins and ends on it.
   */
  private final RoomDatabase __db;

  /**
   * Reuses one compiled INSERT statement across calls; its column list and bind order define how a
   * bean is laid out in a row.
   */
  private final EntityInsertionAdapter<EngineerManageDefectBean> __insertionAdapterOfEngineerManageDefectBean;

  /**
   * Single cached DELETE statement; each use must acquire it, bind, and release it so the next
   * deleteAll can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public EngineerManageDefectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEngineerManageDefectBean = new EntityInsertionAdapter<EngineerManageDefectBean>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a new row that collides with an existing key replaces the old
        // row instead of failing. The eleven column names here must stay in the same order as the
        // bind indexes 1 to 11 below.
        return "INSERT OR REPLACE INTO `EngineerManageDefectBean` (`id`,`name`,`value`,`relatedHealthId`,`relatedHealthName`,`relatedHealthValue`,`remark`,`createdName`,`updatedAt`,`userId`,`saveTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EngineerManageDefectBean value) {
        // Each null getter is bound as SQL NULL, since bindString does not accept a null value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        if (value.getRelatedHealthId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRelatedHealthId());
        }
        if (value.getRelatedHealthName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRelatedHealthName());
        }
        if (value.getRelatedHealthValue() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRelatedHealthValue());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRemark());
        }
        if (value.getCreatedName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatedName());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUpdatedAt());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserId());
        }
        // saveTime is a boxed Long, so it can also be NULL; otherwise it is stored as an integer
        // through bindLong.
        if (value.getSaveTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getSaveTime());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite compares table names case-insensitively, so this lowercase name targets the table
        // the insert writes to; only the given user's rows are removed.
        return "DELETE  FROM engineermanagedefectbean WHERE userId= ?";
      }
    };
  }

  @Override
  public void insertList(List<EngineerManageDefectBean> defects) {
    // Room guard run before any blocking database work.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back, so inserting 5 beans where the 4th fails stores none
    // of them.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEngineerManageDefectBean.insert(defects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(String userId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement; the matching release in finally returns it even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // A null userId binds NULL, and userId = NULL is never true in SQL, so nothing is deleted.
    if (userId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<EngineerManageDefectBean> getAll(String userId) {
    final String _sql = "SELECT * FROM engineermanagedefectbean WHERE userId= ?";
    // Borrows a pooled query object sized for one argument; it is released in finally after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal; the cursor must be closed in the finally block
    // below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once before the loop; getColumnIndexOrThrow fails fast if the
      // table lacks a column the bean expects.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfRelatedHealthId = CursorUtil.getColumnIndexOrThrow(_cursor, "relatedHealthId");
      final int _cursorIndexOfRelatedHealthName = CursorUtil.getColumnIndexOrThrow(_cursor, "relatedHealthName");
      final int _cursorIndexOfRelatedHealthValue = CursorUtil.getColumnIndexOrThrow(_cursor, "relatedHealthValue");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "createdName");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      // Pre-sizes the list to the row count; zero matching rows yields an empty list, not null.
      final List<EngineerManageDefectBean> _result = new ArrayList<EngineerManageDefectBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EngineerManageDefectBean _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final String _tmpRelatedHealthId;
        if (_cursor.isNull(_cursorIndexOfRelatedHealthId)) {
          _tmpRelatedHealthId = null;
        } else {
          _tmpRelatedHealthId = _cursor.getString(_cursorIndexOfRelatedHealthId);
        }
        final String _tmpRelatedHealthName;
        if (_cursor.isNull(_cursorIndexOfRelatedHealthName)) {
          _tmpRelatedHealthName = null;
        } else {
          _tmpRelatedHealthName = _cursor.getString(_cursorIndexOfRelatedHealthName);
        }
        final String _tmpRelatedHealthValue;
        if (_cursor.isNull(_cursorIndexOfRelatedHealthValue)) {
          _tmpRelatedHealthValue = null;
        } else {
          _tmpRelatedHealthValue = _cursor.getString(_cursorIndexOfRelatedHealthValue);
        }
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        final String _tmpCreatedName;
        if (_cursor.isNull(_cursorIndexOfCreatedName)) {
          _tmpCreatedName = null;
        } else {
          _tmpCreatedName = _cursor.getString(_cursorIndexOfCreatedName);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        // The constructor takes only the first nine columns. userId and saveTime are not
        // constructor parameters, so setters fill them in afterwards.
        _item = new EngineerManageDefectBean(_tmpId,_tmpName,_tmpValue,_tmpRelatedHealthId,_tmpRelatedHealthName,_tmpRelatedHealthValue,_tmpRemark,_tmpCreatedName,_tmpUpdatedAt);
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
          // getLong is reached only for non-null cells, so a NULL saveTime comes back as null.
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
   * The entity has no columns that need type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
