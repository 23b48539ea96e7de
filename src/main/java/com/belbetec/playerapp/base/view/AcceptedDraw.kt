/*
 * Holds a draw, a display title and an accepted flag, and writes them into a Parcel so the three
 * can pass between Android components; CREATOR rebuilds an instance through the Parcel
 * constructor.
 */
package com.belbetec.playerapp.base.view

import android.os.Parcel
import android.os.Parcelable
import com.belbetec.common.config.DrawShortConfig

data class AcceptedDraw(
    val draw: DrawShortConfig,
    val title: String,
    val accepted: Boolean,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readParcelable(AcceptedDraw::class.java.classLoader)!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    /**
     * Fields are written as draw, title, then flag, the same order the constructor reads them
     * back; the flag travels as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(draw, flags)
        parcel.writeString(title)
        parcel.writeInt(if (accepted) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AcceptedDraw> = object : Parcelable.Creator<AcceptedDraw> {
            override fun createFromParcel(parcel: Parcel): AcceptedDraw = AcceptedDraw(parcel)
            override fun newArray(size: Int): Array<AcceptedDraw?> = arrayOfNulls(size)
        }
    }
}
