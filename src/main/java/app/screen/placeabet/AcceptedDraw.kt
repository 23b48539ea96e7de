/*
 * Carries a draw title and whether it was accepted, and makes that pair Parcelable so it can
 * travel in Intents or Bundles.
 */
package app.screen.placeabet

import android.os.Parcel
import android.os.Parcelable

data class AcceptedDraw(
    val title: String,
    val accepted: Boolean
) : Parcelable {
    
    /**
     * Fields are read in the same order writeToParcel writes them, title first. The non-null
     * assertion holds because title is declared non-null when it is written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0
    )
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // The Boolean is stored as 1 or 0, and the constructor turns any non-zero int back into
        // true.
        parcel.writeInt(if (accepted) 1 else 0)
    }
    
    override fun describeContents(): Int = 0
    
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AcceptedDraw> {
            override fun createFromParcel(parcel: Parcel): AcceptedDraw = AcceptedDraw(parcel)
            override fun newArray(size: Int): Array<AcceptedDraw?> = arrayOfNulls(size)
        }
    }
}
