/*
 * Maps the integers 0 and 1 to chip modes; modeByInt throws RuntimeException for any other
 * integer.
 */
package com.belbetec.game.roulette.game

enum class RouletteChipMode(val mode: Int) {
    Primary(0),
    Secondary(1);

    companion object {
        fun modeByInt(mode: Int): RouletteChipMode =
            values().firstOrNull { it.mode == mode }
                ?: throw RuntimeException("Wrong mode.")
    }
}
