/*
 * Builds the header data and the payout rows once, at construction, and exposes each as LiveData
 * that nothing here changes afterwards.
 */
package com.belbetec.keno.help

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belbetec.base.arch.BaseViewModel
import com.belbetec.base.orZero
import java.math.BigDecimal

class KenoHelpViewModel(
    numberOfBalls: Int,
    wager: Int,
    multipliers: Map<Int, Map<Int, BigDecimal>>
) : BaseViewModel() {

    val title: LiveData<KenoHelpDialogTitle> = MutableLiveData(
        KenoHelpDialogTitle(numberOfBalls, wager)
    )

    val multipliersList: LiveData<List<MultiplierItem>> = MutableLiveData(
        multipliers.makeMultipliersList(numberOfBalls, wager)
    )

    private fun Map<Int, Map<Int, BigDecimal>>.makeMultipliersList(
        numberOfBalls: Int,
        wager: Int
    ): List<MultiplierItem> {
        // A ball count with no table entry gives an empty map, so every lookup below misses.
        val numberToJackpot: Map<Int, BigDecimal> = get(numberOfBalls).orEmpty()

        // Makes one row per match count from 0 to numberOfBalls inclusive; e.g. 3 balls, wager 10
        // and table {2: 1.5, 3: 5} give 15.0 for 2 matches and 50 for 3, with missing counts
        // passed through orZero.
        return (0..numberOfBalls)
            .map { numberOfMatches ->
                val jackpot = orZero(numberToJackpot[numberOfMatches])
                    .multiply(BigDecimal.valueOf(wager.toLong()))
                MultiplierItem(
                    numberOfMatches,
                    numberOfBalls,
                    jackpot
                )
            }
    }
}
