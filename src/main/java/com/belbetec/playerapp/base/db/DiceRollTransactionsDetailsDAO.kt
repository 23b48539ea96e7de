/*
 * Room access to diceroll_transactions_details. Vararg saves replace rows with a clashing key,
 * rows can be read all together or one at a time by id, and deleteAll clears the table.
 */
package com.belbetec.playerapp.base.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import com.belbetec.playerapp.base.api.model.diceroll.DiceRollTransactionDetailsEntity

@Dao
interface DiceRollTransactionsDetailsDAO {

    @Insert(onConflict = REPLACE)
    fun saveTransaction(vararg transaction: DiceRollTransactionDetailsEntity)

    /**
     * The return type is nullable, so an id with no matching row gives null instead of an entity.
     */
    @Query("SELECT * FROM diceroll_transactions_details WHERE id == :transactionId")
    fun getTransactionById(transactionId: String): DiceRollTransactionDetailsEntity?

    @Query("SELECT * FROM diceroll_transactions_details")
    fun getAll(): List<DiceRollTransactionDetailsEntity>

    @Query("DELETE FROM diceroll_transactions_details")
    fun deleteAll()

}
