/*
 * Two chip display modes keyed by integer; modeByInt throws RuntimeException for anything but 0 or
 * 1.
 */
package com.belbetec.roulette.game

enum class RouletteChipMode(val mode: Int) {
    Primary(0),
    Secondary(1);

    companion object {
        fun modeByInt(mode: Int): RouletteChipMode {
            return values().find { it.mode == mode } ?: throw RuntimeException("Wrong mode.")
        }
    }
}
