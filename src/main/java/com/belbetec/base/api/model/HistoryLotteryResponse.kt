/*
 * Carries a lottery's optional id and name and moves them through Android Parcels. The id is
 * written behind a presence marker and the name as a nullable string, in the same order that
 * CREATOR reads them back.
 */
package com.belbetec.base.api.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HistoryLotteryResponse(
    val id: Long?,
    val name: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        // A null id writes only the 0 marker, while a present id such as 42 writes 1 followed by
        // the long 42.
        if (id == null) {
            dest!!.writeInt(0)
        } else {
            dest!!.writeInt(1)
            dest.writeLong(id)
        }
        dest.writeString(name)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<HistoryLotteryResponse> {
            override fun createFromParcel(parcel: Parcel): HistoryLotteryResponse {
                return HistoryLotteryResponse(
                        id = if (parcel.readInt() == 0) null else parcel.readLong(),
                        name = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<HistoryLotteryResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
