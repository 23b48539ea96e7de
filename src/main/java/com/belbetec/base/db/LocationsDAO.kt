/*
 * Room DAO that saves LocationItem rows, replacing any row with a clashing key, reads them all
 * back and clears the table.
 */
package com.belbetec.base.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belbetec.base.api.model.LocationItem

@Dao
interface LocationsDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveLocations(vararg locations: LocationItem)

    @Query("SELECT * FROM ${TableNames.TABLE_LOCATIONS}")
    fun getAllLocations(): List<LocationItem>

    @Query("DELETE FROM ${TableNames.TABLE_LOCATIONS}")
    fun deleteAll()
}
