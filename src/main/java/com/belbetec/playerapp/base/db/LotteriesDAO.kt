/*
 * Room access to the lotteries table. Any number of lotteries can be saved in one call, replacing
 * rows with clashing keys, and they are read back in no declared order or deleted all together.
 */
package com.belbetec.playerapp.base.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import com.belbetec.playerapp.base.api.model.LotteryEntity

@Dao
interface LotteriesDAO {


    @Insert(onConflict = REPLACE)
    fun saveLottery(vararg lottery: LotteryEntity)


    @Query("SELECT * FROM lotteries")
    fun getLotteries(): List<LotteryEntity>

    @Query("DELETE FROM lotteries")
    fun deleteAll()

}
