/*
 * Stores booster checkout bet rows in the soccer_booster_checkout_info_bets_cart table and reads
 * them back as SoccerBoosterCheckoutInfoBetEntity objects. Writes go through one insertion adapter
 * that flattens each entity into columns. Its optional nested CheckoutInfo is spread over five
 * checkout_ columns, and reads rebuild it from the cursor by column name. saveBet, deleteBet and
 * deleteBetsWithBetId suspend and run on Room's coroutine executor, while the remaining methods
 * block the calling thread. getBets returns a Flow that re-runs its query whenever Room reports
 * the table changed. Every method shares the one RoomDatabase given to the constructor, and every
 * write runs inside its own transaction.
 */
package com.belbetec.playerapp.base.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belbetec.common.api.model.SoccerCheckoutStatus;
import com.belbetec.common.db.GeneralRoomConverters;
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus;
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterCheckoutInfoBetEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation", "SpellCheckingInspection"})
public final class SoccerBoosterCheckoutInfoBetCartDAO_Impl implements SoccerBoosterCheckoutInfoBetCartDAO {
    // The single database that all statements, transactions and the Flow's change tracking in this
    // class run against.
    private final RoomDatabase __db;

    // Writes whole entities with INSERT OR REPLACE, so a row that clashes on a key is replaced
    // instead of making the insert fail.
    private final EntityInsertionAdapter<SoccerBoosterCheckoutInfoBetEntity> __insertionAdapterOfSoccerBoosterCheckoutInfoBetEntity;

    // This and the statements below are compiled once and reused. Each use must acquire the
    // statement, bind it, execute it and then release it, so the next caller can take it again.
    private final SharedSQLiteStatement __preparedStmtOfDeleteBet;

    private final SharedSQLiteStatement __preparedStmtOfDeleteBetsWithBetId;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    private final SharedSQLiteStatement __preparedStmtOfClearAcceptedBets;

    private final SharedSQLiteStatement __preparedStmtOfClearNonCheckoutableBets;

    // Builds the insertion adapter and the five shared DELETE statements up front. Their SQL is
    // only compiled when first acquired.
    public SoccerBoosterCheckoutInfoBetCartDAO_Impl(
            final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSoccerBoosterCheckoutInfoBetEntity =
                new EntityInsertionAdapter<SoccerBoosterCheckoutInfoBetEntity>(__db) {
                    @Override
                    protected String createQuery() {
                        return "INSERT OR REPLACE INTO `soccer_booster_checkout_info_bets_cart` (`id`,`betId`,`uuid`,`number`,`amount`,`active`,`version`,`drawId`,`checkout_reason`,`checkout_betStatus`,`checkout_checkoutId`,`checkout_checkoutStatus`,`checkout_updatedOdd`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
                    }

                    @Override
                    protected void bind(final SupportSQLiteStatement statement,
                                        final SoccerBoosterCheckoutInfoBetEntity value) {
                        // A null id is bound as NULL. Calling bindLong on it would fail when
                        // unboxing the null Long.
                        if (value.getId() == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindLong(1, value.getId());
                        }
                        // betId, version and drawId are bound as primitives with no null branch.
                        // They are read back with getLong or getInt in the same way.
                        statement.bindLong(2, value.getBetId());
                        // uuid and number have no null branch here, so the entity must supply
                        // non-null text. Android's bindString rejects null.
                        statement.bindString(3, value.getUuid());
                        statement.bindString(4, value.getNumber());
                        final Long _tmp;
                        // amount becomes a Long through the shared converter before binding. Reads
                        // turn it back with toBigDecimal, so both directions depend on that one
                        // converter pair staying consistent.
                        _tmp = GeneralRoomConverters.INSTANCE.fromBigDecimal(value.getAmount());
                        if (_tmp == null) {
                            statement.bindNull(5);
                        } else {
                            statement.bindLong(5, _tmp);
                        }
                        final int _tmp_1;
                        // The boolean is stored as 1 or 0. Reads treat any nonzero value as true.
                        _tmp_1 = value.getActive() ? 1 : 0;
                        statement.bindLong(6, _tmp_1);
                        statement.bindLong(7, value.getVersion());
                        statement.bindLong(8, value.getDrawId());
                        final SoccerBoosterCheckoutInfoBetEntity.CheckoutInfo _tmpCheckoutInfo;
                        _tmpCheckoutInfo = value.getCheckoutInfo();
                        // When CheckoutInfo is present, each of its five fields gets its own
                        // column. When it is absent, all five columns are bound NULL in the else
                        // branch.
                        if (_tmpCheckoutInfo != null) {
                            if (_tmpCheckoutInfo.getReason() == null) {
                                statement.bindNull(9);
                            } else {
                                statement.bindString(9, _tmpCheckoutInfo.getReason());
                            }
                            // betStatus is stored as its constant's name through the switch
                            // helper. A constant with no case there throws
                            // IllegalArgumentException, which aborts the insert and, inside
                            // saveBet, the whole batch.
                            statement.bindString(10,
                                    __SoccerCheckoutBetStatus_enumToString(_tmpCheckoutInfo.getBetStatus()));
                            if (_tmpCheckoutInfo.getCheckoutId() == null) {
                                statement.bindNull(11);
                            } else {
                                statement.bindLong(11, _tmpCheckoutInfo.getCheckoutId());
                            }
                            statement.bindString(12,
                                    __SoccerCheckoutStatus_enumToString(_tmpCheckoutInfo.getCheckoutStatus()));
                            final Long _tmp_2;
                            // updatedOdd uses the same BigDecimal-to-Long converter as amount, but
                            // a null result is allowed here and stored as NULL.
                            _tmp_2 = GeneralRoomConverters.INSTANCE
                                    .fromBigDecimal(_tmpCheckoutInfo.getUpdatedOdd());
                            if (_tmp_2 == null) {
                                statement.bindNull(13);
                            } else {
                                statement.bindLong(13, _tmp_2);
                            }
                        } else {
                            // Nulling all five columns is how readers recognise a missing
                            // CheckoutInfo. They only rebuild one when at least one of these
                            // columns is non-null.
                            statement.bindNull(9);
                            statement.bindNull(10);
                            statement.bindNull(11);
                            statement.bindNull(12);
                            statement.bindNull(13);
                        }
                    }
                };
        // Deletes at most the row whose primary id matches.
        this.__preparedStmtOfDeleteBet = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM soccer_booster_checkout_info_bets_cart WHERE id=?";
                return _query;
            }
        };
        // Deletes every row that shares the given betId, which can be many rows or none.
        this.__preparedStmtOfDeleteBetsWithBetId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM soccer_booster_checkout_info_bets_cart WHERE betId=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM soccer_booster_checkout_info_bets_cart";
                return _query;
            }
        };
        // The literal 'ACCEPTED' must match the text __SoccerCheckoutBetStatus_enumToString writes
        // for ACCEPTED. Rows stored without CheckoutInfo hold NULL in this column and are kept.
        this.__preparedStmtOfClearAcceptedBets = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM soccer_booster_checkout_info_bets_cart WHERE checkout_betStatus='ACCEPTED'";
                return _query;
            }
        };
        // Removes each row that has a checkoutId. Rows whose checkout_checkoutId is NULL,
        // including those with no CheckoutInfo at all, stay.
        this.__preparedStmtOfClearNonCheckoutableBets = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM soccer_booster_checkout_info_bets_cart WHERE checkout_checkoutId IS NOT NULL";
                return _query;
            }
        };
    }

    @Override
    public Object saveBet(final List<SoccerBoosterCheckoutInfoBetEntity> bet,
                          final Continuation<? super List<Long>> $completion) {
        // CoroutinesRoom.execute suspends the caller until the callable finishes on Room's
        // executor. The explicit transaction inside makes the whole list insert all-or-nothing.
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                __db.beginTransaction();
                try {
                    // Returns one row id per entity, in the same order as the input list.
                    List<Long> _result = __insertionAdapterOfSoccerBoosterCheckoutInfoBetEntity
                            .insertAndReturnIdsList(bet);
                    // The transaction is only marked successful after every insert has run. If any
                    // insert throws, endTransaction in the finally block rolls back the whole
                    // batch.
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteBet(final long id, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is bound after acquire and before execution. The outer finally
                // releases it even when the delete throws, so the shared statement is never left
                // checked out.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBet.acquire();
                _stmt.bindLong(1, id);
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteBet.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteBetsWithBetId(final long betId, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Same acquire, bind, transaction and release order as deleteBet, keyed on betId
                // instead of id.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBetsWithBetId.acquire();
                _stmt.bindLong(1, betId);
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteBetsWithBetId.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public void deleteAll() {
        // A blocking call. Room's assertion throws if it is made from a thread holding a
        // suspending transaction, rather than running the delete there.
        __db.assertNotSuspendingTransaction();
        // No argument is bound, so the statement deletes every row in the table.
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
    public void clearAcceptedBets() {
        __db.assertNotSuspendingTransaction();
        // Same blocking pattern as deleteAll, with a statement that carries its own WHERE clause
        // and takes no arguments.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAcceptedBets.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfClearAcceptedBets.release(_stmt);
        }
    }

    @Override
    public void clearNonCheckoutableBets() {
        __db.assertNotSuspendingTransaction();
        // Same blocking pattern, removing only rows whose checkout id is set.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearNonCheckoutableBets.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfClearNonCheckoutableBets.release(_stmt);
        }
    }

    @Override
    public Flow<List<SoccerBoosterCheckoutInfoBetEntity>> getBets() {
        final String _sql = "SELECT * FROM soccer_booster_checkout_info_bets_cart";
        // The query takes no arguments. It is acquired once outside the callable because the Flow
        // re-runs it on each table change, so it cannot be released after the first run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // inTransaction is false, so each emission is a plain read. The table-name array is what
        // Room watches to decide when to re-run the callable.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"soccer_booster_checkout_info_bets_cart"}, new Callable<List<SoccerBoosterCheckoutInfoBetEntity>>() {
            @Override
            @SuppressWarnings("null")
            public List<SoccerBoosterCheckoutInfoBetEntity> call() throws Exception {
                // Each run opens a fresh cursor over the reused statement. The finally block below
                // closes it, whether the mapping succeeds or throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indices are looked up by name on each run, so the column order of
                    // SELECT * does not matter. A missing or renamed column makes
                    // getColumnIndexOrThrow throw IllegalArgumentException.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfBetId = CursorUtil.getColumnIndexOrThrow(_cursor, "betId");
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                    final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
                    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                    final int _cursorIndexOfDrawId = CursorUtil.getColumnIndexOrThrow(_cursor, "drawId");
                    final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_reason");
                    final int _cursorIndexOfBetStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_betStatus");
                    final int _cursorIndexOfCheckoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_checkoutId");
                    final int _cursorIndexOfCheckoutStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_checkoutStatus");
                    final int _cursorIndexOfUpdatedOdd = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_updatedOdd");
                    // The list is sized to the cursor's row count, so it holds exactly one entity
                    // per row in cursor order.
                    final List<SoccerBoosterCheckoutInfoBetEntity> _result = new ArrayList<SoccerBoosterCheckoutInfoBetEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SoccerBoosterCheckoutInfoBetEntity _item;
                        final Long _tmpId;
                        // A NULL id stays null instead of becoming 0 through getLong.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        final long _tmpBetId;
                        _tmpBetId = _cursor.getLong(_cursorIndexOfBetId);
                        final String _tmpUuid;
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        final String _tmpNumber;
                        _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
                        final BigDecimal _tmpAmount;
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfAmount)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfAmount);
                        }
                        // amount must be non-null in the entity. A NULL column, or a converter
                        // that returns null, throws IllegalStateException and fails the entire
                        // read rather than skipping the row.
                        _tmpAmount = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp);
                        if (_tmpAmount == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                        }
                        final boolean _tmpActive;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
                        _tmpActive = _tmp_1 != 0;
                        final int _tmpVersion;
                        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                        final long _tmpDrawId;
                        _tmpDrawId = _cursor.getLong(_cursorIndexOfDrawId);
                        final SoccerBoosterCheckoutInfoBetEntity.CheckoutInfo _tmpCheckoutInfo;
                        // CheckoutInfo is rebuilt when any one of the five columns is non-null. A
                        // row written with a CheckoutInfo whose reason, checkoutId and updatedOdd
                        // are null still has the two status strings, so it reads back as a
                        // CheckoutInfo holding those three nulls.
                        if (!(_cursor.isNull(_cursorIndexOfReason) && _cursor.isNull(_cursorIndexOfBetStatus)
                                && _cursor.isNull(_cursorIndexOfCheckoutId) && _cursor
                                .isNull(_cursorIndexOfCheckoutStatus) && _cursor
                                .isNull(_cursorIndexOfUpdatedOdd))) {
                            final String _tmpReason;
                            if (_cursor.isNull(_cursorIndexOfReason)) {
                                _tmpReason = null;
                            } else {
                                _tmpReason = _cursor.getString(_cursorIndexOfReason);
                            }
                            final SoccerCheckoutBetStatus _tmpBetStatus;
                            // The stored text is mapped back to the enum by exact name.
                            // Unrecognised text throws IllegalArgumentException.
                            _tmpBetStatus = __SoccerCheckoutBetStatus_stringToEnum(_cursor
                                    .getString(_cursorIndexOfBetStatus));
                            final Long _tmpCheckoutId;
                            if (_cursor.isNull(_cursorIndexOfCheckoutId)) {
                                _tmpCheckoutId = null;
                            } else {
                                _tmpCheckoutId = _cursor.getLong(_cursorIndexOfCheckoutId);
                            }
                            final SoccerCheckoutStatus _tmpCheckoutStatus;
                            _tmpCheckoutStatus = __SoccerCheckoutStatus_stringToEnum(_cursor
                                    .getString(_cursorIndexOfCheckoutStatus));
                            final BigDecimal _tmpUpdatedOdd;
                            final Long _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfUpdatedOdd)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedOdd);
                            }
                            // Unlike amount, a null updatedOdd is passed through as null without
                            // throwing.
                            _tmpUpdatedOdd = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp_2);
                            _tmpCheckoutInfo = new SoccerBoosterCheckoutInfoBetEntity.CheckoutInfo(_tmpReason, _tmpBetStatus, _tmpCheckoutId, _tmpCheckoutStatus, _tmpUpdatedOdd);
                        } else {
                            _tmpCheckoutInfo = null;
                        }
                        // The constructor's argument order differs from the column order:
                        // checkoutInfo comes right after amount, and active, version and drawId
                        // follow it.
                        _item = new SoccerBoosterCheckoutInfoBetEntity(_tmpId, _tmpBetId, _tmpUuid, _tmpNumber, _tmpAmount, _tmpCheckoutInfo, _tmpActive, _tmpVersion, _tmpDrawId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Releases the shared query only when the callable object is finalized, because
                // the statement must outlive every single run of the Flow.
                _statement.release();
            }
        });
    }

    @Override
    public List<SoccerBoosterCheckoutInfoBetEntity> getBetsForBet(final long betId) {
        final String _sql = "SELECT * FROM soccer_booster_checkout_info_bets_cart WHERE betId=?";
        // One argument slot is reserved for betId, which is bound at index 1 below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, betId);
        // Room's check runs before the query, so a call from inside a suspending transaction
        // throws before any cursor is opened.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBetId = CursorUtil.getColumnIndexOrThrow(_cursor, "betId");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfDrawId = CursorUtil.getColumnIndexOrThrow(_cursor, "drawId");
            final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_reason");
            final int _cursorIndexOfBetStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_betStatus");
            final int _cursorIndexOfCheckoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_checkoutId");
            final int _cursorIndexOfCheckoutStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_checkoutStatus");
            final int _cursorIndexOfUpdatedOdd = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_updatedOdd");
            // The list is sized to the matching row count.
            final List<SoccerBoosterCheckoutInfoBetEntity> _result = new ArrayList<SoccerBoosterCheckoutInfoBetEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SoccerBoosterCheckoutInfoBetEntity _item;
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final long _tmpBetId;
                _tmpBetId = _cursor.getLong(_cursorIndexOfBetId);
                final String _tmpUuid;
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                final String _tmpNumber;
                _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
                final BigDecimal _tmpAmount;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfAmount)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfAmount);
                }
                _tmpAmount = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp);
                // As in getBets, a missing amount aborts the whole call with
                // IllegalStateException.
                if (_tmpAmount == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                }
                final boolean _tmpActive;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
                _tmpActive = _tmp_1 != 0;
                final int _tmpVersion;
                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                final long _tmpDrawId;
                _tmpDrawId = _cursor.getLong(_cursorIndexOfDrawId);
                final SoccerBoosterCheckoutInfoBetEntity.CheckoutInfo _tmpCheckoutInfo;
                // The same any-column-non-null rule as getBets decides whether a CheckoutInfo is
                // rebuilt or left null.
                if (!(_cursor.isNull(_cursorIndexOfReason) && _cursor.isNull(_cursorIndexOfBetStatus)
                        && _cursor.isNull(_cursorIndexOfCheckoutId) && _cursor
                        .isNull(_cursorIndexOfCheckoutStatus)
                        && _cursor.isNull(_cursorIndexOfUpdatedOdd))) {
                    final String _tmpReason;
                    if (_cursor.isNull(_cursorIndexOfReason)) {
                        _tmpReason = null;
                    } else {
                        _tmpReason = _cursor.getString(_cursorIndexOfReason);
                    }
                    final SoccerCheckoutBetStatus _tmpBetStatus;
                    _tmpBetStatus = __SoccerCheckoutBetStatus_stringToEnum(_cursor.getString(_cursorIndexOfBetStatus));
                    final Long _tmpCheckoutId;
                    if (_cursor.isNull(_cursorIndexOfCheckoutId)) {
                        _tmpCheckoutId = null;
                    } else {
                        _tmpCheckoutId = _cursor.getLong(_cursorIndexOfCheckoutId);
                    }
                    final SoccerCheckoutStatus _tmpCheckoutStatus;
                    _tmpCheckoutStatus = __SoccerCheckoutStatus_stringToEnum(_cursor.getString(_cursorIndexOfCheckoutStatus));
                    final BigDecimal _tmpUpdatedOdd;
                    final Long _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfUpdatedOdd)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedOdd);
                    }
                    _tmpUpdatedOdd = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp_2);
                    _tmpCheckoutInfo = new SoccerBoosterCheckoutInfoBetEntity.CheckoutInfo(_tmpReason, _tmpBetStatus, _tmpCheckoutId, _tmpCheckoutStatus, _tmpUpdatedOdd);
                } else {
                    _tmpCheckoutInfo = null;
                }
                _item = new SoccerBoosterCheckoutInfoBetEntity(_tmpId, _tmpBetId, _tmpUuid, _tmpNumber, _tmpAmount, _tmpCheckoutInfo, _tmpActive, _tmpVersion, _tmpDrawId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteBets(final List<Long> ids) {
        __db.assertNotSuspendingTransaction();
        // The SQL is built per call because the number of placeholders depends on the list size.
        // For example, ids [4, 9, 12] give "... WHERE id IN (?,?,?)", with 4, 9 and 12 bound at
        // indices 1, 2 and 3.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM soccer_booster_checkout_info_bets_cart WHERE id IN (");
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Because the SQL text varies, this statement is compiled directly for this call instead
        // of coming from a shared SharedSQLiteStatement.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Arguments are bound in list order, starting at index 1, to match the placeholders
        // appended above.
        for (Long _item : ids) {
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // The delete runs in its own transaction. If executeUpdateDelete throws, endTransaction
        // rolls it back.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Returns no converter classes. The only converter used here is reached directly through
    // GeneralRoomConverters.INSTANCE.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Maps each bet status constant to text identical to its name. Stored rows and the 'ACCEPTED'
    // filter in clearAcceptedBets depend on these exact strings, so a new constant needs a case
    // here or writing it throws.
    private String __SoccerCheckoutBetStatus_enumToString(final SoccerCheckoutBetStatus _value) {
        switch (_value) {
            case UNKNOWN:
                return "UNKNOWN";
            case ACCEPTED:
                return "ACCEPTED";
            case ODD_CHANGED:
                return "ODD_CHANGED";
            case REJECTED:
                return "REJECTED";
            case CASHED_OUT:
                return "CASHED_OUT";
            case CONFIRMING_ODD:
                return "CONFIRMING_ODD";
            case PROCESSED:
                return "PROCESSED";
            case REFUNDED:
                return "REFUNDED";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    // Maps each of the nine checkout status constants to its exact name for column
    // checkout_checkoutStatus. A constant without a case throws IllegalArgumentException on
    // insert.
    private String __SoccerCheckoutStatus_enumToString(final SoccerCheckoutStatus _value) {
        switch (_value) {
            case UNKNOWN:
                return "UNKNOWN";
            case NEW:
                return "NEW";
            case ODDS_CONFIRMED:
                return "ODDS_CONFIRMED";
            case ACCEPTED:
                return "ACCEPTED";
            case REJECTED:
                return "REJECTED";
            case PROCESSED:
                return "PROCESSED";
            case ROLLED_BACK:
                return "ROLLED_BACK";
            case REFUNDED:
                return "REFUNDED";
            case CASHED_OUT:
                return "CASHED_OUT";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    // The reverse of the bet status mapping. It uses a case-sensitive exact match, so any text not
    // written by the enumToString helper throws on read.
    private SoccerCheckoutBetStatus __SoccerCheckoutBetStatus_stringToEnum(
            final String _value) {
        switch (_value) {
            case "UNKNOWN":
                return SoccerCheckoutBetStatus.UNKNOWN;
            case "ACCEPTED":
                return SoccerCheckoutBetStatus.ACCEPTED;
            case "ODD_CHANGED":
                return SoccerCheckoutBetStatus.ODD_CHANGED;
            case "REJECTED":
                return SoccerCheckoutBetStatus.REJECTED;
            case "CASHED_OUT":
                return SoccerCheckoutBetStatus.CASHED_OUT;
            case "CONFIRMING_ODD":
                return SoccerCheckoutBetStatus.CONFIRMING_ODD;
            case "PROCESSED":
                return SoccerCheckoutBetStatus.PROCESSED;
            case "REFUNDED":
                return SoccerCheckoutBetStatus.REFUNDED;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    // The reverse of the checkout status mapping. Text in checkout_checkoutStatus that matches
    // none of the nine names throws and fails the surrounding read.
    private SoccerCheckoutStatus __SoccerCheckoutStatus_stringToEnum(
            final String _value) {
        switch (_value) {
            case "UNKNOWN":
                return SoccerCheckoutStatus.UNKNOWN;
            case "NEW":
                return SoccerCheckoutStatus.NEW;
            case "ODDS_CONFIRMED":
                return SoccerCheckoutStatus.ODDS_CONFIRMED;
            case "ACCEPTED":
                return SoccerCheckoutStatus.ACCEPTED;
            case "REJECTED":
                return SoccerCheckoutStatus.REJECTED;
            case "PROCESSED":
                return SoccerCheckoutStatus.PROCESSED;
            case "ROLLED_BACK":
                return SoccerCheckoutStatus.ROLLED_BACK;
            case "REFUNDED":
                return SoccerCheckoutStatus.REFUNDED;
            case "CASHED_OUT":
                return SoccerCheckoutStatus.CASHED_OUT;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }
}
