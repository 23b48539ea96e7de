/*
 * Room queries for recent contacts, listed newest date first, where saving a contact replaces any
 * row with the same id.
 */
package com.belbetec.base.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Data Access Object
 *
 * Saves and retrieves recent contacts
 */
@Dao
interface ContactsDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveRecentTransaction(vararg recentContact: ContactEntity)

    @Query("DELETE FROM contacts")
    fun trunkRecent()

    @Query("SELECT * from contacts ORDER BY date DESC")
    fun getAllRecentContacts(): List<ContactEntity>

    /**
     * Prefix search: '%' is appended to the query, so "An" matches every name that starts with An,
     * and any '%' or '_' inside the query also acts as a wildcard.
     */
    @Query("SELECT * from contacts WHERE name LIKE :query || '%' ORDER BY date DESC")
    fun getRecentContacts(query: String): List<ContactEntity>

}
