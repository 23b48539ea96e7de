/*
 * Reads and writes LocationItem rows in the locations table through Room. saveLocations and
 * deleteAll each run in a transaction on statements compiled once and reused. getAllLocations runs
 * a fresh query and maps every row back to a LocationItem. Working hours are stored as one string
 * through LotteryBaseRoomConverters and the type as its enum constant name, so the stored text and
 * the enum must agree. The DAO methods run synchronously on the calling thread.
 */
package com.belbetec.base.db;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.belbetec.base.api.model.LocationItem;
import com.belbetec.playerapp.base.api.model.WorkingHourResponse;
import com.belbetec.playerapp.base.db.LotteryBaseRoomConverters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationsDAO_Impl implements LocationsDAO {
  private final RoomDatabase __db;

  // Binds one LocationItem per execution. INSERT OR REPLACE replaces a row that clashes on a
  // unique key instead of failing.
  private final EntityInsertionAdapter<LocationItem> __insertionAdapterOfLocationItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LocationsDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationItem = new EntityInsertionAdapter<LocationItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The eight placeholders follow the column list, matching bind indexes 1 to 8.
        return "INSERT OR REPLACE INTO `locations` (`id`,`name`,`address`,`phone`,`workingHours`,`latitude`,`longitude`,`type`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final LocationItem entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getAddress());
        statement.bindString(4, entity.getPhone());
        // Working hours are stored as one text value; a null from the converter becomes SQL NULL.
        final String _tmp = LotteryBaseRoomConverters.fromListOfWorkingHours(entity.getWorkingHours());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        statement.bindDouble(6, entity.getLatitude());
        statement.bindDouble(7, entity.getLongitude());
        // Stored as the constant's name; __Type_stringToEnum reads it back.
        statement.bindString(8, __Type_enumToString(entity.getType()));
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM locations";
        return _query;
      }
    };
  }

  @Override
  public void saveLocations(final LocationItem... locations) {
    // Room rejects this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // All rows go in one transaction. endTransaction in finally commits only when
    // setTransactionSuccessful was reached, so an insert that throws rolls back every row of the
    // call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocationItem.insert(locations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LocationItem> getAllLocations() {
    final String _sql = "SELECT * FROM locations";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found once by name before the loop; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfWorkingHours = CursorUtil.getColumnIndexOrThrow(_cursor, "workingHours");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // Sized to the row count up front; an empty table gives an empty list.
      final List<LocationItem> _result = new ArrayList<LocationItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final String _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        // A NULL column is passed to the converter as null.
        final String _tmp = _cursor.isNull(_cursorIndexOfWorkingHours) ? null : _cursor.getString(_cursorIndexOfWorkingHours);
        final List<WorkingHourResponse> _tmpWorkingHours = LotteryBaseRoomConverters.toListOfWorkingHours(_tmp);
        // A row whose working hours convert to null ends the whole read with
        // IllegalStateException; no partial list is returned.
        if (_tmpWorkingHours == null) {
          throw new IllegalStateException("Expected NON-NULL 'List<WorkingHourResponse>', but it was NULL.");
        }
        final double _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        // Type text with no matching constant throws IllegalArgumentException, which also ends the
        // read.
        final LocationItem.Type _tmpType = __Type_stringToEnum(_cursor.getString(_cursorIndexOfType));
        _result.add(new LocationItem(_tmpId, _tmpName, _tmpAddress, _tmpPhone, _tmpWorkingHours, _tmpLatitude, _tmpLongitude, _tmpType));
      }
      return _result;
    } finally {
      // The cursor and the query are released in finally, also when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared delete statement is borrowed here and returned in the outer finally, even if the
    // transaction fails.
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each constant to its exact name. A new LocationItem.Type constant needs a case here and
  // in __Type_stringToEnum; otherwise saving it or reading it back throws.
  private String __Type_enumToString(@NonNull final LocationItem.Type _value) {
    switch (_value) {
      case RETAILER: return "RETAILER";
      case WHOLESALER: return "WHOLESALER";
      case REMITTANCE_AGENT: return "REMITTANCE_AGENT";
      case PAPER_SALE_AGENT: return "PAPER_SALE_AGENT";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  private LocationItem.Type __Type_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "RETAILER": return LocationItem.Type.RETAILER;
      case "WHOLESALER": return LocationItem.Type.WHOLESALER;
      case "REMITTANCE_AGENT": return LocationItem.Type.REMITTANCE_AGENT;
      case "PAPER_SALE_AGENT": return LocationItem.Type.PAPER_SALE_AGENT;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
