/*
 * Stores lottery checkout records in a SQLite table named checkouts through Room and reads them
 * back. Each CheckoutDetailsResponse maps to one flat row of seventeen columns. On writes, the
 * insertion adapter flattens the nested draw date and lottery into their own columns and converts
 * bets, dates and amounts with static Converters calls. Every read rebuilds the objects row by row
 * with the same mapping in reverse. Each query and write method first checks that it is not inside
 * a suspending transaction, then runs its statement. Cursors and pooled statements are closed or
 * released in finally blocks, so no call leaves state behind except the shared database handle and
 * the two reusable statements.
 */
package com.belbetec.base.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belbetec.base.api.model.BetResponse;
import com.belbetec.base.api.model.CheckoutDetailsResponse;
import com.belbetec.base.api.model.DrawDateTimeResponse;
import com.belbetec.base.api.model.DrawTime;
import com.belbetec.base.api.model.HistoryLotteryResponse;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Implements CheckoutsDAO on one RoomDatabase. Pending and finished checkouts differ only by
 * whether the drawTime column is NULL, so every mapping change must keep that column in step with
 * the nested draw date.
 */
@SuppressWarnings("unchecked")
public final class CheckoutsDAO_Impl implements CheckoutsDAO {
  /**
   * Database that every statement, cursor and transaction in this class runs against. The
   * constructor sets it once and it is never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Prepared insert reused for every checkout passed to saveBet. Its bind method fixes which
   * property fills which of the seventeen placeholders.
   */
  private final EntityInsertionAdapter<CheckoutDetailsResponse> __insertionAdapterOfCheckoutDetailsResponse;

  /**
   * Reusable DELETE statement handed out by acquire and returned by release. Any caller that
   * acquires it must release it, even when the delete throws.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only wires the insertion adapter and the delete statement to the given database. No SQL runs
   * until one of the methods below is called.
   */
  public CheckoutsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCheckoutDetailsResponse = new EntityInsertionAdapter<CheckoutDetailsResponse>(__db) {
      @Override
      public String createQuery() {
        // The column order here sets the placeholder numbers used in bind: betCount is 1, bets is
        // 3, date is 11, drawTime is 12, lottery_id is 16 and lottery_name is 17. OR REPLACE means
        // a row that collides on a key or unique constraint is replaced as a whole, not merged.
        // Saving a checkout again therefore overwrites every column, including with NULLs.
        return "INSERT OR REPLACE INTO `checkouts` (`betCount`,`betTransactionId`,`bets`,`checkoutId`,`created`,`belbetecDrawId`,`prize`,`userId`,`wager`,`winTransactionId`,`date`,`drawTime`,`drawDateTimeUtc`,`displayDrawDateTimeUtc`,`timezone`,`lottery_id`,`lottery_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckoutDetailsResponse value) {
        // Indices are 1-based and must follow the column list in createQuery exactly. Reordering
        // one side without the other would silently store values in the wrong columns.
        stmt.bindLong(1, value.getBetCount());
        stmt.bindLong(2, value.getBetTransactionId());
        // The whole bets list is stored in one text column; Converters does the conversion. A null
        // result is written as SQL NULL, because binding a null string directly is not allowed.
        final String _tmp = Converters.fromListOfBetResponses(value.getBets());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        stmt.bindLong(4, value.getCheckoutId());
        // The created date is stored as a Long taken from Converters.fromDate. A null date is
        // written as NULL, which is why a boxed Long and a null check are used here.
        final Long _tmp_1 = Converters.fromDate(value.getCreated());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        stmt.bindLong(6, value.getBelbetecDrawId());
        // Prize and wager go through fromBigDecimal and are stored as integers. The read side must
        // therefore use getLong and toBigDecimal to reverse this exactly; changing one side alone
        // would corrupt amounts.
        final Long _tmp_2 = Converters.fromBigDecimal(value.getPrize());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        stmt.bindLong(8, value.getUserId());
        final Long _tmp_3 = Converters.fromBigDecimal(value.getWager());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_3);
        }
        // The winning transaction id is a nullable Long. It is checked before bindLong unboxes it,
        // otherwise a checkout without a win would throw a NullPointerException.
        if (value.getWinTransactionId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getWinTransactionId());
        }
        // The nested draw date is spread over columns 11 to 15. Column 12, drawTime, is the one
        // the pending and finished queries test.
        final DrawDateTimeResponse _tmpDrawDate = value.getDrawDate();
        if (_tmpDrawDate != null) {
          final String _tmp_4 = Converters.fromLocalDate(_tmpDrawDate.getDate());
          if (_tmp_4 == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmp_4);
          }
          // The draw time is stored as text through Converters. If that converter returns null,
          // the row is treated as pending even though a draw date object was present.
          final String _tmp_5 = Converters.fromDrawTimeV3(_tmpDrawDate.getDrawTime());
          if (_tmp_5 == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmp_5);
          }
          final Long _tmp_6 = Converters.fromDate(_tmpDrawDate.getDrawDateTimeUtc());
          if (_tmp_6 == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindLong(13, _tmp_6);
          }
          final Long _tmp_7 = Converters.fromDate(_tmpDrawDate.getDisplayDrawDateTimeUtc());
          if (_tmp_7 == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindLong(14, _tmp_7);
          }
          // The timezone is stored as plain text with no conversion. A null timezone is written as
          // NULL.
          if (_tmpDrawDate.getTimezone() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpDrawDate.getTimezone());
          }
        } else {
          // A missing draw date writes NULL into all five columns. Such a row is later returned by
          // getAllPendingCheckouts, and it reads back with a null draw date.
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        // The lottery is spread over lottery_id and lottery_name. Each part is checked for null
        // separately, because the read side rebuilds the object whenever either column is
        // non-null.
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
          // A missing lottery writes NULL into both columns. On reading, a row with both columns
          // NULL produces a null lottery, so a lottery saved with both id and name null also comes
          // back as null, not as an empty object.
          stmt.bindNull(16);
          stmt.bindNull(17);
        }
      }
    };
    // Statement shared by deleteAll. It has no parameters, so it can be reused without rebinding.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every checkout, pending or finished, is removed.
        final String _query = "DELETE FROM checkouts";
        return _query;
      }
    };
  }

  @Override
  public void saveBet(final CheckoutDetailsResponse... bet) {
    // Room's guard that rejects this blocking call while a suspending transaction is active on the
    // database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCheckoutDetailsResponse.insert(bet);
      // Reached only if the insert did not throw. endTransaction in the finally block then
      // commits; if this line was skipped by an exception, it rolls back instead.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released after it ends. Because
    // the release is in the finally block, the shared statement is returned even when the delete
    // fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows; that count is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<CheckoutDetailsResponse> getAllPendingCheckouts() {
    final String _sql = "SELECT * FROM checkouts WHERE drawTime IS NULL";
    // Takes a query object from Room's pool with zero bind arguments. It must be released in the
    // finally block below so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false means the cursor is not copied into memory first, and the null cancellation
    // signal means this query cannot be cancelled. The read runs outside any explicit transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once, by name, before the loop, so the mapping does not
      // depend on the column order SELECT * returns. A missing or renamed column throws here
      // instead of reading the wrong data.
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
      // The list is presized to the cursor's row count, so no resizing happens while rows are
      // added.
      final List<CheckoutDetailsResponse> _result = new ArrayList<CheckoutDetailsResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CheckoutDetailsResponse _item;
        final int _tmpBetCount;
        // betCount is read with getInt, although the adapter binds it with bindLong.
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
        // The bets text is handed to Converters even when the column is NULL. What a null input
        // turns into depends on toListOfBetResponses.
        _tmpBets = Converters.toListOfBetResponses(_tmp);
        final long _tmpCheckoutId;
        _tmpCheckoutId = _cursor.getLong(_cursorIndexOfCheckoutId);
        final Date _tmpCreated;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
        }
        _tmpCreated = Converters.toDate(_tmp_1);
        final long _tmpBelbetecDrawId;
        _tmpBelbetecDrawId = _cursor.getLong(_cursorIndexOfBelbetecDrawId);
        final BigDecimal _tmpPrize;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPrize)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfPrize);
        }
        _tmpPrize = Converters.toBigDecimal(_tmp_2);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final BigDecimal _tmpWager;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfWager)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfWager);
        }
        _tmpWager = Converters.toBigDecimal(_tmp_3);
        final Long _tmpWinTransactionId;
        if (_cursor.isNull(_cursorIndexOfWinTransactionId)) {
          _tmpWinTransactionId = null;
        } else {
          _tmpWinTransactionId = _cursor.getLong(_cursorIndexOfWinTransactionId);
        }
        final DrawDateTimeResponse _tmpDrawDate;
        // A draw date object is built whenever at least one of its five columns is non-null; only
        // an all-NULL set gives null. For example, a row with only timezone set yields an object
        // with that timezone and four null fields.
        if (!(_cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfDrawTime) && _cursor.isNull(_cursorIndexOfDrawDateTimeUtc) && _cursor.isNull(_cursorIndexOfDisplayDrawDateTimeUtc) && _cursor.isNull(_cursorIndexOfTimezone))) {
          final LocalDate _tmp_4;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfDate);
          }
          _tmp_4 = Converters.toLocalDate(_tmp_5);
          final DrawTime _tmp_6;
          final String _tmp_7;
          if (_cursor.isNull(_cursorIndexOfDrawTime)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfDrawTime);
          }
          // The draw time text is turned back into a DrawTime through the converter that
          // fromDrawTimeV3 pairs with on the write side.
          _tmp_6 = Converters.toDrawTimeV3(_tmp_7);
          final Date _tmp_8;
          final Long _tmp_9;
          if (_cursor.isNull(_cursorIndexOfDrawDateTimeUtc)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getLong(_cursorIndexOfDrawDateTimeUtc);
          }
          _tmp_8 = Converters.toDate(_tmp_9);
          final Date _tmp_10;
          final Long _tmp_11;
          if (_cursor.isNull(_cursorIndexOfDisplayDrawDateTimeUtc)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getLong(_cursorIndexOfDisplayDrawDateTimeUtc);
          }
          _tmp_10 = Converters.toDate(_tmp_11);
          final String _tmp_12;
          if (_cursor.isNull(_cursorIndexOfTimezone)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _cursor.getString(_cursorIndexOfTimezone);
          }
          // Argument order here is date, draw time, UTC draw time, display UTC draw time,
          // timezone. It follows the DrawDateTimeResponse constructor, not the column order.
          _tmpDrawDate = new DrawDateTimeResponse(_tmp_4,_tmp_6,_tmp_8,_tmp_10,_tmp_12);
        } else {
          _tmpDrawDate = null;
        }
        final HistoryLotteryResponse _tmpLottery;
        // The same partial-null rule as the draw date applies: the lottery is null only when both
        // of its columns are NULL.
        if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName))) {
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
        } else {
          _tmpLottery = null;
        }
        // Constructor order differs from column order: the draw date goes between created and
        // belbetecDrawId. It must match the CheckoutDetailsResponse constructor, not the table.
        _item = new CheckoutDetailsResponse(_tmpBetCount,_tmpBetTransactionId,_tmpBets,_tmpCheckoutId,_tmpCreated,_tmpDrawDate,_tmpBelbetecDrawId,_tmpPrize,_tmpUserId,_tmpWager,_tmpWinTransactionId,_tmpLottery);
        // Rows are appended in cursor order. There is no ORDER BY, so the list order is whatever
        // SQLite returns.
        _result.add(_item);
      }
      // An empty result gives an empty list, never null.
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool. Both steps sit in the finally
      // block, so an exception while mapping still frees them.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CheckoutDetailsResponse> getAllFinishedCheckouts() {
    final String _sql = "SELECT * FROM checkouts WHERE drawTime IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Same non-copying, non-cancellable cursor as the pending query. Only the WHERE clause
    // differs.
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
      // Presized from the cursor's row count, as in the pending query.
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
        _tmpBets = Converters.toListOfBetResponses(_tmp);
        final long _tmpCheckoutId;
        _tmpCheckoutId = _cursor.getLong(_cursorIndexOfCheckoutId);
        final Date _tmpCreated;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
        }
        _tmpCreated = Converters.toDate(_tmp_1);
        final long _tmpBelbetecDrawId;
        _tmpBelbetecDrawId = _cursor.getLong(_cursorIndexOfBelbetecDrawId);
        final BigDecimal _tmpPrize;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPrize)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfPrize);
        }
        _tmpPrize = Converters.toBigDecimal(_tmp_2);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final BigDecimal _tmpWager;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfWager)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfWager);
        }
        _tmpWager = Converters.toBigDecimal(_tmp_3);
        final Long _tmpWinTransactionId;
        if (_cursor.isNull(_cursorIndexOfWinTransactionId)) {
          _tmpWinTransactionId = null;
        } else {
          _tmpWinTransactionId = _cursor.getLong(_cursorIndexOfWinTransactionId);
        }
        final DrawDateTimeResponse _tmpDrawDate;
        // Every row here has a non-null drawTime, so this condition always holds. Checkouts
        // returned by this method never have a null draw date.
        if (!(_cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfDrawTime) && _cursor.isNull(_cursorIndexOfDrawDateTimeUtc) && _cursor.isNull(_cursorIndexOfDisplayDrawDateTimeUtc) && _cursor.isNull(_cursorIndexOfTimezone))) {
          final LocalDate _tmp_4;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfDate);
          }
          _tmp_4 = Converters.toLocalDate(_tmp_5);
          final DrawTime _tmp_6;
          final String _tmp_7;
          if (_cursor.isNull(_cursorIndexOfDrawTime)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfDrawTime);
          }
          _tmp_6 = Converters.toDrawTimeV3(_tmp_7);
          final Date _tmp_8;
          final Long _tmp_9;
          if (_cursor.isNull(_cursorIndexOfDrawDateTimeUtc)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getLong(_cursorIndexOfDrawDateTimeUtc);
          }
          _tmp_8 = Converters.toDate(_tmp_9);
          final Date _tmp_10;
          final Long _tmp_11;
          if (_cursor.isNull(_cursorIndexOfDisplayDrawDateTimeUtc)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getLong(_cursorIndexOfDisplayDrawDateTimeUtc);
          }
          _tmp_10 = Converters.toDate(_tmp_11);
          final String _tmp_12;
          if (_cursor.isNull(_cursorIndexOfTimezone)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _cursor.getString(_cursorIndexOfTimezone);
          }
          // The draw time passed in comes from a non-NULL column, but it can still be null if
          // toDrawTimeV3 maps that text to null.
          _tmpDrawDate = new DrawDateTimeResponse(_tmp_4,_tmp_6,_tmp_8,_tmp_10,_tmp_12);
        } else {
          _tmpDrawDate = null;
        }
        final HistoryLotteryResponse _tmpLottery;
        // Unlike the draw date, the lottery can still be null here, since the WHERE clause says
        // nothing about lottery_id or lottery_name.
        if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName))) {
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
        } else {
          _tmpLottery = null;
        }
        // Builds the same object shape as the pending query, so callers can mix results from both
        // lists.
        _item = new CheckoutDetailsResponse(_tmpBetCount,_tmpBetTransactionId,_tmpBets,_tmpCheckoutId,_tmpCreated,_tmpDrawDate,_tmpBelbetecDrawId,_tmpPrize,_tmpUserId,_tmpWager,_tmpWinTransactionId,_tmpLottery);
        _result.add(_item);
      }
      // An empty list means no checkout has a draw time yet.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CheckoutDetailsResponse> getAllTransactions(final Set<Long> transactionIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM checkouts WHERE betTransactionId IN (");
    final int _inputSize = transactionIds.size();
    // appendPlaceholders writes n comma-separated question marks. The bind loop below must bind
    // exactly that many values.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the set size. It must match the placeholders written above, or
    // binding runs past the statement's arguments.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Values are bound in the set's iteration order. That order only decides placeholder numbering
    // and does not affect which rows match.
    for (Long _item : transactionIds) {
      // A null element is bound as NULL. A comparison with NULL is never true in SQL, so it
      // matches no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // The query runs only after every placeholder is bound, since the pooled statement reads its
    // arguments at this point.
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
      // Several rows sharing one betTransactionId are all returned. Ids with no row are simply
      // absent, and result order is not tied to the order of the set.
      final List<CheckoutDetailsResponse> _result = new ArrayList<CheckoutDetailsResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Named _item_1 because _item is already the variable of the binding loop above.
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
        _tmpBets = Converters.toListOfBetResponses(_tmp);
        final long _tmpCheckoutId;
        _tmpCheckoutId = _cursor.getLong(_cursorIndexOfCheckoutId);
        final Date _tmpCreated;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
        }
        _tmpCreated = Converters.toDate(_tmp_1);
        final long _tmpBelbetecDrawId;
        _tmpBelbetecDrawId = _cursor.getLong(_cursorIndexOfBelbetecDrawId);
        final BigDecimal _tmpPrize;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPrize)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfPrize);
        }
        _tmpPrize = Converters.toBigDecimal(_tmp_2);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final BigDecimal _tmpWager;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfWager)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfWager);
        }
        _tmpWager = Converters.toBigDecimal(_tmp_3);
        final Long _tmpWinTransactionId;
        if (_cursor.isNull(_cursorIndexOfWinTransactionId)) {
          _tmpWinTransactionId = null;
        } else {
          _tmpWinTransactionId = _cursor.getLong(_cursorIndexOfWinTransactionId);
        }
        final DrawDateTimeResponse _tmpDrawDate;
        // Same rule as the other reads: a row gets a draw date object if any of the five columns
        // is non-null. Matching by transaction id says nothing about whether the checkout is
        // pending.
        if (!(_cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfDrawTime) && _cursor.isNull(_cursorIndexOfDrawDateTimeUtc) && _cursor.isNull(_cursorIndexOfDisplayDrawDateTimeUtc) && _cursor.isNull(_cursorIndexOfTimezone))) {
          final LocalDate _tmp_4;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfDate);
          }
          _tmp_4 = Converters.toLocalDate(_tmp_5);
          final DrawTime _tmp_6;
          final String _tmp_7;
          if (_cursor.isNull(_cursorIndexOfDrawTime)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfDrawTime);
          }
          _tmp_6 = Converters.toDrawTimeV3(_tmp_7);
          final Date _tmp_8;
          final Long _tmp_9;
          if (_cursor.isNull(_cursorIndexOfDrawDateTimeUtc)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getLong(_cursorIndexOfDrawDateTimeUtc);
          }
          _tmp_8 = Converters.toDate(_tmp_9);
          final Date _tmp_10;
          final Long _tmp_11;
          if (_cursor.isNull(_cursorIndexOfDisplayDrawDateTimeUtc)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getLong(_cursorIndexOfDisplayDrawDateTimeUtc);
          }
          _tmp_10 = Converters.toDate(_tmp_11);
          final String _tmp_12;
          if (_cursor.isNull(_cursorIndexOfTimezone)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _cursor.getString(_cursorIndexOfTimezone);
          }
          _tmpDrawDate = new DrawDateTimeResponse(_tmp_4,_tmp_6,_tmp_8,_tmp_10,_tmp_12);
        } else {
          _tmpDrawDate = null;
        }
        final HistoryLotteryResponse _tmpLottery;
        if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName))) {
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
        } else {
          _tmpLottery = null;
        }
        // Mapping is identical to the other reads, so changes to columns or constructors must be
        // made in all of them at once.
        _item_1 = new CheckoutDetailsResponse(_tmpBetCount,_tmpBetTransactionId,_tmpBets,_tmpCheckoutId,_tmpCreated,_tmpDrawDate,_tmpBelbetecDrawId,_tmpPrize,_tmpUserId,_tmpWager,_tmpWinTransactionId,_tmpLottery);
        _result.add(_item_1);
      }
      // Empty when no id in the set matches.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CheckoutDetailsResponse getTransactionByBetId(final long transactionId) {
    final String _sql = "SELECT * FROM checkouts WHERE betTransactionId = ?";
    // One bind argument, for the single placeholder in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is a primitive long, so NULL is never bound and the call always compares
    // against a real number.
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
      // moveToFirst returns false on an empty result. Only the first row is mapped, and any
      // further matches are ignored.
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
        _tmpBets = Converters.toListOfBetResponses(_tmp);
        final long _tmpCheckoutId;
        _tmpCheckoutId = _cursor.getLong(_cursorIndexOfCheckoutId);
        final Date _tmpCreated;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
        }
        _tmpCreated = Converters.toDate(_tmp_1);
        final long _tmpBelbetecDrawId;
        _tmpBelbetecDrawId = _cursor.getLong(_cursorIndexOfBelbetecDrawId);
        final BigDecimal _tmpPrize;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPrize)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfPrize);
        }
        _tmpPrize = Converters.toBigDecimal(_tmp_2);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final BigDecimal _tmpWager;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfWager)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfWager);
        }
        _tmpWager = Converters.toBigDecimal(_tmp_3);
        final Long _tmpWinTransactionId;
        if (_cursor.isNull(_cursorIndexOfWinTransactionId)) {
          _tmpWinTransactionId = null;
        } else {
          _tmpWinTransactionId = _cursor.getLong(_cursorIndexOfWinTransactionId);
        }
        final DrawDateTimeResponse _tmpDrawDate;
        // The draw date is rebuilt by the same any-column-non-null rule, so a single lookup gives
        // the same object a list query would.
        if (!(_cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfDrawTime) && _cursor.isNull(_cursorIndexOfDrawDateTimeUtc) && _cursor.isNull(_cursorIndexOfDisplayDrawDateTimeUtc) && _cursor.isNull(_cursorIndexOfTimezone))) {
          final LocalDate _tmp_4;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfDate);
          }
          _tmp_4 = Converters.toLocalDate(_tmp_5);
          final DrawTime _tmp_6;
          final String _tmp_7;
          if (_cursor.isNull(_cursorIndexOfDrawTime)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfDrawTime);
          }
          _tmp_6 = Converters.toDrawTimeV3(_tmp_7);
          final Date _tmp_8;
          final Long _tmp_9;
          if (_cursor.isNull(_cursorIndexOfDrawDateTimeUtc)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getLong(_cursorIndexOfDrawDateTimeUtc);
          }
          _tmp_8 = Converters.toDate(_tmp_9);
          final Date _tmp_10;
          final Long _tmp_11;
          if (_cursor.isNull(_cursorIndexOfDisplayDrawDateTimeUtc)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getLong(_cursorIndexOfDisplayDrawDateTimeUtc);
          }
          _tmp_10 = Converters.toDate(_tmp_11);
          final String _tmp_12;
          if (_cursor.isNull(_cursorIndexOfTimezone)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _cursor.getString(_cursorIndexOfTimezone);
          }
          _tmpDrawDate = new DrawDateTimeResponse(_tmp_4,_tmp_6,_tmp_8,_tmp_10,_tmp_12);
        } else {
          _tmpDrawDate = null;
        }
        final HistoryLotteryResponse _tmpLottery;
        if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName))) {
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
        } else {
          _tmpLottery = null;
        }
        // Built with the same constructor call as the list reads, so single lookups and lists
        // agree field by field.
        _result = new CheckoutDetailsResponse(_tmpBetCount,_tmpBetTransactionId,_tmpBets,_tmpCheckoutId,_tmpCreated,_tmpDrawDate,_tmpBelbetecDrawId,_tmpPrize,_tmpUserId,_tmpWager,_tmpWinTransactionId,_tmpLottery);
      } else {
        // No matching row gives null, so callers must check before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CheckoutDetailsResponse getTransactionByWinId(final long transactionId) {
    final String _sql = "SELECT * FROM checkouts WHERE winTransactionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the win id at index 1. The column is nullable but the parameter is not, so it always
    // compares against a number.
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
      // Only the first matching row is mapped. With no ORDER BY, duplicates of a win id are
      // resolved in whatever order SQLite returns.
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
        _tmpBets = Converters.toListOfBetResponses(_tmp);
        final long _tmpCheckoutId;
        _tmpCheckoutId = _cursor.getLong(_cursorIndexOfCheckoutId);
        final Date _tmpCreated;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
        }
        _tmpCreated = Converters.toDate(_tmp_1);
        final long _tmpBelbetecDrawId;
        _tmpBelbetecDrawId = _cursor.getLong(_cursorIndexOfBelbetecDrawId);
        final BigDecimal _tmpPrize;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPrize)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfPrize);
        }
        _tmpPrize = Converters.toBigDecimal(_tmp_2);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final BigDecimal _tmpWager;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfWager)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfWager);
        }
        _tmpWager = Converters.toBigDecimal(_tmp_3);
        final Long _tmpWinTransactionId;
        if (_cursor.isNull(_cursorIndexOfWinTransactionId)) {
          _tmpWinTransactionId = null;
        } else {
          _tmpWinTransactionId = _cursor.getLong(_cursorIndexOfWinTransactionId);
        }
        final DrawDateTimeResponse _tmpDrawDate;
        // Mapped with the same rules as the other reads. A winning checkout can still come back
        // with a null draw date if all five draw columns are NULL.
        if (!(_cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfDrawTime) && _cursor.isNull(_cursorIndexOfDrawDateTimeUtc) && _cursor.isNull(_cursorIndexOfDisplayDrawDateTimeUtc) && _cursor.isNull(_cursorIndexOfTimezone))) {
          final LocalDate _tmp_4;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfDate);
          }
          _tmp_4 = Converters.toLocalDate(_tmp_5);
          final DrawTime _tmp_6;
          final String _tmp_7;
          if (_cursor.isNull(_cursorIndexOfDrawTime)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfDrawTime);
          }
          _tmp_6 = Converters.toDrawTimeV3(_tmp_7);
          final Date _tmp_8;
          final Long _tmp_9;
          if (_cursor.isNull(_cursorIndexOfDrawDateTimeUtc)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getLong(_cursorIndexOfDrawDateTimeUtc);
          }
          _tmp_8 = Converters.toDate(_tmp_9);
          final Date _tmp_10;
          final Long _tmp_11;
          if (_cursor.isNull(_cursorIndexOfDisplayDrawDateTimeUtc)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getLong(_cursorIndexOfDisplayDrawDateTimeUtc);
          }
          _tmp_10 = Converters.toDate(_tmp_11);
          final String _tmp_12;
          if (_cursor.isNull(_cursorIndexOfTimezone)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _cursor.getString(_cursorIndexOfTimezone);
          }
          _tmpDrawDate = new DrawDateTimeResponse(_tmp_4,_tmp_6,_tmp_8,_tmp_10,_tmp_12);
        } else {
          _tmpDrawDate = null;
        }
        final HistoryLotteryResponse _tmpLottery;
        // Same partial-null rule for the lottery: either column being non-null gives an object.
        if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName))) {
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
        } else {
          _tmpLottery = null;
        }
        // Same field mapping as the other single-row read, so both lookups return equivalent
        // objects for the same row.
        _result = new CheckoutDetailsResponse(_tmpBetCount,_tmpBetTransactionId,_tmpBets,_tmpCheckoutId,_tmpCreated,_tmpDrawDate,_tmpBelbetecDrawId,_tmpPrize,_tmpUserId,_tmpWager,_tmpWinTransactionId,_tmpLottery);
      } else {
        // Null when no checkout carries this win id.
        _result = null;
      }
      // The cursor and query are released in the finally block whether or not a row was found.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list: every conversion in this class is a static call on Converters, so there
   * is no converter instance to supply.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
