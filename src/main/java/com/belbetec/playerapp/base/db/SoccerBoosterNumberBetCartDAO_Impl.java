/*
 * Manages a cart of soccer booster number bets held in soccer_booster_number_bets_cart. saveBet
 * inserts or replaces rows. Rows are removed by row id, by lists of ids or betIds, or all at once.
 * Reads come either as a one-shot list for one betId or as a Flow over the whole table, which Room
 * re-queries whenever that table changes, so writes made through this DAO push fresh lists to
 * collectors. saveBet, deleteBet and deleteBetsWithBetIds are suspend functions run through
 * CoroutinesRoom.execute; getBetsForBet, deleteBets and deleteAll block the calling thread. Both
 * reads share __entityFromCursor as their row mapping.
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
import com.belbetec.common.db.GeneralRoomConverters;
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterNumberBetEntity;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SoccerBoosterNumberBetCartDAO_Impl implements SoccerBoosterNumberBetCartDAO {
  private final RoomDatabase __db;

  // Compiled insert-or-replace; saveBet uses it to insert and collect the row id of each entity.
  private final EntityInsertionAdapter<SoccerBoosterNumberBetEntity> __insertionAdapterOfSoccerBoosterNumberBetEntity;

  // Reusable single-row delete; deleteBet binds its one placeholder on each call and releases the
  // statement afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBet;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SoccerBoosterNumberBetCartDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSoccerBoosterNumberBetEntity = new EntityInsertionAdapter<SoccerBoosterNumberBetEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `soccer_booster_number_bets_cart` (`id`,`betId`,`number`,`amount`,`active`,`eventId`,`version`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SoccerBoosterNumberBetEntity entity) {
        // A null id is bound as NULL; the ids list returned by saveBet reports the row ids the
        // database actually used.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getBetId());
        statement.bindString(3, entity.getNumber());
        final Long _tmp4 = GeneralRoomConverters.fromBigDecimal(entity.getAmount());
        if (_tmp4 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp4);
        }
        // active is stored as 1 or 0, and the read treats any non-zero value as true.
        statement.bindLong(5, entity.getActive() ? 1 : 0);
        statement.bindLong(6, entity.getEventId());
        statement.bindLong(7, entity.getVersion());
      }
    };
    this.__preparedStmtOfDeleteBet = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM soccer_booster_number_bets_cart WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM soccer_booster_number_bets_cart";
        return _query;
      }
    };
  }

  @Override
  public Flow<List<SoccerBoosterNumberBetEntity>> getBets() {
    final String _sql = "SELECT * FROM soccer_booster_number_bets_cart";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name tells Room which changes re-run the query. The same acquired statement is
    // reused for every re-query and is released only in finalize, once the callable itself is
    // collected.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"soccer_booster_number_bets_cart"}, new Callable<List<SoccerBoosterNumberBetEntity>>() {
      @Override
      @NonNull
      public List<SoccerBoosterNumberBetEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A new list is built for each emission, so earlier emitted lists are not changed by
          // later queries.
          final List<SoccerBoosterNumberBetEntity> _result = new ArrayList<SoccerBoosterNumberBetEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityFromCursor(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking read of every cart row whose betId matches; no match gives an empty list.
  @Override
  public List<SoccerBoosterNumberBetEntity> getBetsForBet(final long betId) {
    final String _sql = "SELECT * FROM soccer_booster_number_bets_cart WHERE betId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, betId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SoccerBoosterNumberBetEntity> _result = new ArrayList<SoccerBoosterNumberBetEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityFromCursor(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object saveBet(final SoccerBoosterNumberBetEntity[] bet, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfSoccerBoosterNumberBetEntity.insertAndReturnIdsList(bet);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteBetsWithBetIds(final List<Long> betIds, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The IN list is built per call because its size varies. For betIds [4, 9] the SQL becomes
        // "... WHERE betId IN (?,?)", with 4 bound at index 1 and 9 at index 2.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM soccer_booster_number_bets_cart WHERE betId IN (");
        final int _inputSize = betIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled fresh rather than shared, since each call may need a different
        // number of placeholders.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : betIds) {
          // A null element is bound as NULL, which matches no row, since "betId IN (NULL)" is
          // never true.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // The transaction starts only after binding, so it wraps just the delete itself.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return Unit.INSTANCE;
      }
    }, $completion);
  }

  @Override
  public void deleteBets(final List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM soccer_booster_number_bets_cart WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }


  @Override
  public Object deleteBet(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired and its id bound before the transaction; the outer
        // finally releases it even when the delete throws, so later deleteBet calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBet.acquire();
        _stmt.bindLong(1, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteBet.release(_stmt);
        }
        return Unit.INSTANCE;
      }
    }, $completion);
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

  // Maps the current row by column name; only amount is converted and checked for null, and a
  // failure there throws IllegalStateException out of whichever read called this.
  private SoccerBoosterNumberBetEntity __entityFromCursor(@NonNull final Cursor _cursor) {
    final int _cursorIndexOf0 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOf1 = CursorUtil.getColumnIndexOrThrow(_cursor, "betId");
    final int _cursorIndexOf2 = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
    final int _cursorIndexOf3 = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
    final int _cursorIndexOf4 = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
    final int _cursorIndexOf5 = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
    final int _cursorIndexOf6 = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
    // id is nullable on the entity, so a NULL column is kept as null instead of being read as a
    // number.
    final Long _tmp0 = _cursor.isNull(_cursorIndexOf0) ? null : _cursor.getLong(_cursorIndexOf0);
    final long _tmp1 = _cursor.getLong(_cursorIndexOf1);
    final String _tmp2 = _cursor.getString(_cursorIndexOf2);
    final Long _tmp3_raw = _cursor.isNull(_cursorIndexOf3) ? null : _cursor.getLong(_cursorIndexOf3);
    final BigDecimal _tmp3 = GeneralRoomConverters.toBigDecimal(_tmp3_raw);
    if (_tmp3 == null) {
      throw new IllegalStateException("Expected NON-NULL 'BigDecimal', but it was NULL.");
    }
    final boolean _tmp4 = _cursor.getInt(_cursorIndexOf4) != 0;
    final long _tmp5 = _cursor.getLong(_cursorIndexOf5);
    // version is read back with getInt although bind writes it with bindLong.
    final int _tmp6 = _cursor.getInt(_cursorIndexOf6);
    // Argument order must match the constructor: id, betId, number, amount, active, eventId,
    // version.
    return new SoccerBoosterNumberBetEntity(_tmp0,_tmp1,_tmp2,_tmp3,_tmp4,_tmp5,_tmp6);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
