/*
 * Persists lottery draw results in lottery_results through Room. On write it flattens the entity's
 * embedded date-time object into eight columns, and on read it rebuilds that object. The insertion
 * adapter converts dates and times to column values with GeneralRoomConverters, and
 * __entityFromCursor converts them back, throwing when a required value comes back null.
 * getAllWinningNumbers filters by lottery, saveLottery upserts a batch in one transaction, and
 * deleteAll empties the table.
 */
package com.belbetec.playerapp.base.db;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.belbetec.common.db.GeneralRoomConverters;
import com.belbetec.playerapp.base.api.model.LotteryDateTimeResponse;
import com.belbetec.playerapp.base.api.model.LotteryResultEntity;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LotteryResultsDAO_Impl implements LotteryResultsDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LotteryResultEntity> __insertionAdapterOfLotteryResultEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LotteryResultsDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLotteryResultEntity = new EntityInsertionAdapter<LotteryResultEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Columns 1 to 4 come from the entity itself and columns 5 to 12 from its getDateTime()
        // object, in the placeholder order shown.
        return "INSERT OR REPLACE INTO `lottery_results` (`resultId`,`lotteryId`,`numbers`,`win4`,`date`,`endTime`,`startTime`,`timeName`,`timezone`,`dateTimeUtc`,`displayDateTimeUtc`,`displayTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final LotteryResultEntity entity) {
        statement.bindLong(1, entity.getResultId());
        statement.bindLong(2, entity.getLotteryId());
        statement.bindString(3, entity.getNumbers());
        statement.bindString(4, entity.getWin4());
        // Each of columns 5 to 12 checks getDateTime() on its own. With a null date-time, all
        // eight get NULL: a result with id 7 and no date-time stores NULL in every column from
        // date through displayTime.
        if (entity.getDateTime() == null) {
          statement.bindNull(5);
        } else {
          final String _tmp5 = GeneralRoomConverters.fromLocalDate(entity.getDateTime().getDate());
          if (_tmp5 == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, _tmp5);
          }
        }
        if (entity.getDateTime() == null) {
          statement.bindNull(6);
        } else {
          final String _tmp6 = GeneralRoomConverters.fromLocalTime(entity.getDateTime().getEndTime());
          if (_tmp6 == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, _tmp6);
          }
        }
        if (entity.getDateTime() == null) {
          statement.bindNull(7);
        } else {
          final String _tmp7 = GeneralRoomConverters.fromLocalTime(entity.getDateTime().getStartTime());
          if (_tmp7 == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmp7);
          }
        }
        if (entity.getDateTime() == null) {
          statement.bindNull(8);
        } else {
          // timeName is the only embedded text field with its own null branch.
          if (entity.getDateTime().getTimeName() == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, entity.getDateTime().getTimeName());
          }
        }
        if (entity.getDateTime() == null) {
          statement.bindNull(9);
        } else {
          // timezone is bound directly once a date-time exists, with no null branch, so a non-null
          // value is expected here.
          statement.bindString(9, entity.getDateTime().getTimezone());
        }
        if (entity.getDateTime() == null) {
          statement.bindNull(10);
        } else {
          // Both UTC timestamps are stored as integer columns, each holding the Long the converter
          // produces from a Date.
          final Long _tmp10 = GeneralRoomConverters.fromDate(entity.getDateTime().getDateTimeUtc());
          if (_tmp10 == null) {
            statement.bindNull(10);
          } else {
            statement.bindLong(10, _tmp10);
          }
        }
        if (entity.getDateTime() == null) {
          statement.bindNull(11);
        } else {
          final Long _tmp11 = GeneralRoomConverters.fromDate(entity.getDateTime().getDisplayDateTimeUtc());
          if (_tmp11 == null) {
            statement.bindNull(11);
          } else {
            statement.bindLong(11, _tmp11);
          }
        }
        if (entity.getDateTime() == null) {
          statement.bindNull(12);
        } else {
          final String _tmp12 = GeneralRoomConverters.fromLocalTime(entity.getDateTime().getDisplayTime());
          if (_tmp12 == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _tmp12);
          }
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // This has the same effect as DELETE FROM, since SQL keywords are case-insensitive.
        final String _query = "DELETE from lottery_results";
        return _query;
      }
    };
  }

  @Override
  public void saveLottery(final LotteryResultEntity... lottery) {
    __db.assertNotSuspendingTransaction();
    // All results passed in one call commit or roll back together.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLotteryResultEntity.insert(lottery);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LotteryResultEntity> getAllWinningNumbers(final long lotteryId) {
    // lotteryId is bound as a long, and a lottery with no stored results yields an empty list.
    final String _sql = "select * from lottery_results where lotteryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, lotteryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LotteryResultEntity> _result = new ArrayList<LotteryResultEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityFromCursor(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor is closed, so the pooled query returns to Room even if mapping a
      // row throws.
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the outer finally, so the cached DELETE
    // returns to its pool on every path.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Reads one row back. Indexes are resolved by column name on every call, and a missing column
  // throws.
  private LotteryResultEntity __entityFromCursor(@NonNull final Cursor _cursor) {
    final int _cursorIndexOf0 = CursorUtil.getColumnIndexOrThrow(_cursor, "resultId");
    final int _cursorIndexOf1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lotteryId");
    final int _cursorIndexOf2 = CursorUtil.getColumnIndexOrThrow(_cursor, "numbers");
    final int _cursorIndexOf3 = CursorUtil.getColumnIndexOrThrow(_cursor, "win4");
    final int _cursorIndexOf4 = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
    final int _cursorIndexOf5 = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
    final int _cursorIndexOf6 = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
    final int _cursorIndexOf7 = CursorUtil.getColumnIndexOrThrow(_cursor, "timeName");
    final int _cursorIndexOf8 = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
    final int _cursorIndexOf9 = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeUtc");
    final int _cursorIndexOf10 = CursorUtil.getColumnIndexOrThrow(_cursor, "displayDateTimeUtc");
    final int _cursorIndexOf11 = CursorUtil.getColumnIndexOrThrow(_cursor, "displayTime");
    final long _tmp0 = _cursor.getLong(_cursorIndexOf0);
    final long _tmp1 = _cursor.getLong(_cursorIndexOf1);
    final String _tmp2 = _cursor.getString(_cursorIndexOf2);
    final String _tmp3 = _cursor.getString(_cursorIndexOf3);
    // date, endTime, dateTimeUtc, displayDateTimeUtc and displayTime are required: a NULL column
    // or a null conversion throws IllegalStateException.
    final String _tmp4_raw = _cursor.isNull(_cursorIndexOf4) ? null : _cursor.getString(_cursorIndexOf4);
    final LocalDate _tmp4 = GeneralRoomConverters.toLocalDate(_tmp4_raw);
    if (_tmp4 == null) {
      throw new IllegalStateException("Expected NON-NULL 'LocalDate', but it was NULL.");
    }
    final String _tmp5_raw = _cursor.isNull(_cursorIndexOf5) ? null : _cursor.getString(_cursorIndexOf5);
    final LocalTime _tmp5 = GeneralRoomConverters.toLocalTime(_tmp5_raw);
    if (_tmp5 == null) {
      throw new IllegalStateException("Expected NON-NULL 'LocalTime', but it was NULL.");
    }
    // startTime and timeName have no null check and are passed on as read.
    final String _tmp6_raw = _cursor.isNull(_cursorIndexOf6) ? null : _cursor.getString(_cursorIndexOf6);
    final LocalTime _tmp6 = GeneralRoomConverters.toLocalTime(_tmp6_raw);
    final String _tmp7 = _cursor.isNull(_cursorIndexOf7) ? null : _cursor.getString(_cursorIndexOf7);
    // timezone is read without an isNull guard.
    final String _tmp8 = _cursor.getString(_cursorIndexOf8);
    final Long _tmp9_raw = _cursor.isNull(_cursorIndexOf9) ? null : _cursor.getLong(_cursorIndexOf9);
    final Date _tmp9 = GeneralRoomConverters.toDate(_tmp9_raw);
    if (_tmp9 == null) {
      throw new IllegalStateException("Expected NON-NULL 'Date', but it was NULL.");
    }
    final Long _tmp10_raw = _cursor.isNull(_cursorIndexOf10) ? null : _cursor.getLong(_cursorIndexOf10);
    final Date _tmp10 = GeneralRoomConverters.toDate(_tmp10_raw);
    if (_tmp10 == null) {
      throw new IllegalStateException("Expected NON-NULL 'Date', but it was NULL.");
    }
    final String _tmp11_raw = _cursor.isNull(_cursorIndexOf11) ? null : _cursor.getString(_cursorIndexOf11);
    final LocalTime _tmp11 = GeneralRoomConverters.toLocalTime(_tmp11_raw);
    if (_tmp11 == null) {
      throw new IllegalStateException("Expected NON-NULL 'LocalTime', but it was NULL.");
    }
    // The eight flattened columns are reassembled into one LotteryDateTimeResponse in the order
    // bind wrote them, with date first and displayTime last.
    final LotteryDateTimeResponse _emb_DateTime;
    if (_cursor.isNull(_cursorIndexOf4) && _cursor.isNull(_cursorIndexOf5) && _cursor.isNull(_cursorIndexOf6) && _cursor.isNull(_cursorIndexOf7) && _cursor.isNull(_cursorIndexOf8) && _cursor.isNull(_cursorIndexOf9) && _cursor.isNull(_cursorIndexOf10) && _cursor.isNull(_cursorIndexOf11)) {
      _emb_DateTime = null;
    } else {
      _emb_DateTime = new LotteryDateTimeResponse(_tmp4,_tmp5,_tmp6,_tmp7,_tmp8,_tmp9,_tmp10,_tmp11);
    }
    // The embedded object is the fifth constructor argument, after resultId, lotteryId, numbers
    // and win4.
    return new LotteryResultEntity(_tmp0,_tmp1,_tmp2,_tmp3,_emb_DateTime);
  }

  // No converter classes need to be supplied to Room for this DAO.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
