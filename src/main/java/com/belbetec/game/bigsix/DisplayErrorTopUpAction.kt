/*
 * Asks the error dialog's host activity to open top-up. Nothing happens if the dialog has no
 * activity or the host is not a RouletteActivityActionListener.
 */
package com.belbetec.game.bigsix

import com.belbetec.game.bigsix.error.RouletteErrorDialogFragment

internal class DisplayErrorTopUpAction(
    private val fragment: RouletteErrorDialogFragment
) : () -> Unit {
    override fun invoke() {
        val activityActionListener = fragment.activity as? RouletteActivityActionListener
        activityActionListener?.navigateToTopUp()
    }
}
