/*
 * Models the phonebook list as either a contact with one phone number or a letter header. Only
 * Contact is Parcelable, so only contacts can be written to a Parcel. writeToParcel and
 * createFromParcel must keep the same field order: id, name, number, amount.
 */
package app.screen.main.tab.transfers.phonebook

import android.os.Parcel
import android.os.Parcelable

import com.belbetec.base.util.getContactInitials

sealed class ContactItem {
    data class Contact(
        val id: String,
        val displayName: String,
        val phoneNumber: String,
        val amount: Long = 0L
    ) : ContactItem(), Parcelable {

        /**
         * Computed once, on first access. It is not written to the parcel, so a rebuilt Contact
         * recomputes it from displayName.
         */
        val initials: String by lazy { displayName.getContactInitials() }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(displayName)
            parcel.writeString(phoneNumber)
            parcel.writeLong(amount)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Contact> {
            override fun createFromParcel(parcel: Parcel): Contact {
                // Reads must follow writeToParcel's order. Each !! throws if a string was written
                // as null.
                return Contact(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<Contact?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class AlphabetPointer(
        val letter: Char,
    ) : ContactItem()
}
