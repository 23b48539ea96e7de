/*
 * Stores lottery checkouts and their bets in two SQLite tables through Room, and reads them back
 * as checkout-plus-bets pairs. Writes bind each entity field to a positional INSERT OR REPLACE.
 * Money amounts and dates become longs, enums become their constant names, and nested bet values
 * become strings through converter objects. Each read runs in one transaction with three steps.
 * First it queries the checkout rows and collects their checkoutId values into a sparse array of
 * empty lists. Then it rewinds the cursor and fills those lists with one IN query on the bet
 * table's checkoutDbId column, and finally it builds one result per checkout row.
 */
package com.belbetec.playerapp.base.db;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belbetec.common.api.model.TirajMixGame;
import com.belbetec.common.db.GeneralRoomConverters;
import com.belbetec.playerapp.base.api.model.tirajmix.TirajMixCheckoutStatus;
import com.belbetec.playerapp.base.db.entity.marriageplus.MarriagePlusCheckoutBetEntity;
import com.belbetec.playerapp.base.db.entity.marriageplus.MarriagePlusCheckoutDetailsEntity;
import com.belbetec.playerapp.base.db.entity.marriageplus.MarriagePlusCheckoutWithBets;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * Implements the DAO on top of one RoomDatabase. The two insert adapters and the delete statement
 * are built once in the constructor and reused by every later call, so the constructor must run
 * before any method.
 */
public final class TirajPlusCheckoutDAO_Impl implements TirajPlusCheckoutDAO {
  /**
   * Database that supplies transactions, cursors and compiled statements to every method here.
   */
  private final RoomDatabase __db;

  /**
   * Reusable insert for checkout rows; its bind method fills eight positions in the order of the
   * column list in its SQL.
   */
  private final EntityInsertionAdapter<MarriagePlusCheckoutDetailsEntity> __insertionAdapterOfMarriagePlusCheckoutDetailsEntity;

  /**
   * Reusable insert for bet rows; its bind method fills ten positions in the order of the column
   * list in its SQL.
   */
  private final EntityInsertionAdapter<MarriagePlusCheckoutBetEntity> __insertionAdapterOfMarriagePlusCheckoutBetEntity;

  /**
   * Shared compiled delete; each acquire must be paired with a release so the statement can be
   * handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TirajPlusCheckoutDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Parameter positions 1 to 8 in bind must match the column order in this INSERT; moving one
    // without the other writes values into the wrong columns.
    this.__insertionAdapterOfMarriagePlusCheckoutDetailsEntity = new EntityInsertionAdapter<MarriagePlusCheckoutDetailsEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes SQLite delete any existing row that clashes on a primary or unique key
        // and then insert this one, so saving a checkout that clashes overwrites it instead of
        // failing.
        return "INSERT OR REPLACE INTO `checkouts_tiraj_plus` (`checkoutId`,`amount`,`betTransactionId`,`winTransactionId`,`created`,`prize`,`currency`,`status`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MarriagePlusCheckoutDetailsEntity value) {
        // checkoutId is bound without a null check, unlike the nullable fields that follow.
        stmt.bindLong(1, value.getCheckoutId());
        Long _tmp;
        GeneralRoomConverters _generalRoomConverters = GeneralRoomConverters.INSTANCE;
        // The amount is stored as whatever Long the converter returns; a null result is written as
        // SQL NULL, which the readers below later reject for this column.
        _tmp = GeneralRoomConverters.fromBigDecimal(value.getAmount());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        // Both transaction ids are nullable Longs; a null binds SQL NULL and reads back as null.
        if (value.getBetTransactionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getBetTransactionId());
        }
        if (value.getWinTransactionId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getWinTransactionId());
        }
        Long _tmp_1;
        GeneralRoomConverters _generalRoomConverters_1 = GeneralRoomConverters.INSTANCE;
        // The creation date is stored as a long; getCheckoutsForPeriod compares its bounds against
        // exactly these stored longs.
        _tmp_1 = GeneralRoomConverters.fromDate(value.getCreated());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        Long _tmp_2;
        GeneralRoomConverters _generalRoomConverters_2 = GeneralRoomConverters.INSTANCE;
        // Prize goes through the same BigDecimal-to-Long converter as amount, but unlike amount a
        // NULL prize is accepted on read.
        _tmp_2 = GeneralRoomConverters.fromBigDecimal(value.getPrize());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCurrency());
        }
        // Status is stored as its constant name with no null branch; a null status reaches the
        // switch in checkoutStatusToString and throws NullPointerException, aborting the save.
        stmt.bindString(8, __TirajMixCheckoutStatus_stringToString.checkoutStatusToString(value.getStatus()));
      }
    };
    // Bet rows are written to a separate table and tied to their checkout only through the
    // checkoutDbId value at position 3.
    this.__insertionAdapterOfMarriagePlusCheckoutBetEntity = new EntityInsertionAdapter<MarriagePlusCheckoutBetEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `checkouts_tiraj_plus_bets` (`dbCheckoutBetId`,`id`,`checkoutDbId`,`amount`,`game`,`multipliers`,`prize`,`betNumbers`,`draw1`,`draw2`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MarriagePlusCheckoutBetEntity value) {
        // dbCheckoutBetId and id are nullable Longs; null binds SQL NULL.
        if (value.getDbCheckoutBetId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDbCheckoutBetId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        // checkoutDbId is what the relation helper matches against a checkout's checkoutId, so a
        // bet is found again only if this holds its parent's checkoutId.
        if (value.getCheckoutDbId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCheckoutDbId());
        }
        Long _tmp;
        GeneralRoomConverters _generalRoomConverters = GeneralRoomConverters.INSTANCE;
        _tmp = GeneralRoomConverters.fromBigDecimal(value.getAmount());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        // The game is stored as its constant name; a null game throws NullPointerException in the
        // switch of gameToString.
        stmt.bindString(5, __TirajMixGame_stringToString.gameToString(value.getGame()));
        String _tmp_1;
        LotteryBaseRoomConverters _lotteryBaseRoomConverters = LotteryBaseRoomConverters.INSTANCE;
        // Multipliers, bet numbers and both draws are turned into strings by
        // LotteryBaseRoomConverters; a null string binds NULL, but on read only multipliers may be
        // NULL, while bet numbers and draws must convert back to non-null objects.
        _tmp_1 = LotteryBaseRoomConverters.fromTirajPlusBetMultipliersEntity(value.getMultipliers());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        Long _tmp_2;
        GeneralRoomConverters _generalRoomConverters_1 = GeneralRoomConverters.INSTANCE;
        _tmp_2 = GeneralRoomConverters.fromBigDecimal(value.getPrize());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        String _tmp_3;
        LotteryBaseRoomConverters _lotteryBaseRoomConverters_1 = LotteryBaseRoomConverters.INSTANCE;
        _tmp_3 = LotteryBaseRoomConverters.fromTirajPlusBetNumbersEntity(value.getBetNumbers());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        String _tmp_4;
        LotteryBaseRoomConverters _lotteryBaseRoomConverters_2 = LotteryBaseRoomConverters.INSTANCE;
        _tmp_4 = LotteryBaseRoomConverters.fromTirajPlusDrawEntity(value.getDraw1());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
        String _tmp_5;
        LotteryBaseRoomConverters _lotteryBaseRoomConverters_3 = LotteryBaseRoomConverters.INSTANCE;
        _tmp_5 = LotteryBaseRoomConverters.fromTirajPlusDrawEntity(value.getDraw2());
        if (_tmp_5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_5);
        }
      }
    };
    // The delete names only the checkout table; the bet table is not touched by this statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM checkouts_tiraj_plus";
        return _query;
      }
    };
  }

  @Override
  public void saveCheckout(final MarriagePlusCheckoutDetailsEntity checkout,
      final List<MarriagePlusCheckoutBetEntity> bets) {
    // Throws if a coroutine-based transaction is in progress, because this blocking call would run
    // outside it.
    __db.assertNotSuspendingTransaction();
    // Both inserts share one transaction: if the bet insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the checkout insert back as well, so a failure stores
    // neither.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMarriagePlusCheckoutDetailsEntity.insert(checkout);
      // Inserts each list element in turn with the same compiled statement; an empty list stores
      // the checkout with no bets.
      __insertionAdapterOfMarriagePlusCheckoutBetEntity.insert(bets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared statement; the outer finally returns it even when the delete or the
    // transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows it returns is ignored.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<MarriagePlusCheckoutWithBets> getCheckouts() {
    // No arguments, so the query is acquired with zero bind slots.
    final String _sql = "SELECT * FROM checkouts_tiraj_plus";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The transaction spans both the checkout query and the bet query run by the relation helper,
    // so both see the same database state.
    __db.beginTransaction();
    try {
      // The true flag lets the helper copy the cursor into memory before it is read; no
      // cancellation signal is passed.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Columns are looked up by name once, before any row is read; a missing column throws
        // instead of reading a wrong index.
        final int _cursorIndexOfCheckoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkoutId");
        final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
        final int _cursorIndexOfBetTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "betTransactionId");
        final int _cursorIndexOfWinTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "winTransactionId");
        final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
        final int _cursorIndexOfPrize = CursorUtil.getColumnIndexOrThrow(_cursor, "prize");
        final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        // Maps each checkoutId to the list its bets will be gathered into; LongSparseArray keeps
        // the long keys sorted without boxing them.
        final LongSparseArray<ArrayList<MarriagePlusCheckoutBetEntity>> _collectionBets = new LongSparseArray<ArrayList<MarriagePlusCheckoutBetEntity>>();
        // The first pass only gathers keys; a checkoutId seen twice keeps its first list, so
        // duplicate rows share one list.
        while(_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfCheckoutId);
          if (!_collectionBets.containsKey(_tmpKey)) {
            _collectionBets.put(_tmpKey, new ArrayList<MarriagePlusCheckoutBetEntity>());
          }
        }
        // Rewinds to before the first row; without this the second loop's first moveToNext would
        // return false and the result would be empty.
        _cursor.moveToPosition(-1);
        // Fills every list in the map from the bet table before any result object is built.
        __fetchRelationshipcheckoutsTirajPlusBetsAscomBelbetecPlayerappBaseDbEntityMarriageplusMarriagePlusCheckoutBetEntity(_collectionBets);
        // Sized to the checkout row count, since exactly one result is added per row.
        final List<MarriagePlusCheckoutWithBets> _result = new ArrayList<MarriagePlusCheckoutWithBets>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final MarriagePlusCheckoutWithBets _item;
          final MarriagePlusCheckoutDetailsEntity _tmpCheckout;
          final long _tmpCheckoutId;
          _tmpCheckoutId = _cursor.getLong(_cursorIndexOfCheckoutId);
          final BigDecimal _tmpAmount;
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfAmount)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfAmount);
          }
          GeneralRoomConverters _generalRoomConverters = GeneralRoomConverters.INSTANCE;
          // If the converter yields null, the whole read stops with IllegalStateException;
          // setTransactionSuccessful is then skipped and the cursor is still closed by the finally
          // blocks.
          _tmpAmount = GeneralRoomConverters.toBigDecimal(_tmp);
          if (_tmpAmount == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
          }
          final Long _tmpBetTransactionId;
          if (_cursor.isNull(_cursorIndexOfBetTransactionId)) {
            _tmpBetTransactionId = null;
          } else {
            _tmpBetTransactionId = _cursor.getLong(_cursorIndexOfBetTransactionId);
          }
          final Long _tmpWinTransactionId;
          if (_cursor.isNull(_cursorIndexOfWinTransactionId)) {
            _tmpWinTransactionId = null;
          } else {
            _tmpWinTransactionId = _cursor.getLong(_cursorIndexOfWinTransactionId);
          }
          final java.util.Date _tmpCreated;
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfCreated)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
          }
          GeneralRoomConverters _generalRoomConverters_1 = GeneralRoomConverters.INSTANCE;
          // created must also convert to a non-null Date, or the read throws the same way.
          _tmpCreated = GeneralRoomConverters.toDate(_tmp_1);
          if (_tmpCreated == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          }
          final BigDecimal _tmpPrize;
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfPrize)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfPrize);
          }
          GeneralRoomConverters _generalRoomConverters_2 = GeneralRoomConverters.INSTANCE;
          // Prize is passed on even when null.
          _tmpPrize = GeneralRoomConverters.toBigDecimal(_tmp_2);
          final String _tmpCurrency;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          }
          final TirajMixCheckoutStatus _tmpStatus;
          final String _tmp_3;
          // Status has no null check. If getString gives null, the switch in
          // checkoutStatusFromString throws NullPointerException, and an unrecognised name throws
          // IllegalArgumentException.
          _tmp_3 = _cursor.getString(_cursorIndexOfStatus);
          _tmpStatus = __TirajMixCheckoutStatus_stringToString.checkoutStatusFromString(_tmp_3);
          _tmpCheckout = new MarriagePlusCheckoutDetailsEntity(_tmpCheckoutId,_tmpAmount,_tmpBetTransactionId,_tmpWinTransactionId,_tmpCreated,_tmpPrize,_tmpCurrency,_tmpStatus);
          // Every key was put into the map in the first pass, so this lookup returns a list, which
          // is empty when the checkout has no bets.
          final ArrayList<MarriagePlusCheckoutBetEntity> _tmpBetsCollection = _collectionBets.get(_cursor.getLong(_cursorIndexOfCheckoutId));
          _item = new MarriagePlusCheckoutWithBets(_tmpCheckout,_tmpBetsCollection);
          _result.add(_item);
        }
        // Reached only after every row has converted; any exception above skips it.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the pooled query released before the transaction ends, on
        // success or failure alike.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public MarriagePlusCheckoutWithBets getCheckoutById(final String id) {
    // id is bound as text and compared with the checkoutId column.
    final String _sql = "SELECT * FROM checkouts_tiraj_plus WHERE checkoutId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfCheckoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkoutId");
        final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
        final int _cursorIndexOfBetTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "betTransactionId");
        final int _cursorIndexOfWinTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "winTransactionId");
        final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
        final int _cursorIndexOfPrize = CursorUtil.getColumnIndexOrThrow(_cursor, "prize");
        final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final LongSparseArray<ArrayList<MarriagePlusCheckoutBetEntity>> _collectionBets = new LongSparseArray<ArrayList<MarriagePlusCheckoutBetEntity>>();
        // Keys are gathered from every matching row, although only the first row becomes the
        // result.
        while(_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfCheckoutId);
          if (!_collectionBets.containsKey(_tmpKey)) {
            _collectionBets.put(_tmpKey, new ArrayList<MarriagePlusCheckoutBetEntity>());
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipcheckoutsTirajPlusBetsAscomBelbetecPlayerappBaseDbEntityMarriageplusMarriagePlusCheckoutBetEntity(_collectionBets);
        final MarriagePlusCheckoutWithBets _result;
        // An empty cursor gives null; if several rows match, only the first is turned into a
        // result.
        if(_cursor.moveToFirst()) {
          final MarriagePlusCheckoutDetailsEntity _tmpCheckout;
          final long _tmpCheckoutId;
          _tmpCheckoutId = _cursor.getLong(_cursorIndexOfCheckoutId);
          final BigDecimal _tmpAmount;
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfAmount)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfAmount);
          }
          GeneralRoomConverters _generalRoomConverters = GeneralRoomConverters.INSTANCE;
          // Amount and created must still convert to non-null values; a bad stored row makes this
          // lookup throw IllegalStateException rather than return null.
          _tmpAmount = GeneralRoomConverters.toBigDecimal(_tmp);
          if (_tmpAmount == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
          }
          final Long _tmpBetTransactionId;
          if (_cursor.isNull(_cursorIndexOfBetTransactionId)) {
            _tmpBetTransactionId = null;
          } else {
            _tmpBetTransactionId = _cursor.getLong(_cursorIndexOfBetTransactionId);
          }
          final Long _tmpWinTransactionId;
          if (_cursor.isNull(_cursorIndexOfWinTransactionId)) {
            _tmpWinTransactionId = null;
          } else {
            _tmpWinTransactionId = _cursor.getLong(_cursorIndexOfWinTransactionId);
          }
          final java.util.Date _tmpCreated;
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfCreated)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
          }
          GeneralRoomConverters _generalRoomConverters_1 = GeneralRoomConverters.INSTANCE;
          _tmpCreated = GeneralRoomConverters.toDate(_tmp_1);
          if (_tmpCreated == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          }
          final BigDecimal _tmpPrize;
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfPrize)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfPrize);
          }
          GeneralRoomConverters _generalRoomConverters_2 = GeneralRoomConverters.INSTANCE;
          _tmpPrize = GeneralRoomConverters.toBigDecimal(_tmp_2);
          final String _tmpCurrency;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          }
          final TirajMixCheckoutStatus _tmpStatus;
          final String _tmp_3;
          _tmp_3 = _cursor.getString(_cursorIndexOfStatus);
          // A stored status outside the four known names throws here instead of yielding a result.
          _tmpStatus = __TirajMixCheckoutStatus_stringToString.checkoutStatusFromString(_tmp_3);
          _tmpCheckout = new MarriagePlusCheckoutDetailsEntity(_tmpCheckoutId,_tmpAmount,_tmpBetTransactionId,_tmpWinTransactionId,_tmpCreated,_tmpPrize,_tmpCurrency,_tmpStatus);
          // The list taken here is the one the relation helper filled for this checkoutId.
          final ArrayList<MarriagePlusCheckoutBetEntity> _tmpBetsCollection = _collectionBets.get(_cursor.getLong(_cursorIndexOfCheckoutId));
          _result = new MarriagePlusCheckoutWithBets(_tmpCheckout,_tmpBetsCollection);
        } else {
          // No matching checkout is reported as null, not as an exception.
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MarriagePlusCheckoutWithBets> getCheckoutsForPeriod(final long from, final long to) {
    // Both bounds are inclusive against the long stored in created. With from = 100 and to = 200,
    // rows with created 100, 150 and 200 match but 201 does not, and from greater than to matches
    // nothing.
    final String _sql = "SELECT * FROM checkouts_tiraj_plus WHERE created >= ? AND created <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // from fills the first placeholder and to the second, matching their order in the WHERE
    // clause.
    _statement.bindLong(_argIndex, from);
    _argIndex = 2;
    _statement.bindLong(_argIndex, to);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfCheckoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkoutId");
        final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
        final int _cursorIndexOfBetTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "betTransactionId");
        final int _cursorIndexOfWinTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "winTransactionId");
        final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
        final int _cursorIndexOfPrize = CursorUtil.getColumnIndexOrThrow(_cursor, "prize");
        final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final LongSparseArray<ArrayList<MarriagePlusCheckoutBetEntity>> _collectionBets = new LongSparseArray<ArrayList<MarriagePlusCheckoutBetEntity>>();
        while(_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfCheckoutId);
          if (!_collectionBets.containsKey(_tmpKey)) {
            _collectionBets.put(_tmpKey, new ArrayList<MarriagePlusCheckoutBetEntity>());
          }
        }
        _cursor.moveToPosition(-1);
        // Bets are fetched only for the checkouts inside the period, since the map holds only
        // their keys.
        __fetchRelationshipcheckoutsTirajPlusBetsAscomBelbetecPlayerappBaseDbEntityMarriageplusMarriagePlusCheckoutBetEntity(_collectionBets);
        // Capacity equals the number of checkouts in the period.
        final List<MarriagePlusCheckoutWithBets> _result = new ArrayList<MarriagePlusCheckoutWithBets>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final MarriagePlusCheckoutWithBets _item;
          final MarriagePlusCheckoutDetailsEntity _tmpCheckout;
          final long _tmpCheckoutId;
          _tmpCheckoutId = _cursor.getLong(_cursorIndexOfCheckoutId);
          final BigDecimal _tmpAmount;
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfAmount)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfAmount);
          }
          GeneralRoomConverters _generalRoomConverters = GeneralRoomConverters.INSTANCE;
          // The same non-null rules for amount and created apply to every row in the period; one
          // bad row fails the whole list.
          _tmpAmount = GeneralRoomConverters.toBigDecimal(_tmp);
          if (_tmpAmount == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
          }
          final Long _tmpBetTransactionId;
          if (_cursor.isNull(_cursorIndexOfBetTransactionId)) {
            _tmpBetTransactionId = null;
          } else {
            _tmpBetTransactionId = _cursor.getLong(_cursorIndexOfBetTransactionId);
          }
          final Long _tmpWinTransactionId;
          if (_cursor.isNull(_cursorIndexOfWinTransactionId)) {
            _tmpWinTransactionId = null;
          } else {
            _tmpWinTransactionId = _cursor.getLong(_cursorIndexOfWinTransactionId);
          }
          final java.util.Date _tmpCreated;
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfCreated)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
          }
          GeneralRoomConverters _generalRoomConverters_1 = GeneralRoomConverters.INSTANCE;
          _tmpCreated = GeneralRoomConverters.toDate(_tmp_1);
          if (_tmpCreated == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          }
          final BigDecimal _tmpPrize;
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfPrize)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfPrize);
          }
          GeneralRoomConverters _generalRoomConverters_2 = GeneralRoomConverters.INSTANCE;
          _tmpPrize = GeneralRoomConverters.toBigDecimal(_tmp_2);
          final String _tmpCurrency;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          }
          final TirajMixCheckoutStatus _tmpStatus;
          final String _tmp_3;
          _tmp_3 = _cursor.getString(_cursorIndexOfStatus);
          _tmpStatus = __TirajMixCheckoutStatus_stringToString.checkoutStatusFromString(_tmp_3);
          _tmpCheckout = new MarriagePlusCheckoutDetailsEntity(_tmpCheckoutId,_tmpAmount,_tmpBetTransactionId,_tmpWinTransactionId,_tmpCreated,_tmpPrize,_tmpCurrency,_tmpStatus);
          // Checkouts without bets get an empty list here, not null.
          final ArrayList<MarriagePlusCheckoutBetEntity> _tmpBetsCollection = _collectionBets.get(_cursor.getLong(_cursorIndexOfCheckoutId));
          _item = new MarriagePlusCheckoutWithBets(_tmpCheckout,_tmpBetsCollection);
          _result.add(_item);
        }
        // Only a fully converted list marks the transaction successful.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Fills the lists in _map with bet rows whose checkoutDbId equals a map key, leaving a list
   * empty when no bet matches. It runs on the caller's open transaction and must be given keys
   * already present in the map.
   */
  private void __fetchRelationshipcheckoutsTirajPlusBetsAscomBelbetecPlayerappBaseDbEntityMarriageplusMarriagePlusCheckoutBetEntity(
      final LongSparseArray<ArrayList<MarriagePlusCheckoutBetEntity>> _map) {
    // With no checkout keys no query is issued and the method returns at once.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query's bind parameters: fetch in chunks.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // RelationUtil splits the map into smaller maps that fit the bind-parameter limit and calls
      // this method back for each. The true flag marks the values as collections, so filling a
      // chunk fills the same list objects held in the original map.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipcheckoutsTirajPlusBetsAscomBelbetecPlayerappBaseDbEntityMarriageplusMarriagePlusCheckoutBetEntity(map);
        // The callback is a Kotlin function, so it must return Unit.
        return Unit.INSTANCE;
      });
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `dbCheckoutBetId`,`id`,`checkoutDbId`,`amount`,`game`,`multipliers`,`prize`,`betNumbers`,`draw1`,`draw2` FROM `checkouts_tiraj_plus_bets` WHERE `checkoutDbId` IN (");
    final int _inputSize = _map.size();
    // Adds one question mark per key, separated by commas: three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Only the IN list takes arguments, so the argument count equals the key count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in map order starting at position 1; for keys 7 and 9, position 1 gets 7 and
    // position 2 gets 9.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The false flag asks the helper not to copy this cursor into memory.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing; if checkoutDbId is absent the method
      // returns and every list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "checkoutDbId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed indices follow the column order of the SELECT above; changing that list means
      // changing these numbers too.
      final int _cursorIndexOfDbCheckoutBetId = 0;
      final int _cursorIndexOfId = 1;
      final int _cursorIndexOfCheckoutDbId = 2;
      final int _cursorIndexOfAmount = 3;
      final int _cursorIndexOfGame = 4;
      final int _cursorIndexOfMultipliers = 5;
      final int _cursorIndexOfPrize = 6;
      final int _cursorIndexOfBetNumbers = 7;
      final int _cursorIndexOfDraw1 = 8;
      final int _cursorIndexOfDraw2 = 9;
      while(_cursor.moveToNext()) {
        final Long _tmpKey;
        // A bet with a NULL checkoutDbId belongs to no checkout and is skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          final ArrayList<MarriagePlusCheckoutBetEntity> _tmpRelation = _map.get(_tmpKey);
          // A key that is not in the map is skipped, so only bets for the requested checkouts are
          // added.
          if (_tmpRelation != null) {
            final MarriagePlusCheckoutBetEntity _item_1;
            final Long _tmpDbCheckoutBetId;
            if (_cursor.isNull(_cursorIndexOfDbCheckoutBetId)) {
              _tmpDbCheckoutBetId = null;
            } else {
              _tmpDbCheckoutBetId = _cursor.getLong(_cursorIndexOfDbCheckoutBetId);
            }
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Long _tmpCheckoutDbId;
            if (_cursor.isNull(_cursorIndexOfCheckoutDbId)) {
              _tmpCheckoutDbId = null;
            } else {
              _tmpCheckoutDbId = _cursor.getLong(_cursorIndexOfCheckoutDbId);
            }
            final BigDecimal _tmpAmount;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfAmount);
            }
            GeneralRoomConverters _generalRoomConverters = GeneralRoomConverters.INSTANCE;
            // A bet whose amount converts to null aborts the whole fetch, and the read that called
            // it, with IllegalStateException.
            _tmpAmount = GeneralRoomConverters.toBigDecimal(_tmp);
            if (_tmpAmount == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
            }
            final TirajMixGame _tmpGame;
            final String _tmp_1;
            // Game has no null branch; a NULL or unrecognised name makes gameFromString throw.
            _tmp_1 = _cursor.getString(_cursorIndexOfGame);
            _tmpGame = __TirajMixGame_stringToString.gameFromString(_tmp_1);
            final MarriagePlusCheckoutBetEntity.Multipliers _tmpMultipliers;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMultipliers)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMultipliers);
            }
            LotteryBaseRoomConverters _lotteryBaseRoomConverters = LotteryBaseRoomConverters.INSTANCE;
            // Multipliers may convert to null and are passed on as they are, as is prize below.
            _tmpMultipliers = LotteryBaseRoomConverters.toTirajPlusBetMultipliersEntity(_tmp_2);
            final BigDecimal _tmpPrize;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPrize)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfPrize);
            }
            GeneralRoomConverters _generalRoomConverters_1 = GeneralRoomConverters.INSTANCE;
            _tmpPrize = GeneralRoomConverters.toBigDecimal(_tmp_3);
            final MarriagePlusCheckoutBetEntity.BetNumbers _tmpBetNumbers;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfBetNumbers)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfBetNumbers);
            }
            LotteryBaseRoomConverters _lotteryBaseRoomConverters_1 = LotteryBaseRoomConverters.INSTANCE;
            _tmpBetNumbers = LotteryBaseRoomConverters.toTirajPlusBetNumbersEntity(_tmp_4);
            // Bet numbers and both draws must convert to non-null objects, or the fetch throws and
            // the calling read fails.
            if (_tmpBetNumbers == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.belbetec.playerapp.base.db.entity.marriageplus.MarriagePlusCheckoutBetEntity.BetNumbers', but it was NULL.");
            }
            final MarriagePlusCheckoutBetEntity.Draw _tmpDraw1;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfDraw1)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfDraw1);
            }
            LotteryBaseRoomConverters _lotteryBaseRoomConverters_2 = LotteryBaseRoomConverters.INSTANCE;
            _tmpDraw1 = LotteryBaseRoomConverters.toTirajPlusDrawEntity(_tmp_5);
            if (_tmpDraw1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.belbetec.playerapp.base.db.entity.marriageplus.MarriagePlusCheckoutBetEntity.Draw', but it was NULL.");
            }
            final MarriagePlusCheckoutBetEntity.Draw _tmpDraw2;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfDraw2)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfDraw2);
            }
            LotteryBaseRoomConverters _lotteryBaseRoomConverters_3 = LotteryBaseRoomConverters.INSTANCE;
            _tmpDraw2 = LotteryBaseRoomConverters.toTirajPlusDrawEntity(_tmp_6);
            if (_tmpDraw2 == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.belbetec.playerapp.base.db.entity.marriageplus.MarriagePlusCheckoutBetEntity.Draw', but it was NULL.");
            }
            _item_1 = new MarriagePlusCheckoutBetEntity(_tmpDbCheckoutBetId,_tmpId,_tmpCheckoutDbId,_tmpAmount,_tmpGame,_tmpMultipliers,_tmpPrize,_tmpBetNumbers,_tmpDraw1,_tmpDraw2);
            // Appends to the list held in the map, which is the same list the caller later
            // attaches to the checkout.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closes the cursor on every path, including the early return when the key column is
      // missing.
      _cursor.close();
    }
  }

  /**
   * Returns an empty list: no converter instances have to be supplied from outside, because every
   * converter used here is called statically.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Maps TirajMixGame constants to the strings held in the game column and back; both directions
   * cover the same three names.
   */
  private static final class __TirajMixGame_stringToString {
    public static String gameToString(TirajMixGame game) {
      switch(game) {
        case UNKNOWN: {
          return "UNKNOWN";
        }
        case BORLETTE_MIX: {
          return "BORLETTE_MIX";
        }
        case MARRIAGE_PLUS: {
          return "MARRIAGE_PLUS";
        }
        // Taken only by a constant other than the three listed, which then cannot be saved.
        default: {
          throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + game);
        }
      }
    }

    public static TirajMixGame gameFromString(String gameString) {
      // Matching is exact and case-sensitive, so "borlette_mix" throws IllegalArgumentException; a
      // null string makes the switch throw NullPointerException.
      switch(gameString) {
        case "UNKNOWN": {
          return TirajMixGame.UNKNOWN;
        }
        case "BORLETTE_MIX": {
          return TirajMixGame.BORLETTE_MIX;
        }
        case "MARRIAGE_PLUS": {
          return TirajMixGame.MARRIAGE_PLUS;
        }
        default: {
          throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + gameString);
        }
      }
    }
  }

  /**
   * Maps TirajMixCheckoutStatus constants to the strings held in the status column and back,
   * covering NEW, ACCEPTED, PROCESSED and ROLLED_BACK in both directions.
   */
  private static final class __TirajMixCheckoutStatus_stringToString {
    public static String checkoutStatusToString(TirajMixCheckoutStatus status) {
      switch(status) {
        case NEW: {
          return "NEW";
        }
        case ACCEPTED: {
          return "ACCEPTED";
        }
        case PROCESSED: {
          return "PROCESSED";
        }
        case ROLLED_BACK: {
          return "ROLLED_BACK";
        }
        default: {
          // Taken only by a constant outside the four listed; such a status makes the save fail
          // and roll back.
          throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + status);
        }
      }
    }

    public static TirajMixCheckoutStatus checkoutStatusFromString(String statusString) {
      // Any stored status outside the four names throws here, which aborts the whole read that is
      // converting the row.
      switch(statusString) {
        case "NEW": {
          return TirajMixCheckoutStatus.NEW;
        }
        case "ACCEPTED": {
          return TirajMixCheckoutStatus.ACCEPTED;
        }
        case "PROCESSED": {
          return TirajMixCheckoutStatus.PROCESSED;
        }
        case "ROLLED_BACK": {
          return TirajMixCheckoutStatus.ROLLED_BACK;
        }
        default: {
          throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + statusString);
        }
      }
    }
  }
}
