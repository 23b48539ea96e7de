/*
 * Carries a bet receipt that Moshi decodes, and lets it travel between Android components as a
 * Parcelable. writeToParcel flattens the fields into a Parcel, and the nested Creator, published
 * as CREATOR, rebuilds the object by reading them back. The two share no state and depend only on
 * using the same field sequence.
 */
package com.belbetec.playerapp.base.api.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class BetReceiptResponse(
    val id: Long?,
    val checkoutId: Long?,
    val betTransactionId: Long?,
    val winTransactionId: Long?,
    val amount: Double?,
    val prize: Double?,
    val receiptNumber: String?,
    val created: Date
) : Parcelable {

    /**
     * Each nullable number is written as an int flag: 0 for null, or 1 followed by the value. A
     * receipt with id 5 and no checkoutId therefore starts 1, 5L, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        if (checkoutId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(checkoutId)
        }
        if (betTransactionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(betTransactionId)
        }
        if (winTransactionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(winTransactionId)
        }
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        if (prize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(prize)
        }
        // Parcel.writeString accepts null itself, so no flag is needed for the receipt number.
        parcel.writeString(receiptNumber)
        // created must be non-null, because createFromParcel casts the value it reads straight to
        // Date.
        parcel.writeSerializable(created)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BetReceiptResponse> {
        /**
         * Reads must follow writeToParcel's order exactly. Each readInt flag decides whether a
         * long or double is consumed next, so any mismatch shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel): BetReceiptResponse {
            return BetReceiptResponse(
                if (parcel.readInt() == 0) { null } else { parcel.readLong() },
                if (parcel.readInt() == 0) { null } else { parcel.readLong() },
                if (parcel.readInt() == 0) { null } else { parcel.readLong() },
                if (parcel.readInt() == 0) { null } else { parcel.readLong() },
                if (parcel.readInt() == 0) { null } else { parcel.readDouble() },
                if (parcel.readInt() == 0) { null } else { parcel.readDouble() },
                parcel.readString(),
                parcel.readSerializable() as Date
            )
        }

        override fun newArray(size: Int): Array<BetReceiptResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BetReceiptResponse> = Creator()
    }

}
