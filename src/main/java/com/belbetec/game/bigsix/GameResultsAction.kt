/*
 * Sets the visibility of the draw counter and the turbo controls on the game fragment from one
 * draw result.
 */
package com.belbetec.game.bigsix

import android.view.View

internal class GameResultsAction(
    private val result: BigSixGameState.ShowingDrawResult, private val fragment: BigSixFragment
) : () -> Unit {
    override fun invoke() {
        val numberOfDrawsValue = result.numberOfDraws
        // The counter is shown only for runs of more than one draw.
        if (numberOfDrawsValue > 1) {
            fragment.binding.widgetNumberOfDraw.root.visibility = View.VISIBLE
        } else {
            fragment.binding.widgetNumberOfDraw.root.visibility = View.GONE
        }

        // For a single draw, or when turbo is disabled, the turbo button, its indicator and the
        // counter are all hidden, overriding the step above. For example, 3 draws with turbo off
        // still hides the counter. The visible branch leaves buttonTurbo itself untouched.
        if (result.numberOfDraws > 1 && fragment.viewModel.turboButtonEnabled) {
            fragment.binding.buttonTurboIndicator.visibility = View.VISIBLE
        } else {
            fragment.binding.buttonTurbo.visibility = View.GONE
            fragment.binding.buttonTurboIndicator.visibility = View.GONE
            fragment.binding.widgetNumberOfDraw.root.visibility = View.GONE
        }
    }
}
