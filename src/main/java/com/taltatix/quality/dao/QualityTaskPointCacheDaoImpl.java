package com.taltatix.quality.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * CorrectTaskDao declares no queries, so this holds only the database for the QualityTaskPointCacheBean table.
 */
public final class QualityTaskPointCacheDaoImpl implements CorrectTaskDao {
    private final RoomDatabase __db;

    public QualityTaskPointCacheDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
