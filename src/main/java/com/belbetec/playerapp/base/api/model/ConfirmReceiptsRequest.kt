/*
 * Holds receipt numbers; as a plain class, it compares by identity.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ConfirmReceiptsRequest(
        val receiptNumbers: List<String>
)
