/*
 * The wheel section kinds, each paired with a fixed display label.
 */
package com.belbetec.game.bigsix

enum class WheelSectionType(val displayName: String) {
    BELBETEC("Belbetec"),
    BOOBOOL("Boobool"),
    S48("48"),
    S24("24"),
    S12("12"),
    S6("6"),
    S4("4"),
    S2("2"),
}
