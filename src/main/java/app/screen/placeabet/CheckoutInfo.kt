/*
 * Holds a checkout id together with an optional ticker number, and is Parcelable so it can be
 * passed between screens.
 */
package app.screen.placeabet

import android.os.Parcel
import android.os.Parcelable

data class CheckoutInfo(
    val checkoutId: Int,
    val tickerNumber: String?
) : Parcelable {
    
    /**
     * Reads back in the order writeToParcel writes, id first. A null tickerNumber round-trips as
     * null through writeString and readString.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()
    )
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(checkoutId)
        parcel.writeString(tickerNumber)
    }
    
    override fun describeContents(): Int = 0
    
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckoutInfo> {
            override fun createFromParcel(parcel: Parcel): CheckoutInfo = CheckoutInfo(parcel)
            override fun newArray(size: Int): Array<CheckoutInfo?> = arrayOfNulls(size)
        }
    }
}
