/*
 * Room DAO that reads all TransactionEntity rows from transactions, upserts them and clears the
 * table.
 */
package com.belbetec.playerapp.base.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belbetec.playerapp.base.api.model.app.TransactionEntity

@Dao
interface TransactionsDAO {
    @Query("SELECT * FROM transactions")
    fun getAllTransactions(): List<TransactionEntity>

    /**
     * An existing primary key causes the row to be replaced instead of raising a conflict error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveTransactions(vararg transaction: TransactionEntity)

    @Query("DELETE FROM transactions")
    fun deleteAll()
}
