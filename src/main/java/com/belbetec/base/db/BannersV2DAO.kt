/*
 * Room access to the banners table: saveBanners overwrites rows whose primary key already exists,
 * deleteAll empties the table, and getBanners returns every stored row.
 */
package com.belbetec.base.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belbetec.base.api.model.BannerEntity

@Dao
interface BannersV2DAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveBanners(banners: List<BannerEntity>)

    @Query("DELETE FROM banners")
    fun deleteAll()

    @Query("SELECT * FROM banners")
    fun getBanners(): List<BannerEntity>
}
