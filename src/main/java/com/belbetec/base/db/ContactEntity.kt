/*
 * Room row in contacts, where a null id lets Room assign the key on insert.
 */
package com.belbetec.base.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "contacts"
)
data class ContactEntity(
    @PrimaryKey(autoGenerate = true) var id: Long?,
    val date: Long,
    val amount: Long,
    val name: String,
    val phone: String
)
