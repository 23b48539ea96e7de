/*
 * Persists roulette transaction details in roulette_transactions_details and fetches one record by
 * its referenceId. saveTransaction inserts or replaces entities inside a single transaction.
 * Before writing, it converts the creation date and the two money values to integers with
 * GeneralRoomConverters, and the table list to text with LotteryBaseRoomConverters.
 * getTransactionsById rebuilds at most one row through __entityFromCursor, which applies the
 * reverse conversions and throws if any of them gives null. deleteAll clears the table, and every
 * method blocks the calling thread.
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
import com.belbetec.playerapp.base.api.model.roulette.RouletteTableDetailsResponse;
import com.belbetec.playerapp.base.api.model.roulette.RouletteTransactionDetailsEntity;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RouletteTransactionsDetailsDAO_Impl implements RouletteTransactionsDetailsDAO {
  private final RoomDatabase __db;

  // Compiled insert-or-replace that binds one entity per execution.
  private final EntityInsertionAdapter<RouletteTransactionDetailsEntity> __insertionAdapterOfRouletteTransactionDetailsEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RouletteTransactionsDetailsDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRouletteTransactionDetailsEntity = new EntityInsertionAdapter<RouletteTransactionDetailsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Five placeholders bound in this order below; a row colliding on a unique key replaces
        // the old one.
        return "INSERT OR REPLACE INTO `roulette_transactions_details` (`referenceId`,`created`,`prize`,`amount`,`tables`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final RouletteTransactionDetailsEntity entity) {
        // referenceId is bound with no null check, so an entity must always carry one.
        statement.bindString(1, entity.getReferenceId());
        final Long _tmp2 = GeneralRoomConverters.fromDate(entity.getCreated());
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
        final Long _tmp4 = GeneralRoomConverters.fromBigDecimal(entity.getAmount());
        if (_tmp4 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp4);
        }
        // The whole table list is turned into one text column. A null result is stored as NULL,
        // which __entityFromCursor later rejects.
        final String _tmp5 = LotteryBaseRoomConverters.fromRouletteTableList(entity.getTables());
        if (_tmp5 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp5);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM roulette_transactions_details";
        return _query;
      }
    };
  }

  @Override
  public void saveTransaction(final RouletteTransactionDetailsEntity... transaction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity passed in one call shares a transaction, so a failure on any of them rolls
      // back the whole batch.
      __insertionAdapterOfRouletteTransactionDetailsEntity.insert(transaction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public RouletteTransactionDetailsEntity getTransactionsById(final String transactionId) {
    final String _sql = "SELECT * FROM roulette_transactions_details WHERE referenceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id is bound as NULL. Since "referenceId = NULL" is never true in SQL, the lookup then
    // finds no row and returns null.
    if (transactionId == null) { _statement.bindNull(1); } else { _statement.bindString(1, transactionId); }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the first matching row is used; no match gives null instead of an exception.
      if (_cursor.moveToFirst()) {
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

  // Maps the current row by column name. Each converted value except referenceId is checked for
  // null and raises IllegalStateException, so one unreadable row makes getTransactionsById throw.
  private RouletteTransactionDetailsEntity __entityFromCursor(@NonNull final Cursor _cursor) {
    final int _cursorIndexOf0 = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceId");
    final int _cursorIndexOf1 = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
    final int _cursorIndexOf2 = CursorUtil.getColumnIndexOrThrow(_cursor, "prize");
    final int _cursorIndexOf3 = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
    final int _cursorIndexOf4 = CursorUtil.getColumnIndexOrThrow(_cursor, "tables");
    final String _tmp0 = _cursor.getString(_cursorIndexOf0);
    final Long _tmp1_raw = _cursor.isNull(_cursorIndexOf1) ? null : _cursor.getLong(_cursorIndexOf1);
    final Date _tmp1 = GeneralRoomConverters.toDate(_tmp1_raw);
    if (_tmp1 == null) {
      throw new IllegalStateException("Expected NON-NULL 'Date', but it was NULL.");
    }
    final Long _tmp2_raw = _cursor.isNull(_cursorIndexOf2) ? null : _cursor.getLong(_cursorIndexOf2);
    final BigDecimal _tmp2 = GeneralRoomConverters.toBigDecimal(_tmp2_raw);
    if (_tmp2 == null) {
      throw new IllegalStateException("Expected NON-NULL 'BigDecimal', but it was NULL.");
    }
    final Long _tmp3_raw = _cursor.isNull(_cursorIndexOf3) ? null : _cursor.getLong(_cursorIndexOf3);
    final BigDecimal _tmp3 = GeneralRoomConverters.toBigDecimal(_tmp3_raw);
    if (_tmp3 == null) {
      throw new IllegalStateException("Expected NON-NULL 'BigDecimal', but it was NULL.");
    }
    final String _tmp4_raw = _cursor.isNull(_cursorIndexOf4) ? null : _cursor.getString(_cursorIndexOf4);
    // Decodes the table list stored by fromRouletteTableList; a NULL column or a null decode
    // result is fatal here.
    final List<RouletteTableDetailsResponse> _tmp4 = LotteryBaseRoomConverters.toRouletteTableList(_tmp4_raw);
    if (_tmp4 == null) {
      throw new IllegalStateException("Expected NON-NULL 'List<RouletteTableDetailsResponse>', but it was NULL.");
    }
    // Argument order must match the entity constructor: referenceId, created, prize, amount,
    // tables.
    return new RouletteTransactionDetailsEntity(_tmp0,_tmp1,_tmp2,_tmp3,_tmp4);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
