/*
 * Stores and reads transaction records in a local `transactions` table through Room. Saving binds
 * each record's fields into 39 positional parameters of one insert statement, flattening the
 * nested amount, balance, sender, receiver and metadata objects into prefixed columns. Reading
 * rebuilds the nested objects from those columns, newest first by creation time. The column order
 * in the insert text, the bind positions, and the column names looked up on read all have to stay
 * in step. Most value conversions are delegated to Converters, while the metadata type is mapped
 * by two private switch methods.
 */
package com.belbetec.base.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belbetec.base.api.model.BalanceResponse;
import com.belbetec.base.api.model.Role;
import com.belbetec.base.api.model.SaleBonus;
import com.belbetec.base.api.model.TransactionResponse;
import com.belbetec.base.api.model.UserDetailsResponse;
import com.belbetec.base.api.model.app.Birthday;
import com.belbetec.base.api.model.app.PaymentGateway;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Implements TransactionsDAO with hand-written SQL and binding, all on the calling thread through
 * the single RoomDatabase passed to the constructor. Every public method blocks until the database
 * work finishes.
 */
public final class TransactionsDAO_Impl implements TransactionsDAO {
  /**
   * Database shared by every statement below; it supplies the transactions, and each statement and
   * cursor is opened against it.
   */
  private final RoomDatabase __db;

  /**
   * Reused insert helper; its query is the INSERT OR REPLACE text, and its bind method fills one
   * statement per TransactionResponse.
   */
  private final EntityInsertionAdapter<TransactionResponse> __insertionAdapterOfTransactionResponse;

  /**
   * Single reusable DELETE statement. Each use must acquire it and then release it, so deleteAll
   * never prepares the SQL again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds both statements up front; neither touches the database until a DAO method runs.
   */
  public TransactionsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTransactionResponse = new EntityInsertionAdapter<TransactionResponse>(__db) {
      @Override
      public String createQuery() {
        // Lists 39 columns: 5 top-level values, 7 amount, 7 balance, 9 sender, 9 receiver and 2
        // metadata (5+7+7+9+9+2 = 39), matching the 39 placeholders. On a key conflict the stored
        // row is replaced instead of the insert failing.
        return "INSERT OR REPLACE INTO `transactions` (`created`,`id`,`transactionType`,`transactionStatus`,`paymentGateway`,`amount_bonusPoints`,`amount_cash`,`amount_promotionalPoints`,`amount_regularPoints`,`amount_royaltyPoints`,`amount_total`,`amount_totalPoints`,`balance_bonusPoints`,`balance_cash`,`balance_promotionalPoints`,`balance_regularPoints`,`balance_royaltyPoints`,`balance_total`,`balance_totalPoints`,`from_userId`,`from_phone`,`from_firstName`,`from_lastName`,`from_role`,`from_created`,`from_birth`,`from_saleBonus`,`from_royaltyPercentage`,`to_userId`,`to_phone`,`to_firstName`,`to_lastName`,`to_role`,`to_created`,`to_birth`,`to_saleBonus`,`to_royaltyPercentage`,`metadata_type`,`metadata_referenceId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills every placeholder, 1 through 39, for one record. Each nested object that is null
      // sets its whole group of columns to NULL, so no parameter keeps a value left over from the
      // previous record bound to the reused statement.
      @Override
      public void bind(SupportSQLiteStatement stmt, TransactionResponse value) {
        // The creation date passes through Converters as a Long, and a null result becomes SQL
        // NULL in column 1.
        final Long _tmp = Converters.fromDate(value.getCreated());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, _tmp);
        }
        // The id is a primitive long, so it is bound directly with no null branch.
        stmt.bindLong(2, value.getId());
        // Type, status and gateway go through Converters as text, and each null result is stored
        // as NULL in columns 3 to 5.
        final String _tmp_1 = Converters.fromTransactionType(value.getTransactionType());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2 = Converters.fromTransactionStatus(value.getTransactionStatus());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final String _tmp_3 = Converters.fromPaymentGateway(value.getPaymentGateway());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        // The amount fills columns 6 to 12, in the same field order that getAllTransactions reads
        // back. Each field passes through Converters.fromBigDecimal, which yields a Long, so these
        // columns hold integers.
        BalanceResponse _tmp_4 = value.getAmount();
        if (_tmp_4 != null) {
          final Long _tmp_5 = Converters.fromBigDecimal(_tmp_4.getBonusPoints());
          if (_tmp_5 == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindLong(6, _tmp_5);
          }
          final Long _tmp_6 = Converters.fromBigDecimal(_tmp_4.getCash());
          if (_tmp_6 == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindLong(7, _tmp_6);
          }
          final Long _tmp_7 = Converters.fromBigDecimal(_tmp_4.getPromotionalPoints());
          if (_tmp_7 == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindLong(8, _tmp_7);
          }
          final Long _tmp_8 = Converters.fromBigDecimal(_tmp_4.getRegularPoints());
          if (_tmp_8 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindLong(9, _tmp_8);
          }
          final Long _tmp_9 = Converters.fromBigDecimal(_tmp_4.getRoyaltyPoints());
          if (_tmp_9 == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindLong(10, _tmp_9);
          }
          final Long _tmp_10 = Converters.fromBigDecimal(_tmp_4.getTotal());
          if (_tmp_10 == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindLong(11, _tmp_10);
          }
          final Long _tmp_11 = Converters.fromBigDecimal(_tmp_4.getTotalPoints());
          if (_tmp_11 == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindLong(12, _tmp_11);
          }
        } else {
          // With no amount, all seven amount columns are NULL. On read, seven NULLs produce a null
          // amount, so an amount whose seven fields all convert to null also comes back as null.
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
        // The balance after the transaction uses the same seven-field layout as the amount,
        // shifted by seven to columns 13 to 19.
        BalanceResponse _tmp_12 = value.getBalanceAfter();
        if (_tmp_12 != null) {
          final Long _tmp_13 = Converters.fromBigDecimal(_tmp_12.getBonusPoints());
          if (_tmp_13 == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindLong(13, _tmp_13);
          }
          final Long _tmp_14 = Converters.fromBigDecimal(_tmp_12.getCash());
          if (_tmp_14 == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindLong(14, _tmp_14);
          }
          final Long _tmp_15 = Converters.fromBigDecimal(_tmp_12.getPromotionalPoints());
          if (_tmp_15 == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindLong(15, _tmp_15);
          }
          final Long _tmp_16 = Converters.fromBigDecimal(_tmp_12.getRegularPoints());
          if (_tmp_16 == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindLong(16, _tmp_16);
          }
          final Long _tmp_17 = Converters.fromBigDecimal(_tmp_12.getRoyaltyPoints());
          if (_tmp_17 == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindLong(17, _tmp_17);
          }
          final Long _tmp_18 = Converters.fromBigDecimal(_tmp_12.getTotal());
          if (_tmp_18 == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindLong(18, _tmp_18);
          }
          final Long _tmp_19 = Converters.fromBigDecimal(_tmp_12.getTotalPoints());
          if (_tmp_19 == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindLong(19, _tmp_19);
          }
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
        // The sender fills columns 20 to 28. The user id is a primitive, so it is bound whenever a
        // sender is present; the other eight fields can each be NULL.
        UserDetailsResponse _tmp_20 = value.getFrom();
        if (_tmp_20 != null) {
          stmt.bindLong(20, _tmp_20.getUserId());
          if (_tmp_20.getPhone() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmp_20.getPhone());
          }
          if (_tmp_20.getFirstName() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmp_20.getFirstName());
          }
          if (_tmp_20.getLastName() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmp_20.getLastName());
          }
          final String _tmp_21 = Converters.fromRole(_tmp_20.getRole());
          if (_tmp_21 == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmp_21);
          }
          final Long _tmp_22 = Converters.fromDate(_tmp_20.getCreated());
          if (_tmp_22 == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindLong(25, _tmp_22);
          }
          // The birthday is stored as a Long produced by Converters, and the sale bonus as text in
          // column 27.
          final Long _tmp_23 = Converters.fromBirthday(_tmp_20.getBirth());
          if (_tmp_23 == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindLong(26, _tmp_23);
          }
          final String _tmp_24 = Converters.fromSaleBonus(_tmp_20.getSaleBonus());
          if (_tmp_24 == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmp_24);
          }
          // The royalty percentage is a boxed Double, so it is checked for null before being
          // unboxed into bindDouble.
          if (_tmp_20.getRoyaltyPercentage() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindDouble(28, _tmp_20.getRoyaltyPercentage());
          }
        } else {
          // With no sender, all nine sender columns are NULL, which is the exact all-NULL pattern
          // the reader maps back to a null sender.
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
        }
        // The receiver repeats the sender layout nine positions later: userId moves from 20 to 29,
        // and royaltyPercentage from 28 to 37.
        UserDetailsResponse _tmp_25 = value.getTo();
        if (_tmp_25 != null) {
          stmt.bindLong(29, _tmp_25.getUserId());
          if (_tmp_25.getPhone() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmp_25.getPhone());
          }
          if (_tmp_25.getFirstName() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmp_25.getFirstName());
          }
          if (_tmp_25.getLastName() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmp_25.getLastName());
          }
          final String _tmp_26 = Converters.fromRole(_tmp_25.getRole());
          if (_tmp_26 == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmp_26);
          }
          final Long _tmp_27 = Converters.fromDate(_tmp_25.getCreated());
          if (_tmp_27 == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindLong(34, _tmp_27);
          }
          final Long _tmp_28 = Converters.fromBirthday(_tmp_25.getBirth());
          if (_tmp_28 == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindLong(35, _tmp_28);
          }
          final String _tmp_29 = Converters.fromSaleBonus(_tmp_25.getSaleBonus());
          if (_tmp_29 == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmp_29);
          }
          if (_tmp_25.getRoyaltyPercentage() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindDouble(37, _tmp_25.getRoyaltyPercentage());
          }
        } else {
          // With no receiver, columns 29 to 37 are all NULL.
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
        }
        // The metadata fills the last two columns. Its type is mapped by typeEnumToString in this
        // class rather than by Converters, and it is stored as the constant's name.
        TransactionResponse.Metadata _tmp_30 = value.getMetadata();
        if (_tmp_30 != null) {
          if (_tmp_30.getType() == null) {
            stmt.bindNull(38);
          } else {
            // The null check comes first because typeEnumToString is only reached with a non-null
            // value here. Any constant outside the four it knows makes the bind throw.
            stmt.bindString(38, TransactionsDAO_Impl.this.typeEnumToString(_tmp_30.getType()));
          }
          if (_tmp_30.getReferenceId() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmp_30.getReferenceId());
          }
        } else {
          // With no metadata, both columns are NULL, which the reader turns back into null
          // metadata.
          stmt.bindNull(38);
          stmt.bindNull(39);
        }
      }
    };
    // The statement has no parameters and removes every row of the table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM transactions";
        return _query;
      }
    };
  }

  /**
   * Writes all given records inside one transaction: either every row is inserted or replaced, or,
   * if any bind or insert throws, none are. An empty argument list opens and commits an empty
   * transaction.
   */
  @Override
  public void saveTransactions(final TransactionResponse... transaction) {
    // Fails at once if this thread is inside a suspending transaction, where this blocking call is
    // not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes the shared insert once per array element, in array order. Two elements
      // with the same key leave the later one stored, because of OR REPLACE.
      __insertionAdapterOfTransactionResponse.insert(transaction);
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether or not the insert succeeded. If setTransactionSuccessful was
      // never reached, ending it rolls back the partial inserts.
      __db.endTransaction();
    }
  }

  /**
   * Empties the transactions table within its own transaction.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement before the transaction starts. The finally block below must hand
    // it back, or the shared statement would stay claimed by this call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows returned here is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releases the statement only after the transaction has ended, so it is returned even when
      // the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Loads every stored transaction into a new list, newest creation time first. An empty table
   * gives an empty list, not null.
   */
  @Override
  public List<TransactionResponse> getAllTransactions() {
    // Rows with a NULL created value are placed by SQLite's own ordering, which sorts NULL below
    // every value, so in DESC order they come last.
    final String _sql = "SELECT * FROM transactions ORDER BY created DESC";
    // The query has zero bound arguments, so the pooled query object is acquired with a count of
    // 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on this database and returns an uncopied cursor with no cancellation
    // signal. The cursor is closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 39 column positions are looked up by name once, before the loop. A column missing from
      // the table throws here, before any row is read.
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
      final int _cursorIndexOfTransactionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionStatus");
      final int _cursorIndexOfPaymentGateway = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentGateway");
      final int _cursorIndexOfBonusPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_bonusPoints");
      final int _cursorIndexOfCash = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_cash");
      final int _cursorIndexOfPromotionalPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_promotionalPoints");
      final int _cursorIndexOfRegularPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_regularPoints");
      final int _cursorIndexOfRoyaltyPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_royaltyPoints");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_total");
      final int _cursorIndexOfTotalPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_totalPoints");
      final int _cursorIndexOfBonusPoints_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "balance_bonusPoints");
      final int _cursorIndexOfCash_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "balance_cash");
      final int _cursorIndexOfPromotionalPoints_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "balance_promotionalPoints");
      final int _cursorIndexOfRegularPoints_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "balance_regularPoints");
      final int _cursorIndexOfRoyaltyPoints_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "balance_royaltyPoints");
      final int _cursorIndexOfTotal_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "balance_total");
      final int _cursorIndexOfTotalPoints_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "balance_totalPoints");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_userId");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "from_phone");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "from_firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "from_lastName");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "from_role");
      final int _cursorIndexOfCreated_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "from_created");
      final int _cursorIndexOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "from_birth");
      final int _cursorIndexOfSaleBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "from_saleBonus");
      final int _cursorIndexOfRoyaltyPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "from_royaltyPercentage");
      final int _cursorIndexOfUserId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "to_userId");
      final int _cursorIndexOfPhone_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "to_phone");
      final int _cursorIndexOfFirstName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "to_firstName");
      final int _cursorIndexOfLastName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "to_lastName");
      final int _cursorIndexOfRole_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "to_role");
      final int _cursorIndexOfCreated_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "to_created");
      final int _cursorIndexOfBirth_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "to_birth");
      final int _cursorIndexOfSaleBonus_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "to_saleBonus");
      final int _cursorIndexOfRoyaltyPercentage_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "to_royaltyPercentage");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_type");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_referenceId");
      // The list is presized to the row count, so adding every row needs no regrowth.
      final List<TransactionResponse> _result = new ArrayList<TransactionResponse>(_cursor.getCount());
      // Each pass rebuilds one TransactionResponse from one row, in the cursor's newest-first
      // order.
      while (_cursor.moveToNext()) {
        final TransactionResponse _item;
        final Date _tmpCreated;
        final Long _tmp;
        // Nullable columns are checked with isNull before reading, so a NULL becomes a null Long
        // instead of a primitive 0 read from the cursor.
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreated);
        }
        _tmpCreated = Converters.toDate(_tmp);
        final long _tmpId;
        // The id is read as a primitive, matching the non-null bind in the insert.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final TransactionResponse.Type _tmpTransactionType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTransactionType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTransactionType);
        }
        _tmpTransactionType = Converters.toTransactionType(_tmp_1);
        final TransactionResponse.TransactionStatus _tmpTransactionStatus;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTransactionStatus)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTransactionStatus);
        }
        _tmpTransactionStatus = Converters.toTransactionStatus(_tmp_2);
        final PaymentGateway _tmpPaymentGateway;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPaymentGateway)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPaymentGateway);
        }
        _tmpPaymentGateway = Converters.toPaymentGateway(_tmp_3);
        final BalanceResponse _tmpAmount;
        // The amount is null only when all seven amount columns are NULL. If even one is set, for
        // example only amount_cash, an amount is built with the other six fields converted from
        // null.
        if ((_cursor.isNull(_cursorIndexOfBonusPoints) && _cursor.isNull(_cursorIndexOfCash) && _cursor.isNull(_cursorIndexOfPromotionalPoints) && _cursor.isNull(_cursorIndexOfRegularPoints) && _cursor.isNull(_cursorIndexOfRoyaltyPoints) && _cursor.isNull(_cursorIndexOfTotal) && _cursor.isNull(_cursorIndexOfTotalPoints))) {
          _tmpAmount = null;
        } else {
          final BigDecimal _tmpBonusPoints;
          final Long _tmp_4;
          if (_cursor.isNull(_cursorIndexOfBonusPoints)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getLong(_cursorIndexOfBonusPoints);
          }
          _tmpBonusPoints = Converters.toBigDecimal(_tmp_4);
          final BigDecimal _tmpCash;
          final Long _tmp_5;
          if (_cursor.isNull(_cursorIndexOfCash)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getLong(_cursorIndexOfCash);
          }
          _tmpCash = Converters.toBigDecimal(_tmp_5);
          final BigDecimal _tmpPromotionalPoints;
          final Long _tmp_6;
          if (_cursor.isNull(_cursorIndexOfPromotionalPoints)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfPromotionalPoints);
          }
          _tmpPromotionalPoints = Converters.toBigDecimal(_tmp_6);
          final BigDecimal _tmpRegularPoints;
          final Long _tmp_7;
          if (_cursor.isNull(_cursorIndexOfRegularPoints)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getLong(_cursorIndexOfRegularPoints);
          }
          _tmpRegularPoints = Converters.toBigDecimal(_tmp_7);
          final BigDecimal _tmpRoyaltyPoints;
          final Long _tmp_8;
          if (_cursor.isNull(_cursorIndexOfRoyaltyPoints)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getLong(_cursorIndexOfRoyaltyPoints);
          }
          _tmpRoyaltyPoints = Converters.toBigDecimal(_tmp_8);
          final BigDecimal _tmpTotal;
          final Long _tmp_9;
          if (_cursor.isNull(_cursorIndexOfTotal)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getLong(_cursorIndexOfTotal);
          }
          _tmpTotal = Converters.toBigDecimal(_tmp_9);
          final BigDecimal _tmpTotalPoints;
          final Long _tmp_10;
          if (_cursor.isNull(_cursorIndexOfTotalPoints)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getLong(_cursorIndexOfTotalPoints);
          }
          _tmpTotalPoints = Converters.toBigDecimal(_tmp_10);
          // The constructor arguments follow the same field order the insert uses for columns 6 to
          // 12.
          _tmpAmount = new BalanceResponse(_tmpBonusPoints,_tmpCash,_tmpPromotionalPoints,_tmpRegularPoints,_tmpRoyaltyPoints,_tmpTotal,_tmpTotalPoints);
        }
        final BalanceResponse _tmpBalanceAfter;
        // The balance-after check mirrors the amount check over the suffixed column indexes for
        // columns 13 to 19.
        if ((_cursor.isNull(_cursorIndexOfBonusPoints_1) && _cursor.isNull(_cursorIndexOfCash_1) && _cursor.isNull(_cursorIndexOfPromotionalPoints_1) && _cursor.isNull(_cursorIndexOfRegularPoints_1) && _cursor.isNull(_cursorIndexOfRoyaltyPoints_1) && _cursor.isNull(_cursorIndexOfTotal_1) && _cursor.isNull(_cursorIndexOfTotalPoints_1))) {
          _tmpBalanceAfter = null;
        } else {
          final BigDecimal _tmpBonusPoints_1;
          final Long _tmp_11;
          if (_cursor.isNull(_cursorIndexOfBonusPoints_1)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getLong(_cursorIndexOfBonusPoints_1);
          }
          _tmpBonusPoints_1 = Converters.toBigDecimal(_tmp_11);
          final BigDecimal _tmpCash_1;
          final Long _tmp_12;
          if (_cursor.isNull(_cursorIndexOfCash_1)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _cursor.getLong(_cursorIndexOfCash_1);
          }
          _tmpCash_1 = Converters.toBigDecimal(_tmp_12);
          final BigDecimal _tmpPromotionalPoints_1;
          final Long _tmp_13;
          if (_cursor.isNull(_cursorIndexOfPromotionalPoints_1)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _cursor.getLong(_cursorIndexOfPromotionalPoints_1);
          }
          _tmpPromotionalPoints_1 = Converters.toBigDecimal(_tmp_13);
          final BigDecimal _tmpRegularPoints_1;
          final Long _tmp_14;
          if (_cursor.isNull(_cursorIndexOfRegularPoints_1)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _cursor.getLong(_cursorIndexOfRegularPoints_1);
          }
          _tmpRegularPoints_1 = Converters.toBigDecimal(_tmp_14);
          final BigDecimal _tmpRoyaltyPoints_1;
          final Long _tmp_15;
          if (_cursor.isNull(_cursorIndexOfRoyaltyPoints_1)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _cursor.getLong(_cursorIndexOfRoyaltyPoints_1);
          }
          _tmpRoyaltyPoints_1 = Converters.toBigDecimal(_tmp_15);
          final BigDecimal _tmpTotal_1;
          final Long _tmp_16;
          if (_cursor.isNull(_cursorIndexOfTotal_1)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _cursor.getLong(_cursorIndexOfTotal_1);
          }
          _tmpTotal_1 = Converters.toBigDecimal(_tmp_16);
          final BigDecimal _tmpTotalPoints_1;
          final Long _tmp_17;
          if (_cursor.isNull(_cursorIndexOfTotalPoints_1)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _cursor.getLong(_cursorIndexOfTotalPoints_1);
          }
          _tmpTotalPoints_1 = Converters.toBigDecimal(_tmp_17);
          _tmpBalanceAfter = new BalanceResponse(_tmpBonusPoints_1,_tmpCash_1,_tmpPromotionalPoints_1,_tmpRegularPoints_1,_tmpRoyaltyPoints_1,_tmpTotal_1,_tmpTotalPoints_1);
        }
        final UserDetailsResponse _tmpFrom;
        // The sender is rebuilt only if at least one of its nine columns is non-NULL; nine NULLs
        // give a null sender.
        if ((_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfRole) && _cursor.isNull(_cursorIndexOfCreated_1) && _cursor.isNull(_cursorIndexOfBirth) && _cursor.isNull(_cursorIndexOfSaleBonus) && _cursor.isNull(_cursorIndexOfRoyaltyPercentage))) {
          _tmpFrom = null;
        } else {
          final long _tmpUserId;
          // The user id is read without a null check. Once the sender exists, the bind always
          // wrote this column.
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
          final String _tmpPhone;
          if (_cursor.isNull(_cursorIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
          }
          final String _tmpFirstName;
          if (_cursor.isNull(_cursorIndexOfFirstName)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
          }
          final String _tmpLastName;
          if (_cursor.isNull(_cursorIndexOfLastName)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
          }
          final Role _tmpRole;
          final String _tmp_18;
          if (_cursor.isNull(_cursorIndexOfRole)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = _cursor.getString(_cursorIndexOfRole);
          }
          _tmpRole = Converters.toRole(_tmp_18);
          final Date _tmpCreated_1;
          final Long _tmp_19;
          if (_cursor.isNull(_cursorIndexOfCreated_1)) {
            _tmp_19 = null;
          } else {
            _tmp_19 = _cursor.getLong(_cursorIndexOfCreated_1);
          }
          _tmpCreated_1 = Converters.toDate(_tmp_19);
          final Birthday _tmpBirth;
          final Long _tmp_20;
          if (_cursor.isNull(_cursorIndexOfBirth)) {
            _tmp_20 = null;
          } else {
            _tmp_20 = _cursor.getLong(_cursorIndexOfBirth);
          }
          _tmpBirth = Converters.toBirthday(_tmp_20);
          final SaleBonus _tmpSaleBonus;
          final String _tmp_21;
          if (_cursor.isNull(_cursorIndexOfSaleBonus)) {
            _tmp_21 = null;
          } else {
            _tmp_21 = _cursor.getString(_cursorIndexOfSaleBonus);
          }
          _tmpSaleBonus = Converters.toSaleBonus(_tmp_21);
          final Double _tmpRoyaltyPercentage;
          if (_cursor.isNull(_cursorIndexOfRoyaltyPercentage)) {
            _tmpRoyaltyPercentage = null;
          } else {
            _tmpRoyaltyPercentage = _cursor.getDouble(_cursorIndexOfRoyaltyPercentage);
          }
          // The sender is rebuilt with the same nine fields, in the same order as bind positions
          // 20 to 28.
          _tmpFrom = new UserDetailsResponse(_tmpUserId,_tmpPhone,_tmpFirstName,_tmpLastName,_tmpRole,_tmpCreated_1,_tmpBirth,_tmpSaleBonus,_tmpRoyaltyPercentage);
        }
        final UserDetailsResponse _tmpTo;
        // The receiver follows the same all-NULL rule, using the _1 and _2 suffixed indexes that
        // point at the to_ columns.
        if ((_cursor.isNull(_cursorIndexOfUserId_1) && _cursor.isNull(_cursorIndexOfPhone_1) && _cursor.isNull(_cursorIndexOfFirstName_1) && _cursor.isNull(_cursorIndexOfLastName_1) && _cursor.isNull(_cursorIndexOfRole_1) && _cursor.isNull(_cursorIndexOfCreated_2) && _cursor.isNull(_cursorIndexOfBirth_1) && _cursor.isNull(_cursorIndexOfSaleBonus_1) && _cursor.isNull(_cursorIndexOfRoyaltyPercentage_1))) {
          _tmpTo = null;
        } else {
          final long _tmpUserId_1;
          _tmpUserId_1 = _cursor.getLong(_cursorIndexOfUserId_1);
          final String _tmpPhone_1;
          if (_cursor.isNull(_cursorIndexOfPhone_1)) {
            _tmpPhone_1 = null;
          } else {
            _tmpPhone_1 = _cursor.getString(_cursorIndexOfPhone_1);
          }
          final String _tmpFirstName_1;
          if (_cursor.isNull(_cursorIndexOfFirstName_1)) {
            _tmpFirstName_1 = null;
          } else {
            _tmpFirstName_1 = _cursor.getString(_cursorIndexOfFirstName_1);
          }
          final String _tmpLastName_1;
          if (_cursor.isNull(_cursorIndexOfLastName_1)) {
            _tmpLastName_1 = null;
          } else {
            _tmpLastName_1 = _cursor.getString(_cursorIndexOfLastName_1);
          }
          final Role _tmpRole_1;
          final String _tmp_22;
          if (_cursor.isNull(_cursorIndexOfRole_1)) {
            _tmp_22 = null;
          } else {
            _tmp_22 = _cursor.getString(_cursorIndexOfRole_1);
          }
          _tmpRole_1 = Converters.toRole(_tmp_22);
          final Date _tmpCreated_2;
          final Long _tmp_23;
          if (_cursor.isNull(_cursorIndexOfCreated_2)) {
            _tmp_23 = null;
          } else {
            _tmp_23 = _cursor.getLong(_cursorIndexOfCreated_2);
          }
          _tmpCreated_2 = Converters.toDate(_tmp_23);
          final Birthday _tmpBirth_1;
          final Long _tmp_24;
          if (_cursor.isNull(_cursorIndexOfBirth_1)) {
            _tmp_24 = null;
          } else {
            _tmp_24 = _cursor.getLong(_cursorIndexOfBirth_1);
          }
          _tmpBirth_1 = Converters.toBirthday(_tmp_24);
          final SaleBonus _tmpSaleBonus_1;
          final String _tmp_25;
          if (_cursor.isNull(_cursorIndexOfSaleBonus_1)) {
            _tmp_25 = null;
          } else {
            _tmp_25 = _cursor.getString(_cursorIndexOfSaleBonus_1);
          }
          _tmpSaleBonus_1 = Converters.toSaleBonus(_tmp_25);
          final Double _tmpRoyaltyPercentage_1;
          if (_cursor.isNull(_cursorIndexOfRoyaltyPercentage_1)) {
            _tmpRoyaltyPercentage_1 = null;
          } else {
            _tmpRoyaltyPercentage_1 = _cursor.getDouble(_cursorIndexOfRoyaltyPercentage_1);
          }
          _tmpTo = new UserDetailsResponse(_tmpUserId_1,_tmpPhone_1,_tmpFirstName_1,_tmpLastName_1,_tmpRole_1,_tmpCreated_2,_tmpBirth_1,_tmpSaleBonus_1,_tmpRoyaltyPercentage_1);
        }
        final TransactionResponse.Metadata _tmpMetadata;
        // Metadata exists when either its type or its reference id column is non-NULL.
        if ((_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfReferenceId))) {
          _tmpMetadata = null;
        } else {
          final TransactionResponse.Metadata.Type _tmpType;
          // A NULL type column reaches typeStringToEnum as null and comes back as a null type.
          // Stored text outside the four known names throws and aborts the whole read.
          _tmpType = TransactionsDAO_Impl.this.typeStringToEnum(_cursor.getString(_cursorIndexOfType));
          final String _tmpReferenceId;
          if (_cursor.isNull(_cursorIndexOfReferenceId)) {
            _tmpReferenceId = null;
          } else {
            _tmpReferenceId = _cursor.getString(_cursorIndexOfReferenceId);
          }
          _tmpMetadata = new TransactionResponse.Metadata(_tmpType,_tmpReferenceId);
        }
        // The constructor order here differs from the column order: amount and balance come before
        // created and id, so a change must follow the constructor, not the table.
        _item = new TransactionResponse(_tmpAmount,_tmpBalanceAfter,_tmpCreated,_tmpId,_tmpFrom,_tmpTo,_tmpTransactionType,_tmpTransactionStatus,_tmpPaymentGateway,_tmpMetadata);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the pooled query on every path, including when a column
      // lookup or conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, so the database has no converter instances to supply to this DAO;
   * Converters is called through static methods only.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Maps a metadata type to its constant name for storage and passes null through unchanged.
   */
  private String typeEnumToString(final TransactionResponse.Metadata.Type _value) {
    if (_value == null) {
      return null;
    }
    switch(_value) {
      case LOTTERY: return "LOTTERY";
      case KENO: return "KENO";
      case ROULETTE: return "ROULETTE";
      case MINI_ROULETTE: return "MINI_ROULETTE";
      // Reached only by a constant not listed above, which would otherwise be written to the
      // database with no reverse mapping.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Reverses typeEnumToString: each of the four stored names maps back to its constant, and null
   * maps to null. The match is exact and case-sensitive.
   */
  private TransactionResponse.Metadata.Type typeStringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch(_value) {
      case "LOTTERY": return TransactionResponse.Metadata.Type.LOTTERY;
      case "KENO": return TransactionResponse.Metadata.Type.KENO;
      case "ROULETTE": return TransactionResponse.Metadata.Type.ROULETTE;
      case "MINI_ROULETTE": return TransactionResponse.Metadata.Type.MINI_ROULETTE;
      // Any other text, including a lower-case form of a known name, throws
      // IllegalArgumentException. When called from getAllTransactions, that error ends the whole
      // read.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
