/*
 * Stores and queries EngineerManageTaskBean rows in SQLite through Room. Inserts go through one
 * insertion adapter. Deletes and updates go through execute, which binds string arguments into a
 * shared prepared statement and runs it in its own transaction. Reads go through queryList and
 * read, which build one bean per cursor row, and first reduces a list to its first row or null.
 */
package com.belmemex.wnyg.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.belmemex.wnyg.db.entity.EngineerManageTaskBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for EngineerManageTaskBean rows, one per (task, equipment), each scoped by
 * userId. Every method runs on the calling thread.
 */
public final class EngineerManageTaskDao_Impl implements EngineerManageTaskDao {
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so an insert that clashes with an existing row's key or unique
   * constraint removes that row and writes the new one instead of failing.
   */
  private final EntityInsertionAdapter<EngineerManageTaskBean> __insertionAdapterOfEngineerManageTaskBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTask;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTask_1;

  private final SharedSQLiteStatement __preparedStmtOfDelNoUserTask;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTaskState;

  public EngineerManageTaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEngineerManageTaskBean = new EntityInsertionAdapter<EngineerManageTaskBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `EngineerManageTaskBean` (`taskId`,`equipmentId`,`equipmentName`,`taskStatus`,`taskJson`,`updateTime`,`userId`,`submitState`,`recordId`,`planCategory`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EngineerManageTaskBean value) {
        // Nullable strings go through bindText; updateTime and submitState are primitives, so they
        // always bind as numbers.
        bindText(stmt, 1, value.getTaskId());
        bindText(stmt, 2, value.getEquipmentId());
        bindText(stmt, 3, value.getEquipmentName());
        bindText(stmt, 4, value.getTaskStatus());
        bindText(stmt, 5, value.getTaskJson());
        stmt.bindLong(6, value.getUpdateTime());
        bindText(stmt, 7, value.getUserId());
        stmt.bindLong(8, value.getSubmitState());
        bindText(stmt, 9, value.getRecordId());
        bindText(stmt, 10, value.getPlanCategory());
      }
    };
    this.__preparedStmtOfDeleteTask = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite reads == as =. A null userId or taskId compares as NULL, so it matches and
        // deletes no row.
        return "DELETE FROM EngineerManageTaskBean WHERE userId == ? AND taskId == ?";
      }
    };
    this.__preparedStmtOfDeleteTask_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM EngineerManageTaskBean WHERE userId == ? AND taskId == ? AND equipmentId == ?";
      }
    };
    this.__preparedStmtOfDelNoUserTask = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes the rows of every other user; rows whose userId is NULL are kept, because NULL
        // != ? is never true.
        return "DELETE FROM EngineerManageTaskBean WHERE userId != ?";
      }
    };
    this.__preparedStmtOfUpdateTaskState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on taskId alone, so rows of the same task under every userId get the new status.
        return "UPDATE EngineerManageTaskBean SET taskStatus = ? WHERE taskId == ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM EngineerManageTaskBean WHERE userId == ?";
      }
    };
  }

  @Override
  public void insert(final EngineerManageTaskBean item) {
    // Room throws here if called from inside a suspending transaction on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEngineerManageTaskBean.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached; if the insert throws,
      // it rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public List<EngineerManageTaskBean> getTaskList(final String userId, final String taskId) {
    return queryList("SELECT * FROM EngineerManageTaskBean WHERE userId == ? AND taskId == ?", userId, taskId);
  }

  @Override
  public EngineerManageTaskBean getTask(final String userId, final String taskId, final String equipmentId) {
    // Returns null when nothing matches; with no ORDER BY, which of several matches comes back is
    // up to SQLite.
    return first(queryList("SELECT * FROM EngineerManageTaskBean WHERE userId == ? AND taskId == ? AND equipmentId == ?", userId, taskId, equipmentId));
  }

  @Override
  public EngineerManageTaskBean getTaskByStatus(final String userId, final String status) {
    // Rows are ordered by taskId before LIMIT 1 keeps one, so the result is the lowest taskId with
    // that status, or null.
    return first(queryList("SELECT * FROM EngineerManageTaskBean WHERE userId == ? AND ? ==  taskStatus ORDER BY taskId LIMIT 1", userId, status));
  }

  @Override
  public void deleteTask(final String userId, final String taskId) {
    execute(__preparedStmtOfDeleteTask, userId, taskId);
  }

  @Override
  public void deleteTask(final String userId, final String taskId, final String equipmentId) {
    execute(__preparedStmtOfDeleteTask_1, userId, taskId, equipmentId);
  }

  @Override
  public void delNoUserTask(final String userId) {
    execute(__preparedStmtOfDelNoUserTask, userId);
  }

  @Override
  public void deleteAll(final String userId) {
    execute(__preparedStmtOfDeleteAll, userId);
  }

  @Override
  public void updateTaskState(final String taskId, final String taskStatus) {
    // Arguments go status first, because the SET placeholder comes before the WHERE one.
    execute(__preparedStmtOfUpdateTaskState, taskStatus, taskId);
  }

  @Override
  public void delTaskByTaskAndEquipmentId(final String userId, final List<String> taskIds,
      final List<String> equipmentIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Deletes every row whose taskId is in taskIds and whose equipmentId is in equipmentIds, not
    // matched pairs: taskIds [A, B] with equipmentIds [x, y] also removes (A, y) and (B, x). An
    // empty list gives IN (), an empty set in SQLite, so nothing is deleted.
    _stringBuilder.append("DELETE FROM EngineerManageTaskBean WHERE userId == ? AND taskId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, taskIds.size());
    _stringBuilder.append(") AND equipmentId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, equipmentIds.size());
    _stringBuilder.append(")");
    // Compiled afresh on each call since the placeholder count follows the list sizes; it is
    // closed below rather than returned to a shared statement.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    // Indexes are 1-based and follow the SQL: with 2 task ids and 3 equipment ids, userId takes 1,
    // tasks 2 and 3, equipment 4 to 6.
    int _argIndex = 1;
    bindText(_stmt, _argIndex++, userId);
    for (String _item : taskIds) {
      bindText(_stmt, _argIndex++, _item);
    }
    for (String _item : equipmentIds) {
      bindText(_stmt, _argIndex++, _item);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      try {
        // An IOException from close is dropped, so it never replaces the result or exception of
        // the delete.
        _stmt.close();
      } catch (IOException _e) {
      }
    }
  }

  @Override
  public List<EngineerManageTaskBean> getUnSubmitTaskList(final String userId, final int submitState) {
    // IN (?) with one bound value acts as submitState = ?.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM EngineerManageTaskBean where userId == ? AND submitState IN (?)", 2);
    bindText(_statement, 1, userId);
    _statement.bindLong(2, submitState);
    return read(_statement);
  }

  @Override
  public List<EngineerManageTaskBean> getAllTaskList(final String userId) {
    return queryList("SELECT * FROM EngineerManageTaskBean where userId == ?", userId);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Takes SupportSQLiteProgram so one helper serves both compiled statements and RoomSQLiteQuery;
   * bindString does not accept null, hence bindNull.
   */
  private static void bindText(final androidx.sqlite.db.SupportSQLiteProgram stmt, final int index, final String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  private static EngineerManageTaskBean first(final List<EngineerManageTaskBean> rows) {
    return rows.isEmpty() ? null : rows.get(0);
  }

  private void execute(final SharedSQLiteStatement shared, final String... args) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the one compiled statement kept by this SharedSQLiteStatement; release in
    // the finally block gives it back even when the update throws.
    final SupportSQLiteStatement _stmt = shared.acquire();
    // Arguments bind to placeholders 1 to n in the order passed, so callers must list them in SQL
    // order.
    for (int i = 0; i < args.length; i++) {
      bindText(_stmt, i + 1, args[i]);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      shared.release(_stmt);
    }
  }

  private List<EngineerManageTaskBean> queryList(final String sql, final String... args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    for (int i = 0; i < args.length; i++) {
      bindText(_statement, i + 1, args[i]);
    }
    return read(_statement);
  }

  private List<EngineerManageTaskBean> read(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "equipmentId");
      final int _cursorIndexOfEquipmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "equipmentName");
      final int _cursorIndexOfTaskStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "taskStatus");
      final int _cursorIndexOfTaskJson = CursorUtil.getColumnIndexOrThrow(_cursor, "taskJson");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSubmitState = CursorUtil.getColumnIndexOrThrow(_cursor, "submitState");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfPlanCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "planCategory");
      final List<EngineerManageTaskBean> _result = new ArrayList<EngineerManageTaskBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Only equipmentName, taskStatus, recordId and planCategory are checked for NULL; the
        // other columns are read as they are.
        _result.add(new EngineerManageTaskBean(
            _cursor.getString(_cursorIndexOfTaskId),
            _cursor.getString(_cursorIndexOfEquipmentId),
            _cursor.isNull(_cursorIndexOfEquipmentName) ? null : _cursor.getString(_cursorIndexOfEquipmentName),
            _cursor.isNull(_cursorIndexOfTaskStatus) ? null : _cursor.getString(_cursorIndexOfTaskStatus),
            _cursor.getString(_cursorIndexOfTaskJson),
            _cursor.getLong(_cursorIndexOfUpdateTime),
            _cursor.getString(_cursorIndexOfUserId),
            _cursor.getInt(_cursorIndexOfSubmitState),
            _cursor.isNull(_cursorIndexOfRecordId) ? null : _cursor.getString(_cursorIndexOfRecordId),
            _cursor.isNull(_cursorIndexOfPlanCategory) ? null : _cursor.getString(_cursorIndexOfPlanCategory)));
      }
      return _result;
    } finally {
      // Runs on an exception too, so the cursor is closed and the query returned to Room's pool
      // each time.
      _cursor.close();
      _statement.release();
    }
  }
}
