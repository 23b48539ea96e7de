/*
 * Keeps lotteries in the lotteries table through Room. saveLottery upserts a batch in one
 * transaction, getLotteries returns every row, and deleteAll clears the table. id and name are
 * required, while state may be NULL when writing and when reading.
 */
package com.belbetec.playerapp.base.db;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.belbetec.playerapp.base.api.model.LotteryEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LotteriesDAO_Impl implements LotteriesDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LotteryEntity> __insertionAdapterOfLotteryEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LotteriesDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLotteryEntity = new EntityInsertionAdapter<LotteryEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A lottery that collides on a key constraint replaces the stored row, so saving a
        // refreshed list updates existing entries instead of failing.
        return "INSERT OR REPLACE INTO `lotteries` (`id`,`name`,`state`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final LotteryEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        // Only state has a null branch; name is bound as it is.
        if (entity.getState() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getState());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM lotteries";
        return _query;
      }
    };
  }

  @Override
  public void saveLottery(final LotteryEntity... lottery) {
    __db.assertNotSuspendingTransaction();
    // The batch commits as a unit, and a failure on any element rolls back the elements already
    // inserted.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLotteryEntity.insert(lottery);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LotteryEntity> getLotteries() {
    // There is no ORDER BY, so the list follows whatever order SQLite returns.
    final String _sql = "SELECT * FROM lotteries";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LotteryEntity> _result = new ArrayList<LotteryEntity>(_cursor.getCount());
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
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction and released in the outer finally, so the
    // cached statement returns to its pool even when the delete fails.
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

  // Resolves the three column indexes by name for each row and throws if one is absent; a NULL
  // state becomes a null field.
  private LotteryEntity __entityFromCursor(@NonNull final Cursor _cursor) {
    final int _cursorIndexOf0 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOf1 = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOf2 = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
    final long _tmp0 = _cursor.getLong(_cursorIndexOf0);
    final String _tmp1 = _cursor.getString(_cursorIndexOf1);
    final String _tmp2 = _cursor.isNull(_cursorIndexOf2) ? null : _cursor.getString(_cursorIndexOf2);
    return new LotteryEntity(_tmp0,_tmp1,_tmp2);
  }

  // No converter classes need to be supplied to Room for this DAO.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
