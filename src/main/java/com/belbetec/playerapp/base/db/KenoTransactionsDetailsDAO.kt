/*
 * Room access to keno_transactions_details. Saves replace rows with a clashing key, reads return
 * all rows or those for one referenceId, and deleteAll clears the table.
 */
package com.belbetec.playerapp.base.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import com.belbetec.playerapp.base.api.model.keno.KenoTransactionDetailsEntity

@Dao
interface KenoTransactionsDetailsDAO {

    @Insert(onConflict = REPLACE)
    fun saveTransaction(vararg transaction: KenoTransactionDetailsEntity)

    /**
     * Returns every row with this referenceId, or an empty list when none match.
     */
    @Query("SELECT * FROM keno_transactions_details WHERE referenceId == :transactionId")
    fun getTransactionsById(transactionId: String): List<KenoTransactionDetailsEntity>

    @Query("SELECT * FROM keno_transactions_details")
    fun getAll(): List<KenoTransactionDetailsEntity>

    @Query("DELETE FROM keno_transactions_details")
    fun deleteAll()

}
