package com.belbetec.design.component.keyvaluepicker

import java.io.Serializable

/**
 * Serializable, so it can travel through saved state; prefix is optional, key and value are
 * required.
 */
data class KeyValue(
    val key: String,
    val prefix: CharSequence?,
    val value: CharSequence
) : Serializable
