/*
 * Reads the device contacts sorted by display name. For each contact that has a phone number, it
 * runs a second query for that contact's numbers and emits one Contact per number. Both cursors
 * are closed once read, and a null contacts cursor yields an empty list. The caller needs
 * permission to read contacts.
 */
package com.belbetec.screen.transfers.phonebook

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.provider.ContactsContract

@SuppressLint("Range")
fun Context.loadContacts(): List<ContactItem.Contact> {
    val cr: ContentResolver = contentResolver
    // Sorting by name here carries through to the order of the returned list.
    val cursor: Cursor? = cr.query(
        ContactsContract.Contacts.CONTENT_URI,
        arrayOf(
            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.LOOKUP_KEY,
            ContactsContract.Contacts.HAS_PHONE_NUMBER,
            ContactsContract.Contacts.DISPLAY_NAME_PRIMARY
        ),
        null,
        null,
        ContactsContract.Contacts.DISPLAY_NAME_PRIMARY + " ASC"
    )
    if (cursor == null) {
        return emptyList()
    }
    val contactsList = ArrayList<ContactItem.Contact>()
    while (cursor.moveToNext()) {
        val contactId =
            cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
        val displayName =
            cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
        val hasPhoneNumber =
            cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))
        // HAS_PHONE_NUMBER is read as a string such as "0" or "1"; contacts with "0" are skipped
        // without a phone query.
        if (Integer.parseInt(hasPhoneNumber) > 0) {
            val phones = cr.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                arrayOf(contactId),
                null
            )
            if (phones == null) {
                // A failed phone query skips only this contact; the outer loop continues with the
                // next one.
                continue
            }
            // One item per phone number, its id suffixed with the number's index
            var phoneIndex = 0
            while (phones.moveToNext()) {
                val phoneNumber =
                    phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                contactsList.add(
                    ContactItem.Contact(
                        id = "${contactId}_${++phoneIndex}",
                        displayName = if (displayName == phoneNumber) "" else displayName,
                        phoneNumber = phoneNumber
                    )
                )
            }
            // Each phone cursor is closed before moving to the next contact.
            phones.close()
        }
    }
    cursor.close()
    return contactsList
}
