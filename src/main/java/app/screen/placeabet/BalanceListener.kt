/*
 * Forwards each balance value it receives to the activity's onBalanceUpdated handler, unchanged.
 */
package app.screen.placeabet

import app.screen.placeabet.state.PlaceABetBalance

class BalanceListener(
    private val activity: PlaceABetActivity,
) : (PlaceABetBalance) -> Unit {

    override fun invoke(value: PlaceABetBalance) {
        activity.onBalanceUpdated(value)
    }
}
