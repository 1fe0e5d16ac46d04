/*
 * Stores and reads Community rows in a Room-managed SQLite table. The constructor prepares one
 * insert adapter and one shared delete statement on the same database. Each query method builds
 * its own one-off statement, runs it, and maps every cursor row into a new Community. Writes run
 * inside a transaction that is marked successful only after the statement finishes, so an
 * exception ends it without committing. Every method first asserts that it is not inside a
 * suspending transaction. Each read closes its cursor and releases its statement in a finally
 * block, and returns a new list that is empty when no row matches.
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

import com.belmemex.wnyg.db.entity.Community;

import java.util.ArrayList;
import java.util.List;

public final class CommunityDao_Impl implements CommunityDao {
  /**
   * All statements and transactions go through this database; it is passed in once and shared by
   * both prepared helpers below.
   */
  private final RoomDatabase __db;

  /**
   * Reusable insert helper; because of INSERT OR REPLACE, a row that conflicts with an existing
   * key or unique constraint replaces the old row instead of failing.
   */
  private final EntityInsertionAdapter<Community> __insertionAdapterOfCommunity;

  /**
   * Shared DELETE statement that deleteAll takes with acquire and hands back with release on every
   * call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CommunityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommunity = new EntityInsertionAdapter<Community>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes below, from 1 for communityId to 9 for
        // organizationId, so adding a column means changing this list, the placeholder count and
        // bind together.
        return "INSERT OR REPLACE INTO `Community` (`communityId`,`address`,`cityCode`,`cityName`,`communityName`,`distance`,`namePinyin`,`namePinyinFull`,`organizationId`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Community value) {
        // Each nullable field is bound as SQL NULL when absent, because bindString needs a
        // non-null value.
        if (value.getCommunityId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCommunityId());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAddress());
        }
        if (value.getCityCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCityCode());
        }
        if (value.getCityName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCityName());
        }
        if (value.getCommunityName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCommunityName());
        }
        // distance is the only numeric column; its Integer is widened to long for bindLong, and a
        // null stays NULL rather than becoming 0.
        if (value.getDistance() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDistance());
        }
        if (value.getNamePinyin() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNamePinyin());
        }
        if (value.getNamePinyinFull() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNamePinyinFull());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOrganizationId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this removes every row of the table.
        final String _query = "DELETE FROM community";
        return _query;
      }
    };
  }

  @Override
  public void insertCommunity(List<Community> communityList) {
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction, so a failure partway through commits none of
    // the elements; an empty list inserts nothing and commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCommunity.insert(communityList);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached and rolls back
      // otherwise.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after it ends,
    // inside finally, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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
  public List<Community> getAllCommunity() {
    final String _sql = "SELECT * FROM community";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor holds the query result; it and the pooled statement must both be freed in the
    // finally below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, and a missing column throws
      // here instead of reading the wrong field.
      final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
      final int _cursorIndexOfCommunityName = CursorUtil.getColumnIndexOrThrow(_cursor, "communityName");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfNamePinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "namePinyin");
      final int _cursorIndexOfNamePinyinFull = CursorUtil.getColumnIndexOrThrow(_cursor, "namePinyinFull");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      // The list capacity is preset from the row count, so it does not regrow while rows are
      // added.
      final List<Community> _result = new ArrayList<Community>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Community _item;
        final String _tmpCommunityId;
        _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final String _tmpCityCode;
        _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
        final String _tmpCityName;
        _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
        final String _tmpCommunityName;
        _tmpCommunityName = _cursor.getString(_cursorIndexOfCommunityName);
        // distance goes through isNull first because getInt cannot report NULL, and a stored NULL
        // must stay null rather than look like a distance of 0.
        final Integer _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        }
        final String _tmpNamePinyin;
        _tmpNamePinyin = _cursor.getString(_cursorIndexOfNamePinyin);
        final String _tmpNamePinyinFull;
        _tmpNamePinyinFull = _cursor.getString(_cursorIndexOfNamePinyinFull);
        final String _tmpOrganizationId;
        _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
        // The constructor arguments follow the table's column order; swapping two String fields
        // would still compile and silently mix up the values.
        _item = new Community(_tmpCommunityId,_tmpAddress,_tmpCityCode,_tmpCityName,_tmpCommunityName,_tmpDistance,_tmpNamePinyin,_tmpNamePinyinFull,_tmpOrganizationId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to its pool even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Community> queryCommunityByName(final String key) {
    // Matches key as a substring of any of the three name columns, so key is bound three times,
    // once per placeholder. For example, key "ab" matches a communityName of "xaby". A % or _
    // inside key acts as a LIKE wildcard. A null key makes '%' || NULL || '%' evaluate to NULL, so
    // no row matches and the list is empty.
    final String _sql = "SELECT * FROM community WHERE communityName LIKE '%' || ? || '%' OR namePinyin LIKE '%' || ? || '%' OR namePinyinFull LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 2;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 3;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // The assertion runs only after binding and before the query is executed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
      final int _cursorIndexOfCommunityName = CursorUtil.getColumnIndexOrThrow(_cursor, "communityName");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfNamePinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "namePinyin");
      final int _cursorIndexOfNamePinyinFull = CursorUtil.getColumnIndexOrThrow(_cursor, "namePinyinFull");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final List<Community> _result = new ArrayList<Community>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Community _item;
        final String _tmpCommunityId;
        _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final String _tmpCityCode;
        _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
        final String _tmpCityName;
        _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
        final String _tmpCommunityName;
        _tmpCommunityName = _cursor.getString(_cursorIndexOfCommunityName);
        final Integer _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        }
        final String _tmpNamePinyin;
        _tmpNamePinyin = _cursor.getString(_cursorIndexOfNamePinyin);
        final String _tmpNamePinyinFull;
        _tmpNamePinyinFull = _cursor.getString(_cursorIndexOfNamePinyinFull);
        final String _tmpOrganizationId;
        _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
        _item = new Community(_tmpCommunityId,_tmpAddress,_tmpCityCode,_tmpCityName,_tmpCommunityName,_tmpDistance,_tmpNamePinyin,_tmpNamePinyinFull,_tmpOrganizationId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Community> getCommunityById(final String communityId) {
    // Exact equality on communityId; a null argument binds NULL, and = NULL is never true, so that
    // call returns an empty list.
    final String _sql = "SELECT * FROM community WHERE communityId= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (communityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, communityId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
      final int _cursorIndexOfCommunityName = CursorUtil.getColumnIndexOrThrow(_cursor, "communityName");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfNamePinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "namePinyin");
      final int _cursorIndexOfNamePinyinFull = CursorUtil.getColumnIndexOrThrow(_cursor, "namePinyinFull");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final List<Community> _result = new ArrayList<Community>(_cursor.getCount());
      // Every matching row is added, so the result is a list and not a single Community.
      while (_cursor.moveToNext()) {
        final Community _item;
        final String _tmpCommunityId;
        _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final String _tmpCityCode;
        _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
        final String _tmpCityName;
        _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
        final String _tmpCommunityName;
        _tmpCommunityName = _cursor.getString(_cursorIndexOfCommunityName);
        final Integer _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        }
        final String _tmpNamePinyin;
        _tmpNamePinyin = _cursor.getString(_cursorIndexOfNamePinyin);
        final String _tmpNamePinyinFull;
        _tmpNamePinyinFull = _cursor.getString(_cursorIndexOfNamePinyinFull);
        final String _tmpOrganizationId;
        _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
        _item = new Community(_tmpCommunityId,_tmpAddress,_tmpCityCode,_tmpCityName,_tmpCommunityName,_tmpDistance,_tmpNamePinyin,_tmpNamePinyinFull,_tmpOrganizationId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
