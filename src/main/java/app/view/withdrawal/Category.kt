/*
 * A mutable data class for a category entry that can be passed in a Parcel. writeToParcel writes
 * name, title, an optional image resource id and the selection flag. The Parcel constructor reads
 * them back in that same order, so both sides must change together.
 */
package app.view.withdrawal

import android.os.Parcel
import android.os.Parcelable

data class Category(
    var name: String? = null,
    var title: String? = null,
    var imageUrl: Int? = null,
    var selectedStore: Boolean = false
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(title)
        // A leading 0/1 flag marks whether an image resource follows
        val imageUrl = imageUrl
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
            return Category(parcel)
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }
}
