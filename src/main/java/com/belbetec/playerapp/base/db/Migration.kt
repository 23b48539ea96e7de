/*
 * Upgrades the app's Room database one version at a time, from 1 to 46, with one Migration object
 * per step that runs raw SQL on the SupportSQLiteDatabase it is given. Room chains the objects by
 * their start and end versions and calls migrate on each in ascending order, so a database at
 * version 30 runs the sixteen steps 30→31 through 45→46. The steps share no state but the database
 * itself, and later steps assume the tables and columns that earlier ones made. After the last
 * step Room compares the tables with the schema it expects from its entities, so the names, types,
 * nullability and keys written here must match that schema exactly.
 */
package com.belbetec.playerapp.base.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Creates the locations table keyed by id, with every column NOT NULL and the coordinates stored
 * as REAL. IF NOT EXISTS makes a second run a no-op that keeps existing rows, which 45→46 relies
 * on when it calls this migrate again.
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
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

/**
 * The lottery table has a composite key of nyLocalDate and timeKey, so it holds one winning number
 * per date and time slot; a plain insert of the same pair a second time is rejected rather than
 * adding a row.
 */
val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `lottery` (`winningNumber` TEXT NOT NULL, `nyLocalDate` INTEGER NOT NULL, `timeKey` TEXT NOT NULL, PRIMARY KEY(`nyLocalDate`, `timeKey`))")
    }
}

/**
 * checkouts is keyed by betTransactionId, not checkoutId, so several rows may share a checkoutId.
 * Only wager, winTransactionId, date and drawTime may be NULL. This shape lasts until 8→9, which
 * drops and rebuilds the table.
 */
val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `checkouts` (`betCount` INTEGER NOT NULL, `betTransactionId` INTEGER NOT NULL, `bets` TEXT NOT NULL, `checkoutId` INTEGER NOT NULL, `created` INTEGER NOT NULL, `belbetecDrawId` INTEGER NOT NULL, `prize` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `wager` INTEGER, `winTransactionId` INTEGER, `date` INTEGER, `drawTime` TEXT, PRIMARY KEY(`betTransactionId`))")
    }
}

/**
 * Creates transactions with the amount, balance, from and to groups flattened into prefixed
 * columns. Every amount_ and balance_ column is NOT NULL while every from_ and to_ column is
 * nullable, so a row may lack either party. Steps 5→6, 7→8, 15→16, 25→26, 34→35 and 42→43 later
 * add columns to this table.
 */
val MIGRATION_4_5 = object : Migration(4, 5) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `transactions` (" +
                "`created` INTEGER NOT NULL, `id` INTEGER NOT NULL, `transactionType` TEXT NOT NULL, " +
                "`amount_bonusPoints` INTEGER NOT NULL, `amount_cash` INTEGER NOT NULL, `amount_promotionalPoints` INTEGER NOT NULL, " +
                "`amount_regularPoints` INTEGER NOT NULL, `amount_royaltyPoints` INTEGER NOT NULL, `amount_total` INTEGER NOT NULL, `amount_totalPoints` INTEGER NOT NULL, " +
                "`balance_bonusPoints` INTEGER NOT NULL, `balance_cash` INTEGER NOT NULL, `balance_promotionalPoints` INTEGER NOT NULL, " +
                "`balance_regularPoints` INTEGER NOT NULL, `balance_royaltyPoints` INTEGER NOT NULL, `balance_total` INTEGER NOT NULL, " +
                "`balance_totalPoints` INTEGER NOT NULL, `from_userId` INTEGER, `from_phone` TEXT, `from_firstName` TEXT, `from_lastName` TEXT, `from_created` INTEGER, `to_userId` INTEGER, `to_phone` TEXT, " +
                "`to_firstName` TEXT, `to_lastName` TEXT, `to_created` INTEGER, " +
                "PRIMARY KEY(`id`))")
    }
}

val MIGRATION_5_6 = object : Migration(5, 6) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Empties locations without changing its schema.
        db.execSQL("DELETE FROM locations")
        // Both new columns are nullable with no default, so every transaction already stored reads
        // NULL for transactionStatus and paymentGateway.
        db.execSQL("ALTER TABLE transactions ADD COLUMN `transactionStatus` TEXT")
        db.execSQL("ALTER TABLE transactions ADD COLUMN `paymentGateway` TEXT")
    }
}

val MIGRATION_6_7 = object : Migration(6, 7) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // banners is keyed by uuid; active falls back to 0 when an insert omits it, and imageSRC
        // is a BLOB column for raw bytes next to imageUrl. 17→18 empties this table and 20→21
        // drops it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `banners` (`orderValue` INTEGER, `uuid` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `link` TEXT, `active` INTEGER DEFAULT 0, `imageSRC` BLOB, PRIMARY KEY(`uuid`))")
    }
}

val MIGRATION_7_8 = object : Migration(7, 8) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Adds role, birth, saleBonus and royaltyPercentage for both parties of a transaction.
        // SQLite's ALTER TABLE adds one column per statement, hence eight statements, and each
        // column is nullable, so existing rows read NULL for all of them.
        db.execSQL("ALTER TABLE transactions ADD COLUMN `to_role` TEXT")
        db.execSQL("ALTER TABLE transactions ADD COLUMN `from_role` TEXT")
        db.execSQL("ALTER TABLE transactions ADD COLUMN `to_birth` INTEGER")
        db.execSQL("ALTER TABLE transactions ADD COLUMN `from_birth` INTEGER")

        db.execSQL("ALTER TABLE transactions ADD COLUMN `to_saleBonus` TEXT")
        db.execSQL("ALTER TABLE transactions ADD COLUMN `from_saleBonus` TEXT")
        db.execSQL("ALTER TABLE transactions ADD COLUMN `to_royaltyPercentage` REAL")
        db.execSQL("ALTER TABLE transactions ADD COLUMN `from_royaltyPercentage` REAL")
    }
}

val MIGRATION_8_9 = object : Migration(8, 9) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // DROP TABLE without IF EXISTS requires checkouts to exist, as 3→4 made it, and discards
        // every stored checkout. SQLite's ALTER TABLE cannot change the type of date from INTEGER
        // to TEXT, so the table is rebuilt instead.
        db.execSQL("DROP TABLE checkouts")
        // Same key and columns as before except that date is now TEXT, plus nullable
        // drawDateTimeUtc and timezone; 11→12 and 12→13 later add lottery and display columns
        // here.
        db.execSQL("CREATE TABLE IF NOT EXISTS checkouts (`betCount` INTEGER NOT NULL, `betTransactionId` INTEGER NOT NULL, `bets` TEXT NOT NULL, `checkoutId` INTEGER NOT NULL, `created` INTEGER NOT NULL, `belbetecDrawId` INTEGER NOT NULL, `prize` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `wager` INTEGER, `winTransactionId` INTEGER, `date` TEXT, `drawTime` TEXT, `drawDateTimeUtc` INTEGER, `timezone` TEXT, PRIMARY KEY(`betTransactionId`))")
    }
}

val MIGRATION_9_10 = object : Migration(9, 10) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // lotteries holds only an id key and a name; 30→31 adds a nullable state column.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `lotteries` (" +
                "`id` INTEGER NOT NULL, " +
                "`name` TEXT NOT NULL, " +
                "PRIMARY KEY(`id`))"
        )
    }
}

val MIGRATION_10_11 = object : Migration(10, 11) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // lottery_results is keyed by resultId, so a lotteryId may appear in many rows; startTime
        // and timeName are the only nullable columns. 13→14 replaces this table.
        db.execSQL(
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

val MIGRATION_11_12 = object : Migration(11, 12) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Both columns are nullable, so checkouts stored before this step read NULL for lottery_id
        // and lottery_name.
        db.execSQL(
            "ALTER TABLE checkouts " +
                "ADD COLUMN `lottery_id` INTEGER"
        )
        db.execSQL(
            "ALTER TABLE checkouts " +
                "ADD COLUMN `lottery_name` TEXT"
        )
    }
}

val MIGRATION_12_13 = object : Migration(12, 13) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // displayDrawDateTimeUtc is nullable with no default; existing checkouts read NULL for it.
        db.execSQL(
            "ALTER TABLE checkouts " +
                "ADD COLUMN `displayDrawDateTimeUtc` INTEGER"
        )
    }
}

val MIGRATION_13_14 = object : Migration(13, 14) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // The table is dropped and rebuilt rather than altered because the three new columns are
        // NOT NULL with no default, which SQLite refuses to add by ALTER TABLE. IF EXISTS lets the
        // drop pass when the table is absent, and every stored result is lost.
        db.execSQL("DROP TABLE IF EXISTS `lottery_results`")
        // Apart from dateTimeUtc, displayDateTimeUtc and displayTime, the columns and the resultId
        // key match the 10→11 table.
        db.execSQL(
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

val MIGRATION_14_15 = object : Migration(14, 15) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // paper_sale_transactions is keyed by id and stores its amount as one INTEGER rather than
        // the amount_ groups of transactions. All columns of both parties are nullable, as are
        // paymentTransactionId and transactionStatus; 42→43 adds nickname columns for both
        // parties.
        db.execSQL(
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

val MIGRATION_15_16 = object : Migration(15, 16) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // metadata_type and metadata_referenceId are nullable TEXT with no default, so existing
        // transactions read NULL for both.
        db.execSQL(
            "ALTER TABLE transactions " +
                "ADD COLUMN `metadata_type` TEXT"
        )
        db.execSQL(
            "ALTER TABLE transactions " +
                "ADD COLUMN `metadata_referenceId` TEXT"
        )
    }
}

val MIGRATION_16_17 = object : Migration(16, 17) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // keno_transactions_details is keyed by referenceId here and all eight columns are NOT
        // NULL; 18→19 rebuilds it with the same columns keyed by betId.
        db.execSQL(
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

val MIGRATION_17_18 = object : Migration(17, 18) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Empties the old banners table but keeps it; 20→21 drops it.
        db.execSQL("DELETE FROM 'banners'")
        // banners_v2 makes active and created NOT NULL, adds bannerCategory and a dateFrom–dateTo
        // window whose ends are both nullable, and has no imageSRC blob column. No rows are copied
        // over from banners, which was emptied just above.
        db.execSQL("CREATE TABLE IF NOT EXISTS `banners_v2` (" +
                "`active` INTEGER NOT NULL, " +
                "`bannerCategory` TEXT NOT NULL, " +
                "`created` INTEGER NOT NULL, " +
                "`dateFrom` INTEGER, " +
                "`dateTo` INTEGER, " +
                "`imageUrl` TEXT NOT NULL, " +
                "`link` TEXT, " +
                "`orderValue` INTEGER, " +
                "`uuid` TEXT NOT NULL, " +
                "PRIMARY KEY(`uuid`))")
    }
}

val MIGRATION_18_19 = object : Migration(18, 19) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // This DROP TABLE has no IF EXISTS, so it raises an error unless the 16→17 table is
        // present, and every stored keno detail is lost. SQLite cannot change a primary key by
        // ALTER TABLE, so the rebuild is how the key moves from referenceId to betId.
        db.execSQL("DROP TABLE 'keno_transactions_details'")
        // With betId as the key, two rows may now share a referenceId but never a betId.
        db.execSQL(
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

val MIGRATION_19_20 = object : Migration(19, 20) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // roulette_transactions_details is keyed by referenceId and stores tables as one TEXT
        // value; 36→37 empties it and 29→30 creates bigsix_transactions_details with the same
        // columns.
        db.execSQL(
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

val MIGRATION_20_21 = object : Migration(20, 21) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Drops the banners table emptied in 17→18; without IF EXISTS the table must still exist
        // here.
        db.execSQL("DROP TABLE 'banners'")
        // SQLite accepts a NOT NULL column in ALTER TABLE ADD COLUMN only together with a non-null
        // default, and every existing banners_v2 row receives that default as its imageUrl2.
        db.execSQL(
            "ALTER TABLE banners_v2" +
                " ADD COLUMN `imageUrl2` TEXT NOT NULL DEFAULT ''"
        )
    }
}

/**
 * Creates checkouts_soccer and then checkouts_soccer_bets, so the parent exists when the bets'
 * foreign key names it. With SQLite foreign key enforcement on, deleting a checkout removes its
 * bets through ON DELETE CASCADE, and a bet whose checkoutId matches no checkout is rejected. In a
 * checkout betTransactionId may be NULL; in a bet the scores, margin, outcome, total and cash-out
 * figures may be NULL, but status and cashOutStatus may not.
 */
val MIGRATION_21_22 = object : Migration(21, 22) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Soccer checkout table
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `checkouts_soccer` (" +
                "`id` INTEGER NOT NULL, " +
                "`betTransactionId` INTEGER, " +
                "`amount` INTEGER NOT NULL, " +
                "`prize` INTEGER NOT NULL, " +
                "`created` INTEGER NOT NULL, " +
                "`status` TEXT NOT NULL, " +
                "`eventevent_info_id` INTEGER NOT NULL, " +
                "`eventleague` TEXT NOT NULL, " +
                "`eventodds` TEXT NOT NULL, " +
                "`eventminute` INTEGER, " +
                "`eventsecond` INTEGER, " +
                "`eventstart` INTEGER NOT NULL, " +
                "`eventstatus` TEXT NOT NULL, " +
                "`eventsport` TEXT, " +
                "`eventperiod` TEXT, " +
                "`eventinplayOddsAvailable` INTEGER NOT NULL, " +
                "`eventupdateCount` INTEGER NOT NULL, " +
                "`eventparticipants` TEXT NOT NULL, " +
                "`eventcurrentScore` TEXT, " +
                "PRIMARY KEY(`id`))"
        )

        // Soccer bet table
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `checkouts_soccer_bets` (" +
                "`id` INTEGER NOT NULL, " +
                "`checkoutId` INTEGER NOT NULL, " +
                "`amount` INTEGER NOT NULL, " +
                "`cashOutAmount` INTEGER, " +
                "`cashedOutAmount` INTEGER, " +
                "`cashOutMultiplier` INTEGER, " +
                "`cashOutStatus` TEXT NOT NULL, " +
                "`playerId` TEXT, " +
                "`playerName` TEXT, " +
                "`awayScore` INTEGER, " +
                "`homeScore` INTEGER, " +
                "`margin` INTEGER, " +
                "`market` TEXT NOT NULL, " +
                "`outcome` TEXT, " +
                "`total` REAL, " +
                "`odd` INTEGER NOT NULL, " +
                "`prize` INTEGER, " +
                "`status` TEXT NOT NULL, " +
                "PRIMARY KEY(`id`), FOREIGN KEY(`checkoutId`) REFERENCES `checkouts_soccer`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
        )
    }
}

val MIGRATION_22_23 = object : Migration(22, 23) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // ALTER TABLE needs notifications to exist already; the three added columns are nullable,
        // so existing notifications read NULL for paramCheckoutId, paramCheckoutType and
        // paramSport.
        db.execSQL(
            "ALTER TABLE notifications " +
                "ADD COLUMN `paramCheckoutId` INTEGER"
        )

        db.execSQL(
            "ALTER TABLE notifications " +
                "ADD COLUMN `paramCheckoutType` TEXT"
        )
        db.execSQL(
            "ALTER TABLE notifications " +
                "ADD COLUMN `paramSport` TEXT"
        )
    }
}

val MIGRATION_23_24 = object : Migration(23, 24) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // soccer_cart's id is a nullable INTEGER used as the sole primary key, which makes it
        // SQLite's rowid alias: inserting a NULL id stores a new rowid instead, usually one more
        // than the largest, e.g. 8 after 7. Among the odd_ columns only odd_id, odd_market and
        // odd_valueOfOdd are NOT NULL, and every checkout_ column may be NULL.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `soccer_cart` (" +
                "`id` INTEGER, " +
                "`fixtureId` INTEGER NOT NULL, " +
                "`title` TEXT, " +
                "`cartTitle` TEXT NOT NULL, " +
                "`multiplier` INTEGER NOT NULL, " +
                "`groupTitle` TEXT NOT NULL, " +
                "`teamHome` TEXT NOT NULL, " +
                "`teamAway` TEXT NOT NULL, " +
                "`matchDate` INTEGER NOT NULL, " +
                "`amount` INTEGER NOT NULL, " +
                "`uuid` TEXT NOT NULL, " +
                "`version` INTEGER NOT NULL, " +
                "`odd_id` INTEGER NOT NULL, " +
                "`odd_playerId` TEXT, " +
                "`odd_awayScore` INTEGER, " +
                "`odd_homeScore` INTEGER, " +
                "`odd_margin` INTEGER, " +
                "`odd_market` TEXT NOT NULL, " +
                "`odd_outcome` TEXT, " +
                "`odd_total` INTEGER, " +
                "`odd_playerName` TEXT, " +
                "`odd_valueOfOdd` INTEGER NOT NULL, " +
                "`odd_active` INTEGER, " +
                "`checkout_reason` TEXT, " +
                "`checkout_betStatus` TEXT, " +
                "`checkout_checkoutId` INTEGER, " +
                "`checkout_checkoutStatus` TEXT, " +
                "`checkout_updatedOdd` INTEGER, " +

        "PRIMARY KEY(`id`))"
        )
    }
}

val MIGRATION_24_25 = object : Migration(24, 25) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // soccer_pending_ticket stores only an id and a NOT NULL status per ticket, keyed by id.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `soccer_pending_ticket` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`status` TEXT NOT NULL, " +
                    "PRIMARY KEY(`id`))"
        )
    }
}

val MIGRATION_25_26 = object : Migration(25, 26) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Every column added in this step is nullable TEXT with no default, so existing
        // transactions and soccer bets read NULL for these uuids.
        db.execSQL(
            "ALTER TABLE transactions ADD COLUMN `requestUuid` TEXT"
        )
        db.execSQL(
            "ALTER TABLE checkouts_soccer_bets ADD COLUMN `betTransactionUuid` TEXT"
        )
        db.execSQL(
            "ALTER TABLE checkouts_soccer_bets ADD COLUMN `winTransactionUuid` TEXT"
        )
        db.execSQL(
            "ALTER TABLE checkouts_soccer_bets ADD COLUMN `cashOutTransactionUuid` TEXT"
        )
        db.execSQL(
            "ALTER TABLE checkouts_soccer_bets ADD COLUMN `refundTransactionUuid` TEXT"
        )
    }
}

/*Purge*/
val MIGRATION_26_27 = object : Migration(26, 27) {
    // Deletes every row from fifteen tables without touching any schema; each named table must
    // exist, since DELETE on a missing table raises an error. checkouts_soccer is emptied before
    // checkouts_soccer_bets, so with foreign key enforcement on the cascade already clears the
    // bets, and the explicit delete empties them when enforcement is off.
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("DELETE FROM banners_v2")
        db.execSQL("DELETE FROM checkouts")
        db.execSQL("DELETE FROM checkouts_soccer")
        db.execSQL("DELETE FROM checkouts_soccer_bets")
        db.execSQL("DELETE FROM contacts")
        db.execSQL("DELETE FROM keno_transactions_details")
        db.execSQL("DELETE FROM locations")
        db.execSQL("DELETE FROM lotteries")
        db.execSQL("DELETE FROM lottery_results")
        db.execSQL("DELETE FROM notifications")
        db.execSQL("DELETE FROM paper_sale_transactions")
        db.execSQL("DELETE FROM roulette_transactions_details")
        db.execSQL("DELETE FROM soccer_cart")
        db.execSQL("DELETE FROM soccer_pending_ticket")
        db.execSQL("DELETE FROM transactions")
    }
}

val MIGRATION_27_28 = object : Migration(27, 28) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Clearing the bets first means no bet stored before this step is left with a NULL
        // updatedOdd; the parent soccer checkouts keep their rows.
        db.execSQL("DELETE FROM checkouts_soccer_bets")

        db.execSQL("ALTER TABLE checkouts_soccer_bets " +
                "ADD COLUMN `updatedOdd` INTEGER")
    }
}

val MIGRATION_28_29 = object : Migration(28, 29) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Adds a nullable eventfeatured column to soccer checkouts, so existing ones read NULL,
        // before creating the three combo tables.
        db.execSQL(
            "ALTER TABLE checkouts_soccer " +
                    "ADD COLUMN `eventfeatured` INTEGER"
        )

        // soccer_combo_bet_items uses the same nullable INTEGER id key as soccer_cart, so a NULL
        // id on insert becomes a new rowid; unlike the cart, reason, active and market are NOT
        // NULL here, while the checkout_ columns stay nullable.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `soccer_combo_bet_items` (" +
                    "`id` INTEGER, " +
                    "`betId` INTEGER NOT NULL, " +
                    "`fixtureId` INTEGER NOT NULL, " +
                    "`uuid` TEXT NOT NULL, " +
                    "`receiptNote` TEXT NOT NULL, " +
                    "`teamHome` TEXT NOT NULL, " +
                    "`teamAway` TEXT NOT NULL, " +
                    "`multiplier` INTEGER NOT NULL, " +
                    "`isInCombo` INTEGER NOT NULL, " +
                    "`reason` TEXT NOT NULL, " +
                    "`active` INTEGER NOT NULL, " +
                    "`market` TEXT NOT NULL, " +
                    "`groupTitle` TEXT NOT NULL, " +
                    "`checkout_reason` TEXT, " +
                    "`checkout_betStatus` TEXT, " +
                    "`checkout_checkoutId` INTEGER, " +
                    "`checkout_checkoutStatus` TEXT, " +
                    "`checkout_updatedOdd` INTEGER, " +
                    "PRIMARY KEY(`id`))"
        )

        // checkouts_soccer_combo is created before checkouts_soccer_combo_bets because the bets'
        // foreign key refers to it. betsInCombo, betsToWin, odd and prize are NOT NULL, while the
        // transaction uuids and cash-out figures may be NULL; 38→39, 39→40 and 40→41 add refund
        // and insurance columns.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `checkouts_soccer_combo` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`amount` INTEGER NOT NULL, " +
                    "`betTransactionId` INTEGER, " +
                    "`betsInCombo` INTEGER NOT NULL, " +
                    "`betsToWin` INTEGER NOT NULL, " +
                    "`cashOutAmount` INTEGER, " +
                    "`cashOutMultiplier` INTEGER, " +
                    "`cashOutStatus` TEXT NOT NULL, " +
                    "`cashOutTransactionUuid` TEXT, " +
                    "`cashedOutAmount` INTEGER, " +
                    "`odd` INTEGER NOT NULL, " +
                    "`prize` INTEGER NOT NULL, " +
                    "`refundTransactionUuid` TEXT, " +
                    "`status` TEXT NOT NULL, " +
                    "`winTransactionUuid` TEXT, " +
                    "`created` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`))"
        )

        // Each combo bet names its checkout by checkoutId; with foreign key enforcement on,
        // deleting a combo checkout removes its bets. The event columns sit flattened in the bet
        // row rather than in a table of their own.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `checkouts_soccer_combo_bets` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`checkoutId` INTEGER NOT NULL, " +
                    "`odd` INTEGER NOT NULL, " +
                    "`updatedOdd` INTEGER, " +
                    "`playerId` TEXT, " +
                    "`playerName` TEXT, " +
                    "`awayScore` INTEGER, " +
                    "`homeScore` INTEGER, " +
                    "`margin` INTEGER, " +
                    "`market` TEXT NOT NULL, " +
                    "`outcome` TEXT, " +
                    "`total` REAL, " +
                    "`status` TEXT NOT NULL, " +
                    "`eventevent_info_id` INTEGER NOT NULL, " +
                    "`eventleague` TEXT NOT NULL, " +
                    "`eventminute` INTEGER, " +
                    "`eventsecond` INTEGER, " +
                    "`eventstart` INTEGER NOT NULL, " +
                    "`eventstatus` TEXT NOT NULL, " +
                    "`eventsport` TEXT, " +
                    "`eventperiod` TEXT, " +
                    "`eventparticipants` TEXT NOT NULL, " +
                    "`eventcurrentScore` TEXT, " +
                    "PRIMARY KEY(`id`), FOREIGN KEY(`checkoutId`) REFERENCES `checkouts_soccer_combo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
        )
    }
}

val MIGRATION_29_30 = object : Migration(29, 30) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // bigsix_transactions_details has the same five columns and referenceId key as
        // roulette_transactions_details; 44→45 adds a nullable currency.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `bigsix_transactions_details` (" +
                    "`referenceId` TEXT NOT NULL, " +
                    "`created` INTEGER NOT NULL, " +
                    "`prize` INTEGER NOT NULL, " +
                    "`amount` INTEGER NOT NULL, " +
                    "`tables` TEXT NOT NULL, " +
                    "PRIMARY KEY(`referenceId`))"
        )

        // soccer_booster_cart follows soccer_cart but has defaultAmount in place of amount and no
        // uuid or checkout_ columns; its nullable INTEGER id key is a rowid alias in the same way,
        // and 39→40 adds sport and odd columns to it.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `soccer_booster_cart` (" +
                    "`id` INTEGER, " +
                    "`fixtureId` INTEGER NOT NULL, " +
                    "`title` TEXT, " +
                    "`cartTitle` TEXT NOT NULL, " +
                    "`multiplier` INTEGER NOT NULL, " +
                    "`groupTitle` TEXT NOT NULL, " +
                    "`teamHome` TEXT NOT NULL, " +
                    "`teamAway` TEXT NOT NULL, " +
                    "`matchDate` INTEGER NOT NULL, " +
                    "`defaultAmount` INTEGER NOT NULL, " +
                    "`version` INTEGER NOT NULL, " +
                    "`odd_id` INTEGER NOT NULL, " +
                    "`odd_playerId` TEXT, " +
                    "`odd_awayScore` INTEGER, " +
                    "`odd_homeScore` INTEGER, " +
                    "`odd_margin` INTEGER, " +
                    "`odd_market` TEXT NOT NULL, " +
                    "`odd_outcome` TEXT, " +
                    "`odd_total` INTEGER, " +
                    "`odd_playerName` TEXT, " +
                    "`odd_valueOfOdd` INTEGER NOT NULL, " +
                    "`odd_active` INTEGER, " +
                    "PRIMARY KEY(`id`))"
        )
    }
}

/**
 * checkouts_soccer_booster is created before checkouts_booster_soccer_bets so the bets' foreign
 * key, which with enforcement on cascades a checkout's deletion to its bets, has its parent. Each
 * booster bet carries the flattened event plus lottery_booster columns, of which draw, number and
 * lottery_boosterlotteryM1 to M3 are NOT NULL and the three betResult columns may be NULL.
 */
val MIGRATION_30_31 = object : Migration(30, 31) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Both booster cart tables use the nullable rowid-alias id key; the number table carries
        // an eventId, while the checkout-info table instead has a uuid, a drawId and the nullable
        // checkout_ columns.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `soccer_booster_number_bets_cart` (" +
                    "`id` INTEGER, " +
                    "`betId` INTEGER NOT NULL, " +
                    "`number` TEXT NOT NULL, " +
                    "`amount` INTEGER NOT NULL, " +
                    "`active` INTEGER NOT NULL, " +
                    "`eventId` INTEGER NOT NULL, " +
                    "`version` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`))"
        )

        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `soccer_booster_checkout_info_bets_cart` (" +
                    "`id` INTEGER, " +
                    "`betId` INTEGER NOT NULL, " +
                    "`uuid` TEXT NOT NULL, " +
                    "`number` TEXT NOT NULL, " +
                    "`amount` INTEGER NOT NULL, " +
                    "`active` INTEGER NOT NULL, " +
                    "`version` INTEGER NOT NULL, " +
                    "`drawId` INTEGER NOT NULL, " +
                    "`checkout_reason` TEXT, " +
                    "`checkout_betStatus` TEXT, " +
                    "`checkout_checkoutId` INTEGER, " +
                    "`checkout_checkoutStatus` TEXT, " +
                    "`checkout_updatedOdd` INTEGER, " +
                    "PRIMARY KEY(`id`))"
        )

        // state is nullable with no default, so existing lotteries read NULL for it.
        db.execSQL("ALTER TABLE lotteries ADD COLUMN `state` TEXT")

        // Soccer checkout table
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `checkouts_soccer_booster` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`betTransactionId` INTEGER, " +
                    "`amount` INTEGER NOT NULL, " +
                    "`prize` INTEGER, " +
                    "`created` INTEGER NOT NULL, " +
                    "`status` TEXT NOT NULL, " +
                    "`acceptOddsChanges` INTEGER, " +
                    "`betTransactionUuid` TEXT, " +
                    "`winTransactionUuid` TEXT, " +
                    "PRIMARY KEY(`id`))"
        )

        // Soccer bet table
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `checkouts_booster_soccer_bets` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`checkoutId` INTEGER NOT NULL, " +
                    "`playerId` TEXT, " +
                    "`playerName` TEXT, " +
                    "`awayScore` INTEGER, " +
                    "`homeScore` INTEGER, " +
                    "`margin` INTEGER, " +
                    "`market` TEXT NOT NULL, " +
                    "`outcome` TEXT, " +
                    "`total` REAL, " +
                    "`odd` INTEGER NOT NULL, " +
                    "`updatedOdd` INTEGER, " +
                    "`prize` INTEGER, " +
                    "`status` TEXT NOT NULL, " +
                    "`cashOutTransactionUuid` TEXT, " +
                    "`refundTransactionUuid` TEXT, " +
                    "`amount` INTEGER NOT NULL, " +
                    "`cashOutAmount` INTEGER, " +
                    "`cashOutMultiplier` INTEGER, " +
                    "`cashOutStatus` TEXT, " +
                    "`cashedOutAmount` INTEGER, " +
                    "`created` INTEGER NOT NULL, " +
                    "`eventevent_info_id` INTEGER NOT NULL, " +
                    "`eventleague` TEXT NOT NULL, " +
                    "`eventodds` TEXT NOT NULL, " +
                    "`eventminute` INTEGER, " +
                    "`eventsecond` INTEGER, " +
                    "`eventstart` INTEGER NOT NULL, " +
                    "`eventstatus` TEXT NOT NULL, " +
                    "`eventsport` TEXT, " +
                    "`eventperiod` TEXT, " +
                    "`eventinplayOddsAvailable` INTEGER NOT NULL, " +
                    "`eventupdateCount` INTEGER NOT NULL, " +
                    "`eventfeatured` INTEGER, " +
                    "`eventparticipants` TEXT NOT NULL, " +
                    "`eventcurrentScore` TEXT, " +
                    "`lottery_boosterdraw` TEXT NOT NULL, " +
                    "`lottery_boosternumber` TEXT NOT NULL, " +
                    "`lottery_boosterlotteryM1` INTEGER NOT NULL, " +
                    "`lottery_boosterlotteryM2` INTEGER NOT NULL, " +
                    "`lottery_boosterlotteryM3` INTEGER NOT NULL, " +
                    "`lottery_boosterbetResult1` TEXT, " +
                    "`lottery_boosterbetResult2` TEXT, " +
                    "`lottery_boosterbetResult3` TEXT, " +
                    "PRIMARY KEY(`id`), FOREIGN KEY(`checkoutId`) REFERENCES `checkouts_soccer_booster`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
        )
    }
}

val MIGRATION_31_32 = object : Migration(31, 32) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // dbSoloBetId is declared INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it on
        // insert and never reuses a value, even after the row with the highest one is deleted;
        // betId may be NULL.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `checkouts_tiraj_mix_solo_bets` (" +
                "`dbSoloBetId` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "`betId` INTEGER, " +
                "`betNumbers` TEXT NOT NULL, " +
                "`drawId` INTEGER NOT NULL, " +
                "`drawDate` TEXT NOT NULL, " +
                "`lottery` TEXT NOT NULL)"
        )
        // The mix bets table has its own AUTOINCREMENT key, so the nullable id and checkoutDbId
        // columns may repeat or be NULL without conflict.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `checkouts_tiraj_mix_bets` (" +
                "`dbCheckoutBetId` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "`id` INTEGER, " +
                "`checkoutDbId` INTEGER, " +
                "`amount` INTEGER NOT NULL, " +
                "`game` TEXT NOT NULL, " +
                "`multipliers` TEXT, " +
                "`prize` INTEGER)"
        )
        // checkouts_tiraj_mix is keyed by checkoutId; betTransactionId, winTransactionId and prize
        // may be NULL, status may not.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `checkouts_tiraj_mix` (" +
                "`checkoutId` INTEGER NOT NULL, " +
                "`amount` INTEGER NOT NULL, " +
                "`betTransactionId` INTEGER, " +
                "`winTransactionId` INTEGER, " +
                "`created` INTEGER NOT NULL, " +
                "`prize` INTEGER, " +
                "`status` TEXT NOT NULL, " +
                "PRIMARY KEY(`checkoutId`))"
        )
    }
}

val MIGRATION_32_33 = object : Migration(32, 33) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // result is nullable TEXT; combo bets stored earlier read NULL for it.
        db.execSQL(
            "ALTER TABLE checkouts_soccer_combo_bets " +
                    "ADD COLUMN `result` TEXT"
        )
    }
}

val MIGRATION_33_34 = object : Migration(33, 34) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // crash_transactions_details is created first because crash_transactions_detail_bets has a
        // foreign key to its id with ON DELETE CASCADE; 43→44 adds a currency column to this
        // parent.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `crash_transactions_details` (" +
                "`id` INTEGER NOT NULL, " +
                "`amount` INTEGER NOT NULL, " +
                "`prize` INTEGER, " +
                "`created` INTEGER NOT NULL, " +
                "PRIMARY KEY(`id`))"
        )

        // betId is a nullable INTEGER sole primary key, so a NULL betId on insert gets a new
        // rowid; multiplier, crashMultiplier, autoCashOut and prize may all be NULL.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `crash_transactions_detail_bets` (" +
                "`betId` INTEGER, " +
                "`checkoutId` INTEGER NOT NULL, " +
                "`multiplier` INTEGER, " +
                "`crashMultiplier` INTEGER, " +
                "`autoCashOut` INTEGER, " +
                "`amount` INTEGER NOT NULL, " +
                "`prize` INTEGER, " +
                "PRIMARY KEY(`betId`), FOREIGN KEY(`checkoutId`) REFERENCES `crash_transactions_details`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
        )
    }
}

val MIGRATION_34_35 = object : Migration(34, 35) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Both currency columns are nullable, so existing transactions read NULL for
        // amount_currency and balance_currency while their numeric amount_ and balance_ values
        // stay unchanged.
        db.execSQL(
            "ALTER TABLE transactions " +
                "ADD COLUMN `amount_currency` TEXT"
        )
        db.execSQL(
            "ALTER TABLE transactions " +
                "ADD COLUMN `balance_currency` TEXT"
        )
    }
}

val MIGRATION_35_36 = object : Migration(35, 36) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // slots_transactions_details is keyed by id; symbols and spins are each stored as a single
        // TEXT value, and prize is the only nullable column.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `slots_transactions_details` (" +
                "`id` INTEGER NOT NULL, " +
                "`symbolsImageUrl` TEXT NOT NULL, " +
                "`gameType` TEXT NOT NULL, " +
                "`currency` TEXT NOT NULL, " +
                "`wager` INTEGER NOT NULL, " +
                "`prize` INTEGER, " +
                "`created` INTEGER NOT NULL, " +
                "`symbols` TEXT NOT NULL, " +
                "`spins` TEXT NOT NULL, " +
                "PRIMARY KEY(`id`))"
        )
    }
}

val MIGRATION_36_37 = object : Migration(36, 37) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Empties the slots, roulette and keno detail tables without altering them; each table
        // must exist or DELETE raises an error.
        db.execSQL("DELETE FROM 'slots_transactions_details'")
        db.execSQL("DELETE FROM 'roulette_transactions_details'")
        db.execSQL("DELETE FROM 'keno_transactions_details'")
    }
}

val MIGRATION_37_38 = object : Migration(37, 38) {
    override fun migrate(db: SupportSQLiteDatabase) {

        // checkouts_tiraj_plus has the columns and checkoutId key of checkouts_tiraj_mix plus a
        // nullable currency.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `checkouts_tiraj_plus` (" +
                "`checkoutId` INTEGER NOT NULL, " +
                "`amount` INTEGER NOT NULL, " +
                "`betTransactionId` INTEGER, " +
                "`winTransactionId` INTEGER, " +
                "`created` INTEGER NOT NULL, " +
                "`prize` INTEGER, " +
                "`currency` TEXT, " +
                "`status` TEXT NOT NULL, " +
                "PRIMARY KEY(`checkoutId`))"
        )

        // checkouts_tiraj_plus_bets keeps the AUTOINCREMENT key and columns of
        // checkouts_tiraj_mix_bets and adds betNumbers, draw1 and draw2 as NOT NULL TEXT; the
        // table is new, so these need no default.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `checkouts_tiraj_plus_bets` (" +
                "`dbCheckoutBetId` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "`id` INTEGER, " +
                "`checkoutDbId` INTEGER, " +
                "`amount` INTEGER NOT NULL, " +
                "`game` TEXT NOT NULL, " +
                "`multipliers` TEXT, " +
                "`prize` INTEGER, " +
                "`betNumbers` TEXT NOT NULL, " +
                "`draw1` TEXT NOT NULL, " +
                "`draw2` TEXT NOT NULL)"
        )
    }
}

val MIGRATION_38_39 = object : Migration(38, 39) {
    override fun migrate(db: SupportSQLiteDatabase) {

        // All six columns added to combo checkouts are nullable with no default, so existing combo
        // checkouts read NULL for each.
        db.execSQL(
            "ALTER TABLE checkouts_soccer_combo ADD COLUMN `optionId` TEXT"
        )

        db.execSQL(
            "ALTER TABLE checkouts_soccer_combo ADD COLUMN `combo_insurance_id` INTEGER"
        )

        db.execSQL(
            "ALTER TABLE checkouts_soccer_combo ADD COLUMN `refundAvailable` INTEGER"
        )

        db.execSQL(
            "ALTER TABLE checkouts_soccer_combo ADD COLUMN `refundReason` TEXT"
        )

        db.execSQL(
            "ALTER TABLE checkouts_soccer_combo ADD COLUMN `refundAmount` INTEGER"
        )

        db.execSQL(
            "ALTER TABLE checkouts_soccer_combo ADD COLUMN `refundFactor` INTEGER"
        )
    }
}

val MIGRATION_39_40 = object : Migration(39, 40) {
    override fun migrate(db: SupportSQLiteDatabase) {

        // Adds insurancePrice to combo checkouts and brings sport, handicap and odd ordering
        // columns to both carts, the combo items and the three soccer bet tables.
        db.execSQL(
            "ALTER TABLE checkouts_soccer_combo ADD COLUMN `insurancePrice` INTEGER"
        )

        // The DEFAULT fills sport with 'soccer' for every existing cart row and for later inserts
        // that omit it; the odd_ columns that follow have no default and read NULL on existing
        // rows.
        db.execSQL(
            "ALTER TABLE soccer_cart ADD COLUMN `sport` TEXT DEFAULT 'soccer'"
        )

        db.execSQL(
            "ALTER TABLE soccer_cart ADD COLUMN `odd_handicap` INTEGER"
        )

        db.execSQL(
            "ALTER TABLE soccer_cart ADD COLUMN `odd_mainLine` INTEGER"
        )

        db.execSQL(
            "ALTER TABLE soccer_cart ADD COLUMN `odd_order` INTEGER"
        )

        db.execSQL(
            "ALTER TABLE soccer_booster_cart ADD COLUMN `sport` TEXT DEFAULT 'soccer'"
        )

        db.execSQL(
            "ALTER TABLE soccer_booster_cart ADD COLUMN `odd_handicap` INTEGER"
        )

        db.execSQL(
            "ALTER TABLE soccer_booster_cart ADD COLUMN `odd_mainLine` INTEGER"
        )

        db.execSQL(
            "ALTER TABLE soccer_booster_cart ADD COLUMN `odd_order` INTEGER"
        )

        // soccer_combo_bet_items gains only sport, with the same 'soccer' default.
        db.execSQL(
            "ALTER TABLE soccer_combo_bet_items ADD COLUMN `sport` TEXT DEFAULT 'soccer'"
        )

        // handicap is added as nullable INTEGER to each of the three soccer bet tables, so
        // existing bets read NULL.
        db.execSQL(
            "ALTER TABLE checkouts_soccer_bets ADD COLUMN `handicap` INTEGER"
        )

        db.execSQL(
            "ALTER TABLE checkouts_soccer_combo_bets ADD COLUMN `handicap` INTEGER"
        )

        db.execSQL(
            "ALTER TABLE checkouts_booster_soccer_bets ADD COLUMN `handicap` INTEGER"
        )
    }
}

val MIGRATION_40_41 = object : Migration(40, 41) {
    override fun migrate(db: SupportSQLiteDatabase) {

        // insurance_refund_factor is nullable, so existing combo checkouts read NULL for it.
        db.execSQL(
            "ALTER TABLE checkouts_soccer_combo ADD COLUMN `insurance_refund_factor` INTEGER"
        )

        // hilo_transactions_details is keyed by the TEXT transactionId, not the INTEGER id, so two
        // rows may share an id; prize, playingCard and previousCard may be NULL.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `hilo_transactions_details` (" +
                "`transactionId` TEXT NOT NULL, " +
                "`id` INTEGER NOT NULL, " +
                "`wager` INTEGER NOT NULL, " +
                "`prize` INTEGER, " +
                "`created` INTEGER NOT NULL, " +
                "`key` TEXT NOT NULL, " +
                "`odd` INTEGER NOT NULL," +
                "`playingCard` TEXT, " +
                "`previousCard` TEXT, " +
                "PRIMARY KEY(`transactionId`))"
        )
    }
}

val MIGRATION_41_42 = object : Migration(41, 42) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // eventlocation is added as nullable TEXT to the soccer checkout and to both bet tables
        // that hold flattened event columns, so existing rows read NULL.
        db.execSQL(
            "ALTER TABLE checkouts_soccer ADD COLUMN `eventlocation` TEXT"
        )

        db.execSQL(
            "ALTER TABLE checkouts_soccer_combo_bets ADD COLUMN `eventlocation` TEXT"
        )

        db.execSQL(
            "ALTER TABLE checkouts_booster_soccer_bets ADD COLUMN `eventlocation` TEXT"
        )
    }
}

val MIGRATION_42_43 = object : Migration(42, 43) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Adds nullable nickname columns for both parties to transactions and to
        // paper_sale_transactions; existing rows read NULL for all four.
        db.execSQL(
            "ALTER TABLE transactions ADD COLUMN `to_nickname` TEXT"
        )

        db.execSQL(
            "ALTER TABLE transactions ADD COLUMN `from_nickname` TEXT"
        )

        db.execSQL(
            "ALTER TABLE paper_sale_transactions ADD COLUMN `to_nickname` TEXT"
        )

        db.execSQL(
            "ALTER TABLE paper_sale_transactions ADD COLUMN `from_nickname` TEXT"
        )
    }
}

val MIGRATION_43_44 = object : Migration(43, 44) {
    override fun migrate(db: SupportSQLiteDatabase) {

        // diceroll_transactions_details is keyed by the TEXT referenceId; multiplier is its only
        // nullable column.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `diceroll_transactions_details` (" +
                "`referenceId` TEXT NOT NULL, " +
                "`id` INTEGER NOT NULL, " +
                "`created` INTEGER NOT NULL, " +
                "`betSymbol` TEXT NOT NULL, " +
                "`resultSymbols` TEXT NOT NULL, " +
                "`prize` INTEGER NOT NULL, " +
                "`wager` INTEGER NOT NULL, " +
                "`multiplier` INTEGER, " +
                "`currency` TEXT NOT NULL, " +
                "`gameId` TEXT NOT NULL, " +
                "PRIMARY KEY(`referenceId`))"
        )

        // Crash details gain a nullable currency, so existing rows read NULL.
        db.execSQL(
            "ALTER TABLE crash_transactions_details ADD COLUMN `currency` TEXT"
        )
    }
}

val MIGRATION_44_45 = object : Migration(44, 45) {
    override fun migrate(db: SupportSQLiteDatabase) {

        // bigsix details gain a nullable currency, so existing rows read NULL.
        db.execSQL(
            "ALTER TABLE bigsix_transactions_details ADD COLUMN `currency` TEXT"
        )
    }
}

/**
 * The agents' map and list store their locations again: the table as 1→2 created it (kept by
 * installs that upgraded through every version, absent from those created at 45).
 */
val MIGRATION_45_46 = object : Migration(45, 46) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Reuses the 1→2 statement rather than a copy, so the table created here matches the one
        // upgraded installs already hold; on those installs IF NOT EXISTS turns the call into a
        // no-op that keeps their rows.
        MIGRATION_1_2.migrate(db)
    }
}
