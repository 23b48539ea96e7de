/*
 * Implements the Room database over eleven tables: it supplies the open helper whose delegate
 * creates, drops and checks the schema, an invalidation tracker over the same tables, a bulk wipe
 * of every row, and one lazily built DAO per data area. Room calls createOpenHelper while it sets
 * up; the RoomOpenHelper made there then drives the delegate: createAllTables on a new file,
 * migrations bracketed by onPreMigrate and onPostMigrate with onValidateSchema run to check the
 * result, and onOpen to bind mDatabase and start change tracking. The table names are repeated in
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables,
 * so adding or renaming a table means editing all five in step. Each DAO accessor caches its
 * instance in a volatile field, so every caller of one database object shares the same DAO.
 */
package com.belbetec.base.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Unchecked-cast warnings are silenced for the whole class; no shown member needs the suppression
 * for behaviour, so removing it only changes compiler warnings.
 */
@SuppressWarnings("unchecked")
public final class PlayerDataBase_Impl extends PlayerDataBase {
  /**
   * Each of the eleven volatile fields below starts null and is filled at most once by its
   * accessor under the lock on this object. Being volatile, a thread that sees a non-null value
   * also sees the DAO fully constructed. The fields are never reset, so a DAO lives as long as
   * this database instance.
   */
  private volatile TransactionsDAO _transactionsDAO;

  /**
   * Backs paperSaleTransactionsDAO(); the field and type keep the PS name while the accessor uses
   * the longer one.
   */
  private volatile PSTransactionsDAO _pSTransactionsDAO;

  private volatile KenoTransactionsDetailsDAO _kenoTransactionsDetailsDAO;

  private volatile RouletteTransactionsDetailsDAO _rouletteTransactionsDetailsDAO;

  private volatile ContactsDAO _contactsDAO;

  private volatile NotificationsDAO _notificationsDAO;

  private volatile LocationsDAO _locationsDAO;

  private volatile LotteryResultsDAO _lotteryResultsDAO;

  private volatile LotteriesDAO _lotteriesDAO;

  private volatile CheckoutsDAO _checkoutsDAO;

  private volatile BannersV2DAO _bannersV2DAO;

  /**
   * Called by Room while it sets up the database; the returned helper owns the file, and every
   * schema callback below runs through the RoomOpenHelper callback built here.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate gets 21 as the schema version, and after the delegate two hash strings are
    // passed. RoomOpenHelper compares the first of them with the hash stored in room_master_table
    // when an existing file opens, so it must equal the literal inserted by createAllTables or the
    // stored file is treated as a different schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(21) {
      // Runs on a file with no tables yet. IF NOT EXISTS makes each statement harmless on a table
      // that is already there, but it will not alter a table whose columns differ, which is why
      // onValidateSchema checks the layout separately.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is a nullable INTEGER PRIMARY KEY AUTOINCREMENT, so inserting with a null id lets
        // SQLite assign the next row id (for example 1, then 2), and AUTOINCREMENT stops ids of
        // deleted rows being handed out again. notifications uses the same scheme.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contacts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `date` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `name` TEXT NOT NULL, `phone` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `date` INTEGER NOT NULL, `read` INTEGER NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `notificationType` TEXT NOT NULL)");
        // Unlike contacts, id here is declared NOT NULL with no AUTOINCREMENT, so callers must
        // supply the id; inserting a second row with the same id fails unless the DAO uses a
        // replace strategy.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `locations` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `phone` TEXT NOT NULL, `workingHours` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The primary key is betTransactionId, not checkoutId, and checkoutId has no unique
        // constraint, so several rows may share one checkoutId. wager, winTransactionId and the
        // draw and lottery columns may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `checkouts` (`betCount` INTEGER NOT NULL, `betTransactionId` INTEGER NOT NULL, `bets` TEXT NOT NULL, `checkoutId` INTEGER NOT NULL, `created` INTEGER NOT NULL, `belbetecDrawId` INTEGER NOT NULL, `prize` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `wager` INTEGER, `winTransactionId` INTEGER, `date` TEXT, `drawTime` TEXT, `drawDateTimeUtc` INTEGER, `displayDrawDateTimeUtc` INTEGER, `timezone` TEXT, `lottery_id` INTEGER, `lottery_name` TEXT, PRIMARY KEY(`betTransactionId`))");
        // All amount_ and balance_ columns are NOT NULL, while every from_ and to_ column is
        // nullable, so a row can be stored with either party absent. The two royaltyPercentage
        // columns are REAL and the rest of the numbers INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `transactions` (`created` INTEGER NOT NULL, `id` INTEGER NOT NULL, `transactionType` TEXT NOT NULL, `transactionStatus` TEXT, `paymentGateway` TEXT, `amount_bonusPoints` INTEGER NOT NULL, `amount_cash` INTEGER NOT NULL, `amount_promotionalPoints` INTEGER NOT NULL, `amount_regularPoints` INTEGER NOT NULL, `amount_royaltyPoints` INTEGER NOT NULL, `amount_total` INTEGER NOT NULL, `amount_totalPoints` INTEGER NOT NULL, `balance_bonusPoints` INTEGER NOT NULL, `balance_cash` INTEGER NOT NULL, `balance_promotionalPoints` INTEGER NOT NULL, `balance_regularPoints` INTEGER NOT NULL, `balance_royaltyPoints` INTEGER NOT NULL, `balance_total` INTEGER NOT NULL, `balance_totalPoints` INTEGER NOT NULL, `from_userId` INTEGER, `from_phone` TEXT, `from_firstName` TEXT, `from_lastName` TEXT, `from_role` TEXT, `from_created` INTEGER, `from_birth` INTEGER, `from_saleBonus` TEXT, `from_royaltyPercentage` REAL, `to_userId` INTEGER, `to_phone` TEXT, `to_firstName` TEXT, `to_lastName` TEXT, `to_role` TEXT, `to_created` INTEGER, `to_birth` INTEGER, `to_saleBonus` TEXT, `to_royaltyPercentage` REAL, `metadata_type` TEXT, `metadata_referenceId` TEXT, PRIMARY KEY(`id`))");
        // The smallest table: a caller-supplied id and a non-null name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lotteries` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Keyed on resultId; lotteryId is a plain column with no foreign key to lotteries, so rows
        // here survive deletion of their lottery and no cascade applies.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lottery_results` (`resultId` INTEGER NOT NULL, `lotteryId` INTEGER NOT NULL, `numbers` TEXT NOT NULL, `win4` TEXT NOT NULL, `date` TEXT NOT NULL, `endTime` TEXT NOT NULL, `startTime` TEXT, `timeName` TEXT, `timezone` TEXT NOT NULL, `dateTimeUtc` INTEGER NOT NULL, `displayDateTimeUtc` INTEGER NOT NULL, `displayTime` TEXT NOT NULL, PRIMARY KEY(`resultId`))");
        // Keyed on the caller-supplied id; paymentTransactionId and all party columns are
        // nullable, while amount, created and transactionType are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `paper_sale_transactions` (`id` INTEGER NOT NULL, `paymentTransactionId` INTEGER, `amount` INTEGER NOT NULL, `created` INTEGER NOT NULL, `transactionType` TEXT NOT NULL, `transactionStatus` TEXT, `from_businessName` TEXT, `from_firstName` TEXT, `from_lastName` TEXT, `from_phone` TEXT, `from_role` TEXT, `from_userId` INTEGER, `to_businessName` TEXT, `to_firstName` TEXT, `to_lastName` TEXT, `to_phone` TEXT, `to_role` TEXT, `to_userId` INTEGER, PRIMARY KEY(`id`))");
        // betId is the key, so one referenceId may appear on several rows; numbers and
        // winningNumbers are stored as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `keno_transactions_details` (`referenceId` TEXT NOT NULL, `betId` INTEGER NOT NULL, `created` INTEGER NOT NULL, `gameConfigurationId` INTEGER NOT NULL, `numbers` TEXT NOT NULL, `prize` INTEGER NOT NULL, `wager` INTEGER NOT NULL, `winningNumbers` TEXT NOT NULL, PRIMARY KEY(`betId`))");
        // The key is the TEXT referenceId, so at most one row exists per reference, in contrast to
        // the keno table above.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `roulette_transactions_details` (`referenceId` TEXT NOT NULL, `created` INTEGER NOT NULL, `prize` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `tables` TEXT NOT NULL, PRIMARY KEY(`referenceId`))");
        // uuid is a TEXT primary key declared last; dateFrom, dateTo, link and orderValue may be
        // NULL while both image columns are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `banners_v2` (`active` INTEGER NOT NULL, `bannerCategory` TEXT NOT NULL, `created` INTEGER NOT NULL, `dateFrom` INTEGER, `dateTo` INTEGER, `imageUrl` TEXT NOT NULL, `imageUrl2` TEXT NOT NULL, `link` TEXT, `orderValue` INTEGER, `uuid` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // room_master_table holds Room's own bookkeeping and is deliberately left out of
        // dropAllTables, clearAllTables and the tracker.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the schema hash into the single row with id 42; OR REPLACE overwrites any earlier
        // row, so the table never holds more than that one row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '194f3cd30f324d3255d50de74840a4bf')");
      }

      // Used when Room rebuilds the database from scratch instead of migrating it. No table
      // declares a foreign key, so the drop order does not matter. Only after all eleven drops are
      // the registered callbacks told, each receiving the now empty database.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `contacts`");
        _db.execSQL("DROP TABLE IF EXISTS `notifications`");
        _db.execSQL("DROP TABLE IF EXISTS `locations`");
        _db.execSQL("DROP TABLE IF EXISTS `checkouts`");
        _db.execSQL("DROP TABLE IF EXISTS `transactions`");
        _db.execSQL("DROP TABLE IF EXISTS `lotteries`");
        _db.execSQL("DROP TABLE IF EXISTS `lottery_results`");
        _db.execSQL("DROP TABLE IF EXISTS `paper_sale_transactions`");
        _db.execSQL("DROP TABLE IF EXISTS `keno_transactions_details`");
        _db.execSQL("DROP TABLE IF EXISTS `roulette_transactions_details`");
        _db.execSQL("DROP TABLE IF EXISTS `banners_v2`");
        // mCallbacks is null when no callback was registered; each callback here and below is
        // invoked in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // The tables already exist when this runs, so it only forwards the creation event to the
      // registered callbacks.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time the file is opened, after any creation or migration.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker and the callbacks run, since both may issue
        // statements through the database object.
        mDatabase = _db;
        // Installs change tracking on this connection; without it, observers of the tables listed
        // in createInvalidationTracker would not be told about writes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migration steps, removing Room's full-text sync triggers so a migration can
      // alter tables freely; onPostMigrate is the matching hook.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Does nothing, so no step runs after a migration has been validated.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Rebuilds the expected layout of each table and compares it with what SQLite reports,
      // stopping at the first table that differs. On failure it returns false plus a message
      // naming the table, the entity class and the Expected and Found layouts; if all eleven match
      // it reports success.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map's initial capacity equals the table's column count, five here. The Column
        // arguments are name, SQL type, not-null flag, position in the primary key (0 when not
        // part of it), default value and origin.
        final HashMap<String, TableInfo.Column> _columnsContacts = new HashMap<String, TableInfo.Column>(5);
        // notNull is false for id because the CREATE statement declares it without NOT NULL; pk
        // position 1 marks it as the sole key column.
        _columnsContacts.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because no table declares foreign keys or indices; adding an index
        // to an entity means changing the CREATE statement and this set together, or validation
        // will fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysContacts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContacts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContacts = new TableInfo("contacts", _columnsContacts, _foreignKeysContacts, _indicesContacts);
        // Reads the layout SQLite actually holds; a missing table yields a TableInfo with no
        // columns, which never equals the expected one.
        final TableInfo _existingContacts = TableInfo.read(_db, "contacts");
        // Comparison covers the table name, every column's type, nullability and key position, and
        // the foreign keys and indices, so a column that only changed from NOT NULL to nullable
        // still fails the check.
        if (!_infoContacts.equals(_existingContacts)) {
          // The text is for diagnostics: it names the table and its entity class and prints both
          // layouts so the mismatching column can be spotted.
          return new RoomOpenHelper.ValidationResult(false, "contacts(com.belbetec.base.db.ContactEntity).\n"
                  + " Expected:\n" + _infoContacts + "\n"
                  + " Found:\n" + _existingContacts);
        }
        final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(6);
        _columnsNotifications.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notificationType", new TableInfo.Column("notificationType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final TableInfo _existingNotifications = TableInfo.read(_db, "notifications");
        if (!_infoNotifications.equals(_existingNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "notifications(com.belbetec.base.db.PushNotificationEvent).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        final HashMap<String, TableInfo.Column> _columnsLocations = new HashMap<String, TableInfo.Column>(8);
        // Here id is not-null with pk position 1, matching the explicit NOT NULL of the locations
        // CREATE statement, unlike the nullable id of contacts and notifications.
        _columnsLocations.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("workingHours", new TableInfo.Column("workingHours", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocations = new TableInfo("locations", _columnsLocations, _foreignKeysLocations, _indicesLocations);
        final TableInfo _existingLocations = TableInfo.read(_db, "locations");
        if (!_infoLocations.equals(_existingLocations)) {
          return new RoomOpenHelper.ValidationResult(false, "locations(com.belbetec.base.api.model.LocationItem).\n"
                  + " Expected:\n" + _infoLocations + "\n"
                  + " Found:\n" + _existingLocations);
        }
        // Seventeen columns, exactly the count in the checkouts CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsCheckouts = new HashMap<String, TableInfo.Column>(17);
        _columnsCheckouts.put("betCount", new TableInfo.Column("betCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // betTransactionId carries pk position 1, so it alone identifies a checkout row even
        // though checkoutId sits beside it.
        _columnsCheckouts.put("betTransactionId", new TableInfo.Column("betTransactionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckouts.put("bets", new TableInfo.Column("bets", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckouts.put("checkoutId", new TableInfo.Column("checkoutId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckouts.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckouts.put("belbetecDrawId", new TableInfo.Column("belbetecDrawId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckouts.put("prize", new TableInfo.Column("prize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckouts.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable here, matching the CREATE statement; the keno table's wager is not-null, so the
        // two must not be conflated when changing either.
        _columnsCheckouts.put("wager", new TableInfo.Column("wager", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckouts.put("winTransactionId", new TableInfo.Column("winTransactionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckouts.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckouts.put("drawTime", new TableInfo.Column("drawTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckouts.put("drawDateTimeUtc", new TableInfo.Column("drawDateTimeUtc", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckouts.put("displayDrawDateTimeUtc", new TableInfo.Column("displayDrawDateTimeUtc", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckouts.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckouts.put("lottery_id", new TableInfo.Column("lottery_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckouts.put("lottery_name", new TableInfo.Column("lottery_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckouts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCheckouts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCheckouts = new TableInfo("checkouts", _columnsCheckouts, _foreignKeysCheckouts, _indicesCheckouts);
        final TableInfo _existingCheckouts = TableInfo.read(_db, "checkouts");
        if (!_infoCheckouts.equals(_existingCheckouts)) {
          return new RoomOpenHelper.ValidationResult(false, "checkouts(com.belbetec.base.api.model.CheckoutDetailsResponse).\n"
                  + " Expected:\n" + _infoCheckouts + "\n"
                  + " Found:\n" + _existingCheckouts);
        }
        // Thirty-nine entries: five plain columns, seven amount_, seven balance_, nine from_, nine
        // to_ and two metadata_ columns.
        final HashMap<String, TableInfo.Column> _columnsTransactions = new HashMap<String, TableInfo.Column>(39);
        _columnsTransactions.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("transactionType", new TableInfo.Column("transactionType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("transactionStatus", new TableInfo.Column("transactionStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("paymentGateway", new TableInfo.Column("paymentGateway", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("amount_bonusPoints", new TableInfo.Column("amount_bonusPoints", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("amount_cash", new TableInfo.Column("amount_cash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("amount_promotionalPoints", new TableInfo.Column("amount_promotionalPoints", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("amount_regularPoints", new TableInfo.Column("amount_regularPoints", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("amount_royaltyPoints", new TableInfo.Column("amount_royaltyPoints", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("amount_total", new TableInfo.Column("amount_total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("amount_totalPoints", new TableInfo.Column("amount_totalPoints", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("balance_bonusPoints", new TableInfo.Column("balance_bonusPoints", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("balance_cash", new TableInfo.Column("balance_cash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("balance_promotionalPoints", new TableInfo.Column("balance_promotionalPoints", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("balance_regularPoints", new TableInfo.Column("balance_regularPoints", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("balance_royaltyPoints", new TableInfo.Column("balance_royaltyPoints", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("balance_total", new TableInfo.Column("balance_total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("balance_totalPoints", new TableInfo.Column("balance_totalPoints", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("from_userId", new TableInfo.Column("from_userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("from_phone", new TableInfo.Column("from_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("from_firstName", new TableInfo.Column("from_firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("from_lastName", new TableInfo.Column("from_lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("from_role", new TableInfo.Column("from_role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("from_created", new TableInfo.Column("from_created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("from_birth", new TableInfo.Column("from_birth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("from_saleBonus", new TableInfo.Column("from_saleBonus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("from_royaltyPercentage", new TableInfo.Column("from_royaltyPercentage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("to_userId", new TableInfo.Column("to_userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("to_phone", new TableInfo.Column("to_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("to_firstName", new TableInfo.Column("to_firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("to_lastName", new TableInfo.Column("to_lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("to_role", new TableInfo.Column("to_role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("to_created", new TableInfo.Column("to_created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("to_birth", new TableInfo.Column("to_birth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("to_saleBonus", new TableInfo.Column("to_saleBonus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("to_royaltyPercentage", new TableInfo.Column("to_royaltyPercentage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("metadata_type", new TableInfo.Column("metadata_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("metadata_referenceId", new TableInfo.Column("metadata_referenceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTransactions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTransactions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTransactions = new TableInfo("transactions", _columnsTransactions, _foreignKeysTransactions, _indicesTransactions);
        final TableInfo _existingTransactions = TableInfo.read(_db, "transactions");
        if (!_infoTransactions.equals(_existingTransactions)) {
          return new RoomOpenHelper.ValidationResult(false, "transactions(com.belbetec.base.api.model.TransactionResponse).\n"
                  + " Expected:\n" + _infoTransactions + "\n"
                  + " Found:\n" + _existingTransactions);
        }
        // Two columns with id as key; the smallest check in the method.
        final HashMap<String, TableInfo.Column> _columnsLotteries = new HashMap<String, TableInfo.Column>(2);
        _columnsLotteries.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLotteries.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLotteries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLotteries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLotteries = new TableInfo("lotteries", _columnsLotteries, _foreignKeysLotteries, _indicesLotteries);
        final TableInfo _existingLotteries = TableInfo.read(_db, "lotteries");
        if (!_infoLotteries.equals(_existingLotteries)) {
          return new RoomOpenHelper.ValidationResult(false, "lotteries(com.belbetec.base.api.model.LotteryEntity).\n"
                  + " Expected:\n" + _infoLotteries + "\n"
                  + " Found:\n" + _existingLotteries);
        }
        final HashMap<String, TableInfo.Column> _columnsLotteryResults = new HashMap<String, TableInfo.Column>(12);
        // resultId is the only key column; lotteryId on the next line is a plain not-null column
        // with no foreign key set.
        _columnsLotteryResults.put("resultId", new TableInfo.Column("resultId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLotteryResults.put("lotteryId", new TableInfo.Column("lotteryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLotteryResults.put("numbers", new TableInfo.Column("numbers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLotteryResults.put("win4", new TableInfo.Column("win4", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLotteryResults.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLotteryResults.put("endTime", new TableInfo.Column("endTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLotteryResults.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLotteryResults.put("timeName", new TableInfo.Column("timeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLotteryResults.put("timezone", new TableInfo.Column("timezone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLotteryResults.put("dateTimeUtc", new TableInfo.Column("dateTimeUtc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLotteryResults.put("displayDateTimeUtc", new TableInfo.Column("displayDateTimeUtc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLotteryResults.put("displayTime", new TableInfo.Column("displayTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLotteryResults = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLotteryResults = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLotteryResults = new TableInfo("lottery_results", _columnsLotteryResults, _foreignKeysLotteryResults, _indicesLotteryResults);
        final TableInfo _existingLotteryResults = TableInfo.read(_db, "lottery_results");
        if (!_infoLotteryResults.equals(_existingLotteryResults)) {
          return new RoomOpenHelper.ValidationResult(false, "lottery_results(com.belbetec.base.api.model.LotteryResultEntity).\n"
                  + " Expected:\n" + _infoLotteryResults + "\n"
                  + " Found:\n" + _existingLotteryResults);
        }
        final HashMap<String, TableInfo.Column> _columnsPaperSaleTransactions = new HashMap<String, TableInfo.Column>(18);
        // id is the key and not-null; all from_ and to_ columns below are nullable, matching the
        // CREATE statement.
        _columnsPaperSaleTransactions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperSaleTransactions.put("paymentTransactionId", new TableInfo.Column("paymentTransactionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperSaleTransactions.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperSaleTransactions.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperSaleTransactions.put("transactionType", new TableInfo.Column("transactionType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperSaleTransactions.put("transactionStatus", new TableInfo.Column("transactionStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperSaleTransactions.put("from_businessName", new TableInfo.Column("from_businessName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperSaleTransactions.put("from_firstName", new TableInfo.Column("from_firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperSaleTransactions.put("from_lastName", new TableInfo.Column("from_lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperSaleTransactions.put("from_phone", new TableInfo.Column("from_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperSaleTransactions.put("from_role", new TableInfo.Column("from_role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperSaleTransactions.put("from_userId", new TableInfo.Column("from_userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperSaleTransactions.put("to_businessName", new TableInfo.Column("to_businessName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperSaleTransactions.put("to_firstName", new TableInfo.Column("to_firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperSaleTransactions.put("to_lastName", new TableInfo.Column("to_lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperSaleTransactions.put("to_phone", new TableInfo.Column("to_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperSaleTransactions.put("to_role", new TableInfo.Column("to_role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperSaleTransactions.put("to_userId", new TableInfo.Column("to_userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaperSaleTransactions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaperSaleTransactions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaperSaleTransactions = new TableInfo("paper_sale_transactions", _columnsPaperSaleTransactions, _foreignKeysPaperSaleTransactions, _indicesPaperSaleTransactions);
        final TableInfo _existingPaperSaleTransactions = TableInfo.read(_db, "paper_sale_transactions");
        if (!_infoPaperSaleTransactions.equals(_existingPaperSaleTransactions)) {
          return new RoomOpenHelper.ValidationResult(false, "paper_sale_transactions(com.belbetec.base.api.model.paper.PSTransactionResponse).\n"
                  + " Expected:\n" + _infoPaperSaleTransactions + "\n"
                  + " Found:\n" + _existingPaperSaleTransactions);
        }
        final HashMap<String, TableInfo.Column> _columnsKenoTransactionsDetails = new HashMap<String, TableInfo.Column>(8);
        // referenceId is required but has key position 0; betId on the next line is the key.
        _columnsKenoTransactionsDetails.put("referenceId", new TableInfo.Column("referenceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKenoTransactionsDetails.put("betId", new TableInfo.Column("betId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKenoTransactionsDetails.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKenoTransactionsDetails.put("gameConfigurationId", new TableInfo.Column("gameConfigurationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKenoTransactionsDetails.put("numbers", new TableInfo.Column("numbers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKenoTransactionsDetails.put("prize", new TableInfo.Column("prize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKenoTransactionsDetails.put("wager", new TableInfo.Column("wager", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKenoTransactionsDetails.put("winningNumbers", new TableInfo.Column("winningNumbers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKenoTransactionsDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKenoTransactionsDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKenoTransactionsDetails = new TableInfo("keno_transactions_details", _columnsKenoTransactionsDetails, _foreignKeysKenoTransactionsDetails, _indicesKenoTransactionsDetails);
        final TableInfo _existingKenoTransactionsDetails = TableInfo.read(_db, "keno_transactions_details");
        if (!_infoKenoTransactionsDetails.equals(_existingKenoTransactionsDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "keno_transactions_details(com.belbetec.base.api.model.keno.KenoTransactionDetailsEntity).\n"
                  + " Expected:\n" + _infoKenoTransactionsDetails + "\n"
                  + " Found:\n" + _existingKenoTransactionsDetails);
        }
        final HashMap<String, TableInfo.Column> _columnsRouletteTransactionsDetails = new HashMap<String, TableInfo.Column>(5);
        // A TEXT column can be a primary key; here referenceId holds position 1, so duplicate
        // references replace or fail, depending on the DAO's insert strategy.
        _columnsRouletteTransactionsDetails.put("referenceId", new TableInfo.Column("referenceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouletteTransactionsDetails.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouletteTransactionsDetails.put("prize", new TableInfo.Column("prize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouletteTransactionsDetails.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouletteTransactionsDetails.put("tables", new TableInfo.Column("tables", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRouletteTransactionsDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRouletteTransactionsDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRouletteTransactionsDetails = new TableInfo("roulette_transactions_details", _columnsRouletteTransactionsDetails, _foreignKeysRouletteTransactionsDetails, _indicesRouletteTransactionsDetails);
        final TableInfo _existingRouletteTransactionsDetails = TableInfo.read(_db, "roulette_transactions_details");
        if (!_infoRouletteTransactionsDetails.equals(_existingRouletteTransactionsDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "roulette_transactions_details(com.belbetec.base.api.model.roulette.RouletteTransactionDetailsEntity).\n"
                  + " Expected:\n" + _infoRouletteTransactionsDetails + "\n"
                  + " Found:\n" + _existingRouletteTransactionsDetails);
        }
        final HashMap<String, TableInfo.Column> _columnsBannersV2 = new HashMap<String, TableInfo.Column>(10);
        _columnsBannersV2.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannersV2.put("bannerCategory", new TableInfo.Column("bannerCategory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannersV2.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannersV2.put("dateFrom", new TableInfo.Column("dateFrom", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannersV2.put("dateTo", new TableInfo.Column("dateTo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannersV2.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannersV2.put("imageUrl2", new TableInfo.Column("imageUrl2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannersV2.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannersV2.put("orderValue", new TableInfo.Column("orderValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The key position is 1 even though uuid is the last column entered, since the position
        // counts within the primary key, not the column order.
        _columnsBannersV2.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBannersV2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBannersV2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBannersV2 = new TableInfo("banners_v2", _columnsBannersV2, _foreignKeysBannersV2, _indicesBannersV2);
        final TableInfo _existingBannersV2 = TableInfo.read(_db, "banners_v2");
        if (!_infoBannersV2.equals(_existingBannersV2)) {
          return new RoomOpenHelper.ValidationResult(false, "banners_v2(com.belbetec.base.api.model.BannerEntity).\n"
                  + " Expected:\n" + _infoBannersV2 + "\n"
                  + " Found:\n" + _existingBannersV2);
        }
        // Reached only when all eleven tables matched; null means there is no error message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "194f3cd30f324d3255d50de74840a4bf", "0060965cf83be589afd44516c94a9115");
    // The configuration takes the context and file name from the Room configuration; a null name
    // gives an in-memory database under the Android SQLite helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the builder can swap in a different SQLite
    // helper implementation without changing this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the same eleven tables the schema creates, so observers can subscribe to any of them.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table has a full-text shadow table and no view is declared; a
    // new view would need its base tables listed here.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "contacts","notifications","locations","checkouts","transactions","lotteries","lottery_results","paper_sale_transactions","keno_transactions_details","roulette_transactions_details","banners_v2");
  }

  /**
   * Deletes every row of every table while keeping the schema and the room_master_table row.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    // Gets the writable database before the try, so a failure to open skips the finally block
    // entirely.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is begun through the database object rather than _db directly, which keeps
      // Room's own bookkeeping of open transactions and change notifications in line with the
      // deletes.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `contacts`");
      _db.execSQL("DELETE FROM `notifications`");
      _db.execSQL("DELETE FROM `locations`");
      _db.execSQL("DELETE FROM `checkouts`");
      _db.execSQL("DELETE FROM `transactions`");
      _db.execSQL("DELETE FROM `lotteries`");
      _db.execSQL("DELETE FROM `lottery_results`");
      _db.execSQL("DELETE FROM `paper_sale_transactions`");
      _db.execSQL("DELETE FROM `keno_transactions_details`");
      _db.execSQL("DELETE FROM `roulette_transactions_details`");
      _db.execSQL("DELETE FROM `banners_v2`");
      // Marks success only after all eleven deletes; if any throws, endTransaction rolls back and
      // no table is left half cleared.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back; it sits in finally so the transaction is always closed even when a
      // delete fails.
      super.endTransaction();
      // A full checkpoint copies the write-ahead log into the main file before VACUUM; the
      // returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so when this call was nested in an outer transaction
      // the space reclaim is skipped and only the deletes take effect.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation declares it needs, so Room
   * can check at build time that the builder supplied them; all eleven DAOs are listed.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TransactionsDAO.class, TransactionsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(PSTransactionsDAO.class, PSTransactionsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(KenoTransactionsDetailsDAO.class, KenoTransactionsDetailsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(RouletteTransactionsDetailsDAO.class, RouletteTransactionsDetailsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContactsDAO.class, ContactsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationsDAO.class, NotificationsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocationsDAO.class, LocationsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(LotteryResultsDAO.class, LotteryResultsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(LotteriesDAO.class, LotteriesDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(CheckoutsDAO.class, CheckoutsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(BannersV2DAO.class, BannersV2DAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Returns an empty set, so no auto-migration needs a spec instance from the builder.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Returns an empty list, so any schema change between versions must be handled by migrations
   * added on the builder or by a destructive rebuild.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  /**
   * Double-checked locking: the unlocked read serves every call after the first, and the second
   * check inside the lock stops two threads that both saw null from building two instances.
   */
  @Override
  public TransactionsDAO transactionsDAO() {
    // Reads the volatile field once for the fast path; after the first build this branch always
    // returns.
    if (_transactionsDAO != null) {
      return _transactionsDAO;
    } else {
      // Locks on the database object itself, so all eleven accessors share one lock and first
      // builds of different DAOs wait for each other briefly.
      synchronized(this) {
        // A thread that waited for the lock finds the field already set by the winner and returns
        // that instance instead of building a second.
        if(_transactionsDAO == null) {
          _transactionsDAO = new TransactionsDAO_Impl(this);
        }
        return _transactionsDAO;
      }
    }
  }

  /**
   * Same lazy pattern as transactionsDAO(), backed by _pSTransactionsDAO; the constructor receives
   * this database, so the DAO runs its queries through it.
   */
  @Override
  public PSTransactionsDAO paperSaleTransactionsDAO() {
    if (_pSTransactionsDAO != null) {
      return _pSTransactionsDAO;
    } else {
      synchronized(this) {
        if(_pSTransactionsDAO == null) {
          _pSTransactionsDAO = new PSTransactionsDAO_Impl(this);
        }
        return _pSTransactionsDAO;
      }
    }
  }

  /**
   * Same lazy pattern; the first call builds the keno DAO, and later calls return it without
   * taking the lock.
   */
  @Override
  public KenoTransactionsDetailsDAO kenoTransactionsDetailsDAO() {
    if (_kenoTransactionsDetailsDAO != null) {
      return _kenoTransactionsDetailsDAO;
    } else {
      synchronized(this) {
        if(_kenoTransactionsDetailsDAO == null) {
          _kenoTransactionsDetailsDAO = new KenoTransactionsDetailsDAO_Impl(this);
        }
        return _kenoTransactionsDetailsDAO;
      }
    }
  }

  /**
   * Same lazy pattern, backed by _rouletteTransactionsDetailsDAO.
   */
  @Override
  public RouletteTransactionsDetailsDAO rouletteTransactionsDetailsDAO() {
    if (_rouletteTransactionsDetailsDAO != null) {
      return _rouletteTransactionsDetailsDAO;
    } else {
      synchronized(this) {
        if(_rouletteTransactionsDetailsDAO == null) {
          _rouletteTransactionsDetailsDAO = new RouletteTransactionsDetailsDAO_Impl(this);
        }
        return _rouletteTransactionsDetailsDAO;
      }
    }
  }

  /**
   * Same lazy pattern, backed by _contactsDAO.
   */
  @Override
  public ContactsDAO contactsDAO() {
    if (_contactsDAO != null) {
      return _contactsDAO;
    } else {
      synchronized(this) {
        if(_contactsDAO == null) {
          _contactsDAO = new ContactsDAO_Impl(this);
        }
        return _contactsDAO;
      }
    }
  }

  /**
   * Same lazy pattern, backed by _notificationsDAO.
   */
  @Override
  public NotificationsDAO notificationsDAO() {
    if (_notificationsDAO != null) {
      return _notificationsDAO;
    } else {
      synchronized(this) {
        if(_notificationsDAO == null) {
          _notificationsDAO = new NotificationsDAO_Impl(this);
        }
        return _notificationsDAO;
      }
    }
  }

  /**
   * Same lazy pattern, backed by _locationsDAO.
   */
  @Override
  public LocationsDAO locationsDAO() {
    if (_locationsDAO != null) {
      return _locationsDAO;
    } else {
      synchronized(this) {
        if(_locationsDAO == null) {
          _locationsDAO = new LocationsDAO_Impl(this);
        }
        return _locationsDAO;
      }
    }
  }

  /**
   * The accessor name is singular while the field and type are plural; the lazy pattern is the
   * same as the others.
   */
  @Override
  public LotteryResultsDAO lotteryResultDAO() {
    if (_lotteryResultsDAO != null) {
      return _lotteryResultsDAO;
    } else {
      synchronized(this) {
        if(_lotteryResultsDAO == null) {
          _lotteryResultsDAO = new LotteryResultsDAO_Impl(this);
        }
        return _lotteryResultsDAO;
      }
    }
  }

  /**
   * Same lazy pattern, backed by _lotteriesDAO.
   */
  @Override
  public LotteriesDAO lotteriesDAO() {
    if (_lotteriesDAO != null) {
      return _lotteriesDAO;
    } else {
      synchronized(this) {
        if(_lotteriesDAO == null) {
          _lotteriesDAO = new LotteriesDAO_Impl(this);
        }
        return _lotteriesDAO;
      }
    }
  }

  /**
   * Same lazy pattern, backed by _checkoutsDAO.
   */
  @Override
  public CheckoutsDAO checkoutsDAO() {
    if (_checkoutsDAO != null) {
      return _checkoutsDAO;
    } else {
      synchronized(this) {
        if(_checkoutsDAO == null) {
          _checkoutsDAO = new CheckoutsDAO_Impl(this);
        }
        return _checkoutsDAO;
      }
    }
  }

  /**
   * Same lazy pattern, backed by _bannersV2DAO; it is the last of the eleven accessors and shares
   * the one lock on this object.
   */
  @Override
  public BannersV2DAO bannersV2DAO() {
    if (_bannersV2DAO != null) {
      return _bannersV2DAO;
    } else {
      synchronized(this) {
        if(_bannersV2DAO == null) {
          _bannersV2DAO = new BannersV2DAO_Impl(this);
        }
        return _bannersV2DAO;
      }
    }
  }
}
