/*
 * Room DAO for soccer_booster_number_bets_cart rows, each tied to a parent bet through betId. It
 * offers Flow reads and reads per bet, upserts and deletes.
 */
package com.belbetec.playerapp.base.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterNumberBetEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SoccerBoosterNumberBetCartDAO {
    @Query("SELECT * FROM soccer_booster_number_bets_cart")
    fun getBets(): Flow<List<SoccerBoosterNumberBetEntity>>

    @Query("SELECT * FROM soccer_booster_number_bets_cart WHERE betId =:betId")
    fun getBetsForBet(betId: Long): List<SoccerBoosterNumberBetEntity>

    /**
     * Returns one row id for each argument, in argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveBet(vararg bet: SoccerBoosterNumberBetEntity?): List<Long?>

    /**
     * Null entries in betIds match nothing, since IN never matches NULL, and an empty list deletes
     * no rows.
     */
    @Query("DELETE FROM soccer_booster_number_bets_cart WHERE betId IN (:betIds)")
    suspend fun deleteBetsWithBetIds(betIds: List<Long?>)

    @Query("DELETE FROM soccer_booster_number_bets_cart WHERE id IN (:ids)")
    fun deleteBets(ids: List<Long>)

    @Query("DELETE FROM soccer_booster_number_bets_cart WHERE id =:id")
    suspend fun deleteBet(id: Long)

    @Query("DELETE FROM soccer_booster_number_bets_cart")
    fun deleteAll()
}
