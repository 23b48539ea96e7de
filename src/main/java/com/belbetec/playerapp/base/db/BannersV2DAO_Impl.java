/*
 * Room data access for the banners_v2 table, working on the RoomDatabase passed in. saveBanners
 * inserts a list in one transaction and replaces any row it conflicts with. deleteAll empties the
 * table through a reusable prepared statement. getBanners reads every row sorted by orderValue and
 * maps each cursor row to a BannerEntity. Dates are stored as Long values through
 * GeneralRoomConverters in both directions. Each method runs synchronously on the calling thread,
 * and Room rejects these calls inside a suspending transaction.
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
import com.belbetec.common.db.GeneralRoomConverters;
import com.belbetec.playerapp.base.api.model.BannerEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BannersV2DAO_Impl implements BannersV2DAO {
  // The database whose connection and transactions every statement here uses.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and binds one entity at a time into it.
  private final EntityInsertionAdapter<BannerEntity> __insertionAdapterOfBannerEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BannersV2DAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBannerEntity = new EntityInsertionAdapter<BannerEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here sets the bind indexes below: active is 1 and uuid is 10.
        return "INSERT OR REPLACE INTO `banners_v2` (`active`,`bannerCategory`,`created`,`dateFrom`,`dateTo`,`imageUrl`,`imageUrl2`,`link`,`orderValue`,`uuid`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final BannerEntity entity) {
        // SQLite has no boolean type, so active is stored as 1 or 0.
        statement.bindLong(1, entity.getActive() ? 1 : 0);
        // bannerCategory, imageUrl, imageUrl2 and uuid are bound with bindString and no null
        // check, so the entity must supply values for them.
        statement.bindString(2, entity.getBannerCategory());
        // A null result from the converter is bound as SQL NULL; otherwise the Long is bound.
        final Long _tmp3 = GeneralRoomConverters.fromDate(entity.getCreated());
        if (_tmp3 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp3);
        }
        final Long _tmp4 = GeneralRoomConverters.fromDate(entity.getDateFrom());
        if (_tmp4 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp4);
        }
        final Long _tmp5 = GeneralRoomConverters.fromDate(entity.getDateTo());
        if (_tmp5 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp5);
        }
        statement.bindString(6, entity.getImageUrl());
        statement.bindString(7, entity.getImageUrl2());
        if (entity.getLink() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLink());
        }
        // A null orderValue is stored as NULL, and such rows come first under the ASC sort in
        // getBanners, because SQLite orders NULL below any number.
        if (entity.getOrderValue() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getOrderValue());
        }
        statement.bindString(10, entity.getUuid());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every row is removed.
        final String _query = "DELETE FROM banners_v2 ";
        return _query;
      }
    };
  }

  @Override
  public void saveBanners(final List<BannerEntity> banners) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes into one transaction, so an exception part-way leaves none of it
      // written. An empty list commits nothing.
      __insertionAdapterOfBannerEntity.insert(banners);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached; otherwise it rolls
      // back.
      __db.endTransaction();
    }
  }

  @Override
  public List<BannerEntity> getBanners() {
    final String _sql = "SELECT * FROM banners_v2 ORDER BY orderValue ASC";
    // The query has no bind arguments. It is taken from Room's pool and released in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The capacity is the row count. An empty table gives an empty list, never null.
      final List<BannerEntity> _result = new ArrayList<BannerEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityFromCursor(_cursor));
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query still happen when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired from the shared holder and released after the transaction, so
    // later calls can reuse it.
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

  private BannerEntity __entityFromCursor(@NonNull final Cursor _cursor) {
    // Columns are looked up by name, so the column order of SELECT * does not matter. A missing
    // column throws.
    final int _cursorIndexOf0 = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
    final int _cursorIndexOf1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerCategory");
    final int _cursorIndexOf2 = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
    final int _cursorIndexOf3 = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFrom");
    final int _cursorIndexOf4 = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTo");
    final int _cursorIndexOf5 = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
    final int _cursorIndexOf6 = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl2");
    final int _cursorIndexOf7 = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
    final int _cursorIndexOf8 = CursorUtil.getColumnIndexOrThrow(_cursor, "orderValue");
    final int _cursorIndexOf9 = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
    // Any non-zero stored value reads back as true.
    final boolean _tmp0 = _cursor.getInt(_cursorIndexOf0) != 0;
    final String _tmp1 = _cursor.getString(_cursorIndexOf1);
    final Long _tmp2_raw = _cursor.isNull(_cursorIndexOf2) ? null : _cursor.getLong(_cursorIndexOf2);
    final Date _tmp2 = GeneralRoomConverters.toDate(_tmp2_raw);
    // created is required. A NULL column, or a converter returning null, stops the read with an
    // IllegalStateException, while dateFrom and dateTo may stay null.
    if (_tmp2 == null) {
      throw new IllegalStateException("Expected NON-NULL 'Date', but it was NULL.");
    }
    final Long _tmp3_raw = _cursor.isNull(_cursorIndexOf3) ? null : _cursor.getLong(_cursorIndexOf3);
    final Date _tmp3 = GeneralRoomConverters.toDate(_tmp3_raw);
    final Long _tmp4_raw = _cursor.isNull(_cursorIndexOf4) ? null : _cursor.getLong(_cursorIndexOf4);
    final Date _tmp4 = GeneralRoomConverters.toDate(_tmp4_raw);
    final String _tmp5 = _cursor.getString(_cursorIndexOf5);
    final String _tmp6 = _cursor.getString(_cursorIndexOf6);
    final String _tmp7 = _cursor.isNull(_cursorIndexOf7) ? null : _cursor.getString(_cursorIndexOf7);
    // isNull is checked first because getInt returns 0 for NULL, which would make a missing
    // orderValue look like 0.
    final Integer _tmp8 = _cursor.isNull(_cursorIndexOf8) ? null : _cursor.getInt(_cursorIndexOf8);
    final String _tmp9 = _cursor.getString(_cursorIndexOf9);
    // The arguments follow BannerEntity's constructor order, which is the same as the column list.
    return new BannerEntity(_tmp0,_tmp1,_tmp2,_tmp3,_tmp4,_tmp5,_tmp6,_tmp7,_tmp8,_tmp9);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
