package com.belbetec.design.component.keyvaluepicker

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so it can travel through saved state with styled text kept; still Serializable, as
 * the bundles that carry it read it back with getSerializable. prefix is optional, key and value
 * are required.
 */
@Parcelize
data class KeyValue(
    val key: String,
    val prefix: CharSequence?,
    val value: CharSequence
) : Parcelable, Serializable
