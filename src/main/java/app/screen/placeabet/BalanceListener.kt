package app.screen.placeabet

import app.screen.placeabet.state.PlaceABetBalance

class BalanceListener(
    private val receiver: PlaceABetActivity,
) : (PlaceABetBalance) -> Unit {

    override fun invoke(value: PlaceABetBalance) {
        // Every balance update goes to the activity as received.
        receiver.onBalanceUpdated(value)
    }
}
