/*
 * Holds a game's bet and prize settings as read from JSON, and lets them be passed in Android
 * Parcels. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same
 * order and with the same encoding. The enum goes by name, the amounts as serialized BigDecimal
 * values and the flag as 0 or 1. Each nullable multiplier goes as a presence marker followed by
 * its value. The companion also exposes two BigDecimal constants, one and Long.MAX_VALUE.
 */
package com.belbetec.base.api.model

import android.os.Parcel
import android.os.Parcelable
import com.belbetec.base.api.model.app.GameType
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
class GameSettingsResponse(
    val game: GameType,
    val minBet: BigDecimal?,
    val maxBet: BigDecimal?,
    val fixedBet: BigDecimal?,
    val prizeFond: BigDecimal?,
    val fixedPrize: BigDecimal?,
    val active: Boolean,
    val firstPrizeMultiplier: Int? = 0,
    val secondPrizeMultiplier: Int? = 0,
    val thirdPrizeMultiplier: Int? = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        // The enum is stored by name and read back with GameType.valueOf, which throws if the name
        // matches no constant.
        dest!!.writeString(game.name)
        // writeSerializable keeps null BigDecimal values, so each amount comes back either null or
        // with its exact digits and scale.
        dest.writeSerializable(minBet)
        dest.writeSerializable(maxBet)
        dest.writeSerializable(fixedBet)
        dest.writeSerializable(prizeFond)
        dest.writeSerializable(fixedPrize)
        dest.writeInt(if (active) 1 else 0)
        // Each multiplier takes one int when null (just 0) and two when present (1, then the
        // value); for example, 3 is written as 1, 3.
        if (firstPrizeMultiplier == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(firstPrizeMultiplier)
        }
        if (secondPrizeMultiplier == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(secondPrizeMultiplier)
        }
        if (thirdPrizeMultiplier == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(thirdPrizeMultiplier)
        }
    }

    companion object {

        val DEFAULT_MIN_VALUE: BigDecimal = BigDecimal.ONE

        /**
         * Long.MAX_VALUE as a BigDecimal, that is 9223372036854775807.
         */
        val DEFAULT_MAX_VALUE: BigDecimal = BigDecimal.valueOf(Long.MAX_VALUE)

        @JvmField
        val CREATOR = object : Parcelable.Creator<GameSettingsResponse> {
            override fun createFromParcel(parcel: Parcel): GameSettingsResponse {
                return GameSettingsResponse(
                        game = GameType.valueOf(parcel.readString()!!),
                        minBet = parcel.readSerializable() as BigDecimal?,
                        maxBet = parcel.readSerializable() as BigDecimal?,
                        fixedBet = parcel.readSerializable() as BigDecimal?,
                        prizeFond = parcel.readSerializable() as BigDecimal?,
                        fixedPrize = parcel.readSerializable() as BigDecimal?,
                        active = parcel.readInt() != 0,
                        firstPrizeMultiplier = if (parcel.readInt() == 0) null else parcel.readInt(),
                        secondPrizeMultiplier = if (parcel.readInt() == 0) null else parcel.readInt(),
                        thirdPrizeMultiplier = if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<GameSettingsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
