/*
 * Room queries over checkouts_table that split rows into pending and finished by comparing status
 * with AppConstants.PENDING_CHECKOUT, and look single rows up by id or by transactionId.
 */
package com.belbetec.base.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belbetec.base.api.model.CheckoutDetailsResponse

/**
 * Data Access Object
 *
 * Saves and retrieves pending check and past checks
 */
@Dao
interface CheckoutsDAO {
    /**
     * With REPLACE, a bet whose id is already stored overwrites that row, so saving it again
     * updates its status.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveBet(vararg bet: CheckoutDetailsResponse)

    @Query("DELETE FROM checkouts_table")
    fun deleteAll()

    /**
     * The constant is inlined into the SQL text at compile time, and any other status value counts
     * as finished.
     */
    @Query("SELECT * from checkouts_table WHERE status == ${AppConstants.PENDING_CHECKOUT} ORDER BY id DESC")
    fun getAllPendingCheckouts(): List<CheckoutDetailsResponse>

    @Query("SELECT * from checkouts_table WHERE status != ${AppConstants.PENDING_CHECKOUT} ORDER BY id DESC")
    fun getAllFinishedCheckouts(): List<CheckoutDetailsResponse>

    /**
     * Room expands the set into one bound parameter per element.
     */
    @Query("SELECT * from checkouts_table WHERE id IN (:transactionIds)")
    fun getAllTransactions(transactionIds: Set<Long>): List<CheckoutDetailsResponse>

    /**
     * Despite the name, this matches on the row id and returns null when no row has it.
     */
    @Query("SELECT * from checkouts_table WHERE id = :transactionId")
    fun getTransactionByBetId(transactionId: Long): CheckoutDetailsResponse?

    @Query("SELECT * from checkouts_table WHERE transactionId = :transactionId")
    fun getTransactionByWinId(transactionId: Long): CheckoutDetailsResponse?

}
