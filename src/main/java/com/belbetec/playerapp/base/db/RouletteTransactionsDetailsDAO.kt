/*
 * Room DAO that upserts, looks up and clears RouletteTransactionDetailsEntity rows in
 * roulette_transactions_details.
 */
package com.belbetec.playerapp.base.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belbetec.playerapp.base.api.model.roulette.RouletteTransactionDetailsEntity

@Dao
interface RouletteTransactionsDetailsDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveTransaction(vararg transaction: RouletteTransactionDetailsEntity)

    /**
     * Matches on referenceId, not on a primary key. A null argument makes the SQL comparison with
     * NULL false, so the result is null.
     */
    @Query("SELECT * FROM roulette_transactions_details WHERE referenceId = :transactionId")
    fun getTransactionsById(transactionId: String?):RouletteTransactionDetailsEntity?

    @Query("DELETE FROM roulette_transactions_details")
    fun deleteAll()
}
