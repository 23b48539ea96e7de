/*
 * User record with a Moshi-generated JSON adapter, where nickname and avatarUrl may be null but
 * phone may not.
 */
package com.belbetec.game.dice_roll.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiceRollUser(
    val userId: Long,
    val nickname: String?,
    val avatarUrl: String?,
    val phone: String
)
