/*
 * Maps an API SoccerEventTagResponse onto the SoccerEventTag model, field for field.
 */
@file:JvmName("SoccerEventTagKt")

package com.belbetec.game.soccer.data

import com.belbetec.playerapp.base.api.model.soccer.SoccerEventTagResponse

fun SoccerEventTagResponse.toUiModel() = SoccerEventTag(order, tag, tagCr)
