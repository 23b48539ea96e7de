/*
 * One supported country read from JSON, with its phone prefixes stored as digits such as "509" and
 * its input masks; defaultCountry builds the fixed fallback entry.
 */
package com.belbetec.common.phone

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupportedCountry(
    val id: String,
    val isDefault: Boolean,
    val code: String,
    val name: String,
    val prefix: List<String>,
    val masks: List<String>
) {
    companion object {

        fun defaultCountry() = SupportedCountry(
            id = "HT",
            isDefault = true,
            code = "HT",
            name = "Haiti",
            prefix = listOf("509"),
            masks = listOf()
        )

    }
}
