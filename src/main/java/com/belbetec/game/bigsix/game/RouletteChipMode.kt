/*
 * Two chip modes with integer codes; modeByInt maps a code back and throws RuntimeException for
 * anything but 0 or 1.
 */
package com.belbetec.game.bigsix.game

enum class RouletteChipMode(val mode: Int) { Primary(0), Secondary(1);
    companion object {
        fun modeByInt(mode: Int): RouletteChipMode = when (val found = RouletteChipMode.values().firstOrNull { it.mode == mode }) {
            null -> throw RuntimeException("Wrong mode.")
            else -> found
        }
    }
}
