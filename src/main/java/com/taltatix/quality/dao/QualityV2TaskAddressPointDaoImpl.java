/*
 * Stores, deletes and reads point rows keyed by task, address and point id, each write running in
 * its own transaction on the shared RoomDatabase. Writes go through one insertion adapter whose
 * bind order must follow its column list, while most deletes take a prebuilt shared statement that
 * is acquired, bound, run inside a transaction and then released in a finally block. Reads bind
 * their arguments to a pooled query, map each cursor row onto a new entity by column name, and
 * close the cursor and release the query in finally. deletePoints differs from the other deletes:
 * it compiles a fresh statement on each call and closes it afterwards instead of using a shared
 * holder.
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

import com.taltatix.quality.entity.QualityV2TaskAddressPointItemTable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * DAO for point-level rows under a task address. Each row holds taskPointId, taskId, address,
 * userId, dataJson and submitState, all as text.
 */
public final class QualityV2TaskAddressPointDaoImpl implements QualityV2TaskAddressPointItemDao {
  /**
   * Every method opens and ends its transactions on this one database. The statement holders below
   * are built against it too.
   */
  private final RoomDatabase __db;

  /**
   * Shared by insertPoint and insertList, so both get the same replace-on-conflict behaviour and
   * the same binding.
   */
  private final EntityInsertionAdapter<QualityV2TaskAddressPointItemTable> __insertionAdapterOfQualityV2TaskAddressPointItemTable;

  /**
   * Backs the three-argument del, which matches taskId, address and taskPointId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDel;

  /**
   * Backs the two-argument del overload; the unsuffixed statement backs the three-argument one.
   */
  private final SharedSQLiteStatement __preparedStmtOfDel_1;

  private final SharedSQLiteStatement __preparedStmtOfDelByTaskId;

  private final SharedSQLiteStatement __preparedStmtOfDelAll;

  /**
   * Only builds the adapter and statement holders. No SQL is run here.
   */
  public QualityV2TaskAddressPointDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQualityV2TaskAddressPointItemTable = new EntityInsertionAdapter<QualityV2TaskAddressPointItemTable>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE replaces a row that clashes on a unique or primary key instead of failing.
        // All six values are bound as text, with nulls bound as SQL NULL.
        return "INSERT OR REPLACE INTO `QualityV2TaskAddressPointItemTable` (`taskPointId`,`taskId`,`address`,`userId`,`dataJson`,`submitState`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QualityV2TaskAddressPointItemTable value) {
        // Each bind index must match the position of its column in the INSERT column list above;
        // for example, index 3 is address. Reordering one without the other stores values in the
        // wrong columns.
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
        if (value.getAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddress());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        if (value.getDataJson() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDataJson());
        }
        // submitState is stored as a string, not a number or flag; whatever the getter returns is
        // kept as is.
        if (value.getSubmitState() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubmitState());
        }
      }
    };
    this.__preparedStmtOfDel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The narrowest delete: one point at one address of one task. None of the delete
        // statements filter on userId, so matching rows of every user are removed.
        final String _query = "DELETE  FROM QualityV2TaskAddressPointItemTable WHERE taskId= ? AND address=? AND taskPointId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDel_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A wider delete: every point at the given address of the task, whatever its taskPointId.
        final String _query = "DELETE  FROM QualityV2TaskAddressPointItemTable WHERE taskId= ? AND address=?";
        return _query;
      }
    };
    this.__preparedStmtOfDelByTaskId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM QualityV2TaskAddressPointItemTable WHERE taskId= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM QualityV2TaskAddressPointItemTable";
        return _query;
      }
    };
  }

  @Override
  public void insertPoint(final QualityV2TaskAddressPointItemTable item) {
    // The check runs before beginTransaction, so a call made inside a suspending transaction fails
    // before anything is written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Unlike insertList, this writes one item. No rowid is returned.
      __insertionAdapterOfQualityV2TaskAddressPointItemTable.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public void insertList(final List<QualityV2TaskAddressPointItemTable> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so either all items are stored or none are.
      // An empty list writes nothing.
      __insertionAdapterOfQualityV2TaskAddressPointItemTable.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the rows that match all three values. A null in any argument matches nothing, because
   * "= NULL" is never true.
   */
  public void del(final String taskId, final String address, final String taskPointId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken from its holder here and handed back in the finally block
    // below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDel.acquire();
    int _argIndex = 1;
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
    _argIndex = 3;
    if (taskPointId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, taskPointId);
    }
    // Arguments are bound before the transaction opens. Only the execution runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the holder gets the statement back even when the delete
      // throws.
      __preparedStmtOfDel.release(_stmt);
    }
  }

  /**
   * Overload without taskPointId: clears all points under the address of the task.
   */
  public void del(final String taskId, final String address) {
    __db.assertNotSuspendingTransaction();
    // Must use the two-placeholder holder: the three-placeholder one would leave taskPointId
    // unbound for this query.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDel_1.acquire();
    int _argIndex = 1;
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
      __db.endTransaction();
      __preparedStmtOfDel_1.release(_stmt);
    }
  }

  /**
   * Removes every point row of the task across all addresses and users.
   */
  @Override
  public void deleteTask(final String taskId) {
    __db.assertNotSuspendingTransaction();
    // Unlike getPointsByTask, there is no address or userId filter, so one call empties the task's
    // points for all users.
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
    // No arguments are bound, and every row in the table is deleted whatever its task or user.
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

  @Override
  public List<QualityV2TaskAddressPointItemTable> getPointsByTask(final String taskId, final String address,
      final String userId) {
    // Unlike the deletes, this read is scoped to one user as well as the task and address.
    final String _sql = "SELECT * FROM QualityV2TaskAddressPointItemTable WHERE  taskId=? AND address=? AND userId=?";
    // The second argument is the number of placeholders in _sql. It must stay at 3 for the three
    // bindings below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    _argIndex = 2;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The assertion runs after binding and before the query touches the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. A missing column throws here
      // instead of reading the wrong field.
      final int _cursorIndexOfTaskPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskPointId");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDataJson = CursorUtil.getColumnIndexOrThrow(_cursor, "dataJson");
      final int _cursorIndexOfSubmitState = CursorUtil.getColumnIndexOrThrow(_cursor, "submitState");
      // Presized to the row count. An empty result gives an empty list, never null.
      final List<QualityV2TaskAddressPointItemTable> _result = new ArrayList<QualityV2TaskAddressPointItemTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final QualityV2TaskAddressPointItemTable _item;
        _item = new QualityV2TaskAddressPointItemTable();
        final String _tmpTaskPointId;
        // getString returns null for a NULL column, so fields stored as NULL come back as null on
        // the entity.
        _tmpTaskPointId = _cursor.getString(_cursorIndexOfTaskPointId);
        _item.setTaskPointId(_tmpTaskPointId);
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
        final String _tmpSubmitState;
        _tmpSubmitState = _cursor.getString(_cursorIndexOfSubmitState);
        _item.setSubmitState(_tmpSubmitState);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both happen in finally, so neither leaks
      // when mapping throws. The query must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public QualityV2TaskAddressPointItemTable getPoint(final String taskPointId,
      final String taskId, final String address, final String userId) {
    // All four columns must match. A null in any argument makes the query return no row, so the
    // method returns null.
    final String _sql = "SELECT * FROM QualityV2TaskAddressPointItemTable WHERE taskPointId=? AND taskId=? AND address=? AND userId=?";
    // Four placeholders, bound in the order taskPointId, taskId, address, userId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (taskPointId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskPointId);
    }
    _argIndex = 2;
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    _argIndex = 3;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    _argIndex = 4;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTaskPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskPointId");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDataJson = CursorUtil.getColumnIndexOrThrow(_cursor, "dataJson");
      final int _cursorIndexOfSubmitState = CursorUtil.getColumnIndexOrThrow(_cursor, "submitState");
      final QualityV2TaskAddressPointItemTable _result;
      // Only the first matching row is read, so if several rows match, the rest are ignored. No
      // match returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        _result = new QualityV2TaskAddressPointItemTable();
        final String _tmpTaskPointId;
        _tmpTaskPointId = _cursor.getString(_cursorIndexOfTaskPointId);
        _result.setTaskPointId(_tmpTaskPointId);
        final String _tmpTaskId;
        _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        _result.setTaskId(_tmpTaskId);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _result.setAddress(_tmpAddress);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpDataJson;
        _tmpDataJson = _cursor.getString(_cursorIndexOfDataJson);
        _result.setDataJson(_tmpDataJson);
        final String _tmpSubmitState;
        _tmpSubmitState = _cursor.getString(_cursorIndexOfSubmitState);
        _result.setSubmitState(_tmpSubmitState);
      } else {
        // No match leaves the result null, and null is what the caller receives.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The only delete that filters on userId. It removes one user's points at an address of a task
   * and leaves other users' rows in place.
   */
  @Override
  public void deletePoints(final String taskId, final String address, final String userId) {
    __db.assertNotSuspendingTransaction();
    // Compiled fresh on every call instead of taken from a shared holder, so it is closed in
    // finally rather than released.
    final SupportSQLiteStatement _stmt = __db.compileStatement(
        "DELETE  FROM QualityV2TaskAddressPointItemTable WHERE taskId= ? AND address=? AND userId=?");
    // Array order must follow the placeholder order in the SQL. SQLite parameters start at 1, so
    // _args[2] (userId) binds to parameter 3.
    final String[] _args = {taskId, address, userId};
    for (int _i = 0; _i < _args.length; _i++) {
      if (_args[_i] == null) {
        _stmt.bindNull(_i + 1);
      } else {
        _stmt.bindString(_i + 1, _args[_i]);
      }
    }
    // As in the other deletes, binding happens before the transaction opens.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Close is declared to throw IOException. It is caught here so that it does not propagate
      // out of the finally block.
      try {
        _stmt.close();
      } catch (IOException _e) {
      }
    }
  }

  /**
   * Every column maps to a String, so no type converters are listed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
