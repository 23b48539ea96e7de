/*
 * Holds per-game settings read from JSON and lets them cross Android Parcels. writeToParcel and
 * Creator.createFromParcel must agree on field order: the active flag as an int, the game's enum
 * name, the list count followed by each wager configuration, then each nullable multiplier as a
 * 0/1 presence flag optionally followed by its value. Any change to one side must be mirrored in
 * the other, or every later field is read from the wrong position.
 */
package com.belbetec.common.config

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import java.math.BigDecimal
import java.util.ArrayList

@JsonClass(generateAdapter = true)
class GameSettingsResponse(
    val active: Boolean,
    val game: GameType,
    val wagerConfigurations: List<WagerConfigurationResponse> = listOf(),
    val firstPrizeMultiplier: Int?,
    val secondPrizeMultiplier: Int?,
    val thirdPrizeMultiplier: Int?
) : Parcelable {

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stored as 1 or 0; the reader treats any nonzero int as true.
        dest.writeInt(if (active) 1 else 0)
        // Written by name, so reordering constants keeps old parcels readable, but renaming one
        // makes valueOf throw IllegalArgumentException on read.
        dest.writeString(game.name)

        // The count comes first so the reader knows how many nested entries follow, each written
        // inline into the same parcel by the element itself.
        dest.writeInt(wagerConfigurations.size)
        for (elem in wagerConfigurations) {
            elem.writeToParcel(dest, flags)
        }

        // Presence flag: a null writes just [0], while 5 writes [1, 5].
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

    class Creator : Parcelable.Creator<GameSettingsResponse> {
        override fun createFromParcel(source: Parcel): GameSettingsResponse {
            val active = source.readInt() != 0
            // The writer always stores a non-null name, so the !! only fails on a parcel not
            // produced by writeToParcel.
            val game = GameType.valueOf(source.readString()!!)

            val wagerConfigurationsSize = source.readInt()
            val wagerConfigurations = ArrayList<WagerConfigurationResponse>(
                wagerConfigurationsSize
            )
            for (index in 0 until wagerConfigurationsSize) {
                wagerConfigurations.add(
                    WagerConfigurationResponse.CREATOR.createFromParcel(source)
                )
            }

            // The value int is read only when the flag was nonzero, so this consumes exactly the
            // ints the writer produced for each multiplier.
            val firstPrizeMultiplier = source.readInt()
                .takeIf { it != 0 }
                ?.let { source.readInt() }
            val secondPrizeMultiplier = source.readInt()
                .takeIf { it != 0 }
                ?.let { source.readInt() }
            val thirdPrizeMultiplier = source.readInt()
                .takeIf { it != 0 }
                ?.let { source.readInt() }

            return GameSettingsResponse(
                active,
                game,
                wagerConfigurations,
                firstPrizeMultiplier,
                secondPrizeMultiplier,
                thirdPrizeMultiplier
            )
        }
        override fun newArray(size: Int): Array<GameSettingsResponse?> { return arrayOfNulls(size) }
    }

    companion object {
        val DEFAULT_MIN_VALUE = BigDecimal.ONE
        val DEFAULT_MAX_VALUE = BigDecimal.valueOf(Long.MAX_VALUE)

        @JvmField val CREATOR: Parcelable.Creator<GameSettingsResponse> = Creator()
    }
}
