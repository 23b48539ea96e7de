/*
 * Stores push notifications in the notifications table through Room. Writes are blocking calls,
 * while reads are exposed as coroutine Flows that re-run their query whenever the table changes.
 * Writes go through an insertion adapter plus four cached UPDATE or DELETE statements, each run in
 * its own transaction and returned to its cache afterwards. The read flag is kept as 1 or 0, which
 * the unread count query relies on, and the checkout type enum is stored by constant name. Any
 * write made here, such as markAsRead, makes both Flows emit fresh results.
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

import com.belbetec.common.api.model.NotificationCheckoutType;
import com.belbetec.common.api.model.PushNotificationEvent;
import com.belbetec.common.api.model.PushNotificationType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationsDAO_Impl implements NotificationsDAO {
  private final RoomDatabase __db;

  // Used only by savePushNotification, which also reports the row ids it gets back.
  private final EntityInsertionAdapter<PushNotificationEvent> __insertionAdapterOfPushNotificationEvent;

  // Like the three statements below, this is compiled once on first acquire and then reused; every
  // acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfMarkAsRead;

  private final SharedSQLiteStatement __preparedStmtOfMarkAllAsRead;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNotification;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NotificationsDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPushNotificationEvent = new EntityInsertionAdapter<PushNotificationEvent>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Saving a notification whose id already exists overwrites that row, including its read
        // state.
        return "INSERT OR REPLACE INTO `notifications` (`id`,`date`,`read`,`title`,`body`,`paramCheckoutId`,`paramCheckoutType`,`paramSport`,`notificationType`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PushNotificationEvent entity) {
        // A null id lets SQLite assign the next row id.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getDate());
        // read is stored as 1 or 0, and getUnreadCount counts the rows holding 0.
        final int _tmp = entity.getRead() ? 1 : 0;
        statement.bindLong(3, _tmp);
        statement.bindString(4, entity.getTitle());
        statement.bindString(5, entity.getBody());
        if (entity.getParamCheckoutId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getParamCheckoutId());
        }
        // paramCheckoutType must be non-null and is stored as its constant name, which
        // __NotificationCheckoutType_stringToEnum reverses.
        statement.bindString(7, __NotificationCheckoutType_enumToString(entity.getParamCheckoutType()));
        if (entity.getParamSport() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getParamSport());
        }
        // notificationType goes through LotteryBaseRoomConverters and is bound as text with no
        // null branch.
        final String _tmp_1 = LotteryBaseRoomConverters.fromPushNotificationTypeToString(entity.getNotificationType());
        statement.bindString(9, _tmp_1);
      }
    };
    this.__preparedStmtOfMarkAsRead = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE notifications SET read = 1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkAllAsRead = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE notifications SET read = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNotification = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM notifications WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM notifications";
        return _query;
      }
    };
  }

  @Override
  public Long[] savePushNotification(final PushNotificationEvent... notification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per argument, in argument order: three notifications give a
      // three-element array. The array is returned only after the transaction is marked
      // successful.
      final Long[] _result = __insertionAdapterOfPushNotificationEvent.insertAndReturnIdsArrayBox(notification);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void markAsRead(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAsRead.acquire();
    // The id is bound before the transaction starts. An id with no matching row updates nothing
    // and raises no error.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfMarkAsRead.release(_stmt);
    }
  }

  @Override
  public void markAllAsRead() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAllAsRead.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfMarkAllAsRead.release(_stmt);
    }
  }

  @Override
  public void deleteNotification(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotification.acquire();
    int _argIndex = 1;
    // Deleting an id that does not exist changes no rows and does not throw.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteNotification.release(_stmt);
    }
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

  @Override
  public Flow<List<PushNotificationEvent>> getAllPushNotifications() {
    // Returns the newest first: dates 300, 100 and 200 come back as 300, 200, 100.
    final String _sql = "SELECT * FROM notifications ORDER BY date DESC";
    // The query is acquired once and shared by every emission, so it is released only in the
    // Callable's finalize, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow runs the Callable when it is collected and again each time the notifications table
    // is invalidated, without wrapping the read in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"notifications"}, new Callable<List<PushNotificationEvent>>() {
      @Override
      @NonNull
      public List<PushNotificationEvent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved once per emission, before the row loop.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfParamCheckoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "paramCheckoutId");
          final int _cursorIndexOfParamCheckoutType = CursorUtil.getColumnIndexOrThrow(_cursor, "paramCheckoutType");
          final int _cursorIndexOfParamSport = CursorUtil.getColumnIndexOrThrow(_cursor, "paramSport");
          final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
          final List<PushNotificationEvent> _result = new ArrayList<PushNotificationEvent>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PushNotificationEvent _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final long _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            // Any nonzero value reads as true, which matches the 1 written by bind and markAsRead.
            final boolean _tmpRead = _cursor.getInt(_cursorIndexOfRead) != 0;
            final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpBody = _cursor.getString(_cursorIndexOfBody);
            final Long _tmpParamCheckoutId;
            if (_cursor.isNull(_cursorIndexOfParamCheckoutId)) {
              _tmpParamCheckoutId = null;
            } else {
              _tmpParamCheckoutId = _cursor.getLong(_cursorIndexOfParamCheckoutId);
            }
            // A NULL column is passed to __NotificationCheckoutType_stringToEnum as null.
            final NotificationCheckoutType _tmpParamCheckoutType = __NotificationCheckoutType_stringToEnum(_cursor.isNull(_cursorIndexOfParamCheckoutType) ? null : _cursor.getString(_cursorIndexOfParamCheckoutType));
            final String _tmpParamSport;
            if (_cursor.isNull(_cursorIndexOfParamSport)) {
              _tmpParamSport = null;
            } else {
              _tmpParamSport = _cursor.getString(_cursorIndexOfParamSport);
            }
            final PushNotificationType _tmpNotificationType = LotteryBaseRoomConverters.fromStringToNotificationType(_cursor.getString(_cursorIndexOfNotificationType));
            _item = new PushNotificationEvent(_tmpId,_tmpDate,_tmpRead,_tmpTitle,_tmpBody,_tmpParamCheckoutId,_tmpParamCheckoutType,_tmpParamSport,_tmpNotificationType);
            _result.add(_item);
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

  @Override
  public Flow<Integer> getUnreadCount() {
    // For example, five stored notifications with two marked read emit 3.
    final String _sql = "SELECT COUNT(*) FROM notifications WHERE read = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"notifications"}, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields exactly one row, so the zero fallback only covers an empty
          // cursor.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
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

  // No converter classes need to be supplied to Room for this DAO.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Stores the exact constant name, so renaming a constant makes rows saved under the old name
  // read back as Unknown.
  private String __NotificationCheckoutType_enumToString(@NonNull final NotificationCheckoutType _value) {
    return _value.name();
  }

  // A NULL or unknown stored name reads back as Unknown, the entity's default.
  private NotificationCheckoutType __NotificationCheckoutType_stringToEnum(final String _value) {
    if (_value == null) {
      return NotificationCheckoutType.Unknown;
    }
    // Names are compared exactly and case-sensitively through equals.
    for (NotificationCheckoutType _type : NotificationCheckoutType.values()) {
      if (_type.name().equals(_value)) {
        return _type;
      }
    }
    return NotificationCheckoutType.Unknown;
  }
}
