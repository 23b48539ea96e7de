/*
 * Sums amount times multiplier for each bet. Bets are chosen by cart state the same way as in
 * soloBetsSum: all bets, bets without checkout info, or bets with it.
 */
package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.playerapp.base.db.entity.SoccerBet

import java.math.BigDecimal

import kotlin.NoWhenBranchMatchedException

internal suspend fun soloPossiblePayout(
    state: CartState,
    betsAndOdds: List<SoccerBet>
): BigDecimal {
    if (state == CartState.PickingBets) {
        // Example: while picking, amount 2 at multiplier 1.5 and amount 3 at multiplier 2 give 3.0
        // + 6 = 9.0.
        var result = BigDecimal.valueOf(0)
        betsAndOdds.forEach { betAndOdd ->
            result += (betAndOdd.amount * betAndOdd.multiplier)
        }
        return result
    } else if (state == CartState.HasBetsWithChangedOdds) {
        val betsWithChangedOddValues = betsAndOdds.filter { betAndOdds ->
            betAndOdds.checkoutInfo == null
        }
        var result = BigDecimal.valueOf(0)
        betsWithChangedOddValues.forEach { betAndOdds ->
            result += (betAndOdds.amount * betAndOdds.multiplier)
        }
        return result
    } else if (state is CartState.HasUnacceptedOdds) {
        val allUnacceptedBets = betsAndOdds.filter { betAndOdds ->
            betAndOdds.checkoutInfo != null
        }

        var result = BigDecimal.valueOf(0)
        allUnacceptedBets.forEach { betAndOdds ->
            result += (betAndOdds.amount * betAndOdds.multiplier)
        }
        return result
    } else if (state == CartState.AllBetsAreAccepted) {
        val allAcceptedBets = betsAndOdds.filter { betAndOdds ->
            betAndOdds.checkoutInfo != null
        }

        var result = BigDecimal.valueOf(0)
        allAcceptedBets.forEach { betAndOdds ->
            result += (betAndOdds.amount * betAndOdds.multiplier)
        }
        return result
    } else {
        // Any state outside these four branches throws.
        throw NoWhenBranchMatchedException()
    }
}
