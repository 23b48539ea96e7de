/*
 * Keeps slots checkout details in slots_transactions_details, one row per id, and looks a record
 * up by that id. saveCheckout binds an entity and inserts or replaces it inside a transaction. It
 * stores the game type as its enum name, passes currency, wager, prize and created through
 * GeneralRoomConverters, and encodes the symbol and spin lists with LotteryBaseRoomConverters.
 * getCheckoutById returns the first matching row rebuilt by __entityFromCursor, or null if none
 * matches. deleteAll empties the table. Every method blocks the calling thread.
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
import com.belbetec.base.currency.CurrencyViewCurrency;
import com.belbetec.common.db.GeneralRoomConverters;
import com.belbetec.common.slots.SlotsGameType;
import com.belbetec.playerapp.base.api.model.slots.SlotsCheckoutDetailsEntity;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SlotsCheckoutDAO_Impl implements SlotsCheckoutDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SlotsCheckoutDetailsEntity> __insertionAdapterOfSlotsCheckoutDetailsEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SlotsCheckoutDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSlotsCheckoutDetailsEntity = new EntityInsertionAdapter<SlotsCheckoutDetailsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Nine placeholders filled in this order by bind; a collision on a unique key replaces the
        // existing row.
        return "INSERT OR REPLACE INTO `slots_transactions_details` (`id`,`symbolsImageUrl`,`gameType`,`currency`,`wager`,`prize`,`created`,`symbols`,`spins`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SlotsCheckoutDetailsEntity entity) {
        // id is a primitive and always bound.
        statement.bindLong(1, entity.getId());
        // symbolsImageUrl is bound without a null check, so the entity must provide it.
        statement.bindString(2, entity.getSymbolsImageUrl());
        // The game type is stored by its enum constant name, and reading uses valueOf on that
        // name. Renaming or removing a constant therefore makes older rows throw
        // IllegalArgumentException when they are read, and a null game type fails here when name()
        // is called.
        statement.bindString(3, entity.getGameType().name());
        // Currency is stored as the converter's text form; the read side rejects a null
        // conversion.
        final String _tmp4 = GeneralRoomConverters.fromCurrencyViewCurrency(entity.getCurrency());
        if (_tmp4 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp4);
        }
        final Long _tmp5 = GeneralRoomConverters.fromBigDecimal(entity.getWager());
        if (_tmp5 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp5);
        }
        // Unlike wager, a null prize is accepted again on read, so prize is the one money value
        // that can round-trip as absent.
        final Long _tmp6 = GeneralRoomConverters.fromBigDecimal(entity.getPrize());
        if (_tmp6 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp6);
        }
        final Long _tmp7 = GeneralRoomConverters.fromDate(entity.getCreated());
        if (_tmp7 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp7);
        }
        final String _tmp8 = LotteryBaseRoomConverters.fromSlotSymbolsList(entity.getSymbols());
        if (_tmp8 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp8);
        }
        // Spins are encoded as one text column; a NULL here makes the later read throw.
        final String _tmp9 = LotteryBaseRoomConverters.fromSlotSpinList(entity.getSpins());
        if (_tmp9 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp9);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM slots_transactions_details";
        return _query;
      }
    };
  }

  @Override
  public SlotsCheckoutDetailsEntity getCheckoutById(final long id) {
    final String _sql = "SELECT * FROM slots_transactions_details WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The id is bound as a long; because the parameter is primitive, there is no null case.
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the first matching row is used; with no match the method returns null.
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
  public void saveCheckout(final SlotsCheckoutDetailsEntity checkout) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single entity is saved in its own transaction, which is committed only when the insert
      // does not throw.
      __insertionAdapterOfSlotsCheckoutDetailsEntity.insert(checkout);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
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

  // Maps the current row by column name into a checkout entity. Currency, wager, created, symbols
  // and spins must convert to non-null values, or IllegalStateException is thrown.
  private SlotsCheckoutDetailsEntity __entityFromCursor(@NonNull final Cursor _cursor) {
    final int _cursorIndexOf0 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOf1 = CursorUtil.getColumnIndexOrThrow(_cursor, "symbolsImageUrl");
    final int _cursorIndexOf2 = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
    final int _cursorIndexOf3 = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
    final int _cursorIndexOf4 = CursorUtil.getColumnIndexOrThrow(_cursor, "wager");
    final int _cursorIndexOf5 = CursorUtil.getColumnIndexOrThrow(_cursor, "prize");
    final int _cursorIndexOf6 = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
    final int _cursorIndexOf7 = CursorUtil.getColumnIndexOrThrow(_cursor, "symbols");
    final int _cursorIndexOf8 = CursorUtil.getColumnIndexOrThrow(_cursor, "spins");
    final long _tmp0 = _cursor.getLong(_cursorIndexOf0);
    final String _tmp1 = _cursor.getString(_cursorIndexOf1);
    // A NULL gameType column becomes a null enum; otherwise valueOf needs the stored name to match
    // an existing constant exactly.
    final SlotsGameType _tmp2 = _cursor.isNull(_cursorIndexOf2) ? null : SlotsGameType.valueOf(_cursor.getString(_cursorIndexOf2));
    final String _tmp3_raw = _cursor.isNull(_cursorIndexOf3) ? null : _cursor.getString(_cursorIndexOf3);
    final CurrencyViewCurrency _tmp3 = GeneralRoomConverters.toCurrencyViewCurrency(_tmp3_raw);
    if (_tmp3 == null) {
      throw new IllegalStateException("Expected NON-NULL 'CurrencyViewCurrency', but it was NULL.");
    }
    final Long _tmp4_raw = _cursor.isNull(_cursorIndexOf4) ? null : _cursor.getLong(_cursorIndexOf4);
    final BigDecimal _tmp4 = GeneralRoomConverters.toBigDecimal(_tmp4_raw);
    if (_tmp4 == null) {
      throw new IllegalStateException("Expected NON-NULL 'BigDecimal', but it was NULL.");
    }
    final Long _tmp5_raw = _cursor.isNull(_cursorIndexOf5) ? null : _cursor.getLong(_cursorIndexOf5);
    // prize is not null-checked here, so whatever toBigDecimal returns for a NULL column is handed
    // to the entity as is.
    final BigDecimal _tmp5 = GeneralRoomConverters.toBigDecimal(_tmp5_raw);
    final Long _tmp6_raw = _cursor.isNull(_cursorIndexOf6) ? null : _cursor.getLong(_cursorIndexOf6);
    final Date _tmp6 = GeneralRoomConverters.toDate(_tmp6_raw);
    if (_tmp6 == null) {
      throw new IllegalStateException("Expected NON-NULL 'Date', but it was NULL.");
    }
    final String _tmp7_raw = _cursor.isNull(_cursorIndexOf7) ? null : _cursor.getString(_cursorIndexOf7);
    // Symbols are decoded from the text written by fromSlotSymbolsList.
    final List<SlotsCheckoutDetailsEntity.SlotSymbol> _tmp7 = LotteryBaseRoomConverters.toSlotSymbolsList(_tmp7_raw);
    if (_tmp7 == null) {
      throw new IllegalStateException("Expected NON-NULL 'List<SlotsCheckoutDetailsEntity.SlotSymbol>', but it was NULL.");
    }
    final String _tmp8_raw = _cursor.isNull(_cursorIndexOf8) ? null : _cursor.getString(_cursorIndexOf8);
    final List<SlotsCheckoutDetailsEntity.Spin> _tmp8 = LotteryBaseRoomConverters.toSlotSpinList(_tmp8_raw);
    if (_tmp8 == null) {
      throw new IllegalStateException("Expected NON-NULL 'List<SlotsCheckoutDetailsEntity.Spin>', but it was NULL.");
    }
    // Argument order must match the constructor: id, image URL, game type, currency, wager, prize,
    // created, symbols, spins.
    return new SlotsCheckoutDetailsEntity(_tmp0,_tmp1,_tmp2,_tmp3,_tmp4,_tmp5,_tmp6,_tmp7,_tmp8);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
