/*
 * Converts a stored SoccerBet into the other two bet entity shapes, a combo bet item and a booster
 * bet. Each copies the bet's own fields and fills the rest with fixed values.
 */
@file:JvmName("SoccerBetsCartManagerImplKt")

package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.playerapp.base.db.entity.SoccerBet
import com.belbetec.playerapp.base.db.entity.SoccerComboBetItem
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterBet
import com.belbetec.util.orFalse

/**
 * Arguments are positional, so their order must follow SoccerComboBetItem's constructor. The slot
 * after isInCombo is always null, the reason is always Default, and a null odd.active becomes
 * false.
 */
fun SoccerBet.toComboBet(isInCombo: Boolean): SoccerComboBetItem {
    return SoccerComboBetItem(
        odd.id,
        odd.market,
        groupTitle,
        fixtureId,
        cartTitle,
        teamHome,
        teamAway,
        multiplier,
        isInCombo,
        null,
        SoccerComboBetItem.Reason.Default,
        uuid,
        odd.active.orFalse()
    )
}

/**
 * Named arguments; id is passed as null, while amount and version carry over from the bet.
 */
fun SoccerBet.toBoosterBet(): SoccerBoosterBet {
    return SoccerBoosterBet(
        id = null,
        odd = odd,
        fixtureId = fixtureId,
        title = title,
        cartTitle = cartTitle,
        multiplier = multiplier,
        groupTitle = groupTitle,
        teamHome = teamHome,
        teamAway = teamAway,
        matchDate = matchDate,
        amount = amount,
        version = version
    )
}
