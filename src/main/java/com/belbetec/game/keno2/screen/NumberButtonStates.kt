/*
 * Builds one display state for each Keno number button from the picked, drawn and player's own
 * numbers, in order from 1 to 80.
 */
package com.belbetec.game.keno2.screen

import com.belbetec.game.keno2.screen.KenoButtonState.Checked
import com.belbetec.game.keno2.screen.KenoButtonState.Draw
import com.belbetec.game.keno2.screen.KenoButtonState.Unchecked
import com.belbetec.game.keno2.screen.KenoButtonState.Win

class NumberButtonStates {

    suspend operator fun invoke(
        pickedNumbers: List<Int>,
        winNumbers: List<Int>,
        myNumbers: Set<Int>,
    ): List<KenoButtonState> {
        val winningPickedNumbers = myNumbers.intersect(pickedNumbers.toSet())
        return (1..80).map { number ->
            when {
                // Order decides ties: a number in both myNumbers and pickedNumbers is Win even if
                // drawn, and a drawn number not in myNumbers is Draw even if picked.
                number in winningPickedNumbers -> Win
                number in winNumbers -> Draw
                number in pickedNumbers -> Checked
                else -> Unchecked
            }
        }
    }
}
