/*
 * Reads the device contacts sorted by display name and turns each one into one Contact per stored
 * phone number. A first query lists the contacts. For each contact marked as having a number, a
 * second query reads its phone rows. Each cursor is closed once its loop ends.
 */
package app.screen.main.tab.transfers.phonebook

import android.content.ContentResolver
import android.content.Context
import android.provider.ContactsContract

fun Context.loadContacts(): List<ContactItem.Contact> {
    val contacts = mutableListOf<ContactItem.Contact>()
    val contentResolver: ContentResolver = this.contentResolver
    val cursor =
        contentResolver.query(
            ContactsContract.Contacts.CONTENT_URI,
            arrayOf(
                ContactsContract.Contacts._ID,
                ContactsContract.Contacts.LOOKUP_KEY,
                ContactsContract.Contacts.HAS_PHONE_NUMBER,
                ContactsContract.Contacts.DISPLAY_NAME
            ),
            null,
            null,
            "${ContactsContract.Contacts.DISPLAY_NAME} ASC"
        )

    cursor?.let {
        while (it.moveToNext()) {
            val contactId =
                it.getString(it.getColumnIndex(ContactsContract.Contacts._ID))
            val name =
                it.getString(it.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
            // HAS_PHONE_NUMBER is read as text and then converted, so a non-numeric value would
            // throw NumberFormatException.
            val hasPhoneNumber = it.getString(
                it.getColumnIndex(
                    ContactsContract.Contacts.HAS_PHONE_NUMBER
                )
            ).toInt()

            // Contacts without a number are skipped, so the phone query runs only for contacts
            // that can yield rows.
            if (hasPhoneNumber > 0) {
                val cursorPhone = contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = ?",
                    arrayOf(contactId),
                    null
                )
                cursorPhone?.let { phoneCursor ->
                    while (phoneCursor.moveToNext()) {
                        val phoneNumber =
                            phoneCursor.getString(
                                phoneCursor.getColumnIndex(
                                    ContactsContract.CommonDataKinds.Phone.NUMBER
                                )
                            )
                        // The id joins the contact id with the 1-based row position. For example,
                        // contact 42 with two numbers gives 42_1 and 42_2, so each number gets its
                        // own id.
                        val contact = ContactItem.Contact(
                            id = "${contactId}_${phoneCursor.position + 1}",
                            displayName = if (name != phoneNumber) name else "",
                            phoneNumber = phoneNumber,
                        )
                        contacts.add(contact)
                    }
                    phoneCursor.close()
                }
            }
        }
    }
    // Closes the outer cursor after every contact's phone rows have been read. A null cursor
    // yields an empty list.
    cursor?.close()
    return contacts
}
