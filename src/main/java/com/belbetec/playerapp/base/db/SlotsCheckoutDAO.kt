/*
 * Room DAO that reads one SlotsCheckoutDetailsEntity by id, upserts one, and clears
 * slots_transactions_details.
 */
package com.belbetec.playerapp.base.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.belbetec.playerapp.base.api.model.slots.SlotsCheckoutDetailsEntity

@Dao
interface SlotsCheckoutDAO {
    /**
     * The read runs inside one transaction, and an id with no matching row yields null.
     */
    @Transaction
    @Query("SELECT * FROM slots_transactions_details WHERE id = :id")
    fun getCheckoutById(id: Long): SlotsCheckoutDetailsEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveCheckout(checkout: SlotsCheckoutDetailsEntity)

    @Query("DELETE FROM slots_transactions_details")
    fun deleteAll()
}
