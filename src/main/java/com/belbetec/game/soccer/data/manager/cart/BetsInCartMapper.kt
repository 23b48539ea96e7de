/*
 * Merges solo bets and combo items into one list of CartBet values, with all solo entries placed
 * before all combo entries.
 */
package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.playerapp.base.db.entity.SoccerBet
import com.belbetec.playerapp.base.db.entity.SoccerComboBetItem

import java.math.BigDecimal

internal class BetsInCartMapper {

    suspend operator fun invoke(
        soloBets: List<SoccerBet>,
        comboBetItems: List<SoccerComboBetItem>
    ): List<CartBet> {
        // Solo entries are never marked as in combo, and they keep their own stake.
        val soloBetsInCart = soloBets.map { bet ->
            CartBet(
                oddId = bet.odd.id,
                fixtureId = bet.fixtureId,
                isInCombo = false,
                amount = bet.amount
            )
        }

        // Combo items have no stake here, so amount is zero. Their betId becomes the oddId, and
        // their own isInCombo flag is copied.
        val comboBetsInCart = comboBetItems.map { bet ->
            CartBet(
                oddId = bet.betId,
                fixtureId = bet.fixtureId,
                isInCombo = bet.isInCombo,
                amount = BigDecimal.ZERO
            )
        }

        return soloBetsInCart + comboBetsInCart
    }
}
