package com.taltatix.quality.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taltatix.quality.entity.QualityV2TaskAddressPointItemTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the cached check points of a quality task in the QualityV2TaskAddressPointItemTable table.
 */
public final class QualityV2TaskAddressPointDaoImpl implements QualityV2TaskAddressPointItemDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<QualityV2TaskAddressPointItemTable> __insertionAdapterOfQualityV2TaskAddressPointItemTable;

    private final SharedSQLiteStatement __preparedStmtOfDeletePoints;

    private final SharedSQLiteStatement __preparedStmtOfClear;

    private final SharedSQLiteStatement __preparedStmtOfDeleteTask;

    public QualityV2TaskAddressPointDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfQualityV2TaskAddressPointItemTable = new EntityInsertionAdapter<QualityV2TaskAddressPointItemTable>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `QualityV2TaskAddressPointItemTable` (`taskPointId`,`taskId`,`address`,`userId`,`dataJson`,`submitState`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, QualityV2TaskAddressPointItemTable value) {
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
                if (value.getSubmitState() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getSubmitState());
                }
            }
        };
        this.__preparedStmtOfDeletePoints = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM QualityV2TaskAddressPointItemTable WHERE taskId = ? AND address = ? AND userId = ?";
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM QualityV2TaskAddressPointItemTable";
            }
        };
        this.__preparedStmtOfDeleteTask = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM QualityV2TaskAddressPointItemTable WHERE taskId = ?";
            }
        };
    }

    @Override
    public List<QualityV2TaskAddressPointItemTable> getPointsByTask(final String taskId, final String address, final String userId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM QualityV2TaskAddressPointItemTable WHERE taskId = ? AND address = ? AND userId = ?", 3);
        _statement.bindString(1, taskId);
        _statement.bindString(2, address);
        _statement.bindString(3, userId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfTaskPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskPointId");
            final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfDataJson = CursorUtil.getColumnIndexOrThrow(_cursor, "dataJson");
            final int _cursorIndexOfSubmitState = CursorUtil.getColumnIndexOrThrow(_cursor, "submitState");
            final List<QualityV2TaskAddressPointItemTable> _result = new ArrayList<QualityV2TaskAddressPointItemTable>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final QualityV2TaskAddressPointItemTable _item = new QualityV2TaskAddressPointItemTable();
                _item.setTaskPointId(_cursor.isNull(_cursorIndexOfTaskPointId) ? null : _cursor.getString(_cursorIndexOfTaskPointId));
                _item.setTaskId(_cursor.isNull(_cursorIndexOfTaskId) ? null : _cursor.getString(_cursorIndexOfTaskId));
                _item.setAddress(_cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress));
                _item.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId));
                _item.setDataJson(_cursor.isNull(_cursorIndexOfDataJson) ? null : _cursor.getString(_cursorIndexOfDataJson));
                _item.setSubmitState(_cursor.isNull(_cursorIndexOfSubmitState) ? null : _cursor.getString(_cursorIndexOfSubmitState));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public QualityV2TaskAddressPointItemTable getPoint(final String taskPointId, final String taskId, final String address, final String userId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM QualityV2TaskAddressPointItemTable WHERE taskPointId = ? AND taskId = ? AND address = ? AND userId = ? LIMIT 1", 4);
        _statement.bindString(1, taskPointId);
        _statement.bindString(2, taskId);
        _statement.bindString(3, address);
        _statement.bindString(4, userId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfTaskPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskPointId");
            final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfDataJson = CursorUtil.getColumnIndexOrThrow(_cursor, "dataJson");
            final int _cursorIndexOfSubmitState = CursorUtil.getColumnIndexOrThrow(_cursor, "submitState");
            if (_cursor.moveToFirst()) {
                final QualityV2TaskAddressPointItemTable _item = new QualityV2TaskAddressPointItemTable();
                _item.setTaskPointId(_cursor.isNull(_cursorIndexOfTaskPointId) ? null : _cursor.getString(_cursorIndexOfTaskPointId));
                _item.setTaskId(_cursor.isNull(_cursorIndexOfTaskId) ? null : _cursor.getString(_cursorIndexOfTaskId));
                _item.setAddress(_cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress));
                _item.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId));
                _item.setDataJson(_cursor.isNull(_cursorIndexOfDataJson) ? null : _cursor.getString(_cursorIndexOfDataJson));
                _item.setSubmitState(_cursor.isNull(_cursorIndexOfSubmitState) ? null : _cursor.getString(_cursorIndexOfSubmitState));
                return _item;
            }
            return null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deletePoints(final String taskId, final String address, final String userId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePoints.acquire();
        _stmt.bindString(1, taskId);
        _stmt.bindString(2, address);
        _stmt.bindString(3, userId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeletePoints.release(_stmt);
        }
    }

    @Override
    public void insertPoint(final QualityV2TaskAddressPointItemTable table) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfQualityV2TaskAddressPointItemTable.insert(table);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clear() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClear.release(_stmt);
        }
    }

    @Override
    public void deleteTask(final String taskId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTask.acquire();
        _stmt.bindString(1, taskId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteTask.release(_stmt);
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
