/*
 * Holds a checkout id and optional ticket number and lets Android pass them between components
 * through a Parcel.
 */
package com.belbetec.game.lottery

import android.os.Parcel
import android.os.Parcelable

data class LotteryCheckoutInfo(
    val checkoutId: Long,
    val tickerNumber: String?
) : Parcelable {
    /**
     * Reads the long and then the nullable string in the same order writeToParcel writes them, so
     * changing one order without the other corrupts restored values.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(checkoutId)
        parcel.writeString(tickerNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks for a static field of that name when it
     * rebuilds instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<LotteryCheckoutInfo> {
        override fun createFromParcel(parcel: Parcel): LotteryCheckoutInfo {
            return LotteryCheckoutInfo(parcel)
        }

        override fun newArray(size: Int): Array<LotteryCheckoutInfo?> {
            return arrayOfNulls(size)
        }
    }
}
