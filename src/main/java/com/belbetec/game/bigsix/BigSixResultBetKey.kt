/*
 * Wraps a number set so it can serve as an equality key.
 */
package com.belbetec.game.bigsix

import com.belbetec.game.bigsix.game.BigSixNumber

data class BigSixResultBetKey(
    val numbers: Set<BigSixNumber>,
)
