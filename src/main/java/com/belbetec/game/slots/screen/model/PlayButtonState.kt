/*
 * Lists the five states a play button can be in, including error and turbo mode.
 */
package com.belbetec.game.slots.screen.model

enum class PlayButtonState {
    Active,
    InProgress,
    Disabled,
    Error,
    TurboMode,
}
