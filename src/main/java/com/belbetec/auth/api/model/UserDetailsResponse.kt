/*
 * Holds a user's profile details parsed from JSON and lets them be passed between Android
 * components as a Parcelable. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so the two must change together. Nullable role and birth are each
 * preceded by a 1 or 0 flag int. The display name falls back to the phone number.
 */
package com.belbetec.auth.api.model

import android.os.Parcel
import android.os.Parcelable
import com.belbetec.auth.session.NameContainer
import com.belbetec.common.api.model.Role
import com.belbetec.common.api.model.SaleBonus
import com.belbetec.common.config.Birthday
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class UserDetailsResponse(
    override val userId: Long,
    override val phone: String,
    override val nickname: String?,
    val firstName: String?,
    val lastName: String?,
    val role: Role?,
    val created: Date,
    val birth: Birthday?,
    val saleBonus: SaleBonus?,
    val royaltyPercentage: Double?
) : Parcelable, NameContainer {
    /**
     * Each read mirrors writeToParcel's order. Phone is asserted non-null because it is written
     * from a non-null field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) Role.valueOf(parcel.readString()!!) else null,
        Date(parcel.readLong()),
        if (parcel.readInt() != 0) Birthday(Date(parcel.readLong())) else null,
        parcel.readParcelable<SaleBonus>(SaleBonus::class.java.classLoader),
        parcel.readValue(Double::class.java.classLoader) as? Double
    )

    /**
     * For example, firstName "Jo" and lastName null give "Jo". If both are null the joined string
     * is empty, so phone is used.
     */
    override val fullName: String
        get() = listOfNotNull(firstName, lastName)
            .joinToString(separator = " ")
            .ifBlank { phone }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
        parcel.writeString(phone)
        parcel.writeString(nickname)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        if (role != null) {
            parcel.writeInt(1)
            parcel.writeString(role.name)
        } else
            parcel.writeInt(0)
        parcel.writeLong(created.time)
        // Only birth's millisecond time is stored. Reading rebuilds it as Birthday(Date(time)).
        if (birth != null) {
            parcel.writeInt(1)
            parcel.writeLong(birth.time)
        } else
            parcel.writeInt(0)
        parcel.writeParcelable(saleBonus, flags)
        // writeValue records a type marker, so a null royaltyPercentage is read back as null by
        // readValue.
        parcel.writeValue(royaltyPercentage)
    }

    /**
     * Android looks up this companion by the CREATOR name to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<UserDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): UserDetailsResponse = UserDetailsResponse(parcel)

        override fun newArray(size: Int): Array<UserDetailsResponse?> =
            arrayOfNulls<UserDetailsResponse?>(size)
    }
}
