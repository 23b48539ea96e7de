/*
 * Defines the schema upgrade steps for a Room database, with one top-level Migration for each
 * consecutive version pair from 1 through 21. Each step runs raw SQL on the SupportSQLiteDatabase
 * passed to migrate. The SQL creates tables, adds columns, clears rows, or drops and rebuilds
 * tables. Room matches migrations by their start and end versions and chains them in ascending
 * order, so an upgrade from 5 to 8 runs the 5→6, 6→7 and 7→8 steps in turn. Each step assumes the
 * tables left by the steps before it.
 */
package com.belbetec.base.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Declared with a custom getter, so every read of this property builds a new anonymous Migration,
 * as does every MIGRATION_ value below.
 */
val MIGRATION_1_2: Migration
    get() = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // CREATE TABLE IF NOT EXISTS does nothing when a table with this name already exists,
            // whatever its columns. All nine columns are NOT NULL, so every insert must supply
            // each value.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `locations` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`name` TEXT NOT NULL, " +
                        "`address` TEXT NOT NULL, " +
                        "`phone` TEXT NOT NULL, " +
                        "`workingHours` TEXT NOT NULL, " +
                        "`latitude` REAL NOT NULL, " +
                        "`longitude` REAL NOT NULL, " +
                        "`type` TEXT NOT NULL, " +
                        "PRIMARY KEY(`id`))"
            )
        }
    }

val MIGRATION_2_3: Migration
    get() = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The composite key makes rows unique per nyLocalDate and timeKey pair. Two rows with
            // the same nyLocalDate and timeKeys "A" and "B" can coexist, but a second row matching
            // on both conflicts.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `lottery` (" +
                        "`winningNumber` TEXT NOT NULL, " +
                        "`nyLocalDate` INTEGER NOT NULL, " +
                        "`timeKey` TEXT NOT NULL, " +
                        "PRIMARY KEY(`nyLocalDate`, `timeKey`))"
            )
        }
    }

val MIGRATION_3_4: Migration
    get() = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Keyed by betTransactionId rather than checkoutId, so several rows may share one
            // checkoutId. The last four columns are nullable, and date is INTEGER here until the
            // 8→9 step makes it TEXT.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `checkouts` (" +
                        "`betCount` INTEGER NOT NULL, " +
                        "`betTransactionId` INTEGER NOT NULL, " +
                        "`bets` TEXT NOT NULL, " +
                        "`checkoutId` INTEGER NOT NULL, " +
                        "`created` INTEGER NOT NULL, " +
                        "`belbetecDrawId` INTEGER NOT NULL, " +
                        "`prize` INTEGER NOT NULL, " +
                        "`userId` INTEGER NOT NULL, " +
                        "`wager` INTEGER, " +
                        "`winTransactionId` INTEGER, " +
                        "`date` INTEGER, " +
                        "`drawTime` TEXT, " +
                        "PRIMARY KEY(`betTransactionId`))"
            )
        }
    }
val MIGRATION_4_5: Migration
    get() = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The seven amount_ and seven balance_ columns are NOT NULL. The five from_ and five
            // to_ party columns are nullable, so a row may lack sender or receiver details.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `transactions` (" +
                        "`created` INTEGER NOT NULL, " +
                        "`id` INTEGER NOT NULL, " +
                        "`transactionType` TEXT NOT NULL, " +
                        "`amount_bonusPoints` INTEGER NOT NULL, " +
                        "`amount_cash` INTEGER NOT NULL, " +
                        "`amount_promotionalPoints` INTEGER NOT NULL, " +
                        "`amount_regularPoints` INTEGER NOT NULL, " +
                        "`amount_royaltyPoints` INTEGER NOT NULL, " +
                        "`amount_total` INTEGER NOT NULL, " +
                        "`amount_totalPoints` INTEGER NOT NULL, " +
                        "`balance_bonusPoints` INTEGER NOT NULL, " +
                        "`balance_cash` INTEGER NOT NULL, " +
                        "`balance_promotionalPoints` INTEGER NOT NULL, " +
                        "`balance_regularPoints` INTEGER NOT NULL, " +
                        "`balance_royaltyPoints` INTEGER NOT NULL, " +
                        "`balance_total` INTEGER NOT NULL, " +
                        "`balance_totalPoints` INTEGER NOT NULL, " +
                        "`from_userId` INTEGER, " +
                        "`from_phone` TEXT, " +
                        "`from_firstName` TEXT, " +
                        "`from_lastName` TEXT, " +
                        "`from_created` INTEGER, " +
                        "`to_userId` INTEGER, " +
                        "`to_phone` TEXT, " +
                        "`to_firstName` TEXT, " +
                        "`to_lastName` TEXT, " +
                        "`to_created` INTEGER, " +
                        "PRIMARY KEY(`id`))"
            )
        }
    }
val MIGRATION_5_6: Migration
    get() = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Deletes every stored location row but keeps the table, so locations stay empty until
            // new rows are inserted.
            database.execSQL("DELETE FROM locations")
            // With no default given, ADD COLUMN leaves existing rows holding NULL. Both new
            // columns are nullable, so older rows remain valid.
            database.execSQL("ALTER TABLE transactions ADD COLUMN `transactionStatus` TEXT")
            database.execSQL("ALTER TABLE transactions ADD COLUMN `paymentGateway` TEXT")
        }
    }

val MIGRATION_6_7: Migration
    get() = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Keyed by uuid. active is nullable with a default of 0, so an insert that omits it
            // stores 0. imageSRC holds raw bytes as a BLOB.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `banners` (" +
                        "`orderValue` INTEGER, " +
                        "`uuid` TEXT NOT NULL, " +
                        "`imageUrl` TEXT NOT NULL, " +
                        "`link` TEXT, " +
                        "`active` INTEGER DEFAULT 0, " +
                        "`imageSRC` BLOB, " +
                        "PRIMARY KEY(`uuid`))"
            )
        }
    }
val MIGRATION_7_8: Migration
    get() = object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Adds eight nullable columns in to_/from_ pairs, and existing rows read NULL for
            // each. The statements run in order, and an exception from any one propagates out of
            // migrate.
            database.execSQL("ALTER TABLE transactions ADD COLUMN `to_role` TEXT")
            database.execSQL("ALTER TABLE transactions ADD COLUMN `from_role` TEXT")
            database.execSQL("ALTER TABLE transactions ADD COLUMN `to_birth` INTEGER")
            database.execSQL("ALTER TABLE transactions ADD COLUMN `from_birth` INTEGER")
            database.execSQL("ALTER TABLE transactions ADD COLUMN `to_saleBonus` TEXT")
            database.execSQL("ALTER TABLE transactions ADD COLUMN `from_saleBonus` TEXT")
            database.execSQL("ALTER TABLE transactions ADD COLUMN `to_royaltyPercentage` REAL")
            database.execSQL("ALTER TABLE transactions ADD COLUMN `from_royaltyPercentage` REAL")
        }
    }
val MIGRATION_8_9: Migration
    get() = object : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Drops checkouts without IF EXISTS, so this step requires the table created in the
            // 3→4 step. Stored checkout rows are discarded, not copied.
            database.execSQL("DROP TABLE checkouts")
            // Rebuilds checkouts with the same key and columns, except that date becomes TEXT. It
            // also adds nullable drawDateTimeUtc and timezone.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS checkouts (`betCount` INTEGER NOT NULL, `betTransactionId` INTEGER NOT NULL, `bets` TEXT NOT NULL, `checkoutId` INTEGER NOT NULL, `created` INTEGER NOT NULL, `belbetecDrawId` INTEGER NOT NULL, `prize` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `wager` INTEGER, `winTransactionId` INTEGER, `date` TEXT, `drawTime` TEXT, `drawDateTimeUtc` INTEGER, `timezone` TEXT, PRIMARY KEY(`betTransactionId`))"
            )
        }
    }
val MIGRATION_9_10: Migration
    get() = object : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // A minimal table of a required id and name, keyed by id.
            database.execSQL("CREATE TABLE IF NOT EXISTS `lotteries` (" + "`id` INTEGER NOT NULL, " + "`name` TEXT NOT NULL, " + "PRIMARY KEY(`id`))")
        }
    }
val MIGRATION_10_11: Migration
    get() = object : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Keyed by resultId. lotteryId carries no foreign key, so the database does not tie
            // results to lotteries. Only startTime and timeName may be NULL.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `lottery_results` (" +
                        "`resultId` INTEGER NOT NULL, " +
                        "`lotteryId` INTEGER NOT NULL, " +
                        "`numbers` TEXT NOT NULL, " +
                        "`win4` TEXT NOT NULL, " +
                        "`date` TEXT NOT NULL, " +
                        "`endTime` TEXT NOT NULL, " +
                        "`startTime` TEXT, " +
                        "`timeName` TEXT, " +
                        "`timezone` TEXT NOT NULL, " +
                        "PRIMARY KEY(`resultId`))"
            )
        }
    }

val MIGRATION_11_12: Migration
    get() = object : Migration(11, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Rows written before this step hold NULL in both lottery columns.
            database.execSQL("ALTER TABLE checkouts ADD COLUMN `lottery_id` INTEGER")
            database.execSQL("ALTER TABLE checkouts ADD COLUMN `lottery_name` TEXT")
        }
    }

val MIGRATION_12_13: Migration
    get() = object : Migration(12, 13) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing checkouts get NULL for the new display timestamp.
            database.execSQL("ALTER TABLE checkouts ADD COLUMN `displayDrawDateTimeUtc` INTEGER")
        }
    }

val MIGRATION_13_14: Migration
    get() = object : Migration(13, 14) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Drops and rebuilds the table instead of altering it. SQLite cannot add a NOT NULL
            // column without a default, and the three new columns are NOT NULL with no default.
            // Existing results are lost, and IF EXISTS lets the drop succeed even when the table
            // is absent.
            database.execSQL("DROP TABLE IF EXISTS `lottery_results`")
            // Same columns as the 10→11 definition, plus dateTimeUtc, displayDateTimeUtc and
            // displayTime.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `lottery_results` (" +
                        "`resultId` INTEGER NOT NULL, " +
                        "`lotteryId` INTEGER NOT NULL, " +
                        "`numbers` TEXT NOT NULL, " +
                        "`win4` TEXT NOT NULL, " +
                        "`date` TEXT NOT NULL, " +
                        "`endTime` TEXT NOT NULL, " +
                        "`startTime` TEXT, " +
                        "`timeName` TEXT, " +
                        "`timezone` TEXT NOT NULL, " +
                        "`dateTimeUtc` INTEGER NOT NULL, " +
                        "`displayDateTimeUtc` INTEGER NOT NULL, " +
                        "`displayTime` TEXT NOT NULL, " +
                        "PRIMARY KEY(`resultId`))"
            )
        }
    }

val MIGRATION_14_15: Migration
    get() = object : Migration(14, 15) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Keyed by id, with amount, created and transactionType required.
            // paymentTransactionId, transactionStatus and the six from_ and six to_ columns are
            // nullable.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `paper_sale_transactions` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`paymentTransactionId` INTEGER, " +
                        "`amount` INTEGER NOT NULL, " +
                        "`created` INTEGER NOT NULL, " +
                        "`transactionType` TEXT NOT NULL, " +
                        "`transactionStatus` TEXT, " +
                        "`from_businessName` TEXT, " +
                        "`from_firstName` TEXT, " +
                        "`from_lastName` TEXT, " +
                        "`from_phone` TEXT, " +
                        "`from_role` TEXT, " +
                        "`from_userId` INTEGER, " +
                        "`to_businessName` TEXT, " +
                        "`to_firstName` TEXT, " +
                        "`to_lastName` TEXT, " +
                        "`to_phone` TEXT, " +
                        "`to_role` TEXT, " +
                        "`to_userId` INTEGER, " +
                        "PRIMARY KEY(`id`))"
            )
        }
    }

val MIGRATION_15_16: Migration
    get() = object : Migration(15, 16) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Both metadata columns are nullable, so transactions stored before this step read
            // NULL in each.
            database.execSQL("ALTER TABLE transactions ADD COLUMN `metadata_type` TEXT")
            database.execSQL("ALTER TABLE transactions ADD COLUMN `metadata_referenceId` TEXT")
        }
    }

val MIGRATION_16_17: Migration
    get() = object : Migration(16, 17) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Keyed by referenceId, with every column NOT NULL. The 18→19 step rebuilds this table
            // with betId as the key.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `keno_transactions_details` (" +
                        "`referenceId` TEXT NOT NULL, " +
                        "`betId` INTEGER NOT NULL, " +
                        "`created` INTEGER NOT NULL, " +
                        "`gameConfigurationId` INTEGER NOT NULL, " +
                        "`numbers` TEXT NOT NULL, " +
                        "`prize` INTEGER NOT NULL, " +
                        "`wager` INTEGER NOT NULL, " +
                        "`winningNumbers` TEXT NOT NULL, " +
                        "PRIMARY KEY(`referenceId`))"
            )
        }
    }

val MIGRATION_17_18: Migration
    get() = object : Migration(17, 18) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Empties the old banners table but leaves it in place until the 20→21 step drops it.
            // No rows are copied into banners_v2.
            database.execSQL("DELETE FROM 'banners'")
            // active is NOT NULL with no default, so every insert must set it. There is no
            // imageSRC column, so banner image bytes are not carried over.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `banners_v2` (" +
                        "`active` INTEGER NOT NULL, " +
                        "`bannerCategory` TEXT NOT NULL, " +
                        "`created` INTEGER NOT NULL, " +
                        "`dateFrom` INTEGER, " +
                        "`dateTo` INTEGER, " +
                        "`imageUrl` TEXT NOT NULL, " +
                        "`link` TEXT, " +
                        "`orderValue` INTEGER, " +
                        "`uuid` TEXT NOT NULL, " +
                        "PRIMARY KEY(`uuid`))"
            )
        }
    }

val MIGRATION_18_19: Migration
    get() = object : Migration(18, 19) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Drops the table without IF EXISTS, so the 16→17 table must be present. Its rows are
            // discarded.
            database.execSQL("DROP TABLE 'keno_transactions_details'")
            // Same columns as before, but keyed by betId. referenceId values may now repeat across
            // rows, while each betId must be unique.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `keno_transactions_details` (" +
                        "`referenceId` TEXT NOT NULL, " +
                        "`betId` INTEGER NOT NULL, " +
                        "`created` INTEGER NOT NULL, " +
                        "`gameConfigurationId` INTEGER NOT NULL, " +
                        "`numbers` TEXT NOT NULL, " +
                        "`prize` INTEGER NOT NULL, " +
                        "`wager` INTEGER NOT NULL, " +
                        "`winningNumbers` TEXT NOT NULL, " +
                        "PRIMARY KEY(`betId`))"
            )
        }
    }
val MIGRATION_19_20: Migration
    get() = object : Migration(19, 20) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Keyed by referenceId, with tables stored as a single TEXT value and all five columns
            // NOT NULL.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `roulette_transactions_details` (" +
                        "`referenceId` TEXT NOT NULL, " +
                        "`created` INTEGER NOT NULL, " +
                        "`prize` INTEGER NOT NULL, " +
                        "`amount` INTEGER NOT NULL, " +
                        "`tables` TEXT NOT NULL, " +
                        "PRIMARY KEY(`referenceId`))"
            )
        }
    }
val MIGRATION_20_21: Migration
    get() = object : Migration(20, 21) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Removes the old banners table, already emptied in the 17→18 step, leaving banners_v2
            // as the only banner table.
            database.execSQL("DROP TABLE 'banners'")
            // SQLite allows adding a NOT NULL column only with a non-null default. Every existing
            // banners_v2 row therefore receives the empty string for imageUrl2.
            database.execSQL("ALTER TABLE banners_v2 ADD COLUMN `imageUrl2` TEXT NOT NULL DEFAULT ''")
        }
    }
