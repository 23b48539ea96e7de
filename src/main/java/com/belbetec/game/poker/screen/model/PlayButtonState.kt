/*
 * Six play-button states, covering progress, error, disabled and both turbo modes.
 */
package com.belbetec.game.poker.screen.model

enum class PlayButtonState {
    Active,
    InProgress,
    Error,
    Disabled,
    TurboModeOn,
    TurboModeOff
}
