/*
 * Stores a cart of soccer bets in the SQLite table soccer_cart and reads it back, all through one
 * shared RoomDatabase. Each SoccerBetEntity is flattened into 32 columns: its own fields, its
 * SoccerCartOdd under odd_ columns and its optional CheckoutInfo under checkout_ columns. The
 * insertion adapter writes them, getBets rebuilds entities from them, and the private switch
 * methods turn the four enum types into stored strings and back. BigDecimal and Date values pass
 * through GeneralRoomConverters as longs in both directions. Suspend methods run through
 * CoroutinesRoom.execute, while plain methods block the caller, and every write runs inside a
 * transaction on __db.
 */
package com.belbetec.playerapp.base.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belbetec.common.api.model.Outcome;
import com.belbetec.common.api.model.SoccerCheckoutStatus;
import com.belbetec.common.config.Market;
import com.belbetec.common.db.GeneralRoomConverters;
import com.belbetec.playerapp.base.db.entity.SoccerBetEntity;
import com.belbetec.playerapp.base.db.entity.SoccerCartOdd;
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * The database handle, the insertion adapter and the five reusable delete statements are all built
 * once in the constructor and never reassigned, so every call on one instance works against the
 * same database and the same prepared SQL.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SoccerSoloCartDAO_Impl implements SoccerSoloCartDAO {
  // Every statement is compiled and every transaction begun against this database; the shared
  // statements below are also created from it, so they cannot outlive it.
  private final RoomDatabase __db;

  // Writes with INSERT OR REPLACE, so a row that clashes with an existing primary or unique key
  // replaces the stored row instead of failing with a constraint error.
  private final EntityInsertionAdapter<SoccerBetEntity> __insertionAdapterOfSoccerBetEntity;

  // A SharedSQLiteStatement reuses one compiled statement across calls; each method pairs acquire
  // with release in a finally block so the statement is always handed back, even when the delete
  // throws.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBet;

  // Matches the odd_id column, not the row id, so one call can remove several cart rows that hold
  // the same odd.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBetWithBetId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Rows saved without checkout info have NULL in checkout_betStatus, so they never match this
  // delete and stay in the cart.
  private final SharedSQLiteStatement __preparedStmtOfClearAcceptedBets;

  // Removes every row that has a checkout id; rows without checkout info, or with a null checkout
  // id, are kept.
  private final SharedSQLiteStatement __preparedStmtOfClearNonCheckoutableBets;

  // All SQL text is supplied through createQuery overrides, so the statements and the adapter are
  // ready before any method runs; the constructor itself touches no table.
  public SoccerSoloCartDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSoccerBetEntity = new EntityInsertionAdapter<SoccerBetEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes the placeholder numbers used in bind: position 1 is id and
        // position 32 is checkout_updatedOdd. Adding or moving a column means renumbering every
        // bind call after it.
        return "INSERT OR REPLACE INTO `soccer_cart` (`id`,`fixtureId`,`title`,`cartTitle`,`multiplier`,`groupTitle`,`teamHome`,`teamAway`,`matchDate`,`amount`,`uuid`,`version`,`sport`,`odd_id`,`odd_playerId`,`odd_awayScore`,`odd_homeScore`,`odd_margin`,`odd_market`,`odd_outcome`,`odd_total`,`odd_playerName`,`odd_valueOfOdd`,`odd_active`,`odd_handicap`,`odd_mainLine`,`odd_order`,`checkout_reason`,`checkout_betStatus`,`checkout_checkoutId`,`checkout_checkoutStatus`,`checkout_updatedOdd`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills all 32 placeholders for one entity. Nullable fields get an explicit NULL branch;
      // fields with no null branch are bound directly, so the entity has to carry a value for
      // them.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SoccerBetEntity entity) {
        // A null id is stored as NULL, so the row id comes from the database rather than from the
        // entity.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getFixtureId());
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        // cartTitle, groupTitle, teamHome, teamAway and uuid go straight to bindString with no
        // null branch.
        statement.bindString(4, entity.getCartTitle());
        // BigDecimal fields are stored as the Long that GeneralRoomConverters.fromBigDecimal
        // returns, and getBets reads them back with toBigDecimal. A null result from the converter
        // becomes a NULL column.
        final Long _tmp = GeneralRoomConverters.INSTANCE.fromBigDecimal(entity.getMultiplier());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        statement.bindString(6, entity.getGroupTitle());
        statement.bindString(7, entity.getTeamHome());
        statement.bindString(8, entity.getTeamAway());
        // The match date is stored as the Long from fromDate. getBets requires it to come back
        // non-null.
        final Long _tmp_1 = GeneralRoomConverters.INSTANCE.fromDate(entity.getMatchDate());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_1);
        }
        final Long _tmp_2 = GeneralRoomConverters.INSTANCE.fromBigDecimal(entity.getAmount());
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_2);
        }
        statement.bindString(11, entity.getUuid());
        statement.bindLong(12, entity.getVersion());
        if (entity.getSport() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getSport());
        }
        // The odd is embedded rather than optional: its fields are bound to columns 14 to 27 with
        // no check on the odd itself.
        final SoccerCartOdd _tmpOdd = entity.getOdd();
        statement.bindLong(14, _tmpOdd.getId());
        if (_tmpOdd.getPlayerId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmpOdd.getPlayerId());
        }
        if (_tmpOdd.getAwayScore() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmpOdd.getAwayScore());
        }
        if (_tmpOdd.getHomeScore() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmpOdd.getHomeScore());
        }
        if (_tmpOdd.getMargin() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmpOdd.getMargin());
        }
        // The market has no null branch. A Market constant missing from __Market_enumToString
        // makes the insert throw IllegalArgumentException.
        final String _tmp_3 = __Market_enumToString(_tmpOdd.getMarket());
        statement.bindString(19, _tmp_3);
        // The outcome is optional. A null outcome is stored as NULL, and any other value is stored
        // as its constant name.
        if (_tmpOdd.getOutcome() == null) {
          statement.bindNull(20);
        } else {
          final String _tmp_4 = __Outcome_enumToString(_tmpOdd.getOutcome());
          statement.bindString(20, _tmp_4);
        }
        final Long _tmp_5 = GeneralRoomConverters.INSTANCE.fromBigDecimal(_tmpOdd.getTotal());
        if (_tmp_5 == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, _tmp_5);
        }
        if (_tmpOdd.getPlayerName() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmpOdd.getPlayerName());
        }
        final Long _tmp_6 = GeneralRoomConverters.INSTANCE.fromBigDecimal(_tmpOdd.getValueOfOdd());
        if (_tmp_6 == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, _tmp_6);
        }
        // A Boolean is stored as an integer flag: true gives 1, false gives 0 and null gives NULL.
        // getBets reverses this, reading any non-zero value as true.
        final Integer _tmp_7;
        if (_tmpOdd.getActive() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _tmpOdd.getActive() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, _tmp_7);
        }
        final Long _tmp_8 = GeneralRoomConverters.INSTANCE.fromBigDecimal(_tmpOdd.getHandicap());
        if (_tmp_8 == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, _tmp_8);
        }
        final Integer _tmp_9;
        if (_tmpOdd.getMainLine() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _tmpOdd.getMainLine() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, _tmp_9);
        }
        if (_tmpOdd.getOrder() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, _tmpOdd.getOrder());
        }
        // When checkout info is null, all five checkout columns are bound to NULL. getBets relies
        // on this: it treats a row with all five NULL as having no checkout info.
        final SoccerBetEntity.CheckoutInfo _tmpCheckoutInfo = entity.getCheckoutInfo();
        if (_tmpCheckoutInfo != null) {
          if (_tmpCheckoutInfo.getReason() == null) {
            statement.bindNull(28);
          } else {
            statement.bindString(28, _tmpCheckoutInfo.getReason());
          }
          // Inside a present CheckoutInfo, betStatus and checkoutStatus are converted without a
          // null check, so both are expected to be set.
          final String _tmp_10 = __SoccerCheckoutBetStatus_enumToString(_tmpCheckoutInfo.getBetStatus());
          statement.bindString(29, _tmp_10);
          if (_tmpCheckoutInfo.getCheckoutId() == null) {
            statement.bindNull(30);
          } else {
            statement.bindLong(30, _tmpCheckoutInfo.getCheckoutId());
          }
          final String _tmp_11 = __SoccerCheckoutStatus_enumToString(_tmpCheckoutInfo.getCheckoutStatus());
          statement.bindString(31, _tmp_11);
          final Long _tmp_12 = GeneralRoomConverters.INSTANCE.fromBigDecimal(_tmpCheckoutInfo.getUpdatedOdd());
          if (_tmp_12 == null) {
            statement.bindNull(32);
          } else {
            statement.bindLong(32, _tmp_12);
          }
        } else {
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
        }
      }
    };
    this.__preparedStmtOfDeleteBet = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM soccer_cart WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBetWithBetId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM soccer_cart WHERE odd_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM soccer_cart";
        return _query;
      }
    };
    this.__preparedStmtOfClearAcceptedBets = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The literal 'ACCEPTED' has to equal the string __SoccerCheckoutBetStatus_enumToString
        // writes for ACCEPTED. Renaming that constant without changing this text would make the
        // delete match nothing.
        final String _query = "DELETE FROM soccer_cart WHERE checkout_betStatus='ACCEPTED'";
        return _query;
      }
    };
    this.__preparedStmtOfClearNonCheckoutableBets = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM soccer_cart WHERE checkout_checkoutId IS NOT NULL";
        return _query;
      }
    };
  }

  // Inserts every entity in the array inside one transaction, so either all rows are committed or
  // none are. It returns the row ids in the same order as the array; for three bets the list holds
  // three ids. The true flag marks the work as transactional for CoroutinesRoom.
  @Override
  public Object saveBet(final SoccerBetEntity[] bet,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // The transaction is opened inside the callable. If any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back all rows written so
        // far.
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfSoccerBetEntity.insertAndReturnIdsList(bet);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the row whose primary key equals id. An id that is not present deletes nothing and
  // still completes normally.
  @Override
  public Object deleteBet(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction starts. The outer finally
        // releases it even if beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBet.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteBet.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes by odd_id, so every cart row carrying that odd is removed, whether there is one such
  // row, several or none.
  @Override
  public Object deleteBetWithBetId(final long betId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same acquire, bind, transaction, release order as deleteBet, using the statement for
        // odd_id.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBetWithBetId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, betId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteBetWithBetId.release(_stmt);
        }
      }
    }, $completion);
  }

  // Blocks the calling thread. assertNotSuspendingTransaction fails fast when this is called
  // inside a suspending transaction, because this method does not join that coroutine path.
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

  // Same blocking pattern as deleteAll, running the ACCEPTED-status delete. Rows with any other
  // bet status, or without checkout info, survive.
  @Override
  public void clearAcceptedBets() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAcceptedBets.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAcceptedBets.release(_stmt);
    }
  }

  // Same blocking pattern, removing rows that have a non-null checkout_checkoutId.
  @Override
  public void clearNonCheckoutableBets() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearNonCheckoutableBets.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearNonCheckoutableBets.release(_stmt);
    }
  }

  // Returns a Flow that runs the SELECT on collection and runs it again when soccer_cart is
  // reported as changed. The RoomSQLiteQuery is acquired once, when the Flow is created, and
  // shared by every run. The query has no ORDER BY, so the row order of the list is whatever
  // SQLite returns.
  @Override
  public Flow<List<SoccerBetEntity>> getBets() {
    final String _sql = "SELECT * FROM soccer_cart";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"soccer_cart"}, new Callable<List<SoccerBetEntity>>() {
      @Override
      @NonNull
      public List<SoccerBetEntity> call() throws Exception {
        // The cursor is opened without a cancellation signal, so a running read finishes once
        // started.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on every run, so the order of the columns under
          // SELECT * does not matter. A missing column makes getColumnIndexOrThrow throw and fails
          // that emission.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFixtureId = CursorUtil.getColumnIndexOrThrow(_cursor, "fixtureId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCartTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "cartTitle");
          final int _cursorIndexOfMultiplier = CursorUtil.getColumnIndexOrThrow(_cursor, "multiplier");
          final int _cursorIndexOfGroupTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "groupTitle");
          final int _cursorIndexOfTeamHome = CursorUtil.getColumnIndexOrThrow(_cursor, "teamHome");
          final int _cursorIndexOfTeamAway = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAway");
          final int _cursorIndexOfMatchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "matchDate");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "odd_id");
          final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "odd_playerId");
          final int _cursorIndexOfAwayScore = CursorUtil.getColumnIndexOrThrow(_cursor, "odd_awayScore");
          final int _cursorIndexOfHomeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "odd_homeScore");
          final int _cursorIndexOfMargin = CursorUtil.getColumnIndexOrThrow(_cursor, "odd_margin");
          final int _cursorIndexOfMarket = CursorUtil.getColumnIndexOrThrow(_cursor, "odd_market");
          final int _cursorIndexOfOutcome = CursorUtil.getColumnIndexOrThrow(_cursor, "odd_outcome");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "odd_total");
          final int _cursorIndexOfPlayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "odd_playerName");
          final int _cursorIndexOfValueOfOdd = CursorUtil.getColumnIndexOrThrow(_cursor, "odd_valueOfOdd");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "odd_active");
          final int _cursorIndexOfHandicap = CursorUtil.getColumnIndexOrThrow(_cursor, "odd_handicap");
          final int _cursorIndexOfMainLine = CursorUtil.getColumnIndexOrThrow(_cursor, "odd_mainLine");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "odd_order");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_reason");
          final int _cursorIndexOfBetStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_betStatus");
          final int _cursorIndexOfCheckoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_checkoutId");
          final int _cursorIndexOfCheckoutStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_checkoutStatus");
          final int _cursorIndexOfUpdatedOdd = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_updatedOdd");
          // The list is sized from the cursor's row count up front; an empty table yields an empty
          // list, not null.
          final List<SoccerBetEntity> _result = new ArrayList<SoccerBetEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final int _tmpFixtureId;
            _tmpFixtureId = _cursor.getInt(_cursorIndexOfFixtureId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpCartTitle;
            _tmpCartTitle = _cursor.getString(_cursorIndexOfCartTitle);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfMultiplier)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfMultiplier);
            }
            final BigDecimal _tmpMultiplier;
            // The multiplier is required. A NULL column, or a converter that returns null, throws
            // IllegalStateException, and one such row fails the whole list for that emission.
            // Match date, amount and valueOfOdd follow the same rule.
            _tmpMultiplier = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp);
            if (_tmpMultiplier == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
            }
            final String _tmpGroupTitle;
            _tmpGroupTitle = _cursor.getString(_cursorIndexOfGroupTitle);
            final String _tmpTeamHome;
            _tmpTeamHome = _cursor.getString(_cursorIndexOfTeamHome);
            final String _tmpTeamAway;
            _tmpTeamAway = _cursor.getString(_cursorIndexOfTeamAway);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMatchDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfMatchDate);
            }
            final Date _tmpMatchDate;
            _tmpMatchDate = GeneralRoomConverters.INSTANCE.toDate(_tmp_1);
            if (_tmpMatchDate == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            }
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfAmount);
            }
            final BigDecimal _tmpAmount;
            _tmpAmount = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp_2);
            if (_tmpAmount == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
            }
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final int _tmpVersion;
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final String _tmpSport;
            if (_cursor.isNull(_cursorIndexOfSport)) {
              _tmpSport = null;
            } else {
              _tmpSport = _cursor.getString(_cursorIndexOfSport);
            }
            final long _tmpId_1;
            // odd_id is read as a primitive long with no null check, matching the insert, which
            // always binds it.
            _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
            final String _tmpPlayerId;
            if (_cursor.isNull(_cursorIndexOfPlayerId)) {
              _tmpPlayerId = null;
            } else {
              _tmpPlayerId = _cursor.getString(_cursorIndexOfPlayerId);
            }
            final Integer _tmpAwayScore;
            if (_cursor.isNull(_cursorIndexOfAwayScore)) {
              _tmpAwayScore = null;
            } else {
              _tmpAwayScore = _cursor.getInt(_cursorIndexOfAwayScore);
            }
            final Integer _tmpHomeScore;
            if (_cursor.isNull(_cursorIndexOfHomeScore)) {
              _tmpHomeScore = null;
            } else {
              _tmpHomeScore = _cursor.getInt(_cursorIndexOfHomeScore);
            }
            final Integer _tmpMargin;
            if (_cursor.isNull(_cursorIndexOfMargin)) {
              _tmpMargin = null;
            } else {
              _tmpMargin = _cursor.getInt(_cursorIndexOfMargin);
            }
            final Market _tmpMarket;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfMarket);
            // The market is read without a null check and mapped by __Market_stringToEnum. A
            // stored string with no matching case throws IllegalArgumentException.
            _tmpMarket = __Market_stringToEnum(_tmp_3);
            final Outcome _tmpOutcome;
            if (_cursor.isNull(_cursorIndexOfOutcome)) {
              _tmpOutcome = null;
            } else {
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfOutcome);
              _tmpOutcome = __Outcome_stringToEnum(_tmp_4);
            }
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTotal)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfTotal);
            }
            final BigDecimal _tmpTotal;
            // total is optional: a NULL column gives a null BigDecimal, and no exception is thrown
            // here. handicap below works the same way.
            _tmpTotal = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp_5);
            final String _tmpPlayerName;
            if (_cursor.isNull(_cursorIndexOfPlayerName)) {
              _tmpPlayerName = null;
            } else {
              _tmpPlayerName = _cursor.getString(_cursorIndexOfPlayerName);
            }
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfValueOfOdd)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfValueOfOdd);
            }
            final BigDecimal _tmpValueOfOdd;
            _tmpValueOfOdd = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp_6);
            if (_tmpValueOfOdd == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
            }
            final Boolean _tmpActive;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfActive)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfActive);
            }
            if (_tmp_7 == null) {
              _tmpActive = null;
            } else {
              // Any non-zero integer reads as true. For example, 1 gives true, 0 gives false and
              // NULL gives null.
              _tmpActive = _tmp_7 != 0;
            }
            final Long _tmp_8;
            if (_cursor.isNull(_cursorIndexOfHandicap)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getLong(_cursorIndexOfHandicap);
            }
            final BigDecimal _tmpHandicap;
            _tmpHandicap = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp_8);
            final Boolean _tmpMainLine;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfMainLine)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfMainLine);
            }
            if (_tmp_9 == null) {
              _tmpMainLine = null;
            } else {
              _tmpMainLine = _tmp_9 != 0;
            }
            final Integer _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            // An odd object is always built for each row, even when all of its optional columns
            // are NULL.
            final SoccerCartOdd _tmpOdd = new SoccerCartOdd(_tmpId_1,_tmpPlayerId,_tmpAwayScore,_tmpHomeScore,_tmpMargin,_tmpMarket,_tmpOutcome,_tmpTotal,_tmpPlayerName,_tmpValueOfOdd,_tmpActive,_tmpHandicap,_tmpMainLine,_tmpOrder);
            final SoccerBetEntity.CheckoutInfo _tmpCheckoutInfo;
            // The embedded checkout info is absent only when all of its columns are NULL.
            final boolean _tmp_10;
            // For example, a bet saved with checkout info null writes five NULLs and comes back
            // here with null checkout info. A single non-null checkout column is enough to build a
            // CheckoutInfo.
            if (!(_cursor.isNull(_cursorIndexOfReason) && _cursor.isNull(_cursorIndexOfBetStatus) && _cursor.isNull(_cursorIndexOfCheckoutId) && _cursor.isNull(_cursorIndexOfCheckoutStatus) && _cursor.isNull(_cursorIndexOfUpdatedOdd))) {
              _tmp_10 = true;
            } else {
              _tmp_10 = false;
            }
            if (_tmp_10) {
              final String _tmpReason;
              if (_cursor.isNull(_cursorIndexOfReason)) {
                _tmpReason = null;
              } else {
                _tmpReason = _cursor.getString(_cursorIndexOfReason);
              }
              final SoccerCheckoutBetStatus _tmpBetStatus;
              final String _tmp_11;
              // betStatus and checkoutStatus are read without a null check and mapped by their
              // string-to-enum switches. An unmatched string throws IllegalArgumentException.
              _tmp_11 = _cursor.getString(_cursorIndexOfBetStatus);
              _tmpBetStatus = __SoccerCheckoutBetStatus_stringToEnum(_tmp_11);
              final Long _tmpCheckoutId;
              if (_cursor.isNull(_cursorIndexOfCheckoutId)) {
                _tmpCheckoutId = null;
              } else {
                _tmpCheckoutId = _cursor.getLong(_cursorIndexOfCheckoutId);
              }
              final SoccerCheckoutStatus _tmpCheckoutStatus;
              final String _tmp_12;
              _tmp_12 = _cursor.getString(_cursorIndexOfCheckoutStatus);
              _tmpCheckoutStatus = __SoccerCheckoutStatus_stringToEnum(_tmp_12);
              final Long _tmp_13;
              if (_cursor.isNull(_cursorIndexOfUpdatedOdd)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getLong(_cursorIndexOfUpdatedOdd);
              }
              final BigDecimal _tmpUpdatedOdd;
              _tmpUpdatedOdd = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp_13);
              _tmpCheckoutInfo = new SoccerBetEntity.CheckoutInfo(_tmpReason,_tmpBetStatus,_tmpCheckoutId,_tmpCheckoutStatus,_tmpUpdatedOdd);
            } else {
              _tmpCheckoutInfo = null;
            }
            // The constructor takes its arguments in a different order from the columns: id, odd,
            // fixtureId, and so on through amount and uuid, then checkoutInfo, version and sport.
            // Keep this order in mind when fields are added.
            _result.add(new SoccerBetEntity(_tmpId,_tmpOdd,_tmpFixtureId,_tmpTitle,_tmpCartTitle,_tmpMultiplier,_tmpGroupTitle,_tmpTeamHome,_tmpTeamAway,_tmpMatchDate,_tmpAmount,_tmpUuid,_tmpCheckoutInfo,_tmpVersion,_tmpSport));
          }
          return _result;
        } finally {
          // The cursor is closed on every run, including runs that throw on a required field.
          _cursor.close();
        }
      }

      // The shared query is returned to its pool only when this callable is finalized. It
      // therefore stays held for as long as the Flow's callable is reachable, not after each
      // emission.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Builds the IN list with one placeholder per id and compiles a new statement on each call. For
  // example, ids [4, 7, 9] give "DELETE FROM soccer_cart WHERE id IN (?,?,?)" with 4, 7 and 9
  // bound to positions 1, 2 and 3. The method blocks like deleteAll.
  @Override
  public void deleteBets(final List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM soccer_cart WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      // Each Long is unboxed by bindLong, so every element of ids has to be non-null.
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The delete runs in its own transaction after all arguments are bound, so it commits
    // completely or not at all.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No type converters have to be registered with the database for this DAO, because
  // GeneralRoomConverters is reached through its INSTANCE.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each Market constant to its name for storage. __Market_stringToEnum must accept exactly
  // the same strings, so a new constant has to be added to both switches, or saves or reads of it
  // will throw IllegalArgumentException.
  private String __Market_enumToString(@NonNull final Market _value) {
    switch (_value) {
      case UNKNOWN:
      return "UNKNOWN";
      case THREE_WAY_RESULT:
      return "THREE_WAY_RESULT";
      case DOUBLE_CHANCE:
      return "DOUBLE_CHANCE";
      case OVER_UNDER:
      return "OVER_UNDER";
      case HOME_TEAM_OVER_UNDER:
      return "HOME_TEAM_OVER_UNDER";
      case AWAY_TEAM_OVER_UNDER:
      return "AWAY_TEAM_OVER_UNDER";
      case CORRECT_SCORE:
      return "CORRECT_SCORE";
      case TEAM_TO_SCORE_FIRST:
      return "TEAM_TO_SCORE_FIRST";
      case TEAM_TO_SCORE_LAST:
      return "TEAM_TO_SCORE_LAST";
      case WINNING_MARGIN:
      return "WINNING_MARGIN";
      case OVER_UNDER_INCLUDING_OVERTIME:
      return "OVER_UNDER_INCLUDING_OVERTIME";
      case OVER_UNDER_ROUNDS:
      return "OVER_UNDER_ROUNDS";
      case EXACT_GOALS:
      return "EXACT_GOALS";
      case HOME_TEAM_EXACT_GOALS:
      return "HOME_TEAM_EXACT_GOALS";
      case AWAY_TEAM_EXACT_GOALS:
      return "AWAY_TEAM_EXACT_GOALS";
      case TOTAL_GOALS_ODD_EVEN:
      return "TOTAL_GOALS_ODD_EVEN";
      case HOME_TEAM_GOALS_ODD_EVEN:
      return "HOME_TEAM_GOALS_ODD_EVEN";
      case AWAY_TEAM_GOALS_ODD_EVEN:
      return "AWAY_TEAM_GOALS_ODD_EVEN";
      case BOTH_TEAMS_TO_SCORE:
      return "BOTH_TEAMS_TO_SCORE";
      case TWO_WAY_RESULT:
      return "TWO_WAY_RESULT";
      case GOAL_SCORER:
      return "GOAL_SCORER";
      case THREE_WAY_RESULT_FIRST_HALF:
      return "THREE_WAY_RESULT_FIRST_HALF";
      case THREE_WAY_RESULT_SECOND_HALF:
      return "THREE_WAY_RESULT_SECOND_HALF";
      case DOUBLE_CHANCE_FIRST_HALF:
      return "DOUBLE_CHANCE_FIRST_HALF";
      case DOUBLE_CHANCE_SECOND_HALF:
      return "DOUBLE_CHANCE_SECOND_HALF";
      case OVER_UNDER_FIRST_HALF:
      return "OVER_UNDER_FIRST_HALF";
      case OVER_UNDER_SECOND_HALF:
      return "OVER_UNDER_SECOND_HALF";
      case OVER_UNDER_SETS:
      return "OVER_UNDER_SETS";
      case HOME_TEAM_OVER_UNDER_INCLUDING_OVERTIME:
      return "HOME_TEAM_OVER_UNDER_INCLUDING_OVERTIME";
      case AWAY_TEAM_OVER_UNDER_INCLUDING_OVERTIME:
      return "AWAY_TEAM_OVER_UNDER_INCLUDING_OVERTIME";
      case TWO_WAY_RESULT_INCLUDING_OVERTIME:
      return "TWO_WAY_RESULT_INCLUDING_OVERTIME";
      case ASIAN_HANDICAP_INCLUDING_OVERTIME:
      return "ASIAN_HANDICAP_INCLUDING_OVERTIME";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Stores an Outcome as its constant name. It is only called once a null outcome has been
  // handled, and it has to stay in step with __Outcome_stringToEnum.
  private String __Outcome_enumToString(@NonNull final Outcome _value) {
    switch (_value) {
      case UNKNOWN:
      return "UNKNOWN";
      case HOME:
      return "HOME";
      case HOME_OR_DRAW:
      return "HOME_OR_DRAW";
      case AWAY:
      return "AWAY";
      case AWAY_OR_DRAW:
      return "AWAY_OR_DRAW";
      case HOME_OR_AWAY:
      return "HOME_OR_AWAY";
      case DRAW:
      return "DRAW";
      case DRAW_WITH_SCORE:
      return "DRAW_WITH_SCORE";
      case DRAW_NO_GOAL:
      return "DRAW_NO_GOAL";
      case OVER:
      return "OVER";
      case UNDER:
      return "UNDER";
      case NO_GOALS:
      return "NO_GOALS";
      case TOTAL_GOALS_ODD:
      return "TOTAL_GOALS_ODD";
      case TOTAL_GOALS_EVEN:
      return "TOTAL_GOALS_EVEN";
      case YES:
      return "YES";
      case NO:
      return "NO";
      case GOAL_SCORER_FIRST:
      return "GOAL_SCORER_FIRST";
      case GOAL_SCORER_LAST:
      return "GOAL_SCORER_LAST";
      case GOAL_SCORER_ANY_TIME:
      return "GOAL_SCORER_ANY_TIME";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Produces the stored bet status string, including the 'ACCEPTED' value that clearAcceptedBets
  // matches on. It has to stay in step with __SoccerCheckoutBetStatus_stringToEnum.
  private String __SoccerCheckoutBetStatus_enumToString(
      @NonNull final SoccerCheckoutBetStatus _value) {
    switch (_value) {
      case UNKNOWN:
      return "UNKNOWN";
      case ACCEPTED:
      return "ACCEPTED";
      case ODD_CHANGED:
      return "ODD_CHANGED";
      case REJECTED:
      return "REJECTED";
      case CASHED_OUT:
      return "CASHED_OUT";
      case CONFIRMING_ODD:
      return "CONFIRMING_ODD";
      case PROCESSED:
      return "PROCESSED";
      case REFUNDED:
      return "REFUNDED";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Stores a SoccerCheckoutStatus as its constant name. Its set of strings has to match
  // __SoccerCheckoutStatus_stringToEnum.
  private String __SoccerCheckoutStatus_enumToString(
      @NonNull final SoccerCheckoutStatus _value) {
    switch (_value) {
      case UNKNOWN:
      return "UNKNOWN";
      case NEW:
      return "NEW";
      case ODDS_CONFIRMED:
      return "ODDS_CONFIRMED";
      case ACCEPTED:
      return "ACCEPTED";
      case REJECTED:
      return "REJECTED";
      case PROCESSED:
      return "PROCESSED";
      case ROLLED_BACK:
      return "ROLLED_BACK";
      case REFUNDED:
      return "REFUNDED";
      case CASHED_OUT:
      return "CASHED_OUT";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverses __Market_enumToString for the odd_market column. Matching is exact and
  // case-sensitive, so "over_under" is rejected where "OVER_UNDER" maps to Market.OVER_UNDER.
  private Market __Market_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "UNKNOWN":
      return Market.UNKNOWN;
      case "THREE_WAY_RESULT":
      return Market.THREE_WAY_RESULT;
      case "DOUBLE_CHANCE":
      return Market.DOUBLE_CHANCE;
      case "OVER_UNDER":
      return Market.OVER_UNDER;
      case "HOME_TEAM_OVER_UNDER":
      return Market.HOME_TEAM_OVER_UNDER;
      case "AWAY_TEAM_OVER_UNDER":
      return Market.AWAY_TEAM_OVER_UNDER;
      case "CORRECT_SCORE":
      return Market.CORRECT_SCORE;
      case "TEAM_TO_SCORE_FIRST":
      return Market.TEAM_TO_SCORE_FIRST;
      case "TEAM_TO_SCORE_LAST":
      return Market.TEAM_TO_SCORE_LAST;
      case "WINNING_MARGIN":
      return Market.WINNING_MARGIN;
      case "OVER_UNDER_INCLUDING_OVERTIME":
      return Market.OVER_UNDER_INCLUDING_OVERTIME;
      case "OVER_UNDER_ROUNDS":
      return Market.OVER_UNDER_ROUNDS;
      case "EXACT_GOALS":
      return Market.EXACT_GOALS;
      case "HOME_TEAM_EXACT_GOALS":
      return Market.HOME_TEAM_EXACT_GOALS;
      case "AWAY_TEAM_EXACT_GOALS":
      return Market.AWAY_TEAM_EXACT_GOALS;
      case "TOTAL_GOALS_ODD_EVEN":
      return Market.TOTAL_GOALS_ODD_EVEN;
      case "HOME_TEAM_GOALS_ODD_EVEN":
      return Market.HOME_TEAM_GOALS_ODD_EVEN;
      case "AWAY_TEAM_GOALS_ODD_EVEN":
      return Market.AWAY_TEAM_GOALS_ODD_EVEN;
      case "BOTH_TEAMS_TO_SCORE":
      return Market.BOTH_TEAMS_TO_SCORE;
      case "TWO_WAY_RESULT":
      return Market.TWO_WAY_RESULT;
      case "GOAL_SCORER":
      return Market.GOAL_SCORER;
      case "THREE_WAY_RESULT_FIRST_HALF":
      return Market.THREE_WAY_RESULT_FIRST_HALF;
      case "THREE_WAY_RESULT_SECOND_HALF":
      return Market.THREE_WAY_RESULT_SECOND_HALF;
      case "DOUBLE_CHANCE_FIRST_HALF":
      return Market.DOUBLE_CHANCE_FIRST_HALF;
      case "DOUBLE_CHANCE_SECOND_HALF":
      return Market.DOUBLE_CHANCE_SECOND_HALF;
      case "OVER_UNDER_FIRST_HALF":
      return Market.OVER_UNDER_FIRST_HALF;
      case "OVER_UNDER_SECOND_HALF":
      return Market.OVER_UNDER_SECOND_HALF;
      case "OVER_UNDER_SETS":
      return Market.OVER_UNDER_SETS;
      case "HOME_TEAM_OVER_UNDER_INCLUDING_OVERTIME":
      return Market.HOME_TEAM_OVER_UNDER_INCLUDING_OVERTIME;
      case "AWAY_TEAM_OVER_UNDER_INCLUDING_OVERTIME":
      return Market.AWAY_TEAM_OVER_UNDER_INCLUDING_OVERTIME;
      case "TWO_WAY_RESULT_INCLUDING_OVERTIME":
      return Market.TWO_WAY_RESULT_INCLUDING_OVERTIME;
      case "ASIAN_HANDICAP_INCLUDING_OVERTIME":
      return Market.ASIAN_HANDICAP_INCLUDING_OVERTIME;
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Reverses __Outcome_enumToString. getBets only calls it for a non-NULL odd_outcome column.
  private Outcome __Outcome_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "UNKNOWN":
      return Outcome.UNKNOWN;
      case "HOME":
      return Outcome.HOME;
      case "HOME_OR_DRAW":
      return Outcome.HOME_OR_DRAW;
      case "AWAY":
      return Outcome.AWAY;
      case "AWAY_OR_DRAW":
      return Outcome.AWAY_OR_DRAW;
      case "HOME_OR_AWAY":
      return Outcome.HOME_OR_AWAY;
      case "DRAW":
      return Outcome.DRAW;
      case "DRAW_WITH_SCORE":
      return Outcome.DRAW_WITH_SCORE;
      case "DRAW_NO_GOAL":
      return Outcome.DRAW_NO_GOAL;
      case "OVER":
      return Outcome.OVER;
      case "UNDER":
      return Outcome.UNDER;
      case "NO_GOALS":
      return Outcome.NO_GOALS;
      case "TOTAL_GOALS_ODD":
      return Outcome.TOTAL_GOALS_ODD;
      case "TOTAL_GOALS_EVEN":
      return Outcome.TOTAL_GOALS_EVEN;
      case "YES":
      return Outcome.YES;
      case "NO":
      return Outcome.NO;
      case "GOAL_SCORER_FIRST":
      return Outcome.GOAL_SCORER_FIRST;
      case "GOAL_SCORER_LAST":
      return Outcome.GOAL_SCORER_LAST;
      case "GOAL_SCORER_ANY_TIME":
      return Outcome.GOAL_SCORER_ANY_TIME;
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Turns the stored checkout_betStatus text back into a SoccerCheckoutBetStatus. An unlisted
  // string throws IllegalArgumentException and fails the getBets emission for every row.
  private SoccerCheckoutBetStatus __SoccerCheckoutBetStatus_stringToEnum(
      @NonNull final String _value) {
    switch (_value) {
      case "UNKNOWN":
      return SoccerCheckoutBetStatus.UNKNOWN;
      case "ACCEPTED":
      return SoccerCheckoutBetStatus.ACCEPTED;
      case "ODD_CHANGED":
      return SoccerCheckoutBetStatus.ODD_CHANGED;
      case "REJECTED":
      return SoccerCheckoutBetStatus.REJECTED;
      case "CASHED_OUT":
      return SoccerCheckoutBetStatus.CASHED_OUT;
      case "CONFIRMING_ODD":
      return SoccerCheckoutBetStatus.CONFIRMING_ODD;
      case "PROCESSED":
      return SoccerCheckoutBetStatus.PROCESSED;
      case "REFUNDED":
      return SoccerCheckoutBetStatus.REFUNDED;
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Turns checkout_checkoutStatus text back into a SoccerCheckoutStatus, with the same exact-match
  // and failure rules as the other reverse switches.
  private SoccerCheckoutStatus __SoccerCheckoutStatus_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "UNKNOWN":
      return SoccerCheckoutStatus.UNKNOWN;
      case "NEW":
      return SoccerCheckoutStatus.NEW;
      case "ODDS_CONFIRMED":
      return SoccerCheckoutStatus.ODDS_CONFIRMED;
      case "ACCEPTED":
      return SoccerCheckoutStatus.ACCEPTED;
      case "REJECTED":
      return SoccerCheckoutStatus.REJECTED;
      case "PROCESSED":
      return SoccerCheckoutStatus.PROCESSED;
      case "ROLLED_BACK":
      return SoccerCheckoutStatus.ROLLED_BACK;
      case "REFUNDED":
      return SoccerCheckoutStatus.REFUNDED;
      case "CASHED_OUT":
      return SoccerCheckoutStatus.CASHED_OUT;
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
