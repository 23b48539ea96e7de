/*
 * Checks that TirajMixPermutation.permute returns every other combination made by reversing the
 * digits of either number and by swapping the two numbers, without the input itself.
 */
package com.belbetec.game.tirajbase.data

import org.junit.Assert.assertEquals
import org.junit.Test

/** Jobs 46 and 47: the cart marks a bet that repeats another one in any order of digits or numbers. */
class TirajMixPermutationTest {
    @Test
    fun permuteSwapsDigitsAndNumbersWithoutRepeats() {
        // Reversing 12 or 34 and swapping them gives 2 × 2 × 2 = 8 orderings; leaving out the
        // input 12/34 leaves these 7.
        assertEquals(
            setOf(
                TirajMixCombination("21", "34"),
                TirajMixCombination("12", "43"),
                TirajMixCombination("21", "43"),
                TirajMixCombination("34", "12"),
                TirajMixCombination("34", "21"),
                TirajMixCombination("43", "12"),
                TirajMixCombination("43", "21"),
            ),
            TirajMixPermutation.permute(TirajMixCombination("12", "34"))
        )
    }

    @Test
    fun singleDigitsArePaddedAndDoublesCollapse() {
        // A one-digit number counts both as itself and with a trailing zero, so 7 gives {7, 70}
        // and 5 gives {5, 50}: 8 combinations, less the input, gives 7.
        assertEquals(
            setOf(TirajMixCombination("70", "5"), TirajMixCombination("7", "50"), TirajMixCombination("70", "50"),
                TirajMixCombination("5", "7"), TirajMixCombination("5", "70"), TirajMixCombination("50", "7"),
                TirajMixCombination("50", "70")),
            TirajMixPermutation.permute(TirajMixCombination("7", "5"))
        )
        // Reversing 11 or 22 leaves each unchanged, so only the swapped pair is left.
        assertEquals(
            setOf(TirajMixCombination("11", "22"), TirajMixCombination("22", "11")),
            TirajMixPermutation.permute(TirajMixCombination("11", "22"))
        )
    }
}
