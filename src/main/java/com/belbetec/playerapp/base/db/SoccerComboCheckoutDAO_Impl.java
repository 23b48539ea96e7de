/*
 * Stores and loads soccer combo checkouts in two SQLite tables through Room: one row per checkout
 * in checkouts_soccer_combo, and one row per bet in checkouts_soccer_combo_bets, linked by the
 * bet's checkoutId. Writes go through two insertion adapters that copy entity getters into
 * numbered statement parameters. Money and date values pass through GeneralRoomConverters, and
 * enums are stored as their constant names. Each read runs the checkout query, collects checkout
 * ids in a first cursor pass, loads the matching bets with one IN query (split into chunks when
 * large), then builds each checkout on a second pass and attaches its bet list. The enum to-string
 * and from-string helpers at the bottom must stay in step, because the text written by one is
 * parsed back by the other.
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

import com.belbetec.common.api.model.Outcome;
import com.belbetec.common.api.model.SoccerBetResult;
import com.belbetec.common.api.model.SoccerCheckoutStatus;
import com.belbetec.common.config.Market;
import com.belbetec.common.db.GeneralRoomConverters;
import com.belbetec.playerapp.base.api.model.soccer.SoccerCashOutStatus;
import com.belbetec.playerapp.base.db.entity.ComboInsuranceEntity;
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus;
import com.belbetec.playerapp.base.db.entity.SoccerComboCheckoutBetEntity;
import com.belbetec.playerapp.base.db.entity.SoccerComboCheckoutDetailsEntity;
import com.belbetec.playerapp.base.db.entity.SoccerComboCheckoutWithBets;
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
 * Implements the SoccerComboCheckoutDAO contract on a RoomDatabase. Every public method blocks the
 * calling thread. Apart from the database handle, the only state shared between calls is the
 * reusable delete statement and the two insertion adapters, all built once in the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SoccerComboCheckoutDAO_Impl implements SoccerComboCheckoutDAO {
  // Database all statements run against. Transactions are opened and closed on it directly, so a
  // nested call from inside another transaction joins that outer transaction rather than
  // committing on its own.
  private final RoomDatabase db;

  // Writes one SoccerComboCheckoutDetailsEntity per call into checkouts_soccer_combo, including
  // the five embedded insurance columns. Used by saveCheckout.
  private final EntityInsertionAdapter<SoccerComboCheckoutDetailsEntity> __insertionAdapterOfSoccerComboCheckoutDetailsEntity;

  // Writes SoccerComboCheckoutBetEntity rows, together with their flattened event columns, into
  // checkouts_soccer_combo_bets. saveCheckout hands it a whole list in one call.
  private final EntityInsertionAdapter<SoccerComboCheckoutBetEntity> __insertionAdapterOfSoccerComboCheckoutBetEntity;

  // Compiled once and reused by deleteAll through acquire and release, so repeated deletes do not
  // re-prepare the SQL.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the two insert adapters and the delete statement up front. Each captures the database
  // passed in, so this DAO must be created with the same RoomDatabase it will query.
  public SoccerComboCheckoutDAO_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfSoccerComboCheckoutDetailsEntity = new EntityInsertionAdapter<SoccerComboCheckoutDetailsEntity>(__db) {
      @Override
      protected String createQuery() {
        // Twenty-four columns and twenty-four placeholders. The bind method below fills them
        // strictly by position, so reordering a column here without moving its bindX index would
        // store values under the wrong column. OR REPLACE means a checkout whose id already exists
        // overwrites the old row instead of failing.
        return "INSERT OR REPLACE INTO `checkouts_soccer_combo` (`id`,`amount`,`betTransactionId`,`betsInCombo`,`betsToWin`,`cashOutAmount`,`cashOutMultiplier`,`cashOutStatus`,`cashOutTransactionUuid`,`cashedOutAmount`,`odd`,`prize`,`refundTransactionUuid`,`status`,`winTransactionUuid`,`created`,`refundAmount`,`refundFactor`,`refundReason`,`combo_insurance_id`,`optionId`,`refundAvailable`,`insurancePrice`,`insurance_refund_factor`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SoccerComboCheckoutDetailsEntity value) {
        // The id is bound as a primitive long with no null branch, so the entity must always carry
        // an id. An existing id turns this insert into a replace.
        stmt.bindLong(1, value.getId());
        final GeneralRoomConverters _converter = GeneralRoomConverters.INSTANCE;
        // The amount goes through the BigDecimal converter. A null result writes SQL NULL, but
        // every read path below throws if amount comes back NULL, so callers must supply it.
        final Long _tmp = GeneralRoomConverters.fromBigDecimal(value.getAmount());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        // betTransactionId is an optional Long, so a checkout saved before the bet transaction
        // exists stores NULL here and reads back as null.
        if (value.getBetTransactionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getBetTransactionId());
        }
        // betsInCombo and betsToWin are primitive ints widened to long for the statement. They are
        // never NULL and read back with getInt.
        stmt.bindLong(4, value.getBetsInCombo());
        stmt.bindLong(5, value.getBetsToWin());
        final GeneralRoomConverters _converter_1 = GeneralRoomConverters.INSTANCE;
        // Cash-out amount and multiplier (next block) are optional. A null from the converter
        // stores NULL, and the readers map NULL back to a null BigDecimal without throwing.
        final Long _tmp_1 = GeneralRoomConverters.fromBigDecimal(value.getCashOutAmount());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        final GeneralRoomConverters _converter_2 = GeneralRoomConverters.INSTANCE;
        final Long _tmp_2 = GeneralRoomConverters.fromBigDecimal(value.getCashOutMultiplier());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        // The cash-out status is bound with no null check. A null status fails inside the switch
        // of soccerCashOutStatusToString with a NullPointerException before anything is written,
        // and that also aborts the surrounding saveCheckout transaction.
        final String _tmp_3 = soccerCashOutStatusToString(value.getCashOutStatus());
        stmt.bindString(8, _tmp_3);
        if (value.getCashOutTransactionUuid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCashOutTransactionUuid());
        }
        final GeneralRoomConverters _converter_3 = GeneralRoomConverters.INSTANCE;
        final Long _tmp_4 = GeneralRoomConverters.fromBigDecimal(value.getCashedOutAmount());
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_4);
        }
        final GeneralRoomConverters _converter_4 = GeneralRoomConverters.INSTANCE;
        // Unlike cash-out amounts, odd and prize (next block) are required on read. Storing a null
        // here succeeds, but loading the row later throws IllegalStateException.
        final Long _tmp_5 = GeneralRoomConverters.fromBigDecimal(value.getOdd());
        if (_tmp_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_5);
        }
        final GeneralRoomConverters _converter_5 = GeneralRoomConverters.INSTANCE;
        final Long _tmp_6 = GeneralRoomConverters.fromBigDecimal(value.getPrize());
        if (_tmp_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_6);
        }
        if (value.getRefundTransactionUuid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRefundTransactionUuid());
        }
        // Checkout status is stored as the enum constant's name, for example ACCEPTED becomes the
        // text "ACCEPTED", and is parsed back by soccerCheckoutStatusFromString.
        final String _tmp_7 = soccerCheckoutStatusToString(value.getStatus());
        stmt.bindString(14, _tmp_7);
        if (value.getWinTransactionUuid() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getWinTransactionUuid());
        }
        final GeneralRoomConverters _converter_6 = GeneralRoomConverters.INSTANCE;
        // Creation time passes through the Date converter. getCheckoutsForPeriod filters on this
        // stored long, so the numbers callers pass there must be in whatever unit this converter
        // produces.
        final Long _tmp_8 = GeneralRoomConverters.fromDate(value.getCreated());
        if (_tmp_8 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_8);
        }
        final GeneralRoomConverters _converter_7 = GeneralRoomConverters.INSTANCE;
        final Long _tmp_9 = GeneralRoomConverters.fromBigDecimal(value.getRefundAmount());
        if (_tmp_9 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_9);
        }
        final GeneralRoomConverters _converter_8 = GeneralRoomConverters.INSTANCE;
        // The checkout's own refundFactor lands in column 18. The insurance refund factor is a
        // separate column, insurance_refund_factor, bound at index 24 below.
        final Long _tmp_10 = GeneralRoomConverters.fromBigDecimal(value.getRefundFactor());
        if (_tmp_10 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_10);
        }
        if (value.getRefundReason() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRefundReason());
        }
        // Insurance is embedded in the checkout row rather than held in its own table. When
        // present, its five fields fill columns 20 to 24; when absent, the else branch writes NULL
        // to all five.
        final ComboInsuranceEntity _tmpInsurance = value.getInsurance();
        if (_tmpInsurance != null) {
          // The insurance id is a primitive long and is always bound when insurance exists.
          // Because of that, a stored insurance never has all five columns NULL, which is what the
          // readers use to tell "no insurance" apart.
          stmt.bindLong(20, _tmpInsurance.getId());
          if (_tmpInsurance.getOptionId() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpInsurance.getOptionId());
          }
          // Maps the nullable Boolean to three states: true becomes 1, false becomes 0, and null
          // becomes SQL NULL, so "unknown" survives the round trip instead of turning into false.
          final Integer _tmp_11;
          if (_tmpInsurance.getRefundAvailable() == null) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _tmpInsurance.getRefundAvailable() ? 1 : 0;
          }
          if (_tmp_11 == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindLong(22, _tmp_11);
          }
          final GeneralRoomConverters _converter_9 = GeneralRoomConverters.INSTANCE;
          final Long _tmp_12 = GeneralRoomConverters.fromBigDecimal(_tmpInsurance.getInsurancePrice());
          if (_tmp_12 == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindLong(23, _tmp_12);
          }
          final GeneralRoomConverters _converter_10 = GeneralRoomConverters.INSTANCE;
          final Long _tmp_13 = GeneralRoomConverters.fromBigDecimal(_tmpInsurance.getRefundFactor());
          if (_tmp_13 == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindLong(24, _tmp_13);
          }
        } else {
          // No insurance: all five columns are set to NULL. The readers check exactly these five
          // for NULL to rebuild a null insurance, so every one of them must be cleared here.
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
      }
    };
    this.__insertionAdapterOfSoccerComboCheckoutBetEntity = new EntityInsertionAdapter<SoccerComboCheckoutBetEntity>(__db) {
      @Override
      protected String createQuery() {
        // Twenty-six columns. The event fields are flattened into this row under an "event"
        // prefix, for example event.getLeague() goes to eventleague. The relation query in the
        // fetch helper selects the same columns in the same order and reads them by fixed index.
        return "INSERT OR REPLACE INTO `checkouts_soccer_combo_bets` (`id`,`checkoutId`,`odd`,`updatedOdd`,`playerId`,`playerName`,`awayScore`,`homeScore`,`margin`,`market`,`outcome`,`total`,`handicap`,`status`,`result`,`eventevent_info_id`,`eventleague`,`eventlocation`,`eventminute`,`eventsecond`,`eventstart`,`eventstatus`,`eventsport`,`eventperiod`,`eventparticipants`,`eventcurrentScore`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SoccerComboCheckoutBetEntity value) {
        // checkoutId is the link back to checkouts_soccer_combo.id. The read paths group bets by
        // this value, so a bet saved with a checkoutId that has no checkout row is never returned.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCheckoutId());
        final GeneralRoomConverters _converter = GeneralRoomConverters.INSTANCE;
        // A bet's odd may be written as NULL here, but the fetch helper throws when it reads a
        // NULL odd, so every saved bet needs one. updatedOdd below is genuinely optional.
        final Long _tmp = GeneralRoomConverters.fromBigDecimal(value.getOdd());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final GeneralRoomConverters _converter_1 = GeneralRoomConverters.INSTANCE;
        final Long _tmp_1 = GeneralRoomConverters.fromBigDecimal(value.getUpdatedOdd());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        if (value.getPlayerId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlayerId());
        }
        if (value.getPlayerName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPlayerName());
        }
        // Scores and margin are optional Integers. Each null check writes SQL NULL so that the
        // reader's isNull branch can restore null instead of 0.
        if (value.getAwayScore() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getAwayScore());
        }
        if (value.getHomeScore() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getHomeScore());
        }
        if (value.getMargin() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getMargin());
        }
        // Market is mandatory. A null market throws inside the switch of marketToString, and the
        // stored name must be one that marketFromString accepts.
        final String _tmp_2 = marketToString(value.getMarket());
        stmt.bindString(10, _tmp_2);
        // Outcome is optional, so it is converted only when present. The reader likewise parses it
        // only when the column is not NULL.
        if (value.getOutcome() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, outcomeToString(value.getOutcome()));
        }
        if (value.getTotal() == null) {
          stmt.bindNull(12);
        } else {
          // total is the only column stored as a floating-point double rather than through a
          // converter. It reads back with getDouble, so it keeps double precision rather than
          // BigDecimal scale.
          stmt.bindDouble(12, value.getTotal());
        }
        final GeneralRoomConverters _converter_2 = GeneralRoomConverters.INSTANCE;
        final Long _tmp_4 = GeneralRoomConverters.fromBigDecimal(value.getHandicap());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_4);
        }
        // Bet status is required and written by name; result, in the next block, is optional and
        // converted only when non-null.
        final String _tmp_5 = soccerCheckoutBetStatusToString(value.getStatus());
        stmt.bindString(14, _tmp_5);
        if (value.getResult() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, soccerBetResultToString(value.getResult()));
        }
        // The event is embedded, and getId() is called on it right away, so a bet with a null
        // event fails with a NullPointerException partway through the bind.
        final SoccerComboCheckoutBetEntity.EventInfo _tmpEvent = value.getEvent();
        stmt.bindLong(16, _tmpEvent.getId());
        final LotteryBaseRoomConverters _converter_3 = LotteryBaseRoomConverters.INSTANCE;
        // The league string is bound without a null check. bindString on the Android statement
        // rejects null, so the converter must return text for every league the entity holds.
        final String _tmp_7 = LotteryBaseRoomConverters.fromSoccerLeague(_tmpEvent.getLeague());
        stmt.bindString(17, _tmp_7);
        final LotteryBaseRoomConverters _converter_4 = LotteryBaseRoomConverters.INSTANCE;
        // Location can be absent. When the converter returns null, NULL is stored, and the reader
        // passes that null back into toSoccerLocation.
        final String _tmp_8 = LotteryBaseRoomConverters.fromSoccerLocation(_tmpEvent.getLocation());
        if (_tmp_8 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_8);
        }
        if (_tmpEvent.getMinute() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmpEvent.getMinute());
        }
        if (_tmpEvent.getSecond() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmpEvent.getSecond());
        }
        final GeneralRoomConverters _converter_5 = GeneralRoomConverters.INSTANCE;
        final Long _tmp_9 = GeneralRoomConverters.fromDate(_tmpEvent.getStart());
        if (_tmp_9 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_9);
        }
        // Event status is bound with no null branch, so the event must always carry a status
        // string. The reader calls getString on it unconditionally.
        stmt.bindString(22, _tmpEvent.getStatus());
        if (_tmpEvent.getSport() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmpEvent.getSport());
        }
        if (_tmpEvent.getPeriod() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmpEvent.getPeriod());
        }
        final LotteryBaseRoomConverters _converter_6 = LotteryBaseRoomConverters.INSTANCE;
        // Participants are serialized to one string column and bound without a null check, so the
        // converter must produce text even for an empty participant list.
        final String _tmp_10 = LotteryBaseRoomConverters.fromSportParticipantEntityList(_tmpEvent.getParticipants());
        stmt.bindString(25, _tmp_10);
        final LotteryBaseRoomConverters _converter_7 = LotteryBaseRoomConverters.INSTANCE;
        // Current score is optional. fromSportParticipant may return null, which stores NULL, and
        // the reader turns it back through toSportParticipant.
        final String _tmp_11 = LotteryBaseRoomConverters.fromSportParticipant(_tmpEvent.getCurrentScore());
        if (_tmp_11 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_11);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the checkouts table only; this statement names no other table. Rows in
        // checkouts_soccer_combo_bets are not mentioned here.
        final String _query = "DELETE FROM checkouts_soccer_combo";
        return _query;
      }
    };
  }

  // Inserts or replaces one checkout and its bets atomically. If either insert throws,
  // setTransactionSuccessful is skipped and endTransaction rolls both back. Bets of an existing
  // checkout that are missing from the new list stay in the table, because this call only inserts
  // or replaces by bet id.
  @Override
  public void saveCheckout(final SoccerComboCheckoutDetailsEntity checkout,
      final List<SoccerComboCheckoutBetEntity> bets) {
    // Fails fast when called from a thread holding a suspending Room transaction, where a blocking
    // transaction here could not join it.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The checkout is written before its bets, so while the transaction is open a bet row never
      // exists without its parent row.
      __insertionAdapterOfSoccerComboCheckoutDetailsEntity.insert(checkout);
      __insertionAdapterOfSoccerComboCheckoutBetEntity.insert(bets);
      // Without this call, endTransaction would roll back even when both inserts succeeded.
      db.setTransactionSuccessful();
    } finally {
      // Commits if the transaction was marked successful, otherwise rolls back. It runs in finally
      // so an exception from an insert still ends the transaction.
      db.endTransaction();
    }
  }

  // Removes every checkout row in one transaction and returns nothing. The count returned by
  // executeUpdateDelete is discarded.
  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. The outer finally must release it even when the delete
    // or the transaction throws, or later callers would not get it back for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      // Returns the statement to the SharedSQLiteStatement so the next deleteAll reuses it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Loads every checkout with its bets. It returns an empty list, not null, when the table is
  // empty, and every checkout gets a bet list, which is empty when it has no bets.
  @Override
  public List<SoccerComboCheckoutWithBets> getCheckouts() {
    final String _sql = "SELECT * FROM checkouts_soccer_combo";
    // Borrows a pooled query object with zero bind arguments. It is returned to the pool by
    // release() in the inner finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // The checkout query and the bet query run inside one transaction, so both read the same
    // database state. A write between them could otherwise pair checkouts with bets from a
    // different moment.
    db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(db, _statement, true, null);
      try {
        // Column positions are looked up by name once per call. getColumnIndexOrThrow fails
        // immediately if the table lacks a column this mapping expects, rather than reading the
        // wrong column.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
        final int _cursorIndexOfBetTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "betTransactionId");
        final int _cursorIndexOfBetsInCombo = CursorUtil.getColumnIndexOrThrow(_cursor, "betsInCombo");
        final int _cursorIndexOfBetsToWin = CursorUtil.getColumnIndexOrThrow(_cursor, "betsToWin");
        final int _cursorIndexOfCashOutAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "cashOutAmount");
        final int _cursorIndexOfCashOutMultiplier = CursorUtil.getColumnIndexOrThrow(_cursor, "cashOutMultiplier");
        final int _cursorIndexOfCashOutStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cashOutStatus");
        final int _cursorIndexOfCashOutTransactionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "cashOutTransactionUuid");
        final int _cursorIndexOfCashedOutAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "cashedOutAmount");
        final int _cursorIndexOfOdd = CursorUtil.getColumnIndexOrThrow(_cursor, "odd");
        final int _cursorIndexOfPrize = CursorUtil.getColumnIndexOrThrow(_cursor, "prize");
        final int _cursorIndexOfRefundTransactionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "refundTransactionUuid");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfWinTransactionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "winTransactionUuid");
        final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
        final int _cursorIndexOfRefundAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "refundAmount");
        final int _cursorIndexOfRefundFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "refundFactor");
        final int _cursorIndexOfRefundReason = CursorUtil.getColumnIndexOrThrow(_cursor, "refundReason");
        // The embedded insurance id and refund factor use the distinct column names
        // combo_insurance_id and insurance_refund_factor, so they do not clash with the checkout's
        // own id and refundFactor columns.
        final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "combo_insurance_id");
        final int _cursorIndexOfOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "optionId");
        final int _cursorIndexOfRefundAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "refundAvailable");
        final int _cursorIndexOfInsurancePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "insurancePrice");
        final int _cursorIndexOfRefundFactor_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "insurance_refund_factor");
        // Maps each checkout id to the list that will receive its bets. It is filled with empty
        // lists in the first pass, then populated by the relation fetch.
        final LongSparseArray<ArrayList<SoccerComboCheckoutBetEntity>> _collectionBets = new LongSparseArray<ArrayList<SoccerComboCheckoutBetEntity>>();
        while(_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          // The containsKey guard keeps the first list if an id repeats, so one list object is
          // shared by every row with that id.
          if (!_collectionBets.containsKey(_tmpKey)) {
            _collectionBets.put(_tmpKey, new ArrayList<SoccerComboCheckoutBetEntity>());
          }
        }
        // Rewinds to before the first row. Without this, the second loop's moveToNext would find
        // the cursor already past the end and return no checkouts.
        _cursor.moveToPosition(-1);
        // Fills the lists in _collectionBets with bets whose checkoutId matches a collected id.
        // This must happen before the second pass, which reads the lists out.
        __fetchRelationshipcheckoutsSoccerComboBetsAscomBelbetecPlayerappBaseDbEntitySoccerComboCheckoutBetEntity(_collectionBets);
        // Sizes the result to the row count, one SoccerComboCheckoutWithBets per checkout row.
        final List<SoccerComboCheckoutWithBets> _result = new ArrayList<SoccerComboCheckoutWithBets>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final SoccerComboCheckoutDetailsEntity _item;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final BigDecimal _tmpAmount;
          final Long _tmp;
          // Checks for NULL first because getLong would return 0 for a NULL column. That would
          // give a zero amount instead of the null that triggers the required-value check.
          if (_cursor.isNull(_cursorIndexOfAmount)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfAmount);
          }
          final GeneralRoomConverters _converter = GeneralRoomConverters.INSTANCE;
          final BigDecimal _tmp_1 = GeneralRoomConverters.toBigDecimal(_tmp);
          // amount is mandatory: a NULL column, or a converter that maps the stored long to null,
          // aborts the whole read with IllegalStateException. The transaction then ends without
          // being marked successful.
          if (_tmp_1 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
          } else {
            _tmpAmount = _tmp_1;
          }
          final Long _tmpBetTransactionId;
          if (_cursor.isNull(_cursorIndexOfBetTransactionId)) {
            _tmpBetTransactionId = null;
          } else {
            _tmpBetTransactionId = _cursor.getLong(_cursorIndexOfBetTransactionId);
          }
          final int _tmpBetsInCombo;
          _tmpBetsInCombo = _cursor.getInt(_cursorIndexOfBetsInCombo);
          final int _tmpBetsToWin;
          _tmpBetsToWin = _cursor.getInt(_cursorIndexOfBetsToWin);
          final BigDecimal _tmpCashOutAmount;
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfCashOutAmount)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfCashOutAmount);
          }
          final GeneralRoomConverters _converter_1 = GeneralRoomConverters.INSTANCE;
          // Cash-out amount is optional, so the converter's null result is kept as is, with no
          // exception.
          _tmpCashOutAmount = GeneralRoomConverters.toBigDecimal(_tmp_2);
          final BigDecimal _tmpCashOutMultiplier;
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfCashOutMultiplier)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfCashOutMultiplier);
          }
          final GeneralRoomConverters _converter_2 = GeneralRoomConverters.INSTANCE;
          _tmpCashOutMultiplier = GeneralRoomConverters.toBigDecimal(_tmp_3);
          final SoccerCashOutStatus _tmpCashOutStatus;
          final String _tmp_4;
          // cashOutStatus is read without an isNull check. A NULL or unrecognised text makes
          // soccerCashOutStatusFromString throw, ending the whole list load.
          _tmp_4 = _cursor.getString(_cursorIndexOfCashOutStatus);
          _tmpCashOutStatus = soccerCashOutStatusFromString(_tmp_4);
          final String _tmpCashOutTransactionUuid;
          if (_cursor.isNull(_cursorIndexOfCashOutTransactionUuid)) {
            _tmpCashOutTransactionUuid = null;
          } else {
            _tmpCashOutTransactionUuid = _cursor.getString(_cursorIndexOfCashOutTransactionUuid);
          }
          final BigDecimal _tmpCashedOutAmount;
          final Long _tmp_5;
          if (_cursor.isNull(_cursorIndexOfCashedOutAmount)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getLong(_cursorIndexOfCashedOutAmount);
          }
          final GeneralRoomConverters _converter_3 = GeneralRoomConverters.INSTANCE;
          _tmpCashedOutAmount = GeneralRoomConverters.toBigDecimal(_tmp_5);
          final BigDecimal _tmpOdd;
          final Long _tmp_6;
          if (_cursor.isNull(_cursorIndexOfOdd)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfOdd);
          }
          final GeneralRoomConverters _converter_4 = GeneralRoomConverters.INSTANCE;
          final BigDecimal _tmp_7 = GeneralRoomConverters.toBigDecimal(_tmp_6);
          // odd and, in the next block, prize are required on read even though the insert adapter
          // would accept nulls for them.
          if (_tmp_7 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
          } else {
            _tmpOdd = _tmp_7;
          }
          final BigDecimal _tmpPrize;
          final Long _tmp_8;
          if (_cursor.isNull(_cursorIndexOfPrize)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getLong(_cursorIndexOfPrize);
          }
          final GeneralRoomConverters _converter_5 = GeneralRoomConverters.INSTANCE;
          final BigDecimal _tmp_9 = GeneralRoomConverters.toBigDecimal(_tmp_8);
          if (_tmp_9 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
          } else {
            _tmpPrize = _tmp_9;
          }
          final String _tmpRefundTransactionUuid;
          if (_cursor.isNull(_cursorIndexOfRefundTransactionUuid)) {
            _tmpRefundTransactionUuid = null;
          } else {
            _tmpRefundTransactionUuid = _cursor.getString(_cursorIndexOfRefundTransactionUuid);
          }
          final SoccerCheckoutStatus _tmpStatus;
          final String _tmp_10;
          _tmp_10 = _cursor.getString(_cursorIndexOfStatus);
          _tmpStatus = soccerCheckoutStatusFromString(_tmp_10);
          final String _tmpWinTransactionUuid;
          if (_cursor.isNull(_cursorIndexOfWinTransactionUuid)) {
            _tmpWinTransactionUuid = null;
          } else {
            _tmpWinTransactionUuid = _cursor.getString(_cursorIndexOfWinTransactionUuid);
          }
          final Date _tmpCreated;
          final Long _tmp_11;
          if (_cursor.isNull(_cursorIndexOfCreated)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getLong(_cursorIndexOfCreated);
          }
          final GeneralRoomConverters _converter_6 = GeneralRoomConverters.INSTANCE;
          final Date _tmp_12 = GeneralRoomConverters.toDate(_tmp_11);
          // A checkout without a creation time cannot be loaded; the NULL check on created throws
          // here.
          if (_tmp_12 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          } else {
            _tmpCreated = _tmp_12;
          }
          final BigDecimal _tmpRefundAmount;
          final Long _tmp_13;
          if (_cursor.isNull(_cursorIndexOfRefundAmount)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _cursor.getLong(_cursorIndexOfRefundAmount);
          }
          final GeneralRoomConverters _converter_7 = GeneralRoomConverters.INSTANCE;
          _tmpRefundAmount = GeneralRoomConverters.toBigDecimal(_tmp_13);
          final BigDecimal _tmpRefundFactor;
          final Long _tmp_14;
          if (_cursor.isNull(_cursorIndexOfRefundFactor)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _cursor.getLong(_cursorIndexOfRefundFactor);
          }
          final GeneralRoomConverters _converter_8 = GeneralRoomConverters.INSTANCE;
          _tmpRefundFactor = GeneralRoomConverters.toBigDecimal(_tmp_14);
          final String _tmpRefundReason;
          if (_cursor.isNull(_cursorIndexOfRefundReason)) {
            _tmpRefundReason = null;
          } else {
            _tmpRefundReason = _cursor.getString(_cursorIndexOfRefundReason);
          }
          final ComboInsuranceEntity _tmpInsurance;
          // Insurance counts as absent only when all five embedded columns are NULL. For example,
          // a row with combo_insurance_id 7 and the other four NULL still builds
          // ComboInsuranceEntity(7, null, null, null, null).
          if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfOptionId) && _cursor.isNull(_cursorIndexOfRefundAvailable) && _cursor.isNull(_cursorIndexOfInsurancePrice) && _cursor.isNull(_cursorIndexOfRefundFactor_1)) {
            _tmpInsurance = null;
          } else {
            final long _tmpId_1;
            _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
            final String _tmpOptionId;
            if (_cursor.isNull(_cursorIndexOfOptionId)) {
              _tmpOptionId = null;
            } else {
              _tmpOptionId = _cursor.getString(_cursorIndexOfOptionId);
            }
            final Boolean _tmpRefundAvailable;
            final Integer _tmp_15;
            if (_cursor.isNull(_cursorIndexOfRefundAvailable)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getInt(_cursorIndexOfRefundAvailable);
            }
            // Any non-zero stored integer reads as true, so 1 or 2 gives true, 0 gives false, and
            // NULL stays null.
            _tmpRefundAvailable = _tmp_15 == null ? null : _tmp_15 != 0;
            final BigDecimal _tmpInsurancePrice;
            final Long _tmp_16;
            if (_cursor.isNull(_cursorIndexOfInsurancePrice)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getLong(_cursorIndexOfInsurancePrice);
            }
            final GeneralRoomConverters _converter_9 = GeneralRoomConverters.INSTANCE;
            _tmpInsurancePrice = GeneralRoomConverters.toBigDecimal(_tmp_16);
            final BigDecimal _tmpRefundFactor_1;
            final Long _tmp_17;
            if (_cursor.isNull(_cursorIndexOfRefundFactor_1)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getLong(_cursorIndexOfRefundFactor_1);
            }
            final GeneralRoomConverters _converter_10 = GeneralRoomConverters.INSTANCE;
            _tmpRefundFactor_1 = GeneralRoomConverters.toBigDecimal(_tmp_17);
            _tmpInsurance = new ComboInsuranceEntity(_tmpId_1,_tmpOptionId,_tmpRefundAvailable,_tmpInsurancePrice,_tmpRefundFactor_1);
          }
          // Constructor arguments follow the entity's parameter order, not the column order.
          // Insurance comes after created and before the refund fields, so adding a column means
          // checking both orders.
          _item = new SoccerComboCheckoutDetailsEntity(_tmpId,_tmpAmount,_tmpBetTransactionId,_tmpBetsInCombo,_tmpBetsToWin,_tmpCashOutAmount,_tmpCashOutMultiplier,_tmpCashOutStatus,_tmpCashOutTransactionUuid,_tmpCashedOutAmount,_tmpOdd,_tmpPrize,_tmpRefundTransactionUuid,_tmpStatus,_tmpWinTransactionUuid,_tmpCreated,_tmpInsurance,_tmpRefundAmount,_tmpRefundFactor,_tmpRefundReason);
          // Looks up the bet list by this row's id. Because the first pass created a list for
          // every id, this lookup finds a list for every row.
          final ArrayList<SoccerComboCheckoutBetEntity> _tmpBetsCollection = _collectionBets.get(_cursor.getLong(_cursorIndexOfId));
          _result.add(new SoccerComboCheckoutWithBets(_item,_tmpBetsCollection));
        }
        // Marked successful even though nothing was written, so endTransaction commits instead of
        // rolling back a read-only transaction.
        db.setTransactionSuccessful();
        return _result;
      } finally {
        // Closes the cursor and returns the pooled query on both success and exception.
        _cursor.close();
        _statement.release();
      }
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public SoccerComboCheckoutWithBets getCheckoutById(final String id) {
    final String _sql = "SELECT * FROM checkouts_soccer_combo WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id arrives as a String and is bound as text against the id column. SQLite compares it
    // under the column's type affinity.
    _statement.bindString(_argIndex, id);
    db.assertNotSuspendingTransaction();
    // The cursor is opened outside any beginTransaction; each of the two queries runs as its own
    // statement.
    final Cursor _cursor = DBUtil.query(db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfBetTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "betTransactionId");
      final int _cursorIndexOfBetsInCombo = CursorUtil.getColumnIndexOrThrow(_cursor, "betsInCombo");
      final int _cursorIndexOfBetsToWin = CursorUtil.getColumnIndexOrThrow(_cursor, "betsToWin");
      final int _cursorIndexOfCashOutAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "cashOutAmount");
      final int _cursorIndexOfCashOutMultiplier = CursorUtil.getColumnIndexOrThrow(_cursor, "cashOutMultiplier");
      final int _cursorIndexOfCashOutStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cashOutStatus");
      final int _cursorIndexOfCashOutTransactionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "cashOutTransactionUuid");
      final int _cursorIndexOfCashedOutAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "cashedOutAmount");
      final int _cursorIndexOfOdd = CursorUtil.getColumnIndexOrThrow(_cursor, "odd");
      final int _cursorIndexOfPrize = CursorUtil.getColumnIndexOrThrow(_cursor, "prize");
      final int _cursorIndexOfRefundTransactionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "refundTransactionUuid");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfWinTransactionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "winTransactionUuid");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfRefundAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "refundAmount");
      final int _cursorIndexOfRefundFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "refundFactor");
      final int _cursorIndexOfRefundReason = CursorUtil.getColumnIndexOrThrow(_cursor, "refundReason");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "combo_insurance_id");
      final int _cursorIndexOfOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "optionId");
      final int _cursorIndexOfRefundAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "refundAvailable");
      final int _cursorIndexOfInsurancePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "insurancePrice");
      final int _cursorIndexOfRefundFactor_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "insurance_refund_factor");
      final LongSparseArray<ArrayList<SoccerComboCheckoutBetEntity>> _collectionBets = new LongSparseArray<ArrayList<SoccerComboCheckoutBetEntity>>();
      // Even for a single-id lookup, the ids go into the same map as the list loaders, so the
      // shared relation fetch can be reused unchanged.
      while(_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
        if (!_collectionBets.containsKey(_tmpKey)) {
          _collectionBets.put(_tmpKey, new ArrayList<SoccerComboCheckoutBetEntity>());
        }
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipcheckoutsSoccerComboBetsAscomBelbetecPlayerappBaseDbEntitySoccerComboCheckoutBetEntity(_collectionBets);
      final SoccerComboCheckoutWithBets _result;
      // Only the first row is turned into a result. Any further rows with the same id are ignored,
      // though their ids were already collected above.
      if(_cursor.moveToFirst()) {
        final SoccerComboCheckoutDetailsEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final BigDecimal _tmpAmount;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAmount);
        }
        final GeneralRoomConverters _converter = GeneralRoomConverters.INSTANCE;
        final BigDecimal _tmp_1 = GeneralRoomConverters.toBigDecimal(_tmp);
        // Same required-value check as the list loaders: a NULL amount throws instead of returning
        // a partial checkout.
        if (_tmp_1 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
        } else {
          _tmpAmount = _tmp_1;
        }
        final Long _tmpBetTransactionId;
        if (_cursor.isNull(_cursorIndexOfBetTransactionId)) {
          _tmpBetTransactionId = null;
        } else {
          _tmpBetTransactionId = _cursor.getLong(_cursorIndexOfBetTransactionId);
        }
        final int _tmpBetsInCombo;
        _tmpBetsInCombo = _cursor.getInt(_cursorIndexOfBetsInCombo);
        final int _tmpBetsToWin;
        _tmpBetsToWin = _cursor.getInt(_cursorIndexOfBetsToWin);
        final BigDecimal _tmpCashOutAmount;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCashOutAmount)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfCashOutAmount);
        }
        final GeneralRoomConverters _converter_1 = GeneralRoomConverters.INSTANCE;
        _tmpCashOutAmount = GeneralRoomConverters.toBigDecimal(_tmp_2);
        final BigDecimal _tmpCashOutMultiplier;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCashOutMultiplier)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfCashOutMultiplier);
        }
        final GeneralRoomConverters _converter_2 = GeneralRoomConverters.INSTANCE;
        _tmpCashOutMultiplier = GeneralRoomConverters.toBigDecimal(_tmp_3);
        final SoccerCashOutStatus _tmpCashOutStatus;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfCashOutStatus);
        _tmpCashOutStatus = soccerCashOutStatusFromString(_tmp_4);
        final String _tmpCashOutTransactionUuid;
        if (_cursor.isNull(_cursorIndexOfCashOutTransactionUuid)) {
          _tmpCashOutTransactionUuid = null;
        } else {
          _tmpCashOutTransactionUuid = _cursor.getString(_cursorIndexOfCashOutTransactionUuid);
        }
        final BigDecimal _tmpCashedOutAmount;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCashedOutAmount)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfCashedOutAmount);
        }
        final GeneralRoomConverters _converter_3 = GeneralRoomConverters.INSTANCE;
        _tmpCashedOutAmount = GeneralRoomConverters.toBigDecimal(_tmp_5);
        final BigDecimal _tmpOdd;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfOdd)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfOdd);
        }
        final GeneralRoomConverters _converter_4 = GeneralRoomConverters.INSTANCE;
        final BigDecimal _tmp_7 = GeneralRoomConverters.toBigDecimal(_tmp_6);
        if (_tmp_7 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
        } else {
          _tmpOdd = _tmp_7;
        }
        final BigDecimal _tmpPrize;
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfPrize)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfPrize);
        }
        final GeneralRoomConverters _converter_5 = GeneralRoomConverters.INSTANCE;
        final BigDecimal _tmp_9 = GeneralRoomConverters.toBigDecimal(_tmp_8);
        if (_tmp_9 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
        } else {
          _tmpPrize = _tmp_9;
        }
        final String _tmpRefundTransactionUuid;
        if (_cursor.isNull(_cursorIndexOfRefundTransactionUuid)) {
          _tmpRefundTransactionUuid = null;
        } else {
          _tmpRefundTransactionUuid = _cursor.getString(_cursorIndexOfRefundTransactionUuid);
        }
        final SoccerCheckoutStatus _tmpStatus;
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = soccerCheckoutStatusFromString(_tmp_10);
        final String _tmpWinTransactionUuid;
        if (_cursor.isNull(_cursorIndexOfWinTransactionUuid)) {
          _tmpWinTransactionUuid = null;
        } else {
          _tmpWinTransactionUuid = _cursor.getString(_cursorIndexOfWinTransactionUuid);
        }
        final Date _tmpCreated;
        final Long _tmp_11;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getLong(_cursorIndexOfCreated);
        }
        final GeneralRoomConverters _converter_6 = GeneralRoomConverters.INSTANCE;
        final Date _tmp_12 = GeneralRoomConverters.toDate(_tmp_11);
        if (_tmp_12 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        } else {
          _tmpCreated = _tmp_12;
        }
        final BigDecimal _tmpRefundAmount;
        final Long _tmp_13;
        if (_cursor.isNull(_cursorIndexOfRefundAmount)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getLong(_cursorIndexOfRefundAmount);
        }
        final GeneralRoomConverters _converter_7 = GeneralRoomConverters.INSTANCE;
        _tmpRefundAmount = GeneralRoomConverters.toBigDecimal(_tmp_13);
        final BigDecimal _tmpRefundFactor;
        final Long _tmp_14;
        if (_cursor.isNull(_cursorIndexOfRefundFactor)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getLong(_cursorIndexOfRefundFactor);
        }
        final GeneralRoomConverters _converter_8 = GeneralRoomConverters.INSTANCE;
        _tmpRefundFactor = GeneralRoomConverters.toBigDecimal(_tmp_14);
        final String _tmpRefundReason;
        if (_cursor.isNull(_cursorIndexOfRefundReason)) {
          _tmpRefundReason = null;
        } else {
          _tmpRefundReason = _cursor.getString(_cursorIndexOfRefundReason);
        }
        final ComboInsuranceEntity _tmpInsurance;
        // Same all-five-NULL rule for absent insurance as in getCheckouts, so both paths rebuild
        // identical objects from the same row.
        if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfOptionId) && _cursor.isNull(_cursorIndexOfRefundAvailable) && _cursor.isNull(_cursorIndexOfInsurancePrice) && _cursor.isNull(_cursorIndexOfRefundFactor_1)) {
          _tmpInsurance = null;
        } else {
          final long _tmpId_1;
          _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
          final String _tmpOptionId;
          if (_cursor.isNull(_cursorIndexOfOptionId)) {
            _tmpOptionId = null;
          } else {
            _tmpOptionId = _cursor.getString(_cursorIndexOfOptionId);
          }
          final Boolean _tmpRefundAvailable;
          final Integer _tmp_15;
          if (_cursor.isNull(_cursorIndexOfRefundAvailable)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _cursor.getInt(_cursorIndexOfRefundAvailable);
          }
          _tmpRefundAvailable = _tmp_15 == null ? null : _tmp_15 != 0;
          final BigDecimal _tmpInsurancePrice;
          final Long _tmp_16;
          if (_cursor.isNull(_cursorIndexOfInsurancePrice)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _cursor.getLong(_cursorIndexOfInsurancePrice);
          }
          final GeneralRoomConverters _converter_9 = GeneralRoomConverters.INSTANCE;
          _tmpInsurancePrice = GeneralRoomConverters.toBigDecimal(_tmp_16);
          final BigDecimal _tmpRefundFactor_1;
          final Long _tmp_17;
          if (_cursor.isNull(_cursorIndexOfRefundFactor_1)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _cursor.getLong(_cursorIndexOfRefundFactor_1);
          }
          final GeneralRoomConverters _converter_10 = GeneralRoomConverters.INSTANCE;
          _tmpRefundFactor_1 = GeneralRoomConverters.toBigDecimal(_tmp_17);
          _tmpInsurance = new ComboInsuranceEntity(_tmpId_1,_tmpOptionId,_tmpRefundAvailable,_tmpInsurancePrice,_tmpRefundFactor_1);
        }
        _item = new SoccerComboCheckoutDetailsEntity(_tmpId,_tmpAmount,_tmpBetTransactionId,_tmpBetsInCombo,_tmpBetsToWin,_tmpCashOutAmount,_tmpCashOutMultiplier,_tmpCashOutStatus,_tmpCashOutTransactionUuid,_tmpCashedOutAmount,_tmpOdd,_tmpPrize,_tmpRefundTransactionUuid,_tmpStatus,_tmpWinTransactionUuid,_tmpCreated,_tmpInsurance,_tmpRefundAmount,_tmpRefundFactor,_tmpRefundReason);
        final ArrayList<SoccerComboCheckoutBetEntity> _tmpBetsCollection = _collectionBets.get(_cursor.getLong(_cursorIndexOfId));
        _result = new SoccerComboCheckoutWithBets(_item,_tmpBetsCollection);
      } else {
        // No row matched, so the method returns null instead of an empty wrapper. The relation
        // fetch above ran on an empty map and issued no bet query.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SoccerComboCheckoutWithBets> getCheckoutsForPeriod(final long from, final long to) {
    // Both bounds are inclusive: with from=1000 and to=2000, rows whose created is 1000, 1500 or
    // 2000 match, and 999 or 2001 do not. Passing from greater than to matches nothing.
    final String _sql = "SELECT * FROM checkouts_soccer_combo WHERE created >= ? AND created <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The bounds are compared directly with the stored created long, with no conversion, so they
    // must use the same scale as GeneralRoomConverters.fromDate.
    _statement.bindLong(_argIndex, from);
    _argIndex = 2;
    _statement.bindLong(_argIndex, to);
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
        final int _cursorIndexOfBetTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "betTransactionId");
        final int _cursorIndexOfBetsInCombo = CursorUtil.getColumnIndexOrThrow(_cursor, "betsInCombo");
        final int _cursorIndexOfBetsToWin = CursorUtil.getColumnIndexOrThrow(_cursor, "betsToWin");
        final int _cursorIndexOfCashOutAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "cashOutAmount");
        final int _cursorIndexOfCashOutMultiplier = CursorUtil.getColumnIndexOrThrow(_cursor, "cashOutMultiplier");
        final int _cursorIndexOfCashOutStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cashOutStatus");
        final int _cursorIndexOfCashOutTransactionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "cashOutTransactionUuid");
        final int _cursorIndexOfCashedOutAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "cashedOutAmount");
        final int _cursorIndexOfOdd = CursorUtil.getColumnIndexOrThrow(_cursor, "odd");
        final int _cursorIndexOfPrize = CursorUtil.getColumnIndexOrThrow(_cursor, "prize");
        final int _cursorIndexOfRefundTransactionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "refundTransactionUuid");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfWinTransactionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "winTransactionUuid");
        final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
        final int _cursorIndexOfRefundAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "refundAmount");
        final int _cursorIndexOfRefundFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "refundFactor");
        final int _cursorIndexOfRefundReason = CursorUtil.getColumnIndexOrThrow(_cursor, "refundReason");
        final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "combo_insurance_id");
        final int _cursorIndexOfOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "optionId");
        final int _cursorIndexOfRefundAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "refundAvailable");
        final int _cursorIndexOfInsurancePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "insurancePrice");
        final int _cursorIndexOfRefundFactor_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "insurance_refund_factor");
        final LongSparseArray<ArrayList<SoccerComboCheckoutBetEntity>> _collectionBets = new LongSparseArray<ArrayList<SoccerComboCheckoutBetEntity>>();
        while(_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          if (!_collectionBets.containsKey(_tmpKey)) {
            _collectionBets.put(_tmpKey, new ArrayList<SoccerComboCheckoutBetEntity>());
          }
        }
        _cursor.moveToPosition(-1);
        // Bets for every checkout in the range are loaded before the second pass. A range with
        // thousands of checkouts takes the chunked path inside the fetch helper.
        __fetchRelationshipcheckoutsSoccerComboBetsAscomBelbetecPlayerappBaseDbEntitySoccerComboCheckoutBetEntity(_collectionBets);
        final List<SoccerComboCheckoutWithBets> _result = new ArrayList<SoccerComboCheckoutWithBets>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final SoccerComboCheckoutDetailsEntity _item;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final BigDecimal _tmpAmount;
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfAmount)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfAmount);
          }
          final GeneralRoomConverters _converter = GeneralRoomConverters.INSTANCE;
          final BigDecimal _tmp_1 = GeneralRoomConverters.toBigDecimal(_tmp);
          if (_tmp_1 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
          } else {
            _tmpAmount = _tmp_1;
          }
          final Long _tmpBetTransactionId;
          if (_cursor.isNull(_cursorIndexOfBetTransactionId)) {
            _tmpBetTransactionId = null;
          } else {
            _tmpBetTransactionId = _cursor.getLong(_cursorIndexOfBetTransactionId);
          }
          final int _tmpBetsInCombo;
          _tmpBetsInCombo = _cursor.getInt(_cursorIndexOfBetsInCombo);
          final int _tmpBetsToWin;
          _tmpBetsToWin = _cursor.getInt(_cursorIndexOfBetsToWin);
          final BigDecimal _tmpCashOutAmount;
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfCashOutAmount)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfCashOutAmount);
          }
          final GeneralRoomConverters _converter_1 = GeneralRoomConverters.INSTANCE;
          _tmpCashOutAmount = GeneralRoomConverters.toBigDecimal(_tmp_2);
          final BigDecimal _tmpCashOutMultiplier;
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfCashOutMultiplier)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfCashOutMultiplier);
          }
          final GeneralRoomConverters _converter_2 = GeneralRoomConverters.INSTANCE;
          _tmpCashOutMultiplier = GeneralRoomConverters.toBigDecimal(_tmp_3);
          final SoccerCashOutStatus _tmpCashOutStatus;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfCashOutStatus);
          _tmpCashOutStatus = soccerCashOutStatusFromString(_tmp_4);
          final String _tmpCashOutTransactionUuid;
          if (_cursor.isNull(_cursorIndexOfCashOutTransactionUuid)) {
            _tmpCashOutTransactionUuid = null;
          } else {
            _tmpCashOutTransactionUuid = _cursor.getString(_cursorIndexOfCashOutTransactionUuid);
          }
          final BigDecimal _tmpCashedOutAmount;
          final Long _tmp_5;
          if (_cursor.isNull(_cursorIndexOfCashedOutAmount)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getLong(_cursorIndexOfCashedOutAmount);
          }
          final GeneralRoomConverters _converter_3 = GeneralRoomConverters.INSTANCE;
          _tmpCashedOutAmount = GeneralRoomConverters.toBigDecimal(_tmp_5);
          final BigDecimal _tmpOdd;
          final Long _tmp_6;
          if (_cursor.isNull(_cursorIndexOfOdd)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfOdd);
          }
          final GeneralRoomConverters _converter_4 = GeneralRoomConverters.INSTANCE;
          final BigDecimal _tmp_7 = GeneralRoomConverters.toBigDecimal(_tmp_6);
          if (_tmp_7 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
          } else {
            _tmpOdd = _tmp_7;
          }
          final BigDecimal _tmpPrize;
          final Long _tmp_8;
          if (_cursor.isNull(_cursorIndexOfPrize)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getLong(_cursorIndexOfPrize);
          }
          final GeneralRoomConverters _converter_5 = GeneralRoomConverters.INSTANCE;
          final BigDecimal _tmp_9 = GeneralRoomConverters.toBigDecimal(_tmp_8);
          if (_tmp_9 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
          } else {
            _tmpPrize = _tmp_9;
          }
          final String _tmpRefundTransactionUuid;
          if (_cursor.isNull(_cursorIndexOfRefundTransactionUuid)) {
            _tmpRefundTransactionUuid = null;
          } else {
            _tmpRefundTransactionUuid = _cursor.getString(_cursorIndexOfRefundTransactionUuid);
          }
          final SoccerCheckoutStatus _tmpStatus;
          final String _tmp_10;
          _tmp_10 = _cursor.getString(_cursorIndexOfStatus);
          _tmpStatus = soccerCheckoutStatusFromString(_tmp_10);
          final String _tmpWinTransactionUuid;
          if (_cursor.isNull(_cursorIndexOfWinTransactionUuid)) {
            _tmpWinTransactionUuid = null;
          } else {
            _tmpWinTransactionUuid = _cursor.getString(_cursorIndexOfWinTransactionUuid);
          }
          final Date _tmpCreated;
          final Long _tmp_11;
          if (_cursor.isNull(_cursorIndexOfCreated)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getLong(_cursorIndexOfCreated);
          }
          final GeneralRoomConverters _converter_6 = GeneralRoomConverters.INSTANCE;
          final Date _tmp_12 = GeneralRoomConverters.toDate(_tmp_11);
          if (_tmp_12 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          } else {
            _tmpCreated = _tmp_12;
          }
          final BigDecimal _tmpRefundAmount;
          final Long _tmp_13;
          if (_cursor.isNull(_cursorIndexOfRefundAmount)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _cursor.getLong(_cursorIndexOfRefundAmount);
          }
          final GeneralRoomConverters _converter_7 = GeneralRoomConverters.INSTANCE;
          _tmpRefundAmount = GeneralRoomConverters.toBigDecimal(_tmp_13);
          final BigDecimal _tmpRefundFactor;
          final Long _tmp_14;
          if (_cursor.isNull(_cursorIndexOfRefundFactor)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _cursor.getLong(_cursorIndexOfRefundFactor);
          }
          final GeneralRoomConverters _converter_8 = GeneralRoomConverters.INSTANCE;
          _tmpRefundFactor = GeneralRoomConverters.toBigDecimal(_tmp_14);
          final String _tmpRefundReason;
          if (_cursor.isNull(_cursorIndexOfRefundReason)) {
            _tmpRefundReason = null;
          } else {
            _tmpRefundReason = _cursor.getString(_cursorIndexOfRefundReason);
          }
          final ComboInsuranceEntity _tmpInsurance;
          // Identical all-NULL insurance test, so a checkout saved without insurance reads back
          // with null insurance here too.
          if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfOptionId) && _cursor.isNull(_cursorIndexOfRefundAvailable) && _cursor.isNull(_cursorIndexOfInsurancePrice) && _cursor.isNull(_cursorIndexOfRefundFactor_1)) {
            _tmpInsurance = null;
          } else {
            final long _tmpId_1;
            _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
            final String _tmpOptionId;
            if (_cursor.isNull(_cursorIndexOfOptionId)) {
              _tmpOptionId = null;
            } else {
              _tmpOptionId = _cursor.getString(_cursorIndexOfOptionId);
            }
            final Boolean _tmpRefundAvailable;
            final Integer _tmp_15;
            if (_cursor.isNull(_cursorIndexOfRefundAvailable)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getInt(_cursorIndexOfRefundAvailable);
            }
            _tmpRefundAvailable = _tmp_15 == null ? null : _tmp_15 != 0;
            final BigDecimal _tmpInsurancePrice;
            final Long _tmp_16;
            if (_cursor.isNull(_cursorIndexOfInsurancePrice)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getLong(_cursorIndexOfInsurancePrice);
            }
            final GeneralRoomConverters _converter_9 = GeneralRoomConverters.INSTANCE;
            _tmpInsurancePrice = GeneralRoomConverters.toBigDecimal(_tmp_16);
            final BigDecimal _tmpRefundFactor_1;
            final Long _tmp_17;
            if (_cursor.isNull(_cursorIndexOfRefundFactor_1)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getLong(_cursorIndexOfRefundFactor_1);
            }
            final GeneralRoomConverters _converter_10 = GeneralRoomConverters.INSTANCE;
            _tmpRefundFactor_1 = GeneralRoomConverters.toBigDecimal(_tmp_17);
            _tmpInsurance = new ComboInsuranceEntity(_tmpId_1,_tmpOptionId,_tmpRefundAvailable,_tmpInsurancePrice,_tmpRefundFactor_1);
          }
          _item = new SoccerComboCheckoutDetailsEntity(_tmpId,_tmpAmount,_tmpBetTransactionId,_tmpBetsInCombo,_tmpBetsToWin,_tmpCashOutAmount,_tmpCashOutMultiplier,_tmpCashOutStatus,_tmpCashOutTransactionUuid,_tmpCashedOutAmount,_tmpOdd,_tmpPrize,_tmpRefundTransactionUuid,_tmpStatus,_tmpWinTransactionUuid,_tmpCreated,_tmpInsurance,_tmpRefundAmount,_tmpRefundFactor,_tmpRefundReason);
          final ArrayList<SoccerComboCheckoutBetEntity> _tmpBetsCollection = _collectionBets.get(_cursor.getLong(_cursorIndexOfId));
          _result.add(new SoccerComboCheckoutWithBets(_item,_tmpBetsCollection));
        }
        // Read-only, but marked successful so the transaction commits normally in the outer
        // finally.
        db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      db.endTransaction();
    }
  }

  // Reports that this DAO needs no converter instances supplied to the database builder. The
  // converters used here are all reached through static calls.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Turns a cash-out status into its stored text. The default branch throws for any constant not
  // listed, so a new enum value must be added here and in soccerCashOutStatusFromString before it
  // can be saved.
  private String soccerCashOutStatusToString(final SoccerCashOutStatus value) {
    switch (value) {
      case LOCKED: return "LOCKED";
      case DISABLED: return "DISABLED";
      case ACTIVE: return "ACTIVE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
    }
  }

  // Writes the checkout status name. Renaming a constant without changing the stored rows would
  // make soccerCheckoutStatusFromString throw on rows saved under the old name.
  private String soccerCheckoutStatusToString(final SoccerCheckoutStatus value) {
    switch (value) {
      case UNKNOWN: return "UNKNOWN";
      case NEW: return "NEW";
      case ODDS_CONFIRMED: return "ODDS_CONFIRMED";
      case ACCEPTED: return "ACCEPTED";
      case REJECTED: return "REJECTED";
      case PROCESSED: return "PROCESSED";
      case ROLLED_BACK: return "ROLLED_BACK";
      case REFUNDED: return "REFUNDED";
      case CASHED_OUT: return "CASHED_OUT";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
    }
  }

  // Covers each Market constant listed. A market not in this switch cannot be saved, because the
  // default branch throws IllegalArgumentException inside the insert transaction.
  private String marketToString(final Market value) {
    switch (value) {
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
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
    }
  }

  // Used only when a bet's outcome is non-null. The null check in the bet binder keeps a null from
  // reaching this switch.
  private String outcomeToString(final Outcome value) {
    switch (value) {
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
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
    }
  }

  // Bet status names stored in the status column of the bets table; the reverse mapping is
  // soccerCheckoutBetStatusToString's counterpart, soccerCheckoutBetStatusFromString.
  private String soccerCheckoutBetStatusToString(final SoccerCheckoutBetStatus value) {
    switch (value) {
      case UNKNOWN: return "UNKNOWN";
      case ACCEPTED: return "ACCEPTED";
      case ODD_CHANGED: return "ODD_CHANGED";
      case REJECTED: return "REJECTED";
      case CASHED_OUT: return "CASHED_OUT";
      case CONFIRMING_ODD: return "CONFIRMING_ODD";
      case PROCESSED: return "PROCESSED";
      case REFUNDED: return "REFUNDED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
    }
  }

  // Bet result names. Called only for a non-null result, matching the optional result column.
  private String soccerBetResultToString(final SoccerBetResult value) {
    switch (value) {
      case UNKNOWN: return "UNKNOWN";
      case HAPPENED: return "HAPPENED";
      case DID_NOT_HAPPEN: return "DID_NOT_HAPPEN";
      case VOID: return "VOID";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
    }
  }

  // Parses the stored market text back into Market. Matching is exact and case-sensitive, so
  // "over_under" throws IllegalArgumentException while "OVER_UNDER" maps to Market.OVER_UNDER. A
  // null value throws NullPointerException from the String switch.
  private Market marketFromString(final String value) {
    switch (value) {
      case "UNKNOWN": {
        return Market.UNKNOWN;
      }
      case "THREE_WAY_RESULT": {
        return Market.THREE_WAY_RESULT;
      }
      case "DOUBLE_CHANCE": {
        return Market.DOUBLE_CHANCE;
      }
      case "OVER_UNDER": {
        return Market.OVER_UNDER;
      }
      case "HOME_TEAM_OVER_UNDER": {
        return Market.HOME_TEAM_OVER_UNDER;
      }
      case "AWAY_TEAM_OVER_UNDER": {
        return Market.AWAY_TEAM_OVER_UNDER;
      }
      case "CORRECT_SCORE": {
        return Market.CORRECT_SCORE;
      }
      case "TEAM_TO_SCORE_FIRST": {
        return Market.TEAM_TO_SCORE_FIRST;
      }
      case "TEAM_TO_SCORE_LAST": {
        return Market.TEAM_TO_SCORE_LAST;
      }
      case "WINNING_MARGIN": {
        return Market.WINNING_MARGIN;
      }
      case "OVER_UNDER_INCLUDING_OVERTIME": {
        return Market.OVER_UNDER_INCLUDING_OVERTIME;
      }
      case "OVER_UNDER_ROUNDS": {
        return Market.OVER_UNDER_ROUNDS;
      }
      case "EXACT_GOALS": {
        return Market.EXACT_GOALS;
      }
      case "HOME_TEAM_EXACT_GOALS": {
        return Market.HOME_TEAM_EXACT_GOALS;
      }
      case "AWAY_TEAM_EXACT_GOALS": {
        return Market.AWAY_TEAM_EXACT_GOALS;
      }
      case "TOTAL_GOALS_ODD_EVEN": {
        return Market.TOTAL_GOALS_ODD_EVEN;
      }
      case "HOME_TEAM_GOALS_ODD_EVEN": {
        return Market.HOME_TEAM_GOALS_ODD_EVEN;
      }
      case "AWAY_TEAM_GOALS_ODD_EVEN": {
        return Market.AWAY_TEAM_GOALS_ODD_EVEN;
      }
      case "BOTH_TEAMS_TO_SCORE": {
        return Market.BOTH_TEAMS_TO_SCORE;
      }
      case "TWO_WAY_RESULT": {
        return Market.TWO_WAY_RESULT;
      }
      case "GOAL_SCORER": {
        return Market.GOAL_SCORER;
      }
      case "THREE_WAY_RESULT_FIRST_HALF": {
        return Market.THREE_WAY_RESULT_FIRST_HALF;
      }
      case "THREE_WAY_RESULT_SECOND_HALF": {
        return Market.THREE_WAY_RESULT_SECOND_HALF;
      }
      case "DOUBLE_CHANCE_FIRST_HALF": {
        return Market.DOUBLE_CHANCE_FIRST_HALF;
      }
      case "DOUBLE_CHANCE_SECOND_HALF": {
        return Market.DOUBLE_CHANCE_SECOND_HALF;
      }
      case "OVER_UNDER_FIRST_HALF": {
        return Market.OVER_UNDER_FIRST_HALF;
      }
      case "OVER_UNDER_SECOND_HALF": {
        return Market.OVER_UNDER_SECOND_HALF;
      }
      case "OVER_UNDER_SETS": {
        return Market.OVER_UNDER_SETS;
      }
      case "HOME_TEAM_OVER_UNDER_INCLUDING_OVERTIME": {
        return Market.HOME_TEAM_OVER_UNDER_INCLUDING_OVERTIME;
      }
      case "AWAY_TEAM_OVER_UNDER_INCLUDING_OVERTIME": {
        return Market.AWAY_TEAM_OVER_UNDER_INCLUDING_OVERTIME;
      }
      case "TWO_WAY_RESULT_INCLUDING_OVERTIME": {
        return Market.TWO_WAY_RESULT_INCLUDING_OVERTIME;
      }
      case "ASIAN_HANDICAP_INCLUDING_OVERTIME": {
        return Market.ASIAN_HANDICAP_INCLUDING_OVERTIME;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
      }
    }
  }

  // Reverse of outcomeToString. Reached only when the outcome column is not NULL, so the null case
  // of the String switch does not arise here.
  private Outcome outcomeFromString(final String value) {
    switch (value) {
      case "UNKNOWN": {
        return Outcome.UNKNOWN;
      }
      case "HOME": {
        return Outcome.HOME;
      }
      case "HOME_OR_DRAW": {
        return Outcome.HOME_OR_DRAW;
      }
      case "AWAY": {
        return Outcome.AWAY;
      }
      case "AWAY_OR_DRAW": {
        return Outcome.AWAY_OR_DRAW;
      }
      case "HOME_OR_AWAY": {
        return Outcome.HOME_OR_AWAY;
      }
      case "DRAW": {
        return Outcome.DRAW;
      }
      case "DRAW_WITH_SCORE": {
        return Outcome.DRAW_WITH_SCORE;
      }
      case "DRAW_NO_GOAL": {
        return Outcome.DRAW_NO_GOAL;
      }
      case "OVER": {
        return Outcome.OVER;
      }
      case "UNDER": {
        return Outcome.UNDER;
      }
      case "NO_GOALS": {
        return Outcome.NO_GOALS;
      }
      case "TOTAL_GOALS_ODD": {
        return Outcome.TOTAL_GOALS_ODD;
      }
      case "TOTAL_GOALS_EVEN": {
        return Outcome.TOTAL_GOALS_EVEN;
      }
      case "YES": {
        return Outcome.YES;
      }
      case "NO": {
        return Outcome.NO;
      }
      case "GOAL_SCORER_FIRST": {
        return Outcome.GOAL_SCORER_FIRST;
      }
      case "GOAL_SCORER_LAST": {
        return Outcome.GOAL_SCORER_LAST;
      }
      case "GOAL_SCORER_ANY_TIME": {
        return Outcome.GOAL_SCORER_ANY_TIME;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
      }
    }
  }

  // Reverse of soccerCheckoutBetStatusToString. Any unknown text, including one from a removed
  // enum constant, aborts loading of the whole bet batch.
  private SoccerCheckoutBetStatus soccerCheckoutBetStatusFromString(final String value) {
    switch (value) {
      case "UNKNOWN": {
        return SoccerCheckoutBetStatus.UNKNOWN;
      }
      case "ACCEPTED": {
        return SoccerCheckoutBetStatus.ACCEPTED;
      }
      case "ODD_CHANGED": {
        return SoccerCheckoutBetStatus.ODD_CHANGED;
      }
      case "REJECTED": {
        return SoccerCheckoutBetStatus.REJECTED;
      }
      case "CASHED_OUT": {
        return SoccerCheckoutBetStatus.CASHED_OUT;
      }
      case "CONFIRMING_ODD": {
        return SoccerCheckoutBetStatus.CONFIRMING_ODD;
      }
      case "PROCESSED": {
        return SoccerCheckoutBetStatus.PROCESSED;
      }
      case "REFUNDED": {
        return SoccerCheckoutBetStatus.REFUNDED;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
      }
    }
  }

  // Reverse of soccerBetResultToString, called only for non-NULL result columns.
  private SoccerBetResult soccerBetResultFromString(final String value) {
    switch (value) {
      case "UNKNOWN": {
        return SoccerBetResult.UNKNOWN;
      }
      case "HAPPENED": {
        return SoccerBetResult.HAPPENED;
      }
      case "DID_NOT_HAPPEN": {
        return SoccerBetResult.DID_NOT_HAPPEN;
      }
      case "VOID": {
        return SoccerBetResult.VOID;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
      }
    }
  }

  // Fills each list in _map with the bets whose checkoutId equals that list's key. It returns
  // nothing; results are added to the lists the callers already hold.
  private void __fetchRelationshipcheckoutsSoccerComboBetsAscomBelbetecPlayerappBaseDbEntitySoccerComboCheckoutBetEntity(
      final LongSparseArray<ArrayList<SoccerComboCheckoutBetEntity>> _map) {
    // With no keys there is nothing to fetch. This also avoids building an invalid "IN ()" clause,
    // for example when getCheckoutById finds no row.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks below SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The lambda re-enters this method for each chunk, and each chunk is small enough to take
      // the single-query path below.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipcheckoutsSoccerComboBetsAscomBelbetecPlayerappBaseDbEntitySoccerComboCheckoutBetEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    // Builds the SQL text by hand, because the number of placeholders depends on how many checkout
    // ids were collected.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SELECT lists the bet columns in exactly the order the fixed indices 0 to 25 below
    // assume. Changing this list means renumbering those indices.
    _stringBuilder.append("SELECT `id`,`checkoutId`,`odd`,`updatedOdd`,`playerId`,`playerName`,`awayScore`,`homeScore`,`margin`,`market`,`outcome`,`total`,`handicap`,`status`,`result`,`eventevent_info_id`,`eventleague`,`eventlocation`,`eventminute`,`eventsecond`,`eventstart`,`eventstatus`,`eventsport`,`eventperiod`,`eventparticipants`,`eventcurrentScore` FROM `checkouts_soccer_combo_bets` WHERE `checkoutId` IN (");
    final int _inputSize = _map.size();
    // Adds one placeholder per key, comma-separated. For three checkouts the clause becomes IN
    // (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of keys, because the IN list holds the only parameters
    // in the query.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in the map's stored order. LongSparseArray keeps keys sorted, so ids 12, 4, 9
    // are bound as 4, 9, 12; order does not matter for IN.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The false flag asks Room not to copy this cursor, unlike the checkout queries above, which
    // pass true.
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      // Finds the column that links a bet to its checkout. It is looked up by name even though it
      // is also at fixed index 1.
      final int _columnIndex = CursorUtil.getColumnIndex(_cursor, "checkoutId");
      // If the link column is missing, the method returns and leaves every list empty rather than
      // throwing.
      if (_columnIndex == -1) {
        return;
      }
      // Fixed positions matching the SELECT order above; for example, index 15 is
      // eventevent_info_id and index 25 is eventcurrentScore.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfCheckoutId = 1;
      final int _cursorIndexOfOdd = 2;
      final int _cursorIndexOfUpdatedOdd = 3;
      final int _cursorIndexOfPlayerId = 4;
      final int _cursorIndexOfPlayerName = 5;
      final int _cursorIndexOfAwayScore = 6;
      final int _cursorIndexOfHomeScore = 7;
      final int _cursorIndexOfMargin = 8;
      final int _cursorIndexOfMarket = 9;
      final int _cursorIndexOfOutcome = 10;
      final int _cursorIndexOfTotal = 11;
      final int _cursorIndexOfHandicap = 12;
      final int _cursorIndexOfStatus = 13;
      final int _cursorIndexOfResult = 14;
      final int _cursorIndexOfId_1 = 15;
      final int _cursorIndexOfLeague = 16;
      final int _cursorIndexOfLocation = 17;
      final int _cursorIndexOfMinute = 18;
      final int _cursorIndexOfSecond = 19;
      final int _cursorIndexOfStart = 20;
      final int _cursorIndexOfStatus_1 = 21;
      final int _cursorIndexOfSport = 22;
      final int _cursorIndexOfPeriod = 23;
      final int _cursorIndexOfParticipants = 24;
      final int _cursorIndexOfCurrentScore = 25;
      while (_cursor.moveToNext()) {
        // Each bet row is routed to its checkout's list by checkoutId. A row whose id is not a key
        // gets null here and is skipped, which matters when this method runs on one chunk of a
        // larger id set.
        final ArrayList<SoccerComboCheckoutBetEntity> _tmpRelation = _map.get(_cursor.getLong(_columnIndex));
        if (_tmpRelation != null) {
          final SoccerComboCheckoutBetEntity _item_2;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpCheckoutId;
          _tmpCheckoutId = _cursor.getLong(_cursorIndexOfCheckoutId);
          final BigDecimal _tmpOdd;
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfOdd)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfOdd);
          }
          final GeneralRoomConverters _converter = GeneralRoomConverters.INSTANCE;
          final BigDecimal _tmp_1 = GeneralRoomConverters.toBigDecimal(_tmp);
          // A bet with no odd cannot be loaded: IllegalStateException here aborts this fetch and,
          // through the caller, the surrounding transaction.
          if (_tmp_1 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
          } else {
            _tmpOdd = _tmp_1;
          }
          final BigDecimal _tmpUpdatedOdd;
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfUpdatedOdd)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedOdd);
          }
          final GeneralRoomConverters _converter_1 = GeneralRoomConverters.INSTANCE;
          // updatedOdd is optional; a NULL column yields a null BigDecimal.
          _tmpUpdatedOdd = GeneralRoomConverters.toBigDecimal(_tmp_2);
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
          // Nullable Integer columns are checked first, because getInt would turn NULL into 0 and
          // make "no score" look like a score of zero.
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
          // Market is read without an isNull check. A NULL or unrecognised value throws from the
          // String switch in marketFromString.
          _tmpMarket = marketFromString(_tmp_3);
          final Outcome _tmpOutcome;
          // Outcome is parsed only when present, mirroring the null-aware bind in the bet insert
          // adapter.
          if (_cursor.isNull(_cursorIndexOfOutcome)) {
            _tmpOutcome = null;
          } else {
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfOutcome);
            _tmpOutcome = outcomeFromString(_tmp_4);
          }
          final Double _tmpTotal;
          if (_cursor.isNull(_cursorIndexOfTotal)) {
            _tmpTotal = null;
          } else {
            // Read as a double, matching the bindDouble used on insert.
            _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
          }
          final BigDecimal _tmpHandicap;
          final Long _tmp_5;
          if (_cursor.isNull(_cursorIndexOfHandicap)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getLong(_cursorIndexOfHandicap);
          }
          final GeneralRoomConverters _converter_2 = GeneralRoomConverters.INSTANCE;
          _tmpHandicap = GeneralRoomConverters.toBigDecimal(_tmp_5);
          final SoccerCheckoutBetStatus _tmpStatus;
          final String _tmp_6;
          _tmp_6 = _cursor.getString(_cursorIndexOfStatus);
          // Bet status is mandatory and unchecked for NULL, like market.
          _tmpStatus = soccerCheckoutBetStatusFromString(_tmp_6);
          final SoccerBetResult _tmpResult;
          // Result stays null until set, and only non-NULL text is parsed.
          if (_cursor.isNull(_cursorIndexOfResult)) {
            _tmpResult = null;
          } else {
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfResult);
            _tmpResult = soccerBetResultFromString(_tmp_7);
          }
          final SoccerComboCheckoutBetEntity.EventInfo _tmpEvent;
          final int _tmpId_1;
          // The event id is read with getInt although it was bound as a long. A stored value
          // outside the int range would be narrowed when read back.
          _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
          final SoccerLeagueEntity _tmpLeague;
          final String _tmp_8;
          _tmp_8 = _cursor.getString(_cursorIndexOfLeague);
          final LotteryBaseRoomConverters _converter_3 = LotteryBaseRoomConverters.INSTANCE;
          // The league text is turned back into a SoccerLeagueEntity by toSoccerCheckout. A null
          // result throws, so every stored bet needs a league the converter can read.
          _tmpLeague = LotteryBaseRoomConverters.toSoccerCheckout(_tmp_8);
          if (_tmpLeague == null) {
            throw new IllegalStateException("Expected NON-NULL 'com.belbetec.playerapp.base.db.entity.SoccerLeagueEntity', but it was NULL.");
          }
          final SoccerLocationEntity _tmpLocation;
          final String _tmp_9;
          if (_cursor.isNull(_cursorIndexOfLocation)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getString(_cursorIndexOfLocation);
          }
          final LotteryBaseRoomConverters _converter_4 = LotteryBaseRoomConverters.INSTANCE;
          // Location may be null before and after conversion; toSoccerLocation receives the null
          // directly.
          _tmpLocation = LotteryBaseRoomConverters.toSoccerLocation(_tmp_9);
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
          final Date _tmpStart;
          final Long _tmp_10;
          if (_cursor.isNull(_cursorIndexOfStart)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getLong(_cursorIndexOfStart);
          }
          final GeneralRoomConverters _converter_5 = GeneralRoomConverters.INSTANCE;
          final Date _tmp_11 = GeneralRoomConverters.toDate(_tmp_10);
          // Event start is required: a NULL eventstart, or a converter null, throws
          // IllegalStateException.
          if (_tmp_11 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          } else {
            _tmpStart = _tmp_11;
          }
          final String _tmpStatus_1;
          // Event status is read without an isNull check, matching the unconditional bindString on
          // insert.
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
          final List<SportParticipantEntity> _tmpParticipants;
          final String _tmp_12;
          _tmp_12 = _cursor.getString(_cursorIndexOfParticipants);
          final LotteryBaseRoomConverters _converter_6 = LotteryBaseRoomConverters.INSTANCE;
          // Participants text is read without an isNull check and passed to the list converter,
          // the reverse of fromSportParticipantEntityList on insert.
          _tmpParticipants = LotteryBaseRoomConverters.toSportParticipantEntityList(_tmp_12);
          final SportScoreEntity _tmpCurrentScore;
          final String _tmp_13;
          if (_cursor.isNull(_cursorIndexOfCurrentScore)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _cursor.getString(_cursorIndexOfCurrentScore);
          }
          final LotteryBaseRoomConverters _converter_7 = LotteryBaseRoomConverters.INSTANCE;
          // The current score is rebuilt by toSportParticipant from the string written by
          // fromSportParticipant; both accept the NULL case.
          _tmpCurrentScore = LotteryBaseRoomConverters.toSportParticipant(_tmp_13);
          // EventInfo arguments follow its constructor order (id, league, location, minute,
          // second, start, status, sport, period, participants, current score), which matches the
          // column order here.
          _tmpEvent = new SoccerComboCheckoutBetEntity.EventInfo(_tmpId_1,_tmpLeague,_tmpLocation,_tmpMinute,_tmpSecond,_tmpStart,_tmpStatus_1,_tmpSport,_tmpPeriod,_tmpParticipants,_tmpCurrentScore);
          // The bet constructor takes the event third, after id and checkoutId, unlike the column
          // order, where the event columns come last.
          _item_2 = new SoccerComboCheckoutBetEntity(_tmpId,_tmpCheckoutId,_tmpEvent,_tmpOdd,_tmpUpdatedOdd,_tmpPlayerId,_tmpPlayerName,_tmpAwayScore,_tmpHomeScore,_tmpMargin,_tmpMarket,_tmpOutcome,_tmpTotal,_tmpHandicap,_tmpStatus,_tmpResult);
          // Adds to the list object the caller later reads, so the bets appear in the result
          // without being returned.
          _tmpRelation.add(_item_2);
        }
      }
    } finally {
      // Closes the bet cursor on every path, including the early return when the link column is
      // missing.
      _cursor.close();
    }
  }

  // Reverse of soccerCashOutStatusToString. Only "LOCKED", "DISABLED" and "ACTIVE" are accepted;
  // any other stored text throws IllegalArgumentException and aborts the surrounding checkout
  // load.
  private SoccerCashOutStatus soccerCashOutStatusFromString(final String value) {
    switch (value) {
      case "LOCKED": {
        return SoccerCashOutStatus.LOCKED;
      }
      case "DISABLED": {
        return SoccerCashOutStatus.DISABLED;
      }
      case "ACTIVE": {
        return SoccerCashOutStatus.ACTIVE;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
      }
    }
  }

  // Reverse of soccerCheckoutStatusToString. Its nine case labels must match those names exactly,
  // or rows written with an unmatched name can no longer be loaded.
  private SoccerCheckoutStatus soccerCheckoutStatusFromString(final String value) {
    switch (value) {
      case "UNKNOWN": {
        return SoccerCheckoutStatus.UNKNOWN;
      }
      case "NEW": {
        return SoccerCheckoutStatus.NEW;
      }
      case "ODDS_CONFIRMED": {
        return SoccerCheckoutStatus.ODDS_CONFIRMED;
      }
      case "ACCEPTED": {
        return SoccerCheckoutStatus.ACCEPTED;
      }
      case "REJECTED": {
        return SoccerCheckoutStatus.REJECTED;
      }
      case "PROCESSED": {
        return SoccerCheckoutStatus.PROCESSED;
      }
      case "ROLLED_BACK": {
        return SoccerCheckoutStatus.ROLLED_BACK;
      }
      case "REFUNDED": {
        return SoccerCheckoutStatus.REFUNDED;
      }
      case "CASHED_OUT": {
        return SoccerCheckoutStatus.CASHED_OUT;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
      }
    }
  }
}
