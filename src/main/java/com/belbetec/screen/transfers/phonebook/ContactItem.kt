/*
 * Defines the two kinds of rows in the phone book list: a letter header, and a contact that can be
 * parcelled with lazily computed initials.
 */
package com.belbetec.screen.transfers.phonebook

import android.os.Parcelable
import com.belbetec.util.getContactInitials
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

sealed class ContactItem {

    data class AlphabetPointer(
        val letter: Char
    ) : ContactItem()

    @Parcelize
    data class Contact(
        val id: String,
        val displayName: String,
        val phoneNumber: String,
        val amount: Long = 0
    ) : Parcelable, ContactItem() {

        /**
         * Excluded from the parcel, so a restored Contact computes its initials again from
         * displayName on first access.
         */
        @IgnoredOnParcel
        val initials by lazy {
            getContactInitials(displayName)
        }
    }
}
