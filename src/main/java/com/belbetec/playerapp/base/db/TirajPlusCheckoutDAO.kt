/*
 * Room DAO for tiraj plus checkouts, which are stored in the marriage_plus_checkout table as
 * MarriagePlus entities. It reads them with their bets as MarriagePlusCheckoutWithBets and saves a
 * checkout with its bets.
 */
package com.belbetec.playerapp.base.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.belbetec.playerapp.base.db.entity.marriageplus.MarriagePlusCheckoutBetEntity
import com.belbetec.playerapp.base.db.entity.marriageplus.MarriagePlusCheckoutDetailsEntity
import com.belbetec.playerapp.base.db.entity.marriageplus.MarriagePlusCheckoutWithBets

@Dao
interface TirajPlusCheckoutDAO {
    /**
     * The period range is inclusive, so from 100 to 100 returns only checkouts whose period is
     * exactly 100.
     */
    @Transaction
    @Query("SELECT * FROM marriage_plus_checkout WHERE period BETWEEN :from AND :to")
    fun getCheckoutsForPeriod(from: Long, to: Long): List<MarriagePlusCheckoutWithBets>

    @Transaction
    @Query("SELECT * FROM marriage_plus_checkout WHERE uid = :id")
    fun getCheckoutById(id: String): MarriagePlusCheckoutWithBets?

    @Transaction
    @Query("SELECT * FROM marriage_plus_checkout")
    fun getCheckouts(): List<MarriagePlusCheckoutWithBets>

    /**
     * REPLACE overwrites rows whose primary key already exists instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveCheckout(checkout: MarriagePlusCheckoutDetailsEntity, bets: List<MarriagePlusCheckoutBetEntity>)

    @Query("DELETE FROM marriage_plus_checkout_bet ")
    fun deleteAll()
}
