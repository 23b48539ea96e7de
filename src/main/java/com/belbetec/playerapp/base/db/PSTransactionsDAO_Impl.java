/*
 * Stores paper-sale transactions in the paper_sale_transactions table of a Room database and reads
 * them back. saveTransactions writes entities through an insertion adapter that flattens the two
 * nested agents (from and to) into prefixed columns, and getAllTransactions rebuilds every row
 * through __entityFromCursor, which reverses that flattening. deleteAll empties the table through
 * a statement that is compiled once and reused. All three public methods block the calling thread
 * and assert that they are not inside a suspending transaction. Amounts and creation dates pass
 * through GeneralRoomConverters in both directions and are stored as integer columns.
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
import com.belbetec.playerapp.base.api.model.paper.PSTransactionResponse;
import com.belbetec.playerapp.base.api.model.paper.PaperSaleAgent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PSTransactionsDAO_Impl implements PSTransactionsDAO {
  // Database that every query and transaction here runs against; the insertion adapter and the
  // delete statement built in the constructor are bound to the same instance.
  private final RoomDatabase __db;

  // Holds the compiled insert and the per-entity bind logic, so a batch of entities goes through
  // one statement.
  private final EntityInsertionAdapter<PSTransactionResponse> __insertionAdapterOfPSTransactionResponse;

  // Reusable delete statement; each use must acquire it and then release it, as deleteAll does in
  // its outer finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PSTransactionsDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPSTransactionResponse = new EntityInsertionAdapter<PSTransactionResponse>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The 20 placeholders match bind indices 1 to 20 below in order, so adding or moving a
        // column means changing both places together. With OR REPLACE, a row that collides on a
        // unique key is overwritten instead of making the insert fail.
        return "INSERT OR REPLACE INTO `paper_sale_transactions` (`id`,`paymentTransactionId`,`amount`,`created`,`from_businessName`,`from_firstName`,`from_lastName`,`from_nickname`,`from_phone`,`from_role`,`from_userId`,`to_businessName`,`to_firstName`,`to_lastName`,`to_nickname`,`to_phone`,`to_role`,`to_userId`,`transactionType`,`transactionStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PSTransactionResponse entity) {
        // id is a primitive long, so it is always bound and never NULL.
        statement.bindLong(1, entity.getId());
        if (entity.getPaymentTransactionId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getPaymentTransactionId());
        }
        // A null conversion result is stored as NULL, but __entityFromCursor throws when it reads
        // a NULL amount back, so a stored row needs a convertible amount.
        final Long _tmp3 = GeneralRoomConverters.fromBigDecimal(entity.getAmount());
        if (_tmp3 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp3);
        }
        final Long _tmp4 = GeneralRoomConverters.fromDate(entity.getCreated());
        if (_tmp4 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp4);
        }
        // Each from_ column gets NULL either when the whole from agent is missing or when just
        // that field is null. The same two-level check repeats for indices 5 to 10.
        if (entity.getFrom() == null) {
          statement.bindNull(5);
        } else {
          if (entity.getFrom().getBusinessName() == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, entity.getFrom().getBusinessName());
          }
        }
        if (entity.getFrom() == null) {
          statement.bindNull(6);
        } else {
          if (entity.getFrom().getFirstName() == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, entity.getFrom().getFirstName());
          }
        }
        if (entity.getFrom() == null) {
          statement.bindNull(7);
        } else {
          if (entity.getFrom().getLastName() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, entity.getFrom().getLastName());
          }
        }
        if (entity.getFrom() == null) {
          statement.bindNull(8);
        } else {
          if (entity.getFrom().getNickname() == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, entity.getFrom().getNickname());
          }
        }
        if (entity.getFrom() == null) {
          statement.bindNull(9);
        } else {
          if (entity.getFrom().getPhone() == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, entity.getFrom().getPhone());
          }
        }
        if (entity.getFrom() == null) {
          statement.bindNull(10);
        } else {
          if (entity.getFrom().getRole() == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, entity.getFrom().getRole());
          }
        }
        // userId is read as a primitive from the agent, so only a missing agent yields NULL here;
        // a present agent always writes its userId, even 0.
        if (entity.getFrom() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getFrom().getUserId());
        }
        // Same flattening for the to agent into columns 12 to 18, with to_userId following the
        // rule used for from_userId.
        if (entity.getTo() == null) {
          statement.bindNull(12);
        } else {
          if (entity.getTo().getBusinessName() == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, entity.getTo().getBusinessName());
          }
        }
        if (entity.getTo() == null) {
          statement.bindNull(13);
        } else {
          if (entity.getTo().getFirstName() == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, entity.getTo().getFirstName());
          }
        }
        if (entity.getTo() == null) {
          statement.bindNull(14);
        } else {
          if (entity.getTo().getLastName() == null) {
            statement.bindNull(14);
          } else {
            statement.bindString(14, entity.getTo().getLastName());
          }
        }
        if (entity.getTo() == null) {
          statement.bindNull(15);
        } else {
          if (entity.getTo().getNickname() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, entity.getTo().getNickname());
          }
        }
        if (entity.getTo() == null) {
          statement.bindNull(16);
        } else {
          if (entity.getTo().getPhone() == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, entity.getTo().getPhone());
          }
        }
        if (entity.getTo() == null) {
          statement.bindNull(17);
        } else {
          if (entity.getTo().getRole() == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, entity.getTo().getRole());
          }
        }
        if (entity.getTo() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getTo().getUserId());
        }
        // transactionType has no null check on either write or read, so every entity must carry a
        // non-null type.
        statement.bindString(19, entity.getTransactionType());
        if (entity.getTransactionStatus() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getTransactionStatus());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM paper_sale_transactions";
        return _query;
      }
    };
  }

  @Override
  public List<PSTransactionResponse> getAllTransactions() {
    // There is no ORDER BY, so the list order is whatever order SQLite returns the rows in.
    final String _sql = "SELECT * FROM paper_sale_transactions";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The call blocks, and Room rejects it when it runs inside a suspending (coroutine)
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is presized to the row count; an empty table gives an empty list, not null.
      final List<PSTransactionResponse> _result = new ArrayList<PSTransactionResponse>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityFromCursor(_cursor));
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally returns both even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void saveTransactions(final PSTransactionResponse... transaction) {
    __db.assertNotSuspendingTransaction();
    // The whole vararg batch runs in one transaction: if any insert throws, endTransaction runs
    // without setTransactionSuccessful and every row from this call is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPSTransactionResponse.insert(transaction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in the outer finally,
    // so it goes back to the shared slot even if the delete fails.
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

  // Builds one entity from the cursor's current row. Columns are found by name, so the mapping
  // does not depend on column order in SELECT *, and a missing column makes getColumnIndexOrThrow
  // throw.
  private PSTransactionResponse __entityFromCursor(@NonNull final Cursor _cursor) {
    final int _cursorIndexOf0 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOf1 = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentTransactionId");
    final int _cursorIndexOf2 = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
    final int _cursorIndexOf3 = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
    final int _cursorIndexOf4 = CursorUtil.getColumnIndexOrThrow(_cursor, "from_businessName");
    final int _cursorIndexOf5 = CursorUtil.getColumnIndexOrThrow(_cursor, "from_firstName");
    final int _cursorIndexOf6 = CursorUtil.getColumnIndexOrThrow(_cursor, "from_lastName");
    final int _cursorIndexOf7 = CursorUtil.getColumnIndexOrThrow(_cursor, "from_nickname");
    final int _cursorIndexOf8 = CursorUtil.getColumnIndexOrThrow(_cursor, "from_phone");
    final int _cursorIndexOf9 = CursorUtil.getColumnIndexOrThrow(_cursor, "from_role");
    final int _cursorIndexOf10 = CursorUtil.getColumnIndexOrThrow(_cursor, "from_userId");
    final int _cursorIndexOf11 = CursorUtil.getColumnIndexOrThrow(_cursor, "to_businessName");
    final int _cursorIndexOf12 = CursorUtil.getColumnIndexOrThrow(_cursor, "to_firstName");
    final int _cursorIndexOf13 = CursorUtil.getColumnIndexOrThrow(_cursor, "to_lastName");
    final int _cursorIndexOf14 = CursorUtil.getColumnIndexOrThrow(_cursor, "to_nickname");
    final int _cursorIndexOf15 = CursorUtil.getColumnIndexOrThrow(_cursor, "to_phone");
    final int _cursorIndexOf16 = CursorUtil.getColumnIndexOrThrow(_cursor, "to_role");
    final int _cursorIndexOf17 = CursorUtil.getColumnIndexOrThrow(_cursor, "to_userId");
    final int _cursorIndexOf18 = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
    final int _cursorIndexOf19 = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionStatus");
    final long _tmp0 = _cursor.getLong(_cursorIndexOf0);
    final Long _tmp1 = _cursor.isNull(_cursorIndexOf1) ? null : _cursor.getLong(_cursorIndexOf1);
    final Long _tmp2_raw = _cursor.isNull(_cursorIndexOf2) ? null : _cursor.getLong(_cursorIndexOf2);
    // amount and created must both convert to non-null values; otherwise the IllegalStateException
    // aborts the whole getAllTransactions call, not just this row.
    final BigDecimal _tmp2 = GeneralRoomConverters.toBigDecimal(_tmp2_raw);
    if (_tmp2 == null) {
      throw new IllegalStateException("Expected NON-NULL 'BigDecimal', but it was NULL.");
    }
    final Long _tmp3_raw = _cursor.isNull(_cursorIndexOf3) ? null : _cursor.getLong(_cursorIndexOf3);
    final Date _tmp3 = GeneralRoomConverters.toDate(_tmp3_raw);
    if (_tmp3 == null) {
      throw new IllegalStateException("Expected NON-NULL 'Date', but it was NULL.");
    }
    final String _tmp4 = _cursor.isNull(_cursorIndexOf4) ? null : _cursor.getString(_cursorIndexOf4);
    final String _tmp5 = _cursor.isNull(_cursorIndexOf5) ? null : _cursor.getString(_cursorIndexOf5);
    final String _tmp6 = _cursor.isNull(_cursorIndexOf6) ? null : _cursor.getString(_cursorIndexOf6);
    final String _tmp7 = _cursor.isNull(_cursorIndexOf7) ? null : _cursor.getString(_cursorIndexOf7);
    final String _tmp8 = _cursor.isNull(_cursorIndexOf8) ? null : _cursor.getString(_cursorIndexOf8);
    final String _tmp9 = _cursor.isNull(_cursorIndexOf9) ? null : _cursor.getString(_cursorIndexOf9);
    final long _tmp10 = _cursor.getLong(_cursorIndexOf10);
    final String _tmp11 = _cursor.isNull(_cursorIndexOf11) ? null : _cursor.getString(_cursorIndexOf11);
    final String _tmp12 = _cursor.isNull(_cursorIndexOf12) ? null : _cursor.getString(_cursorIndexOf12);
    final String _tmp13 = _cursor.isNull(_cursorIndexOf13) ? null : _cursor.getString(_cursorIndexOf13);
    final String _tmp14 = _cursor.isNull(_cursorIndexOf14) ? null : _cursor.getString(_cursorIndexOf14);
    final String _tmp15 = _cursor.isNull(_cursorIndexOf15) ? null : _cursor.getString(_cursorIndexOf15);
    final String _tmp16 = _cursor.isNull(_cursorIndexOf16) ? null : _cursor.getString(_cursorIndexOf16);
    final long _tmp17 = _cursor.getLong(_cursorIndexOf17);
    // Read without a null check, matching the non-null requirement on the write side.
    final String _tmp18 = _cursor.getString(_cursorIndexOf18);
    final String _tmp19 = _cursor.isNull(_cursorIndexOf19) ? null : _cursor.getString(_cursorIndexOf19);
    final PaperSaleAgent _emb_From;
    // The from agent is rebuilt only when at least one of its seven columns is non-NULL. For
    // example, a row whose from_ columns are all NULL gives from = null, while a row with only
    // from_phone set gives an agent whose other text fields are null. This mirrors bind, where a
    // missing agent writes NULL to all seven columns.
    if (_cursor.isNull(_cursorIndexOf4) && _cursor.isNull(_cursorIndexOf5) && _cursor.isNull(_cursorIndexOf6) && _cursor.isNull(_cursorIndexOf7) && _cursor.isNull(_cursorIndexOf8) && _cursor.isNull(_cursorIndexOf9) && _cursor.isNull(_cursorIndexOf10)) {
      _emb_From = null;
    } else {
      _emb_From = new PaperSaleAgent(_tmp4,_tmp5,_tmp6,_tmp7,_tmp8,_tmp9,_tmp10);
    }
    final PaperSaleAgent _emb_To;
    if (_cursor.isNull(_cursorIndexOf11) && _cursor.isNull(_cursorIndexOf12) && _cursor.isNull(_cursorIndexOf13) && _cursor.isNull(_cursorIndexOf14) && _cursor.isNull(_cursorIndexOf15) && _cursor.isNull(_cursorIndexOf16) && _cursor.isNull(_cursorIndexOf17)) {
      _emb_To = null;
    } else {
      _emb_To = new PaperSaleAgent(_tmp11,_tmp12,_tmp13,_tmp14,_tmp15,_tmp16,_tmp17);
    }
    // Argument order must match the PSTransactionResponse constructor: id, paymentTransactionId,
    // amount, created, from, to, type, status.
    return new PSTransactionResponse(_tmp0,_tmp1,_tmp2,_tmp3,_emb_From,_emb_To,_tmp18,_tmp19);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Reports that no converter instances need to be supplied to the database; every converter
    // used above is called statically.
    return Collections.emptyList();
  }
}
