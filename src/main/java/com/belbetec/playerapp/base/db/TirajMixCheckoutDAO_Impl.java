/*
 * Persists and reads TirajMix checkouts in SQLite through Room as a three-level tree: a checkout
 * row in checkouts_tiraj_mix, its bets in checkouts_tiraj_mix_bets linked by checkoutDbId, and
 * each bet's solo bets in checkouts_tiraj_mix_solo_bets linked by betId. Writes go through two
 * insert-or-replace adapters inside one transaction, and deleteAll runs a reusable shared
 * statement. Each read runs its checkout query inside a transaction and collects the checkout ids.
 * It then calls the bet fetcher, which collects bet ids and calls the solo-bet fetcher, so child
 * lists are filled before the parent objects that hold them are built. Enum columns are stored as
 * constant names and converted back by paired switch helpers.
 */
package com.belbetec.playerapp.base.db;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belbetec.common.api.model.TirajMixGame;
import com.belbetec.common.config.DrawDateTimeResponse;
import com.belbetec.common.config.LotteryResponse;
import com.belbetec.common.db.GeneralRoomConverters;
import com.belbetec.playerapp.base.api.model.tirajmix.TirajMixCheckoutStatus;
import com.belbetec.playerapp.base.db.entity.tirajmix.TirajMixBetWithSoloBets;
import com.belbetec.playerapp.base.db.entity.tirajmix.TirajMixCheckoutBetEntity;
import com.belbetec.playerapp.base.db.entity.tirajmix.TirajMixCheckoutDetailsEntity;
import com.belbetec.playerapp.base.db.entity.tirajmix.TirajMixCheckoutDetailsSoloBetEntity;
import com.belbetec.playerapp.base.db.entity.tirajmix.TirajMixCheckoutWithBets;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

/**
 * Implements the DAO with blocking calls on the given RoomDatabase; every public method must be
 * called off any suspending transaction, as each one asserts first.
 */
public final class TirajMixCheckoutDAO_Impl implements TirajMixCheckoutDAO {
    /**
     * Database used by every query, transaction and statement in this class; all adapters below
     * are bound to it in the constructor.
     */
    private final RoomDatabase db;

    /**
     * Writes one checkout row per call, replacing any existing row with the same key.
     */
    private final EntityInsertionAdapter<TirajMixCheckoutDetailsEntity> checkoutInsertionAdapter;

    /**
     * Writes bet rows; accepts a list, binding and executing the insert once per element.
     */
    private final EntityInsertionAdapter<TirajMixCheckoutBetEntity> checkoutBetInsertionAdapter;

    /**
     * Compiled DELETE reused across deleteAll calls; it must be acquired and released around each
     * use.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Builds the two insertion adapters and the delete statement once, so their SQL and bind logic
     * are fixed for the life of this DAO.
     */
    public TirajMixCheckoutDAO_Impl(RoomDatabase __db) {
        this.db = __db;
        this.checkoutInsertionAdapter = new EntityInsertionAdapter<TirajMixCheckoutDetailsEntity>(__db) {
            @Override
            protected String createQuery() {
                // OR REPLACE means saving a checkout whose checkoutId already exists overwrites
                // that row instead of failing on the key conflict.
                return "INSERT OR REPLACE INTO `checkouts_tiraj_mix` (`checkoutId`,`amount`,`betTransactionId`,`winTransactionId`,`created`,`prize`,`status`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, TirajMixCheckoutDetailsEntity value) {
                // checkoutId is a primitive long on the entity, so it is bound directly with no
                // null branch, unlike the other columns.
                stmt.bindLong(1, value.getCheckoutId());
                // Money values go through the shared converter to a Long; when the converter
                // yields null the column gets SQL NULL rather than a number.
                final Long _tmp = GeneralRoomConverters.INSTANCE.fromBigDecimal(value.getAmount());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }
                // The transaction ids are optional, so a checkout without a bet or win transaction
                // yet is stored with NULL in those columns.
                if (value.getBetTransactionId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getBetTransactionId());
                }
                if (value.getWinTransactionId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getWinTransactionId());
                }
                // The creation date is stored as the converter's Long; the read methods later
                // reject a NULL here, so a checkout needs a date to be read back.
                final Long _tmp_1 = GeneralRoomConverters.INSTANCE.fromDate(value.getCreated());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp_1);
                }
                // Prize is optional; a NULL prize is read back as a null BigDecimal rather than
                // causing an error.
                final Long _tmp_2 = GeneralRoomConverters.INSTANCE.fromBigDecimal(value.getPrize());
                if (_tmp_2 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp_2);
                }
                // Status is stored as its constant name, e.g. ACCEPTED becomes the text
                // "ACCEPTED", which the string-to-enum helper below turns back into the same
                // constant.
                stmt.bindString(7, __TirajMixCheckoutStatus_enumToString(value.getStatus()));
            }
        };
        this.checkoutBetInsertionAdapter = new EntityInsertionAdapter<TirajMixCheckoutBetEntity>(__db) {
            @Override
            protected String createQuery() {
                // Same replace-on-conflict behaviour as the checkout insert, here keyed on the bet
                // table's own constraints.
                return "INSERT OR REPLACE INTO `checkouts_tiraj_mix_bets` (`dbCheckoutBetId`,`id`,`checkoutDbId`,`amount`,`game`,`multipliers`,`prize`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, TirajMixCheckoutBetEntity value) {
                // Each id of a bet may be null and is then stored as SQL NULL; checkoutDbId is the
                // value the read path later matches against checkout ids.
                if (value.getDbCheckoutBetId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getDbCheckoutBetId());
                }
                if (value.getId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getId());
                }
                // This method does not set checkoutDbId itself, so the link to a checkout is
                // whatever the caller put on the bet.
                if (value.getCheckoutDbId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getCheckoutDbId());
                }
                // A NULL amount can be written here, but the bet fetcher throws when it reads a
                // NULL amount back.
                final Long _tmp = GeneralRoomConverters.INSTANCE.fromBigDecimal(value.getAmount());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp);
                }
                // Game is stored as its constant name, e.g. MARRIAGE_PLUS becomes "MARRIAGE_PLUS".
                stmt.bindString(5, __TirajMixGame_enumToString(value.getGame()));
                // Multipliers are flattened to a single text value by the lottery converter; a
                // null result stores SQL NULL, which reads back through the reverse converter.
                final String _tmp_1 = LotteryBaseRoomConverters.INSTANCE.fromTirajMixSoloBetMultipliersEntity(value.getMultipliers());
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_1);
                }
                // Prize is optional for bets as well and is read back as null when the column is
                // NULL.
                final Long _tmp_2 = GeneralRoomConverters.INSTANCE.fromBigDecimal(value.getPrize());
                if (_tmp_2 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp_2);
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes only rows of checkouts_tiraj_mix; this statement by itself does not name
                // the bet or solo-bet tables.
                final String _query = "DELETE FROM checkouts_tiraj_mix";
                return _query;
            }
        };
    }

    /**
     * Stores a checkout and its bets atomically: either both the checkout row and every bet row
     * are written, or none are.
     */
    @Override
    public void saveCheckout(TirajMixCheckoutDetailsEntity checkoutEntity,
            List<TirajMixCheckoutBetEntity> bets) {
        // Room's guard that this blocking call is not running inside a suspending transaction; it
        // throws before any database work starts.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The checkout row goes in before the bets; both share the open transaction, so
            // neither is visible to other connections until commit.
            checkoutInsertionAdapter.insert(checkoutEntity);
            // Each bet is inserted in list order; an exception part way through skips
            // setTransactionSuccessful.
            checkoutBetInsertionAdapter.insert(bets);
            // Marks the work for commit; it is only reached after both inserts finish without
            // throwing.
            db.setTransactionSuccessful();
        } finally {
            // Commits if marked successful, otherwise rolls back, so a failed bet insert also
            // undoes the checkout row written above.
            db.endTransaction();
        }
    }

    /**
     * Empties the checkouts table inside its own transaction using the shared statement.
     */
    @Override
    public void deleteAll() {
        db.assertNotSuspendingTransaction();
        // Acquiring borrows the compiled statement; the outer finally returns it even if the
        // delete throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
            // The transaction is opened after acquiring, so a failure while beginning it still
            // releases the statement through the outer finally.
            db.beginTransaction();
            try {
                // The affected-row count returned here is discarded; deleting from an empty table
                // is not an error.
                _stmt.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            // Releasing lets the next deleteAll reuse the same compiled statement instead of
            // recompiling the SQL.
            deleteAllStatement.release(_stmt);
        }
    }

    /**
     * Returns every stored checkout with its bets and each bet's solo bets; an empty table gives
     * an empty list, not null.
     */
    @Override
    public List<TirajMixCheckoutWithBets> getCheckouts() {
        final String _sql = "SELECT * FROM checkouts_tiraj_mix";
        // Borrows a pooled query object with no bind arguments; it is released in the inner
        // finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        // The checkout query and the two relation fetches run in one transaction so all three see
        // the same data.
        db.beginTransaction();
        try {
            // Column positions are not assumed; they are looked up by name below, so the order of
            // SELECT * columns does not matter.
            final Cursor _cursor = DBUtil.query(db, _statement, true, null);
            try {
                // Each lookup throws if the column is absent from the result.
                final int _cursorIndexOfCheckoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkoutId");
                final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                final int _cursorIndexOfBetTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "betTransactionId");
                final int _cursorIndexOfWinTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "winTransactionId");
                final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                final int _cursorIndexOfPrize = CursorUtil.getColumnIndexOrThrow(_cursor, "prize");
                final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                // Maps each checkout id to the list that will receive its bets; sparse keys such
                // as 5 and 90000 cost no more than 1 and 2.
                final LongSparseArray<ArrayList<TirajMixBetWithSoloBets>> _collectionBets = new LongSparseArray<ArrayList<TirajMixBetWithSoloBets>>();
                // First pass over all rows only gathers the checkout ids to fetch bets for.
                while(_cursor.moveToNext()) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfCheckoutId);
                    // A repeated id keeps its existing list, so each id is fetched once and shares
                    // one list.
                    if (!_collectionBets.containsKey(_tmpKey)) {
                        _collectionBets.put(_tmpKey, new ArrayList<TirajMixBetWithSoloBets>());
                    }
                }
                // Rewinds before the first row so the second loop's moveToNext starts again at row
                // one.
                _cursor.moveToPosition(-1);
                // Fills every list in the map in place with bets and their solo bets before any
                // checkout object is built.
                __fetchRelationshipcheckoutsTirajMixBetsAscomBelbetecPlayerappBaseDbEntityTirajmixTirajMixBetWithSoloBets(_collectionBets);
                // Sized to the row count, since exactly one result item is added per row.
                final List<TirajMixCheckoutWithBets> _result = new ArrayList<TirajMixCheckoutWithBets>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final TirajMixCheckoutWithBets _item;
                    final long _tmpCheckoutId;
                    _tmpCheckoutId = _cursor.getLong(_cursorIndexOfCheckoutId);
                    final BigDecimal _tmpAmount;
                    final Long _tmp;
                    if (_cursor.isNull(_cursorIndexOfAmount)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getLong(_cursorIndexOfAmount);
                    }
                    // Amount must be present; a NULL amount aborts the whole read with an
                    // IllegalStateException instead of skipping the row.
                    _tmpAmount = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp);
                    if (_tmpAmount == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                    }
                    final Long _tmpBetTransactionId;
                    if (_cursor.isNull(_cursorIndexOfBetTransactionId)) {
                        _tmpBetTransactionId = null;
                    } else {
                        _tmpBetTransactionId = _cursor.getLong(_cursorIndexOfBetTransactionId);
                    }
                    final Long _tmpWinTransactionId;
                    if (_cursor.isNull(_cursorIndexOfWinTransactionId)) {
                        _tmpWinTransactionId = null;
                    } else {
                        _tmpWinTransactionId = _cursor.getLong(_cursorIndexOfWinTransactionId);
                    }
                    final Date _tmpCreated;
                    final Long _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfCreated)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
                    }
                    // Created is likewise required; a NULL date throws and the transaction ends
                    // without being marked successful.
                    _tmpCreated = GeneralRoomConverters.INSTANCE.toDate(_tmp_1);
                    if (_tmpCreated == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    final BigDecimal _tmpPrize;
                    final Long _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfPrize)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getLong(_cursorIndexOfPrize);
                    }
                    // Prize stays nullable, so no check follows this conversion.
                    _tmpPrize = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp_2);
                    final TirajMixCheckoutStatus _tmpStatus;
                    // Status text is mapped back to the enum; any text other than the four stored
                    // names throws IllegalArgumentException.
                    _tmpStatus = __TirajMixCheckoutStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
                    final TirajMixCheckoutDetailsEntity _tmpCheckout = new TirajMixCheckoutDetailsEntity(_tmpCheckoutId,_tmpAmount,_tmpBetTransactionId,_tmpWinTransactionId,_tmpCreated,_tmpPrize,_tmpStatus);
                    // This lookup always finds a list, because the first pass put a key for every
                    // checkoutId in the same rows.
                    final ArrayList<TirajMixBetWithSoloBets> _tmpBetsCollection = _collectionBets.get(_cursor.getLong(_cursorIndexOfCheckoutId));
                    _item = new TirajMixCheckoutWithBets(_tmpCheckout,_tmpBetsCollection);
                    _result.add(_item);
                }
                // Marks the read-only transaction successful so endTransaction commits instead of
                // rolling back.
                db.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor is closed and the pooled query released even when row conversion
                // throws.
                _cursor.close();
                _statement.release();
            }
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns the checkout whose checkoutId matches id, with its bets and solo bets, or null when
     * no row matches.
     */
    @Override
    public TirajMixCheckoutWithBets getCheckoutById(String id) {
        final String _sql = "SELECT * FROM checkouts_tiraj_mix WHERE checkoutId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1; 
        // The string id fills the single placeholder of the WHERE clause.
        _statement.bindString(_argIndex, id);
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(db, _statement, true, null);
            try {
                final int _cursorIndexOfCheckoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkoutId");
                final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                final int _cursorIndexOfBetTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "betTransactionId");
                final int _cursorIndexOfWinTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "winTransactionId");
                final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                final int _cursorIndexOfPrize = CursorUtil.getColumnIndexOrThrow(_cursor, "prize");
                final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                final LongSparseArray<ArrayList<TirajMixBetWithSoloBets>> _collectionBets = new LongSparseArray<ArrayList<TirajMixBetWithSoloBets>>();
                // The first pass still walks every returned row, so bets are fetched for all
                // matching ids even though only one item is returned.
                while(_cursor.moveToNext()) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfCheckoutId);
                    if (!_collectionBets.containsKey(_tmpKey)) {
                        _collectionBets.put(_tmpKey, new ArrayList<TirajMixBetWithSoloBets>());
                    }
                }
                _cursor.moveToPosition(-1);
                __fetchRelationshipcheckoutsTirajMixBetsAscomBelbetecPlayerappBaseDbEntityTirajmixTirajMixBetWithSoloBets(_collectionBets);
                final TirajMixCheckoutWithBets _result;
                // Only the first row is turned into a result; with no rows the cursor cannot move
                // and the method returns null.
                if(_cursor.moveToFirst()) {
                    final TirajMixCheckoutWithBets _item;
                    final long _tmpCheckoutId;
                    _tmpCheckoutId = _cursor.getLong(_cursorIndexOfCheckoutId);
                    final BigDecimal _tmpAmount;
                    final Long _tmp;
                    if (_cursor.isNull(_cursorIndexOfAmount)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getLong(_cursorIndexOfAmount);
                    }
                    // Same required-amount rule as in getCheckouts: NULL throws
                    // IllegalStateException.
                    _tmpAmount = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp);
                    if (_tmpAmount == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                    }
                    final Long _tmpBetTransactionId;
                    if (_cursor.isNull(_cursorIndexOfBetTransactionId)) {
                        _tmpBetTransactionId = null;
                    } else {
                        _tmpBetTransactionId = _cursor.getLong(_cursorIndexOfBetTransactionId);
                    }
                    final Long _tmpWinTransactionId;
                    if (_cursor.isNull(_cursorIndexOfWinTransactionId)) {
                        _tmpWinTransactionId = null;
                    } else {
                        _tmpWinTransactionId = _cursor.getLong(_cursorIndexOfWinTransactionId);
                    }
                    final Date _tmpCreated;
                    final Long _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfCreated)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
                    }
                    // Same required-date rule: a NULL created value throws.
                    _tmpCreated = GeneralRoomConverters.INSTANCE.toDate(_tmp_1);
                    if (_tmpCreated == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    final BigDecimal _tmpPrize;
                    final Long _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfPrize)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getLong(_cursorIndexOfPrize);
                    }
                    _tmpPrize = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp_2);
                    final TirajMixCheckoutStatus _tmpStatus;
                    _tmpStatus = __TirajMixCheckoutStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
                    final TirajMixCheckoutDetailsEntity _tmpCheckout = new TirajMixCheckoutDetailsEntity(_tmpCheckoutId,_tmpAmount,_tmpBetTransactionId,_tmpWinTransactionId,_tmpCreated,_tmpPrize,_tmpStatus);
                    // The first pass saw this row's id, so the lookup returns its filled list.
                    final ArrayList<TirajMixBetWithSoloBets> _tmpBetsCollection = _collectionBets.get(_cursor.getLong(_cursorIndexOfCheckoutId));
                    _item = new TirajMixCheckoutWithBets(_tmpCheckout,_tmpBetsCollection);
                    _result = _item;
                } else {
                    // No matching checkout; the relation map stayed empty, so the bet fetcher
                    // returned without querying.
                    _result = null;
                }
                db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns checkouts whose created value lies in the closed range; e.g. from 1000 to 2000
     * includes rows created at exactly 1000 and 2000.
     */
    @Override
    public List<TirajMixCheckoutWithBets> getCheckoutsForPeriod(long fromTimestamp,
            long toTimestamp) {
        // The bounds are compared against the Long the insert adapter stored for created, so the
        // timestamps must use the same unit as that converter.
        final String _sql = "SELECT * FROM checkouts_tiraj_mix WHERE created >= ? AND created <= ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1; 
        // Placeholder 1 is the lower bound and placeholder 2 the upper bound; swapping them would
        // match only when both are equal.
        _statement.bindLong(_argIndex, fromTimestamp);
        _argIndex = 2; 
        _statement.bindLong(_argIndex, toTimestamp);
        // A from greater than to simply yields no rows and an empty list.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(db, _statement, true, null);
            try {
                final int _cursorIndexOfCheckoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkoutId");
                final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                final int _cursorIndexOfBetTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "betTransactionId");
                final int _cursorIndexOfWinTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "winTransactionId");
                final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                final int _cursorIndexOfPrize = CursorUtil.getColumnIndexOrThrow(_cursor, "prize");
                final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                // Same two-pass relation loading as getCheckouts, limited to the checkouts in the
                // range.
                final LongSparseArray<ArrayList<TirajMixBetWithSoloBets>> _collectionBets = new LongSparseArray<ArrayList<TirajMixBetWithSoloBets>>();
                while(_cursor.moveToNext()) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfCheckoutId);
                    if (!_collectionBets.containsKey(_tmpKey)) {
                        _collectionBets.put(_tmpKey, new ArrayList<TirajMixBetWithSoloBets>());
                    }
                }
                _cursor.moveToPosition(-1);
                __fetchRelationshipcheckoutsTirajMixBetsAscomBelbetecPlayerappBaseDbEntityTirajmixTirajMixBetWithSoloBets(_collectionBets);
                // Capacity equals the number of checkouts inside the range.
                final List<TirajMixCheckoutWithBets> _result = new ArrayList<TirajMixCheckoutWithBets>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final TirajMixCheckoutWithBets _item;
                    final long _tmpCheckoutId;
                    _tmpCheckoutId = _cursor.getLong(_cursorIndexOfCheckoutId);
                    final BigDecimal _tmpAmount;
                    final Long _tmp;
                    if (_cursor.isNull(_cursorIndexOfAmount)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getLong(_cursorIndexOfAmount);
                    }
                    _tmpAmount = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp);
                    if (_tmpAmount == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                    }
                    final Long _tmpBetTransactionId;
                    if (_cursor.isNull(_cursorIndexOfBetTransactionId)) {
                        _tmpBetTransactionId = null;
                    } else {
                        _tmpBetTransactionId = _cursor.getLong(_cursorIndexOfBetTransactionId);
                    }
                    final Long _tmpWinTransactionId;
                    if (_cursor.isNull(_cursorIndexOfWinTransactionId)) {
                        _tmpWinTransactionId = null;
                    } else {
                        _tmpWinTransactionId = _cursor.getLong(_cursorIndexOfWinTransactionId);
                    }
                    final Date _tmpCreated;
                    final Long _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfCreated)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
                    }
                    // A stored NULL created value still throws here, even though such a row cannot
                    // satisfy the range condition.
                    _tmpCreated = GeneralRoomConverters.INSTANCE.toDate(_tmp_1);
                    if (_tmpCreated == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    final BigDecimal _tmpPrize;
                    final Long _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfPrize)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getLong(_cursorIndexOfPrize);
                    }
                    _tmpPrize = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp_2);
                    final TirajMixCheckoutStatus _tmpStatus;
                    _tmpStatus = __TirajMixCheckoutStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
                    final TirajMixCheckoutDetailsEntity _tmpCheckout = new TirajMixCheckoutDetailsEntity(_tmpCheckoutId,_tmpAmount,_tmpBetTransactionId,_tmpWinTransactionId,_tmpCreated,_tmpPrize,_tmpStatus);
                    // Every row's id was collected in the first pass, so this returns a list,
                    // possibly empty.
                    final ArrayList<TirajMixBetWithSoloBets> _tmpBetsCollection = _collectionBets.get(_cursor.getLong(_cursorIndexOfCheckoutId));
                    _item = new TirajMixCheckoutWithBets(_tmpCheckout,_tmpBetsCollection);
                    _result.add(_item);
                }
                // Commits the read transaction so the three queries finish as one unit.
                db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Reports no extra converter classes; the converters used above are reached through their
     * INSTANCE fields.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Maps each checkout status to its constant name; this is the text written to the status
     * column and must stay in step with the reverse mapping below.
     */
    private String __TirajMixCheckoutStatus_enumToString(TirajMixCheckoutStatus _value) {
        switch (_value) {
            case NEW: return "NEW";
            case ACCEPTED: return "ACCEPTED";
            case PROCESSED: return "PROCESSED";
            case ROLLED_BACK: return "ROLLED_BACK";
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    /**
     * Maps each game to its constant name for the bets table; the three names must match those
     * accepted by the reverse helper.
     */
    private String __TirajMixGame_enumToString(TirajMixGame _value) {
        switch (_value) {
            case UNKNOWN: return "UNKNOWN";
            case BORLETTE_MIX: return "BORLETTE_MIX";
            case MARRIAGE_PLUS: return "MARRIAGE_PLUS";
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    /**
     * Fills, in place, the list for each bet id key with the solo bets whose betId equals that
     * key; keys with no matches keep an empty list.
     */
    private void __fetchRelationshipcheckoutsTirajMixSoloBetsAscomBelbetecPlayerappBaseDbEntityTirajmixTirajMixCheckoutDetailsSoloBetEntity(
            final LongSparseArray<ArrayList<TirajMixCheckoutDetailsSoloBetEntity>> _map) {
        // Nothing to fetch; returning early avoids building an IN clause with no placeholders.
        if (_map.isEmpty()) {
            return;
        }
        // SQLite limits how many parameters one statement can bind, so with more keys than Room's
        // limit the keys are split into batches no larger than it and this method runs once per
        // batch.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
                __fetchRelationshipcheckoutsTirajMixSoloBetsAscomBelbetecPlayerappBaseDbEntityTirajmixTirajMixCheckoutDetailsSoloBetEntity(map);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The column list is explicit, so the fixed indexes 0 to 5 used below refer to these six
        // columns in this order.
        _stringBuilder.append("SELECT `dbSoloBetId`,`betId`,`betNumbers`,`drawId`,`drawDate`,`lottery` FROM `checkouts_tiraj_mix_solo_bets` WHERE `betId` IN (");
        final int _inputSize = _map.size();
        // Adds one comma-separated placeholder per key, e.g. three keys give IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One argument per key and no others, so placeholders and bound values line up.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in the map's own key order, filling placeholders 1 to n.
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
        try {
            // getColumnIndex returns -1 rather than throwing when the column is missing; in that
            // case every list stays empty.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "betId");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Each row is one solo bet, appended to the list of the bet it belongs to.
            while(_cursor.moveToNext()) {
                final Long _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                }
                // Rows with a NULL betId cannot belong to any requested bet and are skipped.
                if (_tmpKey != null) {
                    final ArrayList<TirajMixCheckoutDetailsSoloBetEntity> _tmpRelation = _map.get(_tmpKey);
                    // A betId with no list in the map was not requested in this batch and is
                    // ignored.
                    if (_tmpRelation != null) {
                        final TirajMixCheckoutDetailsSoloBetEntity _item_1;
                        final Long _tmpDbSoloBetId;
                        if (_cursor.isNull(0)) {
                            _tmpDbSoloBetId = null;
                        } else {
                            _tmpDbSoloBetId = _cursor.getLong(0);
                        }
                        final Long _tmpBetId;
                        if (_cursor.isNull(1)) {
                            _tmpBetId = null;
                        } else {
                            _tmpBetId = _cursor.getLong(1);
                        }
                        final TirajMixCheckoutDetailsSoloBetEntity.BetNumbers _tmpBetNumbers;
                        final String _tmp;
                        if (_cursor.isNull(2)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(2);
                        }
                        // Bet numbers are decoded from their stored text and are required; a NULL
                        // result aborts the fetch with IllegalStateException.
                        _tmpBetNumbers = LotteryBaseRoomConverters.INSTANCE.toTirajMixSoloBetNumberEntity(_tmp);
                        if (_tmpBetNumbers == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.belbetec.playerapp.base.db.entity.tirajmix.TirajMixCheckoutDetailsSoloBetEntity.BetNumbers', but it was NULL.");
                        }
                        final long _tmpDrawId;
                        // drawId is read as a primitive long with no null check.
                        _tmpDrawId = _cursor.getLong(3);
                        final DrawDateTimeResponse _tmpDrawDate;
                        final String _tmp_1;
                        if (_cursor.isNull(4)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(4);
                        }
                        // The draw date is decoded from text by the shared converter and must not
                        // be null.
                        _tmpDrawDate = GeneralRoomConverters.INSTANCE.toDrawTimeResponse(_tmp_1);
                        if (_tmpDrawDate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.belbetec.common.config.DrawDateTimeResponse', but it was NULL.");
                        }
                        final LotteryResponse _tmpLottery;
                        final String _tmp_2;
                        if (_cursor.isNull(5)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(5);
                        }
                        // The lottery is decoded from text as well and is required; null throws.
                        _tmpLottery = GeneralRoomConverters.INSTANCE.toLotteryResponse(_tmp_2);
                        if (_tmpLottery == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.belbetec.common.config.LotteryResponse', but it was NULL.");
                        }
                        _item_1 = new TirajMixCheckoutDetailsSoloBetEntity(_tmpDbSoloBetId,_tmpBetId,_tmpBetNumbers,_tmpDrawId,_tmpDrawDate,_tmpLottery);
                        // Adding to the list held in the map is how results reach the caller,
                        // since the method returns nothing.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            // No transaction is opened here; the fetch runs in the caller's transaction and only
            // closes its own cursor.
            _cursor.close();
        }
    }

    /**
     * Reverse of the game mapping: "BORLETTE_MIX" yields BORLETTE_MIX, and any other text throws
     * IllegalArgumentException.
     */
    private TirajMixGame __TirajMixGame_stringToEnum(String value) {
        switch (value) {
            case "UNKNOWN": return TirajMixGame.UNKNOWN;
            case "BORLETTE_MIX": return TirajMixGame.BORLETTE_MIX;
            case "MARRIAGE_PLUS": return TirajMixGame.MARRIAGE_PLUS;
            default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    /**
     * Fills, in place, each checkout id's list with its bets, each carrying its solo bets; called
     * by all three read methods after their first pass.
     */
    private void __fetchRelationshipcheckoutsTirajMixBetsAscomBelbetecPlayerappBaseDbEntityTirajmixTirajMixBetWithSoloBets(
            final LongSparseArray<ArrayList<TirajMixBetWithSoloBets>> _map) {
        // An empty map, as when a checkout query returns no rows, needs no bet query.
        if (_map.isEmpty()) {
            return;
        }
        // Large key sets are split into batches within the bind limit, and this method runs on
        // each batch, including its nested solo-bet fetch.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
                __fetchRelationshipcheckoutsTirajMixBetsAscomBelbetecPlayerappBaseDbEntityTirajmixTirajMixBetWithSoloBets(map);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Bets are selected by checkoutDbId, the column the bet insert filled from the entity;
        // columns 0 to 6 follow this explicit list.
        _stringBuilder.append("SELECT `dbCheckoutBetId`,`id`,`checkoutDbId`,`amount`,`game`,`multipliers`,`prize` FROM `checkouts_tiraj_mix_bets` WHERE `checkoutDbId` IN (");
        final int _inputSize = _map.size();
        // One placeholder per checkout id, e.g. two ids give IN (?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // The returned cursor is walked twice below, once for keys and once to build objects.
        final Cursor _cursor = DBUtil.query(db, _stmt, true, null);
        try {
            // If checkoutDbId is missing from the result, all checkout lists stay empty.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "checkoutDbId");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Solo bets are keyed by the bet's database id (column 0).
            final LongSparseArray<ArrayList<TirajMixCheckoutDetailsSoloBetEntity>> _collectionSoloBets = new LongSparseArray<ArrayList<TirajMixCheckoutDetailsSoloBetEntity>>();
            // First pass gathers the bet ids so all solo bets for this batch come from one nested
            // query rather than one per bet.
            while(_cursor.moveToNext()) {
                final Long _tmpKey;
                if (_cursor.isNull(0)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getLong(0);
                }
                if (_tmpKey != null) {
                    // Duplicate bet ids share a single list.
                    if (!_collectionSoloBets.containsKey(_tmpKey)) {
                        _collectionSoloBets.put(_tmpKey, new ArrayList<TirajMixCheckoutDetailsSoloBetEntity>());
                    }
                }
            }
            // Rewinds so the second loop visits the same rows from the start.
            _cursor.moveToPosition(-1);
            // Solo-bet lists are filled before the bet objects that hold them are created.
            __fetchRelationshipcheckoutsTirajMixSoloBetsAscomBelbetecPlayerappBaseDbEntityTirajmixTirajMixCheckoutDetailsSoloBetEntity(_collectionSoloBets);
            while (_cursor.moveToNext()) {
                final Long _tmpKey_1;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey_1 = null;
                } else {
                    _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
                }
                if (_tmpKey_1 != null) {
                    // Only bets whose checkoutDbId is one of the requested checkout ids are
                    // attached; others are skipped.
                    final ArrayList<TirajMixBetWithSoloBets> _tmpRelation = _map.get(_tmpKey_1);
                    if (_tmpRelation != null) {
                        final TirajMixBetWithSoloBets _item_1;
                        final TirajMixCheckoutBetEntity _tmpBet;
                        final Long _tmpDbCheckoutBetId;
                        if (_cursor.isNull(0)) {
                            _tmpDbCheckoutBetId = null;
                        } else {
                            _tmpDbCheckoutBetId = _cursor.getLong(0);
                        }
                        final Long _tmpId;
                        if (_cursor.isNull(1)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(1);
                        }
                        final Long _tmpCheckoutDbId;
                        if (_cursor.isNull(2)) {
                            _tmpCheckoutDbId = null;
                        } else {
                            _tmpCheckoutDbId = _cursor.getLong(2);
                        }
                        final BigDecimal _tmpAmount;
                        final Long _tmp;
                        if (_cursor.isNull(3)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(3);
                        }
                        // A bet with a NULL amount aborts the whole read with
                        // IllegalStateException.
                        _tmpAmount = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp);
                        if (_tmpAmount == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                        }
                        final TirajMixGame _tmpGame;
                        // Game text is mapped back to the enum; unknown text throws
                        // IllegalArgumentException.
                        _tmpGame = __TirajMixGame_stringToEnum(_cursor.getString(4));
                        final TirajMixCheckoutBetEntity.Multipliers _tmpMultipliers;
                        final String _tmp_2;
                        if (_cursor.isNull(5)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(5);
                        }
                        // Multipliers may be NULL in the column and are passed to the converter
                        // without a null check on the result.
                        _tmpMultipliers = LotteryBaseRoomConverters.INSTANCE.toTirajMixSoloBetMultipliersEntity(_tmp_2);
                        final BigDecimal _tmpPrize;
                        final Long _tmp_3;
                        if (_cursor.isNull(6)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(6);
                        }
                        // Bet prize stays nullable, matching how the insert adapter wrote it.
                        _tmpPrize = GeneralRoomConverters.INSTANCE.toBigDecimal(_tmp_3);
                        _tmpBet = new TirajMixCheckoutBetEntity(_tmpDbCheckoutBetId,_tmpId,_tmpCheckoutDbId,_tmpAmount,_tmpGame,_tmpMultipliers,_tmpPrize);
                        final ArrayList<TirajMixCheckoutDetailsSoloBetEntity> _tmpSoloBetsCollection;
                        final Long _tmpKey_2;
                        if (_cursor.isNull(0)) {
                            _tmpKey_2 = null;
                        } else {
                            _tmpKey_2 = _cursor.getLong(0);
                        }
                        // A bet with no database id has no key in the solo-bet map, so it gets a
                        // fresh empty list instead of a lookup.
                        if(_tmpKey_2 != null) {
                            _tmpSoloBetsCollection = _collectionSoloBets.get(_tmpKey_2);
                        } else {
                            _tmpSoloBetsCollection = new ArrayList<TirajMixCheckoutDetailsSoloBetEntity>();
                        }
                        _item_1 = new TirajMixBetWithSoloBets(_tmpBet,_tmpSoloBetsCollection);
                        // Appends the assembled bet to its checkout's list, which the calling read
                        // method then wraps with the checkout.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Reverse of the status mapping: "PROCESSED" yields PROCESSED, and any other text throws
     * IllegalArgumentException, failing the read that called it.
     */
    private TirajMixCheckoutStatus __TirajMixCheckoutStatus_stringToEnum(String value) {
        switch (value) {
            case "NEW": return TirajMixCheckoutStatus.NEW;
            case "ACCEPTED": return TirajMixCheckoutStatus.ACCEPTED;
            case "PROCESSED": return TirajMixCheckoutStatus.PROCESSED;
            case "ROLLED_BACK": return TirajMixCheckoutStatus.ROLLED_BACK;
            default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }
}
