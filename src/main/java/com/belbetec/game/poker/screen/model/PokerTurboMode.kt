/*
 * Names the turbo state, separating normal mode from turbo explicitly on or off.
 */
package com.belbetec.game.poker.screen.model

enum class PokerTurboMode {
    Normal,
    TurboOn,
    TurboOff
}
