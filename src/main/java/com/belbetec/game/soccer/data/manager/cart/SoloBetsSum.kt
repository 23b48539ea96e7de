/*
 * Totals bet amounts according to cart state: all bets while picking, bets without checkout info
 * when odds have changed, and bets with checkout info when odds are unaccepted or all accepted.
 */
package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.playerapp.base.db.entity.SoccerBet

import java.math.BigDecimal

import kotlin.NoWhenBranchMatchedException

internal suspend fun soloBetsSum(
    state: CartState,
    betsAndOdds: List<SoccerBet>,
): BigDecimal {
    // Example: take amounts 2 and 3 where only the first has checkout info. Picking gives 5,
    // changed odds gives 3, and unaccepted or accepted gives 2.
    if (state == CartState.PickingBets) {
        // The total starts at zero, so an empty or fully filtered list sums to 0.
        var result = BigDecimal.valueOf(0)
        betsAndOdds.forEach { betAndOdd ->
            result += betAndOdd.amount
        }
        return result

    } else if (state == CartState.HasBetsWithChangedOdds) {
        val betsWithChangedOddValues = betsAndOdds.filter { betAndOdds ->
            betAndOdds.checkoutInfo == null
        }
        var result = BigDecimal.valueOf(0)
        betsWithChangedOddValues.forEach { betAndOdds ->
            result += betAndOdds.amount
        }
        return result
    } else if (state is CartState.HasUnacceptedOdds) {
        val allUnacceptedBets = betsAndOdds.filter { betAndOdds ->
            betAndOdds.checkoutInfo != null
        }

        var result = BigDecimal.valueOf(0)
        allUnacceptedBets.forEach { betAndOdds ->
            result += betAndOdds.amount
        }
        return result
    } else if (state == CartState.AllBetsAreAccepted) {
        val allAcceptedBets = betsAndOdds.filter { betAndOdds ->
            betAndOdds.checkoutInfo != null
        }

        var result = BigDecimal.valueOf(0)
        allAcceptedBets.forEach { betAndOdds ->
            result += betAndOdds.amount
        }
        return result
    } else {
        // Any other state throws.
        throw NoWhenBranchMatchedException()
    }
}
