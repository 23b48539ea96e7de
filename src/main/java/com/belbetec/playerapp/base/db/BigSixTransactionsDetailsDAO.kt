/*
 * Room access to bigsix_transactions_details. Vararg saves replace rows with a clashing primary
 * key, rows can be read all at once or by referenceId, and deleteAll clears the table.
 */
package com.belbetec.playerapp.base.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import com.belbetec.playerapp.base.api.model.bigsix.BigSixTransactionDetailsEntity

@Dao
interface BigSixTransactionsDetailsDAO {

    @Insert(onConflict = REPLACE)
    fun saveTransaction(vararg transaction: BigSixTransactionDetailsEntity)

    /**
     * The return type is a single entity, so only one row is mapped even if several share this
     * referenceId.
     */
    @Query("SELECT * FROM bigsix_transactions_details WHERE referenceId == :transactionId")
    fun getTransactionsById(transactionId: String): BigSixTransactionDetailsEntity

    @Query("SELECT * FROM bigsix_transactions_details")
    fun getAll(): List<BigSixTransactionDetailsEntity>

    @Query("DELETE FROM bigsix_transactions_details")
    fun deleteAll()

}
