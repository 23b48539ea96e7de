/*
 * Room access to the PSTransactions table: bulk insert that replaces rows on key conflict, a full
 * synchronous read and a clear-all delete.
 */
package com.belbetec.base.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belbetec.base.api.model.paper.PSTransactionResponse

@Dao
interface PSTransactionsDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveTransactions(vararg transaction: PSTransactionResponse)

    @Query("SELECT * FROM PSTransactions")
    fun getAllTransactions(): List<PSTransactionResponse>

    @Query("DELETE FROM PSTransactions")
    fun deleteAll()
}
