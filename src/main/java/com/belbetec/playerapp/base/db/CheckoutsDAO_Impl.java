/*
 * Persists checkout records in a SQLite table named checkouts through Room, turning each
 * CheckoutDetailsResponse into one flat row and back. The constructor prepares an INSERT OR
 * REPLACE adapter and a shared DELETE statement on the given RoomDatabase. saveBet and deleteAll
 * run those inside transactions, while five read methods each run a SELECT and rebuild objects
 * column by column. Bet lists, dates, amounts and draw times pass through the
 * LotteryBaseRoomConverters and GeneralRoomConverters helpers on the way in and out. The nested
 * draw date and lottery objects are spread over their own columns on write and regrouped on read,
 * coming back as null only when all of their columns are NULL. Each method that touches the
 * database first asserts that no suspending transaction is active.
 */
package com.belbetec.playerapp.base.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belbetec.common.config.DrawDateTimeResponse;
import com.belbetec.common.config.DrawTime;
import com.belbetec.common.db.GeneralRoomConverters;
import com.belbetec.playerapp.base.api.model.BetResponse;
import com.belbetec.playerapp.base.api.model.CheckoutDetailsResponse;
import com.belbetec.playerapp.base.api.model.HistoryLotteryResponse;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Implements CheckoutsDAO over one RoomDatabase and holds no row data itself; every call reads or
 * writes through the database passed to the constructor, so two instances on the same database see
 * the same table.
 */
@SuppressWarnings("unchecked")
public final class CheckoutsDAO_Impl implements CheckoutsDAO {
  /**
   * Database that every transaction, query and assertion in this class runs against; the adapter
   * and the shared statement are built on it too, so writes, deletes and reads all hit the same
   * checkouts table.
   */
  private final RoomDatabase __db;

  /**
   * Writes CheckoutDetailsResponse objects with INSERT OR REPLACE, so saving an object whose key
   * collides with an existing row replaces that row instead of failing with a constraint error.
   */
  private final EntityInsertionAdapter<CheckoutDetailsResponse> __insertionAdapterOfCheckoutDetailsResponse;

  /**
   * Holds the DELETE statement for deleteAll; acquire and release let repeated calls reuse one
   * prepared statement instead of preparing the SQL each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the adapter and the shared statement; no SQL runs until saveBet, deleteAll or a
   * read method is called.
   */
  public CheckoutsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind method below fills the seventeen placeholders strictly by position, so its order
    // must match the column list in createQuery; moving a column in one place without the other
    // silently stores values in the wrong columns.
    this.__insertionAdapterOfCheckoutDetailsResponse = new EntityInsertionAdapter<CheckoutDetailsResponse>(__db) {
      @Override
      protected String createQuery() {
        // Seventeen columns: ten top-level fields, five taken from the nested draw date (date
        // through timezone) and two from the nested lottery, prefixed lottery_; every read method
        // looks these columns up by the same names.
        return "INSERT OR REPLACE INTO `checkouts` (`betCount`,`betTransactionId`,`bets`,`checkoutId`,`created`,`belbetecDrawId`,`prize`,`userId`,`wager`,`winTransactionId`,`date`,`drawTime`,`drawDateTimeUtc`,`displayDrawDateTimeUtc`,`timezone`,`lottery_id`,`lottery_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CheckoutDetailsResponse value) {
        // Bet count, bet transaction id, checkout id, draw id and user id are bound directly with
        // bindLong and have no NULL branch, unlike the converted and nullable fields that follow.
        stmt.bindLong(1, value.getBetCount());
        stmt.bindLong(2, value.getBetTransactionId());
        final String _tmp;
        final LotteryBaseRoomConverters _lotteryBaseRoomConverters = LotteryBaseRoomConverters.INSTANCE;
        // The whole bet list is turned into a single string by the converter and stored in column
        // 3; when the converter returns null the column gets SQL NULL, and the reads hand that
        // null back to toListOfBetResponses.
        _tmp = LotteryBaseRoomConverters.fromListOfBetResponses(value.getBets());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        stmt.bindLong(4, value.getCheckoutId());
        final Long _tmp_1;
        final GeneralRoomConverters _generalRoomConverters = GeneralRoomConverters.INSTANCE;
        // created is stored as a Long from fromDate; every read requires toDate to give a non-null
        // Date back from this column and throws IllegalStateException otherwise, so a null created
        // value can be saved but not read back.
        _tmp_1 = GeneralRoomConverters.fromDate(value.getCreated());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        stmt.bindLong(6, value.getBelbetecDrawId());
        final Long _tmp_2;
        final GeneralRoomConverters _generalRoomConverters_1 = GeneralRoomConverters.INSTANCE;
        // The prize amount goes through fromBigDecimal into an integer column; reads reverse it
        // with toBigDecimal and reject a null result, so prize, unlike wager, must round-trip to a
        // value.
        _tmp_2 = GeneralRoomConverters.fromBigDecimal(value.getPrize());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        stmt.bindLong(8, value.getUserId());
        final Long _tmp_3;
        final GeneralRoomConverters _generalRoomConverters_2 = GeneralRoomConverters.INSTANCE;
        // wager uses the same converter pair as prize, but the read side passes whatever
        // toBigDecimal returns straight to the constructor, so a null wager survives a save and
        // reload.
        _tmp_3 = GeneralRoomConverters.fromBigDecimal(value.getWager());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_3);
        }
        // winTransactionId is nullable; a row saved with NULL here can never be found by
        // getTransactionByWinId, because SQL equality with NULL is never true.
        if (value.getWinTransactionId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getWinTransactionId());
        }
        // The draw date object is spread over columns 11 to 15; the reads rebuild it from those
        // same five columns and only treat it as absent when all five are NULL.
        final DrawDateTimeResponse _tmpDrawDate = value.getDrawDate();
        if (_tmpDrawDate != null) {
          final String _tmp_4;
          final GeneralRoomConverters _generalRoomConverters_3 = GeneralRoomConverters.INSTANCE;
          // The calendar date is stored as a string from fromLocalDate; on read, toLocalDate must
          // turn it back into a non-null LocalDate whenever any draw column is set.
          _tmp_4 = GeneralRoomConverters.fromLocalDate(_tmpDrawDate.getDate());
          if (_tmp_4 == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmp_4);
          }
          final String _tmp_5;
          final GeneralRoomConverters _generalRoomConverters_4 = GeneralRoomConverters.INSTANCE;
          // The draw time is stored as a string from fromDrawTimeV3; whether this column is NULL
          // is the only thing that separates rows returned by getAllPendingCheckouts from those
          // returned by getAllFinishedCheckouts.
          _tmp_5 = GeneralRoomConverters.fromDrawTimeV3(_tmpDrawDate.getDrawTime());
          if (_tmp_5 == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmp_5);
          }
          final Long _tmp_6;
          final GeneralRoomConverters _generalRoomConverters_5 = GeneralRoomConverters.INSTANCE;
          // Both UTC instants are stored as Longs from fromDate, in columns 13 and 14, and are
          // read back with toDate, which must give non-null Dates when the draw date group is
          // present.
          _tmp_6 = GeneralRoomConverters.fromDate(_tmpDrawDate.getDrawDateTimeUtc());
          if (_tmp_6 == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindLong(13, _tmp_6);
          }
          final Long _tmp_7;
          final GeneralRoomConverters _generalRoomConverters_6 = GeneralRoomConverters.INSTANCE;
          _tmp_7 = GeneralRoomConverters.fromDate(_tmpDrawDate.getDisplayDrawDateTimeUtc());
          if (_tmp_7 == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindLong(14, _tmp_7);
          }
          stmt.bindString(15, _tmpDrawDate.getTimezone());
        } else {
          // With no draw date all five draw columns are NULL, which is exactly the pattern the
          // reads map back to a null draw date; the row also has a NULL drawTime, so it counts as
          // pending.
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        // The lottery is spread over lottery_id and lottery_name, each nullable on its own; on
        // read, only both being NULL gives a null lottery, while one NULL part gives a lottery
        // object with that field null.
        final HistoryLotteryResponse _tmpLottery = value.getLottery();
        if (_tmpLottery != null) {
          if (_tmpLottery.getId() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindLong(16, _tmpLottery.getId());
          }
          if (_tmpLottery.getName() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpLottery.getName());
          }
        } else {
          // Both lottery columns NULL when there is no lottery, matching the all-NULL test the
          // reads use to return a null lottery.
          stmt.bindNull(16);
          stmt.bindNull(17);
        }
      }
    };
    // Shared statement that removes every row of the table; it has no WHERE clause and no
    // parameters to bind.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM checkouts";
        return _query;
      }
    };
  }

  /**
   * Inserts all given objects in one transaction; setTransactionSuccessful is reached only if
   * every insert succeeds, so if one throws none of them are committed. An empty argument list
   * just opens and commits an empty transaction.
   */
  @Override
  public void saveBet(final CheckoutDetailsResponse... bet) {
    // Throws if a suspending transaction is active on this database, since this method opens a
    // blocking transaction of its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes the INSERT once per element, in array order; with INSERT OR
      // REPLACE, a later element with the same key as an earlier one overwrites it within this
      // same transaction.
      __insertionAdapterOfCheckoutDetailsResponse.insert(bet);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if the transaction was marked successful and rolls back
      // otherwise; being in finally, it runs even when an insert throws, so no transaction is left
      // open.
      __db.endTransaction();
    }
  }

  /**
   * Empties the checkouts table in one transaction; afterwards every read method returns an empty
   * list or null until saveBet is called again.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // acquire borrows the prepared DELETE; the outer finally releases it even if the delete or the
    // transaction fails, so the next deleteAll can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows that executeUpdateDelete returns is not used; callers get no
        // indication of how many rows were removed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns rows whose drawTime column is NULL, in cursor order, as new objects; an empty table or
   * no matching row gives an empty list, never null.
   */
  @Override
  public List<CheckoutDetailsResponse> getAllPendingCheckouts() {
    final String _sql = "SELECT * FROM checkouts WHERE drawTime IS NULL";
    // Borrows a pooled query object with zero bind arguments; the finally block releases it back
    // to the pool along with closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the SELECT and returns a cursor; the false flag asks for the cursor as returned without
    // copying it, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop; getColumnIndexOrThrow throws if
      // a name is missing, so any column renamed in the INSERT list must be renamed in every read
      // as well.
      final int _cursorIndexOfBetCount = CursorUtil.getColumnIndexOrThrow(_cursor, "betCount");
      final int _cursorIndexOfBetTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "betTransactionId");
      final int _cursorIndexOfBets = CursorUtil.getColumnIndexOrThrow(_cursor, "bets");
      final int _cursorIndexOfCheckoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkoutId");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfBelbetecDrawId = CursorUtil.getColumnIndexOrThrow(_cursor, "belbetecDrawId");
      final int _cursorIndexOfPrize = CursorUtil.getColumnIndexOrThrow(_cursor, "prize");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfWager = CursorUtil.getColumnIndexOrThrow(_cursor, "wager");
      final int _cursorIndexOfWinTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "winTransactionId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDrawTime = CursorUtil.getColumnIndexOrThrow(_cursor, "drawTime");
      final int _cursorIndexOfDrawDateTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "drawDateTimeUtc");
      final int _cursorIndexOfDisplayDrawDateTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "displayDrawDateTimeUtc");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "lottery_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "lottery_name");
      // The list is sized from the row count up front; moveToNext starts before the first row, so
      // with zero rows the loop body never runs and the empty list is returned.
      final List<CheckoutDetailsResponse> _result = new ArrayList<CheckoutDetailsResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CheckoutDetailsResponse _item;
        final int _tmpBetCount;
        // Bet count, bet transaction id, checkout id, draw id and user id are read with getInt or
        // getLong without an isNull check, mirroring the write side, which never binds NULL to
        // them.
        _tmpBetCount = _cursor.getInt(_cursorIndexOfBetCount);
        final long _tmpBetTransactionId;
        _tmpBetTransactionId = _cursor.getLong(_cursorIndexOfBetTransactionId);
        final List<BetResponse> _tmpBets;
        final String _tmp;
        // isNull is tested first so a NULL bets column becomes a Java null rather than a string;
        // the converter then decides what list, if any, that null turns into.
        if (_cursor.isNull(_cursorIndexOfBets)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfBets);
        }
        final LotteryBaseRoomConverters _lotteryBaseRoomConverters = LotteryBaseRoomConverters.INSTANCE;
        _tmpBets = LotteryBaseRoomConverters.toListOfBetResponses(_tmp);
        final long _tmpCheckoutId;
        _tmpCheckoutId = _cursor.getLong(_cursorIndexOfCheckoutId);
        final Date _tmpCreated;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
        }
        final GeneralRoomConverters _generalRoomConverters = GeneralRoomConverters.INSTANCE;
        final Date _tmp_2;
        // created must convert to a non-null Date; if it does not, the IllegalStateException ends
        // the whole read for every row, and the finally block still closes the cursor and releases
        // the query.
        _tmp_2 = GeneralRoomConverters.toDate(_tmp_1);
        if (_tmp_2 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        } else {
          _tmpCreated = _tmp_2;
        }
        final long _tmpBelbetecDrawId;
        _tmpBelbetecDrawId = _cursor.getLong(_cursorIndexOfBelbetecDrawId);
        final BigDecimal _tmpPrize;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPrize)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfPrize);
        }
        final GeneralRoomConverters _generalRoomConverters_1 = GeneralRoomConverters.INSTANCE;
        final BigDecimal _tmp_4;
        // Prize is mandatory on read: a NULL prize column, or one the converter maps to null,
        // throws IllegalStateException the same way a missing created date does.
        _tmp_4 = GeneralRoomConverters.toBigDecimal(_tmp_3);
        if (_tmp_4 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
        } else {
          _tmpPrize = _tmp_4;
        }
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final BigDecimal _tmpWager;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfWager)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfWager);
        }
        final GeneralRoomConverters _generalRoomConverters_2 = GeneralRoomConverters.INSTANCE;
        // Wager is optional: whatever toBigDecimal returns, including null, goes to the
        // constructor with no check.
        _tmpWager = GeneralRoomConverters.toBigDecimal(_tmp_5);
        final Long _tmpWinTransactionId;
        // winTransactionId stays a boxed Long so a NULL column becomes null rather than 0, keeping
        // "no win transaction" distinct from an id of zero.
        if (_cursor.isNull(_cursorIndexOfWinTransactionId)) {
          _tmpWinTransactionId = null;
        } else {
          _tmpWinTransactionId = _cursor.getLong(_cursorIndexOfWinTransactionId);
        }
        final DrawDateTimeResponse _tmpDrawDate;
        // The draw date is null only when all five draw columns are NULL; if even one is set,
        // date, draw time and both UTC instants must each convert to a non-null value or the read
        // throws. For example, a row with only date set throws at the draw time check.
        if (_cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfDrawTime) && _cursor.isNull(_cursorIndexOfDrawDateTimeUtc) && _cursor.isNull(_cursorIndexOfDisplayDrawDateTimeUtc) && _cursor.isNull(_cursorIndexOfTimezone)) {
          _tmpDrawDate = null;
        } else {
          final LocalDate _tmpDate;
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfDate);
          }
          final GeneralRoomConverters _generalRoomConverters_3 = GeneralRoomConverters.INSTANCE;
          final LocalDate _tmp_7;
          // toLocalDate parses the stored string; a NULL date column reaches it as null and, if
          // that gives null, the non-null check throws.
          _tmp_7 = GeneralRoomConverters.toLocalDate(_tmp_6);
          if (_tmp_7 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
          } else {
            _tmpDate = _tmp_7;
          }
          final DrawTime _tmpDrawTime;
          final String _tmp_8;
          if (_cursor.isNull(_cursorIndexOfDrawTime)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfDrawTime);
          }
          final GeneralRoomConverters _generalRoomConverters_4 = GeneralRoomConverters.INSTANCE;
          final DrawTime _tmp_9;
          // The stored string is turned back into a DrawTime by toDrawTimeV3, the reverse of
          // fromDrawTimeV3 used when binding column 12.
          _tmp_9 = GeneralRoomConverters.toDrawTimeV3(_tmp_8);
          if (_tmp_9 == null) {
            throw new IllegalStateException("Expected NON-NULL 'com.belbetec.common.config.DrawTime', but it was NULL.");
          } else {
            _tmpDrawTime = _tmp_9;
          }
          final Date _tmpDrawDateTimeUtc;
          final Long _tmp_10;
          if (_cursor.isNull(_cursorIndexOfDrawDateTimeUtc)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getLong(_cursorIndexOfDrawDateTimeUtc);
          }
          final GeneralRoomConverters _generalRoomConverters_5 = GeneralRoomConverters.INSTANCE;
          final Date _tmp_11;
          _tmp_11 = GeneralRoomConverters.toDate(_tmp_10);
          if (_tmp_11 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          } else {
            _tmpDrawDateTimeUtc = _tmp_11;
          }
          final Date _tmpDisplayDrawDateTimeUtc;
          final Long _tmp_12;
          if (_cursor.isNull(_cursorIndexOfDisplayDrawDateTimeUtc)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _cursor.getLong(_cursorIndexOfDisplayDrawDateTimeUtc);
          }
          final GeneralRoomConverters _generalRoomConverters_6 = GeneralRoomConverters.INSTANCE;
          final Date _tmp_13;
          _tmp_13 = GeneralRoomConverters.toDate(_tmp_12);
          if (_tmp_13 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          } else {
            _tmpDisplayDrawDateTimeUtc = _tmp_13;
          }
          final String _tmpTimezone;
          // timezone is read with getString and no isNull branch, and is passed as the last
          // DrawDateTimeResponse argument, matching the order in which it was bound.
          _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
          _tmpDrawDate = new DrawDateTimeResponse(_tmpDate,_tmpDrawTime,_tmpDrawDateTimeUtc,_tmpDisplayDrawDateTimeUtc,_tmpTimezone);
        }
        final HistoryLotteryResponse _tmpLottery;
        // Lottery is null only when both lottery columns are NULL; otherwise it is built with each
        // part read independently, so either id or name may be null inside a non-null lottery.
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName)) {
          _tmpLottery = null;
        } else {
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _tmpLottery = new HistoryLotteryResponse(_tmpId,_tmpName);
        }
        // The constructor takes its arguments in a different order from the table columns:
        // drawDate comes before belbetecDrawId. This call has to follow the constructor, not the
        // SELECT or INSERT order.
        _item = new CheckoutDetailsResponse(_tmpBetCount,_tmpBetTransactionId,_tmpBets,_tmpCheckoutId,_tmpCreated,_tmpDrawDate,_tmpBelbetecDrawId,_tmpPrize,_tmpUserId,_tmpWager,_tmpWinTransactionId,_tmpLottery);
        _result.add(_item);
      }
      // The list holds one object per matching row; the cursor is closed afterwards, so the
      // objects do not depend on it.
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally keeps both from leaking even
      // when a non-null check throws mid-loop.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose drawTime column is not NULL; since drawTime is one of the five draw
   * columns, every returned object has a non-null draw date, so each such row must pass all of the
   * draw non-null checks.
   */
  @Override
  public List<CheckoutDetailsResponse> getAllFinishedCheckouts() {
    // Same column set and mapping as getAllPendingCheckouts; only the WHERE clause differs, and
    // together the two queries split the table with no overlap.
    final String _sql = "SELECT * FROM checkouts WHERE drawTime IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBetCount = CursorUtil.getColumnIndexOrThrow(_cursor, "betCount");
      final int _cursorIndexOfBetTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "betTransactionId");
      final int _cursorIndexOfBets = CursorUtil.getColumnIndexOrThrow(_cursor, "bets");
      final int _cursorIndexOfCheckoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkoutId");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfBelbetecDrawId = CursorUtil.getColumnIndexOrThrow(_cursor, "belbetecDrawId");
      final int _cursorIndexOfPrize = CursorUtil.getColumnIndexOrThrow(_cursor, "prize");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfWager = CursorUtil.getColumnIndexOrThrow(_cursor, "wager");
      final int _cursorIndexOfWinTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "winTransactionId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDrawTime = CursorUtil.getColumnIndexOrThrow(_cursor, "drawTime");
      final int _cursorIndexOfDrawDateTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "drawDateTimeUtc");
      final int _cursorIndexOfDisplayDrawDateTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "displayDrawDateTimeUtc");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "lottery_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "lottery_name");
      // Sized from the row count; zero matching rows leave the loop body unrun and return an empty
      // list.
      final List<CheckoutDetailsResponse> _result = new ArrayList<CheckoutDetailsResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CheckoutDetailsResponse _item;
        final int _tmpBetCount;
        _tmpBetCount = _cursor.getInt(_cursorIndexOfBetCount);
        final long _tmpBetTransactionId;
        _tmpBetTransactionId = _cursor.getLong(_cursorIndexOfBetTransactionId);
        final List<BetResponse> _tmpBets;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfBets)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfBets);
        }
        final LotteryBaseRoomConverters _lotteryBaseRoomConverters = LotteryBaseRoomConverters.INSTANCE;
        _tmpBets = LotteryBaseRoomConverters.toListOfBetResponses(_tmp);
        final long _tmpCheckoutId;
        _tmpCheckoutId = _cursor.getLong(_cursorIndexOfCheckoutId);
        final Date _tmpCreated;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
        }
        final GeneralRoomConverters _generalRoomConverters = GeneralRoomConverters.INSTANCE;
        final Date _tmp_2;
        _tmp_2 = GeneralRoomConverters.toDate(_tmp_1);
        if (_tmp_2 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        } else {
          _tmpCreated = _tmp_2;
        }
        final long _tmpBelbetecDrawId;
        _tmpBelbetecDrawId = _cursor.getLong(_cursorIndexOfBelbetecDrawId);
        final BigDecimal _tmpPrize;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPrize)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfPrize);
        }
        final GeneralRoomConverters _generalRoomConverters_1 = GeneralRoomConverters.INSTANCE;
        final BigDecimal _tmp_4;
        _tmp_4 = GeneralRoomConverters.toBigDecimal(_tmp_3);
        if (_tmp_4 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
        } else {
          _tmpPrize = _tmp_4;
        }
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final BigDecimal _tmpWager;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfWager)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfWager);
        }
        final GeneralRoomConverters _generalRoomConverters_2 = GeneralRoomConverters.INSTANCE;
        _tmpWager = GeneralRoomConverters.toBigDecimal(_tmp_5);
        final Long _tmpWinTransactionId;
        if (_cursor.isNull(_cursorIndexOfWinTransactionId)) {
          _tmpWinTransactionId = null;
        } else {
          _tmpWinTransactionId = _cursor.getLong(_cursorIndexOfWinTransactionId);
        }
        final DrawDateTimeResponse _tmpDrawDate;
        // Same all-NULL rule for the draw date as in the pending read; here the drawTime filter
        // guarantees at least one draw column is set, so this branch always builds a
        // DrawDateTimeResponse.
        if (_cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfDrawTime) && _cursor.isNull(_cursorIndexOfDrawDateTimeUtc) && _cursor.isNull(_cursorIndexOfDisplayDrawDateTimeUtc) && _cursor.isNull(_cursorIndexOfTimezone)) {
          _tmpDrawDate = null;
        } else {
          final LocalDate _tmpDate;
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfDate);
          }
          final GeneralRoomConverters _generalRoomConverters_3 = GeneralRoomConverters.INSTANCE;
          final LocalDate _tmp_7;
          _tmp_7 = GeneralRoomConverters.toLocalDate(_tmp_6);
          if (_tmp_7 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
          } else {
            _tmpDate = _tmp_7;
          }
          final DrawTime _tmpDrawTime;
          final String _tmp_8;
          if (_cursor.isNull(_cursorIndexOfDrawTime)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfDrawTime);
          }
          final GeneralRoomConverters _generalRoomConverters_4 = GeneralRoomConverters.INSTANCE;
          final DrawTime _tmp_9;
          _tmp_9 = GeneralRoomConverters.toDrawTimeV3(_tmp_8);
          if (_tmp_9 == null) {
            throw new IllegalStateException("Expected NON-NULL 'com.belbetec.common.config.DrawTime', but it was NULL.");
          } else {
            _tmpDrawTime = _tmp_9;
          }
          final Date _tmpDrawDateTimeUtc;
          final Long _tmp_10;
          if (_cursor.isNull(_cursorIndexOfDrawDateTimeUtc)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getLong(_cursorIndexOfDrawDateTimeUtc);
          }
          final GeneralRoomConverters _generalRoomConverters_5 = GeneralRoomConverters.INSTANCE;
          final Date _tmp_11;
          _tmp_11 = GeneralRoomConverters.toDate(_tmp_10);
          if (_tmp_11 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          } else {
            _tmpDrawDateTimeUtc = _tmp_11;
          }
          final Date _tmpDisplayDrawDateTimeUtc;
          final Long _tmp_12;
          if (_cursor.isNull(_cursorIndexOfDisplayDrawDateTimeUtc)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _cursor.getLong(_cursorIndexOfDisplayDrawDateTimeUtc);
          }
          final GeneralRoomConverters _generalRoomConverters_6 = GeneralRoomConverters.INSTANCE;
          final Date _tmp_13;
          _tmp_13 = GeneralRoomConverters.toDate(_tmp_12);
          if (_tmp_13 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          } else {
            _tmpDisplayDrawDateTimeUtc = _tmp_13;
          }
          final String _tmpTimezone;
          _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
          _tmpDrawDate = new DrawDateTimeResponse(_tmpDate,_tmpDrawTime,_tmpDrawDateTimeUtc,_tmpDisplayDrawDateTimeUtc,_tmpTimezone);
        }
        final HistoryLotteryResponse _tmpLottery;
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName)) {
          _tmpLottery = null;
        } else {
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _tmpLottery = new HistoryLotteryResponse(_tmpId,_tmpName);
        }
        // Arguments follow the constructor's order, with drawDate ahead of the draw id, exactly as
        // in the pending read.
        _item = new CheckoutDetailsResponse(_tmpBetCount,_tmpBetTransactionId,_tmpBets,_tmpCheckoutId,_tmpCreated,_tmpDrawDate,_tmpBelbetecDrawId,_tmpPrize,_tmpUserId,_tmpWager,_tmpWinTransactionId,_tmpLottery);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds rows whose betTransactionId is in the given set by building an IN list with one
   * placeholder per id; for the set {7, 9} the SQL ends in IN (?,?) and the two ids are bound at
   * indexes 1 and 2.
   */
  @Override
  public List<CheckoutDetailsResponse> getAllTransactions(final Set<Long> transactionIds) {
    // The SQL is built at call time because the number of placeholders depends on the set size, so
    // this query cannot be prepared once like the others.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM checkouts WHERE betTransactionId IN (");
    // The size is read once and used both for the placeholders and for the argument count, so the
    // statement always has exactly as many slots as ids bound below.
    final int _inputSize = transactionIds.size();
    // Appends the comma-separated question marks; with an empty set nothing is appended and the
    // SQL ends in IN ().
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed parameters precede the IN list, so the argument count is just the number of ids.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound from index 1 in set iteration order; each Long is unboxed to a long, so a null
    // element throws NullPointerException before any query runs.
    for (long _item : transactionIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The assertion comes after binding but before the query, so a call inside a suspending
    // transaction fails before touching the cursor.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBetCount = CursorUtil.getColumnIndexOrThrow(_cursor, "betCount");
      final int _cursorIndexOfBetTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "betTransactionId");
      final int _cursorIndexOfBets = CursorUtil.getColumnIndexOrThrow(_cursor, "bets");
      final int _cursorIndexOfCheckoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkoutId");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfBelbetecDrawId = CursorUtil.getColumnIndexOrThrow(_cursor, "belbetecDrawId");
      final int _cursorIndexOfPrize = CursorUtil.getColumnIndexOrThrow(_cursor, "prize");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfWager = CursorUtil.getColumnIndexOrThrow(_cursor, "wager");
      final int _cursorIndexOfWinTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "winTransactionId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDrawTime = CursorUtil.getColumnIndexOrThrow(_cursor, "drawTime");
      final int _cursorIndexOfDrawDateTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "drawDateTimeUtc");
      final int _cursorIndexOfDisplayDrawDateTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "displayDrawDateTimeUtc");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "lottery_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "lottery_name");
      // Rows come back in the order SQLite returns them, not in set order; ids with no row are
      // simply missing from the list, and several rows sharing one id all appear.
      final List<CheckoutDetailsResponse> _result = new ArrayList<CheckoutDetailsResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CheckoutDetailsResponse _item_1;
        final int _tmpBetCount;
        _tmpBetCount = _cursor.getInt(_cursorIndexOfBetCount);
        final long _tmpBetTransactionId;
        _tmpBetTransactionId = _cursor.getLong(_cursorIndexOfBetTransactionId);
        final List<BetResponse> _tmpBets;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfBets)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfBets);
        }
        final LotteryBaseRoomConverters _lotteryBaseRoomConverters = LotteryBaseRoomConverters.INSTANCE;
        _tmpBets = LotteryBaseRoomConverters.toListOfBetResponses(_tmp);
        final long _tmpCheckoutId;
        _tmpCheckoutId = _cursor.getLong(_cursorIndexOfCheckoutId);
        final Date _tmpCreated;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
        }
        final GeneralRoomConverters _generalRoomConverters = GeneralRoomConverters.INSTANCE;
        final Date _tmp_2;
        _tmp_2 = GeneralRoomConverters.toDate(_tmp_1);
        if (_tmp_2 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        } else {
          _tmpCreated = _tmp_2;
        }
        final long _tmpBelbetecDrawId;
        _tmpBelbetecDrawId = _cursor.getLong(_cursorIndexOfBelbetecDrawId);
        final BigDecimal _tmpPrize;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPrize)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfPrize);
        }
        final GeneralRoomConverters _generalRoomConverters_1 = GeneralRoomConverters.INSTANCE;
        final BigDecimal _tmp_4;
        _tmp_4 = GeneralRoomConverters.toBigDecimal(_tmp_3);
        if (_tmp_4 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
        } else {
          _tmpPrize = _tmp_4;
        }
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final BigDecimal _tmpWager;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfWager)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfWager);
        }
        final GeneralRoomConverters _generalRoomConverters_2 = GeneralRoomConverters.INSTANCE;
        _tmpWager = GeneralRoomConverters.toBigDecimal(_tmp_5);
        final Long _tmpWinTransactionId;
        if (_cursor.isNull(_cursorIndexOfWinTransactionId)) {
          _tmpWinTransactionId = null;
        } else {
          _tmpWinTransactionId = _cursor.getLong(_cursorIndexOfWinTransactionId);
        }
        final DrawDateTimeResponse _tmpDrawDate;
        // Same rule as the other reads: the draw date is null only when all five draw columns are
        // NULL, and otherwise each part must convert to a non-null value.
        if (_cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfDrawTime) && _cursor.isNull(_cursorIndexOfDrawDateTimeUtc) && _cursor.isNull(_cursorIndexOfDisplayDrawDateTimeUtc) && _cursor.isNull(_cursorIndexOfTimezone)) {
          _tmpDrawDate = null;
        } else {
          final LocalDate _tmpDate;
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfDate);
          }
          final GeneralRoomConverters _generalRoomConverters_3 = GeneralRoomConverters.INSTANCE;
          final LocalDate _tmp_7;
          _tmp_7 = GeneralRoomConverters.toLocalDate(_tmp_6);
          if (_tmp_7 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
          } else {
            _tmpDate = _tmp_7;
          }
          final DrawTime _tmpDrawTime;
          final String _tmp_8;
          if (_cursor.isNull(_cursorIndexOfDrawTime)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfDrawTime);
          }
          final GeneralRoomConverters _generalRoomConverters_4 = GeneralRoomConverters.INSTANCE;
          final DrawTime _tmp_9;
          _tmp_9 = GeneralRoomConverters.toDrawTimeV3(_tmp_8);
          if (_tmp_9 == null) {
            throw new IllegalStateException("Expected NON-NULL 'com.belbetec.common.config.DrawTime', but it was NULL.");
          } else {
            _tmpDrawTime = _tmp_9;
          }
          final Date _tmpDrawDateTimeUtc;
          final Long _tmp_10;
          if (_cursor.isNull(_cursorIndexOfDrawDateTimeUtc)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getLong(_cursorIndexOfDrawDateTimeUtc);
          }
          final GeneralRoomConverters _generalRoomConverters_5 = GeneralRoomConverters.INSTANCE;
          final Date _tmp_11;
          _tmp_11 = GeneralRoomConverters.toDate(_tmp_10);
          if (_tmp_11 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          } else {
            _tmpDrawDateTimeUtc = _tmp_11;
          }
          final Date _tmpDisplayDrawDateTimeUtc;
          final Long _tmp_12;
          if (_cursor.isNull(_cursorIndexOfDisplayDrawDateTimeUtc)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _cursor.getLong(_cursorIndexOfDisplayDrawDateTimeUtc);
          }
          final GeneralRoomConverters _generalRoomConverters_6 = GeneralRoomConverters.INSTANCE;
          final Date _tmp_13;
          _tmp_13 = GeneralRoomConverters.toDate(_tmp_12);
          if (_tmp_13 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          } else {
            _tmpDisplayDrawDateTimeUtc = _tmp_13;
          }
          final String _tmpTimezone;
          _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
          _tmpDrawDate = new DrawDateTimeResponse(_tmpDate,_tmpDrawTime,_tmpDrawDateTimeUtc,_tmpDisplayDrawDateTimeUtc,_tmpTimezone);
        }
        final HistoryLotteryResponse _tmpLottery;
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName)) {
          _tmpLottery = null;
        } else {
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _tmpLottery = new HistoryLotteryResponse(_tmpId,_tmpName);
        }
        // The loop variable is named _item_1 because _item is already used by the binding loop
        // above.
        _item_1 = new CheckoutDetailsResponse(_tmpBetCount,_tmpBetTransactionId,_tmpBets,_tmpCheckoutId,_tmpCreated,_tmpDrawDate,_tmpBelbetecDrawId,_tmpPrize,_tmpUserId,_tmpWager,_tmpWinTransactionId,_tmpLottery);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose betTransactionId equals the argument, or null when none matches;
   * if several rows share the id, only the first the cursor yields is mapped and the rest are
   * ignored.
   */
  @Override
  public CheckoutDetailsResponse getTransactionByBetId(final long transactionId) {
    final String _sql = "SELECT * FROM checkouts WHERE betTransactionId = ?";
    // Borrows a pooled query with one bind slot, filled at index 1 with the requested id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, transactionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBetCount = CursorUtil.getColumnIndexOrThrow(_cursor, "betCount");
      final int _cursorIndexOfBetTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "betTransactionId");
      final int _cursorIndexOfBets = CursorUtil.getColumnIndexOrThrow(_cursor, "bets");
      final int _cursorIndexOfCheckoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkoutId");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfBelbetecDrawId = CursorUtil.getColumnIndexOrThrow(_cursor, "belbetecDrawId");
      final int _cursorIndexOfPrize = CursorUtil.getColumnIndexOrThrow(_cursor, "prize");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfWager = CursorUtil.getColumnIndexOrThrow(_cursor, "wager");
      final int _cursorIndexOfWinTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "winTransactionId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDrawTime = CursorUtil.getColumnIndexOrThrow(_cursor, "drawTime");
      final int _cursorIndexOfDrawDateTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "drawDateTimeUtc");
      final int _cursorIndexOfDisplayDrawDateTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "displayDrawDateTimeUtc");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "lottery_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "lottery_name");
      final CheckoutDetailsResponse _result;
      // moveToFirst is false when no row matched, which leads to the null result below rather than
      // an exception.
      if(_cursor.moveToFirst()) {
        final int _tmpBetCount;
        _tmpBetCount = _cursor.getInt(_cursorIndexOfBetCount);
        final long _tmpBetTransactionId;
        _tmpBetTransactionId = _cursor.getLong(_cursorIndexOfBetTransactionId);
        final List<BetResponse> _tmpBets;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfBets)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfBets);
        }
        final LotteryBaseRoomConverters _lotteryBaseRoomConverters = LotteryBaseRoomConverters.INSTANCE;
        _tmpBets = LotteryBaseRoomConverters.toListOfBetResponses(_tmp);
        final long _tmpCheckoutId;
        _tmpCheckoutId = _cursor.getLong(_cursorIndexOfCheckoutId);
        final Date _tmpCreated;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
        }
        final GeneralRoomConverters _generalRoomConverters = GeneralRoomConverters.INSTANCE;
        final Date _tmp_2;
        _tmp_2 = GeneralRoomConverters.toDate(_tmp_1);
        if (_tmp_2 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        } else {
          _tmpCreated = _tmp_2;
        }
        final long _tmpBelbetecDrawId;
        _tmpBelbetecDrawId = _cursor.getLong(_cursorIndexOfBelbetecDrawId);
        final BigDecimal _tmpPrize;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPrize)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfPrize);
        }
        final GeneralRoomConverters _generalRoomConverters_1 = GeneralRoomConverters.INSTANCE;
        final BigDecimal _tmp_4;
        _tmp_4 = GeneralRoomConverters.toBigDecimal(_tmp_3);
        if (_tmp_4 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
        } else {
          _tmpPrize = _tmp_4;
        }
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final BigDecimal _tmpWager;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfWager)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfWager);
        }
        final GeneralRoomConverters _generalRoomConverters_2 = GeneralRoomConverters.INSTANCE;
        _tmpWager = GeneralRoomConverters.toBigDecimal(_tmp_5);
        final Long _tmpWinTransactionId;
        if (_cursor.isNull(_cursorIndexOfWinTransactionId)) {
          _tmpWinTransactionId = null;
        } else {
          _tmpWinTransactionId = _cursor.getLong(_cursorIndexOfWinTransactionId);
        }
        final DrawDateTimeResponse _tmpDrawDate;
        // Draw date grouping and its non-null checks are the same as in the list reads, applied to
        // this single row.
        if (_cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfDrawTime) && _cursor.isNull(_cursorIndexOfDrawDateTimeUtc) && _cursor.isNull(_cursorIndexOfDisplayDrawDateTimeUtc) && _cursor.isNull(_cursorIndexOfTimezone)) {
          _tmpDrawDate = null;
        } else {
          final LocalDate _tmpDate;
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfDate);
          }
          final GeneralRoomConverters _generalRoomConverters_3 = GeneralRoomConverters.INSTANCE;
          final LocalDate _tmp_7;
          _tmp_7 = GeneralRoomConverters.toLocalDate(_tmp_6);
          if (_tmp_7 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
          } else {
            _tmpDate = _tmp_7;
          }
          final DrawTime _tmpDrawTime;
          final String _tmp_8;
          if (_cursor.isNull(_cursorIndexOfDrawTime)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfDrawTime);
          }
          final GeneralRoomConverters _generalRoomConverters_4 = GeneralRoomConverters.INSTANCE;
          final DrawTime _tmp_9;
          _tmp_9 = GeneralRoomConverters.toDrawTimeV3(_tmp_8);
          if (_tmp_9 == null) {
            throw new IllegalStateException("Expected NON-NULL 'com.belbetec.common.config.DrawTime', but it was NULL.");
          } else {
            _tmpDrawTime = _tmp_9;
          }
          final Date _tmpDrawDateTimeUtc;
          final Long _tmp_10;
          if (_cursor.isNull(_cursorIndexOfDrawDateTimeUtc)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getLong(_cursorIndexOfDrawDateTimeUtc);
          }
          final GeneralRoomConverters _generalRoomConverters_5 = GeneralRoomConverters.INSTANCE;
          final Date _tmp_11;
          _tmp_11 = GeneralRoomConverters.toDate(_tmp_10);
          if (_tmp_11 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          } else {
            _tmpDrawDateTimeUtc = _tmp_11;
          }
          final Date _tmpDisplayDrawDateTimeUtc;
          final Long _tmp_12;
          if (_cursor.isNull(_cursorIndexOfDisplayDrawDateTimeUtc)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _cursor.getLong(_cursorIndexOfDisplayDrawDateTimeUtc);
          }
          final GeneralRoomConverters _generalRoomConverters_6 = GeneralRoomConverters.INSTANCE;
          final Date _tmp_13;
          _tmp_13 = GeneralRoomConverters.toDate(_tmp_12);
          if (_tmp_13 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          } else {
            _tmpDisplayDrawDateTimeUtc = _tmp_13;
          }
          final String _tmpTimezone;
          _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
          _tmpDrawDate = new DrawDateTimeResponse(_tmpDate,_tmpDrawTime,_tmpDrawDateTimeUtc,_tmpDisplayDrawDateTimeUtc,_tmpTimezone);
        }
        final HistoryLotteryResponse _tmpLottery;
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName)) {
          _tmpLottery = null;
        } else {
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _tmpLottery = new HistoryLotteryResponse(_tmpId,_tmpName);
        }
        // Same constructor call and argument order as the list reads, producing one object instead
        // of a list element.
        _result = new CheckoutDetailsResponse(_tmpBetCount,_tmpBetTransactionId,_tmpBets,_tmpCheckoutId,_tmpCreated,_tmpDrawDate,_tmpBelbetecDrawId,_tmpPrize,_tmpUserId,_tmpWager,_tmpWinTransactionId,_tmpLottery);
      } else {
        // No matching row gives null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose winTransactionId equals the argument, or null; rows saved without
   * a win transaction id have NULL there and never match.
   */
  @Override
  public CheckoutDetailsResponse getTransactionByWinId(final long transactionId) {
    final String _sql = "SELECT * FROM checkouts WHERE winTransactionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as a long at index 1; there is no null form of this lookup, since the
    // parameter is a primitive.
    _statement.bindLong(_argIndex, transactionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBetCount = CursorUtil.getColumnIndexOrThrow(_cursor, "betCount");
      final int _cursorIndexOfBetTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "betTransactionId");
      final int _cursorIndexOfBets = CursorUtil.getColumnIndexOrThrow(_cursor, "bets");
      final int _cursorIndexOfCheckoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkoutId");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfBelbetecDrawId = CursorUtil.getColumnIndexOrThrow(_cursor, "belbetecDrawId");
      final int _cursorIndexOfPrize = CursorUtil.getColumnIndexOrThrow(_cursor, "prize");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfWager = CursorUtil.getColumnIndexOrThrow(_cursor, "wager");
      final int _cursorIndexOfWinTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "winTransactionId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDrawTime = CursorUtil.getColumnIndexOrThrow(_cursor, "drawTime");
      final int _cursorIndexOfDrawDateTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "drawDateTimeUtc");
      final int _cursorIndexOfDisplayDrawDateTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "displayDrawDateTimeUtc");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "lottery_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "lottery_name");
      final CheckoutDetailsResponse _result;
      // A false result means no row had this win id and the method returns null; otherwise only
      // the first matching row is read.
      if(_cursor.moveToFirst()) {
        final int _tmpBetCount;
        _tmpBetCount = _cursor.getInt(_cursorIndexOfBetCount);
        final long _tmpBetTransactionId;
        _tmpBetTransactionId = _cursor.getLong(_cursorIndexOfBetTransactionId);
        final List<BetResponse> _tmpBets;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfBets)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfBets);
        }
        final LotteryBaseRoomConverters _lotteryBaseRoomConverters = LotteryBaseRoomConverters.INSTANCE;
        _tmpBets = LotteryBaseRoomConverters.toListOfBetResponses(_tmp);
        final long _tmpCheckoutId;
        _tmpCheckoutId = _cursor.getLong(_cursorIndexOfCheckoutId);
        final Date _tmpCreated;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
        }
        final GeneralRoomConverters _generalRoomConverters = GeneralRoomConverters.INSTANCE;
        final Date _tmp_2;
        _tmp_2 = GeneralRoomConverters.toDate(_tmp_1);
        if (_tmp_2 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        } else {
          _tmpCreated = _tmp_2;
        }
        final long _tmpBelbetecDrawId;
        _tmpBelbetecDrawId = _cursor.getLong(_cursorIndexOfBelbetecDrawId);
        final BigDecimal _tmpPrize;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPrize)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfPrize);
        }
        final GeneralRoomConverters _generalRoomConverters_1 = GeneralRoomConverters.INSTANCE;
        final BigDecimal _tmp_4;
        _tmp_4 = GeneralRoomConverters.toBigDecimal(_tmp_3);
        if (_tmp_4 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
        } else {
          _tmpPrize = _tmp_4;
        }
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final BigDecimal _tmpWager;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfWager)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfWager);
        }
        final GeneralRoomConverters _generalRoomConverters_2 = GeneralRoomConverters.INSTANCE;
        _tmpWager = GeneralRoomConverters.toBigDecimal(_tmp_5);
        final Long _tmpWinTransactionId;
        if (_cursor.isNull(_cursorIndexOfWinTransactionId)) {
          _tmpWinTransactionId = null;
        } else {
          _tmpWinTransactionId = _cursor.getLong(_cursorIndexOfWinTransactionId);
        }
        final DrawDateTimeResponse _tmpDrawDate;
        // Same five-column rule for the draw date as in every other read in this class.
        if (_cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfDrawTime) && _cursor.isNull(_cursorIndexOfDrawDateTimeUtc) && _cursor.isNull(_cursorIndexOfDisplayDrawDateTimeUtc) && _cursor.isNull(_cursorIndexOfTimezone)) {
          _tmpDrawDate = null;
        } else {
          final LocalDate _tmpDate;
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfDate);
          }
          final GeneralRoomConverters _generalRoomConverters_3 = GeneralRoomConverters.INSTANCE;
          final LocalDate _tmp_7;
          _tmp_7 = GeneralRoomConverters.toLocalDate(_tmp_6);
          if (_tmp_7 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
          } else {
            _tmpDate = _tmp_7;
          }
          final DrawTime _tmpDrawTime;
          final String _tmp_8;
          if (_cursor.isNull(_cursorIndexOfDrawTime)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfDrawTime);
          }
          final GeneralRoomConverters _generalRoomConverters_4 = GeneralRoomConverters.INSTANCE;
          final DrawTime _tmp_9;
          _tmp_9 = GeneralRoomConverters.toDrawTimeV3(_tmp_8);
          if (_tmp_9 == null) {
            throw new IllegalStateException("Expected NON-NULL 'com.belbetec.common.config.DrawTime', but it was NULL.");
          } else {
            _tmpDrawTime = _tmp_9;
          }
          final Date _tmpDrawDateTimeUtc;
          final Long _tmp_10;
          if (_cursor.isNull(_cursorIndexOfDrawDateTimeUtc)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getLong(_cursorIndexOfDrawDateTimeUtc);
          }
          final GeneralRoomConverters _generalRoomConverters_5 = GeneralRoomConverters.INSTANCE;
          final Date _tmp_11;
          _tmp_11 = GeneralRoomConverters.toDate(_tmp_10);
          if (_tmp_11 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          } else {
            _tmpDrawDateTimeUtc = _tmp_11;
          }
          final Date _tmpDisplayDrawDateTimeUtc;
          final Long _tmp_12;
          if (_cursor.isNull(_cursorIndexOfDisplayDrawDateTimeUtc)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _cursor.getLong(_cursorIndexOfDisplayDrawDateTimeUtc);
          }
          final GeneralRoomConverters _generalRoomConverters_6 = GeneralRoomConverters.INSTANCE;
          final Date _tmp_13;
          _tmp_13 = GeneralRoomConverters.toDate(_tmp_12);
          if (_tmp_13 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          } else {
            _tmpDisplayDrawDateTimeUtc = _tmp_13;
          }
          final String _tmpTimezone;
          _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
          _tmpDrawDate = new DrawDateTimeResponse(_tmpDate,_tmpDrawTime,_tmpDrawDateTimeUtc,_tmpDisplayDrawDateTimeUtc,_tmpTimezone);
        }
        final HistoryLotteryResponse _tmpLottery;
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName)) {
          _tmpLottery = null;
        } else {
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _tmpLottery = new HistoryLotteryResponse(_tmpId,_tmpName);
        }
        // Arguments are in the constructor's order, drawDate before the draw id, as in the other
        // reads.
        _result = new CheckoutDetailsResponse(_tmpBetCount,_tmpBetTransactionId,_tmpBets,_tmpCheckoutId,_tmpCreated,_tmpDrawDate,_tmpBelbetecDrawId,_tmpPrize,_tmpUserId,_tmpWager,_tmpWinTransactionId,_tmpLottery);
      } else {
        // Null when nothing matched; an exception from a failed non-null check is the only other
        // way this method ends without a result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, so no converter instances have to be supplied when the database is
   * built; both converter classes are used here only through static method calls.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
