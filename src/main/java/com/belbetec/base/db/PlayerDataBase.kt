/*
 * Declares the app's Room database as an abstract RoomDatabase with eleven abstract getters, each
 * returning one data access object.
 */
package com.belbetec.base.db

import androidx.room.RoomDatabase

/**
 * A concrete subclass has to supply every getter body before any of these DAOs can be obtained
 * from an instance.
 */
abstract class PlayerDataBase : RoomDatabase() {
    abstract fun transactionsDAO(): TransactionsDAO

    abstract fun notificationsDAO(): NotificationsDAO

    abstract fun lotteriesDAO(): LotteriesDAO

    abstract fun lotteryResultDAO(): LotteryResultsDAO

    abstract fun paperSaleTransactionsDAO(): PSTransactionsDAO

    abstract fun rouletteTransactionsDetailsDAO(): RouletteTransactionsDetailsDAO

    abstract fun kenoTransactionsDetailsDAO(): KenoTransactionsDetailsDAO

    abstract fun checkoutsDAO(): CheckoutsDAO

    abstract fun contactsDAO(): ContactsDAO

    abstract fun bannersV2DAO(): BannersV2DAO

    abstract fun locationsDAO(): LocationsDAO
}
