/*
 * Room DAO for the soccer_booster_bet cart table. It offers both an observed Flow and a one-shot
 * list, upserts, and deletes by id, by id list or all at once.
 */
package com.belbetec.playerapp.base.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterBetEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SoccerBoosterCartDAO {
    @Query("SELECT * FROM soccer_booster_bet")
    fun getBets(): Flow<List<SoccerBoosterBetEntity>>

    /**
     * Blocking snapshot of the same rows that getBets streams, for callers that need the current
     * list once.
     */
    @Query("SELECT * FROM soccer_booster_bet")
    fun getBetsNow(): List<SoccerBoosterBetEntity>


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveBet(vararg bet: SoccerBoosterBetEntity?): List<Long?>

    /**
     * Runs the same statement as deleteBet below.
     */
    @Query("DELETE FROM soccer_booster_bet WHERE id = :betId")
    suspend fun deleteBetWithBetId(betId: Long)

    @Query("DELETE FROM soccer_booster_bet WHERE id IN (:ids)")
    fun deleteBets(ids: List<Long>)

    @Query("DELETE FROM soccer_booster_bet WHERE id = :id")
    suspend fun deleteBet(id: Long)

    @Query("DELETE FROM soccer_booster_bet")
    fun deleteAll()
}
