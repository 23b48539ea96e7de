/*
 * Turns each top-player response entry into a TopBet item and stores the list as userTops in the
 * game state. The nested Bet reuses the entry's values, with the player's user id as bet id and an
 * empty bet hash.
 */
package com.belbetec.game.mines.mines_social.screen.manager

import com.belbetec.game.mines.base.model.MinesBetItem
import com.belbetec.playerapp.base.api.model.mines.MinesTopPlayerResponse
import com.belbetec.playerapp.base.api.model.mines.getDisplayName
import kotlinx.coroutines.flow.update

internal fun MinesSocialGameManagerImpl.reloadTop25Loaded(
    response: List<MinesTopPlayerResponse>,
) {
    // makeCurrency runs twice per entry, once for the nested Bet and once for the outer item.
    val items = response.map { MinesBetItem.TopBet(
            it.player.userId,
            it.player.getDisplayName(),
            it.player.avatarUrl,
            it.created,
            MinesBetItem.Bet(
                id = it.player.userId.toString(),
                amount = it.amount,
                kof = it.multiplier,
                prize = it.prize,
                currency = balancesDataSource.makeCurrency(it.currency),
                betHash = "",
                playerId = it.player.userId,
                playerName = it.player.getDisplayName(),
                playerAvatar = it.player.avatarUrl,
            ),
            it.player.userId.toString(),
            it.amount,
            it.multiplier,
            it.prize,
            balancesDataSource.makeCurrency(it.currency),
            "",
            null,
        )
    }
    // Replaces userTops outright; an empty response leaves it empty.
    _gameState.update { gameState ->
        gameState.copy(
            userTops = items,
        )
    }
}
