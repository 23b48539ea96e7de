/*
 * Declares the app's Room database. The entity list fixes its tables, the type converters set how
 * non-primitive columns are stored, and each abstract getter hands out a DAO that Room implements.
 * Callers get a DAO for each group of tables from a built PlayerDataBase and run all reads and
 * writes through it. Entities and DAOs come from several packages: shared ones such as
 * PushNotificationEvent, LocationItem and LocationsDAO sit beside the player app's own lottery,
 * soccer and game transaction models.
 */
package com.belbetec.playerapp.base.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.belbetec.base.api.model.LocationItem
import com.belbetec.base.db.LocationsDAO
import com.belbetec.common.api.model.PushNotificationEvent
import com.belbetec.common.db.GeneralRoomConverters
import com.belbetec.playerapp.base.api.model.BannerEntity
import com.belbetec.playerapp.base.api.model.CheckoutDetailsResponse
import com.belbetec.playerapp.base.api.model.LotteryEntity
import com.belbetec.playerapp.base.api.model.LotteryResultEntity
import com.belbetec.playerapp.base.api.model.app.TransactionEntity
import com.belbetec.playerapp.base.api.model.bigsix.BigSixTransactionDetailsEntity
import com.belbetec.playerapp.base.api.model.diceroll.DiceRollTransactionDetailsEntity
import com.belbetec.playerapp.base.api.model.hilo.HiLoBetEntity
import com.belbetec.playerapp.base.api.model.keno.KenoTransactionDetailsEntity
import com.belbetec.playerapp.base.api.model.paper.PSTransactionResponse
import com.belbetec.playerapp.base.api.model.roulette.RouletteTransactionDetailsEntity
import com.belbetec.playerapp.base.api.model.slots.SlotsCheckoutDetailsEntity
import com.belbetec.playerapp.base.api.model.woulib.WoulibCheckoutDetailsBetEntity
import com.belbetec.playerapp.base.api.model.woulib.WoulibCheckoutDetailsEntity
import com.belbetec.playerapp.base.db.entity.SoccerBetEntity
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetEntity
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutDetailsEntity
import com.belbetec.playerapp.base.db.entity.SoccerComboBetItemEntity
import com.belbetec.playerapp.base.db.entity.SoccerComboCheckoutBetEntity
import com.belbetec.playerapp.base.db.entity.SoccerComboCheckoutDetailsEntity
import com.belbetec.playerapp.base.db.entity.SoccerPendingTicket
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterBetEntity
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterCheckoutBetEntity
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterCheckoutDetailsEntity
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterCheckoutInfoBetEntity
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterNumberBetEntity
import com.belbetec.playerapp.base.db.entity.marriageplus.MarriagePlusCheckoutBetEntity
import com.belbetec.playerapp.base.db.entity.marriageplus.MarriagePlusCheckoutDetailsEntity
import com.belbetec.playerapp.base.db.entity.tirajmix.TirajMixCheckoutBetEntity
import com.belbetec.playerapp.base.db.entity.tirajmix.TirajMixCheckoutDetailsEntity
import com.belbetec.playerapp.base.db.entity.tirajmix.TirajMixCheckoutDetailsSoloBetEntity

/**
 * Each listed class becomes a table. When Room opens the file it compares version 46 with the
 * version stored on the device, so changing any entity's columns needs a higher version plus a
 * migration or fallback set where the database is built. With exportSchema false, no schema JSON
 * is written to check such migrations against.
 */
@Database(entities = [
    ContactEntity::class,
    PushNotificationEvent::class,
    CheckoutDetailsResponse::class,
    TransactionEntity::class,
    LotteryEntity::class,
    LotteryResultEntity::class,
    PSTransactionResponse::class,
    KenoTransactionDetailsEntity::class,
    DiceRollTransactionDetailsEntity::class,
    RouletteTransactionDetailsEntity::class,
    BannerEntity::class,
    BigSixTransactionDetailsEntity::class,
    SoccerCheckoutDetailsEntity::class,
    SoccerCheckoutBetEntity::class,
    SoccerBetEntity::class,
    SoccerPendingTicket::class,
    SoccerComboBetItemEntity::class,
    SoccerComboCheckoutBetEntity::class,
    SoccerComboCheckoutDetailsEntity::class,
    SoccerBoosterBetEntity::class,
    SoccerBoosterNumberBetEntity::class,
    SoccerBoosterCheckoutInfoBetEntity::class,
    SoccerBoosterCheckoutDetailsEntity::class,
    SoccerBoosterCheckoutBetEntity::class,
    TirajMixCheckoutBetEntity::class,
    TirajMixCheckoutDetailsSoloBetEntity::class,
    TirajMixCheckoutDetailsEntity::class,
    MarriagePlusCheckoutDetailsEntity::class,
    MarriagePlusCheckoutBetEntity::class,
    WoulibCheckoutDetailsEntity::class,
    WoulibCheckoutDetailsBetEntity::class,
    SlotsCheckoutDetailsEntity::class,
    HiLoBetEntity::class,
    LocationItem::class,
], version = 46, exportSchema = false)
/**
 * Converters from both classes apply to every entity and DAO in this database, so columns can hold
 * types that SQLite lacks.
 */
@TypeConverters(GeneralRoomConverters::class, LotteryBaseRoomConverters::class)
abstract class PlayerDataBase : RoomDatabase() {
    /**
     * Room generates the body of each abstract DAO getter. To expose a new DAO, declare one more
     * abstract method here and add its entity classes to the list above.
     */
    abstract fun contactsDAO(): ContactsDAO
    abstract fun checkoutsDAO(): CheckoutsDAO
    abstract fun lotteryResultDAO(): LotteryResultsDAO
    abstract fun lotteriesDAO(): LotteriesDAO
    abstract fun transactionsDAO(): TransactionsDAO
    abstract fun bannersV2DAO(): BannersV2DAO

    /**
     * These two getters return the interfaces that query the notifications and
     * paper_sale_transactions tables.
     */
    abstract fun notificationsDAO(): NotificationsDAO
    abstract fun paperSaleTransactionsDAO(): PSTransactionsDAO
    /**
     * The soccer getters split the cart into solo, combo, booster-number, booster checkout-info
     * and booster bet tables, each observed and cleared on its own. Pending tickets have their own
     * DAO, and three checkout DAOs keep placed checkouts with their bets.
     */
    abstract fun soccerSoloCartDAO(): SoccerSoloCartDAO
    abstract fun soccerCheckoutDAO(): SoccerCheckoutDAO
    abstract fun soccerComboBetItemsDAO(): SoccerComboBetItemsDAO
    abstract fun soccerPendingTicketsDAO(): SoccerPendingTicketsDAO
    abstract fun soccerComboCheckoutDAO(): SoccerComboCheckoutDAO
    abstract fun soccerBoosterNumbersCartDAO(): SoccerBoosterNumberBetCartDAO
    abstract fun soccerBoosterCheckoutInfoCartDAO(): SoccerBoosterCheckoutInfoBetCartDAO
    abstract fun soccerBoosterCartDAO(): SoccerBoosterCartDAO
    abstract fun soccerBoosterCheckoutDAO(): SoccerBoosterCheckoutDAO

    abstract fun rouletteTransactionsDetailsDAO(): RouletteTransactionsDetailsDAO
    abstract fun slotsCheckoutDAO(): SlotsCheckoutDAO
    abstract fun kenoTransactionsDetailsDAO(): KenoTransactionsDetailsDAO
    /**
     * tirajPlusCheckoutDAO works over the MarriagePlus checkout entities and the
     * marriage_plus_checkout table, not over tables named after tiraj plus.
     */
    abstract fun tirajPlusCheckoutDAO(): TirajPlusCheckoutDAO
    abstract fun tirajMixCheckoutDAO(): TirajMixCheckoutDAO
    abstract fun woulibCheckoutDAO(): WoulibCheckoutDAO
    abstract fun hiloCheckoutDAO(): HiLoCheckoutDAO
    abstract fun bigSixTransactionDetailsDAO(): BigSixTransactionsDetailsDAO
    abstract fun diceRollTransactionsDetailsDAO(): DiceRollTransactionsDetailsDAO
    /**
     * locationsDAO comes from the shared base package, as does the LocationItem entity listed
     * above.
     */
    abstract fun locationsDAO(): LocationsDAO
}
