/*
 * Replaces the manager's top-25 bets with bets built from a server response, converting the
 * currency through the balances data source.
 */
package com.belbetec.game.dominos.manager

import com.belbetec.common.api.model.dominos.DominoesBetStatus
import com.belbetec.common.api.model.dominos.mapToDominoesBetKey
import com.belbetec.common.util.generateId
import com.belbetec.playerapp.base.api.model.dominos.DominoesBet
import com.belbetec.playerapp.base.api.model.dominos.DominoesTop25BetResponse
import com.belbetec.playerapp.base.api.model.dominos.getDisplayName

suspend internal fun DominoesGameSessionManagerImpl.reloadTop25Bets(
    bets: List<DominoesTop25BetResponse>
) {
    // Each entry gets a freshly generated id, so ids differ across reloads. Status is fixed to
    // ACCEPTED and the external id to null. tryEmit does not suspend, so the function never waits
    // for collectors.
    _top25Bets.tryEmit(bets.map { bet ->
        DominoesBet(
            betId = generateId(),
            userId = bet.player.userId,
            userName = bet.player.getDisplayName(),
            avatarUrl = bet.player.avatarUrl,
            wager = bet.amount,
            odd = bet.multiplier,
            prize = bet.prize,
            currency = balancesDataSource.makeCurrency(bet.currency),
            status = DominoesBetStatus.ACCEPTED,
            externalId = null,
            eventTime = bet.created,
            type = bet.details.bet.mapToDominoesBetKey(),
            result = bet.details.result
        )
    })
}
