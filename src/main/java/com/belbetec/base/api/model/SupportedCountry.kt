/*
 * Describes a country with its code, name, list of prefixes and a default flag, serialized through
 * a generated Moshi adapter.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupportedCountry(
    val isDefault: Boolean,
    val code: String,
    val name: String,
    val prefix: List<String>
) {
    companion object {
        /**
         * Builds a new instance on each call with the single prefix "509", flagged as default.
         */
        fun defaultCountry() = SupportedCountry(
            isDefault = true,
            code = "HT",
            name = "Haiti",
            prefix = listOf("509")
        )
    }
}
