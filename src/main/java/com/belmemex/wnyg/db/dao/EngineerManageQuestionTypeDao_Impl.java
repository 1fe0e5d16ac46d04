/*
 * Caches question-type entries per user in a Room/SQLite table. An insert adapter that replaces
 * rows on conflict serves the single and list inserts inside transactions. A shared DELETE
 * statement removes one user's rows, and getList returns the entries for a user and a standard
 * type value. Null arguments bind as SQL NULL and so match nothing.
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

import com.belmemex.wnyg.entity.response.EngineerManageQuestionTypeBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EngineerManageQuestionTypeDao_Impl implements EngineerManageQuestionTypeDao {
  private final RoomDatabase __db;

  /**
   * Reused insert statement that binds five columns in the order listed in its query.
   */
  private final EntityInsertionAdapter<EngineerManageQuestionTypeBean> __insertionAdapterOfEngineerManageQuestionTypeBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public EngineerManageQuestionTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEngineerManageQuestionTypeBean = new EntityInsertionAdapter<EngineerManageQuestionTypeBean>(__db) {
      @Override
      public String createQuery() {
        // Replaces any existing row with a clashing key; the column order here must match bind
        // indexes 1 to 5.
        return "INSERT OR REPLACE INTO `EngineerManageQuestionTypeBean` (`id`,`name`,`standardTypeValue`,`userId`,`updateTime`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EngineerManageQuestionTypeBean value) {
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
        if (value.getStandardTypeValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStandardTypeValue());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        // updateTime is a boxed Long, bound as NULL when absent.
        if (value.getUpdateTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getUpdateTime());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite treats table names case-insensitively, so this statement hits the same table the
        // insert fills.
        return "DELETE  FROM engineermanagequestiontypebean WHERE userId= ?";
      }
    };
  }

  @Override
  public void insert(EngineerManageQuestionTypeBean type) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, endTransaction runs without a success mark and the change is rolled
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEngineerManageQuestionTypeBean.insert(type);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(List<EngineerManageQuestionTypeBean> types) {
    __db.assertNotSuspendingTransaction();
    // The whole list commits or rolls back together.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEngineerManageQuestionTypeBean.insert(types);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(String userId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in finally so it can be acquired again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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
  public List<EngineerManageQuestionTypeBean> getList(String userId, String standardTypeValue) {
    final String _sql = "SELECT * FROM engineermanagequestiontypebean WHERE userId= ? AND standardTypeValue=?";
    // Placeholder 1 takes userId and placeholder 2 takes standardTypeValue.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    if (standardTypeValue == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, standardTypeValue);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are fetched once; a missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStandardTypeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "standardTypeValue");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final List<EngineerManageQuestionTypeBean> _result = new ArrayList<EngineerManageQuestionTypeBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EngineerManageQuestionTypeBean _item;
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
        // Only id and name are constructor arguments; the other three columns come through
        // setters.
        _item = new EngineerManageQuestionTypeBean(_tmpId,_tmpName);
        final String _tmpStandardTypeValue;
        if (_cursor.isNull(_cursorIndexOfStandardTypeValue)) {
          _tmpStandardTypeValue = null;
        } else {
          _tmpStandardTypeValue = _cursor.getString(_cursorIndexOfStandardTypeValue);
        }
        _item.setStandardTypeValue(_tmpStandardTypeValue);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Long _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          // Read only for non-null cells, so a NULL updateTime comes back as null.
          _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(_tmpUpdateTime);
        _result.add(_item);
      }
      // No match returns an empty list, not null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
