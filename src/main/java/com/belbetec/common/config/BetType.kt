/*
 * Bet layouts, each tying a drawable resource id to one, two or three BetValue slots; a when over
 * BetType can match the subclasses exhaustively.
 */
package com.belbetec.common.config

import com.belbetec.common.R

sealed class BetType(val drawableRes: Int) {
    /**
     * The slots are var, so a bet's values can be replaced in place without building a new
     * BetType.
     */
    class X(var value1: BetValue) : BetType(R.drawable.ic_bets_x)
    class XX(var value1: BetValue) : BetType(R.drawable.ic_bets_xx)
    class XXX_XX(var value1: BetValue, var value2: BetValue) : BetType(R.drawable.ic_bets_xxx_xx)
    class XXX_XXXX(var value1: BetValue, var value2: BetValue) :
        BetType(R.drawable.ic_bets_xxx_xxxx)

    class XX_XX_XX(var value1: BetValue, var value2: BetValue, var value3: BetValue) :
        BetType(R.drawable.ic_bets_xx_xx_xx)

    class XX_XX(var value1: BetValue, var value2: BetValue) : BetType(R.drawable.ic_bets_xx_xx)
    class XXXX(var value1: BetValue) : BetType(R.drawable.ic_bets_xxx)
    class XXX(var value1: BetValue) : BetType(
        R.drawable.ic_bets_xxx
    )
}
