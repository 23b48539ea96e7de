/*
 * Runs when a draw's result dialog is done. It plays the chip-collect sound for a winning final
 * draw. It advances to the next draw when the view model's draw count equals this state's draw
 * number. It then dismisses the dialog and clears the fragment's reference to it.
 */
package com.belbetec.game.bigsix

import com.belbetec.playerapp.base.sound.BelbetecSound
import java.math.BigDecimal

internal class ShowMultiSpinDialogAction(
    private val draw: RouletteDrawResult,
    private val state: BigSixGameState.ShowingDrawResult,
    private val fragment: BigSixFragment
) : () -> Unit {
    override fun invoke() {
        // The sound needs a positive prize and the final draw, for example draw 3 of 3 with a
        // prize of 5.
        if (draw.prize > BigDecimal.ZERO && state.drawNumber == state.numberOfDraws) {
            fragment.viewModel.soundManager.playSound(BelbetecSound.RouletteBigCollectCasinoChips)
        }
        // Results on the buttons and the bets are cleared before showNextDrawResult is called.
        if (fragment.viewModel.numberOfDraws.value == state.drawNumber) {
            fragment.clearResultsOnButtons()
            fragment.viewModel.clearBets()
            fragment.viewModel.showNextDrawResult()
        }
        fragment.resultsDialog?.dismiss()
        // Clearing the field means later checks on resultsDialog see no open dialog.
        fragment.resultsDialog = null
    }
}
