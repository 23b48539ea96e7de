/*
 * Maps a bet offer and an optional end-of-game event to one of six button states. A missing offer
 * is Unavailable, a finished game decides Win or Lose from its result sets, and otherwise the
 * offer's status decides.
 */
package com.belbetec.game.hilo.screen.ui.view.button

import com.belbetec.game.hilo.model.HiLoBetButtonOffer
import com.belbetec.game.hilo.model.HiLoEndGameEvent

enum class HiLoButtonState {
    Unavailable,
    Normal,
    Progress,
    Accepted,
    Win,
    Lose
}

fun HiLoBetButtonOffer?.asHiLoButtonState(endGameEvent: HiLoEndGameEvent?): HiLoButtonState =
    if (this == null) {
        HiLoButtonState.Unavailable
    } else if (endGameEvent != null) {
        // Win is checked first, so a key in both sets shows Win, and a key in neither set shows
        // Unavailable.
        when (key) {
            in endGameEvent.winBets-> HiLoButtonState.Win
            in endGameEvent.loseBets-> HiLoButtonState.Lose
            else-> HiLoButtonState.Unavailable
        }
    } else {
        when (status) {
            HiLoBetButtonOffer.Status.Available-> HiLoButtonState.Normal
            HiLoBetButtonOffer.Status.Accepting-> HiLoButtonState.Progress
            HiLoBetButtonOffer.Status.Accepted-> HiLoButtonState.Accepted
            // A rejected offer goes back to Normal, which is the only state where HiLoSmallButton
            // calls onPressed, so it can be tapped again.
            HiLoBetButtonOffer.Status.Rejected-> HiLoButtonState.Normal
        }
    }
