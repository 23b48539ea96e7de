/*
 * Turns the dialog's arguments into two LiveData values fixed at construction. One is the title;
 * the other has one payout row per possible match count, each payout being the multiplier times
 * the wager, capped at the maximum prize.
 */
package com.belbetec.game.keno.help

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.playerapp.base.balance.BalancesDataSource
import com.belbetec.base.util.orZero
import java.math.BigDecimal

class KenoHelpViewModel(
        numberOfBalls: Int,
        wager: Int,
        multipliers: Map<Int, Map<Int, BigDecimal>>,
        maxPrize: BigDecimal,
        val balancesDataSource: BalancesDataSource
) : BaseViewModel() {

    val title: LiveData<KenoHelpDialogTitle> = MutableLiveData( KenoHelpDialogTitle(numberOfBalls, wager) )

    val multipliersList: LiveData<List<MultiplierItem>> = MutableLiveData( makeMultipliersList(multipliers, numberOfBalls , wager, maxPrize) )

    /**
     * Example: 3 balls, wager 10, multipliers {3: {2: 1.5, 3: 20}} and max prize 150 give rows for
     * 0 to 3 matches paying 0, 0, 15 and 150, the last capped from 200. With no map for this ball
     * count, every lookup passes null to orZero.
     */
    private fun makeMultipliersList(multipliers: Map<Int, Map<Int, BigDecimal>>, numberOfBalls: Int, wager: Int, maxPrize: BigDecimal): List<MultiplierItem> {
        val balls = 0..numberOfBalls
        val multipliersForCurrentNumberOfBalls = multipliers.getOrElse(numberOfBalls) { mapOf() }
        return balls.map {
            val multiplier = multipliersForCurrentNumberOfBalls[it].orZero()
            val jackpot = multiplier
                    .times(wager.toBigDecimal())
                    .min(maxPrize)
            MultiplierItem(it, numberOfBalls, jackpot)
        }
    }
}
