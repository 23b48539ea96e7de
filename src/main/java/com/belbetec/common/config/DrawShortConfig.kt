/*
 * Bundles a draw's id, lottery and date/time into one value that can be passed in a Parcel or
 * through Java serialization.
 */
package com.belbetec.common.config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class DrawShortConfig(
        val id: Long,
        val lottery: LotteryResponse,
        val drawDate: DrawDateTimeResponse
) : Parcelable, Serializable
