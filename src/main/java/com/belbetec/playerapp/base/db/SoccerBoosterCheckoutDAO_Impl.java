/*
 * Stores soccer booster checkouts and their bets in two SQLite tables and reads them back as
 * checkout-with-bets pairs. Writes go through two INSERT OR REPLACE adapters inside one
 * transaction, so a checkout row and its list of bet rows are saved together or not at all. Each
 * read runs its checkout query and the follow-up bet query inside one transaction. It first walks
 * the checkout cursor to collect ids, then loads the matching bets with one IN query, then walks
 * the cursor again to pair each checkout with its list. Enum columns are written and read as
 * constant names through private switch tables, while money, dates and nested objects go through
 * the shared converter singletons.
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
import com.belbetec.common.api.model.SoccerBetResult;
import com.belbetec.common.api.model.SoccerCheckoutStatus;
import com.belbetec.common.config.Market;
import com.belbetec.common.db.GeneralRoomConverters;
import com.belbetec.playerapp.base.api.model.soccer.SoccerCashOutStatus;
import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse;
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus;
import com.belbetec.playerapp.base.db.entity.SoccerLeagueEntity;
import com.belbetec.playerapp.base.db.entity.SoccerLocationEntity;
import com.belbetec.playerapp.base.db.entity.SportParticipantEntity;
import com.belbetec.playerapp.base.db.entity.SportScoreEntity;
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterCheckoutBetEntity;
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterCheckoutDetailsEntity;
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterCheckoutWithBets;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * Each of the five overridden DAO methods first calls assertNotSuspendingTransaction and then runs
 * its work in a blocking transaction on the database passed to the constructor. The class caches
 * no rows, so each read builds fresh entity objects from the cursor.
 */
public final class SoccerBoosterCheckoutDAO_Impl implements SoccerBoosterCheckoutDAO {
  /**
   * The adapters, the delete statement and the read queries all use this database. The
   * transactions begun on it are what tie a checkout's insert or read to its bets.
   */
  private final RoomDatabase db;

  /**
   * Writes one row per entity into checkouts_soccer_booster. Because the SQL is INSERT OR REPLACE,
   * saving an entity whose id already exists replaces the old row instead of failing with a
   * constraint error.
   */
  private final EntityInsertionAdapter<SoccerBoosterCheckoutDetailsEntity> __insertionAdapterOfSoccerBoosterCheckoutDetailsEntity;

  /**
   * Writes bet rows into checkouts_booster_soccer_bets, flattening the nested event and lottery
   * booster objects into prefixed columns. It also replaces rows on conflict.
   */
  private final EntityInsertionAdapter<SoccerBoosterCheckoutBetEntity> __insertionAdapterOfSoccerBoosterCheckoutBetEntity;

  /**
   * Reused across calls. deleteAll acquires it, runs it and must release it so the next call can
   * acquire it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only wires the two adapters and the delete statement to the database. No SQL runs in the
   * constructor.
   */
  public SoccerBoosterCheckoutDAO_Impl(@NonNull final RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfSoccerBoosterCheckoutDetailsEntity = new EntityInsertionAdapter<SoccerBoosterCheckoutDetailsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // bind fills the nine placeholders in this exact column order, so adding a column means
        // changing both this list and the positions in bind.
        return "INSERT OR REPLACE INTO `checkouts_soccer_booster` (`id`,`betTransactionId`,`amount`,`prize`,`created`,`status`,`acceptOddsChanges`,`betTransactionUuid`,`winTransactionUuid`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // Fills positions 1 to 9 in the column order above. Optional values become SQL NULL rather
      // than a default such as zero or an empty string.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SoccerBoosterCheckoutDetailsEntity entity) {
        // The primary key is a primitive long and is always bound. A missing bet transaction id is
        // stored as SQL NULL, not as 0.
        statement.bindLong(1, entity.getId());
        if (entity.getBetTransactionId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getBetTransactionId());
        }
        // The amount column holds the Long that fromBigDecimal produces. The read methods turn it
        // back with toBigDecimal, so the two directions of the converter must stay paired.
        final Long _tmp = GeneralRoomConverters.INSTANCE.fromBigDecimal(entity.getAmount());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        // Prize is nullable end to end. A null prize becomes SQL NULL here, and on read it becomes
        // whatever toBigDecimal returns for null, with no non-null check.
        final Long _tmp_1 = GeneralRoomConverters.INSTANCE.fromBigDecimal(entity.getPrize());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_1);
        }
        // The created column holds the date converter's Long. getCheckoutsForPeriod compares this
        // column directly with its from and to arguments, so those arguments must use the same
        // unit.
        final Long _tmp_2 = GeneralRoomConverters.INSTANCE.fromDate(entity.getCreated());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_2);
        }
        // Status is bound without a null check, so the entity must carry a non-null status. A
        // constant missing from the enum switch makes the whole insert throw.
        statement.bindString(6, __SoccerCheckoutStatus_enumToString(entity.getStatus()));
        // A nullable Boolean is kept in three states: true becomes 1, false becomes 0, and null
        // stays SQL NULL. The readers map SQL NULL back to null, not to false.
        final Integer _tmp_3;
        if (entity.getAcceptOddsChanges() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getAcceptOddsChanges() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_3);
        }
        // The transaction UUIDs are optional plain text, and a null value binds SQL NULL.
        if (entity.getBetTransactionUuid() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getBetTransactionUuid());
        }
        if (entity.getWinTransactionUuid() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getWinTransactionUuid());
        }
      }
    };
    this.__insertionAdapterOfSoccerBoosterCheckoutBetEntity = new EntityInsertionAdapter<SoccerBoosterCheckoutBetEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // There are forty-six placeholders, one per column. The positions in bind below and the
        // fixed cursor indices in the relation fetch both follow this same column order.
        return "INSERT OR REPLACE INTO `checkouts_booster_soccer_bets` (`id`,`checkoutId`,`playerId`,`playerName`,`awayScore`,`homeScore`,`margin`,`market`,`outcome`,`total`,`odd`,`handicap`,`updatedOdd`,`prize`,`status`,`cashOutTransactionUuid`,`refundTransactionUuid`,`amount`,`cashOutAmount`,`cashOutMultiplier`,`cashOutStatus`,`cashedOutAmount`,`created`,`eventevent_info_id`,`eventleague`,`eventlocation`,`eventodds`,`eventminute`,`eventsecond`,`eventstart`,`eventstatus`,`eventsport`,`eventperiod`,`eventinplayOddsAvailable`,`eventupdateCount`,`eventfeatured`,`eventparticipants`,`eventcurrentScore`,`lottery_boosterdraw`,`lottery_boosternumber`,`lottery_boosterlotteryM1`,`lottery_boosterlotteryM2`,`lottery_boosterlotteryM3`,`lottery_boosterbetResult1`,`lottery_boosterbetResult2`,`lottery_boosterbetResult3`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills positions 1 to 46. Positions 24 to 38 come from the embedded event and positions 39
      // to 46 from the embedded lottery booster.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SoccerBoosterCheckoutBetEntity entity) {
        // The bet id and the owning checkout id are primitives and are always bound. The relation
        // fetch later matches checkoutId against the checkout ids it collects.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCheckoutId());
        // Player id, player name, both scores and margin are optional, and each becomes SQL NULL
        // when absent.
        if (entity.getPlayerId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPlayerId());
        }
        if (entity.getPlayerName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPlayerName());
        }
        if (entity.getAwayScore() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getAwayScore());
        }
        if (entity.getHomeScore() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getHomeScore());
        }
        if (entity.getMargin() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getMargin());
        }
        // Market is required and is stored by constant name. Outcome is optional and is converted
        // only when present, so a null outcome never reaches its switch.
        statement.bindString(8, __Market_enumToString(entity.getMarket()));
        if (entity.getOutcome() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, __Outcome_enumToString(entity.getOutcome()));
        }
        // Total is a Double bound as a floating value. The money and odds values below go through
        // the BigDecimal converter instead.
        if (entity.getTotal() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getTotal());
        }
        // Odd must convert to a non-null Long. The relation reader throws IllegalStateException
        // when this column is NULL, and that fails the read of the whole checkout list.
        final Long _tmp = GeneralRoomConverters.INSTANCE.fromBigDecimal(entity.getOdd());
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp);
        }
        // Handicap and updated odd are optional both when written and when read back.
        final Long _tmp_1 = GeneralRoomConverters.INSTANCE.fromBigDecimal(entity.getHandicap());
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_1);
        }
        final Long _tmp_2 = GeneralRoomConverters.INSTANCE.fromBigDecimal(entity.getUpdatedOdd());
        if (_tmp_2 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_2);
        }
        final Long _tmp_3 = GeneralRoomConverters.INSTANCE.fromBigDecimal(entity.getPrize());
        if (_tmp_3 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_3);
        }
        // The bet status uses its own enum, separate from the checkout status, and is bound
        // without a null check.
        statement.bindString(15, SoccerBoosterCheckoutDAO_Impl.this.__SoccerCheckoutBetStatus_enumToString(entity.getStatus()));
        if (entity.getCashOutTransactionUuid() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getCashOutTransactionUuid());
        }
        if (entity.getRefundTransactionUuid() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getRefundTransactionUuid());
        }
        // The stake amount must be present when read, because a NULL here makes the relation
        // reader throw. Cash-out amount, multiplier and cashed-out amount stay optional.
        final Long _tmp_4 = GeneralRoomConverters.INSTANCE.fromBigDecimal(entity.getAmount());
        if (_tmp_4 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_4);
        }
        final Long _tmp_5 = GeneralRoomConverters.INSTANCE.fromBigDecimal(entity.getCashOutAmount());
        if (_tmp_5 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_5);
        }
        final Long _tmp_6 = GeneralRoomConverters.INSTANCE.fromBigDecimal(entity.getCashOutMultiplier());
        if (_tmp_6 == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp_6);
        }
        // Cash-out status is optional. Only a present value goes through the three-constant
        // switch.
        if (entity.getCashOutStatus() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, SoccerBoosterCheckoutDAO_Impl.this.__SoccerCashOutStatus_enumToString(entity.getCashOutStatus()));
        }
        final Long _tmp_7 = GeneralRoomConverters.INSTANCE.fromBigDecimal(entity.getCashedOutAmount());
        if (_tmp_7 == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, _tmp_7);
        }
        // The bet creation time is stored as the date converter's Long and, like the checkout's
        // creation time, is required on read.
        final Long _tmp_8 = GeneralRoomConverters.INSTANCE.fromDate(entity.getCreated());
        if (_tmp_8 == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, _tmp_8);
        }
        // The embedded event is read without a null check, so every bet must carry an event. Its
        // fields fill positions 24 through 38 under the event prefix.
        final SoccerBoosterCheckoutBetEntity.EventInfo _tmpEvent = entity.getEvent();
        // The event id is bound as a long, but the relation reader takes it back with getInt.
        // Stored values are therefore expected to fit in an int.
        statement.bindLong(24, _tmpEvent.getId());
        // League, odds and participants are turned into strings and bound without a null check, so
        // those converters must return non-null text. Location and current score may be stored as
        // NULL.
        final String _tmp_9 = LotteryBaseRoomConverters.INSTANCE.fromSoccerLeague(_tmpEvent.getLeague());
        statement.bindString(25, _tmp_9);
        final String _tmp_10 = LotteryBaseRoomConverters.INSTANCE.fromSoccerLocation(_tmpEvent.getLocation());
        if (_tmp_10 == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, _tmp_10);
        }
        final String _tmp_11 = LotteryBaseRoomConverters.INSTANCE.fromSportOddList(_tmpEvent.getOdds());
        statement.bindString(27, _tmp_11);
        if (_tmpEvent.getMinute() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, _tmpEvent.getMinute());
        }
        if (_tmpEvent.getSecond() == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, _tmpEvent.getSecond());
        }
        // The event start may be bound as NULL here, but the reader requires it and throws
        // IllegalStateException when the start column is NULL.
        final Long _tmp_12 = GeneralRoomConverters.INSTANCE.fromDate(_tmpEvent.getStart());
        if (_tmp_12 == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, _tmp_12);
        }
        // Event status is required text, while sport and period are optional.
        statement.bindString(31, _tmpEvent.getStatus());
        if (_tmpEvent.getSport() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, _tmpEvent.getSport());
        }
        if (_tmpEvent.getPeriod() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, _tmpEvent.getPeriod());
        }
        // In-play availability is a primitive boolean stored as 1 or 0. The featured flag below is
        // a nullable Boolean kept as 1, 0 or NULL.
        final int _tmp_13 = _tmpEvent.getInplayOddsAvailable() ? 1 : 0;
        statement.bindLong(34, _tmp_13);
        // The update count is a primitive int and is always bound.
        statement.bindLong(35, _tmpEvent.getUpdateCount());
        final Integer _tmp_14;
        if (_tmpEvent.getFeatured() == null) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _tmpEvent.getFeatured() ? 1 : 0;
        }
        if (_tmp_14 == null) {
          statement.bindNull(36);
        } else {
          statement.bindLong(36, _tmp_14);
        }
        final String _tmp_15 = LotteryBaseRoomConverters.INSTANCE.fromSportParticipantEntityList(_tmpEvent.getParticipants());
        statement.bindString(37, _tmp_15);
        // The current score is turned into text by fromSportParticipant and read back by
        // toSportParticipant into a SportScoreEntity. It may be null in both directions.
        final String _tmp_16 = LotteryBaseRoomConverters.INSTANCE.fromSportParticipant(_tmpEvent.getCurrentScore());
        if (_tmp_16 == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, _tmp_16);
        }
        // The embedded lottery booster is read without a null check, so it is required. Its fields
        // fill positions 39 through 46 under the lottery_booster prefix.
        final SoccerBoosterCheckoutBetEntity.LotteryBooster _tmpLotteryBooster = entity.getLotteryBooster();
        // The draw may be bound as NULL here, but the reader throws when toBoosterBetEntityDraw
        // yields null. A bet is therefore readable only if its draw converts back to an object.
        final String _tmp_17 = LotteryBaseRoomConverters.INSTANCE.fromBoosterBetEntityDraw(_tmpLotteryBooster.getDraw());
        if (_tmp_17 == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, _tmp_17);
        }
        // The number is required text and is bound without a null check.
        statement.bindString(40, _tmpLotteryBooster.getNumber());
        // All three lottery multipliers are required on read. A NULL in any one of the three
        // columns makes the reader throw.
        final Long _tmp_18 = GeneralRoomConverters.INSTANCE.fromBigDecimal(_tmpLotteryBooster.getLotteryM1());
        if (_tmp_18 == null) {
          statement.bindNull(41);
        } else {
          statement.bindLong(41, _tmp_18);
        }
        final Long _tmp_19 = GeneralRoomConverters.INSTANCE.fromBigDecimal(_tmpLotteryBooster.getLotteryM2());
        if (_tmp_19 == null) {
          statement.bindNull(42);
        } else {
          statement.bindLong(42, _tmp_19);
        }
        final Long _tmp_20 = GeneralRoomConverters.INSTANCE.fromBigDecimal(_tmpLotteryBooster.getLotteryM3());
        if (_tmp_20 == null) {
          statement.bindNull(43);
        } else {
          statement.bindLong(43, _tmp_20);
        }
        // Each of the three bet results is optional and is converted by name only when present.
        if (_tmpLotteryBooster.getBetResult1() == null) {
          statement.bindNull(44);
        } else {
          statement.bindString(44, SoccerBoosterCheckoutDAO_Impl.this.__SoccerBetResult_enumToString(_tmpLotteryBooster.getBetResult1()));
        }
        if (_tmpLotteryBooster.getBetResult2() == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, SoccerBoosterCheckoutDAO_Impl.this.__SoccerBetResult_enumToString(_tmpLotteryBooster.getBetResult2()));
        }
        if (_tmpLotteryBooster.getBetResult3() == null) {
          statement.bindNull(46);
        } else {
          statement.bindString(46, SoccerBoosterCheckoutDAO_Impl.this.__SoccerBetResult_enumToString(_tmpLotteryBooster.getBetResult3()));
        }
      }
    };
    // This DELETE names only the checkout table, so running it does not itself remove any rows
    // from the bets table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM checkouts_soccer_booster";
        return _query;
      }
    };
  }

  /**
   * Both inserts share one transaction. If inserting any bet throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back the checkout row as well. An empty bet list inserts only
   * the checkout. The method only inserts and replaces, so bet rows from an earlier save that are
   * absent from the new list are left as they are.
   */
  @Override
  public void saveCheckout(final SoccerBoosterCheckoutDetailsEntity checkout,
      final List<SoccerBoosterCheckoutBetEntity> bets) {
    // This check runs before the transaction starts, so a blocking call made inside a suspending
    // transaction fails without touching any table.
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // The checkout is written before its bets, and each adapter replaces any row that has the
      // same primary key.
      this.__insertionAdapterOfSoccerBoosterCheckoutDetailsEntity.insert(checkout);
      this.__insertionAdapterOfSoccerBoosterCheckoutBetEntity.insert(bets);
      // Marking success just before endTransaction is what makes both inserts commit. Reaching
      // finally without it rolls both of them back.
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Runs the shared DELETE inside its own transaction. The outer finally always releases the
   * statement, even when the delete throws, so the shared statement is never left acquired.
   */
  @Override
  public void deleteAll() {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
    try {
      this.db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of affected rows, but the count is discarded, so
        // callers cannot learn how many checkouts were removed.
        _stmt.executeUpdateDelete();
        this.db.setTransactionSuccessful();
      } finally {
        this.db.endTransaction();
      }
    } finally {
      this.__preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Loads every checkout together with its bets. The checkout query and the bet query run in one
   * transaction, so both see the same data. On an empty table the key map stays empty, the
   * relation fetch returns at once, and an empty list is returned. Rows come back in whatever
   * order SQLite yields, because the SQL has no ORDER BY.
   */
  @Override
  public List<SoccerBoosterCheckoutWithBets> getCheckouts() {
    final String _sql = "SELECT * FROM checkouts_soccer_booster";
    // The query object comes from a shared pool with zero arguments and must be released in the
    // finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(this.db, _statement, true, null);
      try {
        // Each column index is looked up by name once and throws if the column is missing. A
        // result lacking any of these nine columns therefore fails before any row is read.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfBetTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "betTransactionId");
        final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
        final int _cursorIndexOfPrize = CursorUtil.getColumnIndexOrThrow(_cursor, "prize");
        final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfAcceptOddsChanges = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptOddsChanges");
        final int _cursorIndexOfBetTransactionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "betTransactionUuid");
        final int _cursorIndexOfWinTransactionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "winTransactionUuid");
        // Maps each checkout id to the list that will receive its bets. Seeding an empty list for
        // every id is what gives a checkout with no bets an empty list instead of null.
        final LongSparseArray<ArrayList<SoccerBoosterCheckoutBetEntity>> _collectionBets = new LongSparseArray<ArrayList<SoccerBoosterCheckoutBetEntity>>();
        // The first pass only gathers ids. The containsKey check keeps a repeated id from
        // replacing a list that is already in the map.
        while (_cursor.moveToNext()) {
          final long _key;
          _key = _cursor.getLong(_cursorIndexOfId);
          if (!_collectionBets.containsKey(_key)) {
            _collectionBets.put(_key, new ArrayList<SoccerBoosterCheckoutBetEntity>());
          }
        }
        // Rewinds to before the first row, so the second loop's moveToNext starts at row zero
        // again. Without the rewind, the second loop would see no rows and the method would return
        // an empty list.
        _cursor.moveToPosition(-1);
        // Adds each bet whose checkoutId matches a key to that key's list. It must run after the
        // first pass and before the second, because the second pass reads the filled lists.
        __fetchRelationshipcheckoutsBoosterSoccerBetsAsjavaUtilArrayList(_collectionBets);
        // The capacity is the row count, since the method returns one entry per checkout row.
        final List<SoccerBoosterCheckoutWithBets> _result = new ArrayList<SoccerBoosterCheckoutWithBets>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final SoccerBoosterCheckoutWithBets _item;
          final SoccerBoosterCheckoutDetailsEntity _tmpCheckout;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final Long _tmpBetTransactionId;
          if (_cursor.isNull(_cursorIndexOfBetTransactionId)) {
            _tmpBetTransactionId = null;
          } else {
            _tmpBetTransactionId = _cursor.getLong(_cursorIndexOfBetTransactionId);
          }
          final BigDecimal _tmpAmount;
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfAmount)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfAmount);
          }
          // Amount is required. When toBigDecimal returns null, for example for a NULL column, the
          // method throws IllegalStateException and the whole read ends without a result.
          final BigDecimal _tmp_1 = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp);
          if (_tmp_1 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
          } else {
            _tmpAmount = _tmp_1;
          }
          final BigDecimal _tmpPrize;
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfPrize)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfPrize);
          }
          // Prize is nullable, so whatever toBigDecimal returns for a NULL column is used as is.
          _tmpPrize = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp_2);
          final java.util.Date _tmpCreated;
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfCreated)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfCreated);
          }
          // Creation time is required and fails the same way as amount when the converter yields
          // null.
          final java.util.Date _tmp_4 = GeneralRoomConverters.INSTANCE.toDate(_tmp_3);
          if (_tmp_4 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          } else {
            _tmpCreated = _tmp_4;
          }
          final SoccerCheckoutStatus _tmpStatus;
          final String _tmp_5;
          // Status is read without a NULL check and converted by name. A stored name outside the
          // nine known constants throws IllegalArgumentException.
          _tmp_5 = _cursor.getString(_cursorIndexOfStatus);
          _tmpStatus = __SoccerCheckoutStatus_stringToEnum(_tmp_5);
          final Boolean _tmpAcceptOddsChanges;
          final Integer _tmp_6;
          if (_cursor.isNull(_cursorIndexOfAcceptOddsChanges)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfAcceptOddsChanges);
          }
          if (_tmp_6 == null) {
            _tmpAcceptOddsChanges = null;
          } else {
            // Any non-zero integer reads as true. A stored 1 gives true, 0 gives false, and NULL
            // leaves the Boolean null.
            _tmpAcceptOddsChanges = _tmp_6 != 0;
          }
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
          _tmpCheckout = new SoccerBoosterCheckoutDetailsEntity(_tmpId,_tmpBetTransactionId,_tmpAmount,_tmpPrize,_tmpCreated,_tmpStatus,_tmpAcceptOddsChanges,_tmpBetTransactionUuid,_tmpWinTransactionUuid);
          final ArrayList<SoccerBoosterCheckoutBetEntity> _tmpBetsCollection;
          final long _tmpKey;
          // The id is read again from the same row to find the list that the relation fetch
          // filled.
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          // This is never null here, because the first pass put a list under every id the cursor
          // holds.
          _tmpBetsCollection = _collectionBets.get(_tmpKey);
          _item = new SoccerBoosterCheckoutWithBets(_tmpCheckout,_tmpBetsCollection);
          _result.add(_item);
        }
        // Marking the read transaction successful lets endTransaction commit instead of roll back.
        // The result reaches the caller only after the finally blocks have closed the cursor and
        // released the statement.
        this.db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Finds one checkout and its bets by id, or returns null when no row matches. The id is bound as
   * text against the id column. Its bets are loaded with the same two-pass pattern as
   * getCheckouts, and only the first row becomes the result.
   */
  @Override
  public SoccerBoosterCheckoutWithBets getCheckoutById(final String id) {
    final String _sql = "SELECT * FROM checkouts_soccer_booster WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(this.db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfBetTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "betTransactionId");
        final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
        final int _cursorIndexOfPrize = CursorUtil.getColumnIndexOrThrow(_cursor, "prize");
        final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfAcceptOddsChanges = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptOddsChanges");
        final int _cursorIndexOfBetTransactionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "betTransactionUuid");
        final int _cursorIndexOfWinTransactionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "winTransactionUuid");
        // Even for a single id, the bets are loaded through the same key map, so the relation
        // fetch is shared with the list queries.
        final LongSparseArray<ArrayList<SoccerBoosterCheckoutBetEntity>> _collectionBets = new LongSparseArray<ArrayList<SoccerBoosterCheckoutBetEntity>>();
        while (_cursor.moveToNext()) {
          final long _key;
          _key = _cursor.getLong(_cursorIndexOfId);
          if (!_collectionBets.containsKey(_key)) {
            _collectionBets.put(_key, new ArrayList<SoccerBoosterCheckoutBetEntity>());
          }
        }
        // moveToFirst below also repositions the cursor, so the rewind only keeps the steps in
        // line with the list readers.
        _cursor.moveToPosition(-1);
        __fetchRelationshipcheckoutsBoosterSoccerBetsAsjavaUtilArrayList(_collectionBets);
        final SoccerBoosterCheckoutWithBets _result;
        // moveToFirst returns false on an empty cursor, which is the no-match case and yields
        // null. Any rows after the first one are ignored.
        if (_cursor.moveToFirst()) {
          final SoccerBoosterCheckoutDetailsEntity _tmpCheckout;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final Long _tmpBetTransactionId;
          if (_cursor.isNull(_cursorIndexOfBetTransactionId)) {
            _tmpBetTransactionId = null;
          } else {
            _tmpBetTransactionId = _cursor.getLong(_cursorIndexOfBetTransactionId);
          }
          final BigDecimal _tmpAmount;
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfAmount)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfAmount);
          }
          // The non-null rules are the same as in getCheckouts: amount and creation time throw
          // when missing, and prize may be null.
          final BigDecimal _tmp_1 = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp);
          if (_tmp_1 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
          } else {
            _tmpAmount = _tmp_1;
          }
          final BigDecimal _tmpPrize;
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfPrize)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfPrize);
          }
          _tmpPrize = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp_2);
          final java.util.Date _tmpCreated;
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfCreated)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfCreated);
          }
          final java.util.Date _tmp_4 = GeneralRoomConverters.INSTANCE.toDate(_tmp_3);
          if (_tmp_4 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          } else {
            _tmpCreated = _tmp_4;
          }
          final SoccerCheckoutStatus _tmpStatus;
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfStatus);
          _tmpStatus = __SoccerCheckoutStatus_stringToEnum(_tmp_5);
          final Boolean _tmpAcceptOddsChanges;
          final Integer _tmp_6;
          if (_cursor.isNull(_cursorIndexOfAcceptOddsChanges)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfAcceptOddsChanges);
          }
          if (_tmp_6 == null) {
            _tmpAcceptOddsChanges = null;
          } else {
            _tmpAcceptOddsChanges = _tmp_6 != 0;
          }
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
          _tmpCheckout = new SoccerBoosterCheckoutDetailsEntity(_tmpId,_tmpBetTransactionId,_tmpAmount,_tmpPrize,_tmpCreated,_tmpStatus,_tmpAcceptOddsChanges,_tmpBetTransactionUuid,_tmpWinTransactionUuid);
          final ArrayList<SoccerBoosterCheckoutBetEntity> _tmpBetsCollection;
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          // For a checkout without bets, this is the empty list seeded in the first pass, so the
          // returned pair never holds a null bet list.
          _tmpBetsCollection = _collectionBets.get(_tmpKey);
          _result = new SoccerBoosterCheckoutWithBets(_tmpCheckout,_tmpBetsCollection);
        } else {
          // With no matching row, null is still returned through a committed transaction.
          _result = null;
        }
        this.db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Returns checkouts whose stored creation value lies in the closed range from to to, with both
   * ends included. For example, with from 1000 and to 2000, rows created at 1000, 1500 and 2000
   * match, while rows at 999 and 2001 do not. If from is greater than to, no row matches and the
   * method returns an empty list.
   */
  @Override
  public List<SoccerBoosterCheckoutWithBets> getCheckoutsForPeriod(final long from, final long to) {
    final String _sql = "SELECT * FROM checkouts_soccer_booster WHERE created >= ? AND created <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Arguments are bound by position: from fills the first placeholder and to fills the second.
    _statement.bindLong(_argIndex, from);
    _argIndex = 2;
    _statement.bindLong(_argIndex, to);
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(this.db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfBetTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "betTransactionId");
        final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
        final int _cursorIndexOfPrize = CursorUtil.getColumnIndexOrThrow(_cursor, "prize");
        final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfAcceptOddsChanges = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptOddsChanges");
        final int _cursorIndexOfBetTransactionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "betTransactionUuid");
        final int _cursorIndexOfWinTransactionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "winTransactionUuid");
        final LongSparseArray<ArrayList<SoccerBoosterCheckoutBetEntity>> _collectionBets = new LongSparseArray<ArrayList<SoccerBoosterCheckoutBetEntity>>();
        // As in getCheckouts, the first pass seeds one empty list for each id that falls in the
        // range.
        while (_cursor.moveToNext()) {
          final long _key;
          _key = _cursor.getLong(_cursorIndexOfId);
          if (!_collectionBets.containsKey(_key)) {
            _collectionBets.put(_key, new ArrayList<SoccerBoosterCheckoutBetEntity>());
          }
        }
        _cursor.moveToPosition(-1);
        // Only bets of checkouts in the period are fetched, because the key map holds only those
        // ids.
        __fetchRelationshipcheckoutsBoosterSoccerBetsAsjavaUtilArrayList(_collectionBets);
        final List<SoccerBoosterCheckoutWithBets> _result = new ArrayList<SoccerBoosterCheckoutWithBets>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final SoccerBoosterCheckoutWithBets _item;
          final SoccerBoosterCheckoutDetailsEntity _tmpCheckout;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final Long _tmpBetTransactionId;
          if (_cursor.isNull(_cursorIndexOfBetTransactionId)) {
            _tmpBetTransactionId = null;
          } else {
            _tmpBetTransactionId = _cursor.getLong(_cursorIndexOfBetTransactionId);
          }
          final BigDecimal _tmpAmount;
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfAmount)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfAmount);
          }
          final BigDecimal _tmp_1 = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp);
          if (_tmp_1 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
          } else {
            _tmpAmount = _tmp_1;
          }
          final BigDecimal _tmpPrize;
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfPrize)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfPrize);
          }
          // As in the other readers, prize may be null while amount and creation time may not.
          _tmpPrize = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp_2);
          final java.util.Date _tmpCreated;
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfCreated)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfCreated);
          }
          final java.util.Date _tmp_4 = GeneralRoomConverters.INSTANCE.toDate(_tmp_3);
          if (_tmp_4 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          } else {
            _tmpCreated = _tmp_4;
          }
          final SoccerCheckoutStatus _tmpStatus;
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfStatus);
          _tmpStatus = __SoccerCheckoutStatus_stringToEnum(_tmp_5);
          final Boolean _tmpAcceptOddsChanges;
          final Integer _tmp_6;
          if (_cursor.isNull(_cursorIndexOfAcceptOddsChanges)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfAcceptOddsChanges);
          }
          if (_tmp_6 == null) {
            _tmpAcceptOddsChanges = null;
          } else {
            _tmpAcceptOddsChanges = _tmp_6 != 0;
          }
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
          _tmpCheckout = new SoccerBoosterCheckoutDetailsEntity(_tmpId,_tmpBetTransactionId,_tmpAmount,_tmpPrize,_tmpCreated,_tmpStatus,_tmpAcceptOddsChanges,_tmpBetTransactionUuid,_tmpWinTransactionUuid);
          final ArrayList<SoccerBoosterCheckoutBetEntity> _tmpBetsCollection;
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          // The pair always gets the list seeded for this id, so it is never null.
          _tmpBetsCollection = _collectionBets.get(_tmpKey);
          _item = new SoccerBoosterCheckoutWithBets(_tmpCheckout,_tmpBetsCollection);
          _result.add(_item);
        }
        // Committing the read-only transaction ends it cleanly before the list is returned.
        this.db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Returns no converter classes. The converters used here are reached directly through their
   * INSTANCE singletons, so nothing has to be registered with the database for this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Turns each of the nine checkout statuses into its constant name for the status column. The
   * names must match __SoccerCheckoutStatus_stringToEnum exactly, or stored rows will fail to
   * read. A constant added to the enum but not to this switch reaches the default branch and
   * throws IllegalArgumentException.
   */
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
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  /**
   * Stores the market by name in the bets table. This switch and __Market_stringToEnum must stay
   * in step, with the same 32 constants in both.
   */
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
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  /**
   * Stores the outcome by name. Its 19 names must match __Outcome_stringToEnum; a mismatch makes
   * the bet unreadable.
   */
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
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  /**
   * Handles the eight bet statuses, which are separate from the checkout statuses even where names
   * repeat, for example ACCEPTED and REFUNDED.
   */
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
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  /**
   * Handles the three cash-out states. Callers reach this switch only for a non-null status.
   */
  private String __SoccerCashOutStatus_enumToString(@NonNull final SoccerCashOutStatus _value) {
    switch (_value) {
      case ACTIVE: return "ACTIVE";
      case DISABLED: return "DISABLED";
      case LOCKED: return "LOCKED";
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  /**
   * Handles the four bet results used by each of the three result columns in the lottery booster.
   */
  private String __SoccerBetResult_enumToString(@NonNull final SoccerBetResult _value) {
    switch (_value) {
      case UNKNOWN: return "UNKNOWN";
      case HAPPENED: return "HAPPENED";
      case DID_NOT_HAPPEN: return "DID_NOT_HAPPEN";
      case VOID: return "VOID";
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  /**
   * Reverses the checkout status mapping. Matching is exact and case-sensitive, so a stored "new"
   * instead of "NEW" throws IllegalArgumentException and fails the whole read.
   */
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
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  /**
   * Reverses the market mapping for the bets reader. An unknown stored name throws, which aborts
   * the read of every checkout in the current query.
   */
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
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  /**
   * Reverses the outcome mapping. The reader calls it only for a non-NULL outcome column.
   */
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
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  /**
   * Reverses the bet status mapping. The reader calls it without a NULL check, so a bet row must
   * carry a status.
   */
  private SoccerCheckoutBetStatus __SoccerCheckoutBetStatus_stringToEnum(
      @NonNull final String _value) {
    switch (_value) {
      case "UNKNOWN": return SoccerCheckoutBetStatus.UNKNOWN;
      case "ACCEPTED": return SoccerCheckoutBetStatus.ACCEPTED;
      case "ODD_CHANGED": return SoccerCheckoutBetStatus.ODD_CHANGED;
      case "REJECTED": return SoccerCheckoutBetStatus.REJECTED;
      case "CASHED_OUT": return SoccerCheckoutBetStatus.CASHED_OUT;
      case "CONFIRMING_ODD": return SoccerCheckoutBetStatus.CONFIRMING_ODD;
      case "PROCESSED": return SoccerCheckoutBetStatus.PROCESSED;
      case "REFUNDED": return SoccerCheckoutBetStatus.REFUNDED;
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  /**
   * Reverses the cash-out mapping. It is called only when the column holds a value.
   */
  private SoccerCashOutStatus __SoccerCashOutStatus_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "ACTIVE": return SoccerCashOutStatus.ACTIVE;
      case "DISABLED": return SoccerCashOutStatus.DISABLED;
      case "LOCKED": return SoccerCashOutStatus.LOCKED;
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  /**
   * Reverses the bet result mapping, and is used once for each non-NULL result column.
   */
  private SoccerBetResult __SoccerBetResult_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "UNKNOWN": return SoccerBetResult.UNKNOWN;
      case "HAPPENED": return SoccerBetResult.HAPPENED;
      case "DID_NOT_HAPPEN": return SoccerBetResult.DID_NOT_HAPPEN;
      case "VOID": return SoccerBetResult.VOID;
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  /**
   * Fills the lists in the given map with bet rows whose checkoutId is one of the map's keys. An
   * empty map returns at once without running a query. A checkout with no bets keeps the empty
   * list it came with, and the method returns nothing because it writes into the caller's lists.
   */
  private void __fetchRelationshipcheckoutsBoosterSoccerBetsAsjavaUtilArrayList(@NonNull final LongSparseArray<ArrayList<SoccerBoosterCheckoutBetEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are fetched in chunks that fit SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // For example, 2500 keys exceed the 999-parameter limit, so the helper splits them into
      // chunks of 999, 999 and 502 and calls this method once per chunk. Each of those calls then
      // takes the direct path below, and the lambda returns Unit because the helper expects a
      // Kotlin function.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipcheckoutsBoosterSoccerBetsAsjavaUtilArrayList(map);
        return Unit.INSTANCE;
      });
      // The chunked calls have already filled the map, so there is nothing left to do here.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The columns are listed by name instead of using *, which fixes the column order that the
    // hard-coded indices below rely on.
    _stringBuilder.append("SELECT `id`,`checkoutId`,`playerId`,`playerName`,`awayScore`,`homeScore`,`margin`,`market`,`outcome`,`total`,`odd`,`handicap`,`updatedOdd`,`prize`,`status`,`cashOutTransactionUuid`,`refundTransactionUuid`,`amount`,`cashOutAmount`,`cashOutMultiplier`,`cashOutStatus`,`cashedOutAmount`,`created`,`eventevent_info_id`,`eventleague`,`eventlocation`,`eventodds`,`eventminute`,`eventsecond`,`eventstart`,`eventstatus`,`eventsport`,`eventperiod`,`eventinplayOddsAvailable`,`eventupdateCount`,`eventfeatured`,`eventparticipants`,`eventcurrentScore`,`lottery_boosterdraw`,`lottery_boosternumber`,`lottery_boosterlotteryM1`,`lottery_boosterlotteryM2`,`lottery_boosterlotteryM3`,`lottery_boosterbetResult1`,`lottery_boosterbetResult2`,`lottery_boosterbetResult3` FROM `checkouts_booster_soccer_bets` WHERE `checkoutId` IN (");
    final int _inputSize = _map.size();
    // Adds one placeholder per key. With checkout ids 5, 7 and 9 the clause becomes IN (?,?,?),
    // and the keys are bound to positions 1, 2 and 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No other parameter comes before the IN list, so the argument count equals the key count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys come from the sparse array in ascending order, and that order fills the placeholders.
    // The order has no effect on which rows match.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Runs as a plain query with the copy flag off and no transaction of its own. The public
    // readers wrap it in their transactions.
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      // The checkout key column is looked up by name. A result of -1 means the column is missing,
      // and the method then returns, leaving every list as it was.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "checkoutId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed indices match the SELECT list position for position, from 0 to 45. Reordering
      // that list without updating these indices would read the wrong columns.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfCheckoutId = 1;
      final int _cursorIndexOfPlayerId = 2;
      final int _cursorIndexOfPlayerName = 3;
      final int _cursorIndexOfAwayScore = 4;
      final int _cursorIndexOfHomeScore = 5;
      final int _cursorIndexOfMargin = 6;
      final int _cursorIndexOfMarket = 7;
      final int _cursorIndexOfOutcome = 8;
      final int _cursorIndexOfTotal = 9;
      final int _cursorIndexOfOdd = 10;
      final int _cursorIndexOfHandicap = 11;
      final int _cursorIndexOfUpdatedOdd = 12;
      final int _cursorIndexOfPrize = 13;
      final int _cursorIndexOfStatus = 14;
      final int _cursorIndexOfCashOutTransactionUuid = 15;
      final int _cursorIndexOfRefundTransactionUuid = 16;
      final int _cursorIndexOfAmount = 17;
      final int _cursorIndexOfCashOutAmount = 18;
      final int _cursorIndexOfCashOutMultiplier = 19;
      final int _cursorIndexOfCashOutStatus = 20;
      final int _cursorIndexOfCashedOutAmount = 21;
      final int _cursorIndexOfCreated = 22;
      // The _1 suffix on the event id and event status indices keeps them apart from the bet's own
      // id and status indices.
      final int _cursorIndexOfId_1 = 23;
      final int _cursorIndexOfLeague = 24;
      final int _cursorIndexOfLocation = 25;
      final int _cursorIndexOfOdds = 26;
      final int _cursorIndexOfMinute = 27;
      final int _cursorIndexOfSecond = 28;
      final int _cursorIndexOfStart = 29;
      final int _cursorIndexOfStatus_1 = 30;
      final int _cursorIndexOfSport = 31;
      final int _cursorIndexOfPeriod = 32;
      final int _cursorIndexOfInplayOddsAvailable = 33;
      final int _cursorIndexOfUpdateCount = 34;
      final int _cursorIndexOfFeatured = 35;
      final int _cursorIndexOfParticipants = 36;
      final int _cursorIndexOfCurrentScore = 37;
      final int _cursorIndexOfDraw = 38;
      final int _cursorIndexOfNumber = 39;
      final int _cursorIndexOfLotteryM1 = 40;
      final int _cursorIndexOfLotteryM2 = 41;
      final int _cursorIndexOfLotteryM3 = 42;
      final int _cursorIndexOfBetResult1 = 43;
      final int _cursorIndexOfBetResult2 = 44;
      final int _cursorIndexOfBetResult3 = 45;
      while (_cursor.moveToNext()) {
        // The bet's checkoutId selects its target list. A null means the row belongs to no
        // requested checkout, so it is skipped.
        final ArrayList<SoccerBoosterCheckoutBetEntity> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final SoccerBoosterCheckoutBetEntity _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpCheckoutId;
          _tmpCheckoutId = _cursor.getLong(_cursorIndexOfCheckoutId);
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
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfMarket);
          // Market is read without a NULL check. The name must be one of the 32 known constants,
          // or IllegalArgumentException ends the read.
          _tmpMarket = __Market_stringToEnum(_tmp);
          final Outcome _tmpOutcome;
          if (_cursor.isNull(_cursorIndexOfOutcome)) {
            _tmpOutcome = null;
          } else {
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfOutcome);
            _tmpOutcome = __Outcome_stringToEnum(_tmp_1);
          }
          final Double _tmpTotal;
          if (_cursor.isNull(_cursorIndexOfTotal)) {
            _tmpTotal = null;
          } else {
            _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
          }
          final BigDecimal _tmpOdd;
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfOdd)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfOdd);
          }
          // Odd is required on read, unlike handicap, updated odd and prize just below.
          final BigDecimal _tmp_3 = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp_2);
          if (_tmp_3 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
          } else {
            _tmpOdd = _tmp_3;
          }
          final BigDecimal _tmpHandicap;
          final Long _tmp_4;
          if (_cursor.isNull(_cursorIndexOfHandicap)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getLong(_cursorIndexOfHandicap);
          }
          // Handicap, updated odd and prize accept null from the converter as is.
          _tmpHandicap = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp_4);
          final BigDecimal _tmpUpdatedOdd;
          final Long _tmp_5;
          if (_cursor.isNull(_cursorIndexOfUpdatedOdd)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getLong(_cursorIndexOfUpdatedOdd);
          }
          _tmpUpdatedOdd = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp_5);
          final BigDecimal _tmpPrize;
          final Long _tmp_6;
          if (_cursor.isNull(_cursorIndexOfPrize)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfPrize);
          }
          _tmpPrize = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp_6);
          final SoccerCheckoutBetStatus _tmpStatus;
          final String _tmp_7;
          _tmp_7 = _cursor.getString(_cursorIndexOfStatus);
          _tmpStatus = __SoccerCheckoutBetStatus_stringToEnum(_tmp_7);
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
          final BigDecimal _tmpAmount;
          final Long _tmp_8;
          if (_cursor.isNull(_cursorIndexOfAmount)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getLong(_cursorIndexOfAmount);
          }
          // The stake amount is required, while the cash-out figures that follow may be null.
          final BigDecimal _tmp_9 = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp_8);
          if (_tmp_9 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
          } else {
            _tmpAmount = _tmp_9;
          }
          final BigDecimal _tmpCashOutAmount;
          final Long _tmp_10;
          if (_cursor.isNull(_cursorIndexOfCashOutAmount)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getLong(_cursorIndexOfCashOutAmount);
          }
          _tmpCashOutAmount = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp_10);
          final BigDecimal _tmpCashOutMultiplier;
          final Long _tmp_11;
          if (_cursor.isNull(_cursorIndexOfCashOutMultiplier)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getLong(_cursorIndexOfCashOutMultiplier);
          }
          _tmpCashOutMultiplier = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp_11);
          final SoccerCashOutStatus _tmpCashOutStatus;
          if (_cursor.isNull(_cursorIndexOfCashOutStatus)) {
            _tmpCashOutStatus = null;
          } else {
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfCashOutStatus);
            _tmpCashOutStatus = __SoccerCashOutStatus_stringToEnum(_tmp_12);
          }
          final BigDecimal _tmpCashedOutAmount;
          final Long _tmp_13;
          if (_cursor.isNull(_cursorIndexOfCashedOutAmount)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _cursor.getLong(_cursorIndexOfCashedOutAmount);
          }
          _tmpCashedOutAmount = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp_13);
          final java.util.Date _tmpCreated;
          final Long _tmp_14;
          if (_cursor.isNull(_cursorIndexOfCreated)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _cursor.getLong(_cursorIndexOfCreated);
          }
          // The bet's creation time is required and throws when the converter yields null.
          final java.util.Date _tmp_15 = GeneralRoomConverters.INSTANCE.toDate(_tmp_14);
          if (_tmp_15 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          } else {
            _tmpCreated = _tmp_15;
          }
          final SoccerBoosterCheckoutBetEntity.EventInfo _tmpEvent;
          final int _tmpId_1;
          // The event id is read back with getInt, so the stored value is expected to fit in an
          // int.
          _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
          final SoccerLeagueEntity _tmpLeague;
          final String _tmp_16;
          _tmp_16 = _cursor.getString(_cursorIndexOfLeague);
          // Here toSoccerCheckout is the converter that yields the league entity. A null result
          // throws because the league is required.
          final SoccerLeagueEntity _tmp_17 = LotteryBaseRoomConverters.INSTANCE.toSoccerCheckout(_tmp_16);
          if (_tmp_17 == null) {
            throw new IllegalStateException("Expected NON-NULL 'com.belbetec.playerapp.base.db.entity.SoccerLeagueEntity', but it was NULL.");
          } else {
            _tmpLeague = _tmp_17;
          }
          final SoccerLocationEntity _tmpLocation;
          final String _tmp_18;
          if (_cursor.isNull(_cursorIndexOfLocation)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = _cursor.getString(_cursorIndexOfLocation);
          }
          // Location is optional and is passed to its converter even when the column is NULL.
          _tmpLocation = LotteryBaseRoomConverters.INSTANCE.toSoccerLocation(_tmp_18);
          final List<SportOddResponse> _tmpOdds;
          final String _tmp_19;
          _tmp_19 = _cursor.getString(_cursorIndexOfOdds);
          // Odds and participants are read without a NULL check and handed to their list
          // converters.
          _tmpOdds = LotteryBaseRoomConverters.INSTANCE.toSportOddList(_tmp_19);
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
          final java.util.Date _tmpStart;
          final Long _tmp_20;
          if (_cursor.isNull(_cursorIndexOfStart)) {
            _tmp_20 = null;
          } else {
            _tmp_20 = _cursor.getLong(_cursorIndexOfStart);
          }
          // The event start is required: a NULL column throws here even though the adapter can
          // write NULL.
          final java.util.Date _tmp_21 = GeneralRoomConverters.INSTANCE.toDate(_tmp_20);
          if (_tmp_21 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          } else {
            _tmpStart = _tmp_21;
          }
          final String _tmpStatus_1;
          // The event status is plain text and is read directly.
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
          final int _tmp_22;
          _tmp_22 = _cursor.getInt(_cursorIndexOfInplayOddsAvailable);
          // The value is stored as 1 or 0, and any non-zero value reads as true.
          _tmpInplayOddsAvailable = _tmp_22 != 0;
          final int _tmpUpdateCount;
          _tmpUpdateCount = _cursor.getInt(_cursorIndexOfUpdateCount);
          final Boolean _tmpFeatured;
          final Integer _tmp_23;
          if (_cursor.isNull(_cursorIndexOfFeatured)) {
            _tmp_23 = null;
          } else {
            _tmp_23 = _cursor.getInt(_cursorIndexOfFeatured);
          }
          if (_tmp_23 == null) {
            _tmpFeatured = null;
          } else {
            // A stored 1 gives true, 0 gives false, and NULL leaves featured null.
            _tmpFeatured = _tmp_23 != 0;
          }
          final List<SportParticipantEntity> _tmpParticipants;
          final String _tmp_24;
          _tmp_24 = _cursor.getString(_cursorIndexOfParticipants);
          _tmpParticipants = LotteryBaseRoomConverters.INSTANCE.toSportParticipantEntityList(_tmp_24);
          final SportScoreEntity _tmpCurrentScore;
          final String _tmp_25;
          if (_cursor.isNull(_cursorIndexOfCurrentScore)) {
            _tmp_25 = null;
          } else {
            _tmp_25 = _cursor.getString(_cursorIndexOfCurrentScore);
          }
          _tmpCurrentScore = LotteryBaseRoomConverters.INSTANCE.toSportParticipant(_tmp_25);
          // The event is built from positions 23 to 37 before the booster, in the order its
          // constructor takes them.
          _tmpEvent = new SoccerBoosterCheckoutBetEntity.EventInfo(_tmpId_1,_tmpLeague,_tmpLocation,_tmpOdds,_tmpMinute,_tmpSecond,_tmpStart,_tmpStatus_1,_tmpSport,_tmpPeriod,_tmpInplayOddsAvailable,_tmpUpdateCount,_tmpFeatured,_tmpParticipants,_tmpCurrentScore);
          final SoccerBoosterCheckoutBetEntity.LotteryBooster _tmpLotteryBooster;
          final SoccerBoosterCheckoutBetEntity.Draw _tmpDraw;
          final String _tmp_26;
          if (_cursor.isNull(_cursorIndexOfDraw)) {
            _tmp_26 = null;
          } else {
            _tmp_26 = _cursor.getString(_cursorIndexOfDraw);
          }
          // The draw is required even though its column may hold NULL, so a null from the
          // converter throws.
          final SoccerBoosterCheckoutBetEntity.Draw _tmp_27 = LotteryBaseRoomConverters.INSTANCE.toBoosterBetEntityDraw(_tmp_26);
          if (_tmp_27 == null) {
            throw new IllegalStateException("Expected NON-NULL 'com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterCheckoutBetEntity.Draw', but it was NULL.");
          } else {
            _tmpDraw = _tmp_27;
          }
          final String _tmpNumber;
          // The number is read without a NULL check.
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
          final BigDecimal _tmpLotteryM1;
          final Long _tmp_28;
          if (_cursor.isNull(_cursorIndexOfLotteryM1)) {
            _tmp_28 = null;
          } else {
            _tmp_28 = _cursor.getLong(_cursorIndexOfLotteryM1);
          }
          // Each of the three lottery multipliers throws when its value is missing.
          final BigDecimal _tmp_29 = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp_28);
          if (_tmp_29 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
          } else {
            _tmpLotteryM1 = _tmp_29;
          }
          final BigDecimal _tmpLotteryM2;
          final Long _tmp_30;
          if (_cursor.isNull(_cursorIndexOfLotteryM2)) {
            _tmp_30 = null;
          } else {
            _tmp_30 = _cursor.getLong(_cursorIndexOfLotteryM2);
          }
          final BigDecimal _tmp_31 = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp_30);
          if (_tmp_31 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
          } else {
            _tmpLotteryM2 = _tmp_31;
          }
          final BigDecimal _tmpLotteryM3;
          final Long _tmp_32;
          if (_cursor.isNull(_cursorIndexOfLotteryM3)) {
            _tmp_32 = null;
          } else {
            _tmp_32 = _cursor.getLong(_cursorIndexOfLotteryM3);
          }
          final BigDecimal _tmp_33 = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp_32);
          if (_tmp_33 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
          } else {
            _tmpLotteryM3 = _tmp_33;
          }
          final SoccerBetResult _tmpBetResult1;
          if (_cursor.isNull(_cursorIndexOfBetResult1)) {
            _tmpBetResult1 = null;
          } else {
            final String _tmp_34;
            _tmp_34 = _cursor.getString(_cursorIndexOfBetResult1);
            // A bet result stays null when its column is NULL; otherwise it must be one of the
            // four known names.
            _tmpBetResult1 = __SoccerBetResult_stringToEnum(_tmp_34);
          }
          final SoccerBetResult _tmpBetResult2;
          if (_cursor.isNull(_cursorIndexOfBetResult2)) {
            _tmpBetResult2 = null;
          } else {
            final String _tmp_35;
            _tmp_35 = _cursor.getString(_cursorIndexOfBetResult2);
            _tmpBetResult2 = __SoccerBetResult_stringToEnum(_tmp_35);
          }
          final SoccerBetResult _tmpBetResult3;
          if (_cursor.isNull(_cursorIndexOfBetResult3)) {
            _tmpBetResult3 = null;
          } else {
            final String _tmp_36;
            _tmp_36 = _cursor.getString(_cursorIndexOfBetResult3);
            _tmpBetResult3 = __SoccerBetResult_stringToEnum(_tmp_36);
          }
          // The booster and the event are nested into the bet in the constructor's parameter
          // order, which mirrors the column order.
          _tmpLotteryBooster = new SoccerBoosterCheckoutBetEntity.LotteryBooster(_tmpDraw,_tmpNumber,_tmpLotteryM1,_tmpLotteryM2,_tmpLotteryM3,_tmpBetResult1,_tmpBetResult2,_tmpBetResult3);
          _item_1 = new SoccerBoosterCheckoutBetEntity(_tmpId,_tmpCheckoutId,_tmpPlayerId,_tmpPlayerName,_tmpAwayScore,_tmpHomeScore,_tmpMargin,_tmpMarket,_tmpOutcome,_tmpTotal,_tmpOdd,_tmpHandicap,_tmpUpdatedOdd,_tmpPrize,_tmpStatus,_tmpCashOutTransactionUuid,_tmpRefundTransactionUuid,_tmpAmount,_tmpCashOutAmount,_tmpCashOutMultiplier,_tmpCashOutStatus,_tmpCashedOutAmount,_tmpCreated,_tmpEvent,_tmpLotteryBooster);
          // Adds the bet to the caller's list object in place, which is how the read methods
          // receive bets without a return value.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closes the cursor on every path out of the method, including the early return when the key
      // column is missing and any exception a converter throws.
      _cursor.close();
    }
  }
}
