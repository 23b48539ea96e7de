/*
 * Room DAO for soccer_booster_checkout_info_bet rows, which carry a betId link plus isCheckoutable
 * and isAccepted flags. It supports Flow reads, lookups per bet, upserts and several delete
 * filters.
 */
package com.belbetec.playerapp.base.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterCheckoutInfoBetEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SoccerBoosterCheckoutInfoBetCartDAO {
    @Query("SELECT * FROM soccer_booster_checkout_info_bet")
    fun getBets(): Flow<List<SoccerBoosterCheckoutInfoBetEntity>>

    @Query("SELECT * FROM soccer_booster_checkout_info_bet  WHERE betId =:betId")
    fun getBetsForBet(betId: Long): List<SoccerBoosterCheckoutInfoBetEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveBet( bet:List<SoccerBoosterCheckoutInfoBetEntity?>): List<Long?>

    /**
     * Removes every row attached to a betId, whereas deleteBet removes a single row by its own id.
     */
    @Query("DELETE FROM soccer_booster_checkout_info_bet WHERE betId =:betId")
    suspend fun deleteBetsWithBetId(betId: Long)

    @Query("DELETE FROM soccer_booster_checkout_info_bet WHERE id IN (:ids)")
    fun deleteBets(ids: List<Long>)

    @Query("DELETE FROM soccer_booster_checkout_info_bet WHERE id =:id")
    suspend fun deleteBet(id: Long)

    @Query("DELETE FROM soccer_booster_checkout_info_bet")
    fun deleteAll()

    /**
     * Broader than clearAcceptedBets, because it removes every row with isCheckoutable 0, accepted
     * or not. For example, a row with isCheckoutable 0 and isAccepted 0 is deleted here but
     * survives clearAcceptedBets.
     */
    @Query("DELETE FROM soccer_booster_checkout_info_bet WHERE isCheckoutable = 0")
    fun clearNonCheckoutableBets()

    @Query("DELETE FROM soccer_booster_checkout_info_bet WHERE isCheckoutable = 0 AND isAccepted = 1")
    fun clearAcceptedBets()
}
