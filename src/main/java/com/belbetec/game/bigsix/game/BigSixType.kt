/*
 * Defines the Regular and Mini table variants, each linking number metadata to a wheel
 * configuration, with a chip stack height of 3. Also adds parity helpers on Int.
 */
package com.belbetec.game.bigsix.game

enum class BigSixType(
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
    ),
}

fun Int.isOdd(): Boolean {
    // A negative odd number leaves a remainder of -1, which is still nonzero, so it counts as odd.
    return this % 2 != 0
}

fun Int.isEven(): Boolean {
    return this % 2 == 0
}
