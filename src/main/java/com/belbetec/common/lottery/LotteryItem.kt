/*
 * Immutable lottery row data that is both Parcelable, through @Parcelize, and Serializable; the
 * adapter's selection matches rows by its data-class equality.
 */
package com.belbetec.common.lottery

import android.os.Parcelable

import com.belbetec.common.config.DrawShortConfig

import kotlinx.parcelize.Parcelize

import java.io.Serializable
import java.util.Date

@Parcelize data class LotteryItem(
    val id: Long,
    val name: String,
    val time: String,
    val date: String,
    val timeName: String,
    val drawId: Long,
    val drawTime: Date,
    val drawConfig: DrawShortConfig
) : Parcelable, Serializable
