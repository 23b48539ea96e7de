/*
 * Room access to banners_v2. Saving a list replaces rows whose keys clash, getBanners returns rows
 * sorted by orderValue ascending, and deleteAll empties the table.
 */
package com.belbetec.playerapp.base.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import com.belbetec.playerapp.base.api.model.BannerEntity

@Dao
interface BannersV2DAO {

    @Insert(onConflict = REPLACE)
    fun saveBanners(banners: List<BannerEntity>)

    @Query("SELECT * FROM banners_v2 ORDER BY orderValue ASC")
    fun getBanners(): List<BannerEntity>

    @Query("DELETE FROM banners_v2 ")
    fun deleteAll()

}
