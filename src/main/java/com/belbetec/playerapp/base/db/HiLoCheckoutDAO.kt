/*
 * Room access to hilo_transactions_details. Checkouts are saved one at a time, replacing rows with
 * a clashing key, and the table can be cleared.
 */
package com.belbetec.playerapp.base.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import com.belbetec.playerapp.base.api.model.hilo.HiLoBetEntity

@Dao
interface HiLoCheckoutDAO {

    @Insert(onConflict = REPLACE)
    fun saveCheckout(checkout: HiLoBetEntity)

    /**
     * Looks up a row by transactionId and returns null when none matches.
     */
    @Query("SELECT * FROM hilo_transactions_details WHERE transactionId == :transactionId")
    fun getCheckoutById(transactionId: String): HiLoBetEntity?

    @Query("DELETE FROM hilo_transactions_details ")
    fun deleteAll()

}
