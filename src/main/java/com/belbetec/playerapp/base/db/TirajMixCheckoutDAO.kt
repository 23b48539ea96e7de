/*
 * Room DAO that reads tiraj mix checkouts joined with their bets as TirajMixCheckoutWithBets, by
 * inclusive period range, by uid or all at once. It saves one checkout with its bets.
 */
package com.belbetec.playerapp.base.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.belbetec.playerapp.base.db.entity.tirajmix.TirajMixCheckoutBetEntity
import com.belbetec.playerapp.base.db.entity.tirajmix.TirajMixCheckoutDetailsEntity
import com.belbetec.playerapp.base.db.entity.tirajmix.TirajMixCheckoutWithBets

@Dao
interface TirajMixCheckoutDAO {
    @Transaction
    @Query("SELECT * FROM tiraj_mix_checkout WHERE period BETWEEN :from AND :to")
    fun getCheckoutsForPeriod(from: Long, to: Long): List<TirajMixCheckoutWithBets>

    /**
     * Returns null when no row has the given uid.
     */
    @Transaction
    @Query("SELECT * FROM tiraj_mix_checkout WHERE uid = :id")
    fun getCheckoutById(id: String): TirajMixCheckoutWithBets?

    @Transaction
    @Query("SELECT * FROM tiraj_mix_checkout")
    fun getCheckouts(): List<TirajMixCheckoutWithBets>

    /**
     * The checkout and its bets go in through one insert call, and REPLACE overwrites rows that
     * share a primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveCheckout(checkout: TirajMixCheckoutDetailsEntity, bets: List<TirajMixCheckoutBetEntity>)

    @Query("DELETE FROM tiraj_mix_checkout_bet ")
    fun deleteAll()
}
