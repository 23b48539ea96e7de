/*
 * Holds an agent's name, phone, role and user id, read from JSON by Moshi and passed between
 * Android components as a Parcelable. writeToParcel and Creator.createFromParcel must use the same
 * field order: businessName, firstName, lastName, phone, role, then userId. fullName delegates to
 * getDisplayName, which falls back to "N/A".
 */
package com.belbetec.base.api.model.paper

import android.os.Parcel
import android.os.Parcelable
import com.belbetec.base.api.model.NameContainer
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaperSaleAgent(
    val businessName : String?,
    val firstName : String?,
    val lastName : String?,
    override val phone : String,
    val role : String,
    override val userId : Long
) : NameContainer, Parcelable {

    override val fullName : String? get() = this.getDisplayName()

    /**
     * Any new field must be written here and read in createFromParcel at the same position.
     */
    override fun writeToParcel(parcel : Parcel, flags : Int) {
        parcel.writeString(businessName)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(phone)
        parcel.writeString(role)
        parcel.writeLong(userId)
    }

    override fun describeContents() : Int {
        return 0
    }

    class Creator : Parcelable.Creator<PaperSaleAgent> {
        /**
         * The !! on phone and role holds because writeToParcel writes those non-null properties in
         * those positions.
         */
        override fun createFromParcel(parcel : Parcel) : PaperSaleAgent {
            return PaperSaleAgent(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size : Int) : Array<PaperSaleAgent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<PaperSaleAgent> = Creator()
    }
}
