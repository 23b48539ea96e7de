/*
 * Saves and reads Woulib checkout details: one row in crash_transactions_details per checkout,
 * plus its bets in crash_transactions_detail_bets, linked by checkoutId. saveCheckout writes the
 * parent row and its bet rows together in one transaction. getCheckoutById reads them back into a
 * WoulibCheckoutWithBets by loading the parent first and then calling __fetchBets with its id.
 * Amounts, multipliers and dates go through GeneralRoomConverters in both directions as nullable
 * Long column values, so the bind methods and the cursor helpers must use matching converter
 * pairs. deleteAll clears the details table with one shared statement.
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
import com.belbetec.playerapp.base.api.model.woulib.WoulibCheckoutDetailsBetEntity;
import com.belbetec.playerapp.base.api.model.woulib.WoulibCheckoutDetailsEntity;
import com.belbetec.playerapp.base.api.model.woulib.WoulibCheckoutWithBets;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WoulibCheckoutDAO_Impl implements WoulibCheckoutDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WoulibCheckoutDetailsEntity> __insertionAdapterOfWoulibCheckoutDetailsEntity;

  private final EntityInsertionAdapter<WoulibCheckoutDetailsBetEntity> __insertionAdapterOfWoulibCheckoutDetailsBetEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds both insertion adapters and the delete statement once; each bind method fixes the
  // column order that its INSERT expects.
  public WoulibCheckoutDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWoulibCheckoutDetailsEntity = new EntityInsertionAdapter<WoulibCheckoutDetailsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means saving a checkout again under an existing id overwrites its row instead
        // of failing.
        return "INSERT OR REPLACE INTO `crash_transactions_details` (`id`,`amount`,`prize`,`created`,`currency`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final WoulibCheckoutDetailsEntity entity) {
        statement.bindLong(1, entity.getId());
        // A converted value may be null, and then SQL NULL is bound; otherwise the Long is bound.
        // Positions 2, 3 and 4 hold amount, prize and created, in the order of the column list
        // above.
        final Long _tmp2 = GeneralRoomConverters.fromBigDecimal(entity.getAmount());
        if (_tmp2 == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp2);
        }
        final Long _tmp3 = GeneralRoomConverters.fromBigDecimal(entity.getPrize());
        if (_tmp3 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp3);
        }
        // created goes through fromDate, and __entityFromCursor later rejects a row whose created
        // converts back to null.
        final Long _tmp4 = GeneralRoomConverters.fromDate(entity.getCreated());
        if (_tmp4 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp4);
        }
        if (entity.getCurrency() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCurrency());
        }
      }
    };
    this.__insertionAdapterOfWoulibCheckoutDetailsBetEntity = new EntityInsertionAdapter<WoulibCheckoutDetailsBetEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `crash_transactions_detail_bets` (`betId`,`checkoutId`,`multiplier`,`crashMultiplier`,`autoCashOut`,`amount`,`prize`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final WoulibCheckoutDetailsBetEntity entity) {
        // betId is nullable and is bound as NULL when absent. checkoutId is a primitive long that
        // is always bound, and it links the bet to its checkout row.
        if (entity.getBetId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getBetId());
        }
        statement.bindLong(2, entity.getCheckoutId());
        // The five BigDecimal fields follow the same null-or-Long pattern in the order multiplier,
        // crashMultiplier, autoCashOut, amount and prize, which matches placeholders 3 to 7.
        final Long _tmp3 = GeneralRoomConverters.fromBigDecimal(entity.getMultiplier());
        if (_tmp3 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp3);
        }
        final Long _tmp4 = GeneralRoomConverters.fromBigDecimal(entity.getCrashMultiplier());
        if (_tmp4 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp4);
        }
        final Long _tmp5 = GeneralRoomConverters.fromBigDecimal(entity.getAutoCashOut());
        if (_tmp5 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp5);
        }
        final Long _tmp6 = GeneralRoomConverters.fromBigDecimal(entity.getAmount());
        if (_tmp6 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp6);
        }
        final Long _tmp7 = GeneralRoomConverters.fromBigDecimal(entity.getPrize());
        if (_tmp7 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp7);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM crash_transactions_details";
        return _query;
      }
    };
  }

  // The parent row goes in before its bets, all in one transaction, so if either insert throws,
  // nothing from this call is kept. An empty bets list stores only the checkout.
  @Override
  public void saveCheckout(final WoulibCheckoutDetailsEntity checkout, final List<WoulibCheckoutDetailsBetEntity> bets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWoulibCheckoutDetailsEntity.insert(checkout);
      __insertionAdapterOfWoulibCheckoutDetailsBetEntity.insert(bets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The checkout row and its bets (crash_transactions_detail_bets.checkoutId) are read in one
  // transaction, as @Transaction asks.
  @Override
  public WoulibCheckoutWithBets getCheckoutById(final long id) {
    final String _sql = "SELECT * FROM crash_transactions_details where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The cursor is read inside the transaction opened above, and __fetchBets runs before the
      // commit, so the parent and its bets come from the same database state.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final WoulibCheckoutDetailsEntity _checkout = _cursor.moveToFirst() ? __entityFromCursor(_cursor) : null;
        // A missing id is an error rather than a null result. The exception skips
        // setTransactionSuccessful, and endTransaction still runs in the outer finally.
        if (_checkout == null) {
          throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <WoulibCheckoutWithBets>.");
        }
        final List<WoulibCheckoutDetailsBetEntity> _bets = __fetchBets(_checkout.getId());
        __db.setTransactionSuccessful();
        return new WoulibCheckoutWithBets(_checkout, _bets);
      } finally {
        // The cursor and query are released in this inner finally, before endTransaction runs in
        // the outer one.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Reads every bet whose checkoutId matches, in the order the query returns them; no match gives
  // an empty list. It opens no transaction of its own and relies on the caller's.
  private List<WoulibCheckoutDetailsBetEntity> __fetchBets(final long checkoutId) {
    final String _sql = "SELECT * FROM crash_transactions_detail_bets WHERE checkoutId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, checkoutId);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<WoulibCheckoutDetailsBetEntity> _result = new ArrayList<WoulibCheckoutDetailsBetEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Indexes are looked up again for each row, and each lookup throws if its named column is
        // missing from the result.
        final int _idx0 = CursorUtil.getColumnIndexOrThrow(_cursor, "betId");
        final int _idx1 = CursorUtil.getColumnIndexOrThrow(_cursor, "checkoutId");
        final int _idx2 = CursorUtil.getColumnIndexOrThrow(_cursor, "multiplier");
        final int _idx3 = CursorUtil.getColumnIndexOrThrow(_cursor, "crashMultiplier");
        final int _idx4 = CursorUtil.getColumnIndexOrThrow(_cursor, "autoCashOut");
        final int _idx5 = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
        final int _idx6 = CursorUtil.getColumnIndexOrThrow(_cursor, "prize");
        // betId keeps SQL NULL as a null Long, mirroring bind, while checkoutId is read as a
        // primitive.
        final Long _b0 = _cursor.isNull(_idx0) ? null : _cursor.getLong(_idx0);
        final long _b1 = _cursor.getLong(_idx1);
        // Each amount or multiplier column is first read as a Long or null and then passed to the
        // converter. No null check follows, so any of these fields may be null in the entity.
        final BigDecimal _b2 = GeneralRoomConverters.toBigDecimal(_cursor.isNull(_idx2) ? null : _cursor.getLong(_idx2));
        final BigDecimal _b3 = GeneralRoomConverters.toBigDecimal(_cursor.isNull(_idx3) ? null : _cursor.getLong(_idx3));
        final BigDecimal _b4 = GeneralRoomConverters.toBigDecimal(_cursor.isNull(_idx4) ? null : _cursor.getLong(_idx4));
        final BigDecimal _b5 = GeneralRoomConverters.toBigDecimal(_cursor.isNull(_idx5) ? null : _cursor.getLong(_idx5));
        final BigDecimal _b6 = GeneralRoomConverters.toBigDecimal(_cursor.isNull(_idx6) ? null : _cursor.getLong(_idx6));
        _result.add(new WoulibCheckoutDetailsBetEntity(_b0,_b1,_b2,_b3,_b4,_b5,_b6));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs DELETE FROM crash_transactions_details with the shared statement in its own transaction,
  // and releases the statement in the outer finally whatever happens.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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

  // Maps the current row to a checkout and throws when a required value comes back null.
  private WoulibCheckoutDetailsEntity __entityFromCursor(@NonNull final Cursor _cursor) {
    final int _cursorIndexOf0 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOf1 = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
    final int _cursorIndexOf2 = CursorUtil.getColumnIndexOrThrow(_cursor, "prize");
    final int _cursorIndexOf3 = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
    final int _cursorIndexOf4 = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
    final long _tmp0 = _cursor.getLong(_cursorIndexOf0);
    final Long _tmp1_raw = _cursor.isNull(_cursorIndexOf1) ? null : _cursor.getLong(_cursorIndexOf1);
    final BigDecimal _tmp1 = GeneralRoomConverters.toBigDecimal(_tmp1_raw);
    // amount and created are required, so if the converter yields null for either, the read throws
    // IllegalStateException; prize and currency below may stay null.
    if (_tmp1 == null) {
      throw new IllegalStateException("Expected NON-NULL 'BigDecimal', but it was NULL.");
    }
    final Long _tmp2_raw = _cursor.isNull(_cursorIndexOf2) ? null : _cursor.getLong(_cursorIndexOf2);
    final BigDecimal _tmp2 = GeneralRoomConverters.toBigDecimal(_tmp2_raw);
    final Long _tmp3_raw = _cursor.isNull(_cursorIndexOf3) ? null : _cursor.getLong(_cursorIndexOf3);
    final Date _tmp3 = GeneralRoomConverters.toDate(_tmp3_raw);
    if (_tmp3 == null) {
      throw new IllegalStateException("Expected NON-NULL 'Date', but it was NULL.");
    }
    final String _tmp4 = _cursor.isNull(_cursorIndexOf4) ? null : _cursor.getString(_cursorIndexOf4);
    return new WoulibCheckoutDetailsEntity(_tmp0,_tmp1,_tmp2,_tmp3,_tmp4);
  }

  // Returns no converter classes; GeneralRoomConverters is reached through static calls, so the
  // database supplies no instance of it here.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
