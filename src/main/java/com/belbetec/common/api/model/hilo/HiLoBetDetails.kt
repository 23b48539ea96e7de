/*
 * Holds a bet's optional property and its type, and maps the pair to a HiLoBetKey.
 */
package com.belbetec.common.api.model.hilo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HiLoBetDetails(
    val property: String?,
    val type: String,
)

/**
 * The property rules apply only when type is "HAS_PROPERTY", and "A" maps to ACE. The higher and
 * lower rules ignore property. Comparisons are exact, and any pair that matches no rule gives
 * null, for example a null property with "HAS_PROPERTY".
 */
fun HiLoBetDetails.mapToHiLoKey(): HiLoBetKey? = when {
    property == "JOKER" && type == "HAS_PROPERTY" -> HiLoBetKey.JOKER
    property == "A" && type == "HAS_PROPERTY" -> HiLoBetKey.ACE
    property == "FACE" && type == "HAS_PROPERTY" -> HiLoBetKey.FACES
    property == "NUMBER" && type == "HAS_PROPERTY" -> HiLoBetKey.NUMBERS
    property == "RED" && type == "HAS_PROPERTY" -> HiLoBetKey.RED
    property == "BLACK" && type == "HAS_PROPERTY" -> HiLoBetKey.BLACK
    type == "VALUE_HIGHER" -> HiLoBetKey.HIGH
    type == "VALUE_LOWER" -> HiLoBetKey.LOW
    else -> null
}
