/*
 * Lists the ways of picking numbers; only QuickPick carries data, the bet to use next.
 */
package app.screen.placeabet.state

import com.belbetec.common.config.GameBet

sealed class NumberPickingMode {
    object Regular: NumberPickingMode()
    data class QuickPick(val nextBet: GameBet): NumberPickingMode()
    object AutoMaryaj: NumberPickingMode()
    object NoMoreCombinations: NumberPickingMode()
}
