/*
 * Holds a category's name, title, optional drawable id and selection flag, and makes it
 * Parcelable. writeToParcel and createFromParcel must handle the fields in the same order: name,
 * title, an int flag with the optional id, and the selection int.
 */
package com.belbetec.screen.withdrawal

import android.os.Parcel
import android.os.Parcelable

data class Category(
    var name: String? = null,
    var title: String? = null,
    var imageUrl: Int? = null,
    var selectedStore: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(title)
        // Presence flag precedes the optional image resource id
        val imageUrl = imageUrl
        // A null id writes a single 0. Otherwise 1 is written and then the id, so the reader takes
        // a second int only after a non-zero flag.
        if (imageUrl == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imageUrl)
        }
        parcel.writeInt(if (selectedStore) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            return Category(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }
}
