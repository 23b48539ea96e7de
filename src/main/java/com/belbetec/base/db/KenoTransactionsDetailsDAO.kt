/*
 * Room DAO for Keno transaction detail rows: inserts replace rows with a clashing key, reads
 * return all rows or those matching a transactionId, and deleteAll empties the table.
 */
package com.belbetec.base.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belbetec.base.api.model.keno.KenoTransactionDetailsEntity

@Dao
interface KenoTransactionsDetailsDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveTransaction(vararg transaction: KenoTransactionDetailsEntity)

    @Query("SELECT * FROM ${TableNames.TABLE_KENO_TRANSACTION_DETAILS}")
    fun getAll(): List<KenoTransactionDetailsEntity>

    /**
     * Returns a list, since several rows may share one transactionId.
     */
    @Query("SELECT * FROM ${TableNames.TABLE_KENO_TRANSACTION_DETAILS} WHERE transactionId = :transactionId")
    fun getTransactionsById(transactionId:String): List<KenoTransactionDetailsEntity>

    @Query("DELETE FROM ${TableNames.TABLE_KENO_TRANSACTION_DETAILS}")
    fun deleteAll()
}
