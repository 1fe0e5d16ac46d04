package com.taltatix.quality.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * TaskDao declares no queries, so this holds only the database for the QualityTaskBean table.
 */
public final class QualityTaskDaoImpl implements TaskDao {
    private final RoomDatabase __db;

    public QualityTaskDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
