/*
 * Room DAO that saves LotteryEntity rows, replacing any row with a clashing key, reads them all
 * back and clears the table.
 */
package com.belbetec.base.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belbetec.base.api.model.LotteryEntity

@Dao
interface LotteriesDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveLottery(vararg lottery: LotteryEntity)

    @Query("SELECT * FROM ${TableNames.TABLE_LOTTERY}")
    fun getLotteries(): List<LotteryEntity>

    @Query("DELETE FROM ${TableNames.TABLE_LOTTERY}")
    fun deleteAll()
}
