/*
 * Describes one game: its MBGameType is required, while both cover image URLs and the name may be
 * null.
 */
package com.belbetec.playerapp.base.api.model

import com.belbetec.common.MBGameType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MBGameResponse(
        val type: MBGameType,
        val coverImageUrl: String?,
        val coverImageSquareUrl: String?,
        val name: String?
)
