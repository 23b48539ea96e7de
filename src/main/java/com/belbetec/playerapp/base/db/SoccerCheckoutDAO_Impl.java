/*
 * Stores soccer checkouts and their bets in two SQLite tables through Room and reads them back as
 * checkout-with-bets pairs. Writes go through two insertion adapters. They flatten each entity,
 * including its nested event, into positional bind arguments. Enums are stored as their constant
 * names, while decimals, dates and nested objects become columns through shared converter objects.
 * Each read method runs one transaction: it selects checkout rows, seeds a sparse map with their
 * ids, fills that map with matching bets from one IN query, then builds each result from a
 * checkout row plus its bet list. The enum-to-string and string-to-enum helpers at the end serve
 * both directions, and each throws on any name or constant it does not list.
 */
package com.belbetec.playerapp.base.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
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

import com.belbetec.common.api.model.Outcome;
import com.belbetec.common.api.model.SoccerCheckoutStatus;
import com.belbetec.common.config.Market;
import com.belbetec.common.db.GeneralRoomConverters;
import com.belbetec.playerapp.base.api.model.soccer.SoccerCashOutStatus;
import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse;
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetEntity;
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus;
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutDetailsEntity;
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutWithBets;
import com.belbetec.playerapp.base.db.entity.SoccerLeagueEntity;
import com.belbetec.playerapp.base.db.entity.SoccerLocationEntity;
import com.belbetec.playerapp.base.db.entity.SportParticipantEntity;
import com.belbetec.playerapp.base.db.entity.SportScoreEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

/**
 * Implements SoccerCheckoutDAO on top of one RoomDatabase. The adapters and the shared delete
 * statement are created once in the constructor and reused on every call, so one instance can
 * serve many reads and writes over its lifetime.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SoccerCheckoutDAO_Impl implements SoccerCheckoutDAO {
  // Database handle used for every transaction, query and statement in this class. The adapters
  // and the delete statement are also bound to it in the constructor, so all work goes through the
  // same database.
  private final RoomDatabase __db;

  // Writes one checkouts_soccer row per entity. Room keeps its compiled statement and rebinds it
  // for each entity passed to insert.
  private final EntityInsertionAdapter<SoccerCheckoutDetailsEntity> __insertionAdapterOfSoccerCheckoutDetailsEntity;

  // Writes rows into checkouts_soccer_bets. saveCheckout hands it a whole list, and it binds and
  // runs its statement once per element.
  private final EntityInsertionAdapter<SoccerCheckoutBetEntity> __insertionAdapterOfSoccerCheckoutBetEntity;

  // Reusable delete statement. deleteAll must pair each acquire with a release so the compiled
  // statement is returned for the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds both adapters and the delete statement up front. None of them runs SQL until a DAO
  // method uses it, so constructing the DAO costs no database work.
  public SoccerCheckoutDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSoccerCheckoutDetailsEntity = new EntityInsertionAdapter<SoccerCheckoutDetailsEntity>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE means that a new row which clashes with an existing row on a
        // uniqueness constraint, such as the same id, deletes the old row and takes its place
        // instead of failing. The column list fixes the bind positions, from id at 1 to
        // eventcurrentScore at 21, and bind below must follow this exact order. The event-prefixed
        // columns hold the nested EventInfo, flattened into this table.
        return "INSERT OR REPLACE INTO `checkouts_soccer` (`id`,`betTransactionId`,`amount`,`prize`,`created`,`status`,`eventevent_info_id`,`eventleague`,`eventlocation`,`eventodds`,`eventminute`,`eventsecond`,`eventstart`,`eventstatus`,`eventsport`,`eventperiod`,`eventinplayOddsAvailable`,`eventupdateCount`,`eventfeatured`,`eventparticipants`,`eventcurrentScore`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one checkout by position. Each nullable value is checked first and bound with
      // bindNull, because bindLong and bindString take no null.
      @Override
      protected void bind(SupportSQLiteStatement stmt, SoccerCheckoutDetailsEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getBetTransactionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getBetTransactionId());
        }
        // Decimal values are stored as the Long that the shared converter returns for the
        // BigDecimal, and a null result becomes SQL NULL. The read methods pass that Long back
        // through toBigDecimal, so both directions depend on the same converter pair.
        final Long _tmp = GeneralRoomConverters.INSTANCE.fromBigDecimal(value.getAmount());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Long _tmp_1 = GeneralRoomConverters.INSTANCE.fromBigDecimal(value.getPrize());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        // The creation time goes through the same date converter as the event start.
        // getCheckoutsForPeriod compares this stored Long directly, so its bounds must be in the
        // converter's units.
        final Long _tmp_2 = GeneralRoomConverters.INSTANCE.fromDate(value.getCreated());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        // Status is bound with no null branch, as its constant name; for example, ACCEPTED is
        // stored as the text ACCEPTED. A constant that the helper's switch does not list throws
        // IllegalArgumentException, which aborts the insert.
        stmt.bindString(6, __SoccerCheckoutStatus_enumToString(value.getStatus()));
        /*START event*/
        final SoccerCheckoutDetailsEntity.EventInfo _tmpEvent = value.getEvent();
        stmt.bindLong(7, _tmpEvent.getId());
        // League is bound as required text with no null branch, while location just below may
        // become NULL. The read side mirrors this by rejecting a null league.
        stmt.bindString(8, LotteryBaseRoomConverters.INSTANCE.fromSoccerLeague(_tmpEvent.getLeague()));
        final String _tmp_3 = LotteryBaseRoomConverters.INSTANCE.fromSoccerLocation(_tmpEvent.getLocation());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_3);
        }
        // The odds list here, and the participant list at position 20, are each turned into a
        // single text column by the converter object rather than kept in child tables.
        stmt.bindString(10, LotteryBaseRoomConverters.INSTANCE.fromSportOddList(_tmpEvent.getOdds()));
        if (_tmpEvent.getMinute() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmpEvent.getMinute());
        }
        if (_tmpEvent.getSecond() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmpEvent.getSecond());
        }
        final Long _tmp_4 = GeneralRoomConverters.INSTANCE.fromDate(_tmpEvent.getStart());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_4);
        }
        // Event status is a plain string bound without a null branch, unlike sport and period
        // below, which may be stored as NULL.
        stmt.bindString(14, _tmpEvent.getStatus());
        if (_tmpEvent.getSport() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmpEvent.getSport());
        }
        if (_tmpEvent.getPeriod() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmpEvent.getPeriod());
        }
        // A primitive boolean becomes an integer column: true is stored as 1 and false as 0. The
        // reader treats any non-zero value as true.
        final int _tmp_5 = _tmpEvent.getInplayOddsAvailable() ? 1 : 0;
        stmt.bindLong(17, _tmp_5);
        // The update count is a primitive int, so it is bound as a number with no null case.
        stmt.bindLong(18, _tmpEvent.getUpdateCount());
        // The nullable featured flag keeps three states: true gives 1, false gives 0 and null
        // stays NULL. Because of this, the reader can return null again rather than collapsing it
        // to false.
        final Integer _tmp_6;
        if (_tmpEvent.getFeatured() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _tmpEvent.getFeatured() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_6);
        }
        stmt.bindString(20, LotteryBaseRoomConverters.INSTANCE.fromSportParticipantEntityList(_tmpEvent.getParticipants()));
        // The current score is serialized by the converter method fromSportParticipant, and a null
        // result leaves the column NULL. The read methods rebuild it with toSportParticipant.
        final String _tmp_7 = LotteryBaseRoomConverters.INSTANCE.fromSportParticipant(_tmpEvent.getCurrentScore());
        if (_tmp_7 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_7);
        }
      }
    };
    // Bets live in a separate table and point back to their checkout through checkoutId. That is
    // the column the relation loader filters on when reading.
    this.__insertionAdapterOfSoccerCheckoutBetEntity = new EntityInsertionAdapter<SoccerCheckoutBetEntity>(__db) {
      @Override
      protected String createQuery() {
        // Same replace-on-conflict rule as the checkout adapter. The 24 bind positions below
        // follow this column order, from id at 1 to refundTransactionUuid at 24.
        return "INSERT OR REPLACE INTO `checkouts_soccer_bets` (`id`,`checkoutId`,`amount`,`cashOutAmount`,`cashedOutAmount`,`cashOutMultiplier`,`cashOutStatus`,`playerId`,`playerName`,`awayScore`,`homeScore`,`margin`,`market`,`outcome`,`total`,`handicap`,`odd`,`updatedOdd`,`prize`,`status`,`betTransactionUuid`,`winTransactionUuid`,`cashOutTransactionUuid`,`refundTransactionUuid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one bet by position. Required fields are bound directly, and nullable ones go
      // through a null check first.
      @Override
      protected void bind(SupportSQLiteStatement stmt, SoccerCheckoutBetEntity value) {
        stmt.bindLong(1, value.getId());
        // checkoutId is bound exactly as it is set on the entity; nothing here copies it from the
        // parent checkout. A bet is found again by the read methods only if this value equals its
        // checkout's id.
        stmt.bindLong(2, value.getCheckoutId());
        final Long _tmp = GeneralRoomConverters.INSTANCE.fromBigDecimal(value.getAmount());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        // Cash-out amount, cashed-out amount and the multiplier go through the same
        // BigDecimal-to-Long converter as amount, and each may be stored as NULL.
        final Long _tmp_1 = GeneralRoomConverters.INSTANCE.fromBigDecimal(value.getCashOutAmount());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final Long _tmp_2 = GeneralRoomConverters.INSTANCE.fromBigDecimal(value.getCashedOutAmount());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        final Long _tmp_3 = GeneralRoomConverters.INSTANCE.fromBigDecimal(value.getCashOutMultiplier());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_3);
        }
        // Cash-out status is required and stored by name; for example, LOCKED is stored as the
        // text LOCKED. The reader maps it back with the matching string-to-enum switch.
        stmt.bindString(7, __SoccerCashOutStatus_enumToString(value.getCashOutStatus()));
        if (value.getPlayerId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPlayerId());
        }
        if (value.getPlayerName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPlayerName());
        }
        if (value.getAwayScore() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getAwayScore());
        }
        if (value.getHomeScore() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getHomeScore());
        }
        if (value.getMargin() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getMargin());
        }
        // Market is required and stored by name. Outcome, on the next lines, is optional, so a
        // null outcome is stored as NULL and never reaches its name helper.
        stmt.bindString(13, __Market_enumToString(value.getMarket()));
        if (value.getOutcome() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, __Outcome_enumToString(value.getOutcome()));
        }
        // total is a Double and is the only value here bound as a floating-point number; the other
        // decimals go through the Long converter.
        if (value.getTotal() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getTotal());
        }
        final Long _tmp_4 = GeneralRoomConverters.INSTANCE.fromBigDecimal(value.getHandicap());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_4);
        }
        // odd may be bound as NULL here, but the bet reader throws IllegalStateException on a null
        // odd. A bet can be read back only if its odd converts to a non-null value.
        final Long _tmp_5 = GeneralRoomConverters.INSTANCE.fromBigDecimal(value.getOdd());
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_5);
        }
        final Long _tmp_6 = GeneralRoomConverters.INSTANCE.fromBigDecimal(value.getUpdatedOdd());
        if (_tmp_6 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_6);
        }
        final Long _tmp_7 = GeneralRoomConverters.INSTANCE.fromBigDecimal(value.getPrize());
        if (_tmp_7 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_7);
        }
        // The bet status is required and stored by name; for example, CONFIRMING_ODD is stored as
        // the text CONFIRMING_ODD.
        stmt.bindString(20, __SoccerCheckoutBetStatus_enumToString(value.getStatus()));
        // The four transaction uuid columns are optional text. Each is stored as NULL while the
        // matching value on the entity is null.
        if (value.getBetTransactionUuid() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getBetTransactionUuid());
        }
        if (value.getWinTransactionUuid() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getWinTransactionUuid());
        }
        if (value.getCashOutTransactionUuid() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCashOutTransactionUuid());
        }
        if (value.getRefundTransactionUuid() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getRefundTransactionUuid());
        }
      }
    };
    // Statement shared by every deleteAll call. Room hands out its cached compiled form when no
    // other call is holding it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of checkouts_soccer. The statement names no other table.
        final String _query = "DELETE FROM checkouts_soccer";
        return _query;
      }
    };
  }

  // Writes a checkout and its bets together: first the checkout row, then each bet, all in one
  // transaction. If any insert throws, setTransactionSuccessful is skipped and endTransaction
  // rolls back, so the checkout and its bets are saved together or not at all. An empty bets list
  // stores only the checkout.
  @Override
  public void saveCheckout(SoccerCheckoutDetailsEntity checkout, List<SoccerCheckoutBetEntity> bets) {
    // Throws if called from inside a suspending Room transaction, where this blocking transaction
    // must not be opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSoccerCheckoutDetailsEntity.insert(checkout);
      __insertionAdapterOfSoccerCheckoutBetEntity.insert(bets);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path. It commits only if setTransactionSuccessful was reached, and otherwise
      // rolls back both inserts.
      __db.endTransaction();
    }
  }

  // Clears the checkouts table in a transaction of its own. The row count returned by
  // executeUpdateDelete is discarded, so callers cannot tell how many rows went.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // acquire may return the shared compiled statement. The outer finally releases it even if the
    // delete or the transaction throws, so the next call is not left waiting for it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Runs the DELETE. Its count of removed rows is not kept.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Loads every stored checkout with its bets. It walks the checkout rows twice: first to collect
  // their ids, then, after all bets for those ids have been loaded in one query, to build the
  // results. Both queries run inside one transaction, so both reads see the same database state.
  // An empty table returns an empty list and skips the bets query.
  @Override
  public List<SoccerCheckoutWithBets> getCheckouts() {
    final String _sql = "SELECT * FROM checkouts_soccer";
    // Zero bind arguments. The pooled query object is given back in the inner finally once the
    // cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This cursor is read in two passes and is closed, with the query released, in the finally
      // below; every result is built before that.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Column positions are looked up by name once per query. getColumnIndexOrThrow throws if a
        // name is absent, so renaming a column in the table means changing these names too.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfBetTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "betTransactionId");
        final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
        final int _cursorIndexOfPrize = CursorUtil.getColumnIndexOrThrow(_cursor, "prize");
        final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        // eventevent_info_id holds the nested event's id: the flattening prefix event is placed
        // before the field's column name event_info_id.
        final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "eventevent_info_id");
        final int _cursorIndexOfLeague = CursorUtil.getColumnIndexOrThrow(_cursor, "eventleague");
        final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "eventlocation");
        final int _cursorIndexOfOdds = CursorUtil.getColumnIndexOrThrow(_cursor, "eventodds");
        final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "eventminute");
        final int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "eventsecond");
        final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "eventstart");
        final int _cursorIndexOfStatus_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "eventstatus");
        final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "eventsport");
        final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "eventperiod");
        final int _cursorIndexOfInplayOddsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "eventinplayOddsAvailable");
        final int _cursorIndexOfUpdateCount = CursorUtil.getColumnIndexOrThrow(_cursor, "eventupdateCount");
        final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "eventfeatured");
        final int _cursorIndexOfParticipants = CursorUtil.getColumnIndexOrThrow(_cursor, "eventparticipants");
        final int _cursorIndexOfCurrentScore = CursorUtil.getColumnIndexOrThrow(_cursor, "eventcurrentScore");
        // Maps each checkout id to the list its bets will fill. Every id gets an empty list before
        // any bet is read, so a checkout with no bets ends up with an empty list rather than null.
        final LongSparseArray<ArrayList<SoccerCheckoutBetEntity>> _collectionBetEntitiesList = new LongSparseArray<ArrayList<SoccerCheckoutBetEntity>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          // Skips ids already present, so an id seen twice keeps the first list instead of
          // replacing it.
          if (!_collectionBetEntitiesList.containsKey(_tmpKey)) {
            _collectionBetEntitiesList.put(_tmpKey, new ArrayList<SoccerCheckoutBetEntity>());
          }
        }
        // Rewinds to before the first row, so that the second loop's moveToNext starts again at
        // row one.
        _cursor.moveToPosition(-1);
        // Fills the lists in the map in place with one IN query over all the collected ids. The
        // checkout rows are turned into objects only after this returns.
        __fetchRelationshipcheckoutsSoccerBetsAscomBelbetecPlayerappBaseDbEntitySoccerCheckoutBetEntity(_collectionBetEntitiesList);
        // Sized to the cursor's row count, since each row adds exactly one result.
        final List<SoccerCheckoutWithBets> _result = new ArrayList<SoccerCheckoutWithBets>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final SoccerCheckoutWithBets _item;
          final SoccerCheckoutDetailsEntity _tmpDetails;
          final long _tmpId;
          // id is a primitive long read with no null check; the same value is read again below to
          // find the bet list.
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final Long _tmpBetTransactionId;
          // betTransactionId is optional: a NULL column stays null instead of being read as a
          // number.
          if (_cursor.isNull(_cursorIndexOfBetTransactionId)) {
            _tmpBetTransactionId = null;
          } else {
            _tmpBetTransactionId = _cursor.getLong(_cursorIndexOfBetTransactionId);
          }
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfAmount)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfAmount);
          }
          final BigDecimal _tmpAmount;
          // amount, prize and created pass through the converters and must come out non-null. If a
          // NULL column converts to null, IllegalStateException is thrown and the whole call
          // fails, returning no partial list.
          _tmpAmount = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp);
          if (_tmpAmount == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
          }
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfPrize)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfPrize);
          }
          final BigDecimal _tmpPrize;
          _tmpPrize = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp_1);
          if (_tmpPrize == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
          }
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfCreated)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfCreated);
          }
          final Date _tmpCreated;
          _tmpCreated = GeneralRoomConverters.INSTANCE.toDate(_tmp_2);
          if (_tmpCreated == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          }
          final SoccerCheckoutStatus _tmpStatus;
          // Status text is read without a null check and mapped by name. An unknown name throws
          // IllegalArgumentException.
          _tmpStatus = __SoccerCheckoutStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
          final SoccerCheckoutDetailsEntity.EventInfo _tmpEvent;
          final int _tmpId_1;
          // The event id is read as an int, while the checkout id above is a long.
          _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
          final SoccerLeagueEntity _tmpLeague;
          final String _tmp_3;
          _tmp_3 = _cursor.getString(_cursorIndexOfLeague);
          // League text is rebuilt by the converter's toSoccerCheckout method and must not be
          // null, which matches how it was bound with no null branch.
          _tmpLeague = LotteryBaseRoomConverters.INSTANCE.toSoccerCheckout(_tmp_3);
          if (_tmpLeague == null) {
            throw new IllegalStateException("Expected NON-NULL 'com.belbetec.playerapp.base.db.entity.SoccerLeagueEntity', but it was NULL.");
          }
          final SoccerLocationEntity _tmpLocation;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfLocation)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfLocation);
          }
          // Location may be NULL in the table. In that case the converter receives null, and its
          // result is passed on without a check.
          _tmpLocation = LotteryBaseRoomConverters.INSTANCE.toSoccerLocation(_tmp_4);
          final List<SportOddResponse> _tmpOdds;
          final String _tmp_5;
          // Odds text is read without a null check and given to the converter to rebuild the list.
          _tmp_5 = _cursor.getString(_cursorIndexOfOdds);
          _tmpOdds = LotteryBaseRoomConverters.INSTANCE.toSportOddList(_tmp_5);
          final Integer _tmpMinute;
          if (_cursor.isNull(_cursorIndexOfMinute)) {
            _tmpMinute = null;
          } else {
            _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
          }
          final Integer _tmpSecond;
          if (_cursor.isNull(_cursorIndexOfSecond)) {
            _tmpSecond = null;
          } else {
            _tmpSecond = _cursor.getInt(_cursorIndexOfSecond);
          }
          final Long _tmp_6;
          if (_cursor.isNull(_cursorIndexOfStart)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfStart);
          }
          final Date _tmpStart;
          // The event start must convert to a non-null Date, unlike minute and second above, which
          // stay null Integers when their columns are NULL.
          _tmpStart = GeneralRoomConverters.INSTANCE.toDate(_tmp_6);
          if (_tmpStart == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          }
          final String _tmpStatus_1;
          // Event status is taken as raw text; it is not an enum here.
          _tmpStatus_1 = _cursor.getString(_cursorIndexOfStatus_1);
          final String _tmpSport;
          if (_cursor.isNull(_cursorIndexOfSport)) {
            _tmpSport = null;
          } else {
            _tmpSport = _cursor.getString(_cursorIndexOfSport);
          }
          final String _tmpPeriod;
          if (_cursor.isNull(_cursorIndexOfPeriod)) {
            _tmpPeriod = null;
          } else {
            _tmpPeriod = _cursor.getString(_cursorIndexOfPeriod);
          }
          final boolean _tmpInplayOddsAvailable;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfInplayOddsAvailable);
          // Any non-zero integer reads as true, so a stored 1 gives true and 0 gives false.
          _tmpInplayOddsAvailable = _tmp_7 != 0;
          final int _tmpUpdateCount;
          _tmpUpdateCount = _cursor.getInt(_cursorIndexOfUpdateCount);
          final Boolean _tmpFeatured;
          final Integer _tmp_8;
          if (_cursor.isNull(_cursorIndexOfFeatured)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getInt(_cursorIndexOfFeatured);
          }
          // featured keeps its three states on the way out: NULL gives null, 0 gives false and 1
          // gives true.
          if (_tmp_8 == null) {
            _tmpFeatured = null;
          } else {
            _tmpFeatured = _tmp_8 != 0;
          }
          final List<SportParticipantEntity> _tmpParticipants;
          final String _tmp_9;
          _tmp_9 = _cursor.getString(_cursorIndexOfParticipants);
          // Participants text has no null check before the converter rebuilds the list.
          _tmpParticipants = LotteryBaseRoomConverters.INSTANCE.toSportParticipantEntityList(_tmp_9);
          final SportScoreEntity _tmpCurrentScore;
          final String _tmp_10;
          if (_cursor.isNull(_cursorIndexOfCurrentScore)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getString(_cursorIndexOfCurrentScore);
          }
          // The current score column may be NULL, and its converter result is used as is.
          _tmpCurrentScore = LotteryBaseRoomConverters.INSTANCE.toSportParticipant(_tmp_10);
          // The event is assembled first because the checkout constructor takes it as a single
          // argument.
          _tmpEvent = new SoccerCheckoutDetailsEntity.EventInfo(_tmpId_1, _tmpLeague, _tmpLocation, _tmpOdds, _tmpMinute, _tmpSecond, _tmpStart, _tmpStatus_1, _tmpSport, _tmpPeriod, _tmpInplayOddsAvailable, _tmpUpdateCount, _tmpFeatured, _tmpParticipants, _tmpCurrentScore);
          // The constructor's argument order differs from the column order: the event comes before
          // created and status.
          _tmpDetails = new SoccerCheckoutDetailsEntity(_tmpId, _tmpBetTransactionId, _tmpAmount, _tmpPrize, _tmpEvent, _tmpCreated, _tmpStatus);
          final ArrayList<SoccerCheckoutBetEntity> _tmpBetsCollection;
          final long _tmpKey_1;
          // The same id that keyed the first pass selects this checkout's bet list. The list is
          // never null here, because every id was seeded before the bets were loaded.
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          _tmpBetsCollection = _collectionBetEntitiesList.get(_tmpKey_1);
          _item = new SoccerCheckoutWithBets(_tmpDetails,_tmpBetsCollection);
          _result.add(_item);
        }
        // Marks the read-only transaction successful just before returning. The finally blocks
        // then close the cursor, release the query and end the transaction.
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

  // Loads one checkout with its bets, or returns null when no row matches. The id arrives as a
  // String and is bound as text for the id comparison. The relation map is still seeded from every
  // row the cursor returns, but only the first row is turned into a result.
  @Override
  public SoccerCheckoutWithBets getCheckoutById(String id) {
    final String _sql = "SELECT * FROM checkouts_soccer WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The string id goes to position 1, the only placeholder.
    _statement.bindString(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The transaction keeps the checkout row and its bet rows consistent with each other, as in
    // getCheckouts.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfBetTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "betTransactionId");
        final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
        final int _cursorIndexOfPrize = CursorUtil.getColumnIndexOrThrow(_cursor, "prize");
        final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "eventevent_info_id");
        final int _cursorIndexOfLeague = CursorUtil.getColumnIndexOrThrow(_cursor, "eventleague");
        final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "eventlocation");
        final int _cursorIndexOfOdds = CursorUtil.getColumnIndexOrThrow(_cursor, "eventodds");
        final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "eventminute");
        final int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "eventsecond");
        final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "eventstart");
        final int _cursorIndexOfStatus_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "eventstatus");
        final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "eventsport");
        final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "eventperiod");
        final int _cursorIndexOfInplayOddsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "eventinplayOddsAvailable");
        final int _cursorIndexOfUpdateCount = CursorUtil.getColumnIndexOrThrow(_cursor, "eventupdateCount");
        final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "eventfeatured");
        final int _cursorIndexOfParticipants = CursorUtil.getColumnIndexOrThrow(_cursor, "eventparticipants");
        final int _cursorIndexOfCurrentScore = CursorUtil.getColumnIndexOrThrow(_cursor, "eventcurrentScore");
        // The map is seeded from all returned rows even though only one result is built.
        final LongSparseArray<ArrayList<SoccerCheckoutBetEntity>> _collectionBetEntitiesList = new LongSparseArray<ArrayList<SoccerCheckoutBetEntity>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          if (!_collectionBetEntitiesList.containsKey(_tmpKey)) {
            _collectionBetEntitiesList.put(_tmpKey, new ArrayList<SoccerCheckoutBetEntity>());
          }
        }
        // Rewinds so that moveToFirst below starts from a known position after the seeding loop.
        _cursor.moveToPosition(-1);
        // Loads bets for the ids found. When the query matched nothing, the map is empty and this
        // returns without querying.
        __fetchRelationshipcheckoutsSoccerBetsAscomBelbetecPlayerappBaseDbEntitySoccerCheckoutBetEntity(_collectionBetEntitiesList);
        final SoccerCheckoutWithBets _result;
        // moveToFirst picks the first matching row. With no rows, this branch is skipped and the
        // result is null.
        if (_cursor.moveToFirst()) {
          final SoccerCheckoutDetailsEntity _tmpDetails;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final Long _tmpBetTransactionId;
          if (_cursor.isNull(_cursorIndexOfBetTransactionId)) {
            _tmpBetTransactionId = null;
          } else {
            _tmpBetTransactionId = _cursor.getLong(_cursorIndexOfBetTransactionId);
          }
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfAmount)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfAmount);
          }
          final BigDecimal _tmpAmount;
          _tmpAmount = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp);
          // The same non-null rule as in getCheckouts applies here: a missing amount, prize,
          // creation date or start date throws IllegalStateException instead of returning a
          // partial checkout.
          if (_tmpAmount == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
          }
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfPrize)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfPrize);
          }
          final BigDecimal _tmpPrize;
          _tmpPrize = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp_1);
          if (_tmpPrize == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
          }
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfCreated)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfCreated);
          }
          final Date _tmpCreated;
          _tmpCreated = GeneralRoomConverters.INSTANCE.toDate(_tmp_2);
          if (_tmpCreated == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          }
          final SoccerCheckoutStatus _tmpStatus;
          _tmpStatus = __SoccerCheckoutStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
          final SoccerCheckoutDetailsEntity.EventInfo _tmpEvent;
          final int _tmpId_1;
          _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
          final SoccerLeagueEntity _tmpLeague;
          final String _tmp_3;
          _tmp_3 = _cursor.getString(_cursorIndexOfLeague);
          // The league must rebuild to a non-null object, just as in the other read methods.
          _tmpLeague = LotteryBaseRoomConverters.INSTANCE.toSoccerCheckout(_tmp_3);
          if (_tmpLeague == null) {
            throw new IllegalStateException("Expected NON-NULL 'com.belbetec.playerapp.base.db.entity.SoccerLeagueEntity', but it was NULL.");
          }
          final SoccerLocationEntity _tmpLocation;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfLocation)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfLocation);
          }
          _tmpLocation = LotteryBaseRoomConverters.INSTANCE.toSoccerLocation(_tmp_4);
          final List<SportOddResponse> _tmpOdds;
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfOdds);
          _tmpOdds = LotteryBaseRoomConverters.INSTANCE.toSportOddList(_tmp_5);
          final Integer _tmpMinute;
          if (_cursor.isNull(_cursorIndexOfMinute)) {
            _tmpMinute = null;
          } else {
            _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
          }
          final Integer _tmpSecond;
          if (_cursor.isNull(_cursorIndexOfSecond)) {
            _tmpSecond = null;
          } else {
            _tmpSecond = _cursor.getInt(_cursorIndexOfSecond);
          }
          final Long _tmp_6;
          if (_cursor.isNull(_cursorIndexOfStart)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfStart);
          }
          final Date _tmpStart;
          _tmpStart = GeneralRoomConverters.INSTANCE.toDate(_tmp_6);
          if (_tmpStart == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          }
          final String _tmpStatus_1;
          _tmpStatus_1 = _cursor.getString(_cursorIndexOfStatus_1);
          final String _tmpSport;
          if (_cursor.isNull(_cursorIndexOfSport)) {
            _tmpSport = null;
          } else {
            _tmpSport = _cursor.getString(_cursorIndexOfSport);
          }
          final String _tmpPeriod;
          if (_cursor.isNull(_cursorIndexOfPeriod)) {
            _tmpPeriod = null;
          } else {
            _tmpPeriod = _cursor.getString(_cursorIndexOfPeriod);
          }
          final boolean _tmpInplayOddsAvailable;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfInplayOddsAvailable);
          // Non-zero becomes true, matching the 1 and 0 written by the checkout adapter.
          _tmpInplayOddsAvailable = _tmp_7 != 0;
          final int _tmpUpdateCount;
          _tmpUpdateCount = _cursor.getInt(_cursorIndexOfUpdateCount);
          final Boolean _tmpFeatured;
          final Integer _tmp_8;
          if (_cursor.isNull(_cursorIndexOfFeatured)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getInt(_cursorIndexOfFeatured);
          }
          if (_tmp_8 == null) {
            _tmpFeatured = null;
          } else {
            _tmpFeatured = _tmp_8 != 0;
          }
          final List<SportParticipantEntity> _tmpParticipants;
          final String _tmp_9;
          _tmp_9 = _cursor.getString(_cursorIndexOfParticipants);
          _tmpParticipants = LotteryBaseRoomConverters.INSTANCE.toSportParticipantEntityList(_tmp_9);
          final SportScoreEntity _tmpCurrentScore;
          final String _tmp_10;
          if (_cursor.isNull(_cursorIndexOfCurrentScore)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getString(_cursorIndexOfCurrentScore);
          }
          _tmpCurrentScore = LotteryBaseRoomConverters.INSTANCE.toSportParticipant(_tmp_10);
          _tmpEvent = new SoccerCheckoutDetailsEntity.EventInfo(_tmpId_1, _tmpLeague, _tmpLocation, _tmpOdds, _tmpMinute, _tmpSecond, _tmpStart, _tmpStatus_1, _tmpSport, _tmpPeriod, _tmpInplayOddsAvailable, _tmpUpdateCount, _tmpFeatured, _tmpParticipants, _tmpCurrentScore);
          _tmpDetails = new SoccerCheckoutDetailsEntity(_tmpId, _tmpBetTransactionId, _tmpAmount, _tmpPrize, _tmpEvent, _tmpCreated, _tmpStatus);
          final ArrayList<SoccerCheckoutBetEntity> _tmpBetsCollection;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          // This checkout's bets come from the map filled earlier; a checkout with no bets gets an
          // empty list.
          _tmpBetsCollection = _collectionBetEntitiesList.get(_tmpKey_1);
          _result = new SoccerCheckoutWithBets(_tmpDetails,_tmpBetsCollection);
        } else {
          // No matching row: the transaction is still marked successful, and null is returned.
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

  // Returns checkouts whose stored created value lies between from and to, with both ends
  // included. For from 100 and to 200, rows stored as 100, 150 and 200 match, and 201 does not.
  // The bounds are compared with the Long that the date converter stored, so callers must pass
  // values in those units. If from is greater than to, no row matches and the list is empty.
  @Override
  public List<SoccerCheckoutWithBets> getCheckoutsForPeriod(long from, long to) {
    final String _sql = "SELECT * FROM checkouts_soccer WHERE created >= ? AND created <= ?";
    // Two bind arguments, one for each bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Bind positions follow the placeholders: position 1 is the lower bound and position 2 is the
    // upper bound.
    _statement.bindLong(_argIndex, from);
    _argIndex = 2;
    _statement.bindLong(_argIndex, to);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfBetTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "betTransactionId");
        final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
        final int _cursorIndexOfPrize = CursorUtil.getColumnIndexOrThrow(_cursor, "prize");
        final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "eventevent_info_id");
        final int _cursorIndexOfLeague = CursorUtil.getColumnIndexOrThrow(_cursor, "eventleague");
        final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "eventlocation");
        final int _cursorIndexOfOdds = CursorUtil.getColumnIndexOrThrow(_cursor, "eventodds");
        final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "eventminute");
        final int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "eventsecond");
        final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "eventstart");
        final int _cursorIndexOfStatus_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "eventstatus");
        final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "eventsport");
        final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "eventperiod");
        final int _cursorIndexOfInplayOddsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "eventinplayOddsAvailable");
        final int _cursorIndexOfUpdateCount = CursorUtil.getColumnIndexOrThrow(_cursor, "eventupdateCount");
        final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "eventfeatured");
        final int _cursorIndexOfParticipants = CursorUtil.getColumnIndexOrThrow(_cursor, "eventparticipants");
        final int _cursorIndexOfCurrentScore = CursorUtil.getColumnIndexOrThrow(_cursor, "eventcurrentScore");
        final LongSparseArray<ArrayList<SoccerCheckoutBetEntity>> _collectionBetEntitiesList = new LongSparseArray<ArrayList<SoccerCheckoutBetEntity>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          if (!_collectionBetEntitiesList.containsKey(_tmpKey)) {
            _collectionBetEntitiesList.put(_tmpKey, new ArrayList<SoccerCheckoutBetEntity>());
          }
        }
        _cursor.moveToPosition(-1);
        // Only bets of the checkouts inside the period are loaded, because the map holds only
        // those ids.
        __fetchRelationshipcheckoutsSoccerBetsAscomBelbetecPlayerappBaseDbEntitySoccerCheckoutBetEntity(_collectionBetEntitiesList);
        // One result per matching row, so an empty period yields an empty list.
        final List<SoccerCheckoutWithBets> _result = new ArrayList<SoccerCheckoutWithBets>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final SoccerCheckoutWithBets _item;
          final SoccerCheckoutDetailsEntity _tmpDetails;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final Long _tmpBetTransactionId;
          if (_cursor.isNull(_cursorIndexOfBetTransactionId)) {
            _tmpBetTransactionId = null;
          } else {
            _tmpBetTransactionId = _cursor.getLong(_cursorIndexOfBetTransactionId);
          }
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfAmount)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfAmount);
          }
          final BigDecimal _tmpAmount;
          _tmpAmount = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp);
          if (_tmpAmount == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
          }
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfPrize)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfPrize);
          }
          final BigDecimal _tmpPrize;
          _tmpPrize = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp_1);
          if (_tmpPrize == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
          }
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfCreated)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfCreated);
          }
          final Date _tmpCreated;
          _tmpCreated = GeneralRoomConverters.INSTANCE.toDate(_tmp_2);
          if (_tmpCreated == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          }
          final SoccerCheckoutStatus _tmpStatus;
          _tmpStatus = __SoccerCheckoutStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
          final SoccerCheckoutDetailsEntity.EventInfo _tmpEvent;
          final int _tmpId_1;
          _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
          final SoccerLeagueEntity _tmpLeague;
          final String _tmp_3;
          _tmp_3 = _cursor.getString(_cursorIndexOfLeague);
          _tmpLeague = LotteryBaseRoomConverters.INSTANCE.toSoccerCheckout(_tmp_3);
          if (_tmpLeague == null) {
            throw new IllegalStateException("Expected NON-NULL 'com.belbetec.playerapp.base.db.entity.SoccerLeagueEntity', but it was NULL.");
          }
          final SoccerLocationEntity _tmpLocation;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfLocation)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfLocation);
          }
          _tmpLocation = LotteryBaseRoomConverters.INSTANCE.toSoccerLocation(_tmp_4);
          final List<SportOddResponse> _tmpOdds;
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfOdds);
          _tmpOdds = LotteryBaseRoomConverters.INSTANCE.toSportOddList(_tmp_5);
          final Integer _tmpMinute;
          if (_cursor.isNull(_cursorIndexOfMinute)) {
            _tmpMinute = null;
          } else {
            _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
          }
          final Integer _tmpSecond;
          if (_cursor.isNull(_cursorIndexOfSecond)) {
            _tmpSecond = null;
          } else {
            _tmpSecond = _cursor.getInt(_cursorIndexOfSecond);
          }
          final Long _tmp_6;
          if (_cursor.isNull(_cursorIndexOfStart)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfStart);
          }
          final Date _tmpStart;
          _tmpStart = GeneralRoomConverters.INSTANCE.toDate(_tmp_6);
          if (_tmpStart == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          }
          final String _tmpStatus_1;
          _tmpStatus_1 = _cursor.getString(_cursorIndexOfStatus_1);
          final String _tmpSport;
          if (_cursor.isNull(_cursorIndexOfSport)) {
            _tmpSport = null;
          } else {
            _tmpSport = _cursor.getString(_cursorIndexOfSport);
          }
          final String _tmpPeriod;
          if (_cursor.isNull(_cursorIndexOfPeriod)) {
            _tmpPeriod = null;
          } else {
            _tmpPeriod = _cursor.getString(_cursorIndexOfPeriod);
          }
          final boolean _tmpInplayOddsAvailable;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfInplayOddsAvailable);
          _tmpInplayOddsAvailable = _tmp_7 != 0;
          final int _tmpUpdateCount;
          _tmpUpdateCount = _cursor.getInt(_cursorIndexOfUpdateCount);
          final Boolean _tmpFeatured;
          final Integer _tmp_8;
          if (_cursor.isNull(_cursorIndexOfFeatured)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getInt(_cursorIndexOfFeatured);
          }
          if (_tmp_8 == null) {
            _tmpFeatured = null;
          } else {
            _tmpFeatured = _tmp_8 != 0;
          }
          final List<SportParticipantEntity> _tmpParticipants;
          final String _tmp_9;
          _tmp_9 = _cursor.getString(_cursorIndexOfParticipants);
          _tmpParticipants = LotteryBaseRoomConverters.INSTANCE.toSportParticipantEntityList(_tmp_9);
          final SportScoreEntity _tmpCurrentScore;
          final String _tmp_10;
          if (_cursor.isNull(_cursorIndexOfCurrentScore)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getString(_cursorIndexOfCurrentScore);
          }
          _tmpCurrentScore = LotteryBaseRoomConverters.INSTANCE.toSportParticipant(_tmp_10);
          _tmpEvent = new SoccerCheckoutDetailsEntity.EventInfo(_tmpId_1, _tmpLeague, _tmpLocation, _tmpOdds, _tmpMinute, _tmpSecond, _tmpStart, _tmpStatus_1, _tmpSport, _tmpPeriod, _tmpInplayOddsAvailable, _tmpUpdateCount, _tmpFeatured, _tmpParticipants, _tmpCurrentScore);
          _tmpDetails = new SoccerCheckoutDetailsEntity(_tmpId, _tmpBetTransactionId, _tmpAmount, _tmpPrize, _tmpEvent, _tmpCreated, _tmpStatus);
          final ArrayList<SoccerCheckoutBetEntity> _tmpBetsCollection;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          // The period's own id selects the bet list seeded in the first pass.
          _tmpBetsCollection = _collectionBetEntitiesList.get(_tmpKey_1);
          _item = new SoccerCheckoutWithBets(_tmpDetails,_tmpBetsCollection);
          _result.add(_item);
        }
        // Commits even when no row fell inside the period, and the empty list is returned.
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

  // Reports no converter classes for Room to supply. The converters used here are reached directly
  // through their INSTANCE objects.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each checkout status to its exact constant name for storage. This text must stay in step
  // with the reverse switch at the end of the class, or reading a saved row will throw.
  private String __SoccerCheckoutStatus_enumToString(@NonNull final SoccerCheckoutStatus _value) {
    switch (_value) {
      case UNKNOWN: return "UNKNOWN";
      case NEW: return "NEW";
      case ODDS_CONFIRMED: return "ODDS_CONFIRMED";
      case ACCEPTED: return "ACCEPTED";
      case REJECTED: return "REJECTED";
      case PROCESSED: return "PROCESSED";
      case ROLLED_BACK: return "ROLLED_BACK";
      case REFUNDED: return "REFUNDED";
      case CASHED_OUT: return "CASHED_OUT";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Stores cash-out status as one of three names: ACTIVE, DISABLED or LOCKED. Any other value
  // throws IllegalArgumentException.
  private String __SoccerCashOutStatus_enumToString(@NonNull final SoccerCashOutStatus _value) {
    switch (_value) {
      case ACTIVE: return "ACTIVE";
      case DISABLED: return "DISABLED";
      case LOCKED: return "LOCKED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Stores a market by its constant name. The list must match the Market string-to-enum switch so
  // that every stored name can be read back.
  private String __Market_enumToString(@NonNull final Market _value) {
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
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Stores an outcome by name. It is called only for a non-null outcome, because the bet adapter
  // binds NULL otherwise.
  private String __Outcome_enumToString(@NonNull final Outcome _value) {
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

  // Stores a bet status by name; it is used only by the bet adapter.
  private String __SoccerCheckoutBetStatus_enumToString(@NonNull final SoccerCheckoutBetStatus _value) {
    switch (_value) {
      case UNKNOWN: return "UNKNOWN";
      case ACCEPTED: return "ACCEPTED";
      case ODD_CHANGED: return "ODD_CHANGED";
      case REJECTED: return "REJECTED";
      case CASHED_OUT: return "CASHED_OUT";
      case CONFIRMING_ODD: return "CONFIRMING_ODD";
      case PROCESSED: return "PROCESSED";
      case REFUNDED: return "REFUNDED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverse of the cash-out status switch. Text not listed here, including a different spelling or
  // letter case, throws IllegalArgumentException while the bet is being built.
  private SoccerCashOutStatus __SoccerCashOutStatus_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "ACTIVE": return SoccerCashOutStatus.ACTIVE;
      case "DISABLED": return SoccerCashOutStatus.DISABLED;
      case "LOCKED": return SoccerCashOutStatus.LOCKED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Reads a market name back into its constant. Any name not in this list throws
  // IllegalArgumentException and aborts the bet load.
  private Market __Market_stringToEnum(@NonNull final String _value) {
    switch (_value) {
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
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Reads an outcome name back. It is called only when the outcome column is not NULL.
  private Outcome __Outcome_stringToEnum(@NonNull final String _value) {
    switch (_value) {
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
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Reads a bet status name back into its constant. An unlisted name throws and stops the whole
  // read.
  private SoccerCheckoutBetStatus __SoccerCheckoutBetStatus_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "UNKNOWN": return SoccerCheckoutBetStatus.UNKNOWN;
      case "ACCEPTED": return SoccerCheckoutBetStatus.ACCEPTED;
      case "ODD_CHANGED": return SoccerCheckoutBetStatus.ODD_CHANGED;
      case "REJECTED": return SoccerCheckoutBetStatus.REJECTED;
      case "CASHED_OUT": return SoccerCheckoutBetStatus.CASHED_OUT;
      case "CONFIRMING_ODD": return SoccerCheckoutBetStatus.CONFIRMING_ODD;
      case "PROCESSED": return SoccerCheckoutBetStatus.PROCESSED;
      case "REFUNDED": return SoccerCheckoutBetStatus.REFUNDED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Fills the bet lists in the given map, which is keyed by checkout id, with every
  // checkouts_soccer_bets row whose checkoutId is one of the keys. It adds to the lists already
  // there and creates no keys, so rows for other checkouts are skipped. It opens no transaction
  // itself and runs inside the calling read method's transaction.
  private void __fetchRelationshipcheckoutsSoccerBetsAscomBelbetecPlayerappBaseDbEntitySoccerCheckoutBetEntity(
      @NonNull final LongSparseArray<ArrayList<SoccerCheckoutBetEntity>> _map) {
    // No keys means there is no IN list to build, so nothing is queried.
    if (_map.isEmpty()) {
      return;
    }
    // More keys than Room allows as bind parameters in one statement would make the IN query fail.
    // RelationUtil therefore splits the map into smaller maps and calls this method on each, and
    // each call then stays under the limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipcheckoutsSoccerBetsAscomBelbetecPlayerappBaseDbEntitySoccerCheckoutBetEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The columns are listed in a fixed order, so the cursor positions below can be constants
    // instead of name lookups.
    _stringBuilder.append("SELECT `id`,`checkoutId`,`amount`,`cashOutAmount`,`cashedOutAmount`,`cashOutMultiplier`,`cashOutStatus`,`playerId`,`playerName`,`awayScore`,`homeScore`,`margin`,`market`,`outcome`,`total`,`handicap`,`odd`,`updatedOdd`,`prize`,`status`,`betTransactionUuid`,`winTransactionUuid`,`cashOutTransactionUuid`,`refundTransactionUuid` FROM `checkouts_soccer_bets` WHERE `checkoutId` IN (");
    final int _inputSize = _map.size();
    // Adds one placeholder per key; for ids 5 and 9 this produces IN (?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count is just the key count, because the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's order, starting at position 1. With ids 5 and 9, position 1 gets
    // 5 and position 2 gets 9.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The copy flag is off and no cancellation signal is given. The caller's transaction keeps
    // this read consistent with the checkout rows.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result has no checkoutId column, no row can be matched to a checkout, so the lists
      // are left as they are.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "checkoutId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions 0 to 23 follow the SELECT list above, so changing that list means changing these
      // constants.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfCheckoutId = 1;
      final int _cursorIndexOfAmount = 2;
      final int _cursorIndexOfCashOutAmount = 3;
      final int _cursorIndexOfCashedOutAmount = 4;
      final int _cursorIndexOfCashOutMultiplier = 5;
      final int _cursorIndexOfCashOutStatus = 6;
      final int _cursorIndexOfPlayerId = 7;
      final int _cursorIndexOfPlayerName = 8;
      final int _cursorIndexOfAwayScore = 9;
      final int _cursorIndexOfHomeScore = 10;
      final int _cursorIndexOfMargin = 11;
      final int _cursorIndexOfMarket = 12;
      final int _cursorIndexOfOutcome = 13;
      final int _cursorIndexOfTotal = 14;
      final int _cursorIndexOfHandicap = 15;
      final int _cursorIndexOfOdd = 16;
      final int _cursorIndexOfUpdatedOdd = 17;
      final int _cursorIndexOfPrize = 18;
      final int _cursorIndexOfStatus = 19;
      final int _cursorIndexOfBetTransactionUuid = 20;
      final int _cursorIndexOfWinTransactionUuid = 21;
      final int _cursorIndexOfCashOutTransactionUuid = 22;
      final int _cursorIndexOfRefundTransactionUuid = 23;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows are grouped by checkoutId: a row with checkoutId 9 is appended to the list under
        // key 9. A row whose key has no list is skipped.
        final ArrayList<SoccerCheckoutBetEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final SoccerCheckoutBetEntity _item_1;
          final long _tmpId;
          // checkoutId is read again from position 1 for the entity; it is the same value used as
          // the grouping key.
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpCheckoutId;
          _tmpCheckoutId = _cursor.getLong(_cursorIndexOfCheckoutId);
          final BigDecimal _tmpAmount;
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfAmount)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfAmount);
          }
          // A bet's amount and its odd must convert to non-null values. The cash-out fields,
          // handicap, updated odd and prize may stay null.
          _tmpAmount = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp);
          if (_tmpAmount == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
          }
          final BigDecimal _tmpCashOutAmount;
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfCashOutAmount)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfCashOutAmount);
          }
          _tmpCashOutAmount = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp_1);
          final BigDecimal _tmpCashedOutAmount;
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfCashedOutAmount)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfCashedOutAmount);
          }
          _tmpCashedOutAmount = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp_2);
          final BigDecimal _tmpCashOutMultiplier;
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfCashOutMultiplier)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfCashOutMultiplier);
          }
          _tmpCashOutMultiplier = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp_3);
          final SoccerCashOutStatus _tmpCashOutStatus;
          // Cash-out status, market and bet status are required text columns read without a null
          // check. An unknown name throws IllegalArgumentException and aborts the whole load.
          _tmpCashOutStatus = __SoccerCashOutStatus_stringToEnum(_cursor.getString(_cursorIndexOfCashOutStatus));
          final String _tmpPlayerId;
          if (_cursor.isNull(_cursorIndexOfPlayerId)) {
            _tmpPlayerId = null;
          } else {
            _tmpPlayerId = _cursor.getString(_cursorIndexOfPlayerId);
          }
          final String _tmpPlayerName;
          if (_cursor.isNull(_cursorIndexOfPlayerName)) {
            _tmpPlayerName = null;
          } else {
            _tmpPlayerName = _cursor.getString(_cursorIndexOfPlayerName);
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
          _tmpMarket = __Market_stringToEnum(_cursor.getString(_cursorIndexOfMarket));
          final Outcome _tmpOutcome;
          // Outcome is optional: a NULL column gives null without calling the name mapping.
          if (_cursor.isNull(_cursorIndexOfOutcome)) {
            _tmpOutcome = null;
          } else {
            _tmpOutcome = __Outcome_stringToEnum(_cursor.getString(_cursorIndexOfOutcome));
          }
          final Double _tmpTotal;
          if (_cursor.isNull(_cursorIndexOfTotal)) {
            _tmpTotal = null;
          } else {
            // total is read back as a double, matching the bindDouble used when it was stored.
            _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
          }
          final BigDecimal _tmpHandicap;
          final Long _tmp_5;
          if (_cursor.isNull(_cursorIndexOfHandicap)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getLong(_cursorIndexOfHandicap);
          }
          _tmpHandicap = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp_5);
          final BigDecimal _tmpOdd;
          final Long _tmp_6;
          if (_cursor.isNull(_cursorIndexOfOdd)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfOdd);
          }
          _tmpOdd = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp_6);
          // A null odd stops the load here, even though the adapter can store one.
          if (_tmpOdd == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
          }
          final BigDecimal _tmpUpdatedOdd;
          final Long _tmp_7;
          if (_cursor.isNull(_cursorIndexOfUpdatedOdd)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getLong(_cursorIndexOfUpdatedOdd);
          }
          _tmpUpdatedOdd = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp_7);
          final BigDecimal _tmpPrize;
          final Long _tmp_8;
          if (_cursor.isNull(_cursorIndexOfPrize)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getLong(_cursorIndexOfPrize);
          }
          _tmpPrize = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp_8);
          final SoccerCheckoutBetStatus _tmpStatus;
          _tmpStatus = __SoccerCheckoutBetStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
          final String _tmpBetTransactionUuid;
          if (_cursor.isNull(_cursorIndexOfBetTransactionUuid)) {
            _tmpBetTransactionUuid = null;
          } else {
            _tmpBetTransactionUuid = _cursor.getString(_cursorIndexOfBetTransactionUuid);
          }
          final String _tmpWinTransactionUuid;
          if (_cursor.isNull(_cursorIndexOfWinTransactionUuid)) {
            _tmpWinTransactionUuid = null;
          } else {
            _tmpWinTransactionUuid = _cursor.getString(_cursorIndexOfWinTransactionUuid);
          }
          final String _tmpCashOutTransactionUuid;
          if (_cursor.isNull(_cursorIndexOfCashOutTransactionUuid)) {
            _tmpCashOutTransactionUuid = null;
          } else {
            _tmpCashOutTransactionUuid = _cursor.getString(_cursorIndexOfCashOutTransactionUuid);
          }
          final String _tmpRefundTransactionUuid;
          if (_cursor.isNull(_cursorIndexOfRefundTransactionUuid)) {
            _tmpRefundTransactionUuid = null;
          } else {
            _tmpRefundTransactionUuid = _cursor.getString(_cursorIndexOfRefundTransactionUuid);
          }
          // The constructor arguments follow the column order of the SELECT, from id through
          // refundTransactionUuid.
          _item_1 = new SoccerCheckoutBetEntity(_tmpId,_tmpCheckoutId,_tmpAmount,_tmpCashOutAmount,_tmpCashedOutAmount,_tmpCashOutMultiplier,_tmpCashOutStatus,_tmpPlayerId,_tmpPlayerName,_tmpAwayScore,_tmpHomeScore,_tmpMargin,_tmpMarket,_tmpOutcome,_tmpTotal,_tmpHandicap,_tmpOdd,_tmpUpdatedOdd,_tmpPrize,_tmpStatus,_tmpBetTransactionUuid,_tmpWinTransactionUuid,_tmpCashOutTransactionUuid,_tmpRefundTransactionUuid);
          // Adds the bet to the list owned by the map, which the calling read method later
          // attaches to its checkout.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closes the bets cursor even when a row fails to convert.
      _cursor.close();
    }
  }

  // Reverse of the checkout status switch, used for every checkout row read. An unlisted name
  // throws IllegalArgumentException.
  private SoccerCheckoutStatus __SoccerCheckoutStatus_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "UNKNOWN": return SoccerCheckoutStatus.UNKNOWN;
      case "NEW": return SoccerCheckoutStatus.NEW;
      case "ODDS_CONFIRMED": return SoccerCheckoutStatus.ODDS_CONFIRMED;
      case "ACCEPTED": return SoccerCheckoutStatus.ACCEPTED;
      case "REJECTED": return SoccerCheckoutStatus.REJECTED;
      case "PROCESSED": return SoccerCheckoutStatus.PROCESSED;
      case "ROLLED_BACK": return SoccerCheckoutStatus.ROLLED_BACK;
      case "REFUNDED": return SoccerCheckoutStatus.REFUNDED;
      case "CASHED_OUT": return SoccerCheckoutStatus.CASHED_OUT;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
