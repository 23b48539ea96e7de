/*
 * Builds the SQLite helper behind the app's Room database and supplies the tracker, converter and
 * migration lists that Room asks for. The RoomOpenHelper delegate built in createOpenHelper
 * creates every table on a new file and checks each existing table against a fixed description
 * after migrations. It also drops all tables for a destructive rebuild. onOpen then stores the
 * handle, turns on foreign keys and prepares the invalidation tracker. The create SQL, drop list,
 * validation blocks, tracker list and clearAllTables each name the same 34 tables and must change
 * together. Each DAO accessor builds one instance on its first call, under a lock.
 */
package com.belbetec.playerapp.base.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.belbetec.base.db.LocationsDAO;
import com.belbetec.base.db.LocationsDAO_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete Room database: creates, drops, validates and clears the 34 tables and hands out a
 * single lazily created instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlayerDataBase_Impl extends PlayerDataBase {
  // Cached DAO, null until transactionsDAO() first runs, and assigned only there. volatile lets
  // the unlocked read in that accessor see a fully built instance that another thread published.
  // Without it, the double-checked pattern could expose the reference before construction
  // finished.
  private volatile TransactionsDAO _transactionsDAO;

  // Holds the instance returned by paperSaleTransactionsDAO(). That accessor's name differs from
  // this field's type, so search by the type when tracing who uses it.
  private volatile PSTransactionsDAO _pSTransactionsDAO;

  // Set once by diceRollTransactionsDetailsDAO() and reused for the life of this database object.
  // Every field in this block follows that rule, because each one is written only inside its own
  // accessor.
  private volatile DiceRollTransactionsDetailsDAO _diceRollTransactionsDetailsDAO;

  // Filled by kenoTransactionsDetailsDAO() on first request. It stays null if no caller ever asks,
  // so nothing is built for a DAO that goes unused.
  private volatile KenoTransactionsDetailsDAO _kenoTransactionsDetailsDAO;

  // Filled by rouletteTransactionsDetailsDAO(). Reads of it outside the lock depend on the
  // volatile modifier to see a finished object.
  private volatile RouletteTransactionsDetailsDAO _rouletteTransactionsDetailsDAO;

  // Backs bigSixTransactionDetailsDAO(). The accessor uses Transaction in the singular while the
  // type and field use Transactions.
  private volatile BigSixTransactionsDetailsDAO _bigSixTransactionsDetailsDAO;

  // Backs contactsDAO(). The instance is built with a reference to this database and is cached
  // here for as long as this object lives.
  private volatile ContactsDAO _contactsDAO;

  // Backs notificationsDAO(). It is assigned at most once, because the accessor checks it again
  // inside the lock before creating anything.
  private volatile NotificationsDAO _notificationsDAO;

  // Backs lotteryResultDAO(), whose name is singular while the type is LotteryResultsDAO.
  private volatile LotteryResultsDAO _lotteryResultsDAO;

  // Backs lotteriesDAO(). It stays null until that accessor is first called.
  private volatile LotteriesDAO _lotteriesDAO;

  // Backs checkoutsDAO(). It follows the same create-once rule as the other cached DAOs.
  private volatile CheckoutsDAO _checkoutsDAO;

  // Backs bannersV2DAO(). It is written only inside that accessor's synchronized block.
  private volatile BannersV2DAO _bannersV2DAO;

  // Backs soccerCheckoutDAO(). It is null until first use and then fixed.
  private volatile SoccerCheckoutDAO _soccerCheckoutDAO;

  // Backs soccerBoosterCheckoutDAO(). It is null until first use and then fixed.
  private volatile SoccerBoosterCheckoutDAO _soccerBoosterCheckoutDAO;

  // Backs soccerComboCheckoutDAO(). It is null until first use and then fixed.
  private volatile SoccerComboCheckoutDAO _soccerComboCheckoutDAO;

  // Backs soccerSoloCartDAO(). It is created lazily like its neighbours.
  private volatile SoccerSoloCartDAO _soccerSoloCartDAO;

  // Backs soccerPendingTicketsDAO(). It is created lazily like its neighbours.
  private volatile SoccerPendingTicketsDAO _soccerPendingTicketsDAO;

  // Backs soccerComboBetItemsDAO(). It is created lazily like its neighbours.
  private volatile SoccerComboBetItemsDAO _soccerComboBetItemsDAO;

  // Backs soccerBoosterCartDAO(). It is created lazily like its neighbours.
  private volatile SoccerBoosterCartDAO _soccerBoosterCartDAO;

  // Backs soccerBoosterNumbersCartDAO(). The accessor says Numbers where the type says NumberBet.
  private volatile SoccerBoosterNumberBetCartDAO _soccerBoosterNumberBetCartDAO;

  // Backs soccerBoosterCheckoutInfoCartDAO(). The accessor drops the Bet that appears in the type
  // name.
  private volatile SoccerBoosterCheckoutInfoBetCartDAO _soccerBoosterCheckoutInfoBetCartDAO;

  // Backs tirajMixCheckoutDAO(). It is null until first use.
  private volatile TirajMixCheckoutDAO _tirajMixCheckoutDAO;

  // Backs tirajPlusCheckoutDAO(). It is null until first use.
  private volatile TirajPlusCheckoutDAO _tirajPlusCheckoutDAO;

  // Backs woulibCheckoutDAO(). It is null until first use.
  private volatile WoulibCheckoutDAO _woulibCheckoutDAO;

  // Backs slotsCheckoutDAO(). It is null until first use.
  private volatile SlotsCheckoutDAO _slotsCheckoutDAO;

  // Backs hiloCheckoutDAO(). The accessor spells the name hilo, while the type spells it HiLo.
  private volatile HiLoCheckoutDAO _hiLoCheckoutDAO;

  // Backs locationsDAO(). It is the only cached DAO whose type and implementation are imported
  // from the com.belbetec.base.db package rather than this one.
  private volatile LocationsDAO _locationsDAO;

  // Room calls this while it builds the database, passing in the builder's configuration. It wraps
  // the delegate below in a RoomOpenHelper callback and asks the configured factory for a SQLite
  // helper. No table is touched here; creation, migration and validation run only when a database
  // handle is first requested.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 46 is the schema version given to RoomOpenHelper. It is compared with the version stored in
    // the file to decide between creating, migrating or destructively rebuilding the tables. It
    // must go up whenever a table below or its validation entry changes, or existing installs keep
    // the old shape and fail validation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(46) {
      // Runs only for a file that has no schema yet, or right after dropAllTables during a
      // destructive rebuild. Every table that later code reads, validates, tracks or clears must
      // be created here with exactly the columns, nullability and keys its validation block
      // expects. Otherwise a fresh install fails validation on its first migration.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is an INTEGER PRIMARY KEY with AUTOINCREMENT, so an insert with a null id gets a new
        // number larger than any ever used. Numbers of deleted rows are not handed out again. That
        // is why id is the only nullable column here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contacts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `date` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `name` TEXT NOT NULL, `phone` TEXT NOT NULL)");
        // Uses the same AUTOINCREMENT id as contacts. Apart from id, only the three param columns
        // may be null. A row lacking a title, body, date, read value or notificationType is
        // rejected by SQLite.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `date` INTEGER NOT NULL, `read` INTEGER NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `paramCheckoutId` INTEGER, `paramCheckoutType` TEXT, `paramSport` TEXT, `notificationType` TEXT NOT NULL)");
        // The key is betTransactionId, not checkoutId. Two rows may share a checkoutId, but a
        // second row with the same betTransactionId conflicts with the first. The lottery_ pair
        // and the draw date and time columns are all nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `checkouts` (`betCount` INTEGER NOT NULL, `betTransactionId` INTEGER NOT NULL, `bets` TEXT NOT NULL, `checkoutId` INTEGER NOT NULL, `created` INTEGER NOT NULL, `belbetecDrawId` INTEGER NOT NULL, `prize` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `wager` INTEGER, `winTransactionId` INTEGER, `date` TEXT, `drawTime` TEXT, `drawDateTimeUtc` INTEGER, `displayDrawDateTimeUtc` INTEGER, `timezone` TEXT, `lottery_id` INTEGER, `lottery_name` TEXT, PRIMARY KEY(`betTransactionId`))");
        // The key id must come from the caller, since there is no AUTOINCREMENT. The amount_ and
        // balance_ groups each hold a nullable currency plus seven NOT NULL integers. The from_
        // and to_ groups are fully nullable, so a transaction with no counterparty stores ten
        // nulls on that side. In total: 6 + 8 + 8 + 10 + 10 + 2 = 44 columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `transactions` (`created` INTEGER NOT NULL, `id` INTEGER NOT NULL, `transactionType` TEXT NOT NULL, `transactionStatus` TEXT, `paymentGateway` TEXT, `requestUuid` TEXT, `amount_currency` TEXT, `amount_cash` INTEGER NOT NULL, `amount_bonusPoints` INTEGER NOT NULL, `amount_promotionalPoints` INTEGER NOT NULL, `amount_regularPoints` INTEGER NOT NULL, `amount_royaltyPoints` INTEGER NOT NULL, `amount_total` INTEGER NOT NULL, `amount_totalPoints` INTEGER NOT NULL, `balance_currency` TEXT, `balance_cash` INTEGER NOT NULL, `balance_bonusPoints` INTEGER NOT NULL, `balance_promotionalPoints` INTEGER NOT NULL, `balance_regularPoints` INTEGER NOT NULL, `balance_royaltyPoints` INTEGER NOT NULL, `balance_total` INTEGER NOT NULL, `balance_totalPoints` INTEGER NOT NULL, `from_userId` INTEGER, `from_phone` TEXT, `from_nickname` TEXT, `from_firstName` TEXT, `from_lastName` TEXT, `from_role` TEXT, `from_created` INTEGER, `from_birth` INTEGER, `from_saleBonus` TEXT, `from_royaltyPercentage` REAL, `to_userId` INTEGER, `to_phone` TEXT, `to_nickname` TEXT, `to_firstName` TEXT, `to_lastName` TEXT, `to_role` TEXT, `to_created` INTEGER, `to_birth` INTEGER, `to_saleBonus` TEXT, `to_royaltyPercentage` REAL, `metadata_type` TEXT, `metadata_referenceId` TEXT, PRIMARY KEY(`id`))");
        // Three columns, keyed by a caller-supplied id. state is the only nullable one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lotteries` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `state` TEXT, PRIMARY KEY(`id`))");
        // Keyed by resultId. lotteryId is a plain NOT NULL integer with no foreign key, so SQLite
        // does not check it against the lotteries table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lottery_results` (`resultId` INTEGER NOT NULL, `lotteryId` INTEGER NOT NULL, `numbers` TEXT NOT NULL, `win4` TEXT NOT NULL, `date` TEXT NOT NULL, `endTime` TEXT NOT NULL, `startTime` TEXT, `timeName` TEXT, `timezone` TEXT NOT NULL, `dateTimeUtc` INTEGER NOT NULL, `displayDateTimeUtc` INTEGER NOT NULL, `displayTime` TEXT NOT NULL, PRIMARY KEY(`resultId`))");
        // Twenty columns keyed by id. The from_ and to_ groups here carry a businessName and no
        // birth, saleBonus or royalty fields, unlike the transactions table. paymentTransactionId
        // may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `paper_sale_transactions` (`id` INTEGER NOT NULL, `paymentTransactionId` INTEGER, `amount` INTEGER NOT NULL, `created` INTEGER NOT NULL, `transactionType` TEXT NOT NULL, `transactionStatus` TEXT, `from_businessName` TEXT, `from_firstName` TEXT, `from_lastName` TEXT, `from_nickname` TEXT, `from_phone` TEXT, `from_role` TEXT, `from_userId` INTEGER, `to_businessName` TEXT, `to_firstName` TEXT, `to_lastName` TEXT, `to_nickname` TEXT, `to_phone` TEXT, `to_role` TEXT, `to_userId` INTEGER, PRIMARY KEY(`id`))");
        // The key is betId. referenceId is NOT NULL but is not unique, so several rows may carry
        // the same referenceId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `keno_transactions_details` (`referenceId` TEXT NOT NULL, `betId` INTEGER NOT NULL, `created` INTEGER NOT NULL, `gameConfigurationId` INTEGER NOT NULL, `numbers` TEXT NOT NULL, `prize` INTEGER NOT NULL, `wager` INTEGER NOT NULL, `winningNumbers` TEXT NOT NULL, PRIMARY KEY(`betId`))");
        // The key is the TEXT referenceId. The numeric id is a plain NOT NULL column, so duplicate
        // ids are allowed as long as their referenceIds differ. multiplier is the only nullable
        // column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `diceroll_transactions_details` (`referenceId` TEXT NOT NULL, `id` INTEGER NOT NULL, `created` INTEGER NOT NULL, `betSymbol` TEXT NOT NULL, `resultSymbols` TEXT NOT NULL, `prize` INTEGER NOT NULL, `wager` INTEGER NOT NULL, `multiplier` INTEGER, `currency` TEXT NOT NULL, `gameId` TEXT NOT NULL, PRIMARY KEY(`referenceId`))");
        // The key is referenceId. tables is a single NOT NULL TEXT column, so whatever the entity
        // keeps there is written as one string value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `roulette_transactions_details` (`referenceId` TEXT NOT NULL, `created` INTEGER NOT NULL, `prize` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `tables` TEXT NOT NULL, PRIMARY KEY(`referenceId`))");
        // The key is the TEXT uuid. dateFrom, dateTo, link and orderValue may be null, while both
        // image URL columns are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `banners_v2` (`active` INTEGER NOT NULL, `bannerCategory` TEXT NOT NULL, `created` INTEGER NOT NULL, `dateFrom` INTEGER, `dateTo` INTEGER, `imageUrl` TEXT NOT NULL, `imageUrl2` TEXT NOT NULL, `link` TEXT, `orderValue` INTEGER, `uuid` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // Same shape as roulette_transactions_details plus a trailing nullable currency column.
        // The two validation blocks differ only in that column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bigsix_transactions_details` (`referenceId` TEXT NOT NULL, `created` INTEGER NOT NULL, `prize` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `tables` TEXT NOT NULL, `currency` TEXT, PRIMARY KEY(`referenceId`))");
        // The key id comes from the caller. This table is the parent of checkouts_soccer_bets, so
        // deleting a row here also deletes its bets while foreign keys are enabled. The
        // event-prefixed columns hold one flattened event per checkout.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `checkouts_soccer` (`id` INTEGER NOT NULL, `betTransactionId` INTEGER, `amount` INTEGER NOT NULL, `prize` INTEGER NOT NULL, `created` INTEGER NOT NULL, `status` TEXT NOT NULL, `eventevent_info_id` INTEGER NOT NULL, `eventleague` TEXT NOT NULL, `eventlocation` TEXT, `eventodds` TEXT NOT NULL, `eventminute` INTEGER, `eventsecond` INTEGER, `eventstart` INTEGER NOT NULL, `eventstatus` TEXT NOT NULL, `eventsport` TEXT, `eventperiod` TEXT, `eventinplayOddsAvailable` INTEGER NOT NULL, `eventupdateCount` INTEGER NOT NULL, `eventfeatured` INTEGER, `eventparticipants` TEXT NOT NULL, `eventcurrentScore` TEXT, PRIMARY KEY(`id`))");
        // The foreign key on checkoutId cascades deletes. For example, removing checkouts_soccer
        // row 7 removes every bet with checkoutId 7. An insert whose checkoutId matches no parent
        // row fails. Both rules hold only after onOpen has turned foreign_keys on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `checkouts_soccer_bets` (`id` INTEGER NOT NULL, `checkoutId` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `cashOutAmount` INTEGER, `cashedOutAmount` INTEGER, `cashOutMultiplier` INTEGER, `cashOutStatus` TEXT NOT NULL, `playerId` TEXT, `playerName` TEXT, `awayScore` INTEGER, `homeScore` INTEGER, `margin` INTEGER, `market` TEXT NOT NULL, `outcome` TEXT, `total` REAL, `handicap` INTEGER, `odd` INTEGER NOT NULL, `updatedOdd` INTEGER, `prize` INTEGER, `status` TEXT NOT NULL, `betTransactionUuid` TEXT, `winTransactionUuid` TEXT, `cashOutTransactionUuid` TEXT, `refundTransactionUuid` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`checkoutId`) REFERENCES `checkouts_soccer`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // id is a nullable INTEGER PRIMARY KEY without AUTOINCREMENT, so a null id gets the
        // largest rowid plus one. If the rows are 1, 2 and 3 and row 3 is deleted, the next insert
        // gets 3 again. The odd_ and checkout_ groups are flattened, and all five checkout_
        // columns may be null at once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `soccer_cart` (`id` INTEGER, `fixtureId` INTEGER NOT NULL, `title` TEXT, `cartTitle` TEXT NOT NULL, `multiplier` INTEGER NOT NULL, `groupTitle` TEXT NOT NULL, `teamHome` TEXT NOT NULL, `teamAway` TEXT NOT NULL, `matchDate` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `version` INTEGER NOT NULL, `sport` TEXT, `odd_id` INTEGER NOT NULL, `odd_playerId` TEXT, `odd_awayScore` INTEGER, `odd_homeScore` INTEGER, `odd_margin` INTEGER, `odd_market` TEXT NOT NULL, `odd_outcome` TEXT, `odd_total` INTEGER, `odd_playerName` TEXT, `odd_valueOfOdd` INTEGER NOT NULL, `odd_active` INTEGER, `odd_handicap` INTEGER, `odd_mainLine` INTEGER, `odd_order` INTEGER, `checkout_reason` TEXT, `checkout_betStatus` TEXT, `checkout_checkoutId` INTEGER, `checkout_checkoutStatus` TEXT, `checkout_updatedOdd` INTEGER, PRIMARY KEY(`id`))");
        // The smallest table: a caller-supplied id and a required status.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `soccer_pending_ticket` (`id` INTEGER NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // id is again a nullable rowid key. betId and fixtureId are required plain integers, and
        // the checkout_ group repeats the five nullable columns used in soccer_cart.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `soccer_combo_bet_items` (`id` INTEGER, `betId` INTEGER NOT NULL, `fixtureId` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `receiptNote` TEXT NOT NULL, `teamHome` TEXT NOT NULL, `teamAway` TEXT NOT NULL, `multiplier` INTEGER NOT NULL, `isInCombo` INTEGER NOT NULL, `reason` TEXT NOT NULL, `active` INTEGER NOT NULL, `market` TEXT NOT NULL, `groupTitle` TEXT NOT NULL, `sport` TEXT, `checkout_reason` TEXT, `checkout_betStatus` TEXT, `checkout_checkoutId` INTEGER, `checkout_checkoutStatus` TEXT, `checkout_updatedOdd` INTEGER, PRIMARY KEY(`id`))");
        // References checkouts_soccer_combo, which is created on the next line. SQLite resolves
        // foreign key parents only when rows are written, so creating the child first is accepted.
        // Deletes in the parent cascade here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `checkouts_soccer_combo_bets` (`id` INTEGER NOT NULL, `checkoutId` INTEGER NOT NULL, `odd` INTEGER NOT NULL, `updatedOdd` INTEGER, `playerId` TEXT, `playerName` TEXT, `awayScore` INTEGER, `homeScore` INTEGER, `margin` INTEGER, `market` TEXT NOT NULL, `outcome` TEXT, `total` REAL, `handicap` INTEGER, `status` TEXT NOT NULL, `result` TEXT, `eventevent_info_id` INTEGER NOT NULL, `eventleague` TEXT NOT NULL, `eventlocation` TEXT, `eventminute` INTEGER, `eventsecond` INTEGER, `eventstart` INTEGER NOT NULL, `eventstatus` TEXT NOT NULL, `eventsport` TEXT, `eventperiod` TEXT, `eventparticipants` TEXT NOT NULL, `eventcurrentScore` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`checkoutId`) REFERENCES `checkouts_soccer_combo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Parent of checkouts_soccer_combo_bets. All refund, cash-out and insurance columns are
        // nullable, but cashOutStatus, status, odd and prize are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `checkouts_soccer_combo` (`id` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `betTransactionId` INTEGER, `betsInCombo` INTEGER NOT NULL, `betsToWin` INTEGER NOT NULL, `cashOutAmount` INTEGER, `cashOutMultiplier` INTEGER, `cashOutStatus` TEXT NOT NULL, `cashOutTransactionUuid` TEXT, `cashedOutAmount` INTEGER, `odd` INTEGER NOT NULL, `prize` INTEGER NOT NULL, `refundTransactionUuid` TEXT, `status` TEXT NOT NULL, `winTransactionUuid` TEXT, `created` INTEGER NOT NULL, `refundAmount` INTEGER, `refundFactor` INTEGER, `refundReason` TEXT, `combo_insurance_id` INTEGER, `optionId` TEXT, `refundAvailable` INTEGER, `insurancePrice` INTEGER, `insurance_refund_factor` INTEGER, PRIMARY KEY(`id`))");
        // Same odd_ layout as soccer_cart. It has defaultAmount instead of amount and uuid, and no
        // checkout_ group, which gives 26 columns rather than 32.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `soccer_booster_cart` (`id` INTEGER, `fixtureId` INTEGER NOT NULL, `title` TEXT, `cartTitle` TEXT NOT NULL, `multiplier` INTEGER NOT NULL, `groupTitle` TEXT NOT NULL, `teamHome` TEXT NOT NULL, `teamAway` TEXT NOT NULL, `matchDate` INTEGER NOT NULL, `defaultAmount` INTEGER NOT NULL, `version` INTEGER NOT NULL, `sport` TEXT, `odd_id` INTEGER NOT NULL, `odd_playerId` TEXT, `odd_awayScore` INTEGER, `odd_homeScore` INTEGER, `odd_margin` INTEGER, `odd_market` TEXT NOT NULL, `odd_outcome` TEXT, `odd_total` INTEGER, `odd_playerName` TEXT, `odd_valueOfOdd` INTEGER NOT NULL, `odd_active` INTEGER, `odd_handicap` INTEGER, `odd_mainLine` INTEGER, `odd_order` INTEGER, PRIMARY KEY(`id`))");
        // Nullable rowid key. The other six columns are required, including eventId and version.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `soccer_booster_number_bets_cart` (`id` INTEGER, `betId` INTEGER NOT NULL, `number` TEXT NOT NULL, `amount` INTEGER NOT NULL, `active` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Adds drawId and the nullable checkout_ group on top of the number-bet columns. This
        // table has uuid, which soccer_booster_number_bets_cart lacks.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `soccer_booster_checkout_info_bets_cart` (`id` INTEGER, `betId` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `number` TEXT NOT NULL, `amount` INTEGER NOT NULL, `active` INTEGER NOT NULL, `version` INTEGER NOT NULL, `drawId` INTEGER NOT NULL, `checkout_reason` TEXT, `checkout_betStatus` TEXT, `checkout_checkoutId` INTEGER, `checkout_checkoutStatus` TEXT, `checkout_updatedOdd` INTEGER, PRIMARY KEY(`id`))");
        // Parent of checkouts_booster_soccer_bets. Its prize, unlike in checkouts_soccer, is
        // nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `checkouts_soccer_booster` (`id` INTEGER NOT NULL, `betTransactionId` INTEGER, `amount` INTEGER NOT NULL, `prize` INTEGER, `created` INTEGER NOT NULL, `status` TEXT NOT NULL, `acceptOddsChanges` INTEGER, `betTransactionUuid` TEXT, `winTransactionUuid` TEXT, PRIMARY KEY(`id`))");
        // With 46 columns, this is the widest table. It combines bet fields, a flattened event and
        // a lottery_booster group whose three M columns are required and whose three betResult
        // columns may be null. Deleting a checkouts_soccer_booster row cascades to these rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `checkouts_booster_soccer_bets` (`id` INTEGER NOT NULL, `checkoutId` INTEGER NOT NULL, `playerId` TEXT, `playerName` TEXT, `awayScore` INTEGER, `homeScore` INTEGER, `margin` INTEGER, `market` TEXT NOT NULL, `outcome` TEXT, `total` REAL, `odd` INTEGER NOT NULL, `handicap` INTEGER, `updatedOdd` INTEGER, `prize` INTEGER, `status` TEXT NOT NULL, `cashOutTransactionUuid` TEXT, `refundTransactionUuid` TEXT, `amount` INTEGER NOT NULL, `cashOutAmount` INTEGER, `cashOutMultiplier` INTEGER, `cashOutStatus` TEXT, `cashedOutAmount` INTEGER, `created` INTEGER NOT NULL, `eventevent_info_id` INTEGER NOT NULL, `eventleague` TEXT NOT NULL, `eventlocation` TEXT, `eventodds` TEXT NOT NULL, `eventminute` INTEGER, `eventsecond` INTEGER, `eventstart` INTEGER NOT NULL, `eventstatus` TEXT NOT NULL, `eventsport` TEXT, `eventperiod` TEXT, `eventinplayOddsAvailable` INTEGER NOT NULL, `eventupdateCount` INTEGER NOT NULL, `eventfeatured` INTEGER, `eventparticipants` TEXT NOT NULL, `eventcurrentScore` TEXT, `lottery_boosterdraw` TEXT NOT NULL, `lottery_boosternumber` TEXT NOT NULL, `lottery_boosterlotteryM1` INTEGER NOT NULL, `lottery_boosterlotteryM2` INTEGER NOT NULL, `lottery_boosterlotteryM3` INTEGER NOT NULL, `lottery_boosterbetResult1` TEXT, `lottery_boosterbetResult2` TEXT, `lottery_boosterbetResult3` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`checkoutId`) REFERENCES `checkouts_soccer_booster`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // dbCheckoutBetId is an AUTOINCREMENT key. id and checkoutDbId may both be null, and no
        // foreign key is declared, so the database neither checks nor cascades anything for these
        // rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `checkouts_tiraj_mix_bets` (`dbCheckoutBetId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `checkoutDbId` INTEGER, `amount` INTEGER NOT NULL, `game` TEXT NOT NULL, `multipliers` TEXT, `prize` INTEGER)");
        // Same AUTOINCREMENT key style as the tiraj mix bets. betId may be null, while the draw
        // fields and lottery are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `checkouts_tiraj_mix_solo_bets` (`dbSoloBetId` INTEGER PRIMARY KEY AUTOINCREMENT, `betId` INTEGER, `betNumbers` TEXT NOT NULL, `drawId` INTEGER NOT NULL, `drawDate` TEXT NOT NULL, `lottery` TEXT NOT NULL)");
        // Keyed by a caller-supplied checkoutId. Nothing in the database ties it to either tiraj
        // mix bet table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `checkouts_tiraj_mix` (`checkoutId` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `betTransactionId` INTEGER, `winTransactionId` INTEGER, `created` INTEGER NOT NULL, `prize` INTEGER, `status` TEXT NOT NULL, PRIMARY KEY(`checkoutId`))");
        // Same columns as checkouts_tiraj_mix plus a nullable currency, in a different position in
        // the column list.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `checkouts_tiraj_plus` (`checkoutId` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `betTransactionId` INTEGER, `winTransactionId` INTEGER, `created` INTEGER NOT NULL, `prize` INTEGER, `currency` TEXT, `status` TEXT NOT NULL, PRIMARY KEY(`checkoutId`))");
        // Repeats the tiraj mix bet columns and adds the required betNumbers, draw1 and draw2.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `checkouts_tiraj_plus_bets` (`dbCheckoutBetId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `checkoutDbId` INTEGER, `amount` INTEGER NOT NULL, `game` TEXT NOT NULL, `multipliers` TEXT, `prize` INTEGER, `betNumbers` TEXT NOT NULL, `draw1` TEXT NOT NULL, `draw2` TEXT NOT NULL)");
        // Parent of crash_transactions_detail_bets. prize and currency may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `crash_transactions_details` (`id` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `prize` INTEGER, `created` INTEGER NOT NULL, `currency` TEXT, PRIMARY KEY(`id`))");
        // betId is a nullable rowid key. Each row must point at an existing
        // crash_transactions_details id, and it is removed when that parent row is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `crash_transactions_detail_bets` (`betId` INTEGER, `checkoutId` INTEGER NOT NULL, `multiplier` INTEGER, `crashMultiplier` INTEGER, `autoCashOut` INTEGER, `amount` INTEGER NOT NULL, `prize` INTEGER, PRIMARY KEY(`betId`), FOREIGN KEY(`checkoutId`) REFERENCES `crash_transactions_details`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Keyed by id. prize is the only nullable column, so symbols, spins and the image URL must
        // always be present.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `slots_transactions_details` (`id` INTEGER NOT NULL, `symbolsImageUrl` TEXT NOT NULL, `gameType` TEXT NOT NULL, `currency` TEXT NOT NULL, `wager` INTEGER NOT NULL, `prize` INTEGER, `created` INTEGER NOT NULL, `symbols` TEXT NOT NULL, `spins` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The key is the TEXT transactionId. The backtick quoting used on every name in this
        // method also keeps the column named key from being read as a SQL keyword.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hilo_transactions_details` (`transactionId` TEXT NOT NULL, `id` INTEGER NOT NULL, `wager` INTEGER NOT NULL, `prize` INTEGER, `playingCard` TEXT, `previousCard` TEXT, `created` INTEGER NOT NULL, `key` TEXT NOT NULL, `odd` INTEGER NOT NULL, PRIMARY KEY(`transactionId`))");
        // latitude and longitude are REAL NOT NULL, so every stored location needs both
        // coordinates.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `locations` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `phone` TEXT NOT NULL, `workingHours` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Bookkeeping table that RoomOpenHelper reads on each open. It is absent from
        // dropAllTables, the tracker list and clearAllTables, so clearing app data keeps the
        // stored schema identity.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row id is a fixed constant, so INSERT OR REPLACE always leaves a single row. The
        // stored string must equal the first string handed to RoomOpenHelper after this delegate.
        // On open, Room compares them and rejects a file whose stored value differs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cb4cdb2d607d6af9502c8e38afbfc3a8')");
      }

      // Room calls this for a destructive rebuild, then runs createAllTables. Each DROP uses IF
      // EXISTS, so a file missing some tables still drops cleanly. The list must name every table
      // created above, or a stale table would survive into the new schema.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `contacts`");
        _db.execSQL("DROP TABLE IF EXISTS `notifications`");
        _db.execSQL("DROP TABLE IF EXISTS `checkouts`");
        _db.execSQL("DROP TABLE IF EXISTS `transactions`");
        _db.execSQL("DROP TABLE IF EXISTS `lotteries`");
        _db.execSQL("DROP TABLE IF EXISTS `lottery_results`");
        _db.execSQL("DROP TABLE IF EXISTS `paper_sale_transactions`");
        _db.execSQL("DROP TABLE IF EXISTS `keno_transactions_details`");
        _db.execSQL("DROP TABLE IF EXISTS `diceroll_transactions_details`");
        _db.execSQL("DROP TABLE IF EXISTS `roulette_transactions_details`");
        _db.execSQL("DROP TABLE IF EXISTS `banners_v2`");
        _db.execSQL("DROP TABLE IF EXISTS `bigsix_transactions_details`");
        _db.execSQL("DROP TABLE IF EXISTS `checkouts_soccer`");
        _db.execSQL("DROP TABLE IF EXISTS `checkouts_soccer_bets`");
        _db.execSQL("DROP TABLE IF EXISTS `soccer_cart`");
        _db.execSQL("DROP TABLE IF EXISTS `soccer_pending_ticket`");
        _db.execSQL("DROP TABLE IF EXISTS `soccer_combo_bet_items`");
        _db.execSQL("DROP TABLE IF EXISTS `checkouts_soccer_combo_bets`");
        _db.execSQL("DROP TABLE IF EXISTS `checkouts_soccer_combo`");
        _db.execSQL("DROP TABLE IF EXISTS `soccer_booster_cart`");
        _db.execSQL("DROP TABLE IF EXISTS `soccer_booster_number_bets_cart`");
        _db.execSQL("DROP TABLE IF EXISTS `soccer_booster_checkout_info_bets_cart`");
        _db.execSQL("DROP TABLE IF EXISTS `checkouts_soccer_booster`");
        _db.execSQL("DROP TABLE IF EXISTS `checkouts_booster_soccer_bets`");
        _db.execSQL("DROP TABLE IF EXISTS `checkouts_tiraj_mix_bets`");
        _db.execSQL("DROP TABLE IF EXISTS `checkouts_tiraj_mix_solo_bets`");
        _db.execSQL("DROP TABLE IF EXISTS `checkouts_tiraj_mix`");
        _db.execSQL("DROP TABLE IF EXISTS `checkouts_tiraj_plus`");
        _db.execSQL("DROP TABLE IF EXISTS `checkouts_tiraj_plus_bets`");
        _db.execSQL("DROP TABLE IF EXISTS `crash_transactions_details`");
        _db.execSQL("DROP TABLE IF EXISTS `crash_transactions_detail_bets`");
        _db.execSQL("DROP TABLE IF EXISTS `slots_transactions_details`");
        _db.execSQL("DROP TABLE IF EXISTS `hilo_transactions_details`");
        _db.execSQL("DROP TABLE IF EXISTS `locations`");
        // mCallbacks holds the callbacks added on the builder and is null when none were given.
        // Each callback is told the old data is gone only after every table has been dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file. It only forwards to registered callbacks,
      // in the order they were added, and writes nothing itself.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step and removes the sync triggers Room keeps for full-text
      // tables. No table here is a full-text table, which matches the empty shadow table map in
      // createInvalidationTracker.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Room runs this after applying migrations and throws, carrying the returned message, when
      // the result is not valid. Each block builds the expected TableInfo, reads the live table
      // with TableInfo.read, and returns on the first mismatch, so tables after the failing one
      // are not checked in that run.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are the name, type, notNull, primary key position, default value and
        // origin. Here id is notNull false at position 1, matching the nullable AUTOINCREMENT key.
        // Position 0 marks a column outside the key. The map's capacity equals the column count:
        // 5.
        final HashMap<String, TableInfo.Column> _columnsContacts = new HashMap<String, TableInfo.Column>(5);
        _columnsContacts.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the live table must have no foreign keys and no indices. Adding an index
        // in the create SQL without adding it here fails validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysContacts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContacts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContacts = new TableInfo("contacts", _columnsContacts, _foreignKeysContacts, _indicesContacts);
        final TableInfo _existingContacts = TableInfo.read(_db, "contacts");
        // TableInfo.equals compares the column map, foreign keys and indices. A single column with
        // the wrong nullability, type or key position is enough to fail.
        if (! _infoContacts.equals(_existingContacts)) {
          // The message names the table and entity, then prints both descriptions. Comparing the
          // Expected and Found lines shows which column differs.
          return new RoomOpenHelper.ValidationResult(false, "contacts(com.belbetec.playerapp.base.db.ContactEntity).\n"
                  + " Expected:\n" + _infoContacts + "\n"
                  + " Found:\n" + _existingContacts);
        }
        // Nine columns. Only id and the three param columns have notNull false, mirroring the
        // create statement.
        final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(9);
        _columnsNotifications.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("paramCheckoutId", new TableInfo.Column("paramCheckoutId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("paramCheckoutType", new TableInfo.Column("paramCheckoutType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("paramSport", new TableInfo.Column("paramSport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notificationType", new TableInfo.Column("notificationType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final TableInfo _existingNotifications = TableInfo.read(_db, "notifications");
        if (! _infoNotifications.equals(_existingNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "notifications(com.belbetec.common.api.model.PushNotificationEvent).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        // Seventeen columns, with betTransactionId at primary key position 1 and checkoutId at 0.
        // Swapping the key in the create SQL without swapping these positions fails validation.
        final HashMap<String, TableInfo.Column> _columnsCheckouts = new HashMap<String, TableInfo.Column>(17);
        _columnsCheckouts.put("betCount", new TableInfo.Column("betCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckouts.put("betTransactionId", new TableInfo.Column("betTransactionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckouts.put("bets", new TableInfo.Column("bets", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckouts.put("checkoutId", new TableInfo.Column("checkoutId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckouts.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckouts.put("belbetecDrawId", new TableInfo.Column("belbetecDrawId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckouts.put("prize", new TableInfo.Column("prize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckouts.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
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
        if (! _infoCheckouts.equals(_existingCheckouts)) {
          return new RoomOpenHelper.ValidationResult(false, "checkouts(com.belbetec.playerapp.base.api.model.CheckoutDetailsResponse).\n"
                  + " Expected:\n" + _infoCheckouts + "\n"
                  + " Found:\n" + _existingCheckouts);
        }
        // Forty-four entries, in the same groups as the create statement. Each of the seven
        // numeric amount_ and balance_ columns is notNull true, while both currency columns and
        // all from_, to_ and metadata_ columns are notNull false.
        final HashMap<String, TableInfo.Column> _columnsTransactions = new HashMap<String, TableInfo.Column>(44);
        _columnsTransactions.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("transactionType", new TableInfo.Column("transactionType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("transactionStatus", new TableInfo.Column("transactionStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("paymentGateway", new TableInfo.Column("paymentGateway", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("requestUuid", new TableInfo.Column("requestUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("amount_currency", new TableInfo.Column("amount_currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("amount_cash", new TableInfo.Column("amount_cash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("amount_bonusPoints", new TableInfo.Column("amount_bonusPoints", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("amount_promotionalPoints", new TableInfo.Column("amount_promotionalPoints", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("amount_regularPoints", new TableInfo.Column("amount_regularPoints", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("amount_royaltyPoints", new TableInfo.Column("amount_royaltyPoints", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("amount_total", new TableInfo.Column("amount_total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("amount_totalPoints", new TableInfo.Column("amount_totalPoints", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("balance_currency", new TableInfo.Column("balance_currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("balance_cash", new TableInfo.Column("balance_cash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("balance_bonusPoints", new TableInfo.Column("balance_bonusPoints", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("balance_promotionalPoints", new TableInfo.Column("balance_promotionalPoints", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("balance_regularPoints", new TableInfo.Column("balance_regularPoints", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("balance_royaltyPoints", new TableInfo.Column("balance_royaltyPoints", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("balance_total", new TableInfo.Column("balance_total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("balance_totalPoints", new TableInfo.Column("balance_totalPoints", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("from_userId", new TableInfo.Column("from_userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("from_phone", new TableInfo.Column("from_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("from_nickname", new TableInfo.Column("from_nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("from_firstName", new TableInfo.Column("from_firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("from_lastName", new TableInfo.Column("from_lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("from_role", new TableInfo.Column("from_role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("from_created", new TableInfo.Column("from_created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("from_birth", new TableInfo.Column("from_birth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("from_saleBonus", new TableInfo.Column("from_saleBonus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("from_royaltyPercentage", new TableInfo.Column("from_royaltyPercentage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("to_userId", new TableInfo.Column("to_userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("to_phone", new TableInfo.Column("to_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("to_nickname", new TableInfo.Column("to_nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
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
        if (! _infoTransactions.equals(_existingTransactions)) {
          return new RoomOpenHelper.ValidationResult(false, "transactions(com.belbetec.playerapp.base.api.model.app.TransactionEntity).\n"
                  + " Expected:\n" + _infoTransactions + "\n"
                  + " Found:\n" + _existingTransactions);
        }
        // Three columns. The key id is notNull true, since it is declared NOT NULL rather than
        // left as a bare rowid alias.
        final HashMap<String, TableInfo.Column> _columnsLotteries = new HashMap<String, TableInfo.Column>(3);
        _columnsLotteries.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLotteries.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLotteries.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLotteries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLotteries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLotteries = new TableInfo("lotteries", _columnsLotteries, _foreignKeysLotteries, _indicesLotteries);
        final TableInfo _existingLotteries = TableInfo.read(_db, "lotteries");
        if (! _infoLotteries.equals(_existingLotteries)) {
          return new RoomOpenHelper.ValidationResult(false, "lotteries(com.belbetec.playerapp.base.api.model.LotteryEntity).\n"
                  + " Expected:\n" + _infoLotteries + "\n"
                  + " Found:\n" + _existingLotteries);
        }
        // Twelve columns keyed by resultId. startTime and timeName are the only ones allowed to be
        // null.
        final HashMap<String, TableInfo.Column> _columnsLotteryResults = new HashMap<String, TableInfo.Column>(12);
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
        if (! _infoLotteryResults.equals(_existingLotteryResults)) {
          return new RoomOpenHelper.ValidationResult(false, "lottery_results(com.belbetec.playerapp.base.api.model.LotteryResultEntity).\n"
                  + " Expected:\n" + _infoLotteryResults + "\n"
                  + " Found:\n" + _existingLotteryResults);
        }
        // Twenty columns. Both the from_ and to_ groups are entirely nullable, and the required
        // ones are id, amount, created and transactionType.
        final HashMap<String, TableInfo.Column> _columnsPaperSaleTransactions = new HashMap<String, TableInfo.Column>(20);
        _columnsPaperSaleTransactions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperSaleTransactions.put("paymentTransactionId", new TableInfo.Column("paymentTransactionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperSaleTransactions.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperSaleTransactions.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperSaleTransactions.put("transactionType", new TableInfo.Column("transactionType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperSaleTransactions.put("transactionStatus", new TableInfo.Column("transactionStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperSaleTransactions.put("from_businessName", new TableInfo.Column("from_businessName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperSaleTransactions.put("from_firstName", new TableInfo.Column("from_firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperSaleTransactions.put("from_lastName", new TableInfo.Column("from_lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperSaleTransactions.put("from_nickname", new TableInfo.Column("from_nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperSaleTransactions.put("from_phone", new TableInfo.Column("from_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperSaleTransactions.put("from_role", new TableInfo.Column("from_role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperSaleTransactions.put("from_userId", new TableInfo.Column("from_userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperSaleTransactions.put("to_businessName", new TableInfo.Column("to_businessName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperSaleTransactions.put("to_firstName", new TableInfo.Column("to_firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperSaleTransactions.put("to_lastName", new TableInfo.Column("to_lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperSaleTransactions.put("to_nickname", new TableInfo.Column("to_nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperSaleTransactions.put("to_phone", new TableInfo.Column("to_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperSaleTransactions.put("to_role", new TableInfo.Column("to_role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperSaleTransactions.put("to_userId", new TableInfo.Column("to_userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaperSaleTransactions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaperSaleTransactions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaperSaleTransactions = new TableInfo("paper_sale_transactions", _columnsPaperSaleTransactions, _foreignKeysPaperSaleTransactions, _indicesPaperSaleTransactions);
        final TableInfo _existingPaperSaleTransactions = TableInfo.read(_db, "paper_sale_transactions");
        if (! _infoPaperSaleTransactions.equals(_existingPaperSaleTransactions)) {
          return new RoomOpenHelper.ValidationResult(false, "paper_sale_transactions(com.belbetec.playerapp.base.api.model.paper.PSTransactionResponse).\n"
                  + " Expected:\n" + _infoPaperSaleTransactions + "\n"
                  + " Found:\n" + _existingPaperSaleTransactions);
        }
        // The key position is on betId, not referenceId. The two differ here even though
        // referenceId is the key in the roulette and bigsix tables.
        final HashMap<String, TableInfo.Column> _columnsKenoTransactionsDetails = new HashMap<String, TableInfo.Column>(8);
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
        if (! _infoKenoTransactionsDetails.equals(_existingKenoTransactionsDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "keno_transactions_details(com.belbetec.playerapp.base.api.model.keno.KenoTransactionDetailsEntity).\n"
                  + " Expected:\n" + _infoKenoTransactionsDetails + "\n"
                  + " Found:\n" + _existingKenoTransactionsDetails);
        }
        // referenceId carries key position 1 and id carries 0, matching the TEXT primary key of
        // the create statement.
        final HashMap<String, TableInfo.Column> _columnsDicerollTransactionsDetails = new HashMap<String, TableInfo.Column>(10);
        _columnsDicerollTransactionsDetails.put("referenceId", new TableInfo.Column("referenceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDicerollTransactionsDetails.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDicerollTransactionsDetails.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDicerollTransactionsDetails.put("betSymbol", new TableInfo.Column("betSymbol", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDicerollTransactionsDetails.put("resultSymbols", new TableInfo.Column("resultSymbols", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDicerollTransactionsDetails.put("prize", new TableInfo.Column("prize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDicerollTransactionsDetails.put("wager", new TableInfo.Column("wager", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDicerollTransactionsDetails.put("multiplier", new TableInfo.Column("multiplier", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDicerollTransactionsDetails.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDicerollTransactionsDetails.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDicerollTransactionsDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDicerollTransactionsDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDicerollTransactionsDetails = new TableInfo("diceroll_transactions_details", _columnsDicerollTransactionsDetails, _foreignKeysDicerollTransactionsDetails, _indicesDicerollTransactionsDetails);
        final TableInfo _existingDicerollTransactionsDetails = TableInfo.read(_db, "diceroll_transactions_details");
        if (! _infoDicerollTransactionsDetails.equals(_existingDicerollTransactionsDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "diceroll_transactions_details(com.belbetec.playerapp.base.api.model.diceroll.DiceRollTransactionDetailsEntity).\n"
                  + " Expected:\n" + _infoDicerollTransactionsDetails + "\n"
                  + " Found:\n" + _existingDicerollTransactionsDetails);
        }
        // Five required columns, with the TEXT referenceId as the key.
        final HashMap<String, TableInfo.Column> _columnsRouletteTransactionsDetails = new HashMap<String, TableInfo.Column>(5);
        _columnsRouletteTransactionsDetails.put("referenceId", new TableInfo.Column("referenceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouletteTransactionsDetails.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouletteTransactionsDetails.put("prize", new TableInfo.Column("prize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouletteTransactionsDetails.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouletteTransactionsDetails.put("tables", new TableInfo.Column("tables", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRouletteTransactionsDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRouletteTransactionsDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRouletteTransactionsDetails = new TableInfo("roulette_transactions_details", _columnsRouletteTransactionsDetails, _foreignKeysRouletteTransactionsDetails, _indicesRouletteTransactionsDetails);
        final TableInfo _existingRouletteTransactionsDetails = TableInfo.read(_db, "roulette_transactions_details");
        if (! _infoRouletteTransactionsDetails.equals(_existingRouletteTransactionsDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "roulette_transactions_details(com.belbetec.playerapp.base.api.model.roulette.RouletteTransactionDetailsEntity).\n"
                  + " Expected:\n" + _infoRouletteTransactionsDetails + "\n"
                  + " Found:\n" + _existingRouletteTransactionsDetails);
        }
        // uuid holds key position 1 even though it is listed last. Map order does not matter,
        // since the columns are looked up by name.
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
        _columnsBannersV2.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBannersV2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBannersV2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBannersV2 = new TableInfo("banners_v2", _columnsBannersV2, _foreignKeysBannersV2, _indicesBannersV2);
        final TableInfo _existingBannersV2 = TableInfo.read(_db, "banners_v2");
        if (! _infoBannersV2.equals(_existingBannersV2)) {
          return new RoomOpenHelper.ValidationResult(false, "banners_v2(com.belbetec.playerapp.base.api.model.BannerEntity).\n"
                  + " Expected:\n" + _infoBannersV2 + "\n"
                  + " Found:\n" + _existingBannersV2);
        }
        // Same five columns as roulette plus currency with notNull false.
        final HashMap<String, TableInfo.Column> _columnsBigsixTransactionsDetails = new HashMap<String, TableInfo.Column>(6);
        _columnsBigsixTransactionsDetails.put("referenceId", new TableInfo.Column("referenceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBigsixTransactionsDetails.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBigsixTransactionsDetails.put("prize", new TableInfo.Column("prize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBigsixTransactionsDetails.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBigsixTransactionsDetails.put("tables", new TableInfo.Column("tables", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBigsixTransactionsDetails.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBigsixTransactionsDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBigsixTransactionsDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBigsixTransactionsDetails = new TableInfo("bigsix_transactions_details", _columnsBigsixTransactionsDetails, _foreignKeysBigsixTransactionsDetails, _indicesBigsixTransactionsDetails);
        final TableInfo _existingBigsixTransactionsDetails = TableInfo.read(_db, "bigsix_transactions_details");
        if (! _infoBigsixTransactionsDetails.equals(_existingBigsixTransactionsDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "bigsix_transactions_details(com.belbetec.playerapp.base.api.model.bigsix.BigSixTransactionDetailsEntity).\n"
                  + " Expected:\n" + _infoBigsixTransactionsDetails + "\n"
                  + " Found:\n" + _existingBigsixTransactionsDetails);
        }
        // Twenty-one columns. No foreign keys are expected, since this table is referenced rather
        // than referencing.
        final HashMap<String, TableInfo.Column> _columnsCheckoutsSoccer = new HashMap<String, TableInfo.Column>(21);
        _columnsCheckoutsSoccer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccer.put("betTransactionId", new TableInfo.Column("betTransactionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccer.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccer.put("prize", new TableInfo.Column("prize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccer.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccer.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccer.put("eventevent_info_id", new TableInfo.Column("eventevent_info_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccer.put("eventleague", new TableInfo.Column("eventleague", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccer.put("eventlocation", new TableInfo.Column("eventlocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccer.put("eventodds", new TableInfo.Column("eventodds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccer.put("eventminute", new TableInfo.Column("eventminute", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccer.put("eventsecond", new TableInfo.Column("eventsecond", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccer.put("eventstart", new TableInfo.Column("eventstart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccer.put("eventstatus", new TableInfo.Column("eventstatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccer.put("eventsport", new TableInfo.Column("eventsport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccer.put("eventperiod", new TableInfo.Column("eventperiod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccer.put("eventinplayOddsAvailable", new TableInfo.Column("eventinplayOddsAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccer.put("eventupdateCount", new TableInfo.Column("eventupdateCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccer.put("eventfeatured", new TableInfo.Column("eventfeatured", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccer.put("eventparticipants", new TableInfo.Column("eventparticipants", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccer.put("eventcurrentScore", new TableInfo.Column("eventcurrentScore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckoutsSoccer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCheckoutsSoccer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCheckoutsSoccer = new TableInfo("checkouts_soccer", _columnsCheckoutsSoccer, _foreignKeysCheckoutsSoccer, _indicesCheckoutsSoccer);
        final TableInfo _existingCheckoutsSoccer = TableInfo.read(_db, "checkouts_soccer");
        if (! _infoCheckoutsSoccer.equals(_existingCheckoutsSoccer)) {
          return new RoomOpenHelper.ValidationResult(false, "checkouts_soccer(com.belbetec.playerapp.base.db.entity.SoccerCheckoutDetailsEntity).\n"
                  + " Expected:\n" + _infoCheckoutsSoccer + "\n"
                  + " Found:\n" + _existingCheckoutsSoccer);
        }
        // Twenty-four columns. This is the first block with a non-empty foreign key set.
        final HashMap<String, TableInfo.Column> _columnsCheckoutsSoccerBets = new HashMap<String, TableInfo.Column>(24);
        _columnsCheckoutsSoccerBets.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerBets.put("checkoutId", new TableInfo.Column("checkoutId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerBets.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerBets.put("cashOutAmount", new TableInfo.Column("cashOutAmount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerBets.put("cashedOutAmount", new TableInfo.Column("cashedOutAmount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerBets.put("cashOutMultiplier", new TableInfo.Column("cashOutMultiplier", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerBets.put("cashOutStatus", new TableInfo.Column("cashOutStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerBets.put("playerId", new TableInfo.Column("playerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerBets.put("playerName", new TableInfo.Column("playerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerBets.put("awayScore", new TableInfo.Column("awayScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerBets.put("homeScore", new TableInfo.Column("homeScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerBets.put("margin", new TableInfo.Column("margin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerBets.put("market", new TableInfo.Column("market", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerBets.put("outcome", new TableInfo.Column("outcome", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerBets.put("total", new TableInfo.Column("total", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerBets.put("handicap", new TableInfo.Column("handicap", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerBets.put("odd", new TableInfo.Column("odd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerBets.put("updatedOdd", new TableInfo.Column("updatedOdd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerBets.put("prize", new TableInfo.Column("prize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerBets.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerBets.put("betTransactionUuid", new TableInfo.Column("betTransactionUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerBets.put("winTransactionUuid", new TableInfo.Column("winTransactionUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerBets.put("cashOutTransactionUuid", new TableInfo.Column("cashOutTransactionUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerBets.put("refundTransactionUuid", new TableInfo.Column("refundTransactionUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckoutsSoccerBets = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the parent table, the on-delete action, the on-update action, the
        // child columns and the parent columns. This matches ON DELETE CASCADE and ON UPDATE NO
        // ACTION in the create SQL; writing them in the other order would fail validation.
        _foreignKeysCheckoutsSoccerBets.add(new TableInfo.ForeignKey("checkouts_soccer", "CASCADE", "NO ACTION",Arrays.asList("checkoutId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCheckoutsSoccerBets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCheckoutsSoccerBets = new TableInfo("checkouts_soccer_bets", _columnsCheckoutsSoccerBets, _foreignKeysCheckoutsSoccerBets, _indicesCheckoutsSoccerBets);
        final TableInfo _existingCheckoutsSoccerBets = TableInfo.read(_db, "checkouts_soccer_bets");
        if (! _infoCheckoutsSoccerBets.equals(_existingCheckoutsSoccerBets)) {
          return new RoomOpenHelper.ValidationResult(false, "checkouts_soccer_bets(com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetEntity).\n"
                  + " Expected:\n" + _infoCheckoutsSoccerBets + "\n"
                  + " Found:\n" + _existingCheckoutsSoccerBets);
        }
        // Thirty-two columns. id has notNull false at position 1, matching the bare INTEGER
        // PRIMARY KEY; odd_total is INTEGER here.
        final HashMap<String, TableInfo.Column> _columnsSoccerCart = new HashMap<String, TableInfo.Column>(32);
        _columnsSoccerCart.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCart.put("fixtureId", new TableInfo.Column("fixtureId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCart.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCart.put("cartTitle", new TableInfo.Column("cartTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCart.put("multiplier", new TableInfo.Column("multiplier", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCart.put("groupTitle", new TableInfo.Column("groupTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCart.put("teamHome", new TableInfo.Column("teamHome", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCart.put("teamAway", new TableInfo.Column("teamAway", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCart.put("matchDate", new TableInfo.Column("matchDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCart.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCart.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCart.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCart.put("sport", new TableInfo.Column("sport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCart.put("odd_id", new TableInfo.Column("odd_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCart.put("odd_playerId", new TableInfo.Column("odd_playerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCart.put("odd_awayScore", new TableInfo.Column("odd_awayScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCart.put("odd_homeScore", new TableInfo.Column("odd_homeScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCart.put("odd_margin", new TableInfo.Column("odd_margin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCart.put("odd_market", new TableInfo.Column("odd_market", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCart.put("odd_outcome", new TableInfo.Column("odd_outcome", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCart.put("odd_total", new TableInfo.Column("odd_total", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCart.put("odd_playerName", new TableInfo.Column("odd_playerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCart.put("odd_valueOfOdd", new TableInfo.Column("odd_valueOfOdd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCart.put("odd_active", new TableInfo.Column("odd_active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCart.put("odd_handicap", new TableInfo.Column("odd_handicap", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCart.put("odd_mainLine", new TableInfo.Column("odd_mainLine", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCart.put("odd_order", new TableInfo.Column("odd_order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCart.put("checkout_reason", new TableInfo.Column("checkout_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCart.put("checkout_betStatus", new TableInfo.Column("checkout_betStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCart.put("checkout_checkoutId", new TableInfo.Column("checkout_checkoutId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCart.put("checkout_checkoutStatus", new TableInfo.Column("checkout_checkoutStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCart.put("checkout_updatedOdd", new TableInfo.Column("checkout_updatedOdd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSoccerCart = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSoccerCart = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSoccerCart = new TableInfo("soccer_cart", _columnsSoccerCart, _foreignKeysSoccerCart, _indicesSoccerCart);
        final TableInfo _existingSoccerCart = TableInfo.read(_db, "soccer_cart");
        if (! _infoSoccerCart.equals(_existingSoccerCart)) {
          return new RoomOpenHelper.ValidationResult(false, "soccer_cart(com.belbetec.playerapp.base.db.entity.SoccerBetEntity).\n"
                  + " Expected:\n" + _infoSoccerCart + "\n"
                  + " Found:\n" + _existingSoccerCart);
        }
        // Two required columns.
        final HashMap<String, TableInfo.Column> _columnsSoccerPendingTicket = new HashMap<String, TableInfo.Column>(2);
        _columnsSoccerPendingTicket.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerPendingTicket.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSoccerPendingTicket = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSoccerPendingTicket = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSoccerPendingTicket = new TableInfo("soccer_pending_ticket", _columnsSoccerPendingTicket, _foreignKeysSoccerPendingTicket, _indicesSoccerPendingTicket);
        final TableInfo _existingSoccerPendingTicket = TableInfo.read(_db, "soccer_pending_ticket");
        if (! _infoSoccerPendingTicket.equals(_existingSoccerPendingTicket)) {
          return new RoomOpenHelper.ValidationResult(false, "soccer_pending_ticket(com.belbetec.playerapp.base.db.entity.SoccerPendingTicket).\n"
                  + " Expected:\n" + _infoSoccerPendingTicket + "\n"
                  + " Found:\n" + _existingSoccerPendingTicket);
        }
        // Nineteen columns, with a nullable rowid key and five nullable checkout_ columns.
        final HashMap<String, TableInfo.Column> _columnsSoccerComboBetItems = new HashMap<String, TableInfo.Column>(19);
        _columnsSoccerComboBetItems.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerComboBetItems.put("betId", new TableInfo.Column("betId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerComboBetItems.put("fixtureId", new TableInfo.Column("fixtureId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerComboBetItems.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerComboBetItems.put("receiptNote", new TableInfo.Column("receiptNote", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerComboBetItems.put("teamHome", new TableInfo.Column("teamHome", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerComboBetItems.put("teamAway", new TableInfo.Column("teamAway", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerComboBetItems.put("multiplier", new TableInfo.Column("multiplier", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerComboBetItems.put("isInCombo", new TableInfo.Column("isInCombo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerComboBetItems.put("reason", new TableInfo.Column("reason", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerComboBetItems.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerComboBetItems.put("market", new TableInfo.Column("market", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerComboBetItems.put("groupTitle", new TableInfo.Column("groupTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerComboBetItems.put("sport", new TableInfo.Column("sport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerComboBetItems.put("checkout_reason", new TableInfo.Column("checkout_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerComboBetItems.put("checkout_betStatus", new TableInfo.Column("checkout_betStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerComboBetItems.put("checkout_checkoutId", new TableInfo.Column("checkout_checkoutId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerComboBetItems.put("checkout_checkoutStatus", new TableInfo.Column("checkout_checkoutStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerComboBetItems.put("checkout_updatedOdd", new TableInfo.Column("checkout_updatedOdd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSoccerComboBetItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSoccerComboBetItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSoccerComboBetItems = new TableInfo("soccer_combo_bet_items", _columnsSoccerComboBetItems, _foreignKeysSoccerComboBetItems, _indicesSoccerComboBetItems);
        final TableInfo _existingSoccerComboBetItems = TableInfo.read(_db, "soccer_combo_bet_items");
        if (! _infoSoccerComboBetItems.equals(_existingSoccerComboBetItems)) {
          return new RoomOpenHelper.ValidationResult(false, "soccer_combo_bet_items(com.belbetec.playerapp.base.db.entity.SoccerComboBetItemEntity).\n"
                  + " Expected:\n" + _infoSoccerComboBetItems + "\n"
                  + " Found:\n" + _existingSoccerComboBetItems);
        }
        // Twenty-six columns, with a cascading foreign key to checkouts_soccer_combo on
        // checkoutId.
        final HashMap<String, TableInfo.Column> _columnsCheckoutsSoccerComboBets = new HashMap<String, TableInfo.Column>(26);
        _columnsCheckoutsSoccerComboBets.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerComboBets.put("checkoutId", new TableInfo.Column("checkoutId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerComboBets.put("odd", new TableInfo.Column("odd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerComboBets.put("updatedOdd", new TableInfo.Column("updatedOdd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerComboBets.put("playerId", new TableInfo.Column("playerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerComboBets.put("playerName", new TableInfo.Column("playerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerComboBets.put("awayScore", new TableInfo.Column("awayScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerComboBets.put("homeScore", new TableInfo.Column("homeScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerComboBets.put("margin", new TableInfo.Column("margin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerComboBets.put("market", new TableInfo.Column("market", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerComboBets.put("outcome", new TableInfo.Column("outcome", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerComboBets.put("total", new TableInfo.Column("total", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerComboBets.put("handicap", new TableInfo.Column("handicap", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerComboBets.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerComboBets.put("result", new TableInfo.Column("result", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerComboBets.put("eventevent_info_id", new TableInfo.Column("eventevent_info_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerComboBets.put("eventleague", new TableInfo.Column("eventleague", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerComboBets.put("eventlocation", new TableInfo.Column("eventlocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerComboBets.put("eventminute", new TableInfo.Column("eventminute", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerComboBets.put("eventsecond", new TableInfo.Column("eventsecond", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerComboBets.put("eventstart", new TableInfo.Column("eventstart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerComboBets.put("eventstatus", new TableInfo.Column("eventstatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerComboBets.put("eventsport", new TableInfo.Column("eventsport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerComboBets.put("eventperiod", new TableInfo.Column("eventperiod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerComboBets.put("eventparticipants", new TableInfo.Column("eventparticipants", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerComboBets.put("eventcurrentScore", new TableInfo.Column("eventcurrentScore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckoutsSoccerComboBets = new HashSet<TableInfo.ForeignKey>(1);
        // Same argument order as the soccer bets key. Only the parent table name differs.
        _foreignKeysCheckoutsSoccerComboBets.add(new TableInfo.ForeignKey("checkouts_soccer_combo", "CASCADE", "NO ACTION",Arrays.asList("checkoutId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCheckoutsSoccerComboBets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCheckoutsSoccerComboBets = new TableInfo("checkouts_soccer_combo_bets", _columnsCheckoutsSoccerComboBets, _foreignKeysCheckoutsSoccerComboBets, _indicesCheckoutsSoccerComboBets);
        final TableInfo _existingCheckoutsSoccerComboBets = TableInfo.read(_db, "checkouts_soccer_combo_bets");
        if (! _infoCheckoutsSoccerComboBets.equals(_existingCheckoutsSoccerComboBets)) {
          return new RoomOpenHelper.ValidationResult(false, "checkouts_soccer_combo_bets(com.belbetec.playerapp.base.db.entity.SoccerComboCheckoutBetEntity).\n"
                  + " Expected:\n" + _infoCheckoutsSoccerComboBets + "\n"
                  + " Found:\n" + _existingCheckoutsSoccerComboBets);
        }
        // Twenty-four columns. Apart from id, only amount, betsInCombo, betsToWin, cashOutStatus,
        // odd, prize, status and created are required.
        final HashMap<String, TableInfo.Column> _columnsCheckoutsSoccerCombo = new HashMap<String, TableInfo.Column>(24);
        _columnsCheckoutsSoccerCombo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerCombo.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerCombo.put("betTransactionId", new TableInfo.Column("betTransactionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerCombo.put("betsInCombo", new TableInfo.Column("betsInCombo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerCombo.put("betsToWin", new TableInfo.Column("betsToWin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerCombo.put("cashOutAmount", new TableInfo.Column("cashOutAmount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerCombo.put("cashOutMultiplier", new TableInfo.Column("cashOutMultiplier", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerCombo.put("cashOutStatus", new TableInfo.Column("cashOutStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerCombo.put("cashOutTransactionUuid", new TableInfo.Column("cashOutTransactionUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerCombo.put("cashedOutAmount", new TableInfo.Column("cashedOutAmount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerCombo.put("odd", new TableInfo.Column("odd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerCombo.put("prize", new TableInfo.Column("prize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerCombo.put("refundTransactionUuid", new TableInfo.Column("refundTransactionUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerCombo.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerCombo.put("winTransactionUuid", new TableInfo.Column("winTransactionUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerCombo.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerCombo.put("refundAmount", new TableInfo.Column("refundAmount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerCombo.put("refundFactor", new TableInfo.Column("refundFactor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerCombo.put("refundReason", new TableInfo.Column("refundReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerCombo.put("combo_insurance_id", new TableInfo.Column("combo_insurance_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerCombo.put("optionId", new TableInfo.Column("optionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerCombo.put("refundAvailable", new TableInfo.Column("refundAvailable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerCombo.put("insurancePrice", new TableInfo.Column("insurancePrice", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerCombo.put("insurance_refund_factor", new TableInfo.Column("insurance_refund_factor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckoutsSoccerCombo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCheckoutsSoccerCombo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCheckoutsSoccerCombo = new TableInfo("checkouts_soccer_combo", _columnsCheckoutsSoccerCombo, _foreignKeysCheckoutsSoccerCombo, _indicesCheckoutsSoccerCombo);
        final TableInfo _existingCheckoutsSoccerCombo = TableInfo.read(_db, "checkouts_soccer_combo");
        if (! _infoCheckoutsSoccerCombo.equals(_existingCheckoutsSoccerCombo)) {
          return new RoomOpenHelper.ValidationResult(false, "checkouts_soccer_combo(com.belbetec.playerapp.base.db.entity.SoccerComboCheckoutDetailsEntity).\n"
                  + " Expected:\n" + _infoCheckoutsSoccerCombo + "\n"
                  + " Found:\n" + _existingCheckoutsSoccerCombo);
        }
        // Twenty-six columns, the soccer_cart layout minus amount, uuid and the checkout_ group,
        // plus defaultAmount.
        final HashMap<String, TableInfo.Column> _columnsSoccerBoosterCart = new HashMap<String, TableInfo.Column>(26);
        _columnsSoccerBoosterCart.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerBoosterCart.put("fixtureId", new TableInfo.Column("fixtureId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerBoosterCart.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerBoosterCart.put("cartTitle", new TableInfo.Column("cartTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerBoosterCart.put("multiplier", new TableInfo.Column("multiplier", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerBoosterCart.put("groupTitle", new TableInfo.Column("groupTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerBoosterCart.put("teamHome", new TableInfo.Column("teamHome", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerBoosterCart.put("teamAway", new TableInfo.Column("teamAway", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerBoosterCart.put("matchDate", new TableInfo.Column("matchDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerBoosterCart.put("defaultAmount", new TableInfo.Column("defaultAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerBoosterCart.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerBoosterCart.put("sport", new TableInfo.Column("sport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerBoosterCart.put("odd_id", new TableInfo.Column("odd_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerBoosterCart.put("odd_playerId", new TableInfo.Column("odd_playerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerBoosterCart.put("odd_awayScore", new TableInfo.Column("odd_awayScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerBoosterCart.put("odd_homeScore", new TableInfo.Column("odd_homeScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerBoosterCart.put("odd_margin", new TableInfo.Column("odd_margin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerBoosterCart.put("odd_market", new TableInfo.Column("odd_market", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerBoosterCart.put("odd_outcome", new TableInfo.Column("odd_outcome", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerBoosterCart.put("odd_total", new TableInfo.Column("odd_total", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerBoosterCart.put("odd_playerName", new TableInfo.Column("odd_playerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerBoosterCart.put("odd_valueOfOdd", new TableInfo.Column("odd_valueOfOdd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerBoosterCart.put("odd_active", new TableInfo.Column("odd_active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerBoosterCart.put("odd_handicap", new TableInfo.Column("odd_handicap", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerBoosterCart.put("odd_mainLine", new TableInfo.Column("odd_mainLine", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerBoosterCart.put("odd_order", new TableInfo.Column("odd_order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSoccerBoosterCart = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSoccerBoosterCart = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSoccerBoosterCart = new TableInfo("soccer_booster_cart", _columnsSoccerBoosterCart, _foreignKeysSoccerBoosterCart, _indicesSoccerBoosterCart);
        final TableInfo _existingSoccerBoosterCart = TableInfo.read(_db, "soccer_booster_cart");
        if (! _infoSoccerBoosterCart.equals(_existingSoccerBoosterCart)) {
          return new RoomOpenHelper.ValidationResult(false, "soccer_booster_cart(com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterBetEntity).\n"
                  + " Expected:\n" + _infoSoccerBoosterCart + "\n"
                  + " Found:\n" + _existingSoccerBoosterCart);
        }
        // Seven columns. Only the rowid key id may be null.
        final HashMap<String, TableInfo.Column> _columnsSoccerBoosterNumberBetsCart = new HashMap<String, TableInfo.Column>(7);
        _columnsSoccerBoosterNumberBetsCart.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerBoosterNumberBetsCart.put("betId", new TableInfo.Column("betId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerBoosterNumberBetsCart.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerBoosterNumberBetsCart.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerBoosterNumberBetsCart.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerBoosterNumberBetsCart.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerBoosterNumberBetsCart.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSoccerBoosterNumberBetsCart = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSoccerBoosterNumberBetsCart = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSoccerBoosterNumberBetsCart = new TableInfo("soccer_booster_number_bets_cart", _columnsSoccerBoosterNumberBetsCart, _foreignKeysSoccerBoosterNumberBetsCart, _indicesSoccerBoosterNumberBetsCart);
        final TableInfo _existingSoccerBoosterNumberBetsCart = TableInfo.read(_db, "soccer_booster_number_bets_cart");
        if (! _infoSoccerBoosterNumberBetsCart.equals(_existingSoccerBoosterNumberBetsCart)) {
          return new RoomOpenHelper.ValidationResult(false, "soccer_booster_number_bets_cart(com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterNumberBetEntity).\n"
                  + " Expected:\n" + _infoSoccerBoosterNumberBetsCart + "\n"
                  + " Found:\n" + _existingSoccerBoosterNumberBetsCart);
        }
        // Thirteen columns: eight that describe the bet and draw, plus the five nullable checkout_
        // columns.
        final HashMap<String, TableInfo.Column> _columnsSoccerBoosterCheckoutInfoBetsCart = new HashMap<String, TableInfo.Column>(13);
        _columnsSoccerBoosterCheckoutInfoBetsCart.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerBoosterCheckoutInfoBetsCart.put("betId", new TableInfo.Column("betId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerBoosterCheckoutInfoBetsCart.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerBoosterCheckoutInfoBetsCart.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerBoosterCheckoutInfoBetsCart.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerBoosterCheckoutInfoBetsCart.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerBoosterCheckoutInfoBetsCart.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerBoosterCheckoutInfoBetsCart.put("drawId", new TableInfo.Column("drawId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerBoosterCheckoutInfoBetsCart.put("checkout_reason", new TableInfo.Column("checkout_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerBoosterCheckoutInfoBetsCart.put("checkout_betStatus", new TableInfo.Column("checkout_betStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerBoosterCheckoutInfoBetsCart.put("checkout_checkoutId", new TableInfo.Column("checkout_checkoutId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerBoosterCheckoutInfoBetsCart.put("checkout_checkoutStatus", new TableInfo.Column("checkout_checkoutStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerBoosterCheckoutInfoBetsCart.put("checkout_updatedOdd", new TableInfo.Column("checkout_updatedOdd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSoccerBoosterCheckoutInfoBetsCart = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSoccerBoosterCheckoutInfoBetsCart = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSoccerBoosterCheckoutInfoBetsCart = new TableInfo("soccer_booster_checkout_info_bets_cart", _columnsSoccerBoosterCheckoutInfoBetsCart, _foreignKeysSoccerBoosterCheckoutInfoBetsCart, _indicesSoccerBoosterCheckoutInfoBetsCart);
        final TableInfo _existingSoccerBoosterCheckoutInfoBetsCart = TableInfo.read(_db, "soccer_booster_checkout_info_bets_cart");
        if (! _infoSoccerBoosterCheckoutInfoBetsCart.equals(_existingSoccerBoosterCheckoutInfoBetsCart)) {
          return new RoomOpenHelper.ValidationResult(false, "soccer_booster_checkout_info_bets_cart(com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterCheckoutInfoBetEntity).\n"
                  + " Expected:\n" + _infoSoccerBoosterCheckoutInfoBetsCart + "\n"
                  + " Found:\n" + _existingSoccerBoosterCheckoutInfoBetsCart);
        }
        // Nine columns. acceptOddsChanges and both transaction uuids may be null.
        final HashMap<String, TableInfo.Column> _columnsCheckoutsSoccerBooster = new HashMap<String, TableInfo.Column>(9);
        _columnsCheckoutsSoccerBooster.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerBooster.put("betTransactionId", new TableInfo.Column("betTransactionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerBooster.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerBooster.put("prize", new TableInfo.Column("prize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerBooster.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerBooster.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerBooster.put("acceptOddsChanges", new TableInfo.Column("acceptOddsChanges", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerBooster.put("betTransactionUuid", new TableInfo.Column("betTransactionUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsSoccerBooster.put("winTransactionUuid", new TableInfo.Column("winTransactionUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckoutsSoccerBooster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCheckoutsSoccerBooster = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCheckoutsSoccerBooster = new TableInfo("checkouts_soccer_booster", _columnsCheckoutsSoccerBooster, _foreignKeysCheckoutsSoccerBooster, _indicesCheckoutsSoccerBooster);
        final TableInfo _existingCheckoutsSoccerBooster = TableInfo.read(_db, "checkouts_soccer_booster");
        if (! _infoCheckoutsSoccerBooster.equals(_existingCheckoutsSoccerBooster)) {
          return new RoomOpenHelper.ValidationResult(false, "checkouts_soccer_booster(com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterCheckoutDetailsEntity).\n"
                  + " Expected:\n" + _infoCheckoutsSoccerBooster + "\n"
                  + " Found:\n" + _existingCheckoutsSoccerBooster);
        }
        // Forty-six columns, including the six lottery_booster entries at the end. Three of those
        // are required integers and three are nullable text.
        final HashMap<String, TableInfo.Column> _columnsCheckoutsBoosterSoccerBets = new HashMap<String, TableInfo.Column>(46);
        _columnsCheckoutsBoosterSoccerBets.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsBoosterSoccerBets.put("checkoutId", new TableInfo.Column("checkoutId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsBoosterSoccerBets.put("playerId", new TableInfo.Column("playerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsBoosterSoccerBets.put("playerName", new TableInfo.Column("playerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsBoosterSoccerBets.put("awayScore", new TableInfo.Column("awayScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsBoosterSoccerBets.put("homeScore", new TableInfo.Column("homeScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsBoosterSoccerBets.put("margin", new TableInfo.Column("margin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsBoosterSoccerBets.put("market", new TableInfo.Column("market", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsBoosterSoccerBets.put("outcome", new TableInfo.Column("outcome", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsBoosterSoccerBets.put("total", new TableInfo.Column("total", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsBoosterSoccerBets.put("odd", new TableInfo.Column("odd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsBoosterSoccerBets.put("handicap", new TableInfo.Column("handicap", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsBoosterSoccerBets.put("updatedOdd", new TableInfo.Column("updatedOdd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsBoosterSoccerBets.put("prize", new TableInfo.Column("prize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsBoosterSoccerBets.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsBoosterSoccerBets.put("cashOutTransactionUuid", new TableInfo.Column("cashOutTransactionUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsBoosterSoccerBets.put("refundTransactionUuid", new TableInfo.Column("refundTransactionUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsBoosterSoccerBets.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsBoosterSoccerBets.put("cashOutAmount", new TableInfo.Column("cashOutAmount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsBoosterSoccerBets.put("cashOutMultiplier", new TableInfo.Column("cashOutMultiplier", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsBoosterSoccerBets.put("cashOutStatus", new TableInfo.Column("cashOutStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsBoosterSoccerBets.put("cashedOutAmount", new TableInfo.Column("cashedOutAmount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsBoosterSoccerBets.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsBoosterSoccerBets.put("eventevent_info_id", new TableInfo.Column("eventevent_info_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsBoosterSoccerBets.put("eventleague", new TableInfo.Column("eventleague", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsBoosterSoccerBets.put("eventlocation", new TableInfo.Column("eventlocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsBoosterSoccerBets.put("eventodds", new TableInfo.Column("eventodds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsBoosterSoccerBets.put("eventminute", new TableInfo.Column("eventminute", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsBoosterSoccerBets.put("eventsecond", new TableInfo.Column("eventsecond", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsBoosterSoccerBets.put("eventstart", new TableInfo.Column("eventstart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsBoosterSoccerBets.put("eventstatus", new TableInfo.Column("eventstatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsBoosterSoccerBets.put("eventsport", new TableInfo.Column("eventsport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsBoosterSoccerBets.put("eventperiod", new TableInfo.Column("eventperiod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsBoosterSoccerBets.put("eventinplayOddsAvailable", new TableInfo.Column("eventinplayOddsAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsBoosterSoccerBets.put("eventupdateCount", new TableInfo.Column("eventupdateCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsBoosterSoccerBets.put("eventfeatured", new TableInfo.Column("eventfeatured", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsBoosterSoccerBets.put("eventparticipants", new TableInfo.Column("eventparticipants", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsBoosterSoccerBets.put("eventcurrentScore", new TableInfo.Column("eventcurrentScore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsBoosterSoccerBets.put("lottery_boosterdraw", new TableInfo.Column("lottery_boosterdraw", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsBoosterSoccerBets.put("lottery_boosternumber", new TableInfo.Column("lottery_boosternumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsBoosterSoccerBets.put("lottery_boosterlotteryM1", new TableInfo.Column("lottery_boosterlotteryM1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsBoosterSoccerBets.put("lottery_boosterlotteryM2", new TableInfo.Column("lottery_boosterlotteryM2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsBoosterSoccerBets.put("lottery_boosterlotteryM3", new TableInfo.Column("lottery_boosterlotteryM3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsBoosterSoccerBets.put("lottery_boosterbetResult1", new TableInfo.Column("lottery_boosterbetResult1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsBoosterSoccerBets.put("lottery_boosterbetResult2", new TableInfo.Column("lottery_boosterbetResult2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsBoosterSoccerBets.put("lottery_boosterbetResult3", new TableInfo.Column("lottery_boosterbetResult3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckoutsBoosterSoccerBets = new HashSet<TableInfo.ForeignKey>(1);
        // Cascading key to checkouts_soccer_booster on checkoutId, the third of four such links.
        _foreignKeysCheckoutsBoosterSoccerBets.add(new TableInfo.ForeignKey("checkouts_soccer_booster", "CASCADE", "NO ACTION",Arrays.asList("checkoutId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCheckoutsBoosterSoccerBets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCheckoutsBoosterSoccerBets = new TableInfo("checkouts_booster_soccer_bets", _columnsCheckoutsBoosterSoccerBets, _foreignKeysCheckoutsBoosterSoccerBets, _indicesCheckoutsBoosterSoccerBets);
        final TableInfo _existingCheckoutsBoosterSoccerBets = TableInfo.read(_db, "checkouts_booster_soccer_bets");
        if (! _infoCheckoutsBoosterSoccerBets.equals(_existingCheckoutsBoosterSoccerBets)) {
          return new RoomOpenHelper.ValidationResult(false, "checkouts_booster_soccer_bets(com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterCheckoutBetEntity).\n"
                  + " Expected:\n" + _infoCheckoutsBoosterSoccerBets + "\n"
                  + " Found:\n" + _existingCheckoutsBoosterSoccerBets);
        }
        // Seven columns with dbCheckoutBetId at position 1 and notNull false, matching the
        // AUTOINCREMENT rowid. The foreign key set is empty, as in the create statement.
        final HashMap<String, TableInfo.Column> _columnsCheckoutsTirajMixBets = new HashMap<String, TableInfo.Column>(7);
        _columnsCheckoutsTirajMixBets.put("dbCheckoutBetId", new TableInfo.Column("dbCheckoutBetId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsTirajMixBets.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsTirajMixBets.put("checkoutDbId", new TableInfo.Column("checkoutDbId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsTirajMixBets.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsTirajMixBets.put("game", new TableInfo.Column("game", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsTirajMixBets.put("multipliers", new TableInfo.Column("multipliers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsTirajMixBets.put("prize", new TableInfo.Column("prize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckoutsTirajMixBets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCheckoutsTirajMixBets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCheckoutsTirajMixBets = new TableInfo("checkouts_tiraj_mix_bets", _columnsCheckoutsTirajMixBets, _foreignKeysCheckoutsTirajMixBets, _indicesCheckoutsTirajMixBets);
        final TableInfo _existingCheckoutsTirajMixBets = TableInfo.read(_db, "checkouts_tiraj_mix_bets");
        if (! _infoCheckoutsTirajMixBets.equals(_existingCheckoutsTirajMixBets)) {
          return new RoomOpenHelper.ValidationResult(false, "checkouts_tiraj_mix_bets(com.belbetec.playerapp.base.db.entity.tirajmix.TirajMixCheckoutBetEntity).\n"
                  + " Expected:\n" + _infoCheckoutsTirajMixBets + "\n"
                  + " Found:\n" + _existingCheckoutsTirajMixBets);
        }
        // Six columns. dbSoloBetId and betId are the only nullable ones.
        final HashMap<String, TableInfo.Column> _columnsCheckoutsTirajMixSoloBets = new HashMap<String, TableInfo.Column>(6);
        _columnsCheckoutsTirajMixSoloBets.put("dbSoloBetId", new TableInfo.Column("dbSoloBetId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsTirajMixSoloBets.put("betId", new TableInfo.Column("betId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsTirajMixSoloBets.put("betNumbers", new TableInfo.Column("betNumbers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsTirajMixSoloBets.put("drawId", new TableInfo.Column("drawId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsTirajMixSoloBets.put("drawDate", new TableInfo.Column("drawDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsTirajMixSoloBets.put("lottery", new TableInfo.Column("lottery", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckoutsTirajMixSoloBets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCheckoutsTirajMixSoloBets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCheckoutsTirajMixSoloBets = new TableInfo("checkouts_tiraj_mix_solo_bets", _columnsCheckoutsTirajMixSoloBets, _foreignKeysCheckoutsTirajMixSoloBets, _indicesCheckoutsTirajMixSoloBets);
        final TableInfo _existingCheckoutsTirajMixSoloBets = TableInfo.read(_db, "checkouts_tiraj_mix_solo_bets");
        if (! _infoCheckoutsTirajMixSoloBets.equals(_existingCheckoutsTirajMixSoloBets)) {
          return new RoomOpenHelper.ValidationResult(false, "checkouts_tiraj_mix_solo_bets(com.belbetec.playerapp.base.db.entity.tirajmix.TirajMixCheckoutDetailsSoloBetEntity).\n"
                  + " Expected:\n" + _infoCheckoutsTirajMixSoloBets + "\n"
                  + " Found:\n" + _existingCheckoutsTirajMixSoloBets);
        }
        // Seven columns keyed by checkoutId. betTransactionId, winTransactionId and prize may be
        // null.
        final HashMap<String, TableInfo.Column> _columnsCheckoutsTirajMix = new HashMap<String, TableInfo.Column>(7);
        _columnsCheckoutsTirajMix.put("checkoutId", new TableInfo.Column("checkoutId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsTirajMix.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsTirajMix.put("betTransactionId", new TableInfo.Column("betTransactionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsTirajMix.put("winTransactionId", new TableInfo.Column("winTransactionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsTirajMix.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsTirajMix.put("prize", new TableInfo.Column("prize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsTirajMix.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckoutsTirajMix = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCheckoutsTirajMix = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCheckoutsTirajMix = new TableInfo("checkouts_tiraj_mix", _columnsCheckoutsTirajMix, _foreignKeysCheckoutsTirajMix, _indicesCheckoutsTirajMix);
        final TableInfo _existingCheckoutsTirajMix = TableInfo.read(_db, "checkouts_tiraj_mix");
        if (! _infoCheckoutsTirajMix.equals(_existingCheckoutsTirajMix)) {
          return new RoomOpenHelper.ValidationResult(false, "checkouts_tiraj_mix(com.belbetec.playerapp.base.db.entity.tirajmix.TirajMixCheckoutDetailsEntity).\n"
                  + " Expected:\n" + _infoCheckoutsTirajMix + "\n"
                  + " Found:\n" + _existingCheckoutsTirajMix);
        }
        // Eight columns. It is the same as the tiraj mix checkout plus currency with notNull
        // false.
        final HashMap<String, TableInfo.Column> _columnsCheckoutsTirajPlus = new HashMap<String, TableInfo.Column>(8);
        _columnsCheckoutsTirajPlus.put("checkoutId", new TableInfo.Column("checkoutId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsTirajPlus.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsTirajPlus.put("betTransactionId", new TableInfo.Column("betTransactionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsTirajPlus.put("winTransactionId", new TableInfo.Column("winTransactionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsTirajPlus.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsTirajPlus.put("prize", new TableInfo.Column("prize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsTirajPlus.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsTirajPlus.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckoutsTirajPlus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCheckoutsTirajPlus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCheckoutsTirajPlus = new TableInfo("checkouts_tiraj_plus", _columnsCheckoutsTirajPlus, _foreignKeysCheckoutsTirajPlus, _indicesCheckoutsTirajPlus);
        final TableInfo _existingCheckoutsTirajPlus = TableInfo.read(_db, "checkouts_tiraj_plus");
        if (! _infoCheckoutsTirajPlus.equals(_existingCheckoutsTirajPlus)) {
          return new RoomOpenHelper.ValidationResult(false, "checkouts_tiraj_plus(com.belbetec.playerapp.base.db.entity.marriageplus.MarriagePlusCheckoutDetailsEntity).\n"
                  + " Expected:\n" + _infoCheckoutsTirajPlus + "\n"
                  + " Found:\n" + _existingCheckoutsTirajPlus);
        }
        // Ten columns. betNumbers, draw1 and draw2 are required, beyond the shared tiraj mix bet
        // columns.
        final HashMap<String, TableInfo.Column> _columnsCheckoutsTirajPlusBets = new HashMap<String, TableInfo.Column>(10);
        _columnsCheckoutsTirajPlusBets.put("dbCheckoutBetId", new TableInfo.Column("dbCheckoutBetId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsTirajPlusBets.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsTirajPlusBets.put("checkoutDbId", new TableInfo.Column("checkoutDbId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsTirajPlusBets.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsTirajPlusBets.put("game", new TableInfo.Column("game", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsTirajPlusBets.put("multipliers", new TableInfo.Column("multipliers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsTirajPlusBets.put("prize", new TableInfo.Column("prize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsTirajPlusBets.put("betNumbers", new TableInfo.Column("betNumbers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsTirajPlusBets.put("draw1", new TableInfo.Column("draw1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckoutsTirajPlusBets.put("draw2", new TableInfo.Column("draw2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckoutsTirajPlusBets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCheckoutsTirajPlusBets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCheckoutsTirajPlusBets = new TableInfo("checkouts_tiraj_plus_bets", _columnsCheckoutsTirajPlusBets, _foreignKeysCheckoutsTirajPlusBets, _indicesCheckoutsTirajPlusBets);
        final TableInfo _existingCheckoutsTirajPlusBets = TableInfo.read(_db, "checkouts_tiraj_plus_bets");
        if (! _infoCheckoutsTirajPlusBets.equals(_existingCheckoutsTirajPlusBets)) {
          return new RoomOpenHelper.ValidationResult(false, "checkouts_tiraj_plus_bets(com.belbetec.playerapp.base.db.entity.marriageplus.MarriagePlusCheckoutBetEntity).\n"
                  + " Expected:\n" + _infoCheckoutsTirajPlusBets + "\n"
                  + " Found:\n" + _existingCheckoutsTirajPlusBets);
        }
        // Five columns keyed by id. prize and currency may be null.
        final HashMap<String, TableInfo.Column> _columnsCrashTransactionsDetails = new HashMap<String, TableInfo.Column>(5);
        _columnsCrashTransactionsDetails.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrashTransactionsDetails.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrashTransactionsDetails.put("prize", new TableInfo.Column("prize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrashTransactionsDetails.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrashTransactionsDetails.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCrashTransactionsDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCrashTransactionsDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCrashTransactionsDetails = new TableInfo("crash_transactions_details", _columnsCrashTransactionsDetails, _foreignKeysCrashTransactionsDetails, _indicesCrashTransactionsDetails);
        final TableInfo _existingCrashTransactionsDetails = TableInfo.read(_db, "crash_transactions_details");
        if (! _infoCrashTransactionsDetails.equals(_existingCrashTransactionsDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "crash_transactions_details(com.belbetec.playerapp.base.api.model.woulib.WoulibCheckoutDetailsEntity).\n"
                  + " Expected:\n" + _infoCrashTransactionsDetails + "\n"
                  + " Found:\n" + _existingCrashTransactionsDetails);
        }
        // Seven columns. The rowid key betId may be null, and checkoutId is required and must
        // match a parent row.
        final HashMap<String, TableInfo.Column> _columnsCrashTransactionDetailBets = new HashMap<String, TableInfo.Column>(7);
        _columnsCrashTransactionDetailBets.put("betId", new TableInfo.Column("betId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrashTransactionDetailBets.put("checkoutId", new TableInfo.Column("checkoutId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrashTransactionDetailBets.put("multiplier", new TableInfo.Column("multiplier", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrashTransactionDetailBets.put("crashMultiplier", new TableInfo.Column("crashMultiplier", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrashTransactionDetailBets.put("autoCashOut", new TableInfo.Column("autoCashOut", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrashTransactionDetailBets.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrashTransactionDetailBets.put("prize", new TableInfo.Column("prize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCrashTransactionDetailBets = new HashSet<TableInfo.ForeignKey>(1);
        // The fourth cascading key, pointing at crash_transactions_details.
        _foreignKeysCrashTransactionDetailBets.add(new TableInfo.ForeignKey("crash_transactions_details", "CASCADE", "NO ACTION",Arrays.asList("checkoutId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCrashTransactionDetailBets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCrashTransactionDetailBets = new TableInfo("crash_transactions_detail_bets", _columnsCrashTransactionDetailBets, _foreignKeysCrashTransactionDetailBets, _indicesCrashTransactionDetailBets);
        final TableInfo _existingCrashTransactionDetailBets = TableInfo.read(_db, "crash_transactions_detail_bets");
        if (! _infoCrashTransactionDetailBets.equals(_existingCrashTransactionDetailBets)) {
          return new RoomOpenHelper.ValidationResult(false, "crash_transactions_detail_bets(com.belbetec.playerapp.base.api.model.woulib.WoulibCheckoutDetailsBetEntity).\n"
                  + " Expected:\n" + _infoCrashTransactionDetailBets + "\n"
                  + " Found:\n" + _existingCrashTransactionDetailBets);
        }
        // Nine columns. prize is the only nullable one.
        final HashMap<String, TableInfo.Column> _columnsSlotsTransactionsDetails = new HashMap<String, TableInfo.Column>(9);
        _columnsSlotsTransactionsDetails.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlotsTransactionsDetails.put("symbolsImageUrl", new TableInfo.Column("symbolsImageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlotsTransactionsDetails.put("gameType", new TableInfo.Column("gameType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlotsTransactionsDetails.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlotsTransactionsDetails.put("wager", new TableInfo.Column("wager", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlotsTransactionsDetails.put("prize", new TableInfo.Column("prize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlotsTransactionsDetails.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlotsTransactionsDetails.put("symbols", new TableInfo.Column("symbols", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlotsTransactionsDetails.put("spins", new TableInfo.Column("spins", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSlotsTransactionsDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSlotsTransactionsDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSlotsTransactionsDetails = new TableInfo("slots_transactions_details", _columnsSlotsTransactionsDetails, _foreignKeysSlotsTransactionsDetails, _indicesSlotsTransactionsDetails);
        final TableInfo _existingSlotsTransactionsDetails = TableInfo.read(_db, "slots_transactions_details");
        if (! _infoSlotsTransactionsDetails.equals(_existingSlotsTransactionsDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "slots_transactions_details(com.belbetec.playerapp.base.api.model.slots.SlotsCheckoutDetailsEntity).\n"
                  + " Expected:\n" + _infoSlotsTransactionsDetails + "\n"
                  + " Found:\n" + _existingSlotsTransactionsDetails);
        }
        // Nine columns with the TEXT transactionId at key position 1. prize, playingCard and
        // previousCard may be null.
        final HashMap<String, TableInfo.Column> _columnsHiloTransactionsDetails = new HashMap<String, TableInfo.Column>(9);
        _columnsHiloTransactionsDetails.put("transactionId", new TableInfo.Column("transactionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiloTransactionsDetails.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiloTransactionsDetails.put("wager", new TableInfo.Column("wager", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiloTransactionsDetails.put("prize", new TableInfo.Column("prize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiloTransactionsDetails.put("playingCard", new TableInfo.Column("playingCard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiloTransactionsDetails.put("previousCard", new TableInfo.Column("previousCard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiloTransactionsDetails.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiloTransactionsDetails.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiloTransactionsDetails.put("odd", new TableInfo.Column("odd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHiloTransactionsDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHiloTransactionsDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHiloTransactionsDetails = new TableInfo("hilo_transactions_details", _columnsHiloTransactionsDetails, _foreignKeysHiloTransactionsDetails, _indicesHiloTransactionsDetails);
        final TableInfo _existingHiloTransactionsDetails = TableInfo.read(_db, "hilo_transactions_details");
        if (! _infoHiloTransactionsDetails.equals(_existingHiloTransactionsDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "hilo_transactions_details(com.belbetec.playerapp.base.api.model.hilo.HiLoBetEntity).\n"
                  + " Expected:\n" + _infoHiloTransactionsDetails + "\n"
                  + " Found:\n" + _existingHiloTransactionsDetails);
        }
        // Eight required columns. latitude and longitude are typed REAL, and any other declared
        // type would fail the comparison.
        final HashMap<String, TableInfo.Column> _columnsLocations = new HashMap<String, TableInfo.Column>(8);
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
        if (! _infoLocations.equals(_existingLocations)) {
          return new RoomOpenHelper.ValidationResult(false, "locations(com.belbetec.base.api.model.LocationItem).\n"
                  + " Expected:\n" + _infoLocations + "\n"
                  + " Found:\n" + _existingLocations);
        }
        // Reached only when all 34 tables matched their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing runs after migrations beyond the validation Room performs itself.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "cb4cdb2d607d6af9502c8e38afbfc3a8", "6e9c26614f425a19ecb80076b663ce1a");
    // The callback is attached to a configuration that carries the builder's context and file
    // name. A null name gives the helper an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder, so the SQLite implementation used is whatever was
    // configured there. The helper is returned unopened.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Room calls this once to build the tracker that notifies observers when tables change. An
  // observer may only name tables in this list. The two empty maps fit a schema with no full-text
  // shadow tables and no views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "contacts","notifications","checkouts","transactions","lotteries","lottery_results","paper_sale_transactions","keno_transactions_details","diceroll_transactions_details","roulette_transactions_details","banners_v2","bigsix_transactions_details","checkouts_soccer","checkouts_soccer_bets","soccer_cart","soccer_pending_ticket","soccer_combo_bet_items","checkouts_soccer_combo_bets","checkouts_soccer_combo","soccer_booster_cart","soccer_booster_number_bets_cart","soccer_booster_checkout_info_bets_cart","checkouts_soccer_booster","checkouts_booster_soccer_bets","checkouts_tiraj_mix_bets","checkouts_tiraj_mix_solo_bets","checkouts_tiraj_mix","checkouts_tiraj_plus","checkouts_tiraj_plus_bets","crash_transactions_details","crash_transactions_detail_bets","slots_transactions_details","hilo_transactions_details","locations");
  }

  @Override
  public void clearAllTables() {
    // Emptying 34 tables and then running VACUUM blocks for a while. Calling this from the main
    // thread throws at once instead of freezing the UI.
    super.assertNotMainThread();
    // Getting a writable handle opens the file if needed, so the first call may run creation or
    // migrations before any row is deleted.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses Room's transaction methods rather than the handle's own, so the invalidation tracker
      // is synced. Observers of the emptied tables are refreshed after the transaction ends.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Every one of the 34 tables is listed. A table added to the schema but left out here keeps
      // its rows after a clear.
      _db.execSQL("DELETE FROM `contacts`");
      _db.execSQL("DELETE FROM `notifications`");
      _db.execSQL("DELETE FROM `checkouts`");
      _db.execSQL("DELETE FROM `transactions`");
      _db.execSQL("DELETE FROM `lotteries`");
      _db.execSQL("DELETE FROM `lottery_results`");
      _db.execSQL("DELETE FROM `paper_sale_transactions`");
      _db.execSQL("DELETE FROM `keno_transactions_details`");
      _db.execSQL("DELETE FROM `diceroll_transactions_details`");
      _db.execSQL("DELETE FROM `roulette_transactions_details`");
      _db.execSQL("DELETE FROM `banners_v2`");
      _db.execSQL("DELETE FROM `bigsix_transactions_details`");
      _db.execSQL("DELETE FROM `checkouts_soccer`");
      _db.execSQL("DELETE FROM `checkouts_soccer_bets`");
      _db.execSQL("DELETE FROM `soccer_cart`");
      _db.execSQL("DELETE FROM `soccer_pending_ticket`");
      _db.execSQL("DELETE FROM `soccer_combo_bet_items`");
      _db.execSQL("DELETE FROM `checkouts_soccer_combo_bets`");
      _db.execSQL("DELETE FROM `checkouts_soccer_combo`");
      _db.execSQL("DELETE FROM `soccer_booster_cart`");
      _db.execSQL("DELETE FROM `soccer_booster_number_bets_cart`");
      _db.execSQL("DELETE FROM `soccer_booster_checkout_info_bets_cart`");
      _db.execSQL("DELETE FROM `checkouts_soccer_booster`");
      _db.execSQL("DELETE FROM `checkouts_booster_soccer_bets`");
      _db.execSQL("DELETE FROM `checkouts_tiraj_mix_bets`");
      _db.execSQL("DELETE FROM `checkouts_tiraj_mix_solo_bets`");
      _db.execSQL("DELETE FROM `checkouts_tiraj_mix`");
      _db.execSQL("DELETE FROM `checkouts_tiraj_plus`");
      _db.execSQL("DELETE FROM `checkouts_tiraj_plus_bets`");
      _db.execSQL("DELETE FROM `crash_transactions_details`");
      _db.execSQL("DELETE FROM `crash_transactions_detail_bets`");
      _db.execSQL("DELETE FROM `slots_transactions_details`");
      _db.execSQL("DELETE FROM `hilo_transactions_details`");
      _db.execSQL("DELETE FROM `locations`");
      // Reached only if every DELETE succeeded. If any throws, this is skipped and endTransaction
      // rolls back all the deletes, leaving every table as it was.
      super.setTransactionSuccessful();
    } finally {
      // Runs on both the success and failure paths, so the transaction is always closed before the
      // cleanup steps below.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If the caller had an outer transaction open,
      // endTransaction above only closed the inner level, and the VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO type to the converter classes its implementation declares. Room uses this when
  // building the database to check that every converter the DAOs need was supplied. It holds 27
  // entries, one per DAO accessor below.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TransactionsDAO.class, TransactionsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(PSTransactionsDAO.class, PSTransactionsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(DiceRollTransactionsDetailsDAO.class, DiceRollTransactionsDetailsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(KenoTransactionsDetailsDAO.class, KenoTransactionsDetailsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(RouletteTransactionsDetailsDAO.class, RouletteTransactionsDetailsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(BigSixTransactionsDetailsDAO.class, BigSixTransactionsDetailsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContactsDAO.class, ContactsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationsDAO.class, NotificationsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(LotteryResultsDAO.class, LotteryResultsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(LotteriesDAO.class, LotteriesDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(CheckoutsDAO.class, CheckoutsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(BannersV2DAO.class, BannersV2DAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(SoccerCheckoutDAO.class, SoccerCheckoutDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(SoccerBoosterCheckoutDAO.class, SoccerBoosterCheckoutDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(SoccerComboCheckoutDAO.class, SoccerComboCheckoutDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(SoccerSoloCartDAO.class, SoccerSoloCartDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(SoccerPendingTicketsDAO.class, SoccerPendingTicketsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(SoccerComboBetItemsDAO.class, SoccerComboBetItemsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(SoccerBoosterCartDAO.class, SoccerBoosterCartDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(SoccerBoosterNumberBetCartDAO.class, SoccerBoosterNumberBetCartDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(SoccerBoosterCheckoutInfoBetCartDAO.class, SoccerBoosterCheckoutInfoBetCartDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(TirajMixCheckoutDAO.class, TirajMixCheckoutDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(TirajPlusCheckoutDAO.class, TirajPlusCheckoutDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(WoulibCheckoutDAO.class, WoulibCheckoutDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(SlotsCheckoutDAO.class, SlotsCheckoutDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(HiLoCheckoutDAO.class, HiLoCheckoutDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocationsDAO.class, LocationsDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // An empty set: no spec classes are required, so the builder need not supply any.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations are declared. An upgrade from an older version must come from
  // migrations given on the builder or from a destructive fallback, which runs dropAllTables then
  // createAllTables.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation. The first unlocked test returns the cached DAO once it exists. A
  // thread that sees null locks this database and tests again, because another thread may have
  // built it in between. For example, if two threads both see null, one builds the DAO inside the
  // lock, and the other then finds it set; both get the same object.
  @Override
  public TransactionsDAO transactionsDAO() {
    if (_transactionsDAO != null) {
      return _transactionsDAO;
    } else {
      // The lock is the database object itself, shared by all 27 accessors. Concurrent first calls
      // to different DAOs therefore wait on one another while a constructor runs.
      synchronized(this) {
        if(_transactionsDAO == null) {
          // The DAO is handed this database object and kept in the field for all later calls.
          _transactionsDAO = new TransactionsDAO_Impl(this);
        }
        return _transactionsDAO;
      }
    }
  }

  // Returns the PSTransactionsDAO instance through the same check, lock and check again sequence
  // as transactionsDAO(), keyed on its own field.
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

  // Same lazy pattern. After the first call, the unlocked branch returns at once without taking
  // the lock.
  @Override
  public DiceRollTransactionsDetailsDAO diceRollTransactionsDetailsDAO() {
    if (_diceRollTransactionsDetailsDAO != null) {
      return _diceRollTransactionsDetailsDAO;
    } else {
      synchronized(this) {
        if(_diceRollTransactionsDetailsDAO == null) {
          _diceRollTransactionsDetailsDAO = new DiceRollTransactionsDetailsDAO_Impl(this);
        }
        return _diceRollTransactionsDetailsDAO;
      }
    }
  }

  // Same lazy pattern. The inner null test is what keeps a second KenoTransactionsDetailsDAO_Impl
  // from ever being constructed.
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

  // Same lazy pattern. The value returned from inside the lock is the field, so a thread that lost
  // the race returns the winner's instance.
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

  // Same lazy pattern, behind the singular-named bigSixTransactionDetailsDAO.
  @Override
  public BigSixTransactionsDetailsDAO bigSixTransactionDetailsDAO() {
    if (_bigSixTransactionsDetailsDAO != null) {
      return _bigSixTransactionsDetailsDAO;
    } else {
      synchronized(this) {
        if(_bigSixTransactionsDetailsDAO == null) {
          _bigSixTransactionsDetailsDAO = new BigSixTransactionsDetailsDAO_Impl(this);
        }
        return _bigSixTransactionsDetailsDAO;
      }
    }
  }

  // Same lazy pattern. ContactsDAO_Impl receives this database.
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

  // Same lazy pattern for notifications. The volatile field is read once outside the lock and once
  // inside it.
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

  // Same lazy pattern. The accessor name is singular while the cached type is LotteryResultsDAO.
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

  // Same lazy pattern for the lotteries DAO.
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

  // Same lazy pattern for the checkouts DAO.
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

  // Same lazy pattern for the banners DAO.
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

  // Same lazy pattern. Each call after the first returns the same SoccerCheckoutDAO_Impl.
  @Override
  public SoccerCheckoutDAO soccerCheckoutDAO() {
    if (_soccerCheckoutDAO != null) {
      return _soccerCheckoutDAO;
    } else {
      synchronized(this) {
        if(_soccerCheckoutDAO == null) {
          _soccerCheckoutDAO = new SoccerCheckoutDAO_Impl(this);
        }
        return _soccerCheckoutDAO;
      }
    }
  }

  // Same lazy pattern for the booster checkout DAO.
  @Override
  public SoccerBoosterCheckoutDAO soccerBoosterCheckoutDAO() {
    if (_soccerBoosterCheckoutDAO != null) {
      return _soccerBoosterCheckoutDAO;
    } else {
      synchronized(this) {
        if(_soccerBoosterCheckoutDAO == null) {
          _soccerBoosterCheckoutDAO = new SoccerBoosterCheckoutDAO_Impl(this);
        }
        return _soccerBoosterCheckoutDAO;
      }
    }
  }

  // Same lazy pattern for the combo checkout DAO.
  @Override
  public SoccerComboCheckoutDAO soccerComboCheckoutDAO() {
    if (_soccerComboCheckoutDAO != null) {
      return _soccerComboCheckoutDAO;
    } else {
      synchronized(this) {
        if(_soccerComboCheckoutDAO == null) {
          _soccerComboCheckoutDAO = new SoccerComboCheckoutDAO_Impl(this);
        }
        return _soccerComboCheckoutDAO;
      }
    }
  }

  // Same lazy pattern for the solo cart DAO.
  @Override
  public SoccerSoloCartDAO soccerSoloCartDAO() {
    if (_soccerSoloCartDAO != null) {
      return _soccerSoloCartDAO;
    } else {
      synchronized(this) {
        if(_soccerSoloCartDAO == null) {
          _soccerSoloCartDAO = new SoccerSoloCartDAO_Impl(this);
        }
        return _soccerSoloCartDAO;
      }
    }
  }

  // Same lazy pattern for the pending tickets DAO.
  @Override
  public SoccerPendingTicketsDAO soccerPendingTicketsDAO() {
    if (_soccerPendingTicketsDAO != null) {
      return _soccerPendingTicketsDAO;
    } else {
      synchronized(this) {
        if(_soccerPendingTicketsDAO == null) {
          _soccerPendingTicketsDAO = new SoccerPendingTicketsDAO_Impl(this);
        }
        return _soccerPendingTicketsDAO;
      }
    }
  }

  // Same lazy pattern for the combo bet items DAO.
  @Override
  public SoccerComboBetItemsDAO soccerComboBetItemsDAO() {
    if (_soccerComboBetItemsDAO != null) {
      return _soccerComboBetItemsDAO;
    } else {
      synchronized(this) {
        if(_soccerComboBetItemsDAO == null) {
          _soccerComboBetItemsDAO = new SoccerComboBetItemsDAO_Impl(this);
        }
        return _soccerComboBetItemsDAO;
      }
    }
  }

  // Same lazy pattern for the booster cart DAO.
  @Override
  public SoccerBoosterCartDAO soccerBoosterCartDAO() {
    if (_soccerBoosterCartDAO != null) {
      return _soccerBoosterCartDAO;
    } else {
      synchronized(this) {
        if(_soccerBoosterCartDAO == null) {
          _soccerBoosterCartDAO = new SoccerBoosterCartDAO_Impl(this);
        }
        return _soccerBoosterCartDAO;
      }
    }
  }

  // Same lazy pattern. The returned type is SoccerBoosterNumberBetCartDAO despite the Numbers
  // wording of the method name.
  @Override
  public SoccerBoosterNumberBetCartDAO soccerBoosterNumbersCartDAO() {
    if (_soccerBoosterNumberBetCartDAO != null) {
      return _soccerBoosterNumberBetCartDAO;
    } else {
      synchronized(this) {
        if(_soccerBoosterNumberBetCartDAO == null) {
          _soccerBoosterNumberBetCartDAO = new SoccerBoosterNumberBetCartDAO_Impl(this);
        }
        return _soccerBoosterNumberBetCartDAO;
      }
    }
  }

  // Same lazy pattern. The returned type is SoccerBoosterCheckoutInfoBetCartDAO.
  @Override
  public SoccerBoosterCheckoutInfoBetCartDAO soccerBoosterCheckoutInfoCartDAO() {
    if (_soccerBoosterCheckoutInfoBetCartDAO != null) {
      return _soccerBoosterCheckoutInfoBetCartDAO;
    } else {
      synchronized(this) {
        if(_soccerBoosterCheckoutInfoBetCartDAO == null) {
          _soccerBoosterCheckoutInfoBetCartDAO = new SoccerBoosterCheckoutInfoBetCartDAO_Impl(this);
        }
        return _soccerBoosterCheckoutInfoBetCartDAO;
      }
    }
  }

  // Same lazy pattern for the tiraj mix checkout DAO.
  @Override
  public TirajMixCheckoutDAO tirajMixCheckoutDAO() {
    if (_tirajMixCheckoutDAO != null) {
      return _tirajMixCheckoutDAO;
    } else {
      synchronized(this) {
        if(_tirajMixCheckoutDAO == null) {
          _tirajMixCheckoutDAO = new TirajMixCheckoutDAO_Impl(this);
        }
        return _tirajMixCheckoutDAO;
      }
    }
  }

  // Same lazy pattern for the tiraj plus checkout DAO.
  @Override
  public TirajPlusCheckoutDAO tirajPlusCheckoutDAO() {
    if (_tirajPlusCheckoutDAO != null) {
      return _tirajPlusCheckoutDAO;
    } else {
      synchronized(this) {
        if(_tirajPlusCheckoutDAO == null) {
          _tirajPlusCheckoutDAO = new TirajPlusCheckoutDAO_Impl(this);
        }
        return _tirajPlusCheckoutDAO;
      }
    }
  }

  // Same lazy pattern for the woulib checkout DAO.
  @Override
  public WoulibCheckoutDAO woulibCheckoutDAO() {
    if (_woulibCheckoutDAO != null) {
      return _woulibCheckoutDAO;
    } else {
      synchronized(this) {
        if(_woulibCheckoutDAO == null) {
          _woulibCheckoutDAO = new WoulibCheckoutDAO_Impl(this);
        }
        return _woulibCheckoutDAO;
      }
    }
  }

  // Same lazy pattern for the slots checkout DAO.
  @Override
  public SlotsCheckoutDAO slotsCheckoutDAO() {
    if (_slotsCheckoutDAO != null) {
      return _slotsCheckoutDAO;
    } else {
      synchronized(this) {
        if(_slotsCheckoutDAO == null) {
          _slotsCheckoutDAO = new SlotsCheckoutDAO_Impl(this);
        }
        return _slotsCheckoutDAO;
      }
    }
  }

  // Same lazy pattern. It returns the HiLoCheckoutDAO held in _hiLoCheckoutDAO.
  @Override
  public HiLoCheckoutDAO hiloCheckoutDAO() {
    if (_hiLoCheckoutDAO != null) {
      return _hiLoCheckoutDAO;
    } else {
      synchronized(this) {
        if(_hiLoCheckoutDAO == null) {
          _hiLoCheckoutDAO = new HiLoCheckoutDAO_Impl(this);
        }
        return _hiLoCheckoutDAO;
      }
    }
  }

  // Same lazy pattern, using LocationsDAO_Impl imported from com.belbetec.base.db. Its converter
  // list is also registered in getRequiredTypeConverters.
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
}
