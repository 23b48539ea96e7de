/*
 * Bet identity by section type and covered numbers, compared by value.
 */
package com.belbetec.game.bigsix.game

import com.belbetec.game.bigsix.WheelSectionType

data class RouletteBetKey(val betType: WheelSectionType, val numbers: Set<BigSixNumber>)
