/*
 * Room DAO for the soccer_bet cart table. It streams bets as a Flow, upserts them and returns
 * their row ids, and deletes by id, by id list, by flags or all at once.
 */
package com.belbetec.playerapp.base.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belbetec.playerapp.base.db.entity.SoccerBetEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SoccerSoloCartDAO {
    @Query("SELECT * FROM soccer_bet")
    fun getBets(): Flow<List<SoccerBetEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveBet(vararg bet: SoccerBetEntity?): List<Long>

    @Query("DELETE FROM soccer_bet WHERE id = :betId")
    suspend fun deleteBetWithBetId(betId: Long)

    @Query("DELETE FROM soccer_bet WHERE id IN (:ids)")
    fun deleteBets(ids: List<Long>)

    @Query("DELETE FROM soccer_bet WHERE id = :id")
    suspend fun deleteBet(id: Long)

    @Query("DELETE FROM soccer_bet")
    fun deleteAll()

    @Query("DELETE FROM soccer_bet WHERE isCheckoutable = 0")
    fun clearNonCheckoutableBets()

    /**
     * Narrower than clearNonCheckoutableBets: only rows with isCheckoutable 0 and isAccepted 1 are
     * deleted, so a non-checkoutable bet that is not yet accepted stays.
     */
    @Query("DELETE FROM soccer_bet WHERE isCheckoutable = 0 AND isAccepted = 1")
    fun clearAcceptedBets()
}
