/*
 * Holds a user's details as decoded from JSON by Moshi, and carries them between Android
 * components through hand-written Parcel code. The parcel constructor and writeToParcel must read
 * and write the same fields in the same order. fullName builds a display name for NameContainer
 * and falls back to the phone number.
 */
package com.belbetec.base.api.model

import android.os.Parcel
import android.os.Parcelable
import com.belbetec.base.api.model.app.Birthday
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class UserDetailsResponse(
    override val userId: Long,
    override val phone: String,
    val firstName: String?,
    val lastName: String?,
    val role: Role?,
    val created: Date,
    val birth: Birthday?,
    val saleBonus: SaleBonus?,
    val royaltyPercentage: Double?
) : Parcelable, NameContainer {

    override val fullName: String
        get() {
            // Nulls are dropped before joining, so firstName "Ann" with lastName null gives "Ann"
            // with no stray space, and two nulls give an empty string.
            val name = listOfNotNull(firstName, lastName).joinToString(separator = " ")

            // isBlank also catches names made only of whitespace, such as firstName " " with
            // lastName null, so those users show their phone instead.
            return if (name.isBlank()) {
                phone
            } else {
                name
            }
        }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserDetailsResponse> {

            override fun createFromParcel(parcel: Parcel): UserDetailsResponse {
                return UserDetailsResponse(parcel)
            }

            override fun newArray(size: Int): Array<UserDetailsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A 0/1 int flag comes before role and birth so that null can be told apart from a value;
     * changing the order on either side makes every later field read from the wrong offset.
     */
    constructor(parcel: Parcel) : this(
        userId = parcel.readLong(),
        phone = parcel.readString()!!,
        firstName = parcel.readString(),
        lastName = parcel.readString(),
        role = if (parcel.readInt() != 0) Role.valueOf(parcel.readString()!!) else null,
        created = Date(parcel.readLong()),
        birth = if (parcel.readInt() != 0) Birthday(Date(parcel.readLong())) else null,
        saleBonus = parcel.readParcelable(SaleBonus::class.java.classLoader),
        royaltyPercentage = parcel.readValue(Double::class.java.classLoader) as? Double
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
        parcel.writeString(phone)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        if (role != null) {
            parcel.writeInt(1)
            // Stored by constant name and rebuilt with Role.valueOf, which throws if the name no
            // longer matches a constant.
            parcel.writeString(role.name)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeLong(created.time)
        if (birth != null) {
            parcel.writeInt(1)
            parcel.writeLong(birth.time)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeParcelable(saleBonus, flags)
        // writeValue writes a type tag with the value, so a null Double comes back as null through
        // readValue and the safe cast.
        parcel.writeValue(royaltyPercentage)
    }

    override fun describeContents(): Int = 0
}
