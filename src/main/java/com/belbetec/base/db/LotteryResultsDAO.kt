/*
 * Room DAO for LotteryResultEntity rows: inserts replace rows with a clashing key and reads are
 * filtered by lotteryId.
 */
package com.belbetec.base.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belbetec.base.api.model.LotteryResultEntity

@Dao
interface LotteryResultsDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveLottery(vararg lottery: LotteryResultEntity)

    @Query("SELECT * FROM ${TableNames.TABLE_LOTTERY_RESULT} WHERE lotteryId = :lotteryId")
    fun getAllWinningNumbers(lotteryId: Long): List<LotteryResultEntity>

    /**
     * Unlike the read, this deletes the results of every lottery, not just one.
     */
    @Query("DELETE FROM ${TableNames.TABLE_LOTTERY_RESULT}")
    fun deleteAll()
}
