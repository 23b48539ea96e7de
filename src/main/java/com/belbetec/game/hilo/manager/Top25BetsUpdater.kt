/*
 * Converts top-25 server responses into HiLoBet records and pushes the whole list into the
 * manager's _top25Bets, once per update call. Each record's currency comes from the manager's
 * balances data source.
 */
package com.belbetec.game.hilo.manager

import com.belbetec.common.api.model.hilo.HiLoBetStatus
import com.belbetec.common.api.model.hilo.mapToHiLoKey
import com.belbetec.common.util.generateId
import com.belbetec.design.component.playingcard.PlayingCard
import com.belbetec.design.component.playingcard.getCard
import com.belbetec.playerapp.base.api.model.hilo.HiLoBet
import com.belbetec.playerapp.base.api.model.hilo.HiLoTop25BetResponse
import com.belbetec.playerapp.base.api.model.hilo.displayName

internal class Top25BetsUpdater(
    private val manager: HiLoGameSessionManagerImpl,
) {

    /**
     * Every entry gets a newly generated betId, status ACCEPTED and no externalId. The result and
     * previous card symbols are uppercased before the PlayingCard lookup.
     */
    suspend fun update(data: List<HiLoTop25BetResponse>) {
        // The Boolean returned by tryEmit is ignored, so a rejected list is not retried.
        manager._top25Bets.tryEmit(data.map { response ->
            HiLoBet(
                betId = generateId(),
                userId = response.player.userId,
                userName = response.player.displayName,
                avatarUrl = response.player.avatarUrl,
                wager = response.amount,
                odd = response.multiplier,
                prize = response.prize,
                currency = manager.balancesDataSource.makeCurrency(response.currency),
                status = HiLoBetStatus.ACCEPTED,
                externalId = null,
                eventTime = response.created,
                type = response.details.bet.mapToHiLoKey(),
                resultCard = response.details.result.symbol.uppercase()
                    .let { PlayingCard.getCard(it) },
                previousCard = response.details.prevResult.symbol.uppercase()
                    .let { PlayingCard.getCard(it) }
            )
        })
    }
}
