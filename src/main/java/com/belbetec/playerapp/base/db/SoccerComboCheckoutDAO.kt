/*
 * Room DAO that reads soccer combo checkouts with their bets as SoccerComboCheckoutWithBets, by
 * inclusive period range, by uid or all at once. It saves a checkout with its bets in one insert
 * call.
 */
package com.belbetec.playerapp.base.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.belbetec.playerapp.base.db.entity.SoccerComboCheckoutBetEntity
import com.belbetec.playerapp.base.db.entity.SoccerComboCheckoutDetailsEntity
import com.belbetec.playerapp.base.db.entity.SoccerComboCheckoutWithBets

/**
 * Its reads and its insert declare nullable lists, elements and arguments, so callers must check
 * for null at each level.
 */
@Dao
interface SoccerComboCheckoutDAO {
    @Transaction
    @Query("SELECT * FROM soccer_combo_checkout WHERE period BETWEEN :from AND :to")
    fun getCheckoutsForPeriod(from: Long, to: Long): List<SoccerComboCheckoutWithBets?>?

    @Transaction
    @Query("SELECT * FROM soccer_combo_checkout WHERE uid = :id")
    fun getCheckoutById(id: String): SoccerComboCheckoutWithBets?

    @Transaction
    @Query("SELECT * FROM soccer_combo_checkout")
    fun getCheckouts(): List<SoccerComboCheckoutWithBets?>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveCheckout(checkout: SoccerComboCheckoutDetailsEntity?, bets: List<SoccerComboCheckoutBetEntity?>?)

    @Query("DELETE FROM soccer_combo_checkout_bet ")
    fun deleteAll()
}
