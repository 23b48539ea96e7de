package com.belbetec.base.model

/**
 * A player's picture in a list of players: the player's id and the picture's address, if any.
 */
data class Avatar(
    val id: String,
    val avatarUrl: String?,
)
