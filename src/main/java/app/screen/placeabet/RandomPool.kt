/*
 * Contract for a source of random Int values that reports when none remain.
 */
package app.screen.placeabet

private const val MAXIMUM_NUMBER_OF_COMBINATIONS = 1000

interface RandomPool {
    val nextValue: Int
    val hasNextValue: Boolean
}
