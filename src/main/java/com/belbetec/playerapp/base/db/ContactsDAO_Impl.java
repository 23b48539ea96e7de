/*
 * Keeps recent contacts in the contacts table. saveRecentTransaction inserts or replaces entries,
 * getAllRecentContacts and getRecentContacts read all of them or the ones whose name or phone
 * matches a LIKE pattern, and trunkRecent prunes the table. Pruning is a separate call, so a
 * caller that saves and wants the limit applied must call trunkRecent afterwards. Rows are rebuilt
 * from cursors by __entityFromCursor.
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
import com.belbetec.playerapp.base.db.ContactEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactsDAO_Impl implements ContactsDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ContactEntity> __insertionAdapterOfContactEntity;

  // Compiled prune statement, shared across trunkRecent calls.
  private final SharedSQLiteStatement __preparedStmtOfTrunkRecent;

  public ContactsDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContactEntity = new EntityInsertionAdapter<ContactEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `contacts` (`id`,`date`,`amount`,`name`,`phone`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ContactEntity entity) {
        // A null id is bound as NULL; which key the row then receives depends on the table's
        // definition.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // date and amount are primitive longs, and name and phone are bound with no null branch,
        // so the entity must supply both strings.
        statement.bindLong(2, entity.getDate());
        statement.bindLong(3, entity.getAmount());
        statement.bindString(4, entity.getName());
        statement.bindString(5, entity.getPhone());
      }
    };
    this.__preparedStmtOfTrunkRecent = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Keeps each row whose phone is among the phones of the 20 newest rows by date. For
        // example, 25 rows with distinct phones leave the 20 newest, but an older row that shares
        // a phone with one of those 20 also survives, so more than 20 rows can remain.
        final String _query = "DELETE FROM contacts WHERE phone NOT IN (SELECT phone FROM contacts ORDER BY date DESC LIMIT 20)";
        return _query;
      }
    };
  }

  @Override
  public void saveRecentTransaction(final ContactEntity... recentContact) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All given contacts are inserted in one transaction, so a failure rolls back the whole
      // batch.
      __insertionAdapterOfContactEntity.insert(recentContact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ContactEntity> getAllRecentContacts() {
    // No ORDER BY, so the order of the list is whatever SQLite returns.
    final String _sql = "SELECT * FROM contacts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ContactEntity> _result = new ArrayList<ContactEntity>(_cursor.getCount());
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
  public List<ContactEntity> getRecentContacts(final String query) {
    final String _sql = "SELECT * FROM contacts WHERE name LIKE ? OR phone LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The same text is bound to both placeholders, and the caller supplies any wildcards: "%ann%"
    // matches names or phones containing ann, while a bare "ann" matches only a whole value equal
    // to it apart from ASCII case. A null query matches nothing and gives an empty list.
    if (query == null) { _statement.bindNull(1); } else { _statement.bindString(1, query); }
    if (query == null) { _statement.bindNull(2); } else { _statement.bindString(2, query); }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ContactEntity> _result = new ArrayList<ContactEntity>(_cursor.getCount());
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
  public void trunkRecent() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the transaction and released in the outer finally, so the shared statement
    // is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfTrunkRecent.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfTrunkRecent.release(_stmt);
    }
  }

  private ContactEntity __entityFromCursor(@NonNull final Cursor _cursor) {
    final int _cursorIndexOf0 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOf1 = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
    final int _cursorIndexOf2 = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
    final int _cursorIndexOf3 = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOf4 = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
    // Only id is read as a nullable Long behind an isNull check; the other columns are read
    // directly.
    final Long _tmp0 = _cursor.isNull(_cursorIndexOf0) ? null : _cursor.getLong(_cursorIndexOf0);
    final long _tmp1 = _cursor.getLong(_cursorIndexOf1);
    final long _tmp2 = _cursor.getLong(_cursorIndexOf2);
    final String _tmp3 = _cursor.getString(_cursorIndexOf3);
    final String _tmp4 = _cursor.getString(_cursorIndexOf4);
    return new ContactEntity(_tmp0,_tmp1,_tmp2,_tmp3,_tmp4);
  }

  // Empty because this DAO uses no type converters.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
