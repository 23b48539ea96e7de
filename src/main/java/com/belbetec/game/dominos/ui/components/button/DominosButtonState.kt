/*
 * Lists every visual state a dominoes bet button can take.
 */
package com.belbetec.game.dominos.ui.components.button

enum class DominosButtonState {
    Unavailable, Normal, Progress, Accepted, Win, Lose
}
