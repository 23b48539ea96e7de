/*
 * Room access to the contacts table for saving, listing, searching and trimming recent contacts.
 */
package com.belbetec.playerapp.base.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query

@Dao
interface ContactsDAO {

    @Insert(onConflict = REPLACE)
    fun saveRecentTransaction(vararg recentContact: ContactEntity)

    @Query("SELECT * FROM contacts")
    fun getAllRecentContacts(): List<ContactEntity>

    /**
     * One query string is matched against both name and phone, and callers must add any %
     * wildcards themselves.
     */
    @Query("SELECT * FROM contacts WHERE name LIKE :query OR phone LIKE :query")
    fun getRecentContacts(query: String): List<ContactEntity>

    /**
     * Keeps only rows whose phone is among the 20 newest rows by date. An older row survives if
     * its phone also appears among those 20.
     */
    @Query("DELETE FROM contacts WHERE phone NOT IN (SELECT phone FROM contacts ORDER BY date DESC LIMIT 20)")
    fun trunkRecent()

}
