/*
 * Stores the soccer combo bet slip in the Room table soccer_combo_bet_items and reads it back as
 * SoccerComboBetItemEntity objects. Writes go through one insertion adapter and five reusable
 * update/delete statements, each run inside its own database transaction. The only read is
 * comboBetItems, a Flow that queries the whole table again whenever Room sees that table change,
 * so every write made here is pushed to its collectors. Enums are stored as their constant names,
 * Booleans as 1/0 and BigDecimal values as the Long returned by GeneralRoomConverters, and the
 * private converters at the end turn these back on read.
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

import com.belbetec.common.api.model.SoccerCheckoutStatus;
import com.belbetec.common.config.Market;
import com.belbetec.common.db.GeneralRoomConverters;
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus;
import com.belbetec.playerapp.base.db.entity.SoccerComboBetItem;
import com.belbetec.playerapp.base.db.entity.SoccerComboBetItemEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * DAO bound to a single RoomDatabase; all statements and the Flow query use that database's
 * connection and invalidation tracking.
 */
@SuppressWarnings("unchecked")
public final class SoccerComboBetItemsDAO_Impl implements SoccerComboBetItemsDAO {
  /**
   * Database that supplies transactions, statement compilation and table invalidation for every
   * method below.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement used by addComboBetItem.
   */
  private final EntityInsertionAdapter<SoccerComboBetItemEntity> __insertionAdapterOfSoccerComboBetItemEntity;

  /**
   * Each SharedSQLiteStatement compiles its SQL once and hands the same statement out through
   * acquire, so every caller must release it afterwards, even when execution throws.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearInCartStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateInCartStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteComboBetItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfClearNonCheckoutableBetItems;

  public SoccerComboBetItemsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Bind positions 1 to 19 must follow the column list in createQuery exactly; adding a column
    // means changing both the list and every index after it.
    this.__insertionAdapterOfSoccerComboBetItemEntity = new EntityInsertionAdapter<SoccerComboBetItemEntity>(__db) {
      @Override
      protected String createQuery() {
        // On a key or unique conflict the old row is replaced instead of the insert failing, so
        // adding the same item again overwrites it.
        return "INSERT OR REPLACE INTO `soccer_combo_bet_items` (`id`,`betId`,`fixtureId`,`uuid`,`receiptNote`,`teamHome`,`teamAway`,`multiplier`,`isInCombo`,`reason`,`active`,`market`,`groupTitle`,`sport`,`checkout_reason`,`checkout_betStatus`,`checkout_checkoutId`,`checkout_checkoutStatus`,`checkout_updatedOdd`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SoccerComboBetItemEntity value) {
        // A null id is bound as NULL, which leaves the database to assign the key when id is the
        // integer primary key.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Fixed columns are bound directly; the Strings from 4 to 7 and 13 go through bindString,
        // which takes no null.
        stmt.bindLong(2, value.getBetId());
        stmt.bindLong(3, value.getFixtureId());
        stmt.bindString(4, value.getUuid());
        stmt.bindString(5, value.getReceiptNote());
        stmt.bindString(6, value.getTeamHome());
        stmt.bindString(7, value.getTeamAway());
        // The multiplier is stored as the Long produced by the shared converter; on read a NULL
        // here makes the query throw, so a value that converts to null cannot be read back.
        final Long _tmp = GeneralRoomConverters.INSTANCE.fromBigDecimal(value.getMultiplier());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        // Booleans are stored as 1 for true and 0 for false; reads treat any non-zero value as
        // true.
        final int _tmp_1 = value.isInCombo() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        // The enum is stored as its constant name, for example Reason.Accepted becomes "Accepted",
        // which the matching stringToEnum method maps back.
        final String _tmp_2 = __SoccerComboBetItem_Reason_enumToString(value.getReason());
        stmt.bindString(10, _tmp_2);
        final int _tmp_3 = value.getActive() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        final String _tmp_4 = __Market_enumToString(value.getMarket());
        stmt.bindString(12, _tmp_4);
        stmt.bindString(13, value.getGroupTitle());
        if (value.getSport() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSport());
        }
        // The embedded CheckoutInfo is flattened into the five checkout_ columns.
        final SoccerComboBetItemEntity.CheckoutInfo _tmpCheckoutInfo = value.getCheckoutInfo();
        // Inside this branch betStatus and checkoutStatus go straight into a switch, and a switch
        // on a null enum throws NullPointerException, so both must be set whenever CheckoutInfo is
        // present.
        if (_tmpCheckoutInfo != null) {
          if (_tmpCheckoutInfo.getReason() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpCheckoutInfo.getReason());
          }
          final String _tmp_5 = __SoccerCheckoutBetStatus_enumToString(_tmpCheckoutInfo.getBetStatus());
          stmt.bindString(16, _tmp_5);
          if (_tmpCheckoutInfo.getCheckoutId() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindLong(17, _tmpCheckoutInfo.getCheckoutId());
          }
          final String _tmp_6 = __SoccerCheckoutStatus_enumToString(_tmpCheckoutInfo.getCheckoutStatus());
          stmt.bindString(18, _tmp_6);
          final Long _tmp_7 = GeneralRoomConverters.INSTANCE.fromBigDecimal(_tmpCheckoutInfo.getUpdatedOdd());
          if (_tmp_7 == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindLong(19, _tmp_7);
          }
        } else {
          // With no CheckoutInfo all five checkout_ columns are NULL, which is exactly the case
          // the read path turns back into a null CheckoutInfo.
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
      }
    };
    this.__preparedStmtOfClearInCartStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the combo flag on every row sharing the fixture, however many bets that fixture
        // has.
        final String _query = "UPDATE soccer_combo_bet_items SET isInCombo = 0 WHERE fixtureId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateInCartStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the flag as 1 or 0, parameter 2 the betId; updateInCartStatus binds them
        // in that order.
        final String _query = "UPDATE soccer_combo_bet_items SET isInCombo = ? WHERE betId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteComboBetItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM soccer_combo_bet_items WHERE betId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM soccer_combo_bet_items";
        return _query;
      }
    };
    this.__preparedStmtOfClearNonCheckoutableBetItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The literals match the names written by the bet status converter, so rows with
        // checkout_betStatus ACCEPTED or REJECTED are removed; rows with a NULL status, meaning no
        // checkout info, and rows in any other status stay.
        final String _query = "DELETE FROM soccer_combo_bet_items WHERE checkout_betStatus == 'ACCEPTED' OR checkout_betStatus == 'REJECTED'";
        return _query;
      }
    };
  }

  @Override
  public void addComboBetItem(final SoccerComboBetItemEntity... bet) {
    // Blocking call: Room throws here if invoked from inside a suspending transaction, which would
    // otherwise block the thread that transaction needs.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All given entities are written in the one transaction, so either all of them are stored
      // or, if one fails, none are.
      __insertionAdapterOfSoccerComboBetItemEntity.insert(bet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearInCartStatus(final int fixtureId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction opens; the outer finally returns it to
    // the pool whether the update succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearInCartStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, fixtureId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Without this release the next acquire would compile a new statement instead of reusing
      // this one.
      __preparedStmtOfClearInCartStatus.release(_stmt);
    }
  }

  @Override
  public void updateInCartStatus(final long betId, final boolean status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInCartStatus.acquire();
    int _argIndex = 1;
    // Maps the Boolean to 1 or 0 to match how isInCombo is written by the insertion adapter.
    final int _tmp = status ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, betId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateInCartStatus.release(_stmt);
    }
  }

  @Override
  public Object deleteComboBetItem(final long betId, final Continuation<? super Unit> continuation) {
    // Suspending variant: passing true makes Room run the callable on its transaction dispatcher,
    // which is why the blocking assertion is not needed here.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteComboBetItem.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, betId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            // Unit is returned because the suspend function has no result;
            // setTransactionSuccessful has already run, so the finally block commits.
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteComboBetItem.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public void deleteAll() {
    // Removes every row with no condition; collectors of comboBetItems then receive an empty list.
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

  @Override
  public void clearNonCheckoutableBetItems() {
    // Same acquire, execute in a transaction, release sequence as the other shared statements,
    // with nothing to bind.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearNonCheckoutableBetItems.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearNonCheckoutableBetItems.release(_stmt);
    }
  }

  @Override
  public Flow<List<SoccerComboBetItemEntity>> comboBetItems() {
    // No parameters, so the query is acquired with zero bind slots and returns all rows in table
    // order.
    final String _sql = "SELECT * FROM soccer_combo_bet_items";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow runs the callable once on collection and again each time soccer_combo_bet_items is
    // invalidated by a write through this database.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"soccer_combo_bet_items"}, new Callable<List<SoccerComboBetItemEntity>>() {
      @Override
      public List<SoccerComboBetItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name rather than position, so a different column order in the
          // table does not matter, but a missing column throws here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBetId = CursorUtil.getColumnIndexOrThrow(_cursor, "betId");
          final int _cursorIndexOfFixtureId = CursorUtil.getColumnIndexOrThrow(_cursor, "fixtureId");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfReceiptNote = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptNote");
          final int _cursorIndexOfTeamHome = CursorUtil.getColumnIndexOrThrow(_cursor, "teamHome");
          final int _cursorIndexOfTeamAway = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAway");
          final int _cursorIndexOfMultiplier = CursorUtil.getColumnIndexOrThrow(_cursor, "multiplier");
          final int _cursorIndexOfIsInCombo = CursorUtil.getColumnIndexOrThrow(_cursor, "isInCombo");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfMarket = CursorUtil.getColumnIndexOrThrow(_cursor, "market");
          final int _cursorIndexOfGroupTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "groupTitle");
          final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
          final int _cursorIndexOfCheckoutInfoReason = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_reason");
          final int _cursorIndexOfCheckoutInfoBetStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_betStatus");
          final int _cursorIndexOfCheckoutInfoCheckoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_checkoutId");
          final int _cursorIndexOfCheckoutInfoCheckoutStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_checkoutStatus");
          final int _cursorIndexOfCheckoutInfoUpdatedOdd = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_updatedOdd");
          // The list is sized to the row count, and an empty table yields an empty list rather
          // than null.
          final List<SoccerComboBetItemEntity> _result = new ArrayList<SoccerComboBetItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SoccerComboBetItemEntity _item;
            final Long _tmpId;
            // Nullable columns are checked with isNull first because getLong would return 0 for
            // NULL instead of null.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final long _tmpBetId;
            _tmpBetId = _cursor.getLong(_cursorIndexOfBetId);
            final int _tmpFixtureId;
            _tmpFixtureId = _cursor.getInt(_cursorIndexOfFixtureId);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpReceiptNote;
            _tmpReceiptNote = _cursor.getString(_cursorIndexOfReceiptNote);
            final String _tmpTeamHome;
            _tmpTeamHome = _cursor.getString(_cursorIndexOfTeamHome);
            final String _tmpTeamAway;
            _tmpTeamAway = _cursor.getString(_cursorIndexOfTeamAway);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfMultiplier)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfMultiplier);
            }
            final BigDecimal _tmpMultiplier;
            // The stored Long is turned back into a BigDecimal; a null result aborts the whole
            // query with IllegalStateException because the entity requires a multiplier.
            final BigDecimal _tmp_1 = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp);
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
            } else {
              _tmpMultiplier = _tmp_1;
            }
            final boolean _tmpIsInCombo;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsInCombo);
            // Any non-zero integer reads as true, so 1 and 2 both become true.
            _tmpIsInCombo = _tmp_2 != 0;
            final SoccerComboBetItem.Reason _tmpReason;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfReason);
            // A stored name not listed in the converter, for example after an enum constant is
            // renamed, makes this query throw IllegalArgumentException for the whole list.
            _tmpReason = __SoccerComboBetItem_Reason_stringToEnum(_tmp_3);
            final boolean _tmpActive;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_4 != 0;
            final Market _tmpMarket;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfMarket);
            _tmpMarket = __Market_stringToEnum(_tmp_5);
            final String _tmpGroupTitle;
            _tmpGroupTitle = _cursor.getString(_cursorIndexOfGroupTitle);
            final String _tmpSport;
            if (_cursor.isNull(_cursorIndexOfSport)) {
              _tmpSport = null;
            } else {
              _tmpSport = _cursor.getString(_cursorIndexOfSport);
            }
            final SoccerComboBetItemEntity.CheckoutInfo _tmpCheckoutInfo;
            // CheckoutInfo is rebuilt as null only when all five checkout_ columns are NULL; if
            // any one holds a value the object is created with the remaining fields read as they
            // are.
            if (((((_cursor.isNull(_cursorIndexOfCheckoutInfoReason)) && (_cursor.isNull(_cursorIndexOfCheckoutInfoBetStatus))) && (_cursor.isNull(_cursorIndexOfCheckoutInfoCheckoutId))) && (_cursor.isNull(_cursorIndexOfCheckoutInfoCheckoutStatus))) && (_cursor.isNull(_cursorIndexOfCheckoutInfoUpdatedOdd))) {
              _tmpCheckoutInfo = null;
            } else {
              final String _tmpCheckoutInfoReason;
              if (_cursor.isNull(_cursorIndexOfCheckoutInfoReason)) {
                _tmpCheckoutInfoReason = null;
              } else {
                _tmpCheckoutInfoReason = _cursor.getString(_cursorIndexOfCheckoutInfoReason);
              }
              final SoccerCheckoutBetStatus _tmpCheckoutInfoBetStatus;
              final String _tmp_6;
              // Unlike the other checkout_ fields, the bet status and checkout status are read
              // without an isNull check and converted straight to enums.
              _tmp_6 = _cursor.getString(_cursorIndexOfCheckoutInfoBetStatus);
              _tmpCheckoutInfoBetStatus = __SoccerCheckoutBetStatus_stringToEnum(_tmp_6);
              final Long _tmpCheckoutInfoCheckoutId;
              if (_cursor.isNull(_cursorIndexOfCheckoutInfoCheckoutId)) {
                _tmpCheckoutInfoCheckoutId = null;
              } else {
                _tmpCheckoutInfoCheckoutId = _cursor.getLong(_cursorIndexOfCheckoutInfoCheckoutId);
              }
              final SoccerCheckoutStatus _tmpCheckoutInfoCheckoutStatus;
              final String _tmp_7;
              _tmp_7 = _cursor.getString(_cursorIndexOfCheckoutInfoCheckoutStatus);
              _tmpCheckoutInfoCheckoutStatus = __SoccerCheckoutStatus_stringToEnum(_tmp_7);
              final Long _tmp_8;
              if (_cursor.isNull(_cursorIndexOfCheckoutInfoUpdatedOdd)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getLong(_cursorIndexOfCheckoutInfoUpdatedOdd);
              }
              final BigDecimal _tmpCheckoutInfoUpdatedOdd;
              // Unlike the multiplier, a null updated odd is allowed and passed on as null.
              _tmpCheckoutInfoUpdatedOdd = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp_8);
              _tmpCheckoutInfo = new SoccerComboBetItemEntity.CheckoutInfo(_tmpCheckoutInfoReason,_tmpCheckoutInfoBetStatus,_tmpCheckoutInfoCheckoutId,_tmpCheckoutInfoCheckoutStatus,_tmpCheckoutInfoUpdatedOdd);
            }
            // Argument order differs from the column order: CheckoutInfo comes fourth, after
            // fixtureId.
            _item = new SoccerComboBetItemEntity(_tmpId,_tmpBetId,_tmpFixtureId,_tmpCheckoutInfo,_tmpUuid,_tmpReceiptNote,_tmpTeamHome,_tmpTeamAway,_tmpMultiplier,_tmpIsInCombo,_tmpReason,_tmpActive,_tmpMarket,_tmpGroupTitle,_tmpSport);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query's bind-argument holder to Room's shared pool once the callable object
        // is no longer used.
        _statement.release();
      }
    });
  }

  @Override
  public void deleteComboBetItems(final List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    // The IN list length varies with the input, so the SQL is built per call and compiled fresh
    // instead of using a shared statement.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM soccer_combo_bet_items WHERE betId IN (");
    final int _inputSize = ids.size();
    // Appends one placeholder per id, for example ids [5, 9] give "WHERE betId IN (?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      // Placeholders are numbered from 1 in list order, so with [5, 9] the value 5 goes to index 1
      // and 9 to index 2; a null element fails when unboxed to long.
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Binding happens before the transaction opens; only the delete itself runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reports no converter classes; all conversions in this DAO call GeneralRoomConverters.INSTANCE
   * or the private switch methods directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Writes the Reason constant's exact name; the returned text must stay in step with the cases of
   * __SoccerComboBetItem_Reason_stringToEnum or stored rows stop reading back.
   */
  private String __SoccerComboBetItem_Reason_enumToString(
      @NonNull final SoccerComboBetItem.Reason _value) {
    switch (_value) {
      case Default: return "Default";
      case Accepted: return "Accepted";
      case Rejected: return "Rejected";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Each Market constant is written under its own name; a constant added to Market but not listed
   * here lands in default and makes the insert throw.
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
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * The ACCEPTED and REJECTED strings produced here are the literals that
   * clearNonCheckoutableBetItems deletes on, so changing them changes which rows that method
   * removes.
   */
  private String __SoccerCheckoutBetStatus_enumToString(
      @NonNull final SoccerCheckoutBetStatus _value) {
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

  /**
   * Written to checkout_checkoutStatus; the switch has no null case, so CheckoutInfo must carry a
   * checkout status.
   */
  private String __SoccerCheckoutStatus_enumToString(
      @NonNull final SoccerCheckoutStatus _value) {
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

  /**
   * Inverse of the Reason writer; matching is case-sensitive, so "accepted" would fall to default
   * and throw.
   */
  private SoccerComboBetItem.Reason __SoccerComboBetItem_Reason_stringToEnum(
      @NonNull final String _value) {
    switch (_value) {
      case "Default": return SoccerComboBetItem.Reason.Default;
      case "Accepted": return SoccerComboBetItem.Reason.Accepted;
      case "Rejected": return SoccerComboBetItem.Reason.Rejected;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Maps stored names back to Market constants; any stored text without a case here throws and
   * fails the whole comboBetItems query.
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
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Reads checkout_betStatus back; the names must match those written by
   * __SoccerCheckoutBetStatus_enumToString, constant for constant.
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
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Reads checkout_checkoutStatus back; an unlisted value throws IllegalArgumentException instead
   * of falling back to UNKNOWN.
   */
  private SoccerCheckoutStatus __SoccerCheckoutStatus_stringToEnum(
      @NonNull final String _value) {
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
