/*
 * Three turbo settings, with Normal kept separate from the explicit TurboOn and TurboOff values.
 */
package com.belbetec.game.slots.screen.model

enum class SlotsTurboMode {
    Normal, TurboOn, TurboOff
}
