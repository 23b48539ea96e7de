/*
 * A lottery record with a required id and name and an optional state, which can be passed through
 * a Parcel or Java serialization.
 */
package com.belbetec.common.config

import android.os.Parcelable
import java.io.Serializable

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class LotteryResponse(
    val id: Long,
    val name: String,
    val state: String?
) : Parcelable, Serializable
