/*
 * Stores transaction records in a SQLite table named transactions through Room and reads them
 * back. saveTransactions writes each TransactionEntity into one 44-column row with INSERT OR
 * REPLACE. The amount and balanceAfter BalanceResponse objects, the optional from and to
 * UserDetailsResponse parties and the optional metadata are each flattened into prefixed column
 * groups. getAllTransactions reads every row back, newest created first, and rebuilds the nested
 * objects from the same column groups. deleteAll empties the table. The database handle, the
 * insertion adapter and the delete statement are built once in the constructor and shared by all
 * calls; the metadata type goes through the private switch helpers, while dates, decimals and the
 * other enums go through the static converter classes.
 */
package com.belbetec.playerapp.base.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belbetec.auth.api.model.BalanceResponse;
import com.belbetec.auth.api.model.PaymentGateway;
import com.belbetec.auth.api.model.TransactionResponse;
import com.belbetec.auth.api.model.UserDetailsResponse;
import com.belbetec.common.api.model.MetadataTransactionType;
import com.belbetec.common.api.model.Role;
import com.belbetec.common.api.model.SaleBonus;
import com.belbetec.common.api.model.TransactionType;
import com.belbetec.common.config.Birthday;
import com.belbetec.common.db.GeneralRoomConverters;
import com.belbetec.playerapp.base.api.model.app.TransactionEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Unchecked and deprecation warnings are silenced for the whole class, which holds only the DAO
 * implementation plus two private enum/string mapping helpers.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TransactionsDAO_Impl implements TransactionsDAO {
  // Database handle that every method goes through for transactions, statement compilation and
  // queries; it is supplied once to the constructor and never replaced.
  private final RoomDatabase __db;

  // Holds the INSERT statement text and the per-entity binding logic; insert(...) binds and
  // executes that statement once for each entity it is handed.
  private final EntityInsertionAdapter<TransactionEntity> __insertionAdapterOfTransactionEntity;

  // Reusable DELETE statement; deleteAll borrows it with acquire and must hand it back with
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the insertion adapter and the delete statement against the given database; neither runs
  // any SQL until a DAO method calls it.
  public TransactionsDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTransactionEntity = new EntityInsertionAdapter<TransactionEntity>(__db) {
      @Override
      protected String createQuery() {
        // The column list fixes the placeholder positions 1 to 44 that bind uses, so adding,
        // removing or reordering a column means renumbering every bind call after it. Under
        // SQLite's OR REPLACE rule, a row that conflicts with an existing row's primary or unique
        // key replaces it instead of failing the insert.
        return "INSERT OR REPLACE INTO `transactions` (`created`,`id`,`transactionType`,`transactionStatus`,`paymentGateway`,`requestUuid`,`amount_currency`,`amount_cash`,`amount_bonusPoints`,`amount_promotionalPoints`,`amount_regularPoints`,`amount_royaltyPoints`,`amount_total`,`amount_totalPoints`,`balance_currency`,`balance_cash`,`balance_bonusPoints`,`balance_promotionalPoints`,`balance_regularPoints`,`balance_royaltyPoints`,`balance_total`,`balance_totalPoints`,`from_userId`,`from_phone`,`from_nickname`,`from_firstName`,`from_lastName`,`from_role`,`from_created`,`from_birth`,`from_saleBonus`,`from_royaltyPercentage`,`to_userId`,`to_phone`,`to_nickname`,`to_firstName`,`to_lastName`,`to_role`,`to_created`,`to_birth`,`to_saleBonus`,`to_royaltyPercentage`,`metadata_type`,`metadata_referenceId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final TransactionEntity value) {
        final Long _tmp;
        // The created date is turned into a Long by the shared converter; a null date is stored as
        // NULL, but getAllTransactions rejects such a row when reading.
        _tmp = GeneralRoomConverters.fromDate(value.getCreated());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, _tmp);
        }
        // The id is a primitive long and is bound directly with no null branch.
        stmt.bindLong(2, value.getId());
        final String _tmp_1;
        // Transaction type, status and payment gateway are stored as the strings produced by
        // LotteryBaseRoomConverters; a null result becomes a NULL column.
        _tmp_1 = LotteryBaseRoomConverters.fromTransactionType(value.getTransactionType());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = LotteryBaseRoomConverters.fromTransactionStatus(value.getTransactionStatus());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = LotteryBaseRoomConverters.fromPaymentGateway(value.getPaymentGateway());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        if (value.getRequestUuid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRequestUuid());
        }
        // The amount is dereferenced without a null check, so getAmount() must return non-null
        // here or a NullPointerException escapes from the insert and the surrounding transaction
        // rolls back.
        final BalanceResponse _tmpAmount = value.getAmount();
        if (_tmpAmount.getCurrency() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmpAmount.getCurrency());
        }
        final Long _tmp_4;
        // Each BigDecimal component is stored as a Long via GeneralRoomConverters.fromBigDecimal,
        // and null becomes NULL; the reverse conversion in getAllTransactions uses toBigDecimal.
        _tmp_4 = GeneralRoomConverters.fromBigDecimal(_tmpAmount.getCash());
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_4);
        }
        final Long _tmp_5;
        _tmp_5 = GeneralRoomConverters.fromBigDecimal(_tmpAmount.getBonusPoints());
        if (_tmp_5 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_5);
        }
        final Long _tmp_6;
        _tmp_6 = GeneralRoomConverters.fromBigDecimal(_tmpAmount.getPromotionalPoints());
        if (_tmp_6 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_6);
        }
        final Long _tmp_7;
        _tmp_7 = GeneralRoomConverters.fromBigDecimal(_tmpAmount.getRegularPoints());
        if (_tmp_7 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_7);
        }
        final Long _tmp_8;
        _tmp_8 = GeneralRoomConverters.fromBigDecimal(_tmpAmount.getRoyaltyPoints());
        if (_tmp_8 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_8);
        }
        final Long _tmp_9;
        _tmp_9 = GeneralRoomConverters.fromBigDecimal(_tmpAmount.getTotal());
        if (_tmp_9 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_9);
        }
        final Long _tmp_10;
        _tmp_10 = GeneralRoomConverters.fromBigDecimal(_tmpAmount.getTotalPoints());
        if (_tmp_10 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_10);
        }
        // balanceAfter has the same precondition as amount and fills columns 15 to 22 in the same
        // field order as amount's columns 7 to 14: currency, cash, bonus, promotional, regular,
        // royalty, total, total points.
        final BalanceResponse _tmpBalanceAfter = value.getBalanceAfter();
        if (_tmpBalanceAfter.getCurrency() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmpBalanceAfter.getCurrency());
        }
        final Long _tmp_11;
        _tmp_11 = GeneralRoomConverters.fromBigDecimal(_tmpBalanceAfter.getCash());
        if (_tmp_11 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_11);
        }
        final Long _tmp_12;
        _tmp_12 = GeneralRoomConverters.fromBigDecimal(_tmpBalanceAfter.getBonusPoints());
        if (_tmp_12 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_12);
        }
        final Long _tmp_13;
        _tmp_13 = GeneralRoomConverters.fromBigDecimal(_tmpBalanceAfter.getPromotionalPoints());
        if (_tmp_13 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_13);
        }
        final Long _tmp_14;
        _tmp_14 = GeneralRoomConverters.fromBigDecimal(_tmpBalanceAfter.getRegularPoints());
        if (_tmp_14 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_14);
        }
        final Long _tmp_15;
        _tmp_15 = GeneralRoomConverters.fromBigDecimal(_tmpBalanceAfter.getRoyaltyPoints());
        if (_tmp_15 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_15);
        }
        final Long _tmp_16;
        _tmp_16 = GeneralRoomConverters.fromBigDecimal(_tmpBalanceAfter.getTotal());
        if (_tmp_16 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_16);
        }
        final Long _tmp_17;
        _tmp_17 = GeneralRoomConverters.fromBigDecimal(_tmpBalanceAfter.getTotalPoints());
        if (_tmp_17 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_17);
        }
        // The sender party is optional; when present it fills columns 23 to 32, and when absent
        // all ten are NULL, which is how the read side recognises a missing party.
        final UserDetailsResponse _tmpFrom = value.getFrom();
        if (_tmpFrom != null) {
          stmt.bindLong(23, _tmpFrom.getUserId());
          // The user id is primitive and the phone goes straight to bindString with no null
          // branch, so a present party must carry a non-null phone.
          stmt.bindString(24, _tmpFrom.getPhone());
          if (_tmpFrom.getNickname() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpFrom.getNickname());
          }
          if (_tmpFrom.getFirstName() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpFrom.getFirstName());
          }
          if (_tmpFrom.getLastName() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpFrom.getLastName());
          }
          final String _tmp_18;
          // The role, created date, birthday and sale bonus each go through their
          // GeneralRoomConverters method first; a null converter result is stored as NULL.
          _tmp_18 = GeneralRoomConverters.fromRole(_tmpFrom.getRole());
          if (_tmp_18 == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmp_18);
          }
          final Long _tmp_19;
          _tmp_19 = GeneralRoomConverters.fromDate(_tmpFrom.getCreated());
          if (_tmp_19 == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindLong(29, _tmp_19);
          }
          final Long _tmp_20;
          _tmp_20 = GeneralRoomConverters.fromBirthday(_tmpFrom.getBirth());
          if (_tmp_20 == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindLong(30, _tmp_20);
          }
          final String _tmp_21;
          _tmp_21 = GeneralRoomConverters.fromSaleBonus(_tmpFrom.getSaleBonus());
          if (_tmp_21 == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmp_21);
          }
          if (_tmpFrom.getRoyaltyPercentage() == null) {
            stmt.bindNull(32);
          } else {
            // The royalty percentage is a boxed Double, checked for null before being unboxed and
            // stored as REAL.
            stmt.bindDouble(32, _tmpFrom.getRoyaltyPercentage());
          }
        } else {
          // Clearing every column of the group, not just the id, matters because the read side
          // treats the party as absent only when all ten columns are NULL.
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
        }
        // The recipient party mirrors the sender logic, with column 33 to 42 lining up with 23 to
        // 32 field by field; the same phone precondition applies.
        final UserDetailsResponse _tmpTo = value.getTo();
        if (_tmpTo != null) {
          stmt.bindLong(33, _tmpTo.getUserId());
          stmt.bindString(34, _tmpTo.getPhone());
          if (_tmpTo.getNickname() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmpTo.getNickname());
          }
          if (_tmpTo.getFirstName() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmpTo.getFirstName());
          }
          if (_tmpTo.getLastName() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmpTo.getLastName());
          }
          final String _tmp_22;
          _tmp_22 = GeneralRoomConverters.fromRole(_tmpTo.getRole());
          if (_tmp_22 == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmp_22);
          }
          final Long _tmp_23;
          _tmp_23 = GeneralRoomConverters.fromDate(_tmpTo.getCreated());
          if (_tmp_23 == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindLong(39, _tmp_23);
          }
          final Long _tmp_24;
          _tmp_24 = GeneralRoomConverters.fromBirthday(_tmpTo.getBirth());
          if (_tmp_24 == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindLong(40, _tmp_24);
          }
          final String _tmp_25;
          _tmp_25 = GeneralRoomConverters.fromSaleBonus(_tmpTo.getSaleBonus());
          if (_tmp_25 == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindString(41, _tmp_25);
          }
          if (_tmpTo.getRoyaltyPercentage() == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindDouble(42, _tmpTo.getRoyaltyPercentage());
          }
        } else {
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
        }
        // Metadata fills columns 43 and 44. When the whole object is null both are NULL, which the
        // read side turns back into a null Metadata.
        final TransactionResponse.Metadata _tmpMetadata = value.getMetadata();
        if (_tmpMetadata != null) {
          if (_tmpMetadata.getType() == null) {
            stmt.bindNull(43);
          } else {
            final String _tmp_26;
            // The enum is stored by its constant name through the private switch helper rather
            // than a converter class; the null check above is required because a switch on a null
            // enum throws.
            _tmp_26 = metadataTransactionTypeToString(_tmpMetadata.getType());
            stmt.bindString(43, _tmp_26);
          }
          if (_tmpMetadata.getReferenceId() == null) {
            stmt.bindNull(44);
          } else {
            stmt.bindString(44, _tmpMetadata.getReferenceId());
          }
        } else {
          // Both metadata columns are cleared so that a re-bound reused statement cannot keep
          // values from the previous entity.
          stmt.bindNull(43);
          stmt.bindNull(44);
        }
      }
    };
    // The single shared DELETE statement, created here and borrowed by deleteAll.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM transactions";
        return _query;
      }
    };
  }

  @Override
  public void saveTransactions(final TransactionEntity... transaction) {
    // Room reports an exception if this blocking method is called from inside a suspending
    // (coroutine) transaction, so callers must use it outside one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTransactionEntity.insert(transaction);
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is always closed: it commits when marked successful and
      // otherwise rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in the outer finally,
    // so it is returned to the shared holder even when the delete or the commit throws.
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
  public List<TransactionEntity> getAllTransactions() {
    // Rows are ordered by the stored created value, descending, so the most recent transaction
    // comes first; rows with equal created values have no defined relative order.
    final String _sql = "SELECT * FROM transactions ORDER BY created DESC";
    // The query has no placeholders, so the statement is acquired with zero bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument runs the query without copying the cursor first, and null means no
    // cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once before the loop; getColumnIndexOrThrow throws
      // if a column is missing, so a schema that lacks any expected column fails before any row is
      // read.
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
      final int _cursorIndexOfTransactionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionStatus");
      final int _cursorIndexOfPaymentGateway = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentGateway");
      final int _cursorIndexOfRequestUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "requestUuid");
      final int _cursorIndexOfAmountCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_currency");
      final int _cursorIndexOfAmountCash = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_cash");
      final int _cursorIndexOfAmountBonusPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_bonusPoints");
      final int _cursorIndexOfAmountPromotionalPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_promotionalPoints");
      final int _cursorIndexOfAmountRegularPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_regularPoints");
      final int _cursorIndexOfAmountRoyaltyPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_royaltyPoints");
      final int _cursorIndexOfAmountTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_total");
      final int _cursorIndexOfAmountTotalPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_totalPoints");
      final int _cursorIndexOfBalanceCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "balance_currency");
      final int _cursorIndexOfBalanceCash = CursorUtil.getColumnIndexOrThrow(_cursor, "balance_cash");
      final int _cursorIndexOfBalanceBonusPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "balance_bonusPoints");
      final int _cursorIndexOfBalancePromotionalPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "balance_promotionalPoints");
      final int _cursorIndexOfBalanceRegularPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "balance_regularPoints");
      final int _cursorIndexOfBalanceRoyaltyPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "balance_royaltyPoints");
      final int _cursorIndexOfBalanceTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "balance_total");
      final int _cursorIndexOfBalanceTotalPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "balance_totalPoints");
      final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_userId");
      final int _cursorIndexOfFromPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "from_phone");
      final int _cursorIndexOfFromNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "from_nickname");
      final int _cursorIndexOfFromFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "from_firstName");
      final int _cursorIndexOfFromLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "from_lastName");
      final int _cursorIndexOfFromRole = CursorUtil.getColumnIndexOrThrow(_cursor, "from_role");
      final int _cursorIndexOfFromCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "from_created");
      final int _cursorIndexOfFromBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "from_birth");
      final int _cursorIndexOfFromSaleBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "from_saleBonus");
      final int _cursorIndexOfFromRoyaltyPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "from_royaltyPercentage");
      final int _cursorIndexOfToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_userId");
      final int _cursorIndexOfToPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "to_phone");
      final int _cursorIndexOfToNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "to_nickname");
      final int _cursorIndexOfToFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "to_firstName");
      final int _cursorIndexOfToLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "to_lastName");
      final int _cursorIndexOfToRole = CursorUtil.getColumnIndexOrThrow(_cursor, "to_role");
      final int _cursorIndexOfToCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "to_created");
      final int _cursorIndexOfToBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "to_birth");
      final int _cursorIndexOfToSaleBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "to_saleBonus");
      final int _cursorIndexOfToRoyaltyPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "to_royaltyPercentage");
      final int _cursorIndexOfMetadataType = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_type");
      final int _cursorIndexOfMetadataReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_referenceId");
      // The list is pre-sized to the cursor's row count, since exactly one entity is added per
      // row.
      final List<TransactionEntity> _result = new ArrayList<TransactionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Date _tmpCreated_2;
        final Long _tmp_26;
        // Each nullable column is read as null or its value and then handed to the converter. A
        // created value that is NULL, or that the converter maps to null, makes the whole read
        // fail.
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp_26 = null;
        } else {
          _tmp_26 = _cursor.getLong(_cursorIndexOfCreated);
        }
        _tmpCreated_2 = GeneralRoomConverters.toDate(_tmp_26);
        if (_tmpCreated_2 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        }
        final long _tmpId;
        // The id column is read as a primitive long with no null check.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final TransactionType _tmpTransactionType;
        final String _tmp_27;
        if (_cursor.isNull(_cursorIndexOfTransactionType)) {
          _tmp_27 = null;
        } else {
          _tmp_27 = _cursor.getString(_cursorIndexOfTransactionType);
        }
        // A missing or unconvertible transaction type is treated as corrupt data and aborts the
        // read; status, gateway and request UUID below may stay null.
        _tmpTransactionType = LotteryBaseRoomConverters.toTransactionType(_tmp_27);
        if (_tmpTransactionType == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.belbetec.common.api.model.TransactionType', but it was NULL.");
        }
        final TransactionResponse.TransactionStatus _tmpTransactionStatus;
        final String _tmp_28;
        if (_cursor.isNull(_cursorIndexOfTransactionStatus)) {
          _tmp_28 = null;
        } else {
          _tmp_28 = _cursor.getString(_cursorIndexOfTransactionStatus);
        }
        _tmpTransactionStatus = LotteryBaseRoomConverters.toTransactionStatus(_tmp_28);
        final PaymentGateway _tmpPaymentGateway;
        final String _tmp_29;
        if (_cursor.isNull(_cursorIndexOfPaymentGateway)) {
          _tmp_29 = null;
        } else {
          _tmp_29 = _cursor.getString(_cursorIndexOfPaymentGateway);
        }
        _tmpPaymentGateway = LotteryBaseRoomConverters.toPaymentGateway(_tmp_29);
        final String _tmpRequestUuid;
        if (_cursor.isNull(_cursorIndexOfRequestUuid)) {
          _tmpRequestUuid = null;
        } else {
          _tmpRequestUuid = _cursor.getString(_cursorIndexOfRequestUuid);
        }
        // The amount components are rebuilt one by one. Each of the seven numeric parts must
        // convert to a non-null BigDecimal, while the currency may be null.
        final BalanceResponse _tmpAmount;
        final BigDecimal _tmpCash;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfAmountCash)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAmountCash);
        }
        _tmpCash = GeneralRoomConverters.toBigDecimal(_tmp);
        if (_tmpCash == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
        }
        final BigDecimal _tmpBonusPoints;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAmountBonusPoints)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfAmountBonusPoints);
        }
        _tmpBonusPoints = GeneralRoomConverters.toBigDecimal(_tmp_1);
        if (_tmpBonusPoints == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
        }
        final BigDecimal _tmpPromotionalPoints;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAmountPromotionalPoints)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfAmountPromotionalPoints);
        }
        _tmpPromotionalPoints = GeneralRoomConverters.toBigDecimal(_tmp_2);
        if (_tmpPromotionalPoints == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
        }
        final BigDecimal _tmpRegularPoints;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAmountRegularPoints)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfAmountRegularPoints);
        }
        _tmpRegularPoints = GeneralRoomConverters.toBigDecimal(_tmp_3);
        if (_tmpRegularPoints == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
        }
        final BigDecimal _tmpRoyaltyPoints;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAmountRoyaltyPoints)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfAmountRoyaltyPoints);
        }
        _tmpRoyaltyPoints = GeneralRoomConverters.toBigDecimal(_tmp_4);
        if (_tmpRoyaltyPoints == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
        }
        final BigDecimal _tmpTotal;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfAmountTotal)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfAmountTotal);
        }
        _tmpTotal = GeneralRoomConverters.toBigDecimal(_tmp_5);
        if (_tmpTotal == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
        }
        final BigDecimal _tmpTotalPoints;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfAmountTotalPoints)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfAmountTotalPoints);
        }
        _tmpTotalPoints = GeneralRoomConverters.toBigDecimal(_tmp_6);
        if (_tmpTotalPoints == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
        }
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfAmountCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfAmountCurrency);
        }
        // Arguments go in BalanceResponse's constructor order with currency first, even though the
        // currency column is read last; this order must match that constructor.
        _tmpAmount = new BalanceResponse(_tmpCurrency,_tmpCash,_tmpBonusPoints,_tmpPromotionalPoints,_tmpRegularPoints,_tmpRoyaltyPoints,_tmpTotal,_tmpTotalPoints);
        final BalanceResponse _tmpBalanceAfter;
        final BigDecimal _tmpCash_1;
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfBalanceCash)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfBalanceCash);
        }
        _tmpCash_1 = GeneralRoomConverters.toBigDecimal(_tmp_7);
        if (_tmpCash_1 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
        }
        final BigDecimal _tmpBonusPoints_1;
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfBalanceBonusPoints)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfBalanceBonusPoints);
        }
        _tmpBonusPoints_1 = GeneralRoomConverters.toBigDecimal(_tmp_8);
        if (_tmpBonusPoints_1 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
        }
        final BigDecimal _tmpPromotionalPoints_1;
        final Long _tmp_9;
        if (_cursor.isNull(_cursorIndexOfBalancePromotionalPoints)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getLong(_cursorIndexOfBalancePromotionalPoints);
        }
        _tmpPromotionalPoints_1 = GeneralRoomConverters.toBigDecimal(_tmp_9);
        if (_tmpPromotionalPoints_1 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
        }
        final BigDecimal _tmpRegularPoints_1;
        final Long _tmp_10;
        if (_cursor.isNull(_cursorIndexOfBalanceRegularPoints)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getLong(_cursorIndexOfBalanceRegularPoints);
        }
        _tmpRegularPoints_1 = GeneralRoomConverters.toBigDecimal(_tmp_10);
        if (_tmpRegularPoints_1 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
        }
        final BigDecimal _tmpRoyaltyPoints_1;
        final Long _tmp_11;
        if (_cursor.isNull(_cursorIndexOfBalanceRoyaltyPoints)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getLong(_cursorIndexOfBalanceRoyaltyPoints);
        }
        _tmpRoyaltyPoints_1 = GeneralRoomConverters.toBigDecimal(_tmp_11);
        if (_tmpRoyaltyPoints_1 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
        }
        final BigDecimal _tmpTotal_1;
        final Long _tmp_12;
        if (_cursor.isNull(_cursorIndexOfBalanceTotal)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getLong(_cursorIndexOfBalanceTotal);
        }
        _tmpTotal_1 = GeneralRoomConverters.toBigDecimal(_tmp_12);
        if (_tmpTotal_1 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
        }
        final BigDecimal _tmpTotalPoints_1;
        final Long _tmp_13;
        if (_cursor.isNull(_cursorIndexOfBalanceTotalPoints)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getLong(_cursorIndexOfBalanceTotalPoints);
        }
        _tmpTotalPoints_1 = GeneralRoomConverters.toBigDecimal(_tmp_13);
        if (_tmpTotalPoints_1 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
        }
        final String _tmpCurrency_1;
        if (_cursor.isNull(_cursorIndexOfBalanceCurrency)) {
          _tmpCurrency_1 = null;
        } else {
          _tmpCurrency_1 = _cursor.getString(_cursorIndexOfBalanceCurrency);
        }
        // balanceAfter is rebuilt with the same rules as amount: all numeric parts are required
        // and the currency is optional.
        _tmpBalanceAfter = new BalanceResponse(_tmpCurrency_1,_tmpCash_1,_tmpBonusPoints_1,_tmpPromotionalPoints_1,_tmpRegularPoints_1,_tmpRoyaltyPoints_1,_tmpTotal_1,_tmpTotalPoints_1);
        final UserDetailsResponse _tmpFrom;
        final boolean _tmp_14;
        // The sender is null only when all ten of its columns are NULL; a single non-null column
        // causes a full rebuild. For example, a row with only from_nickname set enters the else
        // branch, reads userId and phone anyway, and then throws because from_created is NULL.
        _tmp_14 = _cursor.isNull(_cursorIndexOfFromUserId) && _cursor.isNull(_cursorIndexOfFromPhone) && _cursor.isNull(_cursorIndexOfFromNickname) && _cursor.isNull(_cursorIndexOfFromFirstName) && _cursor.isNull(_cursorIndexOfFromLastName) && _cursor.isNull(_cursorIndexOfFromRole) && _cursor.isNull(_cursorIndexOfFromCreated) && _cursor.isNull(_cursorIndexOfFromBirth) && _cursor.isNull(_cursorIndexOfFromSaleBonus) && _cursor.isNull(_cursorIndexOfFromRoyaltyPercentage);
        if (_tmp_14) {
          _tmpFrom = null;
        } else {
          final long _tmpUserId;
          // The user id and phone are read without null checks, matching the write side, which
          // binds them directly whenever a party is present.
          _tmpUserId = _cursor.getLong(_cursorIndexOfFromUserId);
          final String _tmpPhone;
          _tmpPhone = _cursor.getString(_cursorIndexOfFromPhone);
          final String _tmpNickname;
          if (_cursor.isNull(_cursorIndexOfFromNickname)) {
            _tmpNickname = null;
          } else {
            _tmpNickname = _cursor.getString(_cursorIndexOfFromNickname);
          }
          final String _tmpFirstName;
          if (_cursor.isNull(_cursorIndexOfFromFirstName)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = _cursor.getString(_cursorIndexOfFromFirstName);
          }
          final String _tmpLastName;
          if (_cursor.isNull(_cursorIndexOfFromLastName)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = _cursor.getString(_cursorIndexOfFromLastName);
          }
          final Role _tmpRole;
          final String _tmp_15;
          if (_cursor.isNull(_cursorIndexOfFromRole)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _cursor.getString(_cursorIndexOfFromRole);
          }
          // The role, birthday and sale bonus come back through their converters and may be null;
          // only the party's created date is required.
          _tmpRole = GeneralRoomConverters.toRole(_tmp_15);
          final Date _tmpCreated;
          final Long _tmp_16;
          if (_cursor.isNull(_cursorIndexOfFromCreated)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _cursor.getLong(_cursorIndexOfFromCreated);
          }
          _tmpCreated = GeneralRoomConverters.toDate(_tmp_16);
          // A present party without a created date is rejected, which also stops the read of every
          // remaining row.
          if (_tmpCreated == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          }
          final Birthday _tmpBirth;
          final Long _tmp_17;
          if (_cursor.isNull(_cursorIndexOfFromBirth)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _cursor.getLong(_cursorIndexOfFromBirth);
          }
          _tmpBirth = GeneralRoomConverters.toBirthday(_tmp_17);
          final SaleBonus _tmpSaleBonus;
          final String _tmp_18;
          if (_cursor.isNull(_cursorIndexOfFromSaleBonus)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = _cursor.getString(_cursorIndexOfFromSaleBonus);
          }
          _tmpSaleBonus = GeneralRoomConverters.toSaleBonus(_tmp_18);
          final Double _tmpRoyaltyPercentage;
          if (_cursor.isNull(_cursorIndexOfFromRoyaltyPercentage)) {
            _tmpRoyaltyPercentage = null;
          } else {
            _tmpRoyaltyPercentage = _cursor.getDouble(_cursorIndexOfFromRoyaltyPercentage);
          }
          // Arguments follow UserDetailsResponse's constructor order: id, phone, nickname, first
          // name, last name, role, created, birth, sale bonus, royalty percentage.
          _tmpFrom = new UserDetailsResponse(_tmpUserId,_tmpPhone,_tmpNickname,_tmpFirstName,_tmpLastName,_tmpRole,_tmpCreated,_tmpBirth,_tmpSaleBonus,_tmpRoyaltyPercentage);
        }
        final UserDetailsResponse _tmpTo;
        final boolean _tmp_19;
        // The recipient uses the same all-columns-NULL test as the sender, over columns to_userId
        // through to_royaltyPercentage.
        _tmp_19 = _cursor.isNull(_cursorIndexOfToUserId) && _cursor.isNull(_cursorIndexOfToPhone) && _cursor.isNull(_cursorIndexOfToNickname) && _cursor.isNull(_cursorIndexOfToFirstName) && _cursor.isNull(_cursorIndexOfToLastName) && _cursor.isNull(_cursorIndexOfToRole) && _cursor.isNull(_cursorIndexOfToCreated) && _cursor.isNull(_cursorIndexOfToBirth) && _cursor.isNull(_cursorIndexOfToSaleBonus) && _cursor.isNull(_cursorIndexOfToRoyaltyPercentage);
        if (_tmp_19) {
          _tmpTo = null;
        } else {
          final long _tmpUserId_1;
          _tmpUserId_1 = _cursor.getLong(_cursorIndexOfToUserId);
          final String _tmpPhone_1;
          _tmpPhone_1 = _cursor.getString(_cursorIndexOfToPhone);
          final String _tmpNickname_1;
          if (_cursor.isNull(_cursorIndexOfToNickname)) {
            _tmpNickname_1 = null;
          } else {
            _tmpNickname_1 = _cursor.getString(_cursorIndexOfToNickname);
          }
          final String _tmpFirstName_1;
          if (_cursor.isNull(_cursorIndexOfToFirstName)) {
            _tmpFirstName_1 = null;
          } else {
            _tmpFirstName_1 = _cursor.getString(_cursorIndexOfToFirstName);
          }
          final String _tmpLastName_1;
          if (_cursor.isNull(_cursorIndexOfToLastName)) {
            _tmpLastName_1 = null;
          } else {
            _tmpLastName_1 = _cursor.getString(_cursorIndexOfToLastName);
          }
          final Role _tmpRole_1;
          final String _tmp_20;
          if (_cursor.isNull(_cursorIndexOfToRole)) {
            _tmp_20 = null;
          } else {
            _tmp_20 = _cursor.getString(_cursorIndexOfToRole);
          }
          _tmpRole_1 = GeneralRoomConverters.toRole(_tmp_20);
          final Date _tmpCreated_1;
          final Long _tmp_21;
          if (_cursor.isNull(_cursorIndexOfToCreated)) {
            _tmp_21 = null;
          } else {
            _tmp_21 = _cursor.getLong(_cursorIndexOfToCreated);
          }
          _tmpCreated_1 = GeneralRoomConverters.toDate(_tmp_21);
          if (_tmpCreated_1 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          }
          final Birthday _tmpBirth_1;
          final Long _tmp_22;
          if (_cursor.isNull(_cursorIndexOfToBirth)) {
            _tmp_22 = null;
          } else {
            _tmp_22 = _cursor.getLong(_cursorIndexOfToBirth);
          }
          _tmpBirth_1 = GeneralRoomConverters.toBirthday(_tmp_22);
          final SaleBonus _tmpSaleBonus_1;
          final String _tmp_23;
          if (_cursor.isNull(_cursorIndexOfToSaleBonus)) {
            _tmp_23 = null;
          } else {
            _tmp_23 = _cursor.getString(_cursorIndexOfToSaleBonus);
          }
          _tmpSaleBonus_1 = GeneralRoomConverters.toSaleBonus(_tmp_23);
          final Double _tmpRoyaltyPercentage_1;
          if (_cursor.isNull(_cursorIndexOfToRoyaltyPercentage)) {
            _tmpRoyaltyPercentage_1 = null;
          } else {
            _tmpRoyaltyPercentage_1 = _cursor.getDouble(_cursorIndexOfToRoyaltyPercentage);
          }
          _tmpTo = new UserDetailsResponse(_tmpUserId_1,_tmpPhone_1,_tmpNickname_1,_tmpFirstName_1,_tmpLastName_1,_tmpRole_1,_tmpCreated_1,_tmpBirth_1,_tmpSaleBonus_1,_tmpRoyaltyPercentage_1);
        }
        final TransactionResponse.Metadata _tmpMetadata;
        final boolean _tmp_24;
        // Metadata is null only when both its columns are NULL. If just one is set, a Metadata is
        // built with the other field null; for example, metadata_type KENO with a NULL reference
        // id yields Metadata(KENO, null).
        _tmp_24 = _cursor.isNull(_cursorIndexOfMetadataType) && _cursor.isNull(_cursorIndexOfMetadataReferenceId);
        if (_tmp_24) {
          _tmpMetadata = null;
        } else {
          final MetadataTransactionType _tmpType;
          if (_cursor.isNull(_cursorIndexOfMetadataType)) {
            _tmpType = null;
          } else {
            // The stored name is mapped back with the private switch; a string it does not
            // recognise throws IllegalArgumentException and fails the whole query.
            _tmpType = stringToMetadataTransactionType(_cursor.getString(_cursorIndexOfMetadataType));
          }
          final String _tmpReferenceId;
          if (_cursor.isNull(_cursorIndexOfMetadataReferenceId)) {
            _tmpReferenceId = null;
          } else {
            _tmpReferenceId = _cursor.getString(_cursorIndexOfMetadataReferenceId);
          }
          _tmpMetadata = new TransactionResponse.Metadata(_tmpType,_tmpReferenceId);
        }
        final TransactionEntity _item;
        // Arguments follow TransactionEntity's constructor order, which differs from the column
        // order: amount, balanceAfter, created, id, from, to, type, status, gateway, request UUID,
        // metadata.
        _item = new TransactionEntity(_tmpAmount,_tmpBalanceAfter,_tmpCreated_2,_tmpId,_tmpFrom,_tmpTo,_tmpTransactionType,_tmpTransactionStatus,_tmpPaymentGateway,_tmpRequestUuid,_tmpMetadata);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs in finally so the cursor is closed and the query object is released even when a
      // conversion or non-null check throws partway through the rows.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, so no converter instances need to be supplied to Room for this DAO; the
  // converter classes are called here through static methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each MetadataTransactionType constant to a string that is exactly its constant name, and
  // that string is what the metadata_type column stores. Callers must not pass null, since
  // switching on a null enum throws NullPointerException. This switch and
  // stringToMetadataTransactionType must list the same names, or a saved value could not be read
  // back.
  private String metadataTransactionTypeToString(final MetadataTransactionType value) {
    switch (value) {
      case UNKNOWN:
      return "UNKNOWN";
      case LOTTERY:
      return "LOTTERY";
      case KENO:
      return "KENO";
      case ROULETTE:
      return "ROULETTE";
      case MINI_ROULETTE:
      return "MINI_ROULETTE";
      case GRANDOU:
      return "GRANDOU";
      case LOTTERY_MIX:
      return "LOTTERY_MIX";
      case TIRAJ_PLUS:
      return "TIRAJ_PLUS";
      case CRASH:
      return "CRASH";
      case CRASH_CUP:
      return "CRASH_CUP";
      case HILO:
      return "HILO";
      case BINGO:
      return "BINGO";
      case CROWNANDANCHOR:
      return "CROWNANDANCHOR";
      case DOMINOES:
      return "DOMINOES";
      case MINES_SOCIAL:
      return "MINES_SOCIAL";
      case SLOT_3:
      return "SLOT_3";
      case SLOT_4:
      return "SLOT_4";
      case SLOT_5:
      return "SLOT_5";
      case SOCCER:
      return "SOCCER";
      case SOCCER_COMBO:
      return "SOCCER_COMBO";
      case SOCCER_BOOST:
      return "SOCCER_BOOST";
      case BASKETBALL:
      return "BASKETBALL";
      case BASKETBALL_COMBO:
      return "BASKETBALL_COMBO";
      case BASKETBALL_BOOST:
      return "BASKETBALL_BOOST";
      case TENNIS:
      return "TENNIS";
      case TENNIS_COMBO:
      return "TENNIS_COMBO";
      case TENNIS_BOOST:
      return "TENNIS_BOOST";
      case BOXING:
      return "BOXING";
      case BOXING_COMBO:
      return "BOXING_COMBO";
      case BOXING_BOOST:
      return "BOXING_BOOST";
      case MMA:
      return "MMA";
      case MMA_COMBO:
      return "MMA_COMBO";
      case MMA_BOOST:
      return "MMA_BOOST";
      case ICE_HOCKEY:
      return "ICE_HOCKEY";
      case ICE_HOCKEY_COMBO:
      return "ICE_HOCKEY_COMBO";
      case ICE_HOCKEY_BOOST:
      return "ICE_HOCKEY_BOOST";
      case SPORTS:
      return "SPORTS";
      case SPORTS_COMBO:
      return "SPORTS_COMBO";
      case SPORTS_BOOST:
      return "SPORTS_BOOST";
      // Reached only by a constant with no case above; it throws, so saving an entity with such a
      // type fails its insert, and saveTransactions then rolls back the whole batch.
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
    }
  }

  // Turns a stored metadata_type string back into its enum constant by exact, case-sensitive match
  // on the constant name. The caller checks the column for NULL first, because a switch on a null
  // string throws NullPointerException.
  private MetadataTransactionType stringToMetadataTransactionType(final String value) {
    switch (value) {
      case "UNKNOWN":
      return MetadataTransactionType.UNKNOWN;
      case "LOTTERY":
      return MetadataTransactionType.LOTTERY;
      case "KENO":
      return MetadataTransactionType.KENO;
      case "ROULETTE":
      return MetadataTransactionType.ROULETTE;
      case "MINI_ROULETTE":
      return MetadataTransactionType.MINI_ROULETTE;
      case "GRANDOU":
      return MetadataTransactionType.GRANDOU;
      case "LOTTERY_MIX":
      return MetadataTransactionType.LOTTERY_MIX;
      case "TIRAJ_PLUS":
      return MetadataTransactionType.TIRAJ_PLUS;
      case "CRASH":
      return MetadataTransactionType.CRASH;
      case "CRASH_CUP":
      return MetadataTransactionType.CRASH_CUP;
      case "HILO":
      return MetadataTransactionType.HILO;
      case "BINGO":
      return MetadataTransactionType.BINGO;
      case "CROWNANDANCHOR":
      return MetadataTransactionType.CROWNANDANCHOR;
      case "DOMINOES":
      return MetadataTransactionType.DOMINOES;
      case "MINES_SOCIAL":
      return MetadataTransactionType.MINES_SOCIAL;
      case "SLOT_3":
      return MetadataTransactionType.SLOT_3;
      case "SLOT_4":
      return MetadataTransactionType.SLOT_4;
      case "SLOT_5":
      return MetadataTransactionType.SLOT_5;
      case "SOCCER":
      return MetadataTransactionType.SOCCER;
      case "SOCCER_COMBO":
      return MetadataTransactionType.SOCCER_COMBO;
      case "SOCCER_BOOST":
      return MetadataTransactionType.SOCCER_BOOST;
      case "BASKETBALL":
      return MetadataTransactionType.BASKETBALL;
      case "BASKETBALL_COMBO":
      return MetadataTransactionType.BASKETBALL_COMBO;
      case "BASKETBALL_BOOST":
      return MetadataTransactionType.BASKETBALL_BOOST;
      case "TENNIS":
      return MetadataTransactionType.TENNIS;
      case "TENNIS_COMBO":
      return MetadataTransactionType.TENNIS_COMBO;
      case "TENNIS_BOOST":
      return MetadataTransactionType.TENNIS_BOOST;
      case "BOXING":
      return MetadataTransactionType.BOXING;
      case "BOXING_COMBO":
      return MetadataTransactionType.BOXING_COMBO;
      case "BOXING_BOOST":
      return MetadataTransactionType.BOXING_BOOST;
      case "MMA":
      return MetadataTransactionType.MMA;
      case "MMA_COMBO":
      return MetadataTransactionType.MMA_COMBO;
      case "MMA_BOOST":
      return MetadataTransactionType.MMA_BOOST;
      case "ICE_HOCKEY":
      return MetadataTransactionType.ICE_HOCKEY;
      case "ICE_HOCKEY_COMBO":
      return MetadataTransactionType.ICE_HOCKEY_COMBO;
      case "ICE_HOCKEY_BOOST":
      return MetadataTransactionType.ICE_HOCKEY_BOOST;
      case "SPORTS":
      return MetadataTransactionType.SPORTS;
      case "SPORTS_COMBO":
      return MetadataTransactionType.SPORTS_COMBO;
      case "SPORTS_BOOST":
      return MetadataTransactionType.SPORTS_BOOST;
      // Any string not listed, including a different letter case such as "keno", ends up here and
      // throws, which aborts getAllTransactions after its finally block closes the cursor.
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }
  }
}
