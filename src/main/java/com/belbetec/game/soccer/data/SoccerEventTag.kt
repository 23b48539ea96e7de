/*
 * Immutable value holding one soccer event tag's order, tag and tagCr.
 */
package com.belbetec.game.soccer.data

data class SoccerEventTag(
    val order: Int,
    val tag: String,
    val tagCr: String
)
