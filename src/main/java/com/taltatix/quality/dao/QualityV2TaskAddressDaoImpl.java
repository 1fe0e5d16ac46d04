package com.taltatix.quality.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taltatix.quality.entity.QualityV2TaskAddressItemTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the cached address groups of a quality task in the QualityV2TaskAddressItemTable table.
 */
public final class QualityV2TaskAddressDaoImpl implements QualityV2TaskAddressItemDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<QualityV2TaskAddressItemTable> __insertionAdapterOfQualityV2TaskAddressItemTable;

    private final SharedSQLiteStatement __preparedStmtOfClear;

    private final SharedSQLiteStatement __preparedStmtOfDeleteTask;

    public QualityV2TaskAddressDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfQualityV2TaskAddressItemTable = new EntityInsertionAdapter<QualityV2TaskAddressItemTable>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `QualityV2TaskAddressItemTable` (`taskId`,`address`,`userId`,`dataJson`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, QualityV2TaskAddressItemTable value) {
                if (value.getTaskId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getTaskId());
                }
                if (value.getAddress() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAddress());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserId());
                }
                if (value.getDataJson() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDataJson());
                }
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM QualityV2TaskAddressItemTable";
            }
        };
        this.__preparedStmtOfDeleteTask = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM QualityV2TaskAddressItemTable WHERE taskId = ?";
            }
        };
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

    @Override
    public List<QualityV2TaskAddressItemTable> getList(final String taskId, final String userId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM QualityV2TaskAddressItemTable WHERE taskId = ? AND userId = ?", 2);
        _statement.bindString(1, taskId);
        _statement.bindString(2, userId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfDataJson = CursorUtil.getColumnIndexOrThrow(_cursor, "dataJson");
            final List<QualityV2TaskAddressItemTable> _result = new ArrayList<QualityV2TaskAddressItemTable>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final QualityV2TaskAddressItemTable _item = new QualityV2TaskAddressItemTable();
                _item.setTaskId(_cursor.isNull(_cursorIndexOfTaskId) ? null : _cursor.getString(_cursorIndexOfTaskId));
                _item.setAddress(_cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress));
                _item.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId));
                _item.setDataJson(_cursor.isNull(_cursorIndexOfDataJson) ? null : _cursor.getString(_cursorIndexOfDataJson));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertList(final List<QualityV2TaskAddressItemTable> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfQualityV2TaskAddressItemTable.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
