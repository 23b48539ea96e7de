/*
 * Parcelable wrapper around a single GameType, which is written to the parcel as the entry's name
 * string.
 */
package com.belbetec.base.api.model.app

import android.os.Parcel
import android.os.Parcelable

data class GameTypeSelectorItem(
    val gameType: GameType,
) : Parcelable {
    /**
     * Throws if the parcel holds a null string, or a name that no longer matches a GameType entry.
     */
    constructor(parcel: Parcel) : this(
        GameType.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gameType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameTypeSelectorItem> {
        override fun createFromParcel(parcel: Parcel): GameTypeSelectorItem {
            return GameTypeSelectorItem(parcel)
        }

        override fun newArray(size: Int): Array<GameTypeSelectorItem?> {
            return arrayOfNulls(size)
        }
    }
}
