/*
 * Pairs each roulette variant with its number layout and wheel config; both variants keep
 * chipStackHeight at 3. Also defines the parity helpers that the mesh-to-bet mapping uses.
 */
package com.belbetec.game.roulette.game

enum class RouletteType(
    val chipStackHeight: Int = 3,
    val numbersMeta: RouletteNumbers,
    val wheelConfig: WheelConfig
) {
    Regular(
        numbersMeta = RegularRouletteNumbers,
        wheelConfig = RegularWheelConfig
    ),
    Mini(
        numbersMeta = MiniRouletteNumbers,
        wheelConfig = MiniWheelConfig
    );
}

fun Int.isOdd(): Boolean = this % 2 != 0
fun Int.isEven(): Boolean = this % 2 == 0
