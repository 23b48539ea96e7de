/*
 * Carries one required checkout id, which is never null.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfirmReceiptsResponse(
        val checkoutId: Long
)
