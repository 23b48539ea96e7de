/*
 * Room DAO that reads placed soccer booster checkouts together with their bets as
 * SoccerBoosterCheckoutWithBets. It also saves a checkout and its bets in one insert call.
 */
package com.belbetec.playerapp.base.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterCheckoutBetEntity
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterCheckoutDetailsEntity
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterCheckoutWithBets

@Dao
interface SoccerBoosterCheckoutDAO {
    @Transaction
    @Query("SELECT * FROM soccer_booster_checkout WHERE period BETWEEN :from AND :to")
    fun getCheckoutsForPeriod(from: Long, to: Long): List<SoccerBoosterCheckoutWithBets>

    /**
     * Looks up by the string uid column and returns null when no checkout has that uid.
     */
    @Transaction
    @Query("SELECT * FROM soccer_booster_checkout WHERE uid = :id")
    fun getCheckoutById(id: String): SoccerBoosterCheckoutWithBets?

    @Transaction
    @Query("SELECT * FROM soccer_booster_checkout")
    fun getCheckouts(): List<SoccerBoosterCheckoutWithBets>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveCheckout(checkout: SoccerBoosterCheckoutDetailsEntity, bets: List<SoccerBoosterCheckoutBetEntity>?)

    @Query("DELETE FROM soccer_booster_checkout_bet")
    fun deleteAll()
}
