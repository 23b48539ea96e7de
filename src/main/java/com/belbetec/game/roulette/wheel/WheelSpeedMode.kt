/*
 * Groups the five durations of a ball and wheel spin into presets; Turbo shortens every phase
 * except wheel spin-down, which it lengthens.
 */
package com.belbetec.game.roulette.wheel

enum class WheelSpeedMode(
    val ballSpinDuration: Long,
    val ballSettlingDuration: Long,
    val wheelSpinUpDuration: Long,
    val wheelSpinningDuration: Long,
    val wheelSpinDownDuration: Long
) {
    Normal(
        1080,
        1260,
        900,
        3_600,
        2_700
    ),

    Turbo(
        200,
        300,
        300,
        1_300,
        3_000
    )
}
