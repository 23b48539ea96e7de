/*
 * Room DAO for soccer_pending_ticket rows. It offers an observed Flow and a one-shot list of the
 * same table, a row count, upserts, and deletes by id or all at once.
 */
package com.belbetec.playerapp.base.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belbetec.playerapp.base.db.entity.SoccerPendingTicket
import kotlinx.coroutines.flow.Flow

@Dao
interface SoccerPendingTicketsDAO {
    /**
     * Declared nullable at every level, so collectors must handle a null flow, null lists and null
     * elements.
     */
    @Query("SELECT * FROM soccer_pending_ticket")
    fun pendingTickets(): Flow<List<SoccerPendingTicket?>?>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addPendingTicket(vararg bet: SoccerPendingTicket?)

    @Query("DELETE FROM soccer_pending_ticket WHERE id = :id")
    fun deletePendingTicket(id: Long)

    @Query("DELETE FROM soccer_pending_ticket")
    fun deleteAll()

    @Query("SELECT * FROM soccer_pending_ticket")
    fun getPendingTickets(): List<SoccerPendingTicket?>?

    @Query("SELECT COUNT(*) FROM soccer_pending_ticket")
    fun pendingTicketsCount(): Int
}
