/*
 * Room DAO that reads, upserts and clears the paper_sale_transactions rows of
 * PSTransactionResponse.
 */
package com.belbetec.playerapp.base.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belbetec.playerapp.base.api.model.paper.PSTransactionResponse

@Dao
interface PSTransactionsDAO {
    @Query("SELECT * FROM paper_sale_transactions")
    fun getAllTransactions(): List<PSTransactionResponse>

    /**
     * A row whose primary key already exists is replaced instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveTransactions(vararg transaction: PSTransactionResponse)

    @Query("DELETE FROM paper_sale_transactions")
    fun deleteAll()
}
