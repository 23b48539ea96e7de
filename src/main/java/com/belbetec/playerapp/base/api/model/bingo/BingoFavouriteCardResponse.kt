package com.belbetec.playerapp.base.api.model.bingo

import com.squareup.moshi.JsonClass

/**
 * Answer to marking a bingo card as favourite or removing the mark: the card's id.
 */
@JsonClass(generateAdapter = true)
data class BingoFavouriteCardResponse(
    val id: String
)
