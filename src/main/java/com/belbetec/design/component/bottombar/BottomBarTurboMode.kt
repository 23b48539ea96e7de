/*
 * Three-state turbo mode setting for the bottom bar, with Normal kept apart from the explicit on
 * and off states.
 */
package com.belbetec.design.component.bottombar

enum class BottomBarTurboMode {
    Normal,
    TurboOn,
    TurboOff
}
