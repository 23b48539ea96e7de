/*
 * Describes the shape of a bet's number entry. Each subclass holds one to three mutable BetValue
 * slots and passes the drawable for that shape to the base class. GameBet's generateRandomBet
 * casts to the subclass that matches each GameType.
 */
package com.belbetec.base.api.model.app

import androidx.annotation.DrawableRes
import com.belbetec.base.R

sealed class BetType(@DrawableRes val drawableRes: Int) {
    class X(var value1: BetValue) : BetType(R.drawable.ic_bets_x)
    class XX(var value1: BetValue) : BetType(R.drawable.ic_bets_xx)
    class XX_XX(var value1: BetValue, var value2: BetValue) : BetType(R.drawable.ic_bets_xx_xx)
    class XX_XX_XX(var value1: BetValue, var value2: BetValue, var value3: BetValue) :
        BetType(R.drawable.ic_bets_xx_xx_xx)

    class XXX(var value1: BetValue) : BetType(R.drawable.ic_bets_xxx)
    class XXXX(var value1: BetValue) : BetType(R.drawable.ic_bets_xxx)
    class XXX_XX(var value1: BetValue, var value2: BetValue) : BetType(R.drawable.ic_bets_xxx_xx)
    class XXX_XXXX(var value1: BetValue, var value2: BetValue) : BetType(R.drawable.ic_bets_xxx_xxxx)
}
