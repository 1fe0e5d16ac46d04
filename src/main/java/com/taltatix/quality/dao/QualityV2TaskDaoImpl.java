package com.taltatix.quality.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Runs the QualityV2TaskItemDao deletes on the QualityV2TaskItemTable table.
 */
public final class QualityV2TaskDaoImpl implements QualityV2TaskItemDao {
    private final RoomDatabase __db;

    private final SharedSQLiteStatement __preparedStmtOfClear;

    private final SharedSQLiteStatement __preparedStmtOfDeleteTask;

    public QualityV2TaskDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM QualityV2TaskItemTable";
            }
        };
        this.__preparedStmtOfDeleteTask = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM QualityV2TaskItemTable WHERE taskId = ?";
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

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
