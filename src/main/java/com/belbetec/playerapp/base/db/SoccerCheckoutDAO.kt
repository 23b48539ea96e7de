/*
 * Room DAO that reads soccer checkouts with their bets as SoccerCheckoutWithBets, by period range,
 * by uid or all at once, and saves a checkout with its bets.
 */
package com.belbetec.playerapp.base.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetEntity
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutDetailsEntity
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutWithBets

@Dao
interface SoccerCheckoutDAO {
    /**
     * Both period bounds are inclusive.
     */
    @Transaction
    @Query("SELECT * FROM soccer_checkout WHERE period BETWEEN :from AND :to")
    fun getCheckoutsForPeriod(from: Long, to: Long): List<SoccerCheckoutWithBets>

    @Transaction
    @Query("SELECT * FROM soccer_checkout WHERE uid = :id")
    fun getCheckoutById(id: String): SoccerCheckoutWithBets

    @Transaction
    @Query("SELECT * FROM soccer_checkout")
    fun getCheckouts(): List<SoccerCheckoutWithBets>

    /**
     * One call inserts the checkout and every bet, replacing rows whose primary keys already
     * exist.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveCheckout(checkout: SoccerCheckoutDetailsEntity, bets: List<SoccerCheckoutBetEntity>)

    @Query("DELETE FROM soccer_checkout_bet ")
    fun deleteAll()
}
