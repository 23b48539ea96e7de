/*
 * Holds player and retailer bonus amounts that Moshi decodes and Android can pass as a Parcelable;
 * either may be null, and both default to zero when omitted from the constructor.
 */
package com.belbetec.common.api.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class SaleBonus(
    val playerBonus: BigDecimal? = BigDecimal.ZERO,
    val retailerBonus: BigDecimal? = BigDecimal.ZERO
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Each BigDecimal is written as a Serializable, and CREATOR must read them back in this same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(playerBonus)
        dest.writeSerializable(retailerBonus)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SaleBonus> {
            override fun createFromParcel(parcel: Parcel) = SaleBonus(
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?
            )

            override fun newArray(size: Int) = arrayOfNulls<SaleBonus>(size)
        }
    }
}
