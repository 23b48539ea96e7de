/*
 * Room row for the contacts table. id is nullable, so an insert can pass null and let Room
 * generate the key.
 */
package com.belbetec.playerapp.base.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "contacts")
data class ContactEntity (
    @PrimaryKey(autoGenerate = true) var id: Long?,
    @ColumnInfo (name = "date") val date: Long,
    @ColumnInfo (name = "amount") val amount: Long,
    @ColumnInfo (name = "name") val name: String,
    @ColumnInfo (name = "phone") val phone: String
)
