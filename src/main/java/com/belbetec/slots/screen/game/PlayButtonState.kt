/*
 * Lists the states a play button can be in.
 */
package com.belbetec.slots.screen.game

enum class PlayButtonState {
    Active,
    InProgress,
    Disabled,
}
