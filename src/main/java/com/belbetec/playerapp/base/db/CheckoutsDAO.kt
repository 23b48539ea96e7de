/*
 * Room access to CheckoutDetailsTransactions, which stores checkout responses. They can be looked
 * up by bet id, by win id, by a set of bet ids or by currentStatus. saveBet replaces rows with a
 * matching primary key, and deleteAll clears the table.
 */
package com.belbetec.playerapp.base.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import com.belbetec.playerapp.base.api.model.CheckoutDetailsResponse

@Dao
interface CheckoutsDAO {

    @Insert(onConflict = REPLACE)
    fun saveBet(vararg bet: CheckoutDetailsResponse)

    @Query("SELECT * FROM CheckoutDetailsTransactions WHERE transactionBetId == :transactionId")
    fun getTransactionByBetId(transactionId: Long): CheckoutDetailsResponse

    /**
     * Unlike getTransactionByBetId, this compares the given id with the transactionWin column.
     */
    @Query("SELECT * FROM CheckoutDetailsTransactions WHERE transactionWin == :transactionId")
    fun getTransactionByWinId(transactionId: Long): CheckoutDetailsResponse

    /**
     * currentStatus values 0 and 1 both count as pending here, 2 is returned by
     * getAllFinishedCheckouts, and any other value appears in neither list.
     */
    @Query("SELECT * FROM CheckoutDetailsTransactions WHERE currentStatus == 0 OR currentStatus == 1")
    fun getAllPendingCheckouts(): List<CheckoutDetailsResponse>

    @Query("SELECT * FROM CheckoutDetailsTransactions WHERE currentStatus == 2")
    fun getAllFinishedCheckouts(): List<CheckoutDetailsResponse>

    /**
     * Room binds one parameter per element of the set, so an empty set matches no rows.
     */
    @Query("SELECT * FROM CheckoutDetailsTransactions WHERE transactionBetId IN (:transactionIds)")
    fun getAllTransactions(transactionIds: Set<Long>): List<CheckoutDetailsResponse>

    @Query("DELETE FROM CheckoutDetailsTransactions")
    fun deleteAll()
}
