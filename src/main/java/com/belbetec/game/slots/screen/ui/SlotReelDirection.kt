/*
 * Names the two directions, UP and DOWN, for a slot reel.
 */
package com.belbetec.game.slots.screen.ui

enum class SlotReelDirection {
    UP, DOWN
}
