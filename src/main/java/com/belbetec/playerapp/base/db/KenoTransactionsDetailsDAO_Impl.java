/*
 * Stores Keno transaction detail rows in the keno_transactions_details table through Room and
 * reads them back as KenoTransactionDetailsEntity objects. Writes go through one insertion
 * adapter, which turns dates, integer lists and BigDecimal amounts into column values with
 * GeneralRoomConverters. Reads go through __entityFromCursor, which applies the reverse
 * conversions and rejects NULL in the required columns. Each write runs in its own database
 * transaction, and both queries close their cursor and release their pooled query before
 * returning.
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
import com.belbetec.playerapp.base.api.model.keno.KenoTransactionDetailsEntity;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class KenoTransactionsDetailsDAO_Impl implements KenoTransactionsDetailsDAO {
  // The database that owns the connection, the transactions and the statement caches used by every
  // method here.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by saveTransaction for every batch.
  private final EntityInsertionAdapter<KenoTransactionDetailsEntity> __insertionAdapterOfKenoTransactionDetailsEntity;

  // A cached compiled DELETE: acquire hands it out, and release must return it so later calls can
  // reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public KenoTransactionsDetailsDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binding order must match the eight placeholders in createQuery, from referenceId at 1 and
    // betId at 2 through winningNumbers at 8.
    this.__insertionAdapterOfKenoTransactionDetailsEntity = new EntityInsertionAdapter<KenoTransactionDetailsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Because of INSERT OR REPLACE, a row that collides on a key constraint is replaced by the
        // new one instead of failing the batch.
        return "INSERT OR REPLACE INTO `keno_transactions_details` (`referenceId`,`betId`,`created`,`gameConfigurationId`,`numbers`,`prize`,`wager`,`winningNumbers`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final KenoTransactionDetailsEntity entity) {
        statement.bindString(1, entity.getReferenceId());
        statement.bindLong(2, entity.getBetId());
        // When a converter yields null, the column gets NULL; the same pattern repeats for columns
        // 5 to 8.
        final Long _tmp3 = GeneralRoomConverters.fromDate(entity.getCreated());
        if (_tmp3 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp3);
        }
        statement.bindLong(4, entity.getGameConfigurationId());
        final String _tmp5 = GeneralRoomConverters.fromIntList(entity.getNumbers());
        if (_tmp5 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp5);
        }
        // Prize and wager are stored as integer columns, each holding the Long the converter
        // produces from the BigDecimal.
        final Long _tmp6 = GeneralRoomConverters.fromBigDecimal(entity.getPrize());
        if (_tmp6 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp6);
        }
        final Long _tmp7 = GeneralRoomConverters.fromBigDecimal(entity.getWager());
        if (_tmp7 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp7);
        }
        final String _tmp8 = GeneralRoomConverters.fromIntList(entity.getWinningNumbers());
        if (_tmp8 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp8);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM keno_transactions_details";
        return _query;
      }
    };
  }

  @Override
  public void saveTransaction(final KenoTransactionDetailsEntity... transaction) {
    // Room's check that this blocking call is not running inside a coroutine transaction from
    // another thread; it comes before any database work.
    __db.assertNotSuspendingTransaction();
    // The whole varargs batch shares one transaction. If the second of three entities fails,
    // setTransactionSuccessful is skipped and endTransaction rolls back the first, so nothing is
    // stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfKenoTransactionDetailsEntity.insert(transaction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<KenoTransactionDetailsEntity> getTransactionsById(final String transactionId) {
    // A null transactionId is bound as NULL, and since an == NULL comparison is never true in SQL,
    // the query then returns an empty list.
    final String _sql = "SELECT * FROM keno_transactions_details WHERE referenceId == ?";
    // The pooled query is released in finally, after the cursor is closed, which returns it to
    // Room's pool even when mapping a row throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (transactionId == null) { _statement.bindNull(1); } else { _statement.bindString(1, transactionId); }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount only sizes the list: three matching rows give capacity 3, and zero rows give an
      // empty list, never null.
      final List<KenoTransactionDetailsEntity> _result = new ArrayList<KenoTransactionDetailsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityFromCursor(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<KenoTransactionDetailsEntity> getAll() {
    // There is no ORDER BY, so callers cannot rely on the order of the returned rows.
    final String _sql = "SELECT * FROM keno_transactions_details";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<KenoTransactionDetailsEntity> _result = new ArrayList<KenoTransactionDetailsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityFromCursor(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // goes back to the cache even when the delete or the commit throws.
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

  // Maps the current cursor row. Column indexes are looked up by name on every call, so any SELECT
  // * column order works, but a missing column throws.
  private KenoTransactionDetailsEntity __entityFromCursor(@NonNull final Cursor _cursor) {
    final int _cursorIndexOf0 = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceId");
    final int _cursorIndexOf1 = CursorUtil.getColumnIndexOrThrow(_cursor, "betId");
    final int _cursorIndexOf2 = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
    final int _cursorIndexOf3 = CursorUtil.getColumnIndexOrThrow(_cursor, "gameConfigurationId");
    final int _cursorIndexOf4 = CursorUtil.getColumnIndexOrThrow(_cursor, "numbers");
    final int _cursorIndexOf5 = CursorUtil.getColumnIndexOrThrow(_cursor, "prize");
    final int _cursorIndexOf6 = CursorUtil.getColumnIndexOrThrow(_cursor, "wager");
    final int _cursorIndexOf7 = CursorUtil.getColumnIndexOrThrow(_cursor, "winningNumbers");
    final String _tmp0 = _cursor.getString(_cursorIndexOf0);
    final long _tmp1 = _cursor.getLong(_cursorIndexOf1);
    // isNull is checked first so that a NULL column reaches the converter as null rather than as a
    // number.
    final Long _tmp2_raw = _cursor.isNull(_cursorIndexOf2) ? null : _cursor.getLong(_cursorIndexOf2);
    final Date _tmp2 = GeneralRoomConverters.toDate(_tmp2_raw);
    // created, numbers, prize, wager and winningNumbers are all required. A NULL column or a null
    // conversion throws IllegalStateException, which aborts the whole query once the finally
    // blocks have cleaned up.
    if (_tmp2 == null) {
      throw new IllegalStateException("Expected NON-NULL 'Date', but it was NULL.");
    }
    final long _tmp3 = _cursor.getLong(_cursorIndexOf3);
    final String _tmp4_raw = _cursor.isNull(_cursorIndexOf4) ? null : _cursor.getString(_cursorIndexOf4);
    final List<Integer> _tmp4 = GeneralRoomConverters.toIntList(_tmp4_raw);
    if (_tmp4 == null) {
      throw new IllegalStateException("Expected NON-NULL 'List<Integer>', but it was NULL.");
    }
    final Long _tmp5_raw = _cursor.isNull(_cursorIndexOf5) ? null : _cursor.getLong(_cursorIndexOf5);
    final BigDecimal _tmp5 = GeneralRoomConverters.toBigDecimal(_tmp5_raw);
    if (_tmp5 == null) {
      throw new IllegalStateException("Expected NON-NULL 'BigDecimal', but it was NULL.");
    }
    final Long _tmp6_raw = _cursor.isNull(_cursorIndexOf6) ? null : _cursor.getLong(_cursorIndexOf6);
    final BigDecimal _tmp6 = GeneralRoomConverters.toBigDecimal(_tmp6_raw);
    if (_tmp6 == null) {
      throw new IllegalStateException("Expected NON-NULL 'BigDecimal', but it was NULL.");
    }
    final String _tmp7_raw = _cursor.isNull(_cursorIndexOf7) ? null : _cursor.getString(_cursorIndexOf7);
    final List<Integer> _tmp7 = GeneralRoomConverters.toIntList(_tmp7_raw);
    if (_tmp7 == null) {
      throw new IllegalStateException("Expected NON-NULL 'List<Integer>', but it was NULL.");
    }
    // Constructor arguments follow the column order read above.
    return new KenoTransactionDetailsEntity(_tmp0,_tmp1,_tmp2,_tmp3,_tmp4,_tmp5,_tmp6,_tmp7);
  }

  // Reports no converter classes that must be supplied to Room when the database is built;
  // GeneralRoomConverters is called here only through static methods.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
