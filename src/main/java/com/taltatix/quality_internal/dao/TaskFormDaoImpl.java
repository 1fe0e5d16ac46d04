/*
 * Stores and reads task form rows in Room's `QualityInternalTaskFormTable`, keyed by user id and
 * task form id, with each form's content held as a JSON string. The constructor builds one
 * insertion adapter and two reusable delete statements, all on the same database. `insert`,
 * `deleteTaskFrom` and `deleteAll` each run their statement inside their own transaction, and
 * `getTaskForm` maps at most one matching row back to an entity.
 */
package com.taltatix.quality_internal.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taltatix.quality_internal.entity.QualityInternalTaskFormTable;

import java.util.Collections;
import java.util.List;

public final class TaskFormDaoImpl implements QualityInternalTaskFormDao {
    /**
     * Database that the adapter, both delete statements and every query in this class run against.
     */
    private final RoomDatabase __db;

    /**
     * Used only by `insert`; `bind` reads the entity's three getters into the statement.
     */
    private final EntityInsertionAdapter<QualityInternalTaskFormTable> __insertionAdapterOfQualityInternalTaskFormTable;

    /**
     * Compiled once and reused across calls; `acquire` must be paired with `release`, as
     * `deleteTaskFrom` does in its finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByUserAndTaskForm;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByUser;

    public TaskFormDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfQualityInternalTaskFormTable = new EntityInsertionAdapter<QualityInternalTaskFormTable>(__db) {
            @Override
            public String createQuery() {
                // `OR REPLACE` deletes any row that breaks a uniqueness constraint before storing
                // the new one, so inserting an existing key overwrites that row instead of
                // failing.
                return "INSERT OR REPLACE INTO `QualityInternalTaskFormTable` (`taskFormId`,`userId`,`taskJson`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, QualityInternalTaskFormTable value) {
                // Positions 1, 2 and 3 must follow the column order in the INSERT text. Reordering
                // either side without the other stores values in the wrong columns. A null field
                // takes the separate branch instead of bindString.
                if (value.getTaskFormId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getTaskFormId());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserId());
                }
                if (value.getTaskJson() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTaskJson());
                }
            }
        };
        this.__preparedStmtOfDeleteByUserAndTaskForm = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE  FROM QualityInternalTaskFormTable WHERE userId= ? AND taskFormId= ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByUser = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE  FROM QualityInternalTaskFormTable WHERE userId= ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final QualityInternalTaskFormTable task) {
        // Room's guard against making this blocking call from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfQualityInternalTaskFormTable.insert(task);
            // Marking success before `endTransaction` commits the insert; if the adapter throws,
            // this is skipped and `endTransaction` rolls back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteTaskFrom(final String userId, final String taskFormId) {
        __db.assertNotSuspendingTransaction();
        // Binding sets new values on the shared statement, so it must be acquired fresh per call
        // and released before another caller can use it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserAndTaskForm.acquire();
        int _argIndex = 1;
        // A null id binds SQL NULL, and `userId= NULL` is never true in SQL, so a null argument
        // deletes no rows.
        if (userId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        if (taskFormId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, taskFormId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after `endTransaction` so the statement is returned even when the delete
            // throws.
            __preparedStmtOfDeleteByUserAndTaskForm.release(_stmt);
        }
    }

    @Override
    public QualityInternalTaskFormTable getTaskForm(final String userId, final String taskFormId) {
        final String _sql = "SELECT * FROM QualityInternalTaskFormTable WHERE userId= ? AND taskFormId=?";
        // The argument count of 2 must match the two placeholders in `_sql`. The query object
        // comes from a pool and is returned by `release` in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // With a null argument the `=` comparison matches nothing, so the method returns null.
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        if (taskFormId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, taskFormId);
        }
        __db.assertNotSuspendingTransaction();
        // `false` keeps the cursor uncopied and `null` passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Throws if the result lacks the column, so a schema mismatch fails loudly rather than
            // reading the wrong data.
            final int _cursorIndexOfTaskFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskFormId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfTaskJson = CursorUtil.getColumnIndexOrThrow(_cursor, "taskJson");
            final QualityInternalTaskFormTable _result;
            // Only the first row is mapped; any further matches are ignored, and an empty result
            // yields null.
            if(_cursor.moveToFirst()) {
                _result = new QualityInternalTaskFormTable();
                final String _tmpTaskFormId;
                if (_cursor.isNull(_cursorIndexOfTaskFormId)) {
                    _tmpTaskFormId = null;
                } else {
                    _tmpTaskFormId = _cursor.getString(_cursorIndexOfTaskFormId);
                }
                _result.setTaskFormId(_tmpTaskFormId);
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _result.setUserId(_tmpUserId);
                final String _tmpTaskJson;
                if (_cursor.isNull(_cursorIndexOfTaskJson)) {
                    _tmpTaskJson = null;
                } else {
                    _tmpTaskJson = _cursor.getString(_cursorIndexOfTaskJson);
                }
                _result.setTaskJson(_tmpTaskJson);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor before releasing the statement frees the database resources even
            // when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteAll(final String userId) {
        __db.assertNotSuspendingTransaction();
        // Removes every row stored for `userId`, whatever its task form id; a null user deletes
        // nothing.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUser.acquire();
        int _argIndex = 1;
        if (userId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByUser.release(_stmt);
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        // Every column is a plain string, so no type converters are listed.
        return Collections.emptyList();
    }
}
