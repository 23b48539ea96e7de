/*
 * Holds a game's id, draw id and nested settings, parsed by Moshi and passed between Android
 * components as a Parcelable. writeToParcel and the Creator must agree on order: id, then drawId,
 * then the settings written by GameSettingsResponse itself.
 */
package com.belbetec.base.api.model

import com.belbetec.common.config.GameSettingsResponse
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameConfigResponse(
        val id: Long,
        val drawId: Long,
        val gameSettings: GameSettingsResponse
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameConfigResponse> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(drawId)
        gameSettings.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GameConfigResponse> {
        /**
         * Reads in the same order writeToParcel wrote. Swapping the two readLong calls would
         * silently exchange id and drawId.
         */
        override fun createFromParcel(parcel: Parcel) = GameConfigResponse(
                parcel.readLong(),
                parcel.readLong(),
                GameSettingsResponse.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<GameConfigResponse?> = arrayOfNulls(size)
    }
}
