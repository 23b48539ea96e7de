/*
 * Requests receipts for the given checkout ids in one of two formats, printable or electronic.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateReceiptsRequest(
        val checkoutIds: List<Long>,
        val format: Format
) {
    @Suppress("EnumEntryName")
    enum class Format {
        PRINTABLE, ELECTRONIC
    }
}
