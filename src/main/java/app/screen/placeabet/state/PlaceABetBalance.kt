/*
 * A bet balance is either cash and points amounts or a single marker for no balance.
 */
package app.screen.placeabet.state

import java.math.BigDecimal

sealed class PlaceABetBalance {
    data class Available(val cash: BigDecimal, val points: BigDecimal) : PlaceABetBalance()
    object NonAvailable : PlaceABetBalance()
}
