/*
 * Pairs a game id with its winning dice sides in an immutable list.
 */
package com.belbetec.game.dice_roll.model

import kotlinx.collections.immutable.ImmutableList

data class DiceRollResult(val gameId: String, val winDices: ImmutableList<DiceRollSide>)
