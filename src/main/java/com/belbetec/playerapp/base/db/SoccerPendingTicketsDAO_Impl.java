/*
 * Keeps sports tickets the server has not settled in the soccer_pending_ticket table, which has
 * two columns: a numeric id and a status saved by its enum name. The constructor builds one
 * insertion adapter and two shared DELETE statements, and each write runs them in its own
 * transaction. Reads come in three forms: a Flow that runs the query again whenever the table
 * changes, a blocking list, and a row count. Every row read passes through __entityFromCursor, so
 * the column names "id" and "status" must match the table.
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
import androidx.sqlite.db.SupportSQLiteStatement;
import com.belbetec.common.api.model.SoccerCheckoutStatus;
import com.belbetec.playerapp.base.db.entity.SoccerPendingTicket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SoccerPendingTicketsDAO_Impl implements SoccerPendingTicketsDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SoccerPendingTicket> __insertionAdapterOfSoccerPendingTicket;

  private final SharedSQLiteStatement __preparedStmtOfDeletePendingTicket;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the insert adapter and both delete statements once, and every later call on this object
  // reuses them.
  public SoccerPendingTicketsDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSoccerPendingTicket = new EntityInsertionAdapter<SoccerPendingTicket>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a ticket whose id is already stored overwrites that row, so adding the
        // same id twice leaves one row with the later status.
        return "INSERT OR REPLACE INTO `soccer_pending_ticket` (`id`,`status`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SoccerPendingTicket entity) {
        statement.bindLong(1, entity.getId());
        // The status is stored as name(), so renaming a SoccerCheckoutStatus constant makes
        // valueOf in __entityFromCursor throw on rows saved earlier.
        statement.bindString(2, entity.getStatus().name());
      }
    };
    this.__preparedStmtOfDeletePendingTicket = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM soccer_pending_ticket WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM soccer_pending_ticket";
        return _query;
      }
    };
  }

  // The flow watches soccer_pending_ticket, so Room runs call() again and emits a fresh list after
  // each change to that table.
  @Override
  public Flow<List<SoccerPendingTicket>> pendingTickets() {
    final String _sql = "SELECT * FROM soccer_pending_ticket";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"soccer_pending_ticket"}, new Callable<List<SoccerPendingTicket>>() {
      @Override
      @NonNull
      public List<SoccerPendingTicket> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<SoccerPendingTicket> _result = new ArrayList<SoccerPendingTicket>(_cursor.getCount());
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
        // Every run of call() shares one query object, so it is given back only when the Callable
        // itself is finalized, not after each emission.
        _statement.release();
      }
    });
  }

  // All tickets in the varargs are written in one transaction, so if any insert throws,
  // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
  @Override
  public void addPendingTicket(final SoccerPendingTicket... bet) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSoccerPendingTicket.insert(bet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // An id with no matching row deletes nothing and raises no error.
  @Override
  public void deletePendingTicket(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePendingTicket.acquire();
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
      // The shared statement is handed back in the outer finally, so it is released even when the
      // delete or the transaction throws.
      __preparedStmtOfDeletePendingTicket.release(_stmt);
    }
  }

  // Empties the table in the same acquire, transaction and release order as deletePendingTicket.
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

  // Blocking snapshot of the same query that pendingTickets observes; an empty table gives an
  // empty list, not null.
  @Override
  public List<SoccerPendingTicket> getPendingTickets() {
    final String _sql = "SELECT * FROM soccer_pending_ticket";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SoccerPendingTicket> _result = new ArrayList<SoccerPendingTicket>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityFromCursor(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      // Released as soon as the cursor closes because, unlike the query behind the flow, this one
      // is used only once.
      _statement.release();
    }
  }

  @Override
  public int pendingTicketsCount() {
    final String _sql = "SELECT COUNT(*) FROM soccer_pending_ticket";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT(*) returns one row even for an empty table, so the 0 fallback only covers a cursor
      // that has no row at all.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Column indexes are looked up by name, so the mapping works whatever column order SELECT *
  // returns. A status text that names no SoccerCheckoutStatus constant makes valueOf throw
  // IllegalArgumentException, and the whole read fails.
  private SoccerPendingTicket __entityFromCursor(@NonNull final Cursor _cursor) {
    final int _cursorIndexOf0 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOf1 = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
    final long _tmp0 = _cursor.getLong(_cursorIndexOf0);
    final SoccerCheckoutStatus _tmp1 = _cursor.isNull(_cursorIndexOf1) ? null : SoccerCheckoutStatus.valueOf(_cursor.getString(_cursorIndexOf1));
    return new SoccerPendingTicket(_tmp0,_tmp1);
  }

  // Lists no converter classes, since status is mapped here by its enum name.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
