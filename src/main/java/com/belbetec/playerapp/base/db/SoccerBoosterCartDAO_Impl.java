/*
 * Stores the soccer booster cart in the soccer_booster_cart table of a Room database. Each row
 * holds one SoccerBoosterBetEntity, and its nested SoccerBoosterCartOdd is spread across the
 * odd_-prefixed columns. Writes go through one insertion adapter and three reusable delete
 * statements, all built once in the constructor. saveBet, deleteBet and deleteBetWithBetId suspend
 * through CoroutinesRoom, while deleteAll, deleteBets and getBetsNow block the calling thread.
 * getBets and getBetsNow turn rows into objects the same way. BigDecimal and Date values become
 * long columns through GeneralRoomConverters, booleans become 1 or 0, and Market and Outcome are
 * stored as their constant names by the four private mappers at the end.
 */
package com.belbetec.playerapp.base.db;

import android.database.Cursor;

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
import com.belbetec.common.config.Market;
import com.belbetec.common.db.GeneralRoomConverters;
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterBetEntity;
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterCartOdd;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SoccerBoosterCartDAO_Impl implements SoccerBoosterCartDAO {
  // Database that every statement, transaction and query in this class runs against. The shared
  // statements below compile their SQL on it only when first acquired.
  private final RoomDatabase __db;

  // Writes whole entities with INSERT OR REPLACE. A saved row that clashes with an existing
  // primary or unique key replaces the old row instead of failing the insert.
  private final EntityInsertionAdapter<SoccerBoosterBetEntity> __insertionAdapterOfSoccerBoosterBetEntity;

  // Reusable DELETE matched on the row's id column. Each acquire must be paired with a release so
  // the compiled statement can be handed to the next caller.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBet;

  // Reusable DELETE matched on odd_id, the embedded odd's id rather than the row id. It removes
  // every row whose odd carries that id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBetWithBetId;

  // Reusable DELETE with no WHERE clause, which empties the cart table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Sets up the insertion adapter and the three delete statements once per DAO instance. No SQL
  // runs here; each piece only supplies its query text for later use.
  public SoccerBoosterCartDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSoccerBoosterBetEntity = new EntityInsertionAdapter<SoccerBoosterBetEntity>(__db) {
      @Override
      protected String createQuery() {
        // The 26 column names must stay in the same order as the bind indices 1 to 26 in bind
        // below. Columns 1 to 12 hold the entity's own fields and columns 13 to 26 hold the
        // embedded odd.
        return "INSERT OR REPLACE INTO `soccer_booster_cart` (`id`,`fixtureId`,`title`,`cartTitle`,`multiplier`,`groupTitle`,`teamHome`,`teamAway`,`matchDate`,`defaultAmount`,`version`,`sport`,`odd_id`,`odd_playerId`,`odd_awayScore`,`odd_homeScore`,`odd_margin`,`odd_market`,`odd_outcome`,`odd_total`,`odd_playerName`,`odd_valueOfOdd`,`odd_active`,`odd_handicap`,`odd_mainLine`,`odd_order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SoccerBoosterBetEntity value) {
        // A null id is bound as NULL rather than a number. In that case the id saveBet returns for
        // this element is the rowid SQLite assigned to the new row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getFixtureId());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        // cartTitle, groupTitle, teamHome and teamAway are bound without a null check, and
        // Android's bindString rejects null. The entity must therefore carry non-null strings for
        // all four.
        stmt.bindString(4, value.getCartTitle());
        final Long _tmp;
        // The multiplier is stored as whatever Long the shared converter produces. On read it is
        // required, so a value that converts back to null makes the whole read fail.
        _tmp = GeneralRoomConverters.fromBigDecimal(value.getMultiplier());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        stmt.bindString(6, value.getGroupTitle());
        stmt.bindString(7, value.getTeamHome());
        stmt.bindString(8, value.getTeamAway());
        final Long _tmp_1;
        // The match date becomes a Long column through the converter. Both queries require it to
        // convert back to a non-null Date.
        _tmp_1 = GeneralRoomConverters.fromDate(value.getMatchDate());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = GeneralRoomConverters.fromBigDecimal(value.getDefaultAmount());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_2);
        }
        // version is an int, widened to long for binding, and read back with getInt.
        stmt.bindLong(11, value.getVersion());
        if (value.getSport() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSport());
        }
        final SoccerBoosterCartOdd _tmpOdd;
        // The odd is used without a null check, so every entity must carry one; calling getId on a
        // null odd throws NullPointerException. Its fields fill columns 13 to 26.
        _tmpOdd = value.getOdd();
        // The odd's id is a primitive long, so it is bound directly with no NULL case.
        stmt.bindLong(13, _tmpOdd.getId());
        if (_tmpOdd.getPlayerId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmpOdd.getPlayerId());
        }
        if (_tmpOdd.getAwayScore() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmpOdd.getAwayScore());
        }
        if (_tmpOdd.getHomeScore() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmpOdd.getHomeScore());
        }
        if (_tmpOdd.getMargin() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmpOdd.getMargin());
        }
        final String _tmp_3;
        // Market goes through the name mapper with no null check, and switching on a null enum
        // throws NullPointerException. Every odd must therefore have a market.
        _tmp_3 = __Market_enumToString(_tmpOdd.getMarket());
        stmt.bindString(18, _tmp_3);
        // Outcome is optional: null stores NULL, and any other value stores its constant name.
        if (_tmpOdd.getOutcome() == null) {
          stmt.bindNull(19);
        } else {
          final String _tmp_4;
          _tmp_4 = __Outcome_enumToString(_tmpOdd.getOutcome());
          stmt.bindString(19, _tmp_4);
        }
        final Long _tmp_5;
        _tmp_5 = GeneralRoomConverters.fromBigDecimal(_tmpOdd.getTotal());
        if (_tmp_5 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_5);
        }
        if (_tmpOdd.getPlayerName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmpOdd.getPlayerName());
        }
        final Long _tmp_6;
        _tmp_6 = GeneralRoomConverters.fromBigDecimal(_tmpOdd.getValueOfOdd());
        if (_tmp_6 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_6);
        }
        final Integer _tmp_7;
        // active keeps three states: 1 for true, 0 for false and NULL when unset. mainLine below
        // uses the same scheme, and the read side turns these back into Boolean.
        final Boolean _tmp_8 = _tmpOdd.getActive();
        if (_tmp_8 == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _tmp_8 ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_7);
        }
        final Long _tmp_9;
        // The handicap is optional. A null converter result binds NULL, and on read a NULL is
        // passed back to the odd unchecked.
        _tmp_9 = GeneralRoomConverters.fromBigDecimal(_tmpOdd.getHandicap());
        if (_tmp_9 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp_9);
        }
        final Integer _tmp_10;
        final Boolean _tmp_11 = _tmpOdd.getMainLine();
        if (_tmp_11 == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _tmp_11 ? 1 : 0;
        }
        if (_tmp_10 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_10);
        }
        // order is a nullable Integer, so an unset order stays NULL instead of becoming 0.
        if (_tmpOdd.getOrder() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, _tmpOdd.getOrder());
        }
      }
    };
    // Built once and shared by every deleteBet call; the id placeholder is rebound on each use.
    this.__preparedStmtOfDeleteBet = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM soccer_booster_cart WHERE id=?";
        return _query;
      }
    };
    // Built once and shared by every deleteBetWithBetId call.
    this.__preparedStmtOfDeleteBetWithBetId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM soccer_booster_cart WHERE odd_id=?";
        return _query;
      }
    };
    // Has no placeholders, so deleteAll executes it exactly as acquired.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM soccer_booster_cart";
        return _query;
      }
    };
  }

  // Inserts every given entity in one transaction and suspends until the work is done. It returns
  // the row id of each element in array order; for example, two new bets might come back as [7,
  // 8]. If any insert throws, the transaction is never marked successful and endTransaction rolls
  // back the whole batch.
  @Override
  public Object saveBet(final SoccerBoosterBetEntity[] bet,
      Continuation<? super List<Long>> continuation) {
    // The true flag runs the callable on Room's transaction executor. The begin and end pair
    // inside then makes the batch atomic.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the replace statement once per element. An empty array returns an empty list and
          // writes nothing.
          List<Long> _result = __insertionAdapterOfSoccerBoosterBetEntity.insertAndReturnIdsList(bet);
          // Marking the transaction successful before returning is what lets endTransaction
          // commit. An exception in the insert skips this line, and the finally block then rolls
          // back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes the row whose id column equals the argument and suspends until done. An id that
  // matches no row deletes nothing and still returns Unit.
  @Override
  public Object deleteBet(final long id, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction starts. The outer finally
        // always releases it, even when the delete throws, so later calls can reuse it.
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
    }, continuation);
  }

  // Follows the same steps as deleteBet but matches odd_id. betId here is the embedded odd's id,
  // not the row id, and every cart row holding that odd is removed.
  @Override
  public Object deleteBetWithBetId(final long betId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Uses its own shared statement, separate from deleteBet's, so the two deletes can be
        // prepared independently.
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
    }, continuation);
  }

  // Empties the table synchronously on the calling thread.
  @Override
  public void deleteAll() {
    // Throws IllegalStateException if called inside a suspending Room transaction, so this
    // blocking delete is never mixed into one.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      // Even a single statement is wrapped in begin and end so the delete commits as one unit or
      // not at all.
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

  // Returns a Flow that runs SELECT * when collected and again each time Room records a write to
  // soccer_booster_cart, including saveBet and every delete in this class. Each run emits a new
  // list.
  @Override
  public Flow<List<SoccerBoosterBetEntity>> getBets() {
    final String _sql = "SELECT * FROM soccer_booster_cart";
    // The query has zero bind arguments. The same RoomSQLiteQuery serves every re-run of the
    // callable and is only released in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means each run is not wrapped in a transaction. The one-table array ties re-runs to
    // writes on soccer_booster_cart only.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"soccer_booster_cart"}, new Callable<List<SoccerBoosterBetEntity>>() {
      @Override
      public List<SoccerBoosterBetEntity> call() throws Exception {
        // The cursor is closed in finally after every run, so an emitted list never depends on an
        // open cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once per run, before the loop. A missing column
          // throws IllegalArgumentException instead of silently reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFixtureId = CursorUtil.getColumnIndexOrThrow(_cursor, "fixtureId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCartTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "cartTitle");
          final int _cursorIndexOfMultiplier = CursorUtil.getColumnIndexOrThrow(_cursor, "multiplier");
          final int _cursorIndexOfGroupTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "groupTitle");
          final int _cursorIndexOfTeamHome = CursorUtil.getColumnIndexOrThrow(_cursor, "teamHome");
          final int _cursorIndexOfTeamAway = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAway");
          final int _cursorIndexOfMatchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "matchDate");
          final int _cursorIndexOfDefaultAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAmount");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
          // The embedded odd's id column. Its index variable has the _1 suffix because the
          // entity's own id already uses the plain name.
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
          // Sized from the row count. An empty table yields an empty list, never null.
          final List<SoccerBoosterBetEntity> _result = new ArrayList<SoccerBoosterBetEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SoccerBoosterBetEntity _item;
            final Long _tmpId;
            // The entity's id is nullable, so a NULL column becomes null instead of the 0 that
            // getLong would give.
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
            final BigDecimal _tmp_1;
            // Turns the stored Long back into a BigDecimal. The multiplier is required, so a value
            // that converts to null ends the whole run with IllegalStateException rather than
            // emitting a partial list.
            _tmp_1 = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp);
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
            } else {
              _tmpMultiplier = _tmp_1;
            }
            final String _tmpGroupTitle;
            _tmpGroupTitle = _cursor.getString(_cursorIndexOfGroupTitle);
            final String _tmpTeamHome;
            _tmpTeamHome = _cursor.getString(_cursorIndexOfTeamHome);
            final String _tmpTeamAway;
            _tmpTeamAway = _cursor.getString(_cursorIndexOfTeamAway);
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMatchDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfMatchDate);
            }
            final Date _tmpMatchDate;
            final Date _tmp_3;
            // The match date is required too. A value that converts to a null Date throws and the
            // run emits nothing.
            _tmp_3 = GeneralRoomConverters.INSTANCE.toDate(_tmp_2);
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpMatchDate = _tmp_3;
            }
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDefaultAmount)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfDefaultAmount);
            }
            final BigDecimal _tmpDefaultAmount;
            final BigDecimal _tmp_5;
            // defaultAmount follows the same required-value rule as the multiplier.
            _tmp_5 = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp_4);
            if (_tmp_5 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
            } else {
              _tmpDefaultAmount = _tmp_5;
            }
            final int _tmpVersion;
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final String _tmpSport;
            if (_cursor.isNull(_cursorIndexOfSport)) {
              _tmpSport = null;
            } else {
              _tmpSport = _cursor.getString(_cursorIndexOfSport);
            }
            final SoccerBoosterCartOdd _tmpOdd;
            final long _tmpId_1;
            // odd_id maps to a primitive long, so it is read directly without the isNull check
            // used for nullable columns.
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
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfMarket);
            // Market is read without an isNull check and passed straight to the name mapper. A
            // stored name that matches no constant throws and ends the run.
            _tmpMarket = __Market_stringToEnum(_tmp_6);
            final Outcome _tmpOutcome;
            if (_cursor.isNull(_cursorIndexOfOutcome)) {
              _tmpOutcome = null;
            } else {
              final String _tmp_7;
              _tmp_7 = _cursor.getString(_cursorIndexOfOutcome);
              // Outcome is only mapped when the column is non-NULL, matching how bind stores a
              // null outcome.
              _tmpOutcome = __Outcome_stringToEnum(_tmp_7);
            }
            final Long _tmp_8;
            if (_cursor.isNull(_cursorIndexOfTotal)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getLong(_cursorIndexOfTotal);
            }
            final BigDecimal _tmpTotal;
            // total is optional: the converter result is handed to the odd as is, null included.
            _tmpTotal = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp_8);
            final String _tmpPlayerName;
            if (_cursor.isNull(_cursorIndexOfPlayerName)) {
              _tmpPlayerName = null;
            } else {
              _tmpPlayerName = _cursor.getString(_cursorIndexOfPlayerName);
            }
            final Long _tmp_9;
            if (_cursor.isNull(_cursorIndexOfValueOfOdd)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getLong(_cursorIndexOfValueOfOdd);
            }
            final BigDecimal _tmpValueOfOdd;
            final BigDecimal _tmp_10;
            // valueOfOdd is required, unlike total and handicap, so a null conversion fails the
            // run.
            _tmp_10 = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp_9);
            if (_tmp_10 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
            } else {
              _tmpValueOfOdd = _tmp_10;
            }
            final Boolean _tmpActive;
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfActive)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfActive);
            }
            if (_tmp_11 == null) {
              _tmpActive = null;
            } else {
              // Any non-zero integer reads back as true: 1 gives true, 0 gives false, and NULL
              // stays null.
              _tmpActive = _tmp_11 != 0;
            }
            final Long _tmp_12;
            if (_cursor.isNull(_cursorIndexOfHandicap)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getLong(_cursorIndexOfHandicap);
            }
            final BigDecimal _tmpHandicap;
            _tmpHandicap = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp_12);
            final Boolean _tmpMainLine;
            final Integer _tmp_13;
            if (_cursor.isNull(_cursorIndexOfMainLine)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getInt(_cursorIndexOfMainLine);
            }
            if (_tmp_13 == null) {
              _tmpMainLine = null;
            } else {
              _tmpMainLine = _tmp_13 != 0;
            }
            final Integer _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            // The arguments follow the odd's constructor order, which matches the odd_ column
            // order.
            _tmpOdd = new SoccerBoosterCartOdd(_tmpId_1,_tmpPlayerId,_tmpAwayScore,_tmpHomeScore,_tmpMargin,_tmpMarket,_tmpOutcome,_tmpTotal,_tmpPlayerName,_tmpValueOfOdd,_tmpActive,_tmpHandicap,_tmpMainLine,_tmpOrder);
            // The entity's constructor puts the odd second, right after id, which differs from the
            // column order. Keep this argument list in step with any change to the entity.
            _item = new SoccerBoosterBetEntity(_tmpId,_tmpOdd,_tmpFixtureId,_tmpTitle,_tmpCartTitle,_tmpMultiplier,_tmpGroupTitle,_tmpTeamHome,_tmpTeamAway,_tmpMatchDate,_tmpDefaultAmount,_tmpVersion,_tmpSport);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the shared query only when the callable is garbage collected, because the Flow
      // may re-run it at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking form of getBets. It does one read on the calling thread, with the same mapping and
  // the same exceptions for bad rows.
  @Override
  public List<SoccerBoosterBetEntity> getBetsNow() {
    final String _sql = "SELECT * FROM soccer_booster_cart";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws IllegalStateException if called from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // The query runs outside any explicit transaction. This method releases the query together
    // with the cursor in its finally block, unlike getBets, which keeps the query for re-runs.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFixtureId = CursorUtil.getColumnIndexOrThrow(_cursor, "fixtureId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCartTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "cartTitle");
      final int _cursorIndexOfMultiplier = CursorUtil.getColumnIndexOrThrow(_cursor, "multiplier");
      final int _cursorIndexOfGroupTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "groupTitle");
      final int _cursorIndexOfTeamHome = CursorUtil.getColumnIndexOrThrow(_cursor, "teamHome");
      final int _cursorIndexOfTeamAway = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAway");
      final int _cursorIndexOfMatchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "matchDate");
      final int _cursorIndexOfDefaultAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAmount");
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
      // Sized from the row count, so an empty table returns an empty list.
      final List<SoccerBoosterBetEntity> _result = new ArrayList<SoccerBoosterBetEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SoccerBoosterBetEntity _item;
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
        final BigDecimal _tmp_1;
        // A value that converts to null throws IllegalStateException, the cursor and query are
        // still released by the finally block, and no list is returned.
        _tmp_1 = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp);
        if (_tmp_1 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
        } else {
          _tmpMultiplier = _tmp_1;
        }
        final String _tmpGroupTitle;
        _tmpGroupTitle = _cursor.getString(_cursorIndexOfGroupTitle);
        final String _tmpTeamHome;
        _tmpTeamHome = _cursor.getString(_cursorIndexOfTeamHome);
        final String _tmpTeamAway;
        _tmpTeamAway = _cursor.getString(_cursorIndexOfTeamAway);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMatchDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfMatchDate);
        }
        final Date _tmpMatchDate;
        final Date _tmp_3;
        _tmp_3 = GeneralRoomConverters.INSTANCE.toDate(_tmp_2);
        if (_tmp_3 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        } else {
          _tmpMatchDate = _tmp_3;
        }
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDefaultAmount)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfDefaultAmount);
        }
        final BigDecimal _tmpDefaultAmount;
        final BigDecimal _tmp_5;
        _tmp_5 = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp_4);
        if (_tmp_5 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
        } else {
          _tmpDefaultAmount = _tmp_5;
        }
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final String _tmpSport;
        if (_cursor.isNull(_cursorIndexOfSport)) {
          _tmpSport = null;
        } else {
          _tmpSport = _cursor.getString(_cursorIndexOfSport);
        }
        final SoccerBoosterCartOdd _tmpOdd;
        final long _tmpId_1;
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
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfMarket);
        // An unrecognised stored market name ends the call with IllegalArgumentException from the
        // mapper.
        _tmpMarket = __Market_stringToEnum(_tmp_6);
        final Outcome _tmpOutcome;
        if (_cursor.isNull(_cursorIndexOfOutcome)) {
          _tmpOutcome = null;
        } else {
          final String _tmp_7;
          _tmp_7 = _cursor.getString(_cursorIndexOfOutcome);
          _tmpOutcome = __Outcome_stringToEnum(_tmp_7);
        }
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfTotal);
        }
        final BigDecimal _tmpTotal;
        _tmpTotal = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp_8);
        final String _tmpPlayerName;
        if (_cursor.isNull(_cursorIndexOfPlayerName)) {
          _tmpPlayerName = null;
        } else {
          _tmpPlayerName = _cursor.getString(_cursorIndexOfPlayerName);
        }
        final Long _tmp_9;
        if (_cursor.isNull(_cursorIndexOfValueOfOdd)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getLong(_cursorIndexOfValueOfOdd);
        }
        final BigDecimal _tmpValueOfOdd;
        final BigDecimal _tmp_10;
        _tmp_10 = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp_9);
        if (_tmp_10 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
        } else {
          _tmpValueOfOdd = _tmp_10;
        }
        final Boolean _tmpActive;
        final Integer _tmp_11;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfActive);
        }
        if (_tmp_11 == null) {
          _tmpActive = null;
        } else {
          // Same three-state reading as getBets: non-zero is true, 0 is false and NULL is null.
          _tmpActive = _tmp_11 != 0;
        }
        final Long _tmp_12;
        if (_cursor.isNull(_cursorIndexOfHandicap)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getLong(_cursorIndexOfHandicap);
        }
        final BigDecimal _tmpHandicap;
        _tmpHandicap = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp_12);
        final Boolean _tmpMainLine;
        final Integer _tmp_13;
        if (_cursor.isNull(_cursorIndexOfMainLine)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getInt(_cursorIndexOfMainLine);
        }
        if (_tmp_13 == null) {
          _tmpMainLine = null;
        } else {
          _tmpMainLine = _tmp_13 != 0;
        }
        final Integer _tmpOrder;
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _tmpOrder = null;
        } else {
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        }
        _tmpOdd = new SoccerBoosterCartOdd(_tmpId_1,_tmpPlayerId,_tmpAwayScore,_tmpHomeScore,_tmpMargin,_tmpMarket,_tmpOutcome,_tmpTotal,_tmpPlayerName,_tmpValueOfOdd,_tmpActive,_tmpHandicap,_tmpMainLine,_tmpOrder);
        // Builds the entity from the same argument order as getBets, with the odd second.
        _item = new SoccerBoosterBetEntity(_tmpId,_tmpOdd,_tmpFixtureId,_tmpTitle,_tmpCartTitle,_tmpMultiplier,_tmpGroupTitle,_tmpTeamHome,_tmpTeamAway,_tmpMatchDate,_tmpDefaultAmount,_tmpVersion,_tmpSport);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released here because nothing outlives this single call.
      _statement.release();
    }
  }

  // Deletes, in one blocking transaction, every row whose id appears in the list. The SQL text
  // depends on the list size, so each call compiles a new statement instead of using a shared one.
  @Override
  public void deleteBets(final List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM soccer_booster_cart WHERE id IN (");
    final int _inputSize = ids.size();
    // Adds one placeholder per id, separated by commas. For ids [4, 9] the SQL becomes DELETE FROM
    // soccer_booster_cart WHERE id IN (?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binds the ids from index 1 upward in list order, so 4 goes to index 1 and 9 to index 2 in
    // the example. Unboxing a null element to long throws NullPointerException before any delete
    // runs.
    for (long _item : ids) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Repeated ids and ids with no row add no extra deletions. An empty list gives IN (), which
    // SQLite accepts and which matches no rows.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Lists no converter classes for Room to provide, because this DAO calls GeneralRoomConverters
  // directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Stores each Market constant as its own name, which is exactly the text __Market_stringToEnum
  // expects back. A constant missing from this switch falls to the default, which makes the insert
  // throw IllegalArgumentException.
  private String __Market_enumToString(Market _value) {
    switch (_value) {
      case UNKNOWN: return "UNKNOWN";
      case THREE_WAY_RESULT: return "THREE_WAY_RESULT";
      case DOUBLE_CHANCE: return "DOUBLE_CHANCE";
      case OVER_UNDER: return "OVER_UNDER";
      case HOME_TEAM_OVER_UNDER: return "HOME_TEAM_OVER_UNDER";
      case AWAY_TEAM_OVER_UNDER: return "AWAY_TEAM_OVER_UNDER";
      case CORRECT_SCORE: return "CORRECT_SCORE";
      case TEAM_TO_SCORE_FIRST: return "TEAM_TO_SCORE_FIRST";
      case TEAM_TO_SCORE_LAST: return "TEAM_TO_SCORE_LAST";
      case WINNING_MARGIN: return "WINNING_MARGIN";
      case OVER_UNDER_INCLUDING_OVERTIME: return "OVER_UNDER_INCLUDING_OVERTIME";
      case OVER_UNDER_ROUNDS: return "OVER_UNDER_ROUNDS";
      case EXACT_GOALS: return "EXACT_GOALS";
      case HOME_TEAM_EXACT_GOALS: return "HOME_TEAM_EXACT_GOALS";
      case AWAY_TEAM_EXACT_GOALS: return "AWAY_TEAM_EXACT_GOALS";
      case TOTAL_GOALS_ODD_EVEN: return "TOTAL_GOALS_ODD_EVEN";
      case HOME_TEAM_GOALS_ODD_EVEN: return "HOME_TEAM_GOALS_ODD_EVEN";
      case AWAY_TEAM_GOALS_ODD_EVEN: return "AWAY_TEAM_GOALS_ODD_EVEN";
      case BOTH_TEAMS_TO_SCORE: return "BOTH_TEAMS_TO_SCORE";
      case TWO_WAY_RESULT: return "TWO_WAY_RESULT";
      case GOAL_SCORER: return "GOAL_SCORER";
      case THREE_WAY_RESULT_FIRST_HALF: return "THREE_WAY_RESULT_FIRST_HALF";
      case THREE_WAY_RESULT_SECOND_HALF: return "THREE_WAY_RESULT_SECOND_HALF";
      case DOUBLE_CHANCE_FIRST_HALF: return "DOUBLE_CHANCE_FIRST_HALF";
      case DOUBLE_CHANCE_SECOND_HALF: return "DOUBLE_CHANCE_SECOND_HALF";
      case OVER_UNDER_FIRST_HALF: return "OVER_UNDER_FIRST_HALF";
      case OVER_UNDER_SECOND_HALF: return "OVER_UNDER_SECOND_HALF";
      case OVER_UNDER_SETS: return "OVER_UNDER_SETS";
      case HOME_TEAM_OVER_UNDER_INCLUDING_OVERTIME: return "HOME_TEAM_OVER_UNDER_INCLUDING_OVERTIME";
      case AWAY_TEAM_OVER_UNDER_INCLUDING_OVERTIME: return "AWAY_TEAM_OVER_UNDER_INCLUDING_OVERTIME";
      case TWO_WAY_RESULT_INCLUDING_OVERTIME: return "TWO_WAY_RESULT_INCLUDING_OVERTIME";
      case ASIAN_HANDICAP_INCLUDING_OVERTIME: return "ASIAN_HANDICAP_INCLUDING_OVERTIME";
      // Reached only for a Market constant not listed above.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Stores each Outcome constant as its own name for the odd_outcome column. bind only calls it
  // for a non-null outcome, and a constant missing here throws IllegalArgumentException during the
  // insert.
  private String __Outcome_enumToString(Outcome _value) {
    switch (_value) {
      case UNKNOWN: return "UNKNOWN";
      case HOME: return "HOME";
      case HOME_OR_DRAW: return "HOME_OR_DRAW";
      case AWAY: return "AWAY";
      case AWAY_OR_DRAW: return "AWAY_OR_DRAW";
      case HOME_OR_AWAY: return "HOME_OR_AWAY";
      case DRAW: return "DRAW";
      case DRAW_WITH_SCORE: return "DRAW_WITH_SCORE";
      case DRAW_NO_GOAL: return "DRAW_NO_GOAL";
      case OVER: return "OVER";
      case UNDER: return "UNDER";
      case NO_GOALS: return "NO_GOALS";
      case TOTAL_GOALS_ODD: return "TOTAL_GOALS_ODD";
      case TOTAL_GOALS_EVEN: return "TOTAL_GOALS_EVEN";
      case YES: return "YES";
      case NO: return "NO";
      case GOAL_SCORER_FIRST: return "GOAL_SCORER_FIRST";
      case GOAL_SCORER_LAST: return "GOAL_SCORER_LAST";
      case GOAL_SCORER_ANY_TIME: return "GOAL_SCORER_ANY_TIME";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Maps stored text back to Market by exact, case-sensitive match. If a constant is renamed, rows
  // saved under the old name match no case and reading them throws IllegalArgumentException. A
  // null string makes the switch throw NullPointerException.
  private Market __Market_stringToEnum(String _value) {
    switch(_value) {
      case "UNKNOWN": return Market.UNKNOWN;
      case "THREE_WAY_RESULT": return Market.THREE_WAY_RESULT;
      case "DOUBLE_CHANCE": return Market.DOUBLE_CHANCE;
      case "OVER_UNDER": return Market.OVER_UNDER;
      case "HOME_TEAM_OVER_UNDER": return Market.HOME_TEAM_OVER_UNDER;
      case "AWAY_TEAM_OVER_UNDER": return Market.AWAY_TEAM_OVER_UNDER;
      case "CORRECT_SCORE": return Market.CORRECT_SCORE;
      case "TEAM_TO_SCORE_FIRST": return Market.TEAM_TO_SCORE_FIRST;
      case "TEAM_TO_SCORE_LAST": return Market.TEAM_TO_SCORE_LAST;
      case "WINNING_MARGIN": return Market.WINNING_MARGIN;
      case "OVER_UNDER_INCLUDING_OVERTIME": return Market.OVER_UNDER_INCLUDING_OVERTIME;
      case "OVER_UNDER_ROUNDS": return Market.OVER_UNDER_ROUNDS;
      case "EXACT_GOALS": return Market.EXACT_GOALS;
      case "HOME_TEAM_EXACT_GOALS": return Market.HOME_TEAM_EXACT_GOALS;
      case "AWAY_TEAM_EXACT_GOALS": return Market.AWAY_TEAM_EXACT_GOALS;
      case "TOTAL_GOALS_ODD_EVEN": return Market.TOTAL_GOALS_ODD_EVEN;
      case "HOME_TEAM_GOALS_ODD_EVEN": return Market.HOME_TEAM_GOALS_ODD_EVEN;
      case "AWAY_TEAM_GOALS_ODD_EVEN": return Market.AWAY_TEAM_GOALS_ODD_EVEN;
      case "BOTH_TEAMS_TO_SCORE": return Market.BOTH_TEAMS_TO_SCORE;
      case "TWO_WAY_RESULT": return Market.TWO_WAY_RESULT;
      case "GOAL_SCORER": return Market.GOAL_SCORER;
      case "THREE_WAY_RESULT_FIRST_HALF": return Market.THREE_WAY_RESULT_FIRST_HALF;
      case "THREE_WAY_RESULT_SECOND_HALF": return Market.THREE_WAY_RESULT_SECOND_HALF;
      case "DOUBLE_CHANCE_FIRST_HALF": return Market.DOUBLE_CHANCE_FIRST_HALF;
      case "DOUBLE_CHANCE_SECOND_HALF": return Market.DOUBLE_CHANCE_SECOND_HALF;
      case "OVER_UNDER_FIRST_HALF": return Market.OVER_UNDER_FIRST_HALF;
      case "OVER_UNDER_SECOND_HALF": return Market.OVER_UNDER_SECOND_HALF;
      case "OVER_UNDER_SETS": return Market.OVER_UNDER_SETS;
      case "HOME_TEAM_OVER_UNDER_INCLUDING_OVERTIME": return Market.HOME_TEAM_OVER_UNDER_INCLUDING_OVERTIME;
      case "AWAY_TEAM_OVER_UNDER_INCLUDING_OVERTIME": return Market.AWAY_TEAM_OVER_UNDER_INCLUDING_OVERTIME;
      case "TWO_WAY_RESULT_INCLUDING_OVERTIME": return Market.TWO_WAY_RESULT_INCLUDING_OVERTIME;
      case "ASIAN_HANDICAP_INCLUDING_OVERTIME": return Market.ASIAN_HANDICAP_INCLUDING_OVERTIME;
      // Also reached for stored text written by anything other than __Market_enumToString.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Maps stored text back to Outcome by exact match. Both queries call it only when odd_outcome is
  // not NULL, so a null outcome never reaches this switch.
  private Outcome __Outcome_stringToEnum(String _value) {
    switch(_value) {
      case "UNKNOWN": return Outcome.UNKNOWN;
      case "HOME": return Outcome.HOME;
      case "HOME_OR_DRAW": return Outcome.HOME_OR_DRAW;
      case "AWAY": return Outcome.AWAY;
      case "AWAY_OR_DRAW": return Outcome.AWAY_OR_DRAW;
      case "HOME_OR_AWAY": return Outcome.HOME_OR_AWAY;
      case "DRAW": return Outcome.DRAW;
      case "DRAW_WITH_SCORE": return Outcome.DRAW_WITH_SCORE;
      case "DRAW_NO_GOAL": return Outcome.DRAW_NO_GOAL;
      case "OVER": return Outcome.OVER;
      case "UNDER": return Outcome.UNDER;
      case "NO_GOALS": return Outcome.NO_GOALS;
      case "TOTAL_GOALS_ODD": return Outcome.TOTAL_GOALS_ODD;
      case "TOTAL_GOALS_EVEN": return Outcome.TOTAL_GOALS_EVEN;
      case "YES": return Outcome.YES;
      case "NO": return Outcome.NO;
      case "GOAL_SCORER_FIRST": return Outcome.GOAL_SCORER_FIRST;
      case "GOAL_SCORER_LAST": return Outcome.GOAL_SCORER_LAST;
      case "GOAL_SCORER_ANY_TIME": return Outcome.GOAL_SCORER_ANY_TIME;
      // Stored text matching no Outcome constant ends the read with this exception.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
