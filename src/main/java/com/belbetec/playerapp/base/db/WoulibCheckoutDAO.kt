/*
 * Room data access for checkout details kept in crash_transactions_details. It reads one checkout
 * by id together with its bets, writes a checkout and its bets in one call, and empties that
 * table.
 */
package com.belbetec.playerapp.base.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.belbetec.playerapp.base.api.model.woulib.WoulibCheckoutDetailsBetEntity
import com.belbetec.playerapp.base.api.model.woulib.WoulibCheckoutDetailsEntity
import com.belbetec.playerapp.base.api.model.woulib.WoulibCheckoutWithBets

@Dao
interface WoulibCheckoutDAO {
    @Transaction
    @Query("SELECT * FROM crash_transactions_details where id=:id")
    fun getCheckoutById(id: Long): WoulibCheckoutWithBets

    // Inserts the checkout together with its bets, replacing existing rows
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveCheckout(checkout: WoulibCheckoutDetailsEntity, bets: List<WoulibCheckoutDetailsBetEntity>)

    /**
     * Clears only crash_transactions_details rows.
     */
    @Query("DELETE FROM crash_transactions_details")
    fun deleteAll()

}
