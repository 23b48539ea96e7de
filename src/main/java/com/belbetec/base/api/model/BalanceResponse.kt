/*
 * Carries the seven amounts of an account balance, read from JSON through Moshi and passed between
 * Android components as a Parcelable. Each amount is written to the parcel as a Serializable and
 * read back in the same order by the nested Creator.
 */
package com.belbetec.base.api.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class BalanceResponse(
        val bonusPoints: BigDecimal,
        val cash: BigDecimal,
        val promotionalPoints: BigDecimal,
        val regularPoints: BigDecimal,
        val royaltyPoints: BigDecimal,
        val total: BigDecimal,
        val totalPoints: BigDecimal
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The write order must stay identical to the read order in createFromParcel, because the
     * values are matched by position only.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(bonusPoints)
        out.writeSerializable(cash)
        out.writeSerializable(promotionalPoints)
        out.writeSerializable(regularPoints)
        out.writeSerializable(royaltyPoints)
        out.writeSerializable(total)
        out.writeSerializable(totalPoints)
    }

    class Creator : Parcelable.Creator<BalanceResponse> {
        override fun createFromParcel(parcel: Parcel) =
                BalanceResponse(
                        parcel.readSerializable() as BigDecimal,
                        parcel.readSerializable() as BigDecimal,
                        parcel.readSerializable() as BigDecimal,
                        parcel.readSerializable() as BigDecimal,
                        parcel.readSerializable() as BigDecimal,
                        parcel.readSerializable() as BigDecimal,
                        parcel.readSerializable() as BigDecimal
                )

        override fun newArray(size: Int) = arrayOfNulls<BalanceResponse>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BalanceResponse> = Creator()
    }
}
