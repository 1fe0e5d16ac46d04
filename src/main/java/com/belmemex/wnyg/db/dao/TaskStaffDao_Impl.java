/*
 * Stores staff records in the StaffBean table and reads all of them back through Room. The
 * constructor builds the insertion adapter once, and insertStaff runs it inside its own
 * transaction. getAllStaff runs a pooled query and maps every cursor row into a new StaffBean,
 * turning the stored integer flag back into a boolean.
 */
package com.belmemex.wnyg.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.belmemex.wnyg.entity.response.ContactListBean.StaffBean;

import java.util.ArrayList;
import java.util.List;

public final class TaskStaffDao_Impl implements TaskStaffDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StaffBean> __insertionAdapterOfStaffBean;

  public TaskStaffDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders 1 to 4 follow the column order in the INSERT text, so bind must set them in
    // that same order. A row that clashes with a unique or primary key is replaced rather than
    // rejected.
    this.__insertionAdapterOfStaffBean = new EntityInsertionAdapter<StaffBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `StaffBean` (`staffId`,`staffName`,`addTime`,`isChoose`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StaffBean value) {
        if (value.getStaffId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStaffId());
        }
        if (value.getStaffName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStaffName());
        }
        stmt.bindLong(3, value.getAddTime());
        // SQLite has no boolean type, so the choose flag is stored as 1 for true and 0 for false;
        // getAllStaff reverses this with a non-zero test.
        final int _tmp = value.isChoose() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
  }

  @Override
  public void insertStaff(final StaffBean staff) {
    __db.assertNotSuspendingTransaction();
    // The insert is committed only if setTransactionSuccessful runs; if the adapter throws, that
    // call is skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStaffBean.insert(staff);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<StaffBean> getAllStaff() {
    // SQLite matches table names without regard to case, so staffBean reaches the same table the
    // insert writes as `StaffBean`.
    final String _sql = "SELECT * FROM staffBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if its column is absent from the result, instead of reading a wrong
      // index later in the loop.
      final int _cursorIndexOfStaffId = CursorUtil.getColumnIndexOrThrow(_cursor, "staffId");
      final int _cursorIndexOfStaffName = CursorUtil.getColumnIndexOrThrow(_cursor, "staffName");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
      final int _cursorIndexOfIsChoose = CursorUtil.getColumnIndexOrThrow(_cursor, "isChoose");
      final List<StaffBean> _result = new ArrayList<StaffBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StaffBean _item;
        _item = new StaffBean();
        final String _tmpStaffId;
        _tmpStaffId = _cursor.getString(_cursorIndexOfStaffId);
        _item.setStaffId(_tmpStaffId);
        final String _tmpStaffName;
        _tmpStaffName = _cursor.getString(_cursorIndexOfStaffName);
        _item.setStaffName(_tmpStaffName);
        final long _tmpAddTime;
        _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
        _item.setAddTime(_tmpAddTime);
        final boolean _tmpIsChoose;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsChoose);
        _tmpIsChoose = _tmp != 0;
        _item.setChoose(_tmpIsChoose);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query is returned to Room's shared pool even when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
