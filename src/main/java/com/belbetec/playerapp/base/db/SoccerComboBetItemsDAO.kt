/*
 * Room DAO for soccer_combo_bet items. It streams them as a Flow, updates their inCart flag per
 * item or per fixture, and deletes by checkoutability, by id, by id list or all at once.
 */
package com.belbetec.playerapp.base.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belbetec.playerapp.base.db.entity.SoccerComboBetItemEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SoccerComboBetItemsDAO {
    @Query("SELECT * FROM soccer_combo_bet")
    fun comboBetItems(): Flow<List<SoccerComboBetItemEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addComboBetItem(vararg bet: SoccerComboBetItemEntity)

    /**
     * The Boolean is stored as 1 or 0.
     */
    @Query("UPDATE soccer_combo_bet SET inCart = :status WHERE id = :betId")
    fun updateInCartStatus(betId: Long, status: Boolean)

    /**
     * Touches every item of the fixture; for example, fixtureId 7 sets inCart to 0 on all of that
     * fixture's rows but keeps the rows.
     */
    @Query("UPDATE soccer_combo_bet SET inCart = 0 WHERE fixtureId = :fixtureId")
    fun clearInCartStatus(fixtureId: Int)

    @Query("DELETE FROM soccer_combo_bet WHERE isCheckoutable = 0")
    fun clearNonCheckoutableBetItems()

    @Query("DELETE FROM soccer_combo_bet WHERE id = :betId")
    suspend fun deleteComboBetItem(betId: Long)

    @Query("DELETE FROM soccer_combo_bet WHERE id IN (:ids)")
    fun deleteComboBetItems(ids: List<Long>)

    @Query("DELETE FROM soccer_combo_bet")
    fun deleteAll()

}
