/*
 * Extension mappers that copy a cart SoccerBet into a combo-bet item or a booster-bet entity,
 * carrying over fixture, teams, multiplier, group title and sport.
 */
package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.base.util.orFalse
import com.belbetec.playerapp.base.db.entity.SoccerBet
import com.belbetec.playerapp.base.db.entity.SoccerComboBetItem
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterBet

/**
 * The caller supplies isInCombo. checkoutInfo is null and reason is Default. active is false when
 * the odd's flag is null.
 */
fun SoccerBet.toComboBet(isInCombo: Boolean) = SoccerComboBetItem(
    betId = odd.id,
    fixtureId = fixtureId,
    receiptNote = cartTitle,
    team1 = team1,
    team2 = team2,
    multiplier = multiplier,
    isInCombo = isInCombo,
    checkoutInfo = null,
    reason = SoccerComboBetItem.Reason.Default,
    uuid = uuid,
    active = odd.active.orFalse(),
    market = odd.market,
    groupTitle = groupTitle,
    sport = sport
)

/**
 * The id starts as null, and the bet's amount becomes defaultAmount.
 */
fun SoccerBet.toBoosterBet() = SoccerBoosterBet(
    id = null,
    odd = odd,
    fixtureId = fixtureId,
    title = title,
    cartTitle = cartTitle,
    multiplier = multiplier,
    groupTitle = groupTitle,
    team1 = team1,
    team2 = team2,
    matchDate = matchDate,
    defaultAmount = amount,
    version = version,
    sport = sport
)
