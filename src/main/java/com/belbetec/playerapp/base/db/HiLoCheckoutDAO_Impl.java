/*
 * Stores hi-lo bet records in the hilo_transactions_details table one at a time and reads a single
 * record back by transactionId. saveCheckout uses static converters for the amounts and the
 * creation date and binds nine columns, with prize and the two card columns allowed to be NULL.
 * __entityFromCursor reverses this and throws when wager, created or odd comes back null.
 * deleteAll empties the table, and both writes run in a transaction on the shared database.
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
import com.belbetec.playerapp.base.api.model.hilo.HiLoBetEntity;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HiLoCheckoutDAO_Impl implements HiLoCheckoutDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HiLoBetEntity> __insertionAdapterOfHiLoBetEntity;

  // Reusable compiled DELETE statement shared by deleteAll calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public HiLoCheckoutDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHiLoBetEntity = new EntityInsertionAdapter<HiLoBetEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Nine parameters in column order; OR REPLACE overwrites a row that conflicts on a key or
        // unique column instead of failing.
        return "INSERT OR REPLACE INTO `hilo_transactions_details` (`transactionId`,`id`,`wager`,`prize`,`playingCard`,`previousCard`,`created`,`key`,`odd`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final HiLoBetEntity entity) {
        // transactionId and key are bound with no null branch, so the entity must supply both.
        statement.bindString(1, entity.getTransactionId());
        statement.bindLong(2, entity.getId());
        final Long _tmp3 = GeneralRoomConverters.fromBigDecimal(entity.getWager());
        if (_tmp3 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp3);
        }
        // prize may be stored as NULL, and the read side accepts it as null.
        final Long _tmp4 = GeneralRoomConverters.fromBigDecimal(entity.getPrize());
        if (_tmp4 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp4);
        }
        // Both card columns are nullable in both directions: NULL is bound here and read back as
        // null.
        if (entity.getPlayingCard() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPlayingCard());
        }
        if (entity.getPreviousCard() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPreviousCard());
        }
        final Long _tmp7 = GeneralRoomConverters.fromDate(entity.getCreated());
        if (_tmp7 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp7);
        }
        statement.bindString(8, entity.getKey());
        // odd is stored as NULL if the converter returns null, but __entityFromCursor throws if it
        // converts back to null.
        final Long _tmp9 = GeneralRoomConverters.fromBigDecimal(entity.getOdd());
        if (_tmp9 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp9);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM hilo_transactions_details ";
        return _query;
      }
    };
  }

  @Override
  public void saveCheckout(final HiLoBetEntity checkout) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single entity is inserted inside its own transaction, so a failed insert leaves no
      // partial row.
      __insertionAdapterOfHiLoBetEntity.insert(checkout);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public HiLoBetEntity getCheckoutById(final String transactionId) {
    // Looks up by transactionId; a null argument binds NULL, matches no row and gives null.
    final String _sql = "SELECT * FROM hilo_transactions_details WHERE transactionId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (transactionId == null) { _statement.bindNull(1); } else { _statement.bindString(1, transactionId); }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (_cursor.moveToFirst()) {
        // Only the first match is read; no match returns null.
        return __entityFromCursor(_cursor);
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the outer finally, so the statement is
    // returned even when the delete throws.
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

  private HiLoBetEntity __entityFromCursor(@NonNull final Cursor _cursor) {
    // Indexes are resolved by name on each call; a missing column throws.
    final int _cursorIndexOf0 = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionId");
    final int _cursorIndexOf1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOf2 = CursorUtil.getColumnIndexOrThrow(_cursor, "wager");
    final int _cursorIndexOf3 = CursorUtil.getColumnIndexOrThrow(_cursor, "prize");
    final int _cursorIndexOf4 = CursorUtil.getColumnIndexOrThrow(_cursor, "playingCard");
    final int _cursorIndexOf5 = CursorUtil.getColumnIndexOrThrow(_cursor, "previousCard");
    final int _cursorIndexOf6 = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
    final int _cursorIndexOf7 = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
    final int _cursorIndexOf8 = CursorUtil.getColumnIndexOrThrow(_cursor, "odd");
    final String _tmp0 = _cursor.getString(_cursorIndexOf0);
    // id is read as a primitive long with no null check.
    final long _tmp1 = _cursor.getLong(_cursorIndexOf1);
    final Long _tmp2_raw = _cursor.isNull(_cursorIndexOf2) ? null : _cursor.getLong(_cursorIndexOf2);
    final BigDecimal _tmp2 = GeneralRoomConverters.toBigDecimal(_tmp2_raw);
    if (_tmp2 == null) {
      throw new IllegalStateException("Expected NON-NULL 'BigDecimal', but it was NULL.");
    }
    // prize may be null here, unlike wager and odd.
    final Long _tmp3_raw = _cursor.isNull(_cursorIndexOf3) ? null : _cursor.getLong(_cursorIndexOf3);
    final BigDecimal _tmp3 = GeneralRoomConverters.toBigDecimal(_tmp3_raw);
    // isNull keeps a NULL card as null instead of reading it as a string.
    final String _tmp4 = _cursor.isNull(_cursorIndexOf4) ? null : _cursor.getString(_cursorIndexOf4);
    final String _tmp5 = _cursor.isNull(_cursorIndexOf5) ? null : _cursor.getString(_cursorIndexOf5);
    final Long _tmp6_raw = _cursor.isNull(_cursorIndexOf6) ? null : _cursor.getLong(_cursorIndexOf6);
    final Date _tmp6 = GeneralRoomConverters.toDate(_tmp6_raw);
    // A null creation date aborts the read with IllegalStateException.
    if (_tmp6 == null) {
      throw new IllegalStateException("Expected NON-NULL 'Date', but it was NULL.");
    }
    final String _tmp7 = _cursor.getString(_cursorIndexOf7);
    final Long _tmp8_raw = _cursor.isNull(_cursorIndexOf8) ? null : _cursor.getLong(_cursorIndexOf8);
    final BigDecimal _tmp8 = GeneralRoomConverters.toBigDecimal(_tmp8_raw);
    // odd must convert to a non-null value, or the read fails.
    if (_tmp8 == null) {
      throw new IllegalStateException("Expected NON-NULL 'BigDecimal', but it was NULL.");
    }
    return new HiLoBetEntity(_tmp0,_tmp1,_tmp2,_tmp3,_tmp4,_tmp5,_tmp6,_tmp7,_tmp8);
  }

  // Empty because this DAO calls its converters statically.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
