/*
 * Room access to the lottery_results table: saveLottery inserts rows and replaces any row whose
 * key clashes, getAllWinningNumbers returns every row for one lotteryId, and deleteAll clears the
 * table.
 */
package com.belbetec.playerapp.base.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belbetec.playerapp.base.api.model.LotteryResultEntity

@Dao
interface LotteryResultsDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveLottery(vararg lottery: LotteryResultEntity)

    @Query("select * from lottery_results where lotteryId = :lotteryId")
    fun getAllWinningNumbers(lotteryId: Long): List<LotteryResultEntity>

    @Query("DELETE from lottery_results")
    fun deleteAll()
}
